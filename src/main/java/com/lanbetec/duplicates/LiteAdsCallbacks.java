/*
 * A rewarded-ad implementation whose loads never succeed. Both load methods log a message and post
 * an error runnable for the callback to the main handler. The remaining methods do nothing or
 * return an empty, null or false value, so nothing is ever loaded or shown.
 */
package com.lanbetec.duplicates;

import android.os.Bundle;

public final class LiteAdsCallbacks extends RewardedAdBase {
    public LiteAdsCallbacks() {
    }

    @Override
    public final void loadAd(AdRequestParcel request, AdLoadCallback callback) {
        AdLog.log("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The error is posted, not delivered directly, so the callback runs on the main thread
        // after loadAd has returned.
        AdThreads.mainHandler.post(new AdsErrorRunnable(callback));
    }

    @Override
    public final void loadInterstitialAd(AdRequestParcel request, AdLoadCallback callback) {
        AdLog.log("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        AdThreads.mainHandler.post(new AdsErrorRunnable(callback));
    }

    @Override
    public final Bundle getAdMetadata() {
        // Returns a new empty Bundle on every call, never null.
        return new Bundle();
    }

    @Override
    public final void setAdCallback(RewardedAdCallback callback) {
    }

    @Override
    public final void show(ObjectWrapper activity) {
    }

    @Override
    public final void setImmersiveMode(boolean enabled) {
    }

    @Override
    public final void setAdMetadataListener(AdMetadataListener listener) {
    }

    @Override
    public final String getMediationAdapterClassName() {
        // An empty string stands for no adapter class name.
        return "";
    }

    @Override
    public final void showWithImmersiveMode(ObjectWrapper activity, boolean enabled) {
    }

    @Override
    public final AdResponseInfo getResponseInfo() {
        // There is no response info, because no load ever completes.
        return null;
    }

    @Override
    public final RewardItem getRewardItem() {
        // There is no reward, because no ad is ever shown.
        return null;
    }

    @Override
    public final void setVerificationOptions(VerificationOptions options) {
    }

    @Override
    public final void setPaidEventListener(PaidEventListener listener) {
    }

    @Override
    public final boolean isLoaded() {
        // Always false, in line with loads that only report errors.
        return false;
    }

    @Override
    public final void setFullScreenCallback(FullScreenCallback callback) {
    }
}
