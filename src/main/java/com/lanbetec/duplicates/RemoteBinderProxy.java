/*
 * Base proxy for a remote binder interface. Callers get a parcel from createParcel, which already
 * holds the interface token, write their arguments, and pass the parcel to one of three transact
 * helpers. Each helper recycles the request parcel. They differ in whether a reply is read and
 * returned, read and dropped, or not requested at all (one-way).
 */
package com.lanbetec.duplicates;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBinderProxy implements IInterface {

    public final IBinder binder;
    /*
     * Interface descriptor written at the start of every outgoing parcel.
     */
    public final String descriptor;

    public RemoteBinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel createParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * For calls with no return value: readException rethrows any exception the remote side wrote
     * into the reply, and both parcels are recycled whatever happens.
     */
    public final void transactAndRecycle(int methodId, Parcel parcel) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(methodId, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable e) {
            // A checked RemoteException passes through sneakyThrow unchanged, so the method needs
            // no throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * The caller owns the returned reply and must recycle it; on a RemoteException or
     * RuntimeException it is recycled here. The request parcel is always recycled.
     */
    public final Parcel transactForReply(int methodId, Parcel parcel) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(methodId, parcel, reply, 0);
                reply.readException();
            } catch (RemoteException | RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
            return reply;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void transactOneway(int methodId, Parcel parcel) throws RemoteException {
        try {
            // One-way calls pass no reply parcel and do not wait for the remote side, and
            // RemoteException is declared here instead of being passed through sneakyThrow.
            binder.transact(methodId, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }

    /*
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so this cast does nothing at run time and the original
        // throwable propagates; the RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
