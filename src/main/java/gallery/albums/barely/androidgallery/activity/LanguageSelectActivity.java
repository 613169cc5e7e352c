/*
 * Lets the user pick one of five app languages, then moves on to the main tabbed screen or to a
 * permission screen. The five radio buttons act as a single choice through checkLanguage. Each
 * click stores the chosen code through DialogUtils right away and marks the first run as done in a
 * private preferences file. The native ad slot is filled from the ad object held statically by
 * PackSplashActivity, unless the ad upgrade flag is set or there is no network. Back exits the
 * whole task rather than returning to an earlier screen.
 */
package gallery.albums.barely.androidgallery.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.lanbetec.duplicates.DialogUtils;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.NativeAdStyle;
import com.lanbetec.duplicates.PermissionUtils;
import com.lanbetec.duplicates.PrefsUtil;
import com.lanbetec.duplicates.StringUtils;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.TemplateView;

public class LanguageSelectActivity extends HostActivity {
    /**
     * Built and configured in onCreate; onDestroy dismisses it only if it is showing at that
     * point.
     */
    public ProgressDialog progressDialog;
    /**
     * Holds the same TemplateView as the local new_native_ad found in onCreate.
     */
    public TemplateView adView;
    /**
     * Makes the five buttons act as one choice: the first argument is checked and the other four
     * are cleared, in any order. For example, picking Korean passes rdko first and the remaining
     * four after it.
     */
    public void checkLanguage(RadioButton Selected,RadioButton btn0,RadioButton btn1,RadioButton btn2,RadioButton btn3){
        Selected.setChecked(true);
        btn0.setChecked(false);
        btn1.setChecked(false);
        btn2.setChecked(false);
        btn3.setChecked(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, finishAffinity also finishes the activities of the same
        // affinity below this one in the task, so back leaves the app.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_select);
        Log.d("InterstitialAds","LanguageSelectActivity this");
        // The dialog is indeterminate and cannot be cancelled by the user.
        this.progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait, language changes take some time...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        ImageView btnnext = (ImageView) findViewById(R.id.btnnext);
        btnnext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // With permissions granted, PackTabActivity becomes the root of a fresh task, and
                // the clear-task flag removes this screen as well. Otherwise PermissionActivity is
                // stacked on top, so back from it returns here.
                if (PermissionUtils.hasPermissions(LanguageSelectActivity.this)) {
                    Intent intent = new Intent(LanguageSelectActivity.this, PackTabActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(LanguageSelectActivity.this, PermissionActivity.class);
                    startActivity(intent);
                }
            }
        });
        TemplateView new_native_ad=(TemplateView)findViewById(R.id.llAdview);
        adView=new_native_ad;
        // There are three outcomes. An upgraded user gets GONE, so the slot takes no space. No
        // network or no loaded ad gives INVISIBLE, which keeps the space. Otherwise the slot is
        // shown with the ad.
        if(!PrefsUtil.isAdUpgraded(LanguageSelectActivity.this))
        {

            if(NativeAdManager.isNetworkAvailable(this))
            {
                // The ad is read from a static field on PackSplashActivity, so it is present only
                // if that screen stored one earlier in this process.
                if(PackSplashActivity.interstitialAd !=null) {
                    new_native_ad.setVisibility(View.VISIBLE);
                    Log.d("InterstitialAds", "sstatic hownativeADs method: ");
                    NativeAdStyle styles = new NativeAdStyle();
                    styles.mainBackgroundColor = null;
                    new_native_ad.setNtem_Styles(styles);
                    new_native_ad.setNad_NativeAd(PackSplashActivity.interstitialAd);
                }
                else
                {
                    new_native_ad.setVisibility(View.INVISIBLE);
                    Log.d("InterstitialAds", "static admob native  null: ");
                }
            }
            else
            {
                new_native_ad.setVisibility(View.INVISIBLE);
                Log.d("InterstitialAds","static native isInternetAvailable not: ");
            }
        }
        else
        {
            Log.d("InterstitialAds","static native getUpgrade yes: ");
            new_native_ad.setVisibility(View.GONE);
        }

