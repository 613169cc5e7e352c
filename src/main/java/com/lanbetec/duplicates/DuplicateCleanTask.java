/*
 * Deletes the duplicate files the user marked in one media category on a background thread, then
 * rebuilds that category's list screen and reports the result. The constructor takes five
 * per-category item lists, and both doInBackground and onPostExecute act only on the first
 * non-null one, in the order photos, videos, audio, documents, others. onPreExecute shows a
 * non-cancelable progress dialog. doInBackground maps each marked item to its group through its
 * 1-based group tag and deletes the items at the matching position through AppState.
 * onPostExecute, only while that dialog is still showing, dismisses it, re-sorts and filters the
 * category's groups, recomputes the shared selection in AppState, installs a fresh adapter and
 * opens a CleanResultDialog; results travel through static fields of AppState and the category
 * screens rather than the task's Void result.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Takes no parameters, publishes no progress and returns no value, so every input arrives through
 * the public fields set in the constructor, and every output is written into shared static state.
 */
public class DuplicateCleanTask extends AsyncTask<Void, Void, Void>
{
    /**
     * The activity owns the progress dialog and is passed to AppState.deleteFile and the adapters,
     * while the context is used for the sort preference and the result dialog.
     */
    public Activity activity;
    public Context context;
    /**
     * Group lists that doInBackground removes items from, looked up by an item's tag minus one;
     * only the list of the active category is read.
     */
    public List<PhotoGroup> photoGroupList;
    public List<VideoGroup> videoGroupList;
    public List<AudioGroup> audioGroupList;
    public List<DocumentGroup> documentGroupList;
    public List<OtherGroup> otherGroupList;
    /**
     * Created in onPreExecute and null before it; onPostExecute does all of its work only while
     * this dialog is showing.
     */
    public ProgressDialog pd;
    /**
     * Text of the progress dialog; onPostExecute declares its own local message for the result
     * dialog, which hides this field inside those branches.
     */
    public String message;
    /**
     * Passed in by the caller and not computed from the files deleted here; it is only formatted
     * into the "Space Regained: " line of the result dialog.
     */
    public long memoryRegained;
    /**
     * A null list means that category was not chosen; the first non-null list in the order photo,
     * video, audio, document, other selects the branch in both doInBackground and onPostExecute,
     * and any later lists are ignored.
     */
    public ArrayList<PhotoItem> photoGroupsToDelete = null;
    public ArrayList<VideoItem> videoGroupsToDelete = null;
    public ArrayList<AudioItem> audioGroupsToDelete = null;
    public ArrayList<DocumentItem> documentGroupsToDelete = null;
    public ArrayList<FileRecord> otherGroupsToDelete = null;
    
    /**
     * Each count is the size of its marked list at construction, not the number of files actually
     * deleted; for example three marked photos give photoCount 3 even if one of them has a tag
     * outside the group list.
     */
    public int photoCount = 0;
    public int videoCount = 0;
    public int audioCount = 0;
    public int documentCount = 0;
    public int otherCount = 0;
    
    /**
     * onPostExecute calls only the active category's callback directly; the others are handed on
     * to the adapter constructors or passed as null to the result dialog.
     */
    public PhotoCallback photoCallback;
    public VideoCallback videoCallback;
    public AudioCallback audioCallback;
    public DocumentCallback documentCallback;
    public OtherCallback otherCallback;
    public PrefsStore itemListener;
    public FileHelper selectListener;

