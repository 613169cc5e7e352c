package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal PlayerListener (not rebuilt here). */
public interface PlayerListener {

    void onAdClicked(AdInfo adInfo);

    void onAdLoaded(AdInfo adInfo);

    void onAdShown(AdInfo adInfo);

    void onErrorCode(AdResponse adResponse);

    void onMetadata(MetadataValue metadataValue);

    void onMuteChanged(boolean a);

    void onPause();

    void onPlay();

    void onPlayEnded();

    void onRequestEvent(RequestEvent requestEvent);

    void onResume();

    void onVisibilityChanged(boolean a);
}
