/*
 * Connects a PackVideoBucketAdapter.VideoViewHolder to the eight views of a video album row: five
 * thumbnail images, the count and name texts, and the txtNew label. ButterKnife.bind locates this
 * class by the holder's binary name plus "_ViewBinding" and calls its (target, View) constructor,
 * so those names and this signature must match. unbind clears the same eight fields that the
 * constructor assigns.
 */
package gallery.albums.barely.androidgallery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import gallery.albums.barely.androidgallery.R;

public class PackVideoBucketAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    public PackVideoBucketAdapter.VideoViewHolder target;

    public PackVideoBucketAdapter$VideoViewHolder_ViewBinding(PackVideoBucketAdapter.VideoViewHolder target, View source) {
        this.target = target;

        // All eight lookups must succeed. A missing id or a view of the wrong type throws
        // IllegalStateException with the quoted field text, and fields assigned before the failing
        // line remain set.
        target.packivFirst = Utils.castView(Utils.findRequiredView(source, R.id.packivFirst, "field 'packivFirst'"), R.id.packivFirst, "field 'packivFirst'", ImageView.class);
        target.packivSecond = Utils.castView(Utils.findRequiredView(source, R.id.packivSecond, "field 'packivSecond'"), R.id.packivSecond, "field 'packivSecond'", ImageView.class);
        target.packivThird = Utils.castView(Utils.findRequiredView(source, R.id.packivThird, "field 'packivThird'"), R.id.packivThird, "field 'packivThird'", ImageView.class);
        target.packivFourth = Utils.castView(Utils.findRequiredView(source, R.id.packivFourth, "field 'packivFourth'"), R.id.packivFourth, "field 'packivFourth'", ImageView.class);
        target.packivFifth = Utils.castView(Utils.findRequiredView(source, R.id.packivFifth, "field 'packivFifth'"), R.id.packivFifth, "field 'packivFifth'", ImageView.class);
        target.packtvBucketcount = Utils.castView(Utils.findRequiredView(source, R.id.packtvBucketcount, "field 'packtvBucketcount'"), R.id.packtvBucketcount, "field 'packtvBucketcount'", TextView.class);
        target.packtvBucketname = Utils.castView(Utils.findRequiredView(source, R.id.packtvBucketname, "field 'packtvBucketname'"), R.id.packtvBucketname, "field 'packtvBucketname'", TextView.class);
        target.txtNew = Utils.castView(Utils.findRequiredView(source, R.id.txtNew, "field 'txtNew'"), R.id.txtNew, "field 'txtNew'", TextView.class);
    }

    @Override
    public void unbind() {
        PackVideoBucketAdapter.VideoViewHolder target = this.target;
        // Calling unbind twice throws here, because the first call nulls target before it clears
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.packivFirst = null;
        target.packivSecond = null;
        target.packivThird = null;
        target.packivFourth = null;
        target.packivFifth = null;
        target.packtvBucketcount = null;
        target.packtvBucketname = null;
        target.txtNew = null;
    }
}
