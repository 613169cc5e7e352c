package com.lanbetec.duplicates;

import android.os.IInterface;

/** Stand-in for the measurement proxy's binder interface, under the name its stub uses (not served here). */
public interface ProtoWriter extends IInterface {
}
