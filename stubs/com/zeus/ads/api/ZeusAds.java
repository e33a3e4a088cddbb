// Stand-in: the ads module.
package com.zeus.ads.api;

import android.app.Activity;

import com.zeus.log.api.LogUtils;

public class ZeusAds {
    public static ZeusAds getInstance() {
        return new ZeusAds();
    }

    public void init(Activity activity) {
        LogUtils.d("ZeusAds", "init");
    }

    public void gameUiShow(String uiName) {
        LogUtils.d("ZeusAds", "gameUiShow " + uiName);
    }

    public void gameUiClick(String uiName) {
        LogUtils.d("ZeusAds", "gameUiClick " + uiName);
    }
}
