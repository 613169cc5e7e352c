/*
 * RecyclerView adapter that lets a FileListView browse folders, listing either the device's
 * storage roots or one directory's entries as filtered by fileFilter. loadDirectory rebuilds
 * files, sorts it, sets currentDirectory and selectedFile, refreshes the whole list and scrolls
 * the owner to the top. In a normal directory the list starts with the parent folder and then a
 * null entry that binds as a create-folder row; the roots list has neither. Clicking a folder row
 * calls loadDirectory, and so does the create-folder dialog after creating a folder, so all
 * navigation goes through that method.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import gallery.albums.barely.androidgallery.R;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class FileListAdapter
        extends
        RecyclerView.Adapter<FileListAdapter.FileViewHolder> {

    /**
     * Null elements are allowed and stand for the create-folder row; outside roots mode, index 0
     * holds the parent folder.
     */
    public List<File> files = new LinkedList<>();
    /**
     * The public Documents directory is the starting folder; files stays empty until loadDirectory
     * runs.
     */
    public File rootDirectory = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOCUMENTS);
    public File currentDirectory = rootDirectory;
    public Context context;
    /**
     * loadDirectory picks the filter by ordinal, so the declaration order of FilterMode's
     * constants decides the behavior.
     */
    public FolderPickerDialog.FilterMode fileFilter = FolderPickerDialog.FilterMode.ALL_FILES;
    /** The folder shown (the one a picker's Select takes), the folder to start in, and a path not listed. */
    public File selectedFile, defaultDir;
    public String hiddenDir;
    public FileListView owner;
    /**
     * A row whose absolute path equals this value is hidden when bound; null is compared as an
     * empty string.
     */
    public String rootPath = null;
    /**
     * True while the list holds storage roots; it changes labels and icons and stops the parent
     * and create-folder rows from being added.
     */
    public boolean showingRoots;


    public FileListAdapter(FileListView owner) {
        this.context = owner.getContext();
        this.owner = owner;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(
                View.inflate(context, R.layout.item_file_lister, null));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        File file = files.get(position);
        if (file != null) {
            holder.nameView.setText(file.getName());

            String path = rootPath == null ? "" : rootPath;
            if (file.getAbsolutePath().equals(path)) {
                holder.itemView.setVisibility(View.GONE);
            }
        }
        else if (!showingRoots) {
            holder.nameView.setText("Create a new Folder here");
            Drawable folderPlus = DrawableCompatHelper.IMPL.getDrawable(context, R.drawable.ic_create_new_folder_black_48dp);
            holder.iconView.setImageDrawable(folderPlus);
        }

        if (showingRoots && file != null) {

            // Roots are labeled by position: the first is marked Internal and every later one
            // External.
            if (position == 0) {
                // Internal Storage
                holder.nameView.setText(file.getName() + " (Internal)");
            }
            else {
                // External storage
                holder.nameView.setText(file.getName() + " (External)");
            }

        }

        // Outside roots mode, position 0 is always the parent folder, so it gets the up icon
        // instead of the folder icon.
        if (position == 0 && file != null && !showingRoots) {
            holder.iconView.setImageResource(R.drawable.ic_subdirectory_up_black_48dp);
        }
        else if (file != null) {
            // Icons are chosen by checking directory first, then image, video and audio paths
            // through MediaTypes; the first match wins.
            if (file.isDirectory()) {
                Drawable folder = DrawableCompatHelper.IMPL.getDrawable(context, R.drawable.ic_folder_black_48dp);
                holder.iconView.setImageDrawable(folder);
            }
            else if (MediaTypes.isImage(file.getAbsolutePath())) {
                Drawable image = DrawableCompatHelper.IMPL.getDrawable(context, R.drawable.ic_photo_black_48dp);
                image.setTint(Color.BLACK);
                holder.iconView.setImageDrawable(image);
            }
            else if (MediaTypes.isVideo(file.getAbsolutePath())) {
                Drawable image = DrawableCompatHelper.IMPL.getDrawable(context, R.drawable.ic_videocam_black_48dp);
                image.setTint(Color.BLACK);
                holder.iconView.setImageDrawable(image);
            }
            else if (MediaTypes.isAudio(file.getAbsolutePath())) {
                Drawable file_drawable = DrawableCompatHelper.IMPL.getDrawable(context, R.drawable.ic_audiotrack_black_48dp);
                file_drawable.setTint(Color.BLACK);
                holder.iconView.setImageDrawable(file_drawable);
            }
            else {
                // Other Misc Files
                Drawable file_drawable = DrawableCompatHelper.IMPL.getDrawable(context, R.drawable.ic_insert_drive_file_black_48dp);
                file_drawable.setTint(Color.BLACK);
                holder.iconView.setImageDrawable(file_drawable);
            }
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public ImageView iconView;

        public FileViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);
            iconView = itemView.findViewById(R.id.icon);
            itemView.findViewById(R.id.layout).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition maps the click to the current entry; a null entry means the
            // create-folder row.
            if (files.get(getLayoutPosition()) == null) {
                final View dialogView = View.inflate(
                        context,
                        R.layout.dialog_create_folder,
                        null);
                final AppCompatEditText editText = dialogView.findViewById(R.id.edittext);
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                final AlertDialog.Builder params = builder;
                params.setView(dialogView);
                params.setTitle("Enter the folder name");
                // The empty handler only makes the positive button exist; its real listener is
                // attached after show(), which keeps the dialog open on invalid input instead of
                // closing it on the default click.
                params.setPositiveButton("Create", (dialogInterface, which) -> {

                });
                final AlertDialog dialog = builder.create();
                dialog.show();
                // getButton returns the button only after the dialog has been shown, so this must
                // follow show().
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setOnClickListener(view1 -> {
                            final String text = editText.getText().toString();
                            if (TextUtils.isEmpty(text)) {
                                UiUtils.showMessage(context, "Please enter a valid folder name");
                                return;
                            }
                            // The new folder is created in currentDirectory, which is the
                            // directory last loaded or clicked.
                            final File folder = new File(
                                    currentDirectory,
                                    text);
                            if (folder.exists()) {
                                UiUtils.showMessage(context,
                                        "This folder already exists.\n Please " +
                                                "provide " +
                                                "another name for the folder");
                            }
                            else {
                                dialog.dismiss();
                                folder.mkdirs();
                                // The view then moves into the new folder, which shows its own
                                // parent and create-folder rows.
                                loadDirectory(folder);
                            }
                        });

            }
            else {
                final File file = files.get(getLayoutPosition());
                // Only directories change currentDirectory; clicking a plain file only logs its
                // path.
                currentDirectory = file.isDirectory() ? file : currentDirectory;
                Log.d("From FileLister", UiUtils.formatPath(file.getAbsolutePath()));
                if (file.isDirectory()) { loadDirectory(file); }
            }

        }
    }

    /**
     * Replaces the whole list for the given folder. The parent and create-folder rows are added
     * after sorting, so they stay first.
     */
    public final void loadDirectory(File file) {

        final File[] folderFiles;
        LinkedList<File> linkedList = new LinkedList<>();

        // These four paths switch to the roots list instead of listing contents; for example,
        // clicking the parent row of /storage/emulated/0 loads /storage/emulated and shows the
        // roots.
        if (file.getAbsolutePath().equals("/") ||
                file.getAbsolutePath().equals("/storage") ||
                file.getAbsolutePath().equals("/storage/emulated") ||
                file.getAbsolutePath().equals("")) {
            // load all available storage devices
            showingRoots = true;
            File[] absolutePaths = context.getExternalFilesDirs(null);

            if (absolutePaths != null && absolutePaths.length > 0) {
                for (File f : absolutePaths) {
                    if (f != null) {
                        // Strips the app-specific suffix, so
                        // /storage/emulated/0/Android/data/a.b/files becomes /storage/emulated/0.
                        String rootPath = f.getAbsolutePath().replaceAll(
                                "/Android/data/([a-zA-Z_][.\\w]*)/files", "");
                        linkedList.add(new File(rootPath));
                    }
                }
            }
            else {
                // When getExternalFilesDirs returns null or an empty array, the primary external
                // storage directory is the only root.
                linkedList.add(Environment.getExternalStorageDirectory());
            }
        }
        else {
            // Load the dir contents
            showingRoots = false;
            folderFiles = file.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {

                    // Ordinal 0 accepts everything, 1 only directories, and 2 to 4 directories
                    // plus images, videos or audio; any other ordinal accepts nothing.
                    switch (fileFilter.ordinal()) {
                        case 0:
                            return true;
                        case 1:
                            return pathname.isDirectory();
                        case 2:
                            return MediaTypes.isImage(pathname.getAbsolutePath()) ||
                                    pathname.isDirectory();
                        case 3:
                            return MediaTypes.isVideo(pathname.getAbsolutePath()) ||
                                    pathname.isDirectory();
                        case 4:
                            return MediaTypes.isAudio(pathname.getAbsolutePath()) ||
                                    pathname.isDirectory();
                        default:
                            return false;
                    }

                }
            });

            // listFiles returns null for a path that is not a directory or cannot be read, and
            // then the list stays empty.
            if (folderFiles != null) {
                linkedList = new LinkedList(Arrays.asList(folderFiles));
            }
        }
        Log.d("From FileListAdapter", UiUtils.formatList(linkedList));
        files = new LinkedList(linkedList);

        // sort list by file type and filename
        Collections.sort(files, (file1, file2) -> {
            // Directories sort before files, and names in each group compare case-insensitively,
            // so a folder named b comes before a file named A.jpg.
            if (file1.isDirectory() && file2.isDirectory()) {
                return file1.getName().compareToIgnoreCase(file2.getName());
            }
            else if (file1.isDirectory() && !file2.isDirectory()) {
                return -1;
            }
            else if (!file1.isDirectory() && file2.isDirectory()) {
                return 1;
            }
            else if (!file1.isDirectory() && !file2.isDirectory()) {
                return file1.getName().compareToIgnoreCase(file2.getName());
            }
            else {
                return 0;
            }
        });

        currentDirectory = file;
        selectedFile = file;
        // Roots mode and the path / get neither the parent row nor the create-folder row.
        if (!file.getAbsolutePath().equals("/") && !showingRoots) {
            files.add(0, currentDirectory.getParentFile());
            files.add(1, null);
        }

        // The whole list is refreshed because files was replaced with a new list.
        notifyDataSetChanged();
        owner.scrollToPosition(0);
    }
}
