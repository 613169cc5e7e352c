/*
 * Connects PackEditPhotoFragment to its inflated layout: the constructor looks up each required
 * view by id, checks its type, stores it in the fragment's fields and wires the cancel and confirm
 * views to the fragment's onClick. unbind reverses this by nulling those fields and clearing the
 * click listeners, and it may run only once per binding.
 */
package gallery.albums.barely.androidgallery.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import gallery.albums.barely.androidgallery.R;

public class PackEditPhotoFragment_ViewBinding implements Unbinder {
    public PackEditPhotoFragment target;
    /**
     * Kept so unbind can detach the click listeners from these views.
     */
    public View findRequiredView;
    public View findRequiredView2;

    public PackEditPhotoFragment_ViewBinding(final PackEditPhotoFragment target, View source) {
        this.target = target;
        // controller is looked up only to require that it exists as a LinearLayout; it is not
        // stored. findRequiredView throws when an id is missing from the layout, and
        // findRequiredViewAsType throws when a view has the wrong type.
        LinearLayout controller = (LinearLayout) Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.controller, "field 'controller'"), R.id.controller, "field 'controller'", LinearLayout.class);
        target.header = (RelativeLayout) Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", RelativeLayout.class);
        target.ivLoading = (AVLoadingIndicatorView) Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ivLoadingEdit, "field 'ivLoading'"), R.id.ivLoadingEdit, "field 'ivLoading'", AVLoadingIndicatorView.class);
        target.ivPhotoView = (ImageView) Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.ivPhotoView, "field 'ivPhotoView'"), R.id.ivPhotoView, "field 'ivPhotoView'", ImageView.class);
        target.listEdit = (RecyclerView) Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.listEdit, "field 'listEdit'"), R.id.listEdit, "field 'listEdit'", RecyclerView.class);
        this.findRequiredView = Utils.findRequiredView(source, R.id.ivCancel, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeated clicks; both views route to the same
        // onClick, which tells them apart by view id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        this.findRequiredView2 = Utils.findRequiredView(source, R.id.ivCheck, "method 'onClick'");
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PackEditPhotoFragment target = this.target;
        // target is null only after an earlier unbind, so a repeated call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.header = null;
        target.ivLoading = null;
        target.ivPhotoView = null;
        target.listEdit = null;
        findRequiredView.setOnClickListener((View.OnClickListener) null);
        findRequiredView = null;
        findRequiredView2.setOnClickListener((View.OnClickListener) null);
        findRequiredView2 = null;
    }
}
