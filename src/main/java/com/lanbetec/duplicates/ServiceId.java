/*
 * Wraps an IdService and reads its id once, in the constructor. A RemoteException is logged and
 * leaves value null, and toString then returns null.
 */
package com.lanbetec.duplicates;

import android.os.RemoteException;

public final class ServiceId {
    public final String value;
    public final IdService service;

    public ServiceId(IdService service) {
        this.service = service;
        String str = null;
        try {
            if (false) {
                throw new RemoteException();
            }
            str = service.getId();
        } catch (RemoteException e) {
            AdLog.e("", e);
        }
        value = str;
    }

    @Override
    public final String toString() {
        return value;
    }
}