        RadioButton rdVietNam = (RadioButton) this.findViewById(R.id.rdvietnamese);
        RadioButton rdEn = (RadioButton) this.findViewById(R.id.rdenglish);
        RadioButton rdEs = (RadioButton) this.findViewById(R.id.rdspanish);
        RadioButton rdPt = (RadioButton) this.findViewById(R.id.rdportuguese);
        RadioButton rdko = (RadioButton) this.findViewById(R.id.rdkorean);
        // The flag defaults to true when absent, so a fresh install takes the branch below once
        // and starts with English.
        SharedPreferences prefsa = getSharedPreferences("first_timeggg11", MODE_PRIVATE);
        // A single editor is shared by the first-run block and all five click listeners; commit
        // writes synchronously.
        final SharedPreferences.Editor editor = prefsa.edit();
        // Only the first opening sets English: a later one (e.g. after rotation) keeps the choice.
        if (prefsa.getBoolean("firstTimeggg", true)) {
            checkLanguage(rdEn,rdVietNam,rdEs,rdPt,rdko);
            DialogUtils.setLanguage(LanguageSelectActivity.this, "en");
            editor.putBoolean("firstTimeggg", false);
            editor.commit();
        }
        // The switch reflects the stored code. Any code other than these five leaves the buttons
        // as the layout set them.
        String language = DialogUtils.getLanguage(LanguageSelectActivity.this);
        switch (language){
            case "en":
                checkLanguage(rdEn,rdVietNam,rdEs,rdPt,rdko);
                break;
            case "vi":
                checkLanguage(rdVietNam,rdEn,rdEs,rdPt,rdko);
                break;
            case "es":
                checkLanguage(rdEs,rdEn,rdVietNam,rdPt,rdko);
                break;
            case "pt":
                checkLanguage(rdPt,rdEs,rdEn,rdVietNam,rdko);
                break;
            case "ko":
                checkLanguage(rdko,rdPt,rdEs,rdEn,rdVietNam);
                break;
        }
        // Each listener takes the same three steps: it checks its own button, stores its language
        // code, and clears the first-time flag.
        rdVietNam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLanguage(rdVietNam,rdEn,rdEs,rdPt,rdko);
                // The language is saved on click; the Next button saves nothing and only
                // navigates.
                DialogUtils.setLanguage(LanguageSelectActivity.this, "vi");

                editor.putBoolean("firstTimeggg", false);
                editor.commit();
            }
        });
        rdEn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLanguage(rdEn,rdVietNam,rdEs,rdPt,rdko);
                DialogUtils.setLanguage(LanguageSelectActivity.this, "en");
                editor.putBoolean("firstTimeggg", false);
                editor.commit();
            }
        });
        rdEs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLanguage(rdEs,rdEn,rdVietNam,rdPt,rdko);
                DialogUtils.setLanguage(LanguageSelectActivity.this, "es");
                editor.putBoolean("firstTimeggg", false);
                editor.commit();
            }
        });
        rdPt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                checkLanguage(rdPt,rdEs,rdEn,rdVietNam,rdko);
                DialogUtils.setLanguage(LanguageSelectActivity.this, "pt");
                editor.putBoolean("firstTimeggg", false);
                editor.commit();

            }
        });
        rdko.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLanguage(rdko,rdPt,rdEs,rdEn,rdVietNam);
                DialogUtils.setLanguage(LanguageSelectActivity.this, "ko");

                editor.putBoolean("firstTimeggg", false);
                editor.commit();

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a still-showing dialog keeps its window from outliving the activity.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // The GC calls are only requests to the runtime, and any exception from them is ignored.
        try {
            System.gc();
            Runtime.getRuntime().gc();
            Runtime.getRuntime().freeMemory();
        } catch (Exception e) {

        }
    }

    /**
     * Only request code 10 is handled, and only when the result array is non-empty. An empty array
     * is what the platform passes for an interrupted request. The loop builds a newline-joined
     * string of permission names when the first result is PERMISSION_DENIED. After that,
     * permissions are requested again through PermissionUtils whatever the results were.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10: {
                if (grantResults.length > 0) {
                    String permissionsDenied = "";
                    for (String per : permissions) {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                            permissionsDenied = StringUtils.appendWithSeparator(permissionsDenied,
                                    "\n", per);
                        }
                    }

                    PermissionUtils.requestPermissions(LanguageSelectActivity.this);
                }
            }
        }
    }
}
