/*
 * Stores "dateUp" as the sort order, then has CleanResultDialog redraw all four arrows from the
 * value Prefs reads back.
 */
package com.lanbetec.duplicates;

import android.view.View;
import android.widget.ImageView;

import gallery.albums.barely.androidgallery.R;

/** The sort dialog's "dateUp" arrow: chooses oldest first and highlights it. */
public class DateUpSortListener implements View.OnClickListener {
    public final CleanResultDialog controller;
    public final ImageView self, dateDown, nameDown, nameUp;

    public DateUpSortListener(CleanResultDialog controller, ImageView self, ImageView dateDown, ImageView nameDown, ImageView nameUp) {
        this.controller = controller;
        this.self = self;
        this.dateDown = dateDown;
        this.nameDown = nameDown;
        this.nameUp = nameUp;
    }

    @Override
    public void onClick(View view) {
        // This arrow shows as selected at once, before updateSortIcons runs.
        self.setImageResource(R.drawable.selected_date_desc_up);
        Prefs.setSortBy(controller.context, "dateUp");
        // Passes the stored value read back rather than the literal, with self in the second slot
        // after dateDown.
        controller.updateSortIcons(Prefs.getSortBy(controller.context), dateDown, self, nameDown, nameUp);
    }
}
