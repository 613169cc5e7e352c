/*
 * Hosts a cloud file browser for one storage provider, chosen by the cloudType extra. onCreate
 * registers this activity in the shared CloudServices singleton and builds six provider clients.
 * It then restores each client's saved session string and puts a CloudFilesFragment, tagged
 * "files", into the container with the service number. onStop writes every client's session string
 * back, so sign-ins carry over between visits. onNewIntent sends search intents to the fragment on
 * a background thread and hands any other intent to the waiting sign-in flow through AuthWaiter.
 */
package gallery.albums.barely.androidgallery.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanbetec.duplicates.AuthWaiter;
import com.lanbetec.duplicates.BoxService;
import com.lanbetec.duplicates.CloudException;
import com.lanbetec.duplicates.CloudFilesFragment;
import com.lanbetec.duplicates.CloudRailConfig;
import com.lanbetec.duplicates.CloudServices;
import com.lanbetec.duplicates.DropboxService;
import com.lanbetec.duplicates.EgnyteService;
import com.lanbetec.duplicates.GoogleDriveService;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.OneDriveBusinessService;
import com.lanbetec.duplicates.OneDriveService;
import com.lanbetec.duplicates.SearchRunnable;

import gallery.albums.barely.androidgallery.R;

import java.util.concurrent.atomic.AtomicReference;

