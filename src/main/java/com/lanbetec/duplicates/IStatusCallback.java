/*
 * Binder-capable callback that reports a status string for an id.
 */
package com.lanbetec.duplicates;

import android.os.IInterface;

public interface IStatusCallback extends IInterface {
    void onStatus(String id, String status);
}
