package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal RewardedAdBase (not rebuilt here). */
public abstract class RewardedAdBase {

    public abstract AdResponseInfo getResponseInfo();

    public abstract RewardItem getRewardItem();

    public abstract String getMediationAdapterClassName();

    public abstract android.os.Bundle getAdMetadata();

    public abstract boolean isLoaded();

    public abstract void loadAd(AdRequestParcel adRequestParcel, AdLoadCallback adLoadCallback1);

    public abstract void loadInterstitialAd(AdRequestParcel adRequestParcel, AdLoadCallback adLoadCallback1);

    public abstract void setAdCallback(RewardedAdCallback rewardedAdCallback);

    public abstract void setAdMetadataListener(AdMetadataListener adMetadataListener);

    public abstract void setFullScreenCallback(FullScreenCallback fullScreenCallback);

    public abstract void setImmersiveMode(boolean a);

    public abstract void setPaidEventListener(PaidEventListener paidEventListener);

    public abstract void setVerificationOptions(VerificationOptions verificationOptions);

    public abstract void show(ObjectWrapper objectWrapper);

    public abstract void showWithImmersiveMode(ObjectWrapper objectWrapper, boolean b);
}