    /**
     * Only stores references: the group lists are not copied, so items removed in doInBackground
     * disappear from the caller's lists too.
     */
    public DuplicateCleanTask(Context context, Activity activity, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, DocumentCallback documentCallback, OtherCallback otherCallback, String message, ArrayList<PhotoItem> photoGroupsToDelete, ArrayList<VideoItem> videoGroupsToDelete, ArrayList<AudioItem> audioGroupsToDelete, ArrayList<DocumentItem> documentGroupsToDelete, ArrayList<FileRecord> otherGroupsToDelete, long memoryRegained, List<PhotoGroup> photoGroupList, List<VideoGroup> videoGroupList, List<AudioGroup> audioGroupList, List<DocumentGroup> documentGroupList, List<OtherGroup> otherGroupList) {
        this.context = context;
        this.activity = activity;
        this.message = message;
        this.memoryRegained = memoryRegained;

        this.photoGroupsToDelete = photoGroupsToDelete;
        // The null checks leave a category's count at 0 when that category was not chosen.
        if (photoGroupsToDelete != null)
            photoCount = photoGroupsToDelete.size();
        this.videoGroupsToDelete = videoGroupsToDelete;
        if (videoGroupsToDelete != null)
            videoCount = videoGroupsToDelete.size();
        this.audioGroupsToDelete = audioGroupsToDelete;
        if (audioGroupsToDelete != null)
            audioCount = audioGroupsToDelete.size();
        this.documentGroupsToDelete = documentGroupsToDelete;
        if (documentGroupsToDelete != null)
            documentCount = documentGroupsToDelete.size();
        this.otherGroupsToDelete = otherGroupsToDelete;
        if (otherGroupsToDelete != null)
            otherCount = otherGroupsToDelete.size();
        this.photoGroupList = photoGroupList;
        this.videoGroupList = videoGroupList;
        this.audioGroupList = audioGroupList;
        this.documentGroupList = documentGroupList;
        this.otherGroupList = otherGroupList;
        // The two listeners are read from AppState once, here, and handed to whichever
        // adapter onPostExecute builds.
        this.itemListener = AppState.getPrefsStore();
        this.selectListener = AppState.getFileHelper();

        this.photoCallback = photoCallback;
        this.videoCallback = videoCallback;
        this.audioCallback = audioCallback;
        this.documentCallback = documentCallback;
        this.otherCallback = otherCallback;
        
    }

