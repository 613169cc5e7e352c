package com.lanbetec.duplicates;

import android.os.IBinder;
import android.os.Parcel;

/** Stand-in for the ads SDK's binder proxy of a remote mute reason (not rebuilt here): calls 1 and 2 read the reasons. */
public class MuteThisAdReasonProxy extends RemoteBinderProxy implements MuteThisAdReason {

    public MuteThisAdReasonProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    private String readString(int call) {
        Parcel reply = transactForReply(call, createParcel());
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override
    public String getFirstReason() {
        return readString(1);
    }

    @Override
    public String getSecondReason() {
        return readString(2);
    }
}
