/*
 * Shows MediaCache.momentItems as a three-column grid of date header strings and media thumbnails,
 * and lets the user select items to copy, move, delete or hide. Data goes from
 * MediaCache.momentItems through MomentAdapter.updateData into the adapter's items. Taps come back
 * through MediaClickListener into onItemClick and onItemLongClick, and toggleSelection2 records
 * each choice in the static selectedFlags array and in selectedPositions. The action-mode menu
 * then opens dialogs or starts AsyncTasks. Each task walks selectedFlags from the end, uses every
 * index on MediaCache.momentItems, and finally hands the changed list back to updateData.
 * onCreateView must run before any callback, because it creates the adapter, the callback and the
 * static view fields that everything else reads.
 */
package com.lanbetec.duplicates;

import com.bumptech.glide.Glide;
import androidx.appcompat.view.ActionMode;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackSetLockPinActivity;
import gallery.albums.barely.androidgallery.activity.PackShowImageActivityPack;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.model.PackCustomMedia;
import gallery.albums.barely.androidgallery.model.superCustomMediaNew;
import gallery.albums.barely.androidgallery.service.LoadDataMomentService;
import gallery.albums.barely.androidgallery.service.LoadDataServiceNewtag;
import gallery.albums.barely.androidgallery.widget.PackSquareImageView;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;

/**
 * Implements MediaClickListener so that the adapter's view holders can send taps and long presses
 * back to this fragment.
 */
public class MomentFragment extends Fragment implements MediaClickListener{


    /**
     * Static so that the static MomentAdapter can read it while binding; null means no selection
     * mode is open. It is cleared in onCreateView, in toggleSelection2 when the count reaches
     * zero, and in onDestroyActionMode.
     */
    public static  ActionMode actionMode;
    /**
     * Static so that MomentAdapter.updateData and the tasks' Snackbars can reach the grid. Each
     * onCreateView replaces it.
     */
    public static RecyclerView recyclerView;
    /**
     * Replaced by each onCreateView; onResume, the selection code and every task go through this
     * one shared instance.
     */
    public static MomentAdapter adapter;
    /**
     * Assigned in onCreateView; its refresh listener starts the loading services.
     */
    public static SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shown on creation and hidden in onCreateView only when cached moment items already exist.
     */
    public static ProgressBar progressBar;
    /**
     * Three-column grid whose span lookup lets headers fill a whole row.
     */
    public GridLayoutManager layoutManager;

    /**
     * Destination directory for CopyTask and MoveTask. The folder dialogs set it before either
     * task can be started: either the parent of an album's first image or a newly made folder.
     */
    public String targetFolder;
    /**
     * Created in onCreateView and passed to startSupportActionMode on the first long press.
     */
    public ActionModeCallback actionModeCallback;

