/*
 * Wraps an IBinder as a RemoteBinderProxy tagged with a fixed app-open presentation callback
 * interface descriptor, and adds no methods of its own.
 */
package com.lanbetec.duplicates;

import android.os.IBinder;
import android.os.IInterface;

public final class AppOpenPresentationCallbackProxy extends RemoteBinderProxy
    implements IInterface
{

    public AppOpenPresentationCallbackProxy(IBinder ibinder)
    {
        super(ibinder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
    }
}
