/*
 * Runs off the main thread to take the chosen duplicate files of one media kind out of their
 * groups. Then, on the main thread, it re-sorts, re-filters and redraws that kind's list and
 * reports how many files were added to exceptions. Photos are handled if their list is non-null,
 * otherwise videos, otherwise audios, and onPostExecute follows the same order so both halves act
 * on the same kind. onPreExecute must run first, because it creates the progress dialog that
 * onPostExecute checks. The work in between changes group lists that are shared with the screens.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gallery.albums.barely.androidgallery.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The item lists and group lists are stored as given, not copied, so the removals in
 * doInBackground change the caller's group objects directly.
 */
public class DuplicateResultTask extends AsyncTask<Void, Void, Void>
{
    public List<AudioGroup> audioGroups = new ArrayList<>();
    public int audioCount=0;
    public ArrayList<AudioItem> audios = new ArrayList<>();
    public AudioCallback audioCallback;

    public List<PhotoGroup> photoGroups = new ArrayList<>();
    public ArrayList<PhotoItem> photos = new ArrayList<>();
    public PhotoCallback photoCallback;
    public int photoCount = 0;

    public List<VideoGroup> videoGroups = new ArrayList<>();
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public VideoCallback videoCallback;
    public int videoCount = 0;

    public Context context;
    public Activity activity;
    public String message;
    /**
     * Created and shown in onPreExecute and dereferenced in onPostExecute, so the task has to go
     * through execute rather than calling those methods directly.
     */
    public ProgressDialog pd;

    public FileHelper selectListener;
    public PrefsStore settingsHelper;

    public DuplicateResultTask(Context context, Activity activity, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, String msg,ArrayList<PhotoItem> photos, ArrayList<VideoItem> videos, ArrayList<AudioItem> audios, List<PhotoGroup> photoGroups, List<VideoGroup> videoGroups, List<AudioGroup> audioGroups) {
        this.context = context;
        this.activity = activity;
        this.message = msg;
        this.photos=photos;
        this.videos=videos;
        this.audios=audios;
        this.photoGroups = photoGroups;
        this.videoGroups = videoGroups;
        this.audioGroups = audioGroups;
        // Each count is the size of its list at construction and stays 0 for a null list;
        // onPostExecute puts this count in the success message, so later size changes are not
        // reflected.
        if(this.audios!=null)
            this.audioCount=audios.size();

        if(this.videos!=null)
            this.videoCount=videos.size();

        if(this.photos!=null)
            this.photoCount=photos.size();

        // Preference and file helpers come from AppState and are handed on to whichever list
        // adapter onPostExecute builds.
        this.settingsHelper = AppState.getPrefsStore();
        this.selectListener=AppState.getFileHelper();

        this.photoCallback = photoCallback;
        this.videoCallback = videoCallback;
        this.audioCallback = audioCallback;
    }


