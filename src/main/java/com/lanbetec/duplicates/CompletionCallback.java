/*
 * Binder interface with one completion notification, onDone, which takes no arguments.
 */
package com.lanbetec.duplicates;

import android.os.IInterface;

public interface CompletionCallback extends IInterface {
    void onDone();
}
