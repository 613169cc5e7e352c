/*
 * Binder stub that unmarshals incoming transactions for an event-handler interface and dispatches
 * them to EventHandlerImpl, so every subclass must be one.
 */
package com.lanbetec.duplicates;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerStub extends BinderBase implements EventHandler {
    public EventHandlerStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override // com.lanbetec.duplicates.BinderBase
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 delivers an event and code 2 returns the handler id; any other code returns false
        // to report it as unhandled.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            int id = ((EventHandlerImpl) this).getHandlerId();
            reply.writeNoException();
            reply.writeInt(id);
            return true;
        }
        // Fields are read as origin, name, params and timestamp, which must match the order the
        // caller wrote them.
        String origin = data.readString();
        String name = data.readString();
        Bundle params = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
        long timestamp = data.readLong();
        ParcelUtils.ensureFullyRead(data);
        ((EventHandlerImpl) this).onEvent(origin, name, params, timestamp);
        reply.writeNoException();
        return true;
    }
}
