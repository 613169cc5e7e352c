/*
 * Runs in one of two passes, picked by flags in the duplicateFileRemoverPref_lotus preferences
 * that read as true when absent. With the rescan flag set, doInBackground clears it, sorts
 * AppState.audioGroups in place and points both AudioScreen group lists at it. Otherwise it
 * filters the unfiltered list by the extension map into duplicateGroups, then rebuilds the rows if
 * the apply-filter flag is set, or else recounts the marked files. Each path leaves
 * fragment.loadedGroups, which onPostExecute shows on the main thread through a new
 * AudioGroupAdapter, or shows the empty layout.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import gallery.albums.barely.androidgallery.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fills the audio tab from the last scan. After a new scan it sorts the groups and marks every file
 * but the first of each group; later it applies the tab's extension filter and keeps the marks.
 */
public class LoadAudiosTask extends AsyncTask<String, Void, Void> {
    /**
     * The tab whose static group lists, views and context both methods read and write.
     */
    public final AudioScreen fragment;

    public LoadAudiosTask(AudioScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void doInBackground(String... args) {
        // The flag is set to false as soon as it is seen, so this branch runs once until other
        // code sets it true again.
        if (fragment.appContext.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE).getBoolean("AUDIO_RESCAN_ENTER_PAGE_FIRST_TIME", true)) {
            Prefs.setAudioRescanEnterPageFirstTime(fragment.appContext, false);
            String sortBy = Prefs.getSortBy(fragment.appContext);
            // A sortBy matching none of the four values (compared without case) leaves the groups
            // in scan order.
            if (sortBy.equalsIgnoreCase("dateUp")) {
                CleanResultDialog.sortAudioGroupsByDateAsc(AppState.audioGroups);
            } else if (sortBy.equalsIgnoreCase("dateDown")) {
                CleanResultDialog.sortAudioGroupsByDateDesc(AppState.audioGroups);
            } else if (sortBy.equalsIgnoreCase("nameUp")) {
                CleanResultDialog.sortAudioGroupsByNameDesc(AppState.audioGroups);
            } else if (sortBy.equalsIgnoreCase("nameDown")) {
                CleanResultDialog.sortAudioGroupsByNameAsc(AppState.audioGroups);
            }
            // Both statics now hold one and the same list object; the filter pass later replaces
            // only duplicateGroups and reads unfilteredGroups as its source.
            AudioScreen.duplicateGroups = AppState.audioGroups;
            AudioScreen.unfilteredGroups = AppState.audioGroups;
            fragment.loadedGroups = fragment.buildGroups(true);
            return null;
        }
        // If no rescan pass has set it yet, the scan result becomes the source for filtering.
        if (AudioScreen.unfilteredGroups == null) {
            AudioScreen.unfilteredGroups = AppState.audioGroups;
        }
        Map<String, Boolean> filter = AudioScreen.checkedState;
        // An empty map, or one with as many entries as known extensions, means no filtering: with
        // 3 extensions found and 3 in the map, every group shows. Only the map's keys are counted,
        // not their values.
        if (filter.isEmpty() || filter.size() == AppState.audioExtensions.size()) {
            AudioScreen.duplicateGroups = AudioScreen.unfilteredGroups;
        } else {
            List<AudioGroup> filtered = new ArrayList<>();
            for (AudioGroup group : AudioScreen.unfilteredGroups) {
                // A group stays when its extension equals any key, ignoring case; break keeps a
                // group from being added once per matching key.
                for (String extension : filter.keySet()) {
                    if (group.extension.equalsIgnoreCase(extension)) {
                        filtered.add(group);
                        break;
                    }
                }
            }
            AudioScreen.duplicateGroups = filtered;
        }
        if (fragment.appContext.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE).getBoolean("ENTER_AUDIO_PAGE_AFTER_APPLY_FILTER", true)) {
            Prefs.setEnterAudioPageAfterApplyFilter(fragment.appContext, false);
            fragment.loadedGroups = fragment.buildGroups(true);
            return null;
        }
        // Keeps each file's mark and rebuilds the marked list and its bytes from them.
        AppState.selectedAudios.clear();
        AppState.selectedAudiosSize = 0;
        for (AudioGroup group : AudioScreen.duplicateGroups) {
            // Starts at 1, so the first file of a group is never counted. E.g. a group of three
            // whose second (4000 bytes) and third (6000 bytes) files are marked adds two items and
            // 10000 bytes.
            for (int i = 1; i < group.items.size(); i++) {
                AudioItem item = group.items.get(i);
                if (item.selected) {
                    AppState.selectedAudios.add(item);
                    AppState.selectedAudiosSize += item.size;
                }
            }
        }
        fragment.updateMarkedCount();
        // A new list holding the same groups, handed to the adapter in onPostExecute.
        fragment.loadedGroups = new ArrayList<>(AudioScreen.duplicateGroups);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Runs in both outcomes, before the view is chosen, with null and 0 arguments.
        fragment.updateDuplicateCount(null, null, 0, null);
        // A null list is treated like an empty one: the list hides and the empty layout shows with
        // the no-audio message.
        if (fragment.loadedGroups != null && !fragment.loadedGroups.isEmpty()) {
            AudioScreen.recyclerView.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.exceptionFrame.setVisibility(View.VISIBLE);
            // A new adapter on every run, given this tab and new DuplicateImagesFragment and
            // VideoDuplicatesFragment instances.
            fragment.adapter = new AudioGroupAdapter(fragment.appContext, fragment.activity, fragment, new DuplicateImagesFragment(), new VideoDuplicatesFragment(), fragment.loadedGroups, fragment.imageCache, fragment.settingsStore);
            AudioScreen.recyclerView.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
            return;
        }
        AudioScreen.recyclerView.setVisibility(View.GONE);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
        fragment.exceptionFrame.setVisibility(View.GONE);
        fragment.emptyMessageView.setText(R.string.No_audio_duplicates_found);
    }
}
