package com.lanbetec.duplicates;

import android.os.IInterface;

/** Stand-in for the ads SDK's remote reward item (not rebuilt here). */
public interface RewardItem extends IInterface {

    String getType();

    int getAmount();
}