    /**
     * Runs off the UI thread after onPreExecute and always returns null; at most one of the five
     * branches runs.
     */
    @Override
    public Void doInBackground(Void... params) {

        if (photoGroupsToDelete != null)
        {
            List<PhotoGroup> groups = photoGroupList;
            for (int i = 0; i < photoGroupsToDelete.size(); i++)
            {
                PhotoItem image = photoGroupsToDelete.get(i);
                // Tags are 1-based, so a photo with groupTag 3 is looked up at index 2 of
                // photoGroupList.
                int tag = image.groupTag;
                int postion = image.position;
                Log.e("RDFR", "Image tag: " + tag);
                int index = tag - 1;
                try
                {
                    PhotoGroup group = groups.get(index);
                    Log.e("RDFR", "Group tag: " + group.groupTag);
                    List<PhotoItem> groupItems = group.items;
                    List<PhotoItem> itemsToRemove = new ArrayList<>();
                    for (int j = 0; j < groupItems.size(); j++)
                    {
                        PhotoItem item = groupItems.get(j);
                        // Items are matched by their position field, not by list index or path, so
                        // every item in the group carrying that position is a candidate for
                        // deletion.
                        if (item.position == postion) {
                            String itemPath = item.path;
                            Log.e("deletePhotosByPosition", "---asdfasd-----" + itemPath);
                            // The file on storage is deleted first, then the item is taken out of
                            // the group's own list, which is the same object the caller holds.
                            AppState.deleteFile(activity, context, itemPath);
                            groupItems.remove(item);
                        }
                    }

                    group.items = groupItems;
                    group.selected = group.selected;
                }
                catch (IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                }
            }
        }
        else if (videoGroupsToDelete != null)
        {
            // Same lookup as for photos, but there is no catch around groups.get here, so a tag
            // outside the list ends doInBackground with an exception.
            List<VideoGroup> groups = videoGroupList;
            for (int i = 0; i < videoGroupsToDelete.size(); i++)
            {
                VideoItem image = videoGroupsToDelete.get(i);
                int tag = image.groupTag;
                int postion = image.position;
                Log.e("RDFR", "Video tag: " + tag);
                int index = tag - 1;

                VideoGroup group = groups.get(index);
                Log.e("RDFR", StringUtils.newBuilder("Video group tag: ").append(group.groupTag).toString());
                List<VideoItem> groupItems = group.items;
                List<VideoItem> itemsToRemove = new ArrayList<>();
                for (int j = 0; j < groupItems.size(); j++)
                {
                    VideoItem item = groupItems.get(j);
                    if (item.position == postion)
                    {
                        String itemPath = item.path;
                        AppState.deleteFile(activity, context, itemPath);
                        groupItems.remove(item);
                    }
                }

                group.items = groupItems;
                group.selected = group.selected;
            }
        }
        else if (audioGroupsToDelete != null)
        {
            // Audio follows the video steps without the log lines: tag minus one picks the group,
            // then every item with the same position is deleted and removed.
            List<AudioGroup> groups = audioGroupList;
            for (int i = 0; i < audioGroupsToDelete.size(); i++)
            {
                AudioItem image = audioGroupsToDelete.get(i);
                int tag = image.groupTag;
                int postion = image.position;
                int index = tag - 1;

                AudioGroup group = groups.get(index);

                List<AudioItem> groupItems = group.items;
                List<AudioItem> itemsToRemove = new ArrayList<>();
                for (int j = 0; j < groupItems.size(); j++)
                {
                    AudioItem item = groupItems.get(j);
                    if (item.position == postion)
                    {
                        String itemPath = item.path;
                        AppState.deleteFile(activity, context, itemPath);
                        groupItems.remove(item);
                    }
                }

                group.items = groupItems;
                group.selected = group.selected;
            }
        }
        else if (documentGroupsToDelete != null)
        {
            // Documents use the same tag and position matching as audio.
            List<DocumentGroup> groups = documentGroupList;
            for (int i = 0; i < documentGroupsToDelete.size(); i++)
            {
                DocumentItem image = documentGroupsToDelete.get(i);
                int tag = image.groupTag;
                int postion = image.position;
                int index = tag - 1;

                DocumentGroup group = groups.get(index);

                List<DocumentItem> groupItems = group.items;
                List<DocumentItem> itemsToRemove = new ArrayList<>();
                for (int j = 0; j < groupItems.size(); j++)
                {
                    DocumentItem item = groupItems.get(j);
                    if (item.position == postion)
                    {
                        String itemPath = item.path;
                        AppState.deleteFile(activity, context, itemPath);
                        groupItems.remove(item);
                    }
                }

                group.items = groupItems;
                group.selected = group.selected;
            }
        }
        else if (otherGroupsToDelete != null)
        {
            // Other files are FileRecord items and are matched the same way as the other
            // categories.
            List<OtherGroup> groups = otherGroupList;
            for (int i = 0; i < otherGroupsToDelete.size(); i++)
            {
                FileRecord image = otherGroupsToDelete.get(i);
                int tag = image.groupTag;
                int postion = image.position;
                int index = tag - 1;

                OtherGroup group = groups.get(index);

                List<FileRecord> groupItems = group.items;
                List<FileRecord> itemsToRemove = new ArrayList<>();
                for (int j = 0; j < groupItems.size(); j++)
                {
                    FileRecord item = groupItems.get(j);
                    if (item.position == postion)
                    {
                        String itemPath = item.path;
                        AppState.deleteFile(activity, context, itemPath);
                        groupItems.remove(item);
                    }
                }

                group.items = groupItems;
                group.selected = group.selected;
            }
        }

        // The Void result carries nothing; onPostExecute reads the shared group lists instead.
        return null;
    }

