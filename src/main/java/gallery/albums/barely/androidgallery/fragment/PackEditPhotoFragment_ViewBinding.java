package gallery.albums.barely.androidgallery.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanbetec.duplicates.ViewFinder;
import com.lanbetec.duplicates.FlagHolder;
import com.wang.avi.AVLoadingIndicatorView;

import gallery.albums.barely.androidgallery.R;

/**
 * Binds the fragment_editor views into the target's fields and routes both buttons to
 * target.onClick.
 */
public class PackEditPhotoFragment_ViewBinding implements Unbinder {
    public PackEditPhotoFragment target;
    public View findRequiredView;
    public View findRequiredView2;

    public PackEditPhotoFragment_ViewBinding(final PackEditPhotoFragment target, View source) {
        this.target = target;
        // controller is looked up like the other views but is not stored anywhere.
        LinearLayout controller = (LinearLayout) ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.controller, "field 'controller'"), R.id.controller, "field 'controller'", LinearLayout.class);
        target.header = (RelativeLayout) ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'", RelativeLayout.class);
        target.ivLoading = (AVLoadingIndicatorView) ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.ivLoadingEdit, "field 'ivLoading'"), R.id.ivLoadingEdit, "field 'ivLoading'", AVLoadingIndicatorView.class);
        target.ivPhotoView = (ImageView) ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.ivPhotoView, "field 'ivPhotoView'"), R.id.ivPhotoView, "field 'ivPhotoView'", ImageView.class);
        target.listEdit = (RecyclerView) ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.listEdit, "field 'listEdit'"), R.id.listEdit, "field 'listEdit'", RecyclerView.class);
        // The button views are kept in fields so unbind can detach their listeners.
        this.findRequiredView = ViewFinder.findRequiredView(source, R.id.ivCancel, "method 'onClick'");
        // This listener captures target. Clearing it in unbind releases the fragment from the
        // view.
        findRequiredView.setOnClickListener(new FlagHolder() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        this.findRequiredView2 = ViewFinder.findRequiredView(source, R.id.ivCheck, "method 'onClick'");
        findRequiredView2.setOnClickListener(new FlagHolder() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PackEditPhotoFragment target = this.target;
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
