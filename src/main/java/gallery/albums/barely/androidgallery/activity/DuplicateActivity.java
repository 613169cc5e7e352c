/*
 * Home screen of the duplicate scanner. It shows a native ad when a network is available and
 * NativeAdManager already holds a reserved ad, and otherwise hides the ad view. The scan button
 * bounces, then checks the Android version and storage permissions before starting
 * PackScanScanningActivity. If read or write storage access is missing on a newer device, it
 * requests both permissions instead of opening the scanner.
 */
package gallery.albums.barely.androidgallery.activity;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbetec.duplicates.InterstitialAds;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.NativeAdStyle;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.TemplateView;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanScanningActivity;

public class DuplicateActivity extends HostActivity {

  public ImageView backButton;
  /**
   * Set in onCreate and used as the Context for the permission checks and for the Intent in
   * openScanActivity.
   */
  public Activity activity;
  public TextView scanButton;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.packscan_activity_scan_home);
    Log.e("RDFR", "Main Activity!!!");
    backButton = (ImageView) findViewById(R.id.imgbackmain);
    backButton.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View view) {
        finish();
      }
    });

    TemplateView template = (TemplateView) findViewById(R.id.llAdview);
    if (NativeAdManager.isNetworkAvailable(this)) {

      // The template is made visible first and then hidden again in the branch below when no
      // reserved ad exists.
      template.setVisibility(View.VISIBLE);

      if (NativeAdManager.reserveNativeAd != null) {
        template.setVisibility(View.VISIBLE);
        Log.d("NativeAd", "Native_dublicate main page shownativeADs method: ");
        NativeAdStyle styles = new NativeAdStyle();
        // A null background color is passed in the style; the rest of the NativeAdStyle is left at
        // its defaults.
        styles.mainBackgroundColor = null;
        template.setNtem_Styles(styles);
        template.setNad_NativeAd(NativeAdManager.reserveNativeAd);
      } else {
        template.setVisibility(View.GONE);
        Log.d("NativeAd", "Native_dublicate main page native  null: ");
      }
    } else {
      template.setVisibility(View.GONE);

      Log.d("NativeAd", "Native_dublicate main page isInternetAvailable not: ");
    }
    activity = this;

    scanButton = (TextView) findViewById(R.id.btn_scan_for_duplicate_files);
    scanButton.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View view) {
        view.startAnimation(
            AnimationUtils.loadAnimation(DuplicateActivity.this, R.anim.bounce));
        // At or below Lollipop the scanner opens with no runtime permission check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
          openScanActivity();
        } else if (ContextCompat.checkSelfPermission(activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(activity,
            Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
          try {
            ActivityCompat.requestPermissions(activity, new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE }, 1);
          } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
          }
        } else {
          openScanActivity();
        }
      }
    });
  }

  public void openScanActivity() {
    Intent intent = new Intent(activity, PackScanScanningActivity.class);
    // NEW_TASK with CLEAR_TOP brings the scanner to the front, removing any activities stacked
    // above an existing instance.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    try {
      startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
      // The interstitial is shown only after startActivity returns. If the scanner activity cannot
      // be found, the exception is swallowed and no ad is shown.
      InterstitialAds.show(this);
    } catch (ActivityNotFoundException e) {
    }
  }

}
