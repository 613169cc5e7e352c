package com.lanbetec.duplicates;

import android.os.IInterface;

/** Stand-in for the ads SDK's remote reason for muting an ad (not rebuilt here). */
public interface MuteThisAdReason extends IInterface {

    String getFirstReason();

    String getSecondReason();
}
