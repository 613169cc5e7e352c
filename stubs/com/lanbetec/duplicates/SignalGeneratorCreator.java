package com.lanbetec.duplicates;

import android.os.IInterface;

/** Stand-in for the ads SDK's remote creator of signal generators (not rebuilt here). */
public interface SignalGeneratorCreator extends IInterface {
}
