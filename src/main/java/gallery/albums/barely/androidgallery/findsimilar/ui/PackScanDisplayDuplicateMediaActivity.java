/*
 * Shows the results of a duplicate scan as five swipeable tabs: image, video, audio, document and
 * other, in that fixed order. The "tS" intent extra picks the first page. Then
 * showDuplicateInformation either builds a one-time summary dialog or shows the result dialog for
 * the current tab, depending on AppState.dialogShown. Rows in the summary dialog jump to a tab and
 * can reveal first-use overlays, which are held in static fields of the fragments and of this
 * activity; hideOverlays hides them all again. The static tabLayout and overlayScreen are cleared
 * in onDestroy, and back presses go through a confirmation dialog.
 */
package gallery.albums.barely.androidgallery.findsimilar.ui;

import androidx.fragment.app.Fragment;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.AppState;
import androidx.appcompat.app.AlertDialog;
import com.lanbetec.duplicates.ActivityLaunchListener;
import com.lanbetec.duplicates.AudioScreen;
import androidx.fragment.app.FragmentPagerAdapter;
import com.lanbetec.duplicates.DialogUtils;
import com.lanbetec.duplicates.DocumentsFragment;
import com.lanbetec.duplicates.CleanResultDialog;
import com.lanbetec.duplicates.DuplicateImagesFragment;
import com.lanbetec.duplicates.OthersFragment;
import androidx.fragment.app.FragmentManager;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.NativeAdStyle;
import com.lanbetec.duplicates.NegativeClickListener;
import com.lanbetec.duplicates.PageChangeListener;
import com.lanbetec.duplicates.Prefs;
import com.lanbetec.duplicates.VideoDuplicatesFragment;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.TemplateView;

import java.util.ArrayList;
import java.util.List;

public class PackScanDisplayDuplicateMediaActivity extends HostActivity 
{
    /**
     * Holds this activity and is used as the context for Prefs lookups and for building
     * CleanResultDialog instances.
     */
    public Activity activity;
    public ViewPager viewPager;
    /**
     * Static, so it outlives the instance that set it; onDestroy clears it only while it still
     * points at this instance's view.
     */
    public static TabLayout tabLayout;
    public static LinearLayout overlayScreen;
    /**
     * Kept so onDestroy can dismiss the summary dialog if it is still on screen.
     */
    private AlertDialog infoDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, since every view lookup depends on this layout.
        setContentView(R.layout.packscan_activity_display_duplicate_media);
        Log.d("DuplicateData", "PackScanDisplayDuplicateMediaActivity oncreate");
         activity = PackScanDisplayDuplicateMediaActivity.this;

        LinearLayout bannerAdContainer = findViewById(R.id.llBanner);

        NativeAdManager.loadBannerAd(PackScanDisplayDuplicateMediaActivity.this, bannerAdContainer);
        overlayScreen = (LinearLayout) findViewById(R.id.ll_overlay_screen);
        // Starts hidden; only the summary-dialog rows and showImageTab can make it visible, and
        // only on first use.
        overlayScreen.setVisibility(View.GONE);
        tabLayout = (TabLayout) findViewById(R.id._tabs);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The three adapter lists are filled in parallel, so index i of fragments, titles and tags
        // all describe the same page. The order of the add calls fixes the page indexes 0 to 4
        // that setCurrentItem and the selectedTab checks rely on.
        PackScanDisplayDuplicateMediaActivity.FragmentTabAdapter adapter = new PackScanDisplayDuplicateMediaActivity.FragmentTabAdapter(getSupportFragmentManager());
        DuplicateImagesFragment imaegFragment = new DuplicateImagesFragment();
        adapter.fragments.add(imaegFragment);
        adapter.titles.add("Image");
        adapter.tags.add("images");
        VideoDuplicatesFragment videoFragment = new VideoDuplicatesFragment();
        adapter.fragments.add(videoFragment);
        adapter.titles.add("Video");
        adapter.tags.add("videos");
        AudioScreen audioFragment = new AudioScreen();
        adapter.fragments.add(audioFragment);
        adapter.titles.add("Audio");
        adapter.tags.add("audios");
        DocumentsFragment documentFragment = new DocumentsFragment();
        adapter.fragments.add(documentFragment);
        adapter.titles.add("Document");
        adapter.tags.add("documents");
        OthersFragment otherFragment = new OthersFragment();
        adapter.fragments.add(otherFragment);
        adapter.titles.add("Other");
        adapter.tags.add("others");


        // The limit equals the page count, 5, so the pager keeps every page alive instead of
        // tearing down off-screen ones. The overlay layouts of all fragments are then in place
        // when any dialog row toggles them.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);

