package gallery.albums.barely.androidgallery.Packpinlock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbetec.duplicates.AuthenticateListener;
import com.lanbetec.duplicates.PinButton;
import com.lanbetec.duplicates.PrefsUtil;
import com.lanbetec.duplicates.SetupListener;

import gallery.albums.barely.androidgallery.R;

/**
 * Shows the prompt and one dot per typed digit, and takes the keypad's presses. Mode 1 checks a
 * full PIN against storedPin; mode 2 asks for a new PIN twice (step 1, then step 2 to confirm) and
 * stores it under "PinLocklotus" when both agree.
 */
public class PackPinEntryView extends LinearLayout {
    public static final int PIN_LENGTH = 4;

    public int mode;
    public int step = 1;
    public String storedPin;
    /** The prompt last set through setMsg; never null, so it can be compared at once. */
    public String currentMessage = "";
    /** The first entry of a setup; after a confirmed setup it is the PIN that was stored. */
    public String newPin;
    public TextView messageView;
    public PackPinImageView[] dots;
    public StringBuilder pin = new StringBuilder();
    public AuthenticateListener authenticateListener;
    public SetupListener setupListener;

    public PackPinEntryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View view = inflate(getContext(), R.layout.packpin_entry, null);
        this.messageView = (TextView) view.findViewById(R.id.packtvPinMessage);
        this.dots = new PackPinImageView[]{
                (PackPinImageView) view.findViewById(R.id.packdot1), (PackPinImageView) view.findViewById(R.id.packdot2),
                (PackPinImageView) view.findViewById(R.id.packdot3), (PackPinImageView) view.findViewById(R.id.packdot4)};
        addView(view, new LayoutParams(-1, -2));
    }

    public void setMsg(String message) {
        this.currentMessage = message;
        this.messageView.setText(message);
    }

    /** Drops the typed digits and empties every dot. */
    public void resetPin() {
        this.pin.setLength(0);
        for (PackPinImageView dot : this.dots) {
            dot.setSelected(false);
        }
    }

    public void setupAuthenticationListener(AuthenticateListener listener) {
        this.authenticateListener = listener;
    }

    public void setGsetupListener(SetupListener listener) {
        this.setupListener = listener;
    }

    /** Digits fill the dots, delete empties the last one, and the dot key types nothing. */
    public void handleButton(PinButton button) {
        if (button == PinButton.PINBUTTON_DOT) {
            return;
        }
        if (button == PinButton.PINBUTTON_DELETE) {
            if (this.pin.length() > 0) {
                this.pin.setLength(this.pin.length() - 1);
                this.dots[this.pin.length()].setSelected(false);
                if (this.mode == 2 && this.setupListener != null) {
                    this.setupListener.onPinDeleted(this.pin.toString());
                }
            }
            return;
        }
        if (this.pin.length() >= PIN_LENGTH) {
            return;
        }
        this.pin.append(button.ordinal());
        this.dots[this.pin.length() - 1].setSelected(true);
        if (this.mode == 2 && this.setupListener != null) {
            this.setupListener.onPinChanged(this.pin.toString());
        }
        if (this.pin.length() == PIN_LENGTH) {
            onPinComplete(this.pin.toString());
        }
    }

    private void onPinComplete(String typed) {
        resetPin();
        if (this.mode == 1) {
            if (typed.equals(this.storedPin)) {
                if (this.authenticateListener != null) {
                    this.authenticateListener.onAuthenticated();
                }
            } else {
                this.messageView.setText(R.string.wrong_pin);
                if (this.authenticateListener != null) {
                    this.authenticateListener.onWrongPin();
                }
            }
        } else if (this.mode == 2) {
            if (this.step == 1) {
                this.newPin = typed;
                this.step = 2;
                this.messageView.setText(R.string.confirm_pin);
            } else if (typed.equals(this.newPin)) {
                this.step = 1;
                PrefsUtil.putStringPref(getContext(), "PinLocklotus", typed);
                if (this.setupListener != null) {
                    this.setupListener.onPinSet(typed);
                }
            } else {
                this.newPin = null;
                this.step = 1;
                this.messageView.setText(R.string.pin_mismatch);
                if (this.setupListener != null) {
                    this.setupListener.onPinCleared();
                }
            }
        }
    }
}
