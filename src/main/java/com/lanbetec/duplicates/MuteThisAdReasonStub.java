/*
 * Binder stub that holds two fixed reason strings and serves them over IPC under the
 * IMuteThisAdReason interface descriptor.
 */
package com.lanbetec.duplicates;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class MuteThisAdReasonStub extends BinderBase implements MuteThisAdReason {
    public final String secondReason;
    public final String firstReason;
    /**
     * Returns null for a null binder. Returns the local object when the binder lives in this
     * process, and otherwise a proxy that forwards calls across the process boundary.
     */
    public static MuteThisAdReason asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        return queryLocalInterface instanceof MuteThisAdReason ? (MuteThisAdReason) queryLocalInterface : new MuteThisAdReasonProxy(binder);
    }
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        String string;
        switch (i) {
            case 1:
                string = getFirstReason();
                parcel2.writeNoException();
                parcel2.writeString(string);
                return true;
            case 2:
                String secondReason = getSecondReason();
                parcel2.writeNoException();
                parcel2.writeString(secondReason);
                return true;
            default:
                return false;
        }
    }
    public MuteThisAdReasonStub(String string, String secondReason) {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        this.firstReason = string;
        this.secondReason = secondReason;
    }
    @Override
    public final String getFirstReason() {
        return this.firstReason;
    }
    @Override
    public final String getSecondReason() {
        return this.secondReason;
    }
}
