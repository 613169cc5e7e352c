/*
 * Click handler for the name sort control. It shows the name-ascending arrow, stores "nameUp" as
 * the sort preference, and then asks the dialog to refresh the sort icons from the value it reads
 * back.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import gallery.albums.barely.androidgallery.R;

public class NameSortClickListener implements View.OnClickListener {
        public final CleanResultDialog sortController;
        public final ImageView nameArrow;
        public final ImageView dateArrow;
        public final ImageView sizeArrow;
        public final ImageView typeArrow;

        public NameSortClickListener(CleanResultDialog sortController, ImageView nameArrow, ImageView dateArrow, ImageView sizeArrow, ImageView typeArrow) {
            this.sortController = sortController;
            this.nameArrow = nameArrow;
            this.dateArrow = dateArrow;
            this.sizeArrow = sizeArrow;
            this.typeArrow = typeArrow;
        }

        @Override
        public void onClick(View view) {
            // The arrow is changed before the preference is written, so the icon updates even
            // before the refresh below runs.
            this.nameArrow.setImageResource(R.drawable.selected_name_desc_up);

            Context context = this.sortController.context;
            Prefs.setSortBy(context, "nameUp");
            // The preference is read back instead of reusing the literal, so the icons follow what
            // Prefs holds; the name arrow goes last in the argument order.
            this.sortController.updateSortIcons(Prefs.getSortBy(this.sortController.context), this.dateArrow, this.sizeArrow, this.typeArrow, this.nameArrow);
        }
    }
