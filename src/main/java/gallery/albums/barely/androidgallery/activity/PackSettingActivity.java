/*
 * Settings screen that opens the theme picker and the PIN, question and language screens. onCreate
 * binds the toolbar through the ButterKnife binding class, which also sends clicks on the theme
 * row to onClick; that builds a dialog with a four-column grid of seven themes, marks the one
 * whose name matches the stored theme and leaves the Select button to ThemeSelectClickListener.
 * The PIN entry opens either setup or change, depending on a stored preference.
 */
package gallery.albums.barely.androidgallery.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.PrefsUtil;
import com.lanbetec.duplicates.ThemeSelectClickListener;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.adapter.PackThemeAdapter;
import gallery.albums.barely.androidgallery.app.PackApplication;
import gallery.albums.barely.androidgallery.model.PackThemeModel;
import gallery.albums.barely.androidgallery.widget.PackCustomToolbar;

import java.util.ArrayList;

public class PackSettingActivity extends HostActivity
{
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before then.
     */
    @BindView(R.id.packtoolbar)
    public PackCustomToolbar packtoolbar;
    /**
     * A new adapter is created each time the theme dialog opens.
     */
    public PackThemeAdapter themeAdapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        startActivity(new Intent(this, PackTabActivity.class));
    }

    @OnClick(R.id.packtvChangetheme)
    public void onClick(View view) {
        // The binding class sends only clicks on this row here, but the id is still checked.
        if (view.getId() == R.id.packtvChangetheme) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.packdialog_theme, null);
            androidx.appcompat.app.AlertDialog alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this).create();
            // Sets the title of the dialog
            alertDialog.setTitle("Select Theme");
            alertDialog.setCancelable(true);
            RecyclerView recyclerTheme = (RecyclerView) inflate.findViewById(R.id.packRecycle);
            // Four columns, so the seven themes fill two rows of four and three.
            recyclerTheme.setLayoutManager(new GridLayoutManager(this, 4));
            themeAdapter = new PackThemeAdapter(this);
            recyclerTheme.setAdapter(themeAdapter);
            ArrayList<PackThemeModel> packThemeModelArrayList = new ArrayList<>();
            packThemeModelArrayList.add(new PackThemeModel(R.drawable.theme_color_primary , "Black"));
            packThemeModelArrayList.add(new PackThemeModel(R.drawable.theme_color_purple, "Purple"));
            packThemeModelArrayList.add(new PackThemeModel(R.drawable.theme_color_red, "Red"));
            packThemeModelArrayList.add(new PackThemeModel(R.drawable.theme_color_white, "White"));
            packThemeModelArrayList.add(new PackThemeModel(R.drawable.theme_color_indigo, "Indigo"));
            packThemeModelArrayList.add(new PackThemeModel(R.drawable.theme_color_green, "Green"));
            packThemeModelArrayList.add(new PackThemeModel(R.drawable.theme_color_blue, "Blue"));

            // Matched without regard to case; the break marks at most one theme, and with no match
            // none is marked.
            String currentTheme = PackApplication.getInstance().getThemeName();
            for(PackThemeModel themeModel : packThemeModelArrayList)
            {
                if(themeModel.getThemeName().equalsIgnoreCase(currentTheme))
                {
                    themeModel.setSelected(true);
                    break;
                }
            }

            // Added after the marking, so the adapter gets the current theme already selected.
            themeAdapter.addAll(packThemeModelArrayList);

            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Select", new ThemeSelectClickListener(this));
            alertDialog.setView(inflate);
            alertDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.packactivity_setting);
        // Must follow setContentView: the binding looks views up in the decor view and throws for
        // a missing required one.
        ButterKnife.bind(this, getWindow().getDecorView());
        this.packtoolbar.setNavigationIcon((int) R.drawable.packicon_back);
        // setSupportActionBar has to run before getSupportActionBar, which would otherwise not
        // return this toolbar.
        setSupportActionBar(this.packtoolbar);
        getSupportActionBar().setTitle("Settings");

        LinearLayout llBanner = findViewById(R.id.llBanner);
        NativeAdManager.loadBannerAd(this,llBanner);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The matching id triggers onBackPressed, and the superclass is still called for every
        // item.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void btnChangePin(View view) {
        // With no PIN yet the stored one is "0", which the pad can't type: the PIN is set up instead.
        startActivity(new Intent(this, PrefsUtil.getStringPref(this, "OneTimelotus").equals("0") ? PackSetLockPinActivity.class : PackChangePassActivity.class));
    }

    public void btnChangeQuestion(View view) {
        startActivity(new Intent(this, PackChangeQuestionActivity.class));
    }

    public void btnchnagelanguage(View view) {
        startActivity(new Intent(this, AllLanguageSelectActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
