package com.lanbetec.duplicates;

import android.content.DialogInterface;

import gallery.albums.barely.androidgallery.activity.PackSettingActivity;
import gallery.albums.barely.androidgallery.app.PackApplication;
import gallery.albums.barely.androidgallery.model.PackThemeModel;

/**
 * "Select" in the theme dialog: stores the checked theme's name under "theme_namelotus" in the
 * default preferences, which PackApplication.getThemeName reads; the screens take it when they
 * are next created. With no theme checked the current one stays.
 */
public class ThemeSelectClickListener implements DialogInterface.OnClickListener {
    public final PackSettingActivity activity;

    public ThemeSelectClickListener(PackSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (PackThemeModel theme : this.activity.themeAdapter.themes) {
            if (theme.isSelected()) {
                PackApplication.preferences.edit().putString("theme_namelotus", theme.getThemeName()).commit();
                break;
            }
        }
        dialog.dismiss();
    }
}
