/*
 * Implements the five tab callback interfaces with every method empty, so a delete started from a
 * preview can run without any tab redrawing. It also carries the context, the activity, one group
 * list per kind, and the PrefsStore and FileHelper taken from AppState when it is built.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * What a single delete from a preview works with: the scan's groups and, standing in for the tab
 * that is not on screen, empty callbacks for every kind.
 */
public class DuplicateCleanCallback implements PhotoCallback, VideoCallback, AudioCallback, DocumentCallback, OtherCallback {
    public Context context;
    public Activity activity;
    /**
     * The constructor does not fill these lists; they stay null until a caller assigns them.
     */
    public List<PhotoGroup> photoGroupList;
    public List<VideoGroup> videoGroupList;
    public List<AudioGroup> audioGroupList;
    public List<DocumentGroup> documentGroupList;
    public List<OtherGroup> otherGroupList;
    /**
     * Both are fetched once, when the object is created.
     */
    public PrefsStore itemListener = AppState.getPrefsStore();
    public FileHelper selectListener = AppState.getFileHelper();

    public DuplicateCleanCallback(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Like every override below, this is a no-op; several interfaces declare like-named methods,
     * such as updateDuplicateCount with two parameter lists, and all are absorbed here.
     */
    @Override
    public void refreshDuplicateCount(String key, String value, int count, Object extra) {
    }

    @Override
    public void updateDuplicateCount(int count) {
    }

    @Override
    public void updatePhotosCleaned(int count) {
    }

    @Override
    public void updateMarkedCount() {
    }

    @Override
    public void onDuplicatesChanged(String key, String value, int count, Object extra) {
    }

    @Override
    public void showDuplicateCount(int count) {
    }

    @Override
    public void updateCleanedCount(int count) {
    }

    @Override
    public void updateMarkedLabel() {
    }

    @Override
    public void updateDuplicateCount(String key, String value, int count, Object extra) {
    }

    @Override
    public void showDuplicatesFound(int count) {
    }

    @Override
    public void refreshCounts(String key, String value, int count, Object extra) {
    }

    @Override
    public void showDupesFound(int count) {
    }

    @Override
    public void onItemChanged(int position) {
    }

    @Override
    public void onItemRemoved(int position) {
    }

    /**
     * Errors reported here are dropped, so a caller gets no message from this object.
     */
    @Override
    public void onError(String name, String path, int position, Object error) {
    }

    /**
     * Closing needs no action here; nothing is shown to hide.
     */
    @Override
    public void onClose() {
    }
}
