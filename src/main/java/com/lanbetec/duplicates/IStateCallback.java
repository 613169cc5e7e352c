/*
 * Binder-capable callback interface with one no-argument completion method.
 */
package com.lanbetec.duplicates;

import android.os.IInterface;

public interface IStateCallback  extends IInterface {

    void onComplete();
}