    @Override
    public Void doInBackground(Void... params) {
        // The else-if chain means a run processes exactly one list: photos before videos, videos
        // before audios.
        if(photos!=null)
        {
            int photoCount=photos.size();

            List<PhotoGroup> Photogroups=photoGroups;

            for(int i=0; i<photoCount; i++)
            {
                PhotoItem Photoitem=photos.get(i);

                // groupTag is used as a 1-based group number, so tag 1 maps to index 0 of the
                // group list; a tag of 0, or one greater than the group count, makes get throw
                // IndexOutOfBoundsException.
                int groupId = Photoitem.groupTag;
                int pos = Photoitem.position;

                PhotoGroup group = (PhotoGroup)Photogroups.get(groupId-1);
                List<PhotoItem> photosList = group.items;

                // drop the entry with the same position from its group
                for(int k=0; k<photosList.size(); k++)
                {
                    // Entries are matched by the position field only, not by path or object
                    // identity.
                    Photoitem=photosList.get(k);

                    if(Photoitem.position==pos){
                        photosList.remove(Photoitem);
                    }
                }

                // The list was edited in place, so this reassignment keeps the same list. Clearing
                // the flag matters later: in the photo branch of onPostExecute, a group's flag is
                // copied onto its non-first items, so those items become unselected.
                group.items=photosList;
                group.selected = false;
            }
        }

        else if(videos!=null)
        {
            int videoCount=videos.size();

            List<VideoGroup> Videogroups=videoGroups;

            for(int i=0; i<videoCount; i++)
            {
                VideoItem Videoitem=videos.get(i);

                int groupId = Videoitem.groupTag;
                int pos = Videoitem.position;

                // Same 1-based groupTag lookup and position match as for photos, applied to the
                // video groups.
                VideoGroup group = (VideoGroup)Videogroups.get(groupId-1);
                List<VideoItem> videosList = group.items;

                // drop the entry with the same position from its group
                for(int k=0; k<videosList.size(); k++)
                {
                    Videoitem=videosList.get(k);

                    if(Videoitem.position==pos){
                        videosList.remove(Videoitem);
                    }
                }

                group.items=videosList;
                group.selected = false;
            }
        }

        else if(audios!=null){

            // This local does not shadow its field, unlike the photo and video branches; either
            // way, the field keeps the constructor's count for the message.
            int audioCountL=audios.size();

            List<AudioGroup> Audiogroups=audioGroups;

            for(int i=0; i<audioCountL; i++)
            {
                AudioItem Audioitem=audios.get(i);

                int groupId = Audioitem.groupTag;
                int pos = Audioitem.position;

                AudioGroup group = (AudioGroup)Audiogroups.get(groupId-1);
                List<AudioItem> audiosList = group.items;

                // drop the entry with the same position from its group
                for(int k=0; k<audiosList.size(); k++)
                {
                    Audioitem=audiosList.get(k);

                    if(Audioitem.position==pos){
                        audiosList.remove(Audioitem);
                    }
                }

                group.items=audiosList;
                group.selected = false;
            }


        }

        // Nothing is returned; the result exists only in the mutated group objects.
        return null;
    }

