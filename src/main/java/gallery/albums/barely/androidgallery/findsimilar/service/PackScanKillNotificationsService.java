package gallery.albums.barely.androidgallery.findsimilar.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.lanbetec.duplicates.Prefs;

/**
 * Bound by the scanning screen when the user leaves it. When the app's task is swept away, it
 * takes the scan notification down and stops the scan, so no stale "Scanning" notice stays.
 */
public class PackScanKillNotificationsService extends Service {

    /** Hands the bound client this service. */
    public class LocalBinder extends Binder {
        public final PackScanKillNotificationsService service = PackScanKillNotificationsService.this;
    }

    public final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        stopScan();
        stopSelf();
    }

    @Override
    public void onDestroy() {
        stopScan();
        super.onDestroy();
    }

    public void stopScan() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
        Prefs.setStopScanning(this, true);
    }
}
