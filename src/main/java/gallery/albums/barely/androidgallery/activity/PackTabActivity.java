package gallery.albums.barely.androidgallery.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanbetec.duplicates.HostActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import gallery.albums.barely.androidgallery.R;

/**
 * The main screen: the gallery tabs above the bottom bar (Gallery, Duplicates, Location), with
 * the camera button.
 */
public class PackTabActivity extends HostActivity {
    public static FloatingActionButton fabCamera;
    /** The main tab shown: 0 moments, 1 photo albums, 2 video albums. */
    public static int sequence;
    /** How long the "new photos" alarm waits between notifications, in ms. */
    public static long alarmInterval = 6 * 60 * 60 * 1000L;
    /** The day format of the "new" marks; the same as FileOps.dateFormat. */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
    public static boolean isFirstTimeLoc = true;

    public BottomNavigationView bottomNav;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_tab);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);
        isFirstTimeLoc = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_first_time_lotus", true);

        fabCamera = findViewById(R.id.fabCamera);
        fabCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(PackTabActivity.this, R.string.not_found, Toast.LENGTH_SHORT).show();
                }
            }
        });
        bottomNav = findViewById(R.id.bottomNav);
        bottomNav.inflateMenu(R.menu.menu_bottom_nav);
    }
}