    /**
     * Picks the noun by type (0 photo, 1 video, 2 audio) and uses the plural only when count is
     * above 1, so 0 and 1 both read singular. For example, (3, 1) gives "Successfully added 3
     * videos to exceptions" and (0, 0) gives "Successfully added 0 photo to exceptions". Any other
     * type returns null.
     */
    public static String buildExceptionsMessage(int count, int type) {
        String message = null;
        if (type == 0) {
            if (count > 1) {
                message = "Successfully added " + count + " photos to exceptions";
            } else if (count <= 1) {
                message = "Successfully added " + count + " photo to exceptions";
            }
        } else if (type == 1) {
            if (count > 1) {
                message = "Successfully added " + count + " videos to exceptions";
            } else if (count <= 1) {
                message = "Successfully added " + count + " video to exceptions";
            }
        } else if (type == 2) {
            if (count > 1) {
                message = "Successfully added " + count + " audios to exceptions";
            } else if (count <= 1) {
                message = "Successfully added " + count + " audio to exceptions";
            }
        }
        return message;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        // All post-processing happens only while the dialog from onPreExecute is still showing; if
        // it was dismissed elsewhere, neither the list nor the success dialog is updated.
        if(pd.isShowing())
        {
            pd.dismiss();

            if(photos!=null){
                // Sets the photo first-time flag to false in private preferences; commit writes
                // synchronously on the main thread, unlike apply.
                context.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE).edit().putBoolean("firstTimeLockPhotos_lotus", false).commit();

                // The sort preference, matched case-insensitively, decides how
                // AppState.photoGroups is sorted in place before being published to the photo
                // screen. dateUp sorts by date ascending, dateDown by date descending, nameUp
                // calls the name-descending sort and nameDown the name-ascending one. Any other
                // value leaves the screen's existing list unreplaced.
                String sortBy = Prefs.getSortBy(context);
                if (sortBy.equalsIgnoreCase("dateUp")) {
                    List<PhotoGroup> groups = AppState.photoGroups;
                    CleanResultDialog.sortPhotoGroupsByDateAsc(groups);
                    DuplicateImagesFragment.duplicateGroups = groups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")) {
                    List<PhotoGroup> groups = AppState.photoGroups;
                    CleanResultDialog.sortPhotoGroupsByDateDesc(groups);
                    DuplicateImagesFragment.duplicateGroups = groups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")) {
                    List<PhotoGroup> groups = AppState.photoGroups;
                    CleanResultDialog.sortPhotoGroupsByNameDesc(groups);
                    DuplicateImagesFragment.duplicateGroups = groups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")) {
                    List<PhotoGroup> groups = AppState.photoGroups;
                    CleanResultDialog.sortPhotoGroupsByNameAsc(groups);
                    DuplicateImagesFragment.duplicateGroups = groups;
                }

                // keep only the groups whose category is among the active filters
                if (DuplicateImagesFragment.selectionMap.size() != AppState.photoExtensions.size() && DuplicateImagesFragment.selectionMap.size() > 0) {
                    ArrayList<PhotoGroup> filtered = new ArrayList<>();
                    for (Map.Entry<String, Boolean> entry : DuplicateImagesFragment.selectionMap.entrySet()) {
                        String key = entry.getKey();
                        for (int i = 0; i < DuplicateImagesFragment.duplicateGroups.size(); i++) {
                            PhotoGroup group = DuplicateImagesFragment.duplicateGroups.get(i);
                            if (group.extension.equalsIgnoreCase(key)) {
                                filtered.add(group);
                            }
                        }
                    }
                    DuplicateImagesFragment.duplicateGroups = filtered;
                }

                ArrayList<PhotoGroup> groupList = new ArrayList<>();
                // The global selection and its byte total are rebuilt from scratch, so afterwards
                // they hold only the items re-added below.
                AppState.selectedPhotos.clear();
                AppState.selectedPhotosSize = 0L;
                if (DuplicateImagesFragment.duplicateGroups != null) {
                    for (int i = 0; i < DuplicateImagesFragment.duplicateGroups.size(); i++) {
                        PhotoGroup group = DuplicateImagesFragment.duplicateGroups.get(i);
                        group.selected = group.selected;
                        ArrayList<PhotoItem> items = new ArrayList<>();
                        for (int k = 0; k < group.items.size(); k++) {
                            PhotoItem item = group.items.get(k);
                            // The first item of each group is always set unselected and never
                            // added to the selection. Every later item takes the group's flag, and
                            // if that flag is set, the item joins AppState.selectedPhotos and its
                            // size is added to the total; for example, a selected group of 3 adds
                            // 2 items.
                            if (k == 0) {
                                item.selected = false;
                                items.add(item);
                            } else {
                                if (group.selected) {
                                    AppState.selectedPhotos.add(item);
                                    AppState.addSelectedPhotoSize(item.size);
                                    // The marked count is refreshed once per non-first item,
                                    // whether or not that item was selected.
                                    photoCallback.updateMarkedCount();
                                } else {
                                    photoCallback.updateMarkedCount();
                                }
                                item.selected = group.selected;
                                items.add(item);
                            }
                        }
                        group.items = items;
                        groupList.add(group);
                    }
                }

                // A new adapter over the rebuilt list replaces the one on the photo screen's
                // static RecyclerView, so that view must already exist.
                RecyclerView.Adapter unlockAdap = new PhotoAdapter(context, activity, photoCallback, videoCallback,
                        audioCallback, groupList, settingsHelper, selectListener);
                DuplicateImagesFragment.recyclerView.setAdapter(unlockAdap);
                unlockAdap.notifyDataSetChanged();

                // The message counts every photo passed in at construction; only the photo
                // callback slot is filled.
                new CleanResultDialog(context,activity).showLockSuccessDialog(buildExceptionsMessage(photoCount, 0), this.photoCallback, null, null);
            }

            else if(videos!=null){
                // Same first-time flag handling as photos, under the video key.
                context.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE).edit().putBoolean("firstTimeLockVideos_lotus", false).commit();

                // Same sort mapping as for photos, applied to AppState.videoGroups and published
                // to VideoDuplicatesFragment.groups.
                String sortBy = Prefs.getSortBy(context);
                if (sortBy.equalsIgnoreCase("dateUp")) {
                    List<VideoGroup> groups = AppState.videoGroups;
                    CleanResultDialog.sortVideoGroupsByDateAsc(groups);
                    VideoDuplicatesFragment.groups = groups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")) {
                    List<VideoGroup> groups = AppState.videoGroups;
                    CleanResultDialog.sortVideoGroupsByDateDesc(groups);
                    VideoDuplicatesFragment.groups = groups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")) {
                    List<VideoGroup> groups = AppState.videoGroups;
                    CleanResultDialog.sortVideoGroupsByNameDesc(groups);
                    VideoDuplicatesFragment.groups = groups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")) {
                    List<VideoGroup> groups = AppState.videoGroups;
                    CleanResultDialog.sortVideoGroupsByNameAsc(groups);
                    VideoDuplicatesFragment.groups = groups;
                }

                // keep only the groups whose category is among the active filters
                if (VideoDuplicatesFragment.selectionMap.size() != AppState.videoExtensions.size() && VideoDuplicatesFragment.selectionMap.size() > 0) {
                    ArrayList<VideoGroup> filtered = new ArrayList<>();
                    for (Map.Entry<String, Boolean> entry : VideoDuplicatesFragment.selectionMap.entrySet()) {
                        String key = entry.getKey();
                        for (int i = 0; i < VideoDuplicatesFragment.groups.size(); i++) {
                            VideoGroup group = VideoDuplicatesFragment.groups.get(i);
                            if (group.extension.equalsIgnoreCase(key)) {
                                filtered.add(group);
                            }
                        }
                    }
                    VideoDuplicatesFragment.groups = filtered;
                }

                ArrayList<VideoGroup> groupList = new ArrayList<>();
                AppState.selectedVideos.clear();
                AppState.selectedVideosSize = 0L;
                if (VideoDuplicatesFragment.groups != null) {
                    for (int i = 0; i < VideoDuplicatesFragment.groups.size(); i++) {
                        VideoGroup group = VideoDuplicatesFragment.groups.get(i);
                        group.selected = group.selected;
                        ArrayList<VideoItem> items = new ArrayList<>();
                        for (int k = 0; k < group.items.size(); k++) {
                            VideoItem item = group.items.get(k);
                            // Unlike photos, video selection follows each item's own flag rather
                            // than the group's. The first item keeps whatever flag it had, but it
                            // is never added to AppState.selectedVideos.
                            if (k == 0) {
                                item.selected = item.selected;
                                items.add(item);
                            } else {
                                if (item.selected) {
                                    AppState.selectedVideos.add(item);
                                    AppState.addSelectedVideoSize(item.size);
                                    // The label is refreshed once per non-first item, whether or
                                    // not that item was selected.
                                    videoCallback.updateMarkedLabel();
                                } else {
                                    videoCallback.updateMarkedLabel();
                                }
                                item.selected = item.selected;
                                items.add(item);
                            }
                        }
                        group.items = items;
                        groupList.add(group);
                    }
                }

                // Here the video callback is passed first, then the photo and audio callbacks, and
                // the video screen's static RecyclerView receives the new adapter.
                RecyclerView.Adapter unlockAdap = new VideoAdapter(context, activity, videoCallback, photoCallback,audioCallback,
                        groupList, settingsHelper, selectListener);
                VideoDuplicatesFragment.recyclerView.setAdapter(unlockAdap);
                unlockAdap.notifyDataSetChanged();

                // The message uses the video count with type 1; only the video callback slot is
                // filled.
                new CleanResultDialog(context,activity).showLockSuccessDialog(buildExceptionsMessage(videoCount, 1), null, this.videoCallback, null);
            }

