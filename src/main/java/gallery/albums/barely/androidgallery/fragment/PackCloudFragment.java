/*
 * Shows a cloud storage chooser that first checks for a connected network and, when online, offers
 * two storage rows, each starting PackCloudDataActivity with a different cloudType number.
 * onCreate binds the toolbar and views and stores itself in activity before calling checkInternet,
 * which reads that field and both layouts, so the check must come after they are set. Only the
 * retry text runs the check again; network changes are not watched otherwise. A banner ad is
 * loaded into the bottom layout.
 */
package gallery.albums.barely.androidgallery.fragment;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.NativeAdManager;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackCloudDataActivity;

public class PackCloudFragment extends HostActivity {
    public HostActivity activity;
    public LinearLayout mainLayout;
    public RelativeLayout noNetworkLayout;
    public TextView retryText;
    public Toolbar toolbar;
    public static final int ZERO = 0;

    public final void checkInternet() {
        // getActiveNetworkInfo returns null when there is no network at all, so a null result and
        // a disconnected network both show the offline layout.
        NetworkInfo activeNetwork = ((ConnectivityManager) activity.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            mainLayout.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            return;
        }
        mainLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.packfragment_cloud);
        activity = this;
        // full screen
        getWindow().setFlags(1024, 1024);
        toolbar = findViewById(R.id.packtoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator((int) R.drawable.packicon_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) this.toolbar.findViewById(R.id.packtvTitle)).setText("Cloud Storage");
        this.noNetworkLayout = (RelativeLayout) findViewById(R.id.rlNet);
        this.mainLayout = (LinearLayout) findViewById(R.id.llMain);
        this.retryText = (TextView) findViewById(R.id.txtRetry);
        checkInternet();
        this.retryText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PackCloudFragment.this.checkInternet();
            }
        });
        findViewById(R.id.packllDrive).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(PackCloudFragment.this.activity, PackCloudDataActivity.class);
                // The Drive row sends cloudType 3 and the DropBox row below sends 1; this number
                // is the only thing that differs between the two intents.
                intent.putExtra("cloudType", 3);
                // new task, clear task
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PackCloudFragment.this.startActivity(intent);
            }
        });
        findViewById(R.id.packllDropBox).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(PackCloudFragment.this.activity, PackCloudDataActivity.class);
                intent.putExtra("cloudType", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                PackCloudFragment.this.startActivity(intent);
            }
        });
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llBanner);
        NativeAdManager.loadBannerAd(this.activity, linearLayout);
    }

    public boolean onSupportNavigateUp() {
        // Finishes before delegating and returns whatever the superclass reports for navigate-up.
        finish();
        return super.onSupportNavigateUp();
    }
}
