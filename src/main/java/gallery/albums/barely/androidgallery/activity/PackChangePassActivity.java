/*
 * Changes the PIN in two stages on one PackPinView. The view starts in authenticate mode showing
 * the old-PIN message, and a correct entry switches the same view to setup mode with a cleared
 * entry. When the new PIN is set, a toast confirms it and the screen closes. Wrong entries and the
 * other PinCallback events are ignored here.
 */
package gallery.albums.barely.androidgallery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanbetec.duplicates.ChangePassCloseListener;
import com.lanbetec.duplicates.ChangePassDotListener;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.PinCallback;
import com.lanbetec.duplicates.PinSetupCallback;

import gallery.albums.barely.androidgallery.Packpinlock.PackPinView;
import gallery.albums.barely.androidgallery.R;

public class PackChangePassActivity extends HostActivity implements PinSetupCallback, PinCallback {
    /**
     * Self reference used as the Toast context.
     */
    public HostActivity activity = this;
    public ImageView[] dotViews;
    public RelativeLayout dotLayout;
    public PackPinView pinView;
    public int[] pinButtonIds = {R.id.packpin1, R.id.packpin2, R.id.packpin3, R.id.packpin4, R.id.packpin5, R.id.packpin6, R.id.packpin7, R.id.packpin8, R.id.packpin9, R.id.packpin0};

    @Override
    public void onAuthenticated() {
        // Passing this as PinSetupCallback routes the new PIN to onPinSet. resetPin clears the
        // digits typed for the old PIN so setup starts empty.
        pinView.setModeSetup(this);
        pinView.entryView.resetPin();
    }

    @Override
    public void onWrongPin() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.packactivity_changepass);
        // Applied after setContentView, on this activity's window.
        getWindow().setFlags(1024,1024);

        View close =findViewById(R.id.packivClose);
        close.setOnClickListener(new ChangePassCloseListener(PackChangePassActivity.this));


        LinearLayout adview =findViewById(R.id.llAdview);
        NativeAdManager.loadBannerAd(this,adview);
        pinView = findViewById(R.id.packpinView);
        pinView.setMessage(getResources().getString(R.string.old_pin));
        // Authentication results arrive through onAuthenticated and onWrongPin.
        pinView.setModeAuthenticate(this);
        dotLayout = findViewById(R.id.packrelDot);
        dotViews = new ImageView[10];
        // The ten views are looked up in the order of pinButtonIds, keys 1 to 9 and then 0, so
        // index 9 holds the 0 key.
        for (int i = 0; i < 10; i++) {
            dotViews[i] = (ImageView) findViewById(pinButtonIds[i]);
        }
        dotLayout.setOnClickListener(new ChangePassDotListener(PackChangePassActivity.this));
    }

    @Override
    public void onPinSet(String pin) {
        Toast.makeText(activity, getString(R.string.toastpassword), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onPinEntered(String enteredPin) {
    }

    @Override
    public void onPinReset() {
    }

    @Override
    public void onPinRejected(String reason) {
    }

}