            else if(audios!=null){
                // Same first-time flag handling, under the audio key.
                context.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE).edit().putBoolean("firstTimeLockAudios_lotus", false).commit();

                // Same sort mapping, applied to AppState.audioGroups and published to
                // AudioScreen.duplicateGroups.
                String sortBy = Prefs.getSortBy(context);
                if (sortBy.equalsIgnoreCase("dateUp")) {
                    List<AudioGroup> groups = AppState.audioGroups;
                    CleanResultDialog.sortAudioGroupsByDateAsc(groups);
                    AudioScreen.duplicateGroups = groups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")) {
                    List<AudioGroup> groups = AppState.audioGroups;
                    CleanResultDialog.sortAudioGroupsByDateDesc(groups);
                    AudioScreen.duplicateGroups = groups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")) {
                    List<AudioGroup> groups = AppState.audioGroups;
                    CleanResultDialog.sortAudioGroupsByNameDesc(groups);
                    AudioScreen.duplicateGroups = groups;
                } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")) {
                    List<AudioGroup> groups = AppState.audioGroups;
                    CleanResultDialog.sortAudioGroupsByNameAsc(groups);
                    AudioScreen.duplicateGroups = groups;
                }

                // keep only the groups whose category is among the active filters
                if (AudioScreen.checkedState.size() != AppState.audioExtensions.size() && AudioScreen.checkedState.size() > 0) {
                    ArrayList<AudioGroup> filtered = new ArrayList<>();
                    for (Map.Entry<String, Boolean> entry : AudioScreen.checkedState.entrySet()) {
                        String key = entry.getKey();
                        for (int i = 0; i < AudioScreen.duplicateGroups.size(); i++) {
                            AudioGroup group = AudioScreen.duplicateGroups.get(i);
                            if (group.extension.equalsIgnoreCase(key)) {
                                filtered.add(group);
                            }
                        }
                    }
                    AudioScreen.duplicateGroups = filtered;
                }

                ArrayList<AudioGroup> groupList = new ArrayList<>();
                AppState.selectedAudios.clear();
                AppState.selectedAudiosSize = 0L;
                if (AudioScreen.duplicateGroups != null) {
                    for (int i = 0; i < AudioScreen.duplicateGroups.size(); i++) {
                        AudioGroup group = AudioScreen.duplicateGroups.get(i);
                        group.selected = group.selected;
                        ArrayList<AudioItem> items = new ArrayList<>();
                        for (int k = 0; k < group.items.size(); k++) {
                            AudioItem item = group.items.get(k);
                            // As with videos, each item's own flag decides selection, and the
                            // first item of a group is never counted.
                            if (k == 0) {
                                item.selected = item.selected;
                                items.add(item);
                            } else {
                                if (item.selected) {
                                    AppState.selectedAudios.add(item);
                                    AppState.addSelectedAudioSize(item.size);
                                    audioCallback.updateMarkedCount();
                                } else {
                                    audioCallback.updateMarkedCount();
                                }
                                item.selected = item.selected;
                                items.add(item);
                            }
                        }
                        group.items = items;
                        groupList.add(group);
                    }
                }

                // The audio callback is passed first, and the audio screen's static RecyclerView
                // gets the new adapter.
                RecyclerView.Adapter unlockAdap = new AudioGroupAdapter(context, activity, audioCallback, photoCallback, videoCallback,
                        groupList, settingsHelper, selectListener);
                AudioScreen.recyclerView.setAdapter(unlockAdap);
                unlockAdap.notifyDataSetChanged();

                // The message uses the audio count with type 2; only the audio callback slot is
                // filled.
                new CleanResultDialog(context,activity).showLockSuccessDialog(buildExceptionsMessage(audioCount, 2), null, null, this.audioCallback);
            }
        }
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // AppState.init receives the preferences helper and the activity before the dialog
        // appears.
        AppState.init(this.settingsHelper, activity);
        TextView marked = (TextView)activity.findViewById(R.id.marked);
        TextView filesFound = (TextView)activity.findViewById(R.id.dupes_found);

        // The dialog is bound to the activity, shows the constructor's message and is not
        // cancelable, so the user cannot close it while the work runs.
        pd = new ProgressDialog(activity);
        pd.setMessage(this.message);
        pd.setCancelable(false);
        pd.show();
    }
}
