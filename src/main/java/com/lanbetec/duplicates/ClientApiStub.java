/*
 * Serves binder calls for an ads client interface: each numbered transaction reads its arguments
 * from the parcel, builds or fetches one ad object, and writes that object into the reply. Some
 * codes hand off to methods of the ClientApi subclass through a cast of this. Most others call
 * AdsComponent.create(context, settings, version) and take one factory or manager from the result.
 * Arguments must be read in the same order the caller wrote them, because each read moves the
 * parcel cursor for the next. Codes outside 1–16 return false so the binder base can deal with
 * them.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.ClientApi;

import java.util.HashMap;
import java.util.Objects;

public abstract class ClientApiStub extends BinderBase implements IClientApi {
    /**
     * Gives BinderBase the descriptor string that names this interface.
     */
    public ClientApiStub() {
        super("com.google.android.gms.ads.internal.client.IClientApi");
    }

    /**
     * Returns true when the code matched a case and a reply was written, and false for any other
     * code; a thrown exception leaves the reply without its no-exception header.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply,
            int flags) {
        // Declared outside the switch because only case 16 fills it in; it stays null when that
        // case reads a null listener binder.
        H5AdsEventListener h5Listener = null;
        switch (code) {
            case 1: {
                // Cases 1, 2 and 13 share one layout: context wrapper, AdRequestParcel, ad unit
                // string, settings binder, then the int version, in that order.
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdRequestParcel requestParcel = (AdRequestParcel) ParcelUtils.readParcelable(data,
                        AdRequestParcel.CREATOR);
                String adUnitId = data.readString();
                SettingsParcel settings = SettingsParcelStub.asInterface(data.readStrongBinder());
                int version = data.readInt();
                // Runs only after the final argument is read, so it sees the whole message.
                ParcelUtils.enforceNoDataAvail(data);
                // The cast requires the runtime object to be a ClientApi; a different subclass
                // would fail here with ClassCastException. Cases 1, 2 and 13 differ only in
                // whether they call Y1, T0 or U2.
                AdManager adManager = ((ClientApi) this).Y1(contextWrapper, requestParcel, adUnitId,
                        settings, version);
                // Under the Parcel convention the caller reads the exception header before the
                // value, so this write comes first.
                reply.writeNoException();
                ParcelUtils.writeValue(reply, adManager);
                return true;
            }
            case 2: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdRequestParcel requestParcel = (AdRequestParcel) ParcelUtils.readParcelable(data,
                        AdRequestParcel.CREATOR);
                String adUnitId = data.readString();
                SettingsParcel settings = SettingsParcelStub.asInterface(data.readStrongBinder());
                int version = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                AdManager adManager = ((ClientApi) this).T0(contextWrapper, requestParcel, adUnitId,
                        settings, version);
                reply.writeNoException();
                ParcelUtils.writeValue(reply, adManager);
                return true;
            }
            // Same as the shared layout but with no request parcelable; the loader builder is made
            // directly around a freshly created component.
            case 3: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String adUnitId = data.readString();
                SettingsParcel settings = SettingsParcelStub.asInterface(data.readStrongBinder());
                int version = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                // The wrapped object must really be a Context, or the cast throws
                // ClassCastException.
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                AdsComponent component = AdsComponent.create(context, settings, version);
                AdLoaderBuilder loaderBuilder = new AdLoaderBuilder(component, context, adUnitId);
                reply.writeNoException();
                ParcelUtils.writeValue(reply, loaderBuilder);
                return true;
            }
            case 4: {
                // The binder is read only to consume it; the reply is always a null value.
                IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(data);
                reply.writeNoException();
                ParcelUtils.writeValue(reply, null);
                return true;
            }
            case 5: {
                IObjectWrapper firstWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                // The last wrapper is read through ParcelUtils.readObjectWrapper, and no separate
                // enforceNoDataAvail call follows; cases 8 and 11 do the same.
                IObjectWrapper secondWrapper = ParcelUtils.readObjectWrapper(data, data);
                // Both wrapped objects must be FrameLayouts.
                FrameLayout firstLayout = (FrameLayout) ObjectWrapper.unwrap(firstWrapper);
                FrameLayout secondLayout = (FrameLayout) ObjectWrapper.unwrap(secondWrapper);
                NativeAdViewDelegate viewDelegate = new NativeAdViewDelegate(firstLayout, secondLayout,
                        223104000);
                reply.writeNoException();
                ParcelUtils.writeValue(reply, viewDelegate);
                return true;
            }
            case 6: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                SettingsParcel settings = SettingsParcelStub.asInterface(data.readStrongBinder());
                int version = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                // The context is set on the builder before build(), and the rewarded ad comes from
                // the built component's provider.
                RewardedVideoComponentBuilder componentBuilder = AdsComponent
                        .create(context, settings, version).rewardedVideoComponentBuilder();
                // Throws NullPointerException before any assignment if the component returned no
                // builder or the unwrapped context is null.
                Objects.requireNonNull(componentBuilder);
                Objects.requireNonNull(context);
                componentBuilder.context = context;
                RewardedVideoAd rewardedVideoAd = (RewardedVideoAd) componentBuilder.build()
                        .rewardedVideoAdProvider.get();
                reply.writeNoException();
                ParcelUtils.writeValue(reply, rewardedVideoAd);
                return true;
            }
            case 7: {
                // Same as case 4: the binder is consumed and null is returned.
                IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelUtils.enforceNoDataAvail(data);
                reply.writeNoException();
                ParcelUtils.writeValue(reply, null);
                return true;
            }
            case 8: {
                // The activity wrapper is the only argument and goes straight to m0.
                IObjectWrapper activityWrapper = ParcelUtils.readObjectWrapper(data, data);
                AdOverlay adOverlay = ((ClientApi) this).m0(activityWrapper);
                reply.writeNoException();
                ParcelUtils.writeValue(reply, adOverlay);
                return true;
            }
            case 9: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                int version = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                // Case 9 reads no settings binder and passes null in its place.
                MobileAdsSettingsManager settingsManager = AdsComponent
                        .create((Context) ObjectWrapper.unwrap(contextWrapper), null, version)
                        .mobileAdsSettingsManager();
                reply.writeNoException();
                ParcelUtils.writeValue(reply, settingsManager);
                return true;
            }
            case 10: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdRequestParcel requestParcel = (AdRequestParcel) ParcelUtils.readParcelable(data,
                        AdRequestParcel.CREATOR);
                String adUnitId = data.readString();
                int version = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                // Case 10 skips AdsComponent and builds the search manager directly from the
                // unwrapped context, the request, the ad unit and a VersionInfo made from the int.
                VersionInfo versionInfo = new VersionInfo(version, false);
                SearchAdManager searchAdManager = new SearchAdManager(context, requestParcel, adUnitId,
                        versionInfo);
                reply.writeNoException();
                ParcelUtils.writeValue(reply, searchAdManager);
                return true;
            }
            case 11: {
                IObjectWrapper viewWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper firstMapWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IObjectWrapper secondMapWrapper = ParcelUtils.readObjectWrapper(data, data);
                // Expects a View and two HashMaps inside the wrappers; any other type fails the
                // casts.
                View view = (View) ObjectWrapper.unwrap(viewWrapper);
                HashMap firstMap = (HashMap) ObjectWrapper.unwrap(firstMapWrapper);
                HashMap secondMap = (HashMap) ObjectWrapper.unwrap(secondMapWrapper);
                NativeAdViewHolderDelegate holderDelegate = new NativeAdViewHolderDelegate(view,
                        firstMap, secondMap);
                reply.writeNoException();
                ParcelUtils.writeValue(reply, holderDelegate);
                return true;
            }
            case 12: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String adUnitId = data.readString();
                SettingsParcel settings = SettingsParcelStub.asInterface(data.readStrongBinder());
                int version = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                // Layout matches case 3 (no request parcelable), but the work is handed to u3.
                RewardedAd rewardedAd = ((ClientApi) this).u3(contextWrapper, adUnitId, settings,
                        version);
                reply.writeNoException();
                ParcelUtils.writeValue(reply, rewardedAd);
                return true;
            }
            case 13: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                AdRequestParcel requestParcel = (AdRequestParcel) ParcelUtils.readParcelable(data,
                        AdRequestParcel.CREATOR);
                String adUnitId = data.readString();
                SettingsParcel settings = SettingsParcelStub.asInterface(data.readStrongBinder());
                int version = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                AdManager adManager = ((ClientApi) this).U2(contextWrapper, requestParcel, adUnitId,
                        settings, version);
                reply.writeNoException();
                ParcelUtils.writeValue(reply, adManager);
                return true;
            }
            case 14: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                SettingsParcel settings = SettingsParcelStub.asInterface(data.readStrongBinder());
                int version = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                // Cases 14 and 15 read the same arguments as case 6 and return the component's
                // preloader or signal generator.
                AdPreloader preloader = AdsComponent
                        .create((Context) ObjectWrapper.unwrap(contextWrapper), settings, version)
                        .adPreloader();
                reply.writeNoException();
                ParcelUtils.writeValue(reply, preloader);
                return true;
            }
            case 15: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                SettingsParcel settings = SettingsParcelStub.asInterface(data.readStrongBinder());
                int version = data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                SignalGenerator signalGenerator = AdsComponent
                        .create((Context) ObjectWrapper.unwrap(contextWrapper), settings, version)
                        .signalGenerator();
                reply.writeNoException();
                ParcelUtils.writeValue(reply, signalGenerator);
                return true;
            }
            case 16: {
                IObjectWrapper contextWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                SettingsParcel settings = SettingsParcelStub.asInterface(data.readStrongBinder());
                int version = data.readInt();
                // In case 16 the listener binder comes after the version int.
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // For a binder from the same process, queryLocalInterface returns the local
                    // object, which is used as is; otherwise the binder is wrapped in a proxy.
                    IInterface localInterface = binder.queryLocalInterface(
                            "com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener");
                    if (localInterface instanceof H5AdsEventListener) {
                        h5Listener = (H5AdsEventListener) localInterface;
                    } else {
                        h5Listener = new H5AdsEventListenerProxy(binder);
                    }
                }
                ParcelUtils.enforceNoDataAvail(data);
                Context context = (Context) ObjectWrapper.unwrap(contextWrapper);
                H5AdsComponentBuilder componentBuilder = AdsComponent
                        .create(context, settings, version).h5AdsComponentBuilder();
                Objects.requireNonNull(componentBuilder);
                Objects.requireNonNull(context);
                componentBuilder.context = context;
                // A null listener binder leaves h5Listener null, and this throws, so case 16
                // always needs a listener.
                Objects.requireNonNull(h5Listener);
                componentBuilder.listener = h5Listener;
                // Both requirements are checked only after context and listener have been
                // assigned.
                BuilderChecks.checkBuilderRequirement(componentBuilder.context, Context.class);
                BuilderChecks.checkBuilderRequirement(componentBuilder.listener,
                        H5AdsEventListener.class);
                // The component is built by hand from the builder's parent, context and listener,
                // and the manager is taken from its provider.
                H5AdsManager h5AdsManager = (H5AdsManager) new H5AdsComponent(componentBuilder.parent,
                        componentBuilder.context, componentBuilder.listener).h5AdsManagerProvider.get();
                reply.writeNoException();
                ParcelUtils.writeValue(reply, h5AdsManager);
                return true;
            }
        }
        // Any code not handled above reaches this return.
        return false;
    }
}