    /**
     * Adds a row to the external images table of MediaStore with the file path in the DATA column,
     * so the provider lists the new copy. Any failure, including a null activity, is caught and
     * logged rather than thrown to the copy loop.
     */
    public static void insertMediaStore(MomentFragment momentFragment, String absolutePath) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DATA , absolutePath);
            momentFragment.getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }  catch (Exception e) {
            // A failed insert is only logged; the copied file stays on disk either way.
            StringUtils.logException(e, StringUtils.newBuilder("broadcastUri: "), "insert");
        }

    }

    /**
     * Hides the sort entry while this fragment takes part in the options menu;
     * setHasOptionsMenu(true) in onCreateView is what makes this method get called.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Log.d("jijiji", "qpopopoop");
        MenuItem item = menu.findItem(R.id.menuSorting);
        if (item != null)
            item.setVisible(false);
    }

    /**
     * On return from a viewer or another screen, rebinds every visible cell so that "new" badges
     * and selection overlays match the current MediaCache.newMediaList and flags.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * The first long press starts the action mode. The callback's onCreateActionMode allocates
     * fresh selection arrays before the toggle below writes into them. Later long presses only
     * toggle. Any failure, such as a host that is not a HostActivity, is logged and ignored.
     */
    @Override
    public void onItemLongClick(int position) {
        try {
            if (actionMode == null) {
                actionMode = ((HostActivity)getActivity()).startSupportActionMode(actionModeCallback);
            }
            Log.d("ActionMode", "toggleSelection()");
            // SparseBooleanArray.get returns false for an absent key, so the first long press on a
            // cell selects it and a second one deselects it.
            toggleSelection2(position,!adapter.selectedPositions.get(position));
        } catch (Exception e) {
            StringUtils.logException(e, StringUtils.newBuilder("enableActionMode ex--"), "ActionMode");
        }
    }


    /**
     * While a selection mode is open, a tap only toggles the cell. Otherwise a type 1 media opens
     * the image viewer and a type 3 media plays as video; any other type is only marked as not
     * new.
     */
    @Override
    public void onItemClick(int position) {
        if (actionMode != null) {
            toggleSelection2(position,!adapter.selectedPositions.get(position));
        } else {
            try {
                // The position indexes MediaCache.momentItems directly, so it must match the
                // adapter's order. An out-of-range tap is caught below.
                PackCustomMedia media=(PackCustomMedia) MediaCache.momentItems.get(position);
                // Clears the "new" mark before opening, so the badge is gone when the grid is
                // shown again.
                markNotNew(media.getMediaId());
                if (media.getMediaType() == 1) {
                    try {

                        Intent i = new Intent(getActivity(), PackShowImageActivityPack.class);
                        // The viewer gets the grid position under MediaCache.EXTRA_POSITION,
                        // together with the file path under "image_name".
                        i.putExtra(MediaCache.EXTRA_POSITION, position);
                        i.putExtra("image_type", 0);
                        i.putExtra("image_name", media.getMediaPath());
                        startActivity(i, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (media.getMediaType() == 3) {
                    markNotNew(media.getMediaId());
                    FileOps.playVideo(getActivity(), ((PackCustomMedia) MediaCache.momentItems.get(position)).getMediaPath());
                    // For videos the grid is refreshed at once so the cleared badge disappears;
                    // the image branch relies on onResume to redraw.
                    if (adapter != null)
                        adapter.updateData(MediaCache.momentItems,MediaCache.newMediaList);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Handles request 1212 with RESULT_OK (-1). It shows the delete toast and asks for the
     * returned path to be rescanned so the media index notices the change. Other requests and
     * cancelled results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==1212 && resultCode==-1){
            // The returned URI's string form is used directly as the file path.
            String s=data.getData().toString();
            File file = new File(s);
            Log.d("11delete","intent result--"+file.getAbsolutePath());
            Toast.makeText(getContext(), getString(R.string.toastdelete), Toast.LENGTH_SHORT).show();
            FileOps.scanMediaFile(getContext(), file);

            // A second scan through MediaScannerConnection; its completion callback does nothing.
            MediaScannerConnection.scanFile(getContext(), new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });

        }

    }

    /**
     * Linear search of MediaCache.newMediaList for the first entry with this id. On a match the
     * entry is flagged not new, the recent-date preference may be updated, the whole list is
     * persisted, and the loop stops. With no match nothing is saved. A ParseException from the
     * date round trip is only printed.
     */
    public void markNotNew(int id){
        try {
            for(int i=0;i<MediaCache.newMediaList.size();i++){
                if(MediaCache.newMediaList.get(i).getMediaId()==id){
                    MediaCache.newMediaList.get(i).setNew(false);

                    Calendar today = Calendar.getInstance();
                    // Today's date is formatted with FileOps.dateFormat and parsed back, so the
                    // stored value keeps only the fields that format carries.
                    if(PrefsUtil.getRecentDate(getActivity())!=FileOps.dateFormat.parse(FileOps.dateFormat.format(today.getTime()))) {
                        PrefsUtil.setRecentDate(getActivity(),FileOps.dateFormat.parse(FileOps.dateFormat.format(today.getTime())));
                    }

                    // Saves the whole list, not only the changed entry, so the cleared flag
                    // survives a restart.
                    PrefsUtil.saveList(getActivity(),MediaCache.newMediaList);
                    Log.d("NewList: ",MediaCache.newMediaList.size()+"");
                    break;
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    /**
     * Two-step picker. The first dialog lists MediaCache.albumBuckets; choosing one sets
     * targetFolder and opens a copy-or-move dialog. "Create new" asks for a name, makes that
     * folder under FileOps.getAppFolder() and opens the same choice, whose buttons start MoveTask
     * or CopyTask directly. It runs from the copy menu item just before the mode finishes, and the
     * tasks still see the selection because onDestroyActionMode leaves selectedFlags untouched.
     */
    public void showCopyMoveDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_folder_list);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Not cancelable, so only the cancel view, a folder pick or "create new" closes it.
        dialog.setCancelable(false);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvCopyTitle);
        tvTitle.setText(getContext().getString(R.string.menycopyto));
        View tvCancel = dialog.findViewById(R.id.tvCopyCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dismissDialog(dialog);
            }
        });
        GridView lvFolder = (GridView) dialog.findViewById(R.id.lvFolder);
        // This local adapter is the folder list; the fragment's static adapter field is not
        // touched here.
        FolderListAdapter adapter = new FolderListAdapter(getActivity(), MediaCache.albumBuckets);
        lvFolder.setAdapter(adapter);
        lvFolder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                DialogUtils.dismissDialog(dialog);

                // The destination is derived from the bucket's first image. For example,
                // "/sdcard/DCIM/Camera/a.jpg" gives targetFolder "/sdcard/DCIM/Camera".
                File file = new File(MediaCache.albumBuckets.get(i).getFirstImage());
                targetFolder = file.getParent();

                Dialog dialogSelectionOf = new Dialog(getActivity());
                dialogSelectionOf.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialogSelectionOf.setContentView(R.layout.dialog_copy_move);
                dialogSelectionOf.setCancelable(false);
                // Full width and only as tall as its content.
                dialogSelectionOf.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogSelectionOf.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialogSelectionOf.show();

                // The cancel, move and copy views get listener objects that are given this dialog,
                // and for move and copy also this fragment, so they can act on targetFolder and
                // close the dialog.
                dialogSelectionOf.findViewById(R.id.cardCancel).setOnClickListener(new CancelClickListener(dialogSelectionOf));
                dialogSelectionOf.findViewById(R.id.tvMove).setOnClickListener(new MoveClickListener(MomentFragment.this, dialogSelectionOf));
                dialogSelectionOf.findViewById(R.id.tvCopy).setOnClickListener(new CopyClickListener(MomentFragment.this, dialogSelectionOf));

            }
        });
        dialog.findViewById(R.id.tvCreateNew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dismissDialog(dialog);

                final Dialog dialogNewFolder = new Dialog(getActivity());
                dialogNewFolder.setContentView(R.layout.dialog_create_new_folder);
                dialogNewFolder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final EditText text = (EditText) dialogNewFolder.findViewById(R.id.txtNewAlbum);
                dialogNewFolder.findViewById(R.id.tvCopyCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dismissDialog(dialogNewFolder);
                    }
                });
                dialogNewFolder.findViewById(R.id.txtDialogConfirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String txtAlbumName = text.getText().toString();
                        // An empty name keeps the dialog open and shows an error on the field
                        // instead of creating anything.
                        if (!txtAlbumName.isEmpty()) {
                            // The album name is joined under the app folder; if a folder of that
                            // name already exists, it is reused.
                            File file = new File(FileOps.getAppFolder(), txtAlbumName);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            // Set before the choice dialog appears, so whichever task runs reads
                            // the new folder.
                            targetFolder = file.getAbsolutePath();
                            DialogUtils.dismissDialog(dialogNewFolder);
                            // Same copy-or-move layout as after a folder pick, but the buttons
                            // here start the tasks inline.
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.setContentView(R.layout.dialog_copy_move);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            dialog.setCancelable(false);
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            dialog.show();
                            dialog.findViewById(R.id.cardCancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.findViewById(R.id.tvMove).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The task reads targetFolder and the selection flags when it
                                    // runs in the background, not when the button is pressed.
                                    MoveTask task = new MoveTask();
                                    task.execute();
                                    dialog.dismiss();
                                }
                            });
                            dialog.findViewById(R.id.tvCopy).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CopyTask task = new CopyTask();
                                    task.execute();
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            text.requestFocus();
                            text.setError("Album name can not be empty!");
                        }
                    }
                });
                dialogNewFolder.show();
            }
        });
        dialog.show();
    }
    /**
     * Copies each selected item into targetFolder. The sources stay in place, so
     * MediaCache.momentItems is not changed. Any exception stops the loop and is only printed.
     */
    public class CopyTask extends AsyncTask<Void, Void, Void> {
        /**
         * Blocking progress dialog, shown in onPreExecute and dismissed in onPostExecute.
         */
        public Dialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the copy loop; setCancelable(false) keeps the user from
            // leaving while files are copied.
            progressDialog = new Dialog(getActivity());
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Same descending walk as the other tasks, although copying removes nothing from
                // MediaCache.momentItems.
                for (int i = adapter.selectedFlags.length -1; i >= 0; i--) {
                    if (adapter.selectedFlags[i]) {
                        File copyFile = new File(((PackCustomMedia) MediaCache.momentItems.get(i)).getMediaPath());
                        // The copy keeps the source's file name inside targetFolder.
                        File pasteFile = new File(targetFolder, copyFile.getName());

                        // Equal paths mean the item already lives in the target folder. For
                        // example, copying "/a/b.jpg" into "/a" gives "/a/b.jpg", which is skipped
                        // with a message.
                        if (!pasteFile.getAbsolutePath().equals(copyFile.getAbsolutePath())) {
                            // The copy counts only when copyFile reports success and the new file
                            // exists. It is then scanned and also inserted into MediaStore.
                            if (FileOps.copyFile(copyFile.getAbsolutePath(), pasteFile.getAbsolutePath())) {

                                if (pasteFile.exists()) {
                                    FileOps.scanMediaFile(getActivity(), pasteFile);
                                    insertMediaStore(MomentFragment.this, pasteFile.getAbsolutePath());
                                    // One Snackbar is posted for each copied item, with an "Okay"
                                    // action handled by SnackbarOkListener.
                                    Snackbar.make(recyclerView, "Copied Successfully.",
                                            Snackbar.LENGTH_LONG).setAction("Okay", new SnackbarOkListener(this)).show();
                                }
                            }
                        } else {
                            Snackbar.make(recyclerView, "Opps!! Not Copied. Path are same.",
                                    Snackbar.LENGTH_LONG).setAction("Okay", new SnackbarOkListener(this)).show();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Ends any selection mode still open, then restarts the background services so they
            // reload media. Errors there, and in dismissing the dialog, are ignored.
            if (actionMode != null)
                actionMode.finish();
            try {
                FileOps.restartBackgroundServices(getActivity());
                DialogUtils.dismissDialog(progressDialog);
            }catch (Exception e){

            }
        }
    }

    /**
     * Moves each selected item into targetFolder. It copies the file, records the copy as "vid" or
     * "img", deletes the original, drops its favorite entry and removes it from
     * MediaCache.momentItems. The database is opened in onPreExecute and closed in onPostExecute.
     * An exception stops the loop partway; items already moved stay moved.
     */
    public class MoveTask extends AsyncTask<Void, Void, Void> {

        public PrivateMediaDatabase database;
        public Dialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The database is opened on the UI thread so doInBackground can use it for the whole
            // loop.
            database = new PrivateMediaDatabase(getActivity());
            progressDialog = new Dialog(getActivity());
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ArrayList<PackCustomMedia> foldersToDelete = new ArrayList<>();
                // Walks the selected indices from highest to lowest, so
                // MediaCache.momentItems.remove(i) only shifts entries already handled. An ascending
                // walk would make later indices point at the wrong media.
                for (int i = adapter.selectedFlags.length -1; i >= 0; i--) {
                    if (adapter.selectedFlags[i]) {
                        Log.d("MomentMove","posi--"+i);
                        File moveFile = new File(((PackCustomMedia) MediaCache.momentItems.get(i)).getMediaPath());
                        File pasteFile = new File(targetFolder, moveFile.getName());
                        // A selected item already in the target folder is only logged and left in
                        // place.
                        if (!pasteFile.getAbsolutePath().equals(moveFile.getAbsolutePath())) {
                            Log.d("MomentMove","to--"+moveFile.getAbsolutePath());
                            Log.d("MomentMove","from--"+pasteFile.getAbsolutePath());
                            // The original is touched only after copyFile succeeds and the copy
                            // exists, so a failed copy leaves the source intact.
                            if (FileOps.copyFile(moveFile.getAbsolutePath(), pasteFile.getAbsolutePath())) {
                                if (pasteFile.exists()) {
                                    // The extension test ignores case, so "clip.mp4" and
                                    // "clip.MP4" are recorded as "vid" and any other name as "img".
                                    if (MediaTypes.isVideo(pasteFile.getName())) {
                                        FileOps.insertMediaRecord(getActivity(), pasteFile, "vid");
                                    } else {
                                        FileOps.insertMediaRecord(getActivity(), pasteFile, "img");
                                    }

                                    // Only when deleteMedia reports success are the favorite entry
                                    // and the list entry removed. Otherwise the original stays
                                    // listed next to its new copy.
                                    if (FileOps.deleteMedia(getActivity(), (PackCustomMedia) MediaCache.momentItems.get(i))) {
                                        database.removeFavorite(((PackCustomMedia) MediaCache.momentItems.get(i)).getMediaId());
                                        MediaCache.momentItems.remove(i);
                                        FileOps.scanMediaFile(getActivity(), pasteFile);
                                    }
                                }
                            }
                        }else{
                            Log.d("MomentMove","equal path--"+pasteFile.getAbsolutePath());
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Closes the database opened in onPreExecute; this runs on every completion, even
            // after the loop threw.
            database.close();
            if (actionMode != null)
                actionMode.finish();
            try {
                FileOps.restartBackgroundServices(getActivity());
            }catch (Exception e){
                e.printStackTrace();
            }
            DialogUtils.dismissDialog(progressDialog);
            // Rebinds from MediaCache.momentItems, which by now lacks every item that was moved.
            adapter.updateData(MediaCache.momentItems, MediaCache.newMediaList);
            Toast.makeText(getActivity(), getString(R.string.toastmove), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the flag and the sparse entry for one position, redraws, then shows the selected count
     * as the mode title or ends the mode when nothing is left. It expects an open action mode:
     * onItemClick calls it only when one exists, and onItemLongClick starts one first. For
     * example, selecting positions 4 and 7 shows "2", and deselecting both reaches zero and
     * finishes the mode.
     */
    public final void toggleSelection2(int position,boolean value) {
        // An array too short for the position, for example straight after the constructor or
        // after the list grew, is grown to the current item count, keeping the selections it holds.
        if (adapter.selectedFlags.length <= position) {
            // For example, a zero-length array with 20 items and a tap at position 5 grows to 20
            // entries; a position past the item count grows the array to position + 1.
            int size = Math.max(adapter.items.size(), position + 1);
            adapter.selectedFlags = Arrays.copyOf(adapter.selectedFlags, size);
        }
        try {

        // Any failure writing the flag is swallowed, and the sparse entry and title still update.
        adapter.selectedFlags[position]=value;
        }catch (Exception e){

        }
        // Deselected positions are removed rather than stored as false, so size() counts only
        // current selections.
        if (value)
            adapter.selectedPositions.put(position,value);
        else
            adapter.selectedPositions.delete(position);

        adapter.notifyDataSetChanged();
        // The count comes from selectedPositions, not from selectedFlags.
        int itemCount=adapter.selectedPositions.size();
        StringUtils.logInt("itemCount--",itemCount, "ActionMode");
        if (itemCount == 0) {
            // finish() also triggers onDestroyActionMode, which clears the sparse selections and
            // redraws.
            actionMode.finish();
            actionMode = null;
        } else {
            actionMode.setTitle(String.valueOf(itemCount));
            actionMode.invalidate();
        }

    }


    /**
     * Drives the contextual bar: it allocates selection state when the mode starts and routes the
     * copy, delete and private menu items.
     */
    public class ActionModeCallback implements ActionMode.Callback {


        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.packmenu_moment, menu);
            // A fresh flag array sized to every row, headers included, so each index is both an
            // adapter position and a MediaCache.momentItems index.
            adapter.selectedFlags = new boolean[adapter.items.size()];
            adapter.selectedPositions = new SparseBooleanArray();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            try {
                // Shows the folder picker and ends the mode right away; the task that runs later
                // still reads selectedFlags, which onDestroyActionMode does not clear.
                if (item.getItemId() == R.id.menu_copy) {
                    showCopyMoveDialog();
                    mode.finish();

                    return true;


                } else if (item.getItemId() == R.id.menu_delete) {
                    // Below Android 10 a confirmation dialog comes first; on Android 10 and above
                    // DeleteTask starts without one.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                        dialog.setTitle("Alert");
                        dialog.setMessage("Are you sure to delete selected files?");
                        dialog.setCancelable(false);

                        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                DeleteTask task = new DeleteTask();
                                task.execute();
                                dialog.dismiss();
                            }
                        });

                        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();
                    } else {
                        DeleteTask task = new DeleteTask();
                        task.execute();
                    }

                    // Ends the mode as soon as the dialog is shown, before the user answers; the
                    // flags survive, so a later "Yes" still deletes the chosen items.
                    mode.finish();
                    return true;
                } else if (item.getItemId() == R.id.menu_private) {
                    try {
                        // When the "OneTimelotus" preference is "0", the PIN setup screen opens
                        // with AppState flags naming this screen as the caller, and the mode stays
                        // open. Any other value hides the selection at once. Any exception shows a
                        // "something went wrong" toast.
                        String onotime = PrefsUtil.getStringPref(getActivity(), "OneTimelotus");
                        if (onotime.equals("0")) {
                            AppState.lockFlag = false;
                            AppState.lockCaller = "Moment";
                            startActivity(new Intent(getActivity(), PackSetLockPinActivity.class), null);
                        } else {
                            new PrivateMoveTask().execute();
                            mode.finish();
                        }
                    } catch (Exception e) {
                        try {
                            Toast.makeText(getContext(), getString(R.string.toastwrong), Toast.LENGTH_SHORT).show();
                        } catch (Exception e1) {

                        }
                    }

                    return true;

                }
                // Unknown menu items are not consumed.
                return false;
            }catch (Exception e){
                e.printStackTrace();
                // After an exception the click still counts as handled.
                return  true;
            }


        }

        /**
         * Clears the sparse selections and redraws, so cells bound after actionMode is set to null
         * show no overlay. selectedFlags is left as is for the tasks that run after the mode ends;
         * onCreateActionMode replaces it the next time.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            SparseBooleanArray textSelection = adapter.selectedPositions;

            if (textSelection != null || textSelection.size() > 0) {
                adapter.selectedPositions.clear();
                adapter.notifyDataSetChanged();
            }
            actionMode = null;
        }
    }

    /**
     * Moves selected media into MediaCache.hiddenDirectory by copying each one and then deleting the
     * original.
     */
    public class PrivateMoveTask extends AsyncTask<Void, Void, Void> {
        /**
         * Shown only when the fragment still has an activity; onPostExecute checks it for null
         * before dismissing.
         */
        public Dialog progressDialog;
        /**
         * Opened in onPreExecute and closed in onPostExecute; this task never writes to it.
         */
        public PrivateMediaDatabase database;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            database = new PrivateMediaDatabase(getActivity());

            try {
                // Skips the dialog when the fragment is detached; the move still runs.
                if (getActivity() != null) {
                    progressDialog = new Dialog(getContext(), R.style.CustomDialogStyle);
                    progressDialog.setContentView(R.layout.packdialog_progress);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            try {
                ArrayList<PackCustomMedia> foldersToDelete = new ArrayList<>();
                // Same descending walk as MoveTask, so removing entry i never shifts an index
                // still to be visited.
                for (int i = adapter.selectedFlags.length -1; i >= 0; i--) {
                    if (adapter.selectedFlags[i]) {
                        File moveFile = new File(((PackCustomMedia) MediaCache.momentItems.get(i)).getMediaPath());
                        // Creates the hidden directory on first use; mkdirs also creates any
                        // missing parents.
                        File privateFolder = new File(MediaCache.hiddenDirectory);
                        if (!privateFolder.exists()) {
                            privateFolder.mkdir();
                            privateFolder.mkdirs();
                        }


                        // The destination name comes from FileOps.uniqueTarget for the original
                        // name inside the private folder; unlike the other tasks, there is no
                        // same-path check here.
                        File pasteFile = FileOps.uniqueTarget(privateFolder, moveFile.getName());

                        Log.d("PrivateData","addPrivate---from--"+moveFile+"--to--"+pasteFile.getAbsolutePath());
                        if (FileOps.copyFile(moveFile.getAbsolutePath(), pasteFile.getAbsolutePath())) {
                            if (pasteFile.exists()) {

                                // Once the copy exists, the entry is removed from
                                // MediaCache.momentItems whatever deleteMedia returns.
                                FileOps.deleteMedia(getActivity(), (PackCustomMedia) MediaCache.momentItems.get(i));
                                MediaCache.momentItems.remove(i);
                            }
                        }


                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Everything here shares one try, so a failure in any step skips the steps after it,
            // including the toast and the grid refresh.
            super.onPostExecute(result);
            try {
                if (progressDialog != null) {

                    progressDialog.dismiss();
                }

                database.close();
                if (actionMode != null)
                    actionMode.finish();



                FileOps.restartBackgroundServices(getActivity());

                Toast.makeText(getActivity(), getString(R.string.toastprivate), Toast.LENGTH_SHORT).show();
                adapter.updateData(MediaCache.momentItems, MediaCache.newMediaList);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes every selected item through FileOps.deleteMedia, dropping its favorite entry and
     * list entry only when the delete succeeds. Items whose delete fails stay in the list.
     */
    public class DeleteTask extends AsyncTask<Void, Void, Void> {
        public PrivateMediaDatabase database;
        public Dialog progressDialog;
        /**
         * Stays false when no delete succeeds, so the toast and the service restart are skipped.
         */
        public boolean deleteSucceeded = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            database = new PrivateMediaDatabase(getActivity());
            progressDialog = new Dialog(getActivity(), R.style.CustomDialogStyle);
            progressDialog.setContentView(R.layout.packdialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                ArrayList<PackCustomMedia> foldersToDelete = new ArrayList<>();
                for (int i = adapter.selectedFlags.length - 1; i >=  0; i--) {
                    if (adapter.selectedFlags[i]) {
                        // Reads the media before removing it, because after remove(i) that index
                        // holds a different item.
                        if (FileOps.deleteMedia(getActivity(), (PackCustomMedia) MediaCache.momentItems.get(i))) {
                            database.removeFavorite(((PackCustomMedia) MediaCache.momentItems.get(i)).getMediaId());
                            MediaCache.momentItems.remove(i);
                            deleteSucceeded = true;
                        }

                    }

                }

            } catch (Exception e) {
                // An exception ends the loop; deletions already done stay done and are still
                // reflected in onPostExecute.
                e.printStackTrace();
                StringUtils.logException(e, StringUtils.newBuilder("ex--"), "MOMENTPROCESS");
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after the loop, so the progress dialog and database shown or
            // opened in onPreExecute are released here.
            database.close();
            progressDialog.dismiss();
            if (actionMode != null)
                actionMode.finish();
            // deleteSucceeded stays true once any selected item was deleted.
            if (deleteSucceeded) {
                Toast.makeText(getActivity(), getString(R.string.toastdelete), Toast.LENGTH_SHORT).show();
                FileOps.restartBackgroundServices(getActivity());
                adapter.notifyDataSetChanged();
            }
            // Always rebinds, so the grid matches MediaCache.momentItems even when nothing was
            // deleted.
            adapter.updateData(MediaCache.momentItems, MediaCache.newMediaList);

        }
    }



    /**
     * Builds the grid and replaces the static views, adapter and callback. It fills the grid from
     * the cache when it is not empty and wires pull-to-refresh and the camera button's hide and
     * show on scroll.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.packfrag_timeline, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.packrvTimeLine);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
        setHasOptionsMenu(true);
        progressBar.setVisibility(View.VISIBLE);
        Log.d("onTime","MomentFrag start");


        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutFrozen(true);
        swipeRefreshLayout=(SwipeRefreshLayout)view.findViewById(R.id.packswipeTime);
        // Three columns; the span lookup below decides how many each row takes.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        // headers span the full row, media items take one column
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(adapter!=null) {
                    try {
                        // A header (type 0) spans all 3 columns and a media cell spans 1. A lookup
                        // that throws falls back to 1.
                        return (adapter.getItemViewType(position) == 0) ? 3 : 1;
                    } catch (Exception e) {
                        e.getMessage();
                        Log.d("GallerySpanSize","span size one null adapter");
                        return 1;
                    }
                }
                else {
                    Log.d("GallerySpanSize","span size one null adapter");
                    return 1;
                }

            }
        });
        recyclerView.setLayoutManager(layoutManager);

        // A new adapter each time; its constructor also resets the shared static selectedFlags to
        // an empty array.
        adapter = new MomentAdapter(getActivity(), this);
        // A new grid starts with no selection: a mode an earlier screen left open (as the hand-off
        // to the PIN screen does) is not this one's.
        actionMode = null;
        recyclerView.setAdapter(adapter);
        // With an empty cache the progress bar stays visible, and the grid stays empty until a
        // later updateData call.
        if(MediaCache.momentItems.size()>0){
            ArrayList<Object> newData = new ArrayList<>();

            // Copied into a new list first; updateData then copies again into the adapter's own
            // items.
            newData.addAll(MediaCache.momentItems);
            adapter.updateData(newData,MediaCache.newMediaList);
            progressBar.setVisibility(View.GONE);

        }


        actionModeCallback=new ActionModeCallback();
        // Starts each loading service only if its static loading flag is false. When the moment
        // service is already loading, the spinner is stopped at once instead of waiting.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!LoadDataMomentService.loading) {
                    getActivity().startService(new Intent(getActivity(), LoadDataMomentService.class));
                    Log.d("FirstCheckService","swipe");

                }
                else {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (!LoadDataServiceNewtag.loading) {
                    getActivity().startService(new Intent(getActivity(), LoadDataServiceNewtag.class));
                }

            }
        });



        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Because && binds tighter than ||, this reads dy > 0 || (dy < 0 && shown), so the
                // camera button hides on any vertical scroll.
                if (dy > 0 || dy < 0 && PackTabActivity.fabCamera.isShown())
                    PackTabActivity.fabCamera.hide();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The button comes back once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    PackTabActivity.fabCamera.show();
            }
        });

        return view;
    }








    /**
     * Binds a mixed list in which String entries are date headers and PackCustomMedia entries are
     * thumbnails. Its positions double as indices into MediaCache.momentItems for the fragment's
     * selection and task code.
     */
    public static class MomentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Activity activity;

        /**
         * Static, so every MomentAdapter instance and every task share one flag array. Index i is
         * an adapter position and also an index into MediaCache.momentItems, so the two lists must
         * keep the same order.
         */
        public static boolean[] selectedFlags;
        /**
         * Receives clicks and long presses from both the whole cell and the thumbnail.
         */
        public MediaClickListener listener;
        /**
         * Always a private copy filled by updateData; never null here.
         */
        public ArrayList<Object> items = new ArrayList<>();
        /**
         * Per-instance selection set; its size gives the mode title and its values drive each
         * overlay's activated state.
         */
        public SparseBooleanArray selectedPositions;

        /**
         * Because selectedFlags is static, creating any adapter resets it to a zero-length array,
         * since items is still empty.
         */
        public MomentAdapter(Activity activity, MediaClickListener listener) {
            this.activity = activity;
            this.listener = listener;
            selectedFlags = new boolean[items.size()];
            selectedPositions=new SparseBooleanArray();
        }

        /**
         * Media cell holder; a long press on the cell outside the thumbnail is handled here
         * through getAdapterPosition.
         */
        public class ItemHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
            public PackSquareImageView thumbnail;
            public RelativeLayout selectedOverlay;
            public ImageView videoIcon;
            public TextView newBadge;

            public ItemHolder(View itemView) {
                super(itemView);
                TextView txtHeader=(TextView) itemView.findViewById(R.id.txtHeader);
                thumbnail = (PackSquareImageView) itemView.findViewById(R.id.packivSplash);
                selectedOverlay = (RelativeLayout) itemView.findViewById(R.id.packllSelected);
                videoIcon = (ImageView) itemView.findViewById(R.id.packivVideo);
                newBadge=(TextView)itemView.findViewById(R.id.txtNew);
                // Hidden by default; onBindViewHolder shows it for videos.
                videoIcon.setVisibility(View.GONE);
                itemView.setOnLongClickListener(this);

            }


            @Override
            public boolean onLongClick(View v) {
                // getAdapterPosition gives the cell's current position at the moment of the press.
                listener.onItemLongClick(getAdapterPosition());
                v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                return true;
            }
        }



        /**
         * Holds only the title text of a date header row.
         */
        public class HeaderHolder extends RecyclerView.ViewHolder {
            public TextView headerText;

            public HeaderHolder(View itemView) {
                super(itemView);
                headerText = (TextView) itemView.findViewById(R.id.txtHeader);
            }
        }

        /**
         * Maps PackCustomMedia to TYPE_ITEM and String to TYPE_HEADER; any other object gives -1.
         * A position past the end reports TYPE_ITEM, for example when the span lookup asks during
         * a data change.
         */
        @Override
        public int getItemViewType(int position) {
            try {
            if(items.get(position) instanceof PackCustomMedia){
                return TYPE_ITEM;
            }else if(items.get(position) instanceof String){
                return TYPE_HEADER;
            }else{
                return -1;
            }
            } catch (IndexOutOfBoundsException e) {
                return TYPE_ITEM;
            }
        }



        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A view type of -1 matches no case and gets null.
            switch (viewType) {
                case TYPE_HEADER:
                    return new MomentAdapter.HeaderHolder(StringUtils.inflate(parent, R.layout.superadapter_time_line_header, parent, false));

                case TYPE_ITEM:
                    return new MomentAdapter.ItemHolder(StringUtils.inflate(parent, R.layout.packadapter_timeline, parent, false));

            }
            return null;
        }




        /**
         * The span lookup in onCreateView compares against 0, so it depends on TYPE_HEADER staying
         * 0.
         */
        static final int TYPE_HEADER = 0;
        static final int TYPE_ITEM = 1;

        @Override
        public int getItemCount() {
          // Returns 0 if items were ever null.
          return items != null ? items.size() : 0;

        }

        /**
         * Headers get their text; media cells get a Glide thumbnail, a video icon for type 3, a
         * "new" badge and a selection overlay. Click listeners capture the bound position.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case TYPE_HEADER:

                    MomentAdapter.HeaderHolder vHeader = (MomentAdapter.HeaderHolder) holder;
                    try {
                        vHeader.headerText.setText((String) items.get(position));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    break;

                case TYPE_ITEM:
                    try {
                    final MomentAdapter.ItemHolder vHolder = (MomentAdapter.ItemHolder) holder;
                    final PackCustomMedia media = (PackCustomMedia) items.get(position);
                    if (media.getMediaType() == 3) {
                        vHolder.videoIcon.setVisibility(View.VISIBLE);
                        // Glide is not started for a finishing activity.
                        if (!activity.isFinishing()) {
                            Glide.with(activity).load(media.getMediaPath()).placeholder(R.drawable.placeholder).override(300, 300).into(vHolder.thumbnail);
                        }
                    } else {
                        vHolder.videoIcon.setVisibility(View.GONE);
                        if (!activity.isFinishing()) {
                            Glide.with(activity).load(media.getMediaPath()).placeholder(R.drawable.placeholder).override(300, 300).into(vHolder.thumbnail);
                        }
                    }

                    // The badge shows only when some entry in MediaCache.newMediaList has this
                    // media's id and is flagged new; the first such entry ends the scan.
                    boolean found = false;
                    int mid = media.getMediaId();
                    Iterator<superCustomMediaNew> iterator = MediaCache.newMediaList.iterator();
                    while (iterator.hasNext()) {
                        superCustomMediaNew scmn = iterator.next();
                        if (scmn.getMediaId() == mid) {
                            if (scmn.isNew()) {
                                found = true;
                                break;
                            }
                        }
                    }

                    if (found) {
                        vHolder.newBadge.setVisibility(View.VISIBLE);

                    } else {
                        vHolder.newBadge.setVisibility(View.GONE);

                    }


                    // Overlays appear only while a selection mode is open; afterwards every cell
                    // hides its overlay, whatever the flags still hold.
                    if (actionMode == null) {
                        vHolder.selectedOverlay.setVisibility(View.GONE);
                    } else {
                        // Indexed by adapter position, the same index the tasks use on
                        // MediaCache.momentItems.
                        if (position < selectedFlags.length && selectedFlags[position]) {
                            vHolder.selectedOverlay.setVisibility(View.VISIBLE);
                        } else {
                            vHolder.selectedOverlay.setVisibility(View.GONE);
                        }
                    }

                    // The captured position stays correct because every data change calls
                    // notifyDataSetChanged and so rebinds every cell.
                    vHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Log.d("Videoplayer","dImgView videopath");

                            listener.onItemClick(position);
                        }
                    });
                    vHolder.thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            listener.onItemLongClick(position);
                            vHolder.thumbnail.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                            return true;
                        }
                    });
                    // Activation follows selectedPositions, which, unlike selectedFlags, is
                    // cleared when the mode ends.
                    vHolder.selectedOverlay.setActivated(selectedPositions.get(position, false));



                    break;
                    }catch (Exception e){

                    }
            }

        }


        /**
         * Replaces items with a copy of the data, adopts the given new-media list, stops any fling
         * and empties the recycled-view pool, then posts notifyDataSetChanged on the UI thread.
         * runOnUiThread runs at once when already on that thread, so the tasks and the services
         * can both call this.
         */
        public void updateData(ArrayList<Object> data, ArrayList<superCustomMediaNew> modifiedMedia) {
            items.clear();
            items.addAll(data);
            StringUtils.logList(items, new StringBuilder().append("filterNewData size-"), "MomentDataaaaaaa");
            // The adapter and the rest of the screen then share this exact list object through
            // MediaCache.
            MediaCache.newMediaList = modifiedMedia;
            if (recyclerView != null) {
                recyclerView.stopScroll();
                // Clearing the pool makes later rows get fresh holders instead of recycled ones
                // bound to the old list.
                recyclerView.getRecycledViewPool().clear();
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        /**
         * Swaps in a new badge list without touching items, then redraws on the UI thread, so only
         * the "new" badges change.
         */
        public void updateNewTags(ArrayList<superCustomMediaNew> modmediaList) {

            MediaCache.newMediaList = modmediaList;

            StringUtils.logList(modmediaList, StringUtils.newBuilder("filterNewDataNewTag--"), "MomentNewTag");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


    }


    /**
     * Only logs; none of the static fields are cleared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("GalleryDataList", "Fragment: onDestroy: ");
    }

    /**
     * Only logs the detach; the static views and adapter keep their last values until the next
     * onCreateView.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("GalleryDataList", "Fragment: onDetach: ");
    }
}
