// Stand-in: the reward-video listener.
package com.zeus.ads.api.reward;

import com.zeus.ads.api.plugin.AdPlatform;

public interface IRewardVideoAdListener {
    void onAdLoaded();

    void onAdShow(AdPlatform platform, String placeId);

    void onAdError(int errorCode, String errorMessage);

    void onAdClick(AdPlatform platform, String placeId);

    void onAdClose(AdPlatform platform, String placeId);

    void onVideoPlayStart();

    void onVideoPlayFinish();

    void onAdReward();

    void onAdRewardFailed();
}
