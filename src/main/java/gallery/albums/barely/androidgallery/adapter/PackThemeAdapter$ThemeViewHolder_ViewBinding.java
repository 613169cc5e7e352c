/*
 * Connects a PackThemeAdapter.ThemeViewHolder to its color and selection images and clears them on
 * unbind. ButterKnife.bind finds this class by the holder's binary name plus "_ViewBinding" and
 * calls its (target, View) constructor.
 */
package gallery.albums.barely.androidgallery.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import gallery.albums.barely.androidgallery.R;

public class PackThemeAdapter$ThemeViewHolder_ViewBinding implements Unbinder {
    public PackThemeAdapter.ThemeViewHolder target;

    public PackThemeAdapter$ThemeViewHolder_ViewBinding(PackThemeAdapter.ThemeViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view that is not an ImageView, throws IllegalStateException.
        target.packivColor = Utils.castView(Utils.findRequiredView(source, R.id.packivColor, "field 'packivColor'"), R.id.packivColor, "field 'packivColor'", ImageView.class);
        target.packivSelection = Utils.castView(Utils.findRequiredView(source, R.id.packivSelection, "field 'packivSelection'"), R.id.packivSelection, "field 'packivSelection'", ImageView.class);
    }

    @Override
    public void unbind() {
        PackThemeAdapter.ThemeViewHolder target = this.target;
        // A repeated unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.packivColor = null;
        target.packivSelection = null;
    }
}
