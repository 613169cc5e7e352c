/*
 * A native ad that reads its assets (text, images, rating, media and named strings) from a
 * NativeAdAssets object and passes listener, readiness, refresh, click and release calls to a
 * NativeAdController. Direct field reads and string lookups lock the assets object, most
 * controller calls lock the controller, and the response info is exposed only when a runtime flag
 * is enabled.
 */
package com.lanbetec.duplicates;

import java.util.Collections;
import java.util.List;

public final class NativeAdImpl extends NativeAdBase {
    public final String adId;

    public final NativeAdController adImpl;

    public final NativeAdAssets nativeData;

    public NativeAdImpl(String adId, NativeAdController adImpl, NativeAdAssets nativeData) {
        this.adId = adId;
        this.adImpl = adImpl;
        this.nativeData = nativeData;
    }

    @Override
    public final NativeImage getIcon() {
        return this.nativeData.getIcon();
    }

    @Override
    public final String getTitle() {
        return this.nativeData.getTitle();
    }

    @Override
    public final AdAttribution getAttribution() {
        // The attribution field is read while holding the assets object's monitor, as are the
        // string and rating reads below, so the read sees any write made under that same lock.
        NativeAdAssets nativeData = this.nativeData;
        AdAttribution attribution;
        synchronized (nativeData) {
            attribution = nativeData.attribution;
        }
        return attribution;
    }

    @Override
    public final String getBody() {
        return this.nativeData.getBody();
    }

    @Override
    public final ObjectHandle getMediaHandle() {
        return this.nativeData.getMediaHandle();
    }

    @Override
    public final String getAdvertiser() {
        NativeAdAssets nativeData = this.nativeData;
        String a;
        synchronized (nativeData) {
            // Named string assets are looked up by key under the lock; the price and store getters
            // follow the same pattern.
            a = nativeData.getString("advertiser");
        }
        return a;
    }

    @Override
    public final ObjectHandle getControllerHandle() {
        NativeAdController controller = this.adImpl;
        // Each call creates a new wrapper, so two calls return separate handles around the same
        // controller.
        return new WrappedObject<>(controller);
    }

    @Override
    public final String getPrice() {
        NativeAdAssets nativeData = this.nativeData;
        String a;
        synchronized (nativeData) {
            a = nativeData.getString("price");
        }
        return a;
    }

    @Override
    public final List getImages() {
        return this.nativeData.getImages();
    }

    @Override
    public final String getActionText() {
        return this.nativeData.getActionText();
    }

    @Override
    public final List getMediaItems() {
        // Media items are returned only when hasMediaContent is true; otherwise the result is an
        // empty immutable list.
        if (hasMediaContent()) {
            return this.nativeData.getMediaItems();
        }
        return Collections.emptyList();
    }

    @Override
    public final String getStore() {
        NativeAdAssets nativeData = this.nativeData;
        String a;
        synchronized (nativeData) {
            a = nativeData.getString("store");
        }
        return a;
    }

    @Override
    public final void release() {
        // release calls the controller directly, without taking the lock that the other controller
        // calls here hold.
        this.adImpl.release();
    }

    @Override
    public final double getRating() {
        NativeAdAssets nativeData = this.nativeData;
        double d;
        synchronized (nativeData) {
            d = nativeData.rating;
        }
        return d;
    }

    @Override
    public final ResponseInfo getResponseInfo() {
        AdFlag flag = AdsFlags.RESPONSE_INFO_ENABLED;
        // When the flag is off, callers get null instead of the controller's response info. The
        // cast unboxes the flag's value, so a null value would throw NullPointerException.
        if (!(Boolean) AdsRuntime.instance.flags.get(flag)) {
            return null;
        }
        return this.adImpl.responseInfo;
    }

    public final void setAdListener(NativeAdListener listener) {
        NativeAdController controller = this.adImpl;
        synchronized (controller) {
            // Listener changes go to the controller's delegate while its lock is held, as do the
            // readiness and refresh calls below.
            controller.delegate.setAdListener(listener);
        }
    }

    public final void setVideoListener(VideoListener listener) {
        NativeAdController controller = this.adImpl;
        synchronized (controller) {
            controller.videoState.listener.set(listener);
        }
    }

    @Override
    public final MediaController getMediaController() {
        return this.nativeData.getMediaController();
    }

    public final boolean isAdReady() {
        NativeAdController controller = this.adImpl;
        boolean z;
        synchronized (controller) {
            z = controller.delegate.isReady();
        }
        return z;
    }

    public final boolean hasMediaContent() {
        // True only when there is at least one media item and a media source exists. For example,
        // items with no source give false.
        return (this.nativeData.getMediaItems().isEmpty() || this.nativeData.getMediaSource() == null) ? false : true;
    }

    public final void notifyViewRefresh() {
        NativeAdController controller = this.adImpl;
        synchronized (controller) {
            controller.delegate.refreshView();
        }
    }

    public final void recordCustomClickGesture() {
        NativeAdController controller = this.adImpl;
        synchronized (controller) {
            AdViewHolder attachedView = controller.attachedView;
            // Custom click gestures need an attached ad view; without one, this logs a warning and
            // returns without doing anything.
            if (attachedView == null) {
                AdLog.warn("Ad should be associated with an ad view before calling recordCustomClickGesture()");
                return;
            }
            // The click work runs on the controller's executor, not on the caller's thread, and
            // the flag says whether the attached view is a ViewMapDelegate.
            controller.executor.execute(new CustomClickTask(controller, attachedView instanceof ViewMapDelegate));
        }
    }
}
