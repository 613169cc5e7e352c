package gallery.albums.barely.androidgallery.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanbetec.duplicates.AppState;
import com.lanbetec.duplicates.CreateFolderClickListener;
import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.MainTabFragment;
import com.lanbetec.duplicates.PermissionUtils;
import com.lanbetec.duplicates.PrefsUtil;
import com.lanbetec.duplicates.SortSelectionClickListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.fragment.PackCloudFragment;
import gallery.albums.barely.androidgallery.utils.AlarmScheduler;

/**
 * The main screen: the gallery tabs (MainTabFragment) above the bottom bar (Gallery, Duplicates,
 * Location), with the camera button, the sort panel and the menu that reaches the other screens.
 * It starts the loader services that fill the tabs.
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
    public MainTabFragment mainTabFragment;
    /** The sort panel; SortSelectionClickListener hides it once the choice is stored. */
    public View sortDialogView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pack_tab);
        isFirstTimeLoc = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_first_time_lotus", true);

        mainTabFragment = new MainTabFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.mainContainer, mainTabFragment).commitNow();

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
        bottomNav.setOnNavigationItemSelectedListener(new MainTabFragment.NavListener(mainTabFragment));
        ((androidx.appcompat.view.menu.MenuBuilder) bottomNav.getMenu()).setCallback(new com.lanbetec.duplicates.BottomNavListener(bottomNav));

        sortDialogView = findViewById(R.id.sortPanel);
        RadioGroup typeGroup = findViewById(R.id.rgSortType);
        RadioGroup orderGroup = findViewById(R.id.rgSortOrder);
        checkStored(typeGroup, PrefsUtil.getSortType(this, "PrefSortTypeLotus"));
        checkStored(orderGroup, PrefsUtil.getSortOrder(this, "PrefSortOrderLotus"));
        findViewById(R.id.tvSortDone).setOnClickListener(new SortSelectionClickListener(this, typeGroup, orderGroup));

        if (!PermissionUtils.hasPermissions(this)) {
            PermissionUtils.requestPermissions(this);
        }
        FileOps.restartBackgroundServices(this);
        // The "new photos" notification: its alarm and its network job.
        AlarmScheduler.start(this);
    }

    /** The tabs' toolbar, in MainTabFragment's view, is the action bar once that view exists. */
    @Override
    protected void onStart() {
        super.onStart();
        if (getSupportActionBar() == null) {
            setSupportActionBar(findViewById(R.id.toolbar));
            getSupportActionBar().setTitle(R.string.app_name);
        }
    }

    /** Checks the button whose text is the stored choice. */
    private static void checkStored(RadioGroup group, String stored) {
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().equals(stored)) {
                button.setChecked(true);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtils.REQUEST_CODE && PermissionUtils.hasPermissions(this)) {
            FileOps.restartBackgroundServices(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.packmenu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuSorting:
                sortDialogView.setVisibility(View.VISIBLE);
                return true;
            case R.id.menuallimage:
                startActivity(new Intent(this, AllPhotosActivity.class));
                return true;
            case R.id.menuallvideo:
                startActivity(new Intent(this, AllVideosActivity.class));
                return true;
            case R.id.menuCreateAlbum:
                // Asks for the album's name, makes its folder, then lets the user pick its photos.
                new CreateFolderClickListener(this, null) {
                    @Override
                    public void onFolderCreated(String path) {
                        startActivity(new Intent(PackTabActivity.this, CreateAlbumPhotosActivity.class).putExtra("folderPath", path));
                    }
                }.onClick(null);
                return true;
            case R.id.menuprivate:
                // With no PIN yet ("OneTimelotus" "0") the PIN is set up first; with no caller
                // waiting to hide files, setup then opens the private screen.
                if (PrefsUtil.getStringPref(this, "OneTimelotus").equals("0")) {
                    AppState.lockCaller = "";
                    startActivity(new Intent(this, PackSetLockPinActivity.class));
                } else {
                    startActivity(new Intent(this, PackPrivateActivity.class));
                }
                return true;
            case R.id.menuSettings:
                // Settings sit behind the PIN gate once a PIN is set; before that the stored PIN
                // is the default "0", which the pad can't type, so settings open directly.
                if (PrefsUtil.getStringPref(this, "OneTimelotus").equals("0")) {
                    startActivity(new Intent(this, PackSettingActivity.class));
                } else {
                    startActivity(new Intent(this, PackPinLockScreenActivity.class));
                }
                return true;
            case R.id.menuCloud:
                startActivity(new Intent(this, PackCloudFragment.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /** Hides the sort panel. */
    public static void animateOut(PackTabActivity activity, View view) {
        view.animate().alpha(0f).setDuration(150).withEndAction(() -> {
            view.setVisibility(View.GONE);
            view.setAlpha(1f);
        });
    }
}