        Log.e("RDFR", "which tab selected: "+getIntent().getStringExtra("tS"));

        // The launching intent must carry "tS", because a missing extra makes getStringExtra
        // return null and equalsIgnoreCase would throw. An unrecognised value leaves the pager on
        // page 0.
        if (getIntent().getStringExtra("tS").equalsIgnoreCase("images"))
        {
            viewPager.setCurrentItem(0);
        }
        else if (getIntent().getStringExtra("tS").equalsIgnoreCase("videos"))
        {
            viewPager.setCurrentItem(1);
        }
        else if (getIntent().getStringExtra("tS").equalsIgnoreCase("audios"))
        {
            viewPager.setCurrentItem(2);
        }
        else if (getIntent().getStringExtra("tS").equalsIgnoreCase("documents"))
        {
            viewPager.setCurrentItem(3);
        }
        else if (getIntent().getStringExtra("tS").equalsIgnoreCase("others"))
        {
            viewPager.setCurrentItem(4);
        }
        // Runs after setAdapter so the tabs take their labels from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // This call runs setCurrentItem(AppState.selectedTab), so the stored tab overrides the
        // page chosen from "tS" above. For example, "tS" = "videos" with selectedTab 3 ends on the
        // Document page.
        showDuplicateInformation(AppState.selectedTab);

