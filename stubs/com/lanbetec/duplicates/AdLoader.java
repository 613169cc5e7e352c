package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdLoader (not rebuilt here). */
public interface AdLoader {

    boolean isLoaded();

    boolean loadAd(AdRequestInfo adRequestInfo, String text1, RewardedLoadCallback rewardedLoadCallback2, LoadFlowCallback loadFlowCallback3);
}
