/*
 * Combines a PIN entry view and a keypad from one inflated layout, links the keypad to the entry
 * view, and switches the entry view between authenticate (mode 1) and setup (mode 2). Each mode
 * call resets the entered PIN and restarts at step 1 before installing its listener.
 */
package gallery.albums.barely.androidgallery.Packpinlock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lanbetec.duplicates.AuthenticateListener;
import com.lanbetec.duplicates.PrefsUtil;
import com.lanbetec.duplicates.SetupListener;

import gallery.albums.barely.androidgallery.R;

public class PackPinView extends LinearLayout {
    public PackPinEntryView entryView;
    public PackPinKeyboardView keyboardView;

    public PackPinView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        android.widget.LinearLayout.LayoutParams localLayoutParams = new LayoutParams(-1, -1);
        View localView = inflate(getContext(), R.layout.packpin_view, null);
        this.entryView = ((PackPinEntryView) localView.findViewById(R.id.pinEntryView));
        this.keyboardView = ((PackPinKeyboardView) localView.findViewById(R.id.pinKeyboardView));
        // Without this link the keypad would drop every press.
        this.keyboardView.setGpinEntryView(this.entryView);
        addView(localView, localLayoutParams);
    }

    public void setMessage(String paramString) {
        this.entryView.setMsg(paramString);
    }

    public void setModeAuthenticate(AuthenticateListener paramAuthenticateListener) {
        this.entryView.mode = 1;
        this.entryView.resetPin();
        this.entryView.step = 1;
        // Keeps the old-PIN prompt if it is already showing; otherwise shows the unlock prompt.
        if (!this.entryView.currentMessage.equals(this.entryView.getContext().getResources().getString(R.string.old_pin)))
            this.entryView.messageView.setText(R.string.enter_pin_to_unlock);

        // Copies the saved PIN from the PinLocklotus preference into the entry view before the
        // listener is installed.
        this.entryView.storedPin = PrefsUtil.getStringPref(this.entryView.getContext(), "PinLocklotus");
        this.entryView.setupAuthenticationListener(paramAuthenticateListener);
    }

    /**
     * Unlike authenticate mode, this always replaces the message with the enter-PIN prompt and
     * loads no stored PIN.
     */
    public void setModeSetup(SetupListener paramSetupListener) {
        this.entryView.resetPin();
        this.entryView.messageView.setText(R.string.enter_pin);
        this.entryView.mode = 2;
        this.entryView.step = 1;
        this.entryView.setGsetupListener(paramSetupListener);
    }
}