    @Override
    public void onPostExecute(Void param) {
        // onPostExecute runs on the UI thread, which is required because the code below replaces
        // RecyclerView adapters and opens dialogs.
        super.onPostExecute(param);

        // If the progress dialog is no longer showing, the whole refresh and the result dialog are
        // skipped.
        if (pd.isShowing())
        {
            try
            {
                // Dismissing a dialog whose window is gone can throw IllegalArgumentException; it
                // is caught so the refresh below still runs.
                pd.dismiss();
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            // Photo refresh: sort, filter by extension, rebuild the selection, swap the adapter
            // and show the result, in that order, because each step reads the list the previous
            // one produced.
            if (photoGroupsToDelete != null) {
                // Sort the groups
                String sortOption = Prefs.getSortBy(context);
                // Only the four values dateUp, dateDown, nameUp and nameDown re-sort, compared
                // ignoring case. Any other value leaves the fragment's groups as they were,
                // without taking AppState's list.
                if (sortOption.equalsIgnoreCase("dateUp")) {
                    // The sort changes AppState.photoGroups in place, and the fragment's static
                    // list then points at that same list object.
                    CleanResultDialog.sortPhotoGroupsByDateAsc(AppState.photoGroups);
                    DuplicateImagesFragment.duplicateGroups = AppState.photoGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")) {
                    CleanResultDialog.sortPhotoGroupsByDateDesc(AppState.photoGroups);
                    DuplicateImagesFragment.duplicateGroups = AppState.photoGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")) {
                    CleanResultDialog.sortPhotoGroupsByNameDesc(AppState.photoGroups);
                    DuplicateImagesFragment.duplicateGroups = AppState.photoGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")) {
                    CleanResultDialog.sortPhotoGroupsByNameAsc(AppState.photoGroups);
                    DuplicateImagesFragment.duplicateGroups = AppState.photoGroups;
                }
                // Filtering runs only when some but not all extensions are chosen: with 5 known
                // extensions and a map holding jpg and png, only groups with those extensions
                // remain; an empty map or one holding all 5 leaves the list unfiltered.
                if (DuplicateImagesFragment.selectionMap.size() != AppState.photoExtensions.size() && DuplicateImagesFragment.selectionMap.size() > 0) {
                    ArrayList<PhotoGroup> dupGroups = new ArrayList<>();

                    // Only the map keys are read, not their Boolean values, and the filtered list
                    // follows the map's iteration order rather than the sorted order.
                    for (Map.Entry<String, Boolean> entry : DuplicateImagesFragment.selectionMap.entrySet()) {
                        String key = entry.getKey();
                        for (int i = 0; i < DuplicateImagesFragment.duplicateGroups.size(); i++) {
                            PhotoGroup group = DuplicateImagesFragment.duplicateGroups.get(i);
                            String name = group.extension;
                            // Comparison ignores case, so a key "JPG" keeps groups whose extension
                            // is "jpg".
                            if (name.equalsIgnoreCase(key))
                                dupGroups.add(group);
                        }

                    }
                    // The filtered groups go into a new list, so from here on the fragment no
                    // longer shares AppState's list.
                    DuplicateImagesFragment.duplicateGroups = dupGroups;
                }

                // Rebuild the groups and the current selection
                ArrayList<PhotoGroup> rebuiltGroups = new ArrayList<>();
                // The shared selection and its byte total are cleared before being rebuilt from
                // the remaining items, so deleted files leave the totals.
                AppState.selectedPhotos.clear();
                AppState.selectedPhotosSize = 0L;
                // If no sort option matched and the fragment has no list, the rebuilt list stays
                // empty and the adapter shows no groups.
                if (DuplicateImagesFragment.duplicateGroups != null) {
                    for (int i = 0; i < DuplicateImagesFragment.duplicateGroups.size(); i++) {
                        PhotoGroup group = DuplicateImagesFragment.duplicateGroups.get(i);
                        group.selected = group.selected;
                        ArrayList<PhotoItem> groupItems = new ArrayList<>();
                        for (int j = 0; j < group.items.size(); j++) {
                            PhotoItem item = group.items.get(j);
                            if (j == 0) {
                                // the first item of a group is left unchecked
                                item.selected = false;
                                groupItems.add(item);
                            } else {
                                // For photos, every item after the first follows its group's flag:
                                // a selected group of 3 items adds items 2 and 3 to selectedPhotos
                                // and their two sizes to the total.
                                if (group.selected) {
                                    AppState.selectedPhotos.add(item);
                                    AppState.addSelectedPhotoSize(item.size);
                                    // The marked-count callback is invoked once for every item
                                    // after the first, whether or not that item was added.
                                    photoCallback.updateMarkedCount();
                                } else {
                                    photoCallback.updateMarkedCount();
                                }
                                item.selected = group.selected;
                                groupItems.add(item);
                            }
                        }
                        // The group gets a new list holding the same item objects in the same
                        // order.
                        group.items = groupItems;
                        rebuiltGroups.add(group);
                    }
                }

                // A fresh adapter is built each time with the rebuilt groups and both shared
                // listeners, and it replaces whatever adapter the screen had.
                PhotoAdapter adapter = new PhotoAdapter(context, activity, photoCallback, videoCallback, audioCallback, rebuiltGroups, itemListener, selectListener);
                // The RecyclerView is reached through a static field of the fragment, so this step
                // depends on that screen having set it.
                DuplicateImagesFragment.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                CleanResultDialog dialog = new CleanResultDialog(context, activity);
                // One cleaned photo gives "Duplicate Photo Cleaned: 1", and three give "Duplicate
                // Photos Cleaned: 3".
                String message = photoCount == 1 ? "Duplicate Photo Cleaned: " + photoCount : "Duplicate Photos Cleaned: " + photoCount;
                // Of the five callback arguments only the photo one is non-null, and the cleaned
                // count is passed again as the last argument.
                dialog.showCleanedDialog(message, StringUtils.appendSize(memoryRegained, StringUtils.newBuilder("Space Regained: ")), photoCallback, null, null, null, null, photoCount);
            } else if (videoGroupsToDelete != null) {
                // Sort the groups
                String sortOption = Prefs.getSortBy(context);
                // The video branch mirrors the photo one, but its selection comes from each item's
                // own flag instead of the group's.
                if (sortOption.equalsIgnoreCase("dateUp")) {
                    CleanResultDialog.sortVideoGroupsByDateAsc(AppState.videoGroups);
                    VideoDuplicatesFragment.groups = AppState.videoGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")) {
                    CleanResultDialog.sortVideoGroupsByDateDesc(AppState.videoGroups);
                    VideoDuplicatesFragment.groups = AppState.videoGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")) {
                    CleanResultDialog.sortVideoGroupsByNameDesc(AppState.videoGroups);
                    VideoDuplicatesFragment.groups = AppState.videoGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")) {
                    CleanResultDialog.sortVideoGroupsByNameAsc(AppState.videoGroups);
                    VideoDuplicatesFragment.groups = AppState.videoGroups;
                }

                // VideoDuplicatesFragment.selectionMap filters against AppState.videoExtensions
                // exactly as the photo map does.
                if (VideoDuplicatesFragment.selectionMap.size() != AppState.videoExtensions.size() && VideoDuplicatesFragment.selectionMap.size() > 0) {
                    ArrayList<VideoGroup> dupGroups = new ArrayList<>();

                    for (Map.Entry<String, Boolean> entry : VideoDuplicatesFragment.selectionMap.entrySet()) {
                        String key = entry.getKey();
                        for (int i = 0; i < VideoDuplicatesFragment.groups.size(); i++) {
                            VideoGroup group = VideoDuplicatesFragment.groups.get(i);
                            String name = group.extension;
                            if (name.equalsIgnoreCase(key))
                                dupGroups.add(group);
                        }

                    }
                    VideoDuplicatesFragment.groups = dupGroups;
                }

                // Rebuild the groups and the current selection
                ArrayList<VideoGroup> rebuiltGroups = new ArrayList<>();
                AppState.selectedVideos.clear();
                AppState.selectedVideosSize = 0L;
                if (VideoDuplicatesFragment.groups != null) {
                    for (int i = 0; i < VideoDuplicatesFragment.groups.size(); i++) {
                        VideoGroup group = VideoDuplicatesFragment.groups.get(i);
                        group.selected = group.selected;
                        ArrayList<VideoItem> groupItems = new ArrayList<>();
                        for (int j = 0; j < group.items.size(); j++) {
                            VideoItem item = group.items.get(j);
                            if (j == 0) {
                                // The first video of a group keeps its flag as it was and is never
                                // added to the selection, even when that flag is set.
                                item.selected = item.selected;
                                groupItems.add(item);
                            } else {
                                // A later video joins selectedVideos, and its size is added to the
                                // total, only when its own flag is set.
                                if (item.selected) {
                                    AppState.selectedVideos.add(item);
                                    AppState.addSelectedVideoSize(item.size);
                                    videoCallback.updateMarkedLabel();
                                } else {
                                    videoCallback.updateMarkedLabel();
                                }
                                item.selected = item.selected;
                                groupItems.add(item);
                            }
                        }
                        group.items = groupItems;
                        rebuiltGroups.add(group);
                    }
                }

                // The video adapter takes the video callback first, followed by the photo and
                // audio callbacks.
                VideoAdapter adapter = new VideoAdapter(context, activity, videoCallback, photoCallback, audioCallback, rebuiltGroups, itemListener, selectListener);
                VideoDuplicatesFragment.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                CleanResultDialog dialog = new CleanResultDialog(context, activity);
                // One cleaned video gives "Duplicate Video Cleaned: 1", and more give the plural
                // form.
                String message = videoCount == 1 ? "Duplicate Video Cleaned: " + videoCount : "Duplicate Videos Cleaned: " + videoCount;
                dialog.showCleanedDialog(message, StringUtils.appendSize(memoryRegained, StringUtils.newBuilder("Space Regained: ")), null, videoCallback, null, null, null, videoCount);
            } else if (audioGroupsToDelete != null) {
                // Sort the groups
                String sortOption = Prefs.getSortBy(context);
                // The audio refresh follows the video steps, using AudioScreen's static lists.
                if (sortOption.equalsIgnoreCase("dateUp")) {
                    CleanResultDialog.sortAudioGroupsByDateAsc(AppState.audioGroups);
                    AudioScreen.duplicateGroups = AppState.audioGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")) {
                    CleanResultDialog.sortAudioGroupsByDateDesc(AppState.audioGroups);
                    AudioScreen.duplicateGroups = AppState.audioGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")) {
                    CleanResultDialog.sortAudioGroupsByNameDesc(AppState.audioGroups);
                    AudioScreen.duplicateGroups = AppState.audioGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")) {
                    CleanResultDialog.sortAudioGroupsByNameAsc(AppState.audioGroups);
                    AudioScreen.duplicateGroups = AppState.audioGroups;
                }

                // AudioScreen.checkedState supplies the extension keys for the filter, compared
                // against AppState.audioExtensions.
                if (AudioScreen.checkedState.size() != AppState.audioExtensions.size() && AudioScreen.checkedState.size() > 0) {
                    ArrayList<AudioGroup> dupGroups = new ArrayList<>();

                    for (Map.Entry<String, Boolean> entry : AudioScreen.checkedState.entrySet()) {
                        String key = entry.getKey();
                        for (int i = 0; i < AudioScreen.duplicateGroups.size(); i++) {
                            AudioGroup group = AudioScreen.duplicateGroups.get(i);
                            String name = group.extension;
                            if (name.equalsIgnoreCase(key))
                                dupGroups.add(group);
                        }

                    }
                    AudioScreen.duplicateGroups = dupGroups;
                }

                // Rebuild the groups and the current selection
                ArrayList<AudioGroup> rebuiltGroups = new ArrayList<>();
                AppState.selectedAudios.clear();
                AppState.selectedAudiosSize = 0L;
                if (AudioScreen.duplicateGroups != null) {
                    for (int i = 0; i < AudioScreen.duplicateGroups.size(); i++) {
                        AudioGroup group = AudioScreen.duplicateGroups.get(i);
                        group.selected = group.selected;
                        ArrayList<AudioItem> groupItems = new ArrayList<>();
                        for (int j = 0; j < group.items.size(); j++) {
                            AudioItem item = group.items.get(j);
                            if (j == 0) {
                                // As with videos, the first audio item is kept with its own flag
                                // and left out of the selection.
                                item.selected = item.selected;
                                groupItems.add(item);
                            } else {
                                // Later audio items join selectedAudios by their own flag, and the
                                // marked-count callback runs for each of them.
                                if (item.selected) {
                                    AppState.selectedAudios.add(item);
                                    AppState.addSelectedAudioSize(item.size);
                                    audioCallback.updateMarkedCount();
                                } else {
                                    audioCallback.updateMarkedCount();
                                }
                                item.selected = item.selected;
                                groupItems.add(item);
                            }
                        }
                        group.items = groupItems;
                        rebuiltGroups.add(group);
                    }
                }

                // The audio adapter takes the audio callback first, followed by the photo and
                // video callbacks.
                AudioGroupAdapter adapter = new AudioGroupAdapter(context, activity, audioCallback, photoCallback, videoCallback, rebuiltGroups, itemListener, selectListener);
                AudioScreen.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                CleanResultDialog dialog = new CleanResultDialog(context, activity);
                // Two cleaned files give "Duplicate Audios Cleaned: 2".
                String message = audioCount == 1 ? "Duplicate Audio Cleaned: " + audioCount : "Duplicate Audios Cleaned: " + audioCount;
                dialog.showCleanedDialog(message, StringUtils.appendSize(memoryRegained, StringUtils.newBuilder("Space Regained: ")), null, null, audioCallback, null, null, audioCount);
            } else if (documentGroupsToDelete != null) {
                // Sort the groups
                String sortOption = Prefs.getSortBy(context);
                // The document refresh follows the same order of steps, using DocumentsFragment's
                // static lists.
                if (sortOption.equalsIgnoreCase("dateUp")) {
                    CleanResultDialog.sortDocumentGroupsByDateAsc(AppState.documentGroups);
                    DocumentsFragment.duplicateGroups = AppState.documentGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")) {
                    CleanResultDialog.sortDocumentGroupsByDateDesc(AppState.documentGroups);
                    DocumentsFragment.duplicateGroups = AppState.documentGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")) {
                    CleanResultDialog.sortDocumentGroupsByNameDesc(AppState.documentGroups);
                    DocumentsFragment.duplicateGroups = AppState.documentGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")) {
                    CleanResultDialog.sortDocumentGroupsByNameAsc(AppState.documentGroups);
                    DocumentsFragment.duplicateGroups = AppState.documentGroups;
                }

                // DocumentsFragment.expandedStates is the map whose keys choose which document
                // extensions stay listed.
                if (DocumentsFragment.expandedStates.size() != AppState.documentExtensions.size() && DocumentsFragment.expandedStates.size() > 0) {
                    ArrayList<DocumentGroup> dupGroups = new ArrayList<>();

                    for (Map.Entry<String, Boolean> entry : DocumentsFragment.expandedStates.entrySet()) {
                        String key = entry.getKey();
                        for (int i = 0; i < DocumentsFragment.duplicateGroups.size(); i++) {
                            DocumentGroup group = DocumentsFragment.duplicateGroups.get(i);
                            String name = group.extension;
                            if (name.equalsIgnoreCase(key))
                                dupGroups.add(group);
                        }

                    }
                    // Logs how many document groups survived the extension filter.
                    Log.e("RDFR", StringUtils.newBuilder("Size of: ").append(dupGroups.size()).toString());
                    DocumentsFragment.duplicateGroups = dupGroups;
                }

                // Rebuild the groups and the current selection
                ArrayList<DocumentGroup> rebuiltGroups = new ArrayList<>();
                AppState.selectedDocuments.clear();
                AppState.selectedDocumentsSize = 0L;
                if (DocumentsFragment.duplicateGroups != null) {
                    for (int i = 0; i < DocumentsFragment.duplicateGroups.size(); i++) {
                        DocumentGroup group = DocumentsFragment.duplicateGroups.get(i);
                        group.selected = group.selected;
                        ArrayList<DocumentItem> groupItems = new ArrayList<>();
                        for (int j = 0; j < group.items.size(); j++) {
                            DocumentItem item = group.items.get(j);
                            if (j == 0) {
                                // The first document of a group keeps its flag and is not counted
                                // in the selection.
                                item.selected = item.selected;
                                groupItems.add(item);
                            } else {
                                // Later documents are counted by their own flag, and
                                // updateMarkedLabel runs once for each of them.
                                if (item.selected) {
                                    AppState.selectedDocuments.add(item);
                                    AppState.addSelectedDocumentSize(item.size);
                                    documentCallback.updateMarkedLabel();
                                } else {
                                    documentCallback.updateMarkedLabel();
                                }
                                item.selected = item.selected;
                                groupItems.add(item);
                            }
                        }
                        group.items = groupItems;
                        rebuiltGroups.add(group);
                    }
                }

                // The document adapter takes only the document callback, unlike the media
                // adapters, which take three.
                DocumentAdapter adapter = new DocumentAdapter(context, activity, documentCallback, rebuiltGroups, itemListener, selectListener);
                DocumentsFragment.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                CleanResultDialog dialog = new CleanResultDialog(context, activity);
                // One cleaned document gives "Duplicate Document Cleaned: 1", and more give the
                // plural form.
                String message = documentCount == 1 ? "Duplicate Document Cleaned: " + documentCount : "Duplicate Documents Cleaned: " + documentCount;
                dialog.showCleanedDialog(message, StringUtils.appendSize(memoryRegained, StringUtils.newBuilder("Space Regained: ")), null, null, null, documentCallback, null, documentCount);
            } else if (otherGroupsToDelete != null) {
                // Sort the groups
                String sortOption = Prefs.getSortBy(context);
                // The other-files refresh follows the same order of steps, using OthersFragment's
                // static lists.
                if (sortOption.equalsIgnoreCase("dateUp")) {
                    CleanResultDialog.sortOthersGroupsByDateAsc(AppState.otherGroups);
                    OthersFragment.groups = AppState.otherGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")) {
                    CleanResultDialog.sortOthersGroupsByDateDesc(AppState.otherGroups);
                    OthersFragment.groups = AppState.otherGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")) {
                    CleanResultDialog.sortOthersGroupsByNameDesc(AppState.otherGroups);
                    OthersFragment.groups = AppState.otherGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")) {
                    CleanResultDialog.sortOthersGroupsByNameAsc(AppState.otherGroups);
                    OthersFragment.groups = AppState.otherGroups;
                }

                // OthersFragment.selectionStates supplies the extension keys, compared against
                // AppState.otherExtensions.
                if (OthersFragment.selectionStates.size() != AppState.otherExtensions.size() && OthersFragment.selectionStates.size() > 0) {
                    ArrayList<OtherGroup> dupGroups = new ArrayList<>();

                    for (Map.Entry<String, Boolean> entry : OthersFragment.selectionStates.entrySet()) {
                        String key = entry.getKey();
                        for (int i = 0; i < OthersFragment.groups.size(); i++) {
                            OtherGroup group = OthersFragment.groups.get(i);
                            String name = group.extension;
                            if (name.equalsIgnoreCase(key))
                                dupGroups.add(group);
                        }

                    }
                    OthersFragment.groups = dupGroups;
                }

                // Rebuild the groups and the current selection
                ArrayList<OtherGroup> rebuiltGroups = new ArrayList<>();
                AppState.selectedOthers.clear();
                AppState.selectedOthersSize = 0L;
                if (OthersFragment.groups != null) {
                    for (int i = 0; i < OthersFragment.groups.size(); i++) {
                        OtherGroup group = OthersFragment.groups.get(i);
                        group.selected = group.selected;
                        ArrayList<FileRecord> groupItems = new ArrayList<>();
                        for (int j = 0; j < group.items.size(); j++) {
                            FileRecord item = group.items.get(j);
                            if (j == 0) {
                                // The first record of a group keeps its flag and stays out of
                                // selectedOthers.
                                item.selected = item.selected;
                                groupItems.add(item);
                            } else {
                                if (item.selected) {
                                    AppState.selectedOthers.add(item);
                                    AppState.addSelectedOtherSize(item.size);
                                    // For this category the per-item callback is onClose, invoked
                                    // once for each record after the first, selected or not.
                                    otherCallback.onClose();
                                } else {
                                    otherCallback.onClose();
                                }
                                item.selected = item.selected;
                                groupItems.add(item);
                            }
                        }
                        group.items = groupItems;
                        rebuiltGroups.add(group);
                    }
                }

                // The adapter gets the rebuilt groups with the other-files callback and the two
                // shared listeners.
                OtherAdapter adapter = new OtherAdapter(context, activity, otherCallback, rebuiltGroups, itemListener, selectListener);
                OthersFragment.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                CleanResultDialog dialog = new CleanResultDialog(context, activity);
                // This message has no singular form: one record gives "Duplicate Cleaned: 1".
                String message = "Duplicate Cleaned: " + otherCount;
                // Only the last callback argument is set, and otherCount is passed as the count.
                dialog.showCleanedDialog(message, StringUtils.appendSize(memoryRegained, StringUtils.newBuilder("Space Regained: ")), null, null, null, null, otherCallback, otherCount);
            }
        }
    }

    /**
     * Runs on the UI thread before doInBackground, and it must run first because it creates pd,
     * which onPostExecute reads.
     */
    @Override
    public void onPreExecute() {

        super.onPreExecute();
        // AppState is set up with the prefs store and activity before any deletion starts.
        AppState.init(itemListener, activity);
        // The dialog is built on the activity, not on the plain context, since a dialog needs a
        // window owner.
        pd = new ProgressDialog(activity);
        pd.setMessage(message);
        // Not cancelable, so the back key cannot hide it while files are deleted; hiding it early
        // would make onPostExecute skip the refresh.
        pd.setCancelable(false);
        pd.show();
    }
}