        viewPager.addOnPageChangeListener(new PageChangeListener(PackScanDisplayDuplicateMediaActivity.this));
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Clears the toolbar title; navigation back goes through the ivBack view instead.
        getSupportActionBar().setTitle(null);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the confirmation dialog rather than closing directly.
                onBackPressed();
            }
        });
    }

    /**
     * Works in two modes. While AppState.dialogShown is false, it builds the summary dialog with
     * counts for the media, document and other groups. After that, it shows the per-tab result
     * dialog, but only for a tab whose "entered" flag is still false.
     */
    public void showDuplicateInformation(int selectedTab) {
        viewPager.setCurrentItem(selectedTab);
        AppState.selectedTab = selectedTab;

        if (!AppState.dialogShown)
        {
            AlertDialog.Builder dialogBuilder =new AlertDialog.Builder(this);
            dialogBuilder.setCancelable(true);
            // The dialog is cancelable, so cancelling it, for example with back, acts like tapping
            // the media row and lands on the image tab.
            dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    showImageTab();
                }
            });


            // Inflated with a null root because the dialog supplies its own parent through
            // setView.
            View dialogView = LayoutInflater.from(this).inflate(R.layout.packscan_dialog_duplicate_information, null);
            dialogBuilder.setView(dialogView);
            final AlertDialog dialogSelectionInfo = dialogBuilder.create();
            infoDialog = dialogSelectionInfo;

            // The button lookups near the end of this block run after show(), once the dialog's
            // button views have been built.
            dialogSelectionInfo.show();


            // NativeAds............................................

            TemplateView templateView = dialogView.findViewById(R.id.llAdviewpopup);

            // The native ad is shown only when there is network and completeScanNativeAd has
            // already been loaded. Otherwise the view is set INVISIBLE, which keeps its space in
            // the layout, unlike GONE.
            if (NativeAdManager.isNetworkAvailable(this))
            {

                templateView.setVisibility(View.VISIBLE);

                if (NativeAdManager.completeScanNativeAd != null)
                {
                    templateView.setVisibility(View.VISIBLE);
                    Log.d("NativeAd", "shownativeADs method: ");

                    NativeAdStyle styles = new
                            NativeAdStyle();


                    styles.mainBackgroundColor = null;


                    templateView.setNtem_Styles(styles);
                    templateView.setNad_NativeAd(NativeAdManager.completeScanNativeAd);
                }

                else
                {
                    templateView.setVisibility(View.INVISIBLE);

                    Log.d("NativeAd", "admob native  null: ");
                }
            }
            else
            {

                templateView.setVisibility(View.INVISIBLE);

                Log.d("NativeAd", "isInternetAvailable not: ");
            }


            final TableRow imageTableRow = (TableRow) dialogView.findViewById(R.id.tr_media);
            final TableRow documentTableRow = (TableRow) dialogView.findViewById(R.id.tr_document);
            final TableRow otherTableRow = (TableRow) dialogView.findViewById(R.id.tr_other);
            final TextView documentDuplicatesCountTextView = (TextView) dialogView.findViewById(R.id.tv_document_count);
            final TextView otherDuplicatesCountTextView = (TextView) dialogView.findViewById(R.id.tv_other_count);

            final ImageView dismissiInfoDialog = (ImageView) dialogView.findViewById(R.id.ivClose);
            dismissiInfoDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSelectionInfo.dismiss();
                }
            });

            TextView totalDuplicatesCount = (TextView) dialogView.findViewById(R.id.tv_media_count);
            // The media row sums three counts. For example, 3 photos, 1 audio and 2 videos gives
            // "6". The leading "" turns the int into a String for setText.
            totalDuplicatesCount.setText("" + (DialogUtils.photoCount + DialogUtils.audioCount + DialogUtils.videoCount));

            documentDuplicatesCountTextView.setText("" + DialogUtils.documentCount);

            otherDuplicatesCountTextView.setText("" + DialogUtils.otherCount);

            // Delegates to showImageTab, which also sets dialogShown and photosEntered.
            imageTableRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSelectionInfo.dismiss();
                    showImageTab();
                }
            });

            // Setting dialogShown stops the summary dialog from being built again. Setting
            // documentsEntered stops the tab 3 result dialog in the else branch below.
            documentTableRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSelectionInfo.dismiss();
                    AppState.dialogShown = true;
                    AppState.documentsEntered = true;
                    viewPager.setCurrentItem(3);

                    // The document overlay appears only if there are document duplicates, the user
                    // came from home, and the "is_overlay_screen_shown_lotus" preference is still
                    // false. Once that flag is true, every overlay is hidden instead.
                    if (DialogUtils.documentCount != 0)
                    {
                        if (Prefs.getNavigateFromHome(activity))
                        {
                            if (!Prefs.getPreferences(activity).getBoolean("is_overlay_screen_shown_lotus", false))
                            {
                                overlayScreen.setVisibility(View.VISIBLE);

                                // These static fragment fields must already hold views by the time
                                // a row is tapped, or the setVisibility call throws.
                                DocumentsFragment.overlayScreen.setVisibility(View.VISIBLE);

                                DuplicateImagesFragment.imageOverlayLayout.setVisibility(View.GONE);

                                OthersFragment.othersOverlayLayout.setVisibility(View.GONE);
                            }
                            else {
                                hideOverlays();
                            }
                        }
                    }
                }
            });

            // Mirrors the document row for page 4, setting othersEntered and checking otherCount.
            otherTableRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogSelectionInfo.dismiss();
                    AppState.dialogShown = true;
                    AppState.othersEntered = true;
                    viewPager.setCurrentItem(4);

                    if (DialogUtils.otherCount != 0)
                    {
                        if (Prefs.getNavigateFromHome(activity))
                        {
                            if (!Prefs.getPreferences(activity).getBoolean("is_overlay_screen_shown_lotus", false))
                            {
                                overlayScreen.setVisibility(View.VISIBLE);

                                OthersFragment.othersOverlayLayout.setVisibility(View.VISIBLE);

                                DuplicateImagesFragment.imageOverlayLayout.setVisibility(View.GONE);

                                DocumentsFragment.overlayScreen.setVisibility(View.GONE);
                            }
                            else {
                                hideOverlays();
                            }

                        }
                    }
                }
            });



            // No positive or negative buttons are configured, and hiding the button views leaves
            // the close icon and the rows as the only controls.
            final Button btnCancel = dialogSelectionInfo.getButton(DialogInterface.BUTTON_NEGATIVE);
            final Button btnOk = dialogSelectionInfo.getButton(DialogInterface.BUTTON_POSITIVE);
            btnCancel.setVisibility(View.GONE);
            btnOk.setVisibility(View.GONE);

        }
        else {

            // Maps tab index 0 to 4 onto the matching count, memory figure and empty-result
            // string. An index outside 0 to 4, or a tab already entered, shows nothing.
            if (selectedTab == 0) {
                if (!AppState.photosEntered) {
                    showResultDialog(DialogUtils.photoCount, "Photo Duplicates: " + DialogUtils.photoCount,
                            "Memory Occupied: " + DialogUtils.photoMemory, getString(R.string.No_image_duplicates_found));
                }

            } else if (selectedTab == 1) {
                if (!AppState.videosEntered) {
                    showResultDialog(DialogUtils.videoCount, "Video Duplicates: " + DialogUtils.videoCount,
                            "Memory Occupied: " + DialogUtils.videoMemory, getString(R.string.No_video_duplicates_found));
                }

            } else if (selectedTab == 2) {
                if (!AppState.audiosEntered) {
                    showResultDialog(DialogUtils.audioCount, "Audio Duplicates: " + DialogUtils.audioCount,
                            "Memory Occupied: " + DialogUtils.audioMemory, getString(R.string.No_audio_duplicates_found));
                }

            } else if (selectedTab == 3) {
                if (!AppState.documentsEntered) {
                    showResultDialog(DialogUtils.documentCount, "Documents Duplicates: " + DialogUtils.documentCount,
                            "Memory Occupied: " + DialogUtils.documentMemory, getString(R.string.No_document_duplicates_found));
                }

            } else if (selectedTab == 4) {
                if (!AppState.othersEntered) {
                    showResultDialog(DialogUtils.otherCount, "Other Duplicates: " + DialogUtils.otherCount,
                            "Memory Occupied: " + DialogUtils.otherMemory, getString(R.string.No_other_duplicates_found));
                }

            }
        }

    }

    /**
     * The parameter names follow the image case, but every tab uses this method. A count above
     * zero shows both text lines, for example "Photo Duplicates: 4" plus the memory line. Zero or
     * less shows only the "no duplicates" string with an empty second line.
     */
    public final void showResultDialog(int photoCount, String s, String s2, String No_image_duplicates_found) {
        if(photoCount > 0) {
            Log.e("RDFR", s2 + s);
            new CleanResultDialog(activity ,PackScanDisplayDuplicateMediaActivity.this).showRegainInfoDialog(s, s2);
        } else {
            new CleanResultDialog(activity ,PackScanDisplayDuplicateMediaActivity.this).showRegainInfoDialog(No_image_duplicates_found, "");
        }
    }


    /**
     * Shared by the media row and by cancelling the summary dialog. It marks the dialog as shown
     * and the photo tab as entered, then applies the same overlay rules as the document and other
     * rows, but keyed to photoCount.
     */
    public void showImageTab() {

        AppState.dialogShown = true;
        AppState.photosEntered = true;
        viewPager.setCurrentItem(0);


        if (DialogUtils.photoCount != 0)
        {
            if (Prefs.getNavigateFromHome(activity))
            {
                if (!Prefs.getPreferences(activity).getBoolean("is_overlay_screen_shown_lotus", false))
                {
                    overlayScreen.setVisibility(View.VISIBLE);

                    DuplicateImagesFragment.imageOverlayLayout.setVisibility(View.VISIBLE);

                    DocumentsFragment.overlayScreen.setVisibility(View.GONE);

                    OthersFragment.othersOverlayLayout.setVisibility(View.GONE);
                }
                else {
                    hideOverlays();
                }

            }
        }
    }

    /**
     * Hides all four overlay layouts, so all three static fragment fields and this activity's
     * overlayScreen must be non-null.
     */
    public void hideOverlays() {

        DuplicateImagesFragment.imageOverlayLayout.setVisibility(View.GONE);
        DocumentsFragment.overlayScreen.setVisibility(View.GONE);
        OthersFragment.othersOverlayLayout.setVisibility(View.GONE);
        PackScanDisplayDuplicateMediaActivity.overlayScreen.setVisibility(View.GONE);
    }


    /**
     * An inner class whose public lists are filled by the caller before setAdapter. The adapter
     * itself reads fragments and titles but never reads tags.
     */
    public class FragmentTabAdapter extends FragmentPagerAdapter
    {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> tags = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public FragmentTabAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            // The page count comes from fragments alone, so titles needs at least as many entries
            // or getPageTitle fails with an index error.
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the pre-built instance for the index instead of creating a new fragment.
            return this.fragments.get(i);
        }
    }

    /**
     * Does not call super, so leaving the screen depends entirely on ActivityLaunchListener. The
     * dialog is not cancelable, so the user must press YES or NO, and both listeners receive the
     * same CleanResultDialog.
     */
    @Override
    public void onBackPressed() {

        CleanResultDialog mDialogs = new CleanResultDialog(activity,PackScanDisplayDuplicateMediaActivity.this);

        AlertDialog.Builder builder = new AlertDialog.Builder(PackScanDisplayDuplicateMediaActivity.this);
        builder.setMessage("Are you sure want to go back?");
        builder.setCancelable(false);
        ActivityLaunchListener launchListener = new ActivityLaunchListener(mDialogs);
        builder.setPositiveButton("YES", launchListener);
        NegativeClickListener negativeListener = new NegativeClickListener(mDialogs);
        builder.setNegativeButton("NO", negativeListener);
        AlertDialog alert = builder.create();
        alert.setTitle("Alert");
        alert.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the summary dialog from outliving its window when the activity is
        // destroyed.
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }
        infoDialog = null;
        View tabs = findViewById(R.id._tabs);
        // Compares by identity, so a newer instance that has already replaced the static
        // references keeps them. Only references that still point at this instance's views are
        // cleared.
        if (tabLayout == tabs) {
            tabLayout = null;
        }
        View overlay = findViewById(R.id.ll_overlay_screen);
        if (overlayScreen == overlay) {
            overlayScreen = null;
        }
        // Called last, after the fields have been released.
        super.onDestroy();
    }

}
