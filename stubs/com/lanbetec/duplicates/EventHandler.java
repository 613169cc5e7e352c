package com.lanbetec.duplicates;

import android.os.IInterface;

/** Stand-in for the measurement SDK's event handler binder interface (not served here). */
public interface EventHandler extends IInterface {
}
