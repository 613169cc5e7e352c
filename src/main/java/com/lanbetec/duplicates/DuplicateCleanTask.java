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
 * Deletes the duplicates picked for one media kind on a worker thread, then on the main thread
 * re-sorts, re-filters and rebuilds that kind's group list, resets its selection totals, installs
 * a fresh adapter and shows the space-regained dialog.
 */
public class DuplicateCleanTask extends AsyncTask<Void, Void, Void>
{
    public Activity activity;
    public Context context;
    public List<DuplicateGroup3> photoGroupList;
    public List<DuplicateGroup4> videoGroupList;
    public List<AudioGroup> audioGroupList;
    public List<DuplicateGroup> documentGroupList;
    public List<DuplicateGroup2> otherGroupList;
    public ProgressDialog pd;
    public String message;
    public long memoryRegained;
    public ArrayList<ExceptionEntryList> photoGroupsToDelete = null;
    public ArrayList<DuplicateItem> videoGroupsToDelete = null;
    public ArrayList<LabelRecord> audioGroupsToDelete = null;
    public ArrayList<ExceptionEntry> documentGroupsToDelete = null;
    public ArrayList<FileRecord> otherGroupsToDelete = null;
    
    /**
     * These counts are the sizes of the delete lists at construction. The result dialog therefore
     * reports the number of entries requested, whether or not each file was found and removed.
     */
    public int photoCount = 0;
    public int videoCount = 0;
    public int audioCount = 0;
    public int documentCount = 0;
    public int otherCount = 0;
    
    public PhotoCallback photoCallback;
    public VideoCallback videoCallback;
    public AudioCallback audioCallback;
    public ScanCallback documentCallback;
    public ActionListener otherCallback;
    public PrefsStore itemListener;
    public FileHelper selectListener;

    /**
     * Only one of the five delete lists is meant to be non-null. Both doInBackground and
     * onPostExecute act on the first non-null one in the order photo, video, audio, document,
     * other. memoryRegained is shown as given and is not recomputed here.
     */
    public DuplicateCleanTask(Context context, Activity activity, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, ScanCallback documentCallback, ActionListener otherCallback, String message, ArrayList<ExceptionEntryList> photoGroupsToDelete, ArrayList<DuplicateItem> videoGroupsToDelete, ArrayList<LabelRecord> audioGroupsToDelete, ArrayList<ExceptionEntry> documentGroupsToDelete, ArrayList<FileRecord> otherGroupsToDelete, long memoryRegained, List<DuplicateGroup3> photoGroupList, List<DuplicateGroup4> videoGroupList, List<AudioGroup> audioGroupList, List<DuplicateGroup> documentGroupList, List<DuplicateGroup2> otherGroupList) {
        this.context = context;
        this.activity = activity;
        this.message = message;
        this.memoryRegained = memoryRegained;

        // A null list leaves its count at 0, and the kind is skipped in both phases.
        this.photoGroupsToDelete = photoGroupsToDelete;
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
        // The two listeners are read from DuplicateStore once, here, and handed to whichever
        // adapter onPostExecute builds.
        this.itemListener = DuplicateStore.getPrefsStore();
        this.selectListener = DuplicateStore.getFileHelper();

        this.photoCallback = photoCallback;
        this.videoCallback = videoCallback;
        this.audioCallback = audioCallback;
        this.documentCallback = documentCallback;
        this.otherCallback = otherCallback;
        
    }

