/*
 * Handles a tap on the date sort option: it marks the date icon as selected, stores "dateDown" as
 * the sort preference, then has the dialog refresh all four sort icons.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import gallery.albums.barely.androidgallery.R;

public class DateSortClickListener implements View.OnClickListener {

    public final CleanResultDialog presenter;
    public final ImageView sizeIcon, typeIcon, nameIcon, dateIcon;

    public DateSortClickListener(CleanResultDialog presenter, ImageView dateIcon, ImageView nameIcon, ImageView sizeIcon, ImageView typeIcon) {
        this.presenter = presenter;
        this.dateIcon = dateIcon;
        this.nameIcon = nameIcon;
        this.sizeIcon = sizeIcon;
        this.typeIcon = typeIcon;
    }

    @Override
    public void onClick(View view) {
        dateIcon.setImageResource(R.drawable.selected_date_asc_down);
        Context context = presenter.context;
        Prefs.setSortBy(context, "dateDown");
        // updateSortIcons gets the value read back from Prefs rather than the literal, so the
        // icons follow whatever was actually stored, after the date icon was set above.
        presenter.updateSortIcons(Prefs.getSortBy(presenter.context), dateIcon, nameIcon, sizeIcon, typeIcon);
    }
}
