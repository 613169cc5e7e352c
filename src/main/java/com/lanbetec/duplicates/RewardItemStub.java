/*
 * Holds a reward type and amount and serves them through the getters and over a binder under the
 * descriptor given to BinderBase. Transaction code 1 replies with the type and code 2 with the
 * amount, each after writeNoException.
 */
package com.lanbetec.duplicates;

import android.os.Parcel;

public final class RewardItemStub extends BinderBase implements RewardItem {
    public final String type;
    public final int amount;

    public RewardItemStub(String type, int amount) {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel src, Parcel reply, int f) {
        boolean transact = true;
        // Any code other than 1 or 2 returns false and writes nothing to the reply.
        if (code != 1) {
            if (code != 2) {
                transact = false;
            }
            else {
                reply.writeNoException();
                reply.writeInt(this.amount);
            }
        }
        else {
            reply.writeNoException();
            reply.writeString(this.type);
        }
        return transact;
    }

    @Override
    public final int getAmount() {
        return this.amount;
    }

    @Override
    public final String getType() {
        return this.type;
    }
}
