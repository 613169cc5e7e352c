/*
 * Dialog button handler that shares the stored message as plain text through the system chooser
 * titled "Share via", launched with the owner's context.
 */
package com.lanbetec.duplicates;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.Objects;

public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final ScanTarget owner;
    public final String message;

    public ShareClickListener(ScanTarget owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        ScanTarget dialogFragment = this.owner;
        String message = this.message;
        // Throws NullPointerException before anything is launched if the owner is null.
        Objects.requireNonNull(dialogFragment);
        ScreenStateOwner screenStateOwner = ServiceRegistry.instance.screenStateOwner;
        ScreenStateOwner.startIntent(dialogFragment.context, Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message), "Share via"));
    }
}
