/*
 * IInterface-based contract for driving a remote ad object. It covers readiness, playback, mute
 * and volume, naming, event listeners and callbacks, options, ad unit ID, and loading ads from a
 * wrapper plus a string.
 */
package com.lanbetec.duplicates;

import android.os.IInterface;

import java.util.List;

public interface RemoteAdService
        extends IInterface {
    boolean isReady();

    void play();

    void pause();

    void setMuted(boolean muted);

    float getVolume();

    void setVolume(float volume);

    void setName(String name);

    void setEventListener(AdEventListener listener);

    List getAds();

    void setOptions(ParcelableSettings settings);

    void setCallback(AdCallback callback);

    void loadAd(IObjectWrapper wrapper, String value);

    void loadAdWithId(String value, IObjectWrapper wrapper);

    void setAdUnitId(String adUnitId);

    String getAdUnitId();

    void setListener(RemoteCallback listener);
}
