package com.lanbetec.duplicates;

import androidx.viewpager.widget.ViewPager;

import gallery.albums.barely.androidgallery.activity.PackShowPrivateImageActivity;

import java.io.File;

/**
 * Follows the private viewer's pages: the page shown becomes the item that rename, details, set-as
 * and share act on (currentPosition, currentFile), and its name goes into the title.
 */
public class PrivatePageChangeListener implements ViewPager.OnPageChangeListener {
    public final PackShowPrivateImageActivity activity;

    public PrivatePageChangeListener(PackShowPrivateImageActivity.LoadMediaTask loadMediaTask) {
        this.activity = loadMediaTask.activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.currentPosition = position;
        this.activity.currentFile = new File(MediaCache.items.get(position).getMediaNewPath());
        this.activity.titleView.setText(new File(MediaCache.items.get(position).getMediaPath()).getName());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
