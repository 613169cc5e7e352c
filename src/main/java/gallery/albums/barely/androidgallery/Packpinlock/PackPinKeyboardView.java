/*
 * Builds a numeric PIN keypad from an inflated layout and forwards each key press to a linked
 * entry view. The constructor inflates the layout, looks up the twelve key containers, attaches
 * click listeners, then adds the inflated tree as a full-size child. Each click first plays a
 * bounce animation and an optional short vibration, then passes the matching PinButton value on.
 * Presses are dropped until setGpinEntryView has supplied an entry view.
 */
package gallery.albums.barely.androidgallery.Packpinlock;

import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanbetec.duplicates.PinButton;
import com.lanbetec.duplicates.PrefsUtil;

import gallery.albums.barely.androidgallery.R;

public class PackPinKeyboardView extends LinearLayout {
    /**
     * Key containers found in the inflated layout by setupButtons; they are public, so other code
     * can reach them directly.
     */
    public RelativeLayout deleteButton;
    public RelativeLayout dotButton;
    public RelativeLayout eightButton;
    /**
     * Receiver of key presses; while it is null, presses still give feedback but go nowhere.
     */
    public PackPinEntryView entryView;
    public RelativeLayout fiveButton;
    public RelativeLayout fourButton;
    public RelativeLayout nineButton;
    public RelativeLayout oneButton;
    public RelativeLayout sevenButton;
    public RelativeLayout sixButton;
    public RelativeLayout threeButton;
    public RelativeLayout twoButton;
    public RelativeLayout zeroButton;

    public PackPinKeyboardView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        // -1 for both dimensions is MATCH_PARENT, so the keypad fills this layout.
        LayoutParams localLayoutParams = new LayoutParams(-1, -1);
        // Inflated with a null parent so it is not attached yet; addView below attaches it with
        // the params above.
        View localView = inflate(getContext(), R.layout.packpin_keyboard, null);
        // Buttons must be looked up before listeners are set, since setupListeners dereferences
        // every field and would throw on any that were still null.
        setupButtons(localView);
        setupListeners(getContext());
        addView(localView, localLayoutParams);
    }

    /**
     * Each id must exist in packpin_keyboard and be a RelativeLayout, or the cast throws; a
     * missing id leaves the field null.
     */
    private void setupButtons(View paramView) {
        this.zeroButton = ((RelativeLayout) paramView.findViewById(R.id.packrel0));
        this.oneButton = ((RelativeLayout) paramView.findViewById(R.id.packrel1));
        this.twoButton = ((RelativeLayout) paramView.findViewById(R.id.packrel2));
        this.threeButton = ((RelativeLayout) paramView.findViewById(R.id.packrel3));
        this.fourButton = ((RelativeLayout) paramView.findViewById(R.id.packrel4));
        this.fiveButton = ((RelativeLayout) paramView.findViewById(R.id.packrel5));
        this.sixButton = ((RelativeLayout) paramView.findViewById(R.id.packrel6));
        this.sevenButton = ((RelativeLayout) paramView.findViewById(R.id.packrel7));
        this.eightButton = ((RelativeLayout) paramView.findViewById(R.id.packrel8));
        this.nineButton = ((RelativeLayout) paramView.findViewById(R.id.packrel9));
        this.deleteButton = ((RelativeLayout) paramView.findViewById(R.id.packrelDelete));
        this.dotButton = ((RelativeLayout) paramView.findViewById(R.id.packrelDot));
    }

    /**
     * Every key uses the same two-step handler: feedback on the pressed view first, then the
     * matching PinButton constant is sent through setListener.
     */
    private void setupListeners(Context paramContext) {
        this.zeroButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                giveFeedback(paramAnonymousView);
                setListener(PinButton.PINBUTTON_0);
            }
        });
        this.oneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                giveFeedback(paramAnonymousView);
                setListener(PinButton.PINBUTTON_1);
            }
        });
        this.twoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                giveFeedback(paramAnonymousView);
                setListener(PinButton.PINBUTTON_2);
            }
        });
        this.threeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                giveFeedback(paramAnonymousView);
                setListener(PinButton.PINBUTTON_3);
            }
        });
        this.fourButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                giveFeedback(paramAnonymousView);
                setListener(PinButton.PINBUTTON_4);
            }
        });
        this.fiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                giveFeedback(paramAnonymousView);
                setListener(PinButton.PINBUTTON_5);
            }
        });
        this.sixButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                giveFeedback(paramAnonymousView);
                setListener(PinButton.PINBUTTON_6);
            }
        });
        this.sevenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                giveFeedback(paramAnonymousView);
                setListener(PinButton.PINBUTTON_7);
            }
        });
        this.eightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                giveFeedback(paramAnonymousView);
                setListener(PinButton.PINBUTTON_8);
            }
        });
        this.nineButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                giveFeedback(paramAnonymousView);
                setListener(PinButton.PINBUTTON_9);
            }
        });
        // The dot and delete keys take the same path as the digits; only the PinButton constant
        // differs.
        this.dotButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                giveFeedback(paramAnonymousView);
                setListener(PinButton.PINBUTTON_DOT);
            }
        });
        this.deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                giveFeedback(paramAnonymousView);
                setListener(PinButton.PINBUTTON_DELETE);
            }
        });
    }

    /**
     * Plays the bounce animation on the pressed view, then vibrates for 50 ms only when the stored
     * Vibratelotus preference is exactly the string 1 and the device reports a vibrator.
     */
    public void giveFeedback(View paramView) {
        paramView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bounce));
        if (PrefsUtil.getStringPref(getContext(), "Vibratelotus").equals("1")) {
            Vibrator localVibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // Checking hasVibrator first means vibrate is only called on devices that have the
            // hardware.
            if (localVibrator.hasVibrator())
                localVibrator.vibrate(50L);
        }
    }

    /**
     * Links the entry view that receives key presses; PackPinView calls this right after inflating
     * both views.
     */
    public void setGpinEntryView(PackPinEntryView paramPackPAEntryView) {
        this.entryView = paramPackPAEntryView;
    }

    /**
     * Delivers one key press rather than registering a listener: it hands the button to the entry
     * view's handleButton when an entry view is linked.
     */
    public void setListener(PinButton paramPPButton) {
        PackPinEntryView localPackPAEntryView = null;
        try {
            // Reading the field into a local before the null check means the same reference is
            // both checked and used.
            localPackPAEntryView = this.entryView;
            if (localPackPAEntryView != null)
                localPackPAEntryView.handleButton(paramPPButton);
            return;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
