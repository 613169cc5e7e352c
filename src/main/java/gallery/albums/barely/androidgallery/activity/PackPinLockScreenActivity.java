/*
 * Guards the settings screen behind the stored PIN. The PackPinView runs in authenticate mode with
 * this activity as its callback. A correct PIN opens PackSettingActivity and closes this screen,
 * while each wrong PIN increments a counter and the third one reveals the forgot text. The forgot
 * text, back image, Done area and dot area each get a listener built with this activity. The
 * stored security question is shown in questionText.
 */
package gallery.albums.barely.androidgallery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbetec.duplicates.BackListener;
import com.lanbetec.duplicates.ForgotListener;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.PinCallback;
import com.lanbetec.duplicates.PinDoneListener;
import com.lanbetec.duplicates.PinLockDotListener;
import com.lanbetec.duplicates.PrefsUtil;

import gallery.albums.barely.androidgallery.Packpinlock.PackPinView;
import gallery.albums.barely.androidgallery.R;

public class PackPinLockScreenActivity extends HostActivity implements PinCallback {
    /**
     * Self reference, used as the context for the intent and the preference read.
     */
    public HostActivity activity = this;
    public ImageView backImage;
    public LinearLayout doneLayout;
    public RelativeLayout dotLayout;
    public EditText passEdit;
    public TextView passText;
    public TextView questionText;
    public RelativeLayout forgotLayout;
    public TextView forgotText;
    public InputMethodManager inputManager;
    public LinearLayout lockLayout;
    public PackPinView pinView;
    public ImageView[] dotViews;
    public int[] pinButtonIds = {R.id.packpin1, R.id.packpin2, R.id.packpin3, R.id.packpin4, R.id.packpin5, R.id.packpin6, R.id.packpin7, R.id.packpin8, R.id.packpin9, R.id.packpin0};
    /**
     * Counts wrong PINs since this activity was created and is never reset. Only the value 3
     * changes visibility; later wrong entries leave the text visible.
     */
    public int wrongCount = 0;

    @Override
    public void onAuthenticated() {
        // finish comes after the start, so back from settings does not return to the lock screen.
        Intent gg= new Intent(activity, PackSettingActivity.class);
        startActivity(gg);
        finish();
    }

    @Override
    public void onWrongPin() {
        wrongCount++;
        if (this.wrongCount == 3) {
            this.forgotText.setVisibility(View.VISIBLE);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.packactivity_pinlockscreen);

        getWindow().setFlags(1024,1024);
        this.lockLayout= (LinearLayout) findViewById(R.id.packlayoutLock);
        this.pinView= (PackPinView) findViewById(R.id.packpinView);
        this.dotLayout= (RelativeLayout) findViewById(R.id.packrelDot);
        // From here on, entries report to onAuthenticated and onWrongPin.
        this.pinView.setModeAuthenticate(this);
        this.forgotText= (TextView) findViewById(R.id.packtvForgt);
        this.forgotLayout= (RelativeLayout) findViewById(R.id.layoutForgotPass);
        this.doneLayout= (LinearLayout) findViewById(R.id.packllDone);
        this.backImage= (ImageView) findViewById(R.id.packivBack);
        this.passEdit= (EditText) findViewById(R.id.packedtPass);
        this.questionText= (TextView) findViewById(R.id.packedtQue);
        this.passText= (TextView) findViewById(R.id.packtvPass);
        // Fetched once here and held in a public field.
        this.inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows whatever text is stored under the key SecurityQuelotus as the question.
        this.questionText.setText(PrefsUtil.getStringPref(this.activity, "SecurityQuelotus"));
        this.dotViews = new ImageView[10];
        // The views follow the order of pinButtonIds, so index 9 holds the 0 key.
        for (int i = 0; i < 10; i++) {
            this.dotViews[i] = (ImageView) findViewById(this.pinButtonIds[i]);
        }
        this.dotLayout.setOnClickListener(new PinLockDotListener(PackPinLockScreenActivity.this));
        this.forgotText.setOnClickListener(new ForgotListener(PackPinLockScreenActivity.this));
        this.backImage.setOnClickListener(new BackListener(PackPinLockScreenActivity.this));
        this.doneLayout.setOnClickListener(new PinDoneListener(PackPinLockScreenActivity.this));
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon routes through onBackPressed, so it behaves exactly like the back
                // key.
                onBackPressed();
            }
        });
    }
}
