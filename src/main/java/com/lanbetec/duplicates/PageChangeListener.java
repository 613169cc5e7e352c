package com.lanbetec.duplicates;

import androidx.viewpager.widget.ViewPager;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanDisplayDuplicateMediaActivity;

/** Follows the results screen's tabs: a newly shown tab gets its result dialog and its menu. */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final PackScanDisplayDuplicateMediaActivity activity;

    public PageChangeListener(PackScanDisplayDuplicateMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.showDuplicateInformation(position);
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
