package com.lanbetec.duplicates;

import android.content.DialogInterface;

/** The "NO" of a results-screen question: just closes it. */
public class NegativeClickListener implements DialogInterface.OnClickListener {
    public final CleanResultDialog host;

    public NegativeClickListener(CleanResultDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
