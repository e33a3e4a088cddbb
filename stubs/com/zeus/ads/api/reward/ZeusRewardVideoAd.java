// Stand-in: reward videos; a test ad plays at once.
package com.zeus.ads.api.reward;

import android.app.Activity;

import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.log.api.LogUtils;

public class ZeusRewardVideoAd {
    private static final String TAG = "ZeusRewardVideoAd";
    private static final ZeusRewardVideoAd INSTANCE = new ZeusRewardVideoAd();
    private IRewardVideoAdListener listener;
    private boolean ready;

    public static ZeusRewardVideoAd getInstance() {
        return INSTANCE;
    }

    public void setAdListener(IRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void load(Activity activity) {
        LogUtils.d(TAG, "load");
        ready = true;
        listener.onAdLoaded();
    }

    public void loadAndShow(Activity activity, String outId) {
        LogUtils.d(TAG, "loadAndShow " + outId);
        ready = false;
        listener.onAdShow(AdPlatform.TEST, outId);
        listener.onVideoPlayStart();
        listener.onVideoPlayFinish();
        listener.onAdReward();
        listener.onAdClose(AdPlatform.TEST, outId);
    }

    public boolean isReady() {
        return ready;
    }

    public void destroy() {
        LogUtils.d(TAG, "destroy");
        ready = false;
    }
}
