/*
 * Receives broadcasts and does nothing with them, as onReceive has an empty body.
 */
package gallery.albums.barely.androidgallery.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
    }
}
