/*
 * Every method here throws UnsupportedOperationException, so no ad manager, overlay or rewarded ad
 * is ever made, unlike the ads module's client API.
 */
package com.google.android.gms.ads.internal;

import com.lanbetec.duplicates.AdManager;
import com.lanbetec.duplicates.AdOverlay;
import com.lanbetec.duplicates.AdRequestParcel;
import com.lanbetec.duplicates.ClientApiStub;
import com.lanbetec.duplicates.IObjectWrapper;
import com.lanbetec.duplicates.RewardedAd;
import com.lanbetec.duplicates.SettingsParcel;

/** Stand-in for the ads SDK's client API that runs in its ads module (not rebuilt here): it makes no ad objects. */
public class ClientApi extends ClientApiStub {

    public AdManager Y1(IObjectWrapper context, AdRequestParcel request, String adUnitId, SettingsParcel settings, int version) {
        throw new UnsupportedOperationException("the ads module is not rebuilt here");
    }

    public AdManager T0(IObjectWrapper context, AdRequestParcel request, String adUnitId, SettingsParcel settings, int version) {
        throw new UnsupportedOperationException("the ads module is not rebuilt here");
    }

    public AdManager U2(IObjectWrapper context, AdRequestParcel request, String adUnitId, SettingsParcel settings, int version) {
        throw new UnsupportedOperationException("the ads module is not rebuilt here");
    }

    public AdOverlay m0(IObjectWrapper activity) {
        throw new UnsupportedOperationException("the ads module is not rebuilt here");
    }

    public RewardedAd u3(IObjectWrapper context, String adUnitId, SettingsParcel settings, int version) {
        throw new UnsupportedOperationException("the ads module is not rebuilt here");
    }
}
