/*
 * Connects a PackEditAdapter.ViewHolder to the views of its row and releases them again on unbind.
 * ButterKnife.bind finds this class by the holder's binary name plus "_ViewBinding" and calls its
 * (target, View) constructor, so both class names and this signature must stay in step.
 */
package gallery.albums.barely.androidgallery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gallery.albums.barely.androidgallery.R;

public class PackEditAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PackEditAdapter.ViewHolder target;

    public PackEditAdapter$ViewHolder_ViewBinding(PackEditAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when source lacks the id or
        // holds a view of another type.
        target.item = Utils.castView(Utils.findRequiredView(source, R.id.item, "field 'item'"), R.id.item, "field 'item'", RelativeLayout.class);
        target.iv = Utils.castView(Utils.findRequiredView(source, R.id.iv, "field 'iv'"), R.id.iv, "field 'iv'", ImageView.class);
        target.tv = Utils.castView(Utils.findRequiredView(source, R.id.tv, "field 'tv'"), R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
        PackEditAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item = null;
        target.iv = null;
        target.tv = null;
    }
}
