/*
 * IInterface callback that exposes a package name, enabled state and token, and receives
 * ParcelResult status and result reports.
 */
package com.lanbetec.duplicates;

import android.os.IInterface;

public interface RemoteCallback2
        extends IInterface {
    String getPackageName();

    boolean isEnabled();

    String getToken();

    void onStatus(ParcelResult parcelResult);

    void onResult(ParcelResult parcelResult, int i);
}