    /**
     * Runs off the main thread. It deletes files and removes their entries from the passed-in
     * group lists in place, so those lists are changed before onPostExecute reads the shared group
     * data.
     */
    @Override
    public Void doInBackground(Void... params) {

        // The else-if chain means a task cleans a single kind. If photo entries are present, any
        // video, audio, document or other entries passed in are ignored.
        if (photoGroupsToDelete != null)
        {
            List<DuplicateGroup3> groups = photoGroupList;
            for (int i = 0; i < photoGroupsToDelete.size(); i++)
            {
                ExceptionEntryList image = photoGroupsToDelete.get(i);
                int tag = image.groupId;
                int postion = image.position;
                Log.e("RDFR", "Image tag: " + tag);
                // groupId is 1-based. An entry with groupId 3 is looked up at index 2 of the group
                // list.
                int index = tag - 1;
                try
                {
                    // An out-of-range groupId throws IndexOutOfBoundsException. For photos it is
                    // caught, and only that entry is skipped.
                    DuplicateGroup3 group = groups.get(index);
                    Log.e("RDFR", "Group tag: " + group.tag);
                    List<ExceptionEntryList> groupItems = group.items;
                    List<ExceptionEntryList> itemsToRemove = new ArrayList<>();
                    for (int j = 0; j < groupItems.size(); j++)
                    {
                        ExceptionEntryList item = groupItems.get(j);
                        // Items are matched by their stored position field, not by their index in
                        // the group list.
                        if (item.position == postion) {
                            String itemPath = item.path;
                            Log.e("deletePhotosByPosition", "---asdfasd-----" + itemPath);
                            // The file is deleted before its entry is removed from the group, so
                            // the entry still supplies the path.
                            DuplicateStore.deleteFile(activity, context, itemPath);
                            groupItems.remove(item);
                        }
                    }

                    group.items = groupItems;
                    group.selectAll = group.selectAll;
                }
                catch (IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                }
            }
        }
        else if (videoGroupsToDelete != null)
        {
            List<DuplicateGroup4> groups = videoGroupList;
            for (int i = 0; i < videoGroupsToDelete.size(); i++)
            {
                DuplicateItem image = videoGroupsToDelete.get(i);
                int tag = image.groupId;
                int postion = image.position;
                Log.e("RDFR", "Video tag: " + tag);
                int index = tag - 1;

                // Unlike the photo branch, an out-of-range groupId is not caught here and
                // propagates out of doInBackground.
                DuplicateGroup4 group = groups.get(index);
                Log.e("RDFR", TextHelper.builder("Video group tag: ").append(group.tag).toString());
                List<DuplicateItem> groupItems = group.items;
                List<DuplicateItem> itemsToRemove = new ArrayList<>();
                for (int j = 0; j < groupItems.size(); j++)
                {
                    DuplicateItem item = groupItems.get(j);
                    // Matches on the item's position field within the group, as in the photo
                    // branch.
                    if (item.position == postion)
                    {
                        String itemPath = item.path;
                        DuplicateStore.deleteFile(activity, context, itemPath);
                        groupItems.remove(item);
                    }
                }

                group.items = groupItems;
                group.selectAll = group.selectAll;
            }
        }
        else if (audioGroupsToDelete != null)
        {
            List<AudioGroup> groups = audioGroupList;
            for (int i = 0; i < audioGroupsToDelete.size(); i++)
            {
                LabelRecord image = audioGroupsToDelete.get(i);
                int tag = image.groupId;
                int postion = image.position;
                // groupId is 1-based, so groupId 1 maps to the first audio group.
                int index = tag - 1;

                AudioGroup group = groups.get(index);

                List<LabelRecord> groupItems = group.items;
                List<LabelRecord> itemsToRemove = new ArrayList<>();
                for (int j = 0; j < groupItems.size(); j++)
                {
                    LabelRecord item = groupItems.get(j);
                    if (item.position == postion)
                    {
                        String itemPath = item.path;
                        DuplicateStore.deleteFile(activity, context, itemPath);
                        groupItems.remove(item);
                    }
                }

                group.items = groupItems;
                group.selectAll = group.selectAll;
            }
        }
        else if (documentGroupsToDelete != null)
        {
            List<DuplicateGroup> groups = documentGroupList;
            for (int i = 0; i < documentGroupsToDelete.size(); i++)
            {
                ExceptionEntry image = documentGroupsToDelete.get(i);
                int tag = image.groupId;
                int postion = image.position;
                // groupId is 1-based, so groupId 1 maps to the first document group.
                int index = tag - 1;

                DuplicateGroup group = groups.get(index);

                List<ExceptionEntry> groupItems = group.items;
                List<ExceptionEntry> itemsToRemove = new ArrayList<>();
                for (int j = 0; j < groupItems.size(); j++)
                {
                    ExceptionEntry item = groupItems.get(j);
                    if (item.position == postion)
                    {
                        String itemPath = item.path;
                        DuplicateStore.deleteFile(activity, context, itemPath);
                        groupItems.remove(item);
                    }
                }

                group.items = groupItems;
                group.selectAll = group.selectAll;
            }
        }
        else if (otherGroupsToDelete != null)
        {
            List<DuplicateGroup2> groups = otherGroupList;
            for (int i = 0; i < otherGroupsToDelete.size(); i++)
            {
                FileRecord image = otherGroupsToDelete.get(i);
                int tag = image.groupId;
                int postion = image.position;
                // groupId is 1-based, so groupId 1 maps to the first group in the other list.
                int index = tag - 1;

                DuplicateGroup2 group = groups.get(index);

                List<FileRecord> groupItems = group.items;
                List<FileRecord> itemsToRemove = new ArrayList<>();
                for (int j = 0; j < groupItems.size(); j++)
                {
                    FileRecord item = groupItems.get(j);
                    if (item.position == postion)
                    {
                        String itemPath = item.path;
                        DuplicateStore.deleteFile(activity, context, itemPath);
                        groupItems.remove(item);
                    }
                }

                group.items = groupItems;
                group.selectAll = group.selectAll;
            }
        }

        return null;
    }