public class PackCloudDataActivity extends HostActivity {
    /**
     * Stores the chosen service number under the key "service".
     */
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    /**
     * Taken from the intent, with 3 when the extra is missing.
     */
    public int cloudType;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default handling runs first, then PackTabActivity is started with fragPos 2, so the
        // tab screen opens at that position.
        Intent intent = new Intent(PackCloudDataActivity.this, PackTabActivity.class);
        intent.putExtra("fragPos", 2);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.packactivity_clouddata);

        LinearLayout llBanner = findViewById(R.id.llBanner);
        // Set first, because every client below is constructed with
        // CloudServices.instance.activity.
        CloudServices.instance.activity = this;
        CloudRailConfig.licenceKey = getResources().getString(R.string.cloudrail_licence_key);
        CloudServices.instance.dropboxService.set(new DropboxService(CloudServices.instance.activity, CloudServices.instance.activity.getResources().getString(R.string.dropbox_clientid), CloudServices.instance.activity.getResources().getString(R.string.dropbox_clientSecret), CloudServices.instance.activity.getResources().getString(R.string.dropbox_path), "someState"));
        ((DropboxService) CloudServices.instance.dropboxService.get()).params.put("advanced_auth", Boolean.valueOf(true));
        CloudServices.instance.boxService.set(new BoxService(CloudServices.instance.activity, "[Client ID]", "[Client Secret]"));
        CloudServices.instance.googleDriveService.set(new GoogleDriveService(CloudServices.instance.activity, CloudServices.instance.activity.getResources().getString(R.string.drive_clientid), "", "gallery.albums.barely.androidgallery:/oauth2redirect", ""));
        ((GoogleDriveService) CloudServices.instance.googleDriveService.get()).params.put("advanced_auth", Boolean.valueOf(true));
        CloudServices.instance.oneDriveService.set(new OneDriveService(CloudServices.instance.activity, "[Client ID]", "[Client Secret]"));
        CloudServices.instance.oneDriveBusinessService.set(new OneDriveBusinessService(CloudServices.instance.activity, "[Client ID]", "[Client Secret]"));
        CloudServices.instance.egnyteService.set(new EgnyteService(CloudServices.instance.activity, "[Domain]", "[Client ID]", "[Client Secret]"));
        // getPreferences gives a preferences file private to this activity class; onStop writes
        // the session strings to the same file.
        SharedPreferences misc = getPreferences(0);
        // Restoring runs only after all six services exist. A CloudException from one restore
        // leaves only that provider signed out; the later restores still run.
        try {
            // A null string means nothing was saved for that provider, so its restore is skipped.
            String persistent = misc.getString("dropboxPersistent", null);
            if (persistent != null) {
                try {
                    CloudServices.instance.dropboxService.get().restore(persistent);
                } catch (CloudException e) {
                }
            }
            persistent = misc.getString("boxPersistent", null);
            if (persistent != null) {
                try {
                    CloudServices.instance.boxService.get().restore(persistent);
                } catch (CloudException e) {
                }
            }
            persistent = misc.getString("googledrivePersistent", null);
            if (persistent != null) {
                try {
                    CloudServices.instance.googleDriveService.get().restore(persistent);
                } catch (CloudException e) {
                }
            }
            persistent = misc.getString("onedrivePersistent", null);
            if (persistent != null) {
                try {
                    CloudServices.instance.oneDriveService.get().restore(persistent);
                } catch (CloudException e) {
                }
            }
            persistent = misc.getString("onedrivebusinessPersistent", null);
            if (persistent != null) {
                try {
                    CloudServices.instance.oneDriveBusinessService.get().restore(persistent);
                } catch (CloudException e) {
                }
            }
            persistent = misc.getString("egnytePersistent", null);
            if (persistent != null) {
                CloudServices.instance.egnyteService.get().restore(persistent);
            }
        } catch (CloudException e) {
        }
        NativeAdManager.loadBannerAd(this, llBanner);
        // The same private file as misc, reused here for the service number.
        prefs = getPreferences(0);
        Intent intent1 = getIntent();
        cloudType = intent1.getIntExtra("cloudType", 3);
        TextView ivSign = (TextView) findViewById(R.id.ivSign);
        int service = cloudType;
        prefsEditor = prefs.edit();
        // apply writes asynchronously. The fragment does not depend on it, because it receives the
        // service through its arguments.
        prefsEditor.putInt("service", service);
        prefsEditor.apply();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        Fragment filesFrag = new CloudFilesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("service", service);
        filesFrag.setArguments(bundle);
        // Using replace with the tag "files" lets onNewIntent find this fragment by tag later.
        fragTransaction.replace(R.id.packContain, filesFrag, "files");
        fragTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any menu items.
        return true;
    }

    @Override
    public void onStop() {
        // Runs before super.onStop. Each get() here expects onCreate to have set all six client
        // references. Every persist() string overwrites the value saved for that provider last
        // time.
        CloudServices services = CloudServices.instance;
        SharedPreferences.Editor editor = services.activity.getPreferences(0).edit();
        editor.putString("dropboxPersistent", services.dropboxService.get().persist());
        editor.putString("boxPersistent", services.boxService.get().persist());
        editor.putString("googledrivePersistent", services.googleDriveService.get().persist());
        editor.putString("onedrivePersistent", services.oneDriveService.get().persist());
        editor.putString("onedrivebusinessPersistent", services.oneDriveBusinessService.get().persist());
        editor.putString("egnytePersistent", services.egnyteService.get().persist());
        editor.apply();
        super.onStop();
    }

    @Override
    public void onNewIntent(Intent intent) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        CloudFilesFragment filesFragment = (CloudFilesFragment) fragmentManager.findFragmentByTag("files");
        // For a search intent, the text comes from the "query" extra. resetSearch clears the
        // previous results first, and the search runs on a new thread off the UI thread. Without
        // the fragment, the query is dropped.
        if ("android.intent.action.SEARCH".equals(intent.getAction())) {
            String query = intent.getStringExtra("query");
            if (filesFragment != null) {
                filesFragment.resetSearch();
                Thread thread = new Thread(new SearchRunnable(filesFragment, query));
                thread.start();
            }
        } else {
            // Any other intent is treated as the sign-in redirect and stored as the pending
            // intent. Then authPending is set to false and notify wakes one thread waiting on that
            // object. The synchronized block is required because notify throws
            // IllegalMonitorStateException unless the monitor is held.
            CloudRailConfig.pendingIntent = intent;
            AtomicReference<Boolean> authPending = AuthWaiter.authPending;
            synchronized (authPending) {
                authPending.set(Boolean.valueOf(false));
                authPending.notify();
            }
        }
        super.onNewIntent(intent);
    }
}
