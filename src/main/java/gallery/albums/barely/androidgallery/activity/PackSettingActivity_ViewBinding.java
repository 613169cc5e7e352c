/*
 * Connects PackSettingActivity's fields and click handler to its views. The constructor looks up
 * the toolbar and the theme row, throwing if either is missing or of the wrong type, and sends
 * theme-row clicks to the activity's onClick through a debouncing listener. unbind clears these
 * references once; a second call throws.
 */
package gallery.albums.barely.androidgallery.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.widget.PackCustomToolbar;

public class PackSettingActivity_ViewBinding implements Unbinder
{
    public PackSettingActivity target;
    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    public View viewChangeTheme;

    public PackSettingActivity_ViewBinding(PackSettingActivity target, View view)
    {
        this.target = target;
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // a PackCustomToolbar.
        target.packtoolbar = (PackCustomToolbar) Utils.castView(Utils.findRequiredView(view, R.id.packtoolbar, "field 'packtoolbar'"), R.id.packtoolbar, "field 'packtoolbar'", PackCustomToolbar.class);
        View view2 = Utils.findRequiredView(view, R.id.packtvChangetheme, "field 'packtvChangetheme' and method 'onClick'");
        // The cast checks that the row is a LinearLayout; the result is not stored anywhere.
        LinearLayout changeThemeLayout = (LinearLayout) Utils.castView(view2, R.id.packtvChangetheme, "field 'packtvChangetheme'", LinearLayout.class);
        this.viewChangeTheme = view2;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a double tap opens one dialog.
        view2.setOnClickListener(new DebouncingOnClickListener()
                                 {
                                     @Override
                                     public void doClick(View view)
                                     {
                                         target.onClick(view);
                                     }
                                 }
        );
    }

    @Override
    public void unbind()
    {
        PackSettingActivity target = this.target;
        if (target == null)
        {
            // Thrown on a second unbind, since target is set to null the first time.
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            this.target = null;
            target.packtoolbar = null;

            // Detaching the listener drops the anonymous class's reference to the activity.
            this.viewChangeTheme.setOnClickListener(null);
            this.viewChangeTheme = null;
        }
    }
}
