/*
 * Every action follows one pattern: it posts a status through show, runs the blocking provider
 * call on the shared executor, and the worker posts the outcome back through show, which alone
 * touches the views on the main thread. Listing, restore and upload all work against currentPath,
 * so whichever folder was last opened is the one restored or uploaded into. The entries list and
 * the adapter's strings are filled together in the same order, which is what lets a tapped row
 * position pick its entry. Search is the exception: its caller supplies the thread.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackCloudDataActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's browser of one provider's files (argument "service", a cloudType): lists a folder,
 * opens folders and saves files to Downloads on a tap, backs up a picked photo or video, restores
 * a whole folder to Downloads, and searches. The cloud calls block, so they run off the main
 * thread; the result of each, an error included, shows in the status line.
 */
public class CloudFilesFragment extends Fragment {
    /**
     * Request code that marks the picker's answer in onActivityResult.
     */
    public static final int REQUEST_PICK = 1;

    /**
     * Taken from CloudServices by the "service" argument; getService returns whatever the provider
     * reference holds at that moment.
     */
    public CloudStorageService service;
    /**
     * The folder now shown; it starts at the root and is moved by listFolder before the listing
     * arrives.
     */
    public String currentPath = "/";
    /** The entries the list shows. */
    public final List<CloudMetaData> entries = new ArrayList<>();
    public TextView statusView;
    public TextView pathView;
    public ArrayAdapter<String> adapter;
    /**
     * Posts every view update to the main thread, since results arrive on executor threads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The screen's resources, read from the worker threads too. */
    private Resources res;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.packfragment_cloudfiles, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing "service" argument reads as 0, which falls to getService's default branch and
        // so to Google Drive.
        service = CloudServices.instance.getService(getArguments().getInt("service"));
        // Cached here because getResources needs an attached fragment, while workers may finish
        // after the screen is detached.
        res = getResources();
        statusView = view.findViewById(R.id.tvCloudStatus);
        pathView = view.findViewById(R.id.tvCloudPath);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = view.findViewById(R.id.lvCloudFiles);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // Row positions match entries because show fills both in the same order.
                CloudMetaData entry = entries.get(position);
                if (entry.folder) {
                    listFolder(entry.path);
                } else {
                    // One file goes through the same download path a folder restore uses.
                    saveFiles(Collections.singletonList(entry), res.getString(R.string.cloud_downloading, entry.name));
                }
            }
        });
        final EditText searchText = view.findViewById(R.id.etCloudSearch);
        view.findViewById(R.id.btnCloudSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen takes searches as ACTION_SEARCH intents (onNewIntent), as the system
                // search does.
                startActivity(new Intent(Intent.ACTION_SEARCH).setClass(getContext(), PackCloudDataActivity.class)
                        .putExtra(SearchManager.QUERY, searchText.getText().toString()));
            }
        });
        view.findViewById(R.id.btnCloudUpload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
                pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                startActivityForResult(pick, REQUEST_PICK);
            }
        });
        view.findViewById(R.id.btnCloudDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restoreFolder();
            }
        });
        listFolder(currentPath);
    }

    /** Shows a folder's entries. */
    public void listFolder(final String path) {
        currentPath = path;
        // A null list keeps the old rows until the new listing arrives.
        show(res.getString(R.string.cloud_loading, path), null);
        ExecutorProvider.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<CloudMetaData> children = service.getChildren(path);
                    show(res.getString(R.string.cloud_listed, path, children.size()), children);
                } catch (CloudException e) {
                    show(res.getString(R.string.cloud_list_failed, e.getMessage()), null);
                }
            }
        });
    }

    /** Empties the list before a new search. */
    public void resetSearch() {
        // An empty list rather than null, so the old rows vanish while the search runs.
        show(res.getString(R.string.cloud_searching), new ArrayList<CloudMetaData>());
    }

    /** Searches the provider on the calling thread (SearchRunnable's) and shows what it found. */
    public void search(String query) {
        // service.search blocks, so this must not be called on the main thread.
        try {
            List<CloudMetaData> found = service.search(query);
            show(res.getString(R.string.cloud_found, query, found.size()), found);
        } catch (CloudException e) {
            show(res.getString(R.string.cloud_search_failed, e.getMessage()), null);
        }
    }

    /** Saves every file of the shown folder to Downloads. */
    public void restoreFolder() {
        show(res.getString(R.string.cloud_restoring, currentPath), null);
        ExecutorProvider.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<CloudMetaData> files = new ArrayList<>();
                    // currentPath is read when the worker runs; subfolders are skipped, not
                    // walked, so only the folder's top-level files are saved.
                    for (CloudMetaData entry : service.getChildren(currentPath)) {
                        if (!entry.folder) {
                            files.add(entry);
                        }
                    }
                    download(files);
                } catch (Exception e) {
                    show(res.getString(R.string.cloud_download_failed, e.getMessage()), null);
                }
            }
        });
    }

    /** Saves files to Downloads off the main thread. */
    public void saveFiles(final List<CloudMetaData> files, String status) {
        show(status, null);
        ExecutorProvider.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download(files);
                } catch (Exception e) {
                    show(res.getString(R.string.cloud_download_failed, e.getMessage()), null);
                }
            }
        });
    }

    private void download(List<CloudMetaData> files) throws Exception {
        // Each file is written under its provider name in the public Downloads folder;
        // FileOutputStream truncates an existing file of that name.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        folder.mkdirs();
        for (CloudMetaData entry : files) {
            // Both streams close after each file; an error stops the loop, keeps the files already
            // written and reaches the caller's catch instead of the saved count.
            try (InputStream in = service.download(entry.path);
                 OutputStream out = new FileOutputStream(new File(folder, entry.name))) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        // The count is of files asked for, so a folder holding only subfolders restores 0.
        show(res.getString(R.string.cloud_saved, files.size(), folder.getPath()), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no Uri, so nothing is uploaded.
        if (requestCode == REQUEST_PICK && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    /** Backs up a picked file into the shown folder. */
    public void upload(final Uri uri) {
        // The name is looked up on the main thread, before the worker starts.
        final String name = displayName(uri);
        show(res.getString(R.string.cloud_uploading, name), null);
        // Resolver taken now, because requireContext throws once the fragment is detached.
        final ContentResolver resolver = requireContext().getContentResolver();
        ExecutorProvider.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try (AssetFileDescriptor afd = resolver.openAssetFileDescriptor(uri, "r");
                     InputStream in = afd.createInputStream()) {
                    // Joins folder and name with one slash: "/" and "a.jpg" give "/a.jpg",
                    // "/Photos" and "a.jpg" give "/Photos/a.jpg".
                    String path = currentPath.endsWith("/") ? currentPath + name : currentPath + "/" + name;
                    // The length is AssetFileDescriptor.UNKNOWN_LENGTH when the provider cannot
                    // tell it, and is passed on as is.
                    service.upload(path, in, afd.getLength(), true);
                    show(res.getString(R.string.cloud_uploaded, name), null);
                } catch (Exception e) {
                    show(res.getString(R.string.cloud_upload_failed, e.getMessage()), null);
                }
            }
        });
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
            // Not every picker answers queries; the Uri's last segment names the file then.
        }
        // Falls back to the Uri's last segment when the query fails, finds no row or has a null
        // name.
        return uri.getLastPathSegment();
    }

    /**
     * Shows a status line and, when given, a new list, on the main thread; nothing once the
     * screen is gone.
     */
    public void show(final String status, final List<CloudMetaData> list) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Updates posted after the view is destroyed are dropped.
                if (getView() == null) {
                    return;
                }
                // The header is rebuilt on every update from the provider name and currentPath as
                // they are when this runs.
                pathView.setText(res.getString(R.string.cloud_path, service.name, currentPath));
                statusView.setText(status);
                // Null keeps the current rows; a list, even empty, replaces entries and the
                // adapter strings together.
                if (list != null) {
                    entries.clear();
                    entries.addAll(list);
                    adapter.clear();
                    for (CloudMetaData entry : list) {
                        adapter.add(entry.folder ? entry.name + "/" : entry.name);
                    }
                }
            }
        });
    }
}