    /**
     * Runs on the main thread after the deletions. The whole refresh, including the result dialog,
     * happens only while the progress dialog is still showing. If it is already gone, the lists
     * and selection are left as doInBackground left them.
     */
    @Override
    public void onPostExecute(Void param) {
        super.onPostExecute(param);

        // pd is created in onPreExecute, which AsyncTask runs before this method.
        if (pd.isShowing())
        {
            try
            {
                // dismiss throws IllegalArgumentException when the dialog's window is no longer
                // attached, for example after the activity is gone. The exception is logged so the
                // refresh can still go ahead.
                pd.dismiss();
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            // Uses the same precedence as doInBackground, so the refreshed screen is the one whose
            // files were deleted.
            if (photoGroupsToDelete != null) {
                // Sort the groups
                String sortOption = Prefs.getSortBy(context);
                // Only the four values dateUp, dateDown, nameUp and nameDown re-sort, compared
                // ignoring case. Any other value leaves the fragment's groups as they were,
                // without taking DuplicateStore's list.
                if (sortOption.equalsIgnoreCase("dateUp")) {
                    CleanResultDialog.sortPhotoGroupsByDateAsc(DuplicateStore.photoGroups);
                    DuplicateImagesFragment.duplicateGroups = DuplicateStore.photoGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")) {
                    CleanResultDialog.sortPhotoGroupsByDateDesc(DuplicateStore.photoGroups);
                    DuplicateImagesFragment.duplicateGroups = DuplicateStore.photoGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")) {
                    CleanResultDialog.sortPhotoGroupsByNameAsc(DuplicateStore.photoGroups);
                    DuplicateImagesFragment.duplicateGroups = DuplicateStore.photoGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")) {
                    CleanResultDialog.sortPhotoGroupsByNameDesc(DuplicateStore.photoGroups);
                    DuplicateImagesFragment.duplicateGroups = DuplicateStore.photoGroups;
                }
                // A filter is applied only when some, but not all, filters are chosen. With 5
                // filters and 2 map entries the groups are narrowed. With 0 or 5 entries all
                // groups stay.
                if (DuplicateImagesFragment.selectionMap.size() != DuplicateStore.photoFilters.size() && DuplicateImagesFragment.selectionMap.size() > 0) {
                    ArrayList<DuplicateGroup3> dupGroups = new ArrayList<>();

                    // Every key in the map is used, whatever its Boolean value. Groups are
                    // collected per key, so the result follows the map's iteration order, and a
                    // group whose name matches two keys would be added twice.
                    for (Map.Entry<String, Boolean> entry : DuplicateImagesFragment.selectionMap.entrySet()) {
                        String key = entry.getKey();
                        for (int i = 0; i < DuplicateImagesFragment.duplicateGroups.size(); i++) {
                            DuplicateGroup3 group = DuplicateImagesFragment.duplicateGroups.get(i);
                            String name = group.name;
                            // Group names are compared with the filter keys ignoring case.
                            if (name.equalsIgnoreCase(key))
                                dupGroups.add(group);
                        }

                    }
                    DuplicateImagesFragment.duplicateGroups = dupGroups;
                }

                // Rebuild the groups and the current selection
                ArrayList<DuplicateGroup3> rebuiltGroups = new ArrayList<>();
                // The selection and its byte total are cleared before the rebuild, so afterwards
                // they hold only items in the groups still shown.
                DuplicateStore.selectedPhotos.clear();
                DuplicateStore.selectedPhotosSize = 0L;
                if (DuplicateImagesFragment.duplicateGroups != null) {
                    for (int i = 0; i < DuplicateImagesFragment.duplicateGroups.size(); i++) {
                        DuplicateGroup3 group = DuplicateImagesFragment.duplicateGroups.get(i);
                        group.selectAll = group.selectAll;
                        ArrayList<ExceptionEntryList> groupItems = new ArrayList<>();
                        for (int j = 0; j < group.items.size(); j++) {
                            ExceptionEntryList item = group.items.get(j);
                            // The first item of each photo group is kept unchecked and never added
                            // to the selection, so cleaning a whole group still leaves one copy.
                            if (j == 0) {
                                // the first item of a group is left unchecked
                                item.checked = false;
                                groupItems.add(item);
                            } else {
                                // For photos, every item after the first takes the group's
                                // selectAll flag. Its own earlier checked state is overwritten.
                                if (group.selectAll) {
                                    DuplicateStore.selectedPhotos.add(item);
                                    DuplicateStore.addPhotoSize(item.size);
                                    // onSelectionChanged fires once for every item after the
                                    // first, whether or not it was selected.
                                    photoCallback.onSelectionChanged();
                                } else {
                                    photoCallback.onSelectionChanged();
                                }
                                item.checked = group.selectAll;
                                groupItems.add(item);
                            }
                        }
                        group.items = groupItems;
                        rebuiltGroups.add(group);
                    }
                }

                // A new adapter is built over the rebuilt list and set on the fragment's static
                // RecyclerView. Only photoCallback, videoCallback and audioCallback are passed, in
                // that order.
                DuplicateAdapter2 adapter = new DuplicateAdapter2(context, activity, photoCallback, videoCallback, audioCallback, rebuiltGroups, itemListener, selectListener);
                DuplicateImagesFragment.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                CleanResultDialog dialog = new CleanResultDialog(context, activity);
                // The singular label is used only when exactly one photo was cleaned. Zero uses
                // the plural.
                String message = photoCount == 1 ? "Duplicate Photo Cleaned: " + photoCount : "Duplicate Photos Cleaned: " + photoCount;
                // Only the photo callback is passed. The other four callback slots are null, so
                // the dialog reports back to this kind alone.
                dialog.showMemoryRegainedDialog(message, TextHelper.sizeText(memoryRegained, TextHelper.builder("Space Regained: ")), photoCallback, null, null, null, null, photoCount);
            } else if (videoGroupsToDelete != null) {
                // Sort the groups
                String sortOption = Prefs.getSortBy(context);
                // Same sort rule as photos: an unrecognized sort value leaves
                // VideoDuplicatesFragment's groups unchanged.
                if (sortOption.equalsIgnoreCase("dateUp")) {
                    CleanResultDialog.sortVideoGroupsByDateAsc(DuplicateStore.videoGroups);
                    VideoDuplicatesFragment.duplicateGroups = DuplicateStore.videoGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")) {
                    CleanResultDialog.sortVideoGroupsByDateDesc(DuplicateStore.videoGroups);
                    VideoDuplicatesFragment.duplicateGroups = DuplicateStore.videoGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")) {
                    CleanResultDialog.sortVideoGroupsByNameAsc(DuplicateStore.videoGroups);
                    VideoDuplicatesFragment.duplicateGroups = DuplicateStore.videoGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")) {
                    CleanResultDialog.sortVideoGroupsByNameDesc(DuplicateStore.videoGroups);
                    VideoDuplicatesFragment.duplicateGroups = DuplicateStore.videoGroups;
                }

                // Same partial-filter rule as photos, using the video selection map and filter
                // list.
                if (VideoDuplicatesFragment.selectionMap.size() != DuplicateStore.videoFilters.size() && VideoDuplicatesFragment.selectionMap.size() > 0) {
                    ArrayList<DuplicateGroup4> dupGroups = new ArrayList<>();

                    for (Map.Entry<String, Boolean> entry : VideoDuplicatesFragment.selectionMap.entrySet()) {
                        String key = entry.getKey();
                        for (int i = 0; i < VideoDuplicatesFragment.duplicateGroups.size(); i++) {
                            DuplicateGroup4 group = VideoDuplicatesFragment.duplicateGroups.get(i);
                            String name = group.name;
                            if (name.equalsIgnoreCase(key))
                                dupGroups.add(group);
                        }

                    }
                    VideoDuplicatesFragment.duplicateGroups = dupGroups;
                }

                // Rebuild the groups and the current selection
                ArrayList<DuplicateGroup4> rebuiltGroups = new ArrayList<>();
                DuplicateStore.selectedVideos.clear();
                DuplicateStore.selectedVideosSize = 0L;
                if (VideoDuplicatesFragment.duplicateGroups != null) {
                    for (int i = 0; i < VideoDuplicatesFragment.duplicateGroups.size(); i++) {
                        DuplicateGroup4 group = VideoDuplicatesFragment.duplicateGroups.get(i);
                        group.selectAll = group.selectAll;
                        ArrayList<DuplicateItem> groupItems = new ArrayList<>();
                        for (int j = 0; j < group.items.size(); j++) {
                            DuplicateItem item = group.items.get(j);
                            // For videos the first item keeps whatever checked state it had but is
                            // never counted in the selection.
                            if (j == 0) {
                                item.checked = item.checked;
                                groupItems.add(item);
                            } else {
                                // Unlike photos, later video items keep their own checked flag,
                                // and only checked ones are added with their size.
                                if (item.checked) {
                                    DuplicateStore.selectedVideos.add(item);
                                    DuplicateStore.addVideoSize(item.size);
                                    videoCallback.onSelectionChanged();
                                } else {
                                    videoCallback.onSelectionChanged();
                                }
                                item.checked = item.checked;
                                groupItems.add(item);
                            }
                        }
                        group.items = groupItems;
                        rebuiltGroups.add(group);
                    }
                }

                // This adapter takes videoCallback first, then photoCallback and audioCallback.
                DuplicateVideoAdapter adapter = new DuplicateVideoAdapter(context, activity, videoCallback, photoCallback, audioCallback, rebuiltGroups, itemListener, selectListener);
                VideoDuplicatesFragment.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                CleanResultDialog dialog = new CleanResultDialog(context, activity);
                String message = videoCount == 1 ? "Duplicate Video Cleaned: " + videoCount : "Duplicate Videos Cleaned: " + videoCount;
                // Only the video callback slot is filled.
                dialog.showMemoryRegainedDialog(message, TextHelper.sizeText(memoryRegained, TextHelper.builder("Space Regained: ")), null, videoCallback, null, null, null, videoCount);
            } else if (audioGroupsToDelete != null) {
                // Sort the groups
                String sortOption = Prefs.getSortBy(context);
                if (sortOption.equalsIgnoreCase("dateUp")) {
                    CleanResultDialog.sortAudioGroupsByDateAsc(DuplicateStore.audioGroups);
                    AudioDuplicatesFragment.duplicateGroups = DuplicateStore.audioGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")) {
                    CleanResultDialog.sortAudioGroupsByDateDesc(DuplicateStore.audioGroups);
                    AudioDuplicatesFragment.duplicateGroups = DuplicateStore.audioGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")) {
                    CleanResultDialog.sortAudioGroupsByNameAsc(DuplicateStore.audioGroups);
                    AudioDuplicatesFragment.duplicateGroups = DuplicateStore.audioGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")) {
                    CleanResultDialog.sortAudioGroupsByNameDesc(DuplicateStore.audioGroups);
                    AudioDuplicatesFragment.duplicateGroups = DuplicateStore.audioGroups;
                }

                // The audio screen keeps its filter choices in checkedState. The same
                // partial-filter rule applies.
                if (AudioDuplicatesFragment.checkedState.size() != DuplicateStore.audioFilters.size() && AudioDuplicatesFragment.checkedState.size() > 0) {
                    ArrayList<AudioGroup> dupGroups = new ArrayList<>();

                    for (Map.Entry<String, Boolean> entry : AudioDuplicatesFragment.checkedState.entrySet()) {
                        String key = entry.getKey();
                        for (int i = 0; i < AudioDuplicatesFragment.duplicateGroups.size(); i++) {
                            AudioGroup group = AudioDuplicatesFragment.duplicateGroups.get(i);
                            String name = group.name;
                            if (name.equalsIgnoreCase(key))
                                dupGroups.add(group);
                        }

                    }
                    AudioDuplicatesFragment.duplicateGroups = dupGroups;
                }

                // Rebuild the groups and the current selection
                ArrayList<AudioGroup> rebuiltGroups = new ArrayList<>();
                DuplicateStore.selectedAudios.clear();
                DuplicateStore.selectedAudiosSize = 0L;
                if (AudioDuplicatesFragment.duplicateGroups != null) {
                    for (int i = 0; i < AudioDuplicatesFragment.duplicateGroups.size(); i++) {
                        AudioGroup group = AudioDuplicatesFragment.duplicateGroups.get(i);
                        group.selectAll = group.selectAll;
                        ArrayList<LabelRecord> groupItems = new ArrayList<>();
                        for (int j = 0; j < group.items.size(); j++) {
                            LabelRecord item = group.items.get(j);
                            // For audio the first item keeps its state but is never counted in the
                            // selection.
                            if (j == 0) {
                                item.checked = item.checked;
                                groupItems.add(item);
                            } else {
                                // Only checked audio items after the first are added to the
                                // selection and its size total.
                                if (item.checked) {
                                    DuplicateStore.selectedAudios.add(item);
                                    DuplicateStore.addAudioSize(item.size);
                                    audioCallback.onSelectionChanged();
                                } else {
                                    audioCallback.onSelectionChanged();
                                }
                                item.checked = item.checked;
                                groupItems.add(item);
                            }
                        }
                        group.items = groupItems;
                        rebuiltGroups.add(group);
                    }
                }

                // This adapter takes audioCallback first, then photoCallback and videoCallback.
                AudioAdapter adapter = new AudioAdapter(context, activity, audioCallback, photoCallback, videoCallback, rebuiltGroups, itemListener, selectListener);
                AudioDuplicatesFragment.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                CleanResultDialog dialog = new CleanResultDialog(context, activity);
                String message = audioCount == 1 ? "Duplicate Audio Cleaned: " + audioCount : "Duplicate Audios Cleaned: " + audioCount;
                // Only the audio callback slot is filled.
                dialog.showMemoryRegainedDialog(message, TextHelper.sizeText(memoryRegained, TextHelper.builder("Space Regained: ")), null, null, audioCallback, null, null, audioCount);
            } else if (documentGroupsToDelete != null) {
                // Sort the groups
                String sortOption = Prefs.getSortBy(context);
                if (sortOption.equalsIgnoreCase("dateUp")) {
                    CleanResultDialog.sortDocumentGroupsByDateAsc(DuplicateStore.documentGroups);
                    DocumentsFragment.duplicateGroups = DuplicateStore.documentGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")) {
                    CleanResultDialog.sortDocumentGroupsByDateDesc(DuplicateStore.documentGroups);
                    DocumentsFragment.duplicateGroups = DuplicateStore.documentGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")) {
                    CleanResultDialog.sortDocumentGroupsByNameAsc(DuplicateStore.documentGroups);
                    DocumentsFragment.duplicateGroups = DuplicateStore.documentGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")) {
                    CleanResultDialog.sortDocumentGroupsByNameDesc(DuplicateStore.documentGroups);
                    DocumentsFragment.duplicateGroups = DuplicateStore.documentGroups;
                }

                // Same partial-filter rule, using the document selection map and filter list.
                if (DocumentsFragment.selectionMap.size() != DuplicateStore.documentFilters.size() && DocumentsFragment.selectionMap.size() > 0) {
                    ArrayList<DuplicateGroup> dupGroups = new ArrayList<>();

                    for (Map.Entry<String, Boolean> entry : DocumentsFragment.selectionMap.entrySet()) {
                        String key = entry.getKey();
                        for (int i = 0; i < DocumentsFragment.duplicateGroups.size(); i++) {
                            DuplicateGroup group = DocumentsFragment.duplicateGroups.get(i);
                            String name = group.name;
                            if (name.equalsIgnoreCase(key))
                                dupGroups.add(group);
                        }

                    }
                    Log.e("RDFR", TextHelper.builder("Size of: ").append(dupGroups.size()).toString());
                    DocumentsFragment.duplicateGroups = dupGroups;
                }

                // Rebuild the groups and the current selection
                ArrayList<DuplicateGroup> rebuiltGroups = new ArrayList<>();
                DuplicateStore.selectedDocuments.clear();
                DuplicateStore.selectedDocumentsSize = 0L;
                if (DocumentsFragment.duplicateGroups != null) {
                    for (int i = 0; i < DocumentsFragment.duplicateGroups.size(); i++) {
                        DuplicateGroup group = DocumentsFragment.duplicateGroups.get(i);
                        group.selectAll = group.selectAll;
                        ArrayList<ExceptionEntry> groupItems = new ArrayList<>();
                        for (int j = 0; j < group.items.size(); j++) {
                            ExceptionEntry item = group.items.get(j);
                            // For documents the first item keeps its state but is never counted in
                            // the selection.
                            if (j == 0) {
                                item.checked = item.checked;
                                groupItems.add(item);
                            } else {
                                // Only checked document items after the first are added to the
                                // selection and its size total.
                                if (item.checked) {
                                    DuplicateStore.selectedDocuments.add(item);
                                    DuplicateStore.addDocumentSize(item.size);
                                    documentCallback.onSelectionChanged();
                                } else {
                                    documentCallback.onSelectionChanged();
                                }
                                item.checked = item.checked;
                                groupItems.add(item);
                            }
                        }
                        group.items = groupItems;
                        rebuiltGroups.add(group);
                    }
                }

                // The document adapter receives only documentCallback.
                DocumentAdapter adapter = new DocumentAdapter(context, activity, documentCallback, rebuiltGroups, itemListener, selectListener);
                DocumentsFragment.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                CleanResultDialog dialog = new CleanResultDialog(context, activity);
                String message = documentCount == 1 ? "Duplicate Document Cleaned: " + documentCount : "Duplicate Documents Cleaned: " + documentCount;
                // Only the document callback slot is filled.
                dialog.showMemoryRegainedDialog(message, TextHelper.sizeText(memoryRegained, TextHelper.builder("Space Regained: ")), null, null, null, documentCallback, null, documentCount);
            } else if (otherGroupsToDelete != null) {
                // Sort the groups
                String sortOption = Prefs.getSortBy(context);
                if (sortOption.equalsIgnoreCase("dateUp")) {
                    CleanResultDialog.sortOthersGroupsByDateAsc(DuplicateStore.otherGroups);
                    OthersFragment.duplicateGroups = DuplicateStore.otherGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")) {
                    CleanResultDialog.sortOthersGroupsByDateDesc(DuplicateStore.otherGroups);
                    OthersFragment.duplicateGroups = DuplicateStore.otherGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")) {
                    CleanResultDialog.sortOthersGroupsByNameAsc(DuplicateStore.otherGroups);
                    OthersFragment.duplicateGroups = DuplicateStore.otherGroups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")) {
                    CleanResultDialog.sortOthersGroupsByNameDesc(DuplicateStore.otherGroups);
                    OthersFragment.duplicateGroups = DuplicateStore.otherGroups;
                }

                // The others screen keeps its filter choices in selectionStates. The same
                // partial-filter rule applies.
                if (OthersFragment.selectionStates.size() != DuplicateStore.otherFilters.size() && OthersFragment.selectionStates.size() > 0) {
                    ArrayList<DuplicateGroup2> dupGroups = new ArrayList<>();

                    for (Map.Entry<String, Boolean> entry : OthersFragment.selectionStates.entrySet()) {
                        String key = entry.getKey();
                        for (int i = 0; i < OthersFragment.duplicateGroups.size(); i++) {
                            DuplicateGroup2 group = OthersFragment.duplicateGroups.get(i);
                            String name = group.name;
                            if (name.equalsIgnoreCase(key))
                                dupGroups.add(group);
                        }

                    }
                    OthersFragment.duplicateGroups = dupGroups;
                }

                // Rebuild the groups and the current selection
                ArrayList<DuplicateGroup2> rebuiltGroups = new ArrayList<>();
                DuplicateStore.selectedOthers.clear();
                DuplicateStore.selectedOthersSize = 0L;
                if (OthersFragment.duplicateGroups != null) {
                    for (int i = 0; i < OthersFragment.duplicateGroups.size(); i++) {
                        DuplicateGroup2 group = OthersFragment.duplicateGroups.get(i);
                        group.selectAll = group.selectAll;
                        ArrayList<FileRecord> groupItems = new ArrayList<>();
                        for (int j = 0; j < group.items.size(); j++) {
                            FileRecord item = group.items.get(j);
                            // For other files the first item keeps its state but is never counted
                            // in the selection.
                            if (j == 0) {
                                item.checked = item.checked;
                                groupItems.add(item);
                            } else {
                                // Only checked items after the first are added to the selection
                                // and its size total.
                                if (item.checked) {
                                    DuplicateStore.selectedOthers.add(item);
                                    DuplicateStore.addOtherSize(item.size);
                                    otherCallback.onSelectionChanged();
                                } else {
                                    otherCallback.onSelectionChanged();
                                }
                                item.checked = item.checked;
                                groupItems.add(item);
                            }
                        }
                        group.items = groupItems;
                        rebuiltGroups.add(group);
                    }
                }

                // The other-files adapter receives only otherCallback.
                OtherAdapter adapter = new OtherAdapter(context, activity, otherCallback, rebuiltGroups, itemListener, selectListener);
                OthersFragment.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                CleanResultDialog dialog = new CleanResultDialog(context, activity);
                // This label does not switch between singular and plural, unlike the other kinds.
                String message = "Duplicate Cleaned: " + otherCount;
                // Only the last callback slot is filled, for the other-files kind.
                dialog.showMemoryRegainedDialog(message, TextHelper.sizeText(memoryRegained, TextHelper.builder("Space Regained: ")), null, null, null, null, otherCallback, otherCount);
            }
        }
    }

    /**
     * Runs on the main thread before doInBackground.
     */
    @Override
    public void onPreExecute() {

        super.onPreExecute();
        // DuplicateStore is set up with the prefs store and activity before any deletion starts.
        DuplicateStore.setup(itemListener, activity);
        pd = new ProgressDialog(activity);
        pd.setMessage(message);
        // The dialog cannot be cancelled, so it stays up until onPostExecute. onPostExecute
        // refreshes only while the dialog is showing.
        pd.setCancelable(false);
        pd.show();
    }
}
