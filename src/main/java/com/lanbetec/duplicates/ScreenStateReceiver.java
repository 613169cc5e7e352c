/*
 * Broadcast receiver that records in owner.userPresent whether the user has unlocked the device.
 * USER_PRESENT sets the flag, SCREEN_OFF clears it, and any other action leaves it unchanged.
 */
package com.lanbetec.duplicates;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver {

    public final ScreenStateOwner owner;

    public ScreenStateReceiver(ScreenStateOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calling equals on the constant avoids a NullPointerException when the intent carries no
        // action.
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            owner.userPresent = true;
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            owner.userPresent = false;
        }

    }
}
