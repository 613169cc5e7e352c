package com.lanbetec.duplicates;

import android.os.IInterface;

/** Stand-in for the ads SDK's remote creator of ad managers (not rebuilt here). */
public interface AdManagerCreator extends IInterface {
}
