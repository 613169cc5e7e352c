/*
 * Click listener that finishes the given PackPrivateActivity, closing the private media screen
 * whenever the view it is set on is clicked.
 */
package gallery.albums.barely.androidgallery.activity;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    private final PackPrivateActivity activity;

    public CloseClickListener(PackPrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
