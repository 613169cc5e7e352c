/*
 * When tapped, saves "nameDown" as the sort order in Prefs, then has the dialog redraw all four
 * arrows from the value it reads back.
 */
package com.lanbetec.duplicates;

import android.view.View;
import android.widget.ImageView;

import gallery.albums.barely.androidgallery.R;

/** The sort dialog's "nameDown" arrow: chooses by name, A to Z and highlights it. */
public class NameDownSortListener implements View.OnClickListener {
    public final CleanResultDialog controller;
    public final ImageView self, dateDown, dateUp, nameUp;

    public NameDownSortListener(CleanResultDialog controller, ImageView self, ImageView dateDown, ImageView dateUp, ImageView nameUp) {
        this.controller = controller;
        this.self = self;
        this.dateDown = dateDown;
        this.dateUp = dateUp;
        this.nameUp = nameUp;
    }

    @Override
    public void onClick(View view) {
        // Highlights this arrow at once. updateSortIcons then sets every icon again from the
        // stored value, which can change this one too.
        self.setImageResource(R.drawable.selected_name_asc_down);
        Prefs.setSortBy(controller.context, "nameDown");
        // The sort order is read back from Prefs rather than passed as a literal, so the icons
        // show what was actually stored.
        controller.updateSortIcons(Prefs.getSortBy(controller.context), dateDown, dateUp, self, nameUp);
    }
}
