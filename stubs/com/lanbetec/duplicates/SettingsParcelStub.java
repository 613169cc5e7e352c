package com.lanbetec.duplicates;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the ads SDK's stub of its remote settings binder (not rebuilt here). */
public class SettingsParcelStub {

    public static SettingsParcel asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdSettings");
        return local instanceof SettingsParcel ? (SettingsParcel) local : null;
    }
}
