/*
 * Unpacks incoming binder transactions for a measurement proxy interface and routes each one to
 * the tracker held by the MeasurementProxy subclass. dispatchTransaction picks a case by
 * transaction code and reads the arguments from the data parcel in a fixed order. It then calls
 * into delegate or delegate.tracker and writes an empty exception header, followed by any result,
 * to the reply. Several cases only queue a task on the tracker's executor and reply at once, so
 * the caller learns that the call arrived, not that it finished. Every case casts this to
 * MeasurementProxy, so the stub works only when the concrete subclass is that type.
 */
package com.lanbetec.duplicates;

import android.os.Bundle;
import android.os.Parcel;

import java.util.List;
import java.util.Map;

public abstract class AppMeasurementProxyStub extends BinderBase implements ProtoWriter {
    /**
     * Hands the interface descriptor string to BinderBase; the stub keeps no state of its own.
     */
    public AppMeasurementProxyStub() {
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
    }

    /**
     * Fields are read in exactly the order the sender wrote them, so reordering any read shifts
     * every later value. Cases 4, 10, 11, 12, 16, 17 and 18 skip enforceNoDataAvail, so leftover
     * trailing data is not checked there.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        Bundle extras;
        Bundle bundle;
        String type;
        String name;
        String result;
        TrackerHost trackerHost;
        switch (code) {
            // Codes 1 and 2 both pass the bundle to sendEvent. Code 1 passes false and sends
            // nothing back. Code 2 passes true and writes the resulting Bundle after the exception
            // header.
            case 1:
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                ((MeasurementProxy) this).delegate.tracker.sendEvent(bundle, false);
                reply.writeNoException();
                return true;
            case 2:
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                extras = ((MeasurementProxy) this).delegate.tracker.sendEvent(bundle, true);
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, extras);
                return true;
            case 3:
                String eventType = data.readString();
                String eventName = data.readString();
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                ((MeasurementProxy) this).delegate.tracker.logEvent(eventType, eventName, bundle);
                reply.writeNoException();
                return true;
            case 4:
                type = data.readString();
                name = data.readString();
                // The wrapper argument is optional: a null wrapper reaches onEvent as null, and
                // otherwise the wrapped object is unwrapped first.
                IObjectWrapper context = ParcelUtils.readWrapper(data, data);
                ((MeasurementProxy) this).delegate.onEvent(type,
                        name, context != null ? ObjectWrapper.unwrap(context) : null);
                reply.writeNoException();
                return true;
            case 5:
                type = data.readString();
                name = data.readString();
                ClassLoader classLoader = ParcelUtils.loader;
                // Booleans travel as ints: any nonzero value is true and 0 is false.
                boolean enabled = data.readInt() != 0;
                ParcelUtils.enforceNoDataAvail(data);
                Map userProperties = ((MeasurementProxy) this)
                        .delegate.tracker.getUserProperties(type, name, enabled);
                reply.writeNoException();
                reply.writeMap(userProperties);
                return true;
            case 6:
                eventName = data.readString();
                ParcelUtils.enforceNoDataAvail(data);
                int maxUserProperties = ((MeasurementProxy) this)
                        .delegate.tracker.getMaxUserProperties(eventName);
                reply.writeNoException();
                reply.writeInt(maxUserProperties);
                return true;
            case 7:
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                trackerHost = ((MeasurementProxy) this).delegate.tracker;

                // The bundle is applied on the tracker's executor, and writeNoException follows
                // without waiting for the task, so an error inside the task never reaches this
                // reply.
                trackerHost.executor.execute(new SetDefaultEventParamsTask(trackerHost, bundle));
                reply.writeNoException();
                return true;
            case 8:
                type = data.readString();
                name = data.readString();
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                trackerHost = ((MeasurementProxy) this).delegate.tracker;

                trackerHost.executor.execute(new ClearUserPropertyTask(trackerHost, type, name, bundle));
                reply.writeNoException();
                return true;
            case 9:
                type = data.readString();
                name = data.readString();
                ParcelUtils.enforceNoDataAvail(data);
                List conditionalUserProperties = ((MeasurementProxy) this)
                        .delegate.tracker.getConditionalUserProperties(type, name);
                reply.writeNoException();
                reply.writeList(conditionalUserProperties);
                return true;
            case 10:
                result = ((MeasurementProxy) this).getAppInstanceId();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 11:
                result = ((MeasurementProxy) this).getGmpAppId();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 12:
                long eventId = ((MeasurementProxy) this)
                        .delegate.tracker.generateEventId();
                reply.writeNoException();
                reply.writeLong(eventId);
                return true;
            case 13:
                type = data.readString();
                ParcelUtils.enforceNoDataAvail(data);
                trackerHost = ((MeasurementProxy) this).delegate.tracker;

                trackerHost.executor.execute(new SetUserIdTask(trackerHost, type));
                reply.writeNoException();
                return true;
            case 14:
                type = data.readString();
                ParcelUtils.enforceNoDataAvail(data);
                trackerHost = ((MeasurementProxy) this).delegate.tracker;

                trackerHost.executor.execute(new SetTrackingEnabledTask(trackerHost, type));
                reply.writeNoException();
                return true;
            case 15:
                IObjectWrapper eventListener = IObjectWrapper
                        .Stub.asInterface(data.readStrongBinder());
                type = data.readString();
                name = data.readString();
                ParcelUtils.enforceNoDataAvail(data);
                ((MeasurementProxy) this).registerListener(eventListener, type, name);
                reply.writeNoException();
                return true;
            case 16:
                result = ((MeasurementProxy) this).getCurrentScreenId();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 17:
                result = ((MeasurementProxy) this).getCurrentScreenName();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 18:
                // Code 18 returns the tracker's appId field directly, without calling a method.
                result = ((MeasurementProxy) this).delegate.tracker.appId;
                reply.writeNoException();
                reply.writeString(result);
                return true;
            case 19:
                bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                TrackerHost trackerHost2 = ((MeasurementProxy) this).delegate.tracker;

                trackerHost2.executor.execute(new SetConsentTask(trackerHost2, bundle));
                reply.writeNoException();
                return true;
            // Unknown codes return false and write nothing to the reply, marking the transaction
            // as not handled here.
            default:
                return false;
        }
    }
}
