/*
 * Hosts a PackEditPhotoFragment for the value passed in the inputUrl extra, with a banner ad. The
 * first fragment is added without a back stack entry. addFragment stacks later fragments on the
 * same container, so back pops those before it leaves. Back reports RESULT_OK with
 * file_saved_after_editing_result set to false.
 */
package gallery.albums.barely.androidgallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.NativeAdManager;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.fragment.PackEditPhotoFragment;

public class PackEditPhotoActivity extends HostActivity {

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed, because a result has to be in place before
        // the activity finishes to reach the caller.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("file_saved_after_editing_result",false);
        setResult(RESULT_OK,returnIntent);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.packactivity_editor);

        LinearLayout llBanner = findViewById(R.id.llBanner);
        NativeAdManager.loadBannerAd(this, llBanner);

        // Null when the extra is missing; the value is passed on to the fragment unchanged.
        String inputUrl = getIntent().getStringExtra("inputUrl");
        Fragment detailFrag = new PackEditPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("inputUrl", inputUrl);
        detailFrag.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        // Not put on the back stack, so back from this fragment finishes the activity instead of
        // leaving the container empty.
        fragTransaction.add(R.id.packrootMain, detailFrag);

        fragTransaction.commit();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Adds the fragment on top and records it on the back stack so back pops it.
     */
    public void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
        fragTransaction.add(R.id.packrootMain, fragment);
        fragTransaction.addToBackStack(null);
        fragTransaction.commit();
    }
}
