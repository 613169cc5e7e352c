/*
 * Turns a raw binder into the ad manager creator interface. A null input gives null, and a local
 * object that is already the proxy type is returned as it is. Any other binder is wrapped in a new
 * proxy.
 */
package com.lanbetec.duplicates;

import android.os.IBinder;
import android.os.IInterface;

public final class AdManagerCreatorConverter implements BinderConverter {
    public static final AdManagerCreatorConverter INSTANCE = new AdManagerCreatorConverter();

    @Override
    public final Object convert(Object obj) {
        if (obj == null) {
            return null;
        }
        IInterface queryLocalInterface = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
        if (queryLocalInterface instanceof AdManagerCreatorProxy) {
            return (AdManagerCreatorProxy) queryLocalInterface;
        }
        return new AdManagerCreatorProxy((IBinder) obj);
    }
}
