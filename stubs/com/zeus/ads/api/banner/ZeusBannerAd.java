// Stand-in: banner ads.
package com.zeus.ads.api.banner;

import android.app.Activity;

import com.zeus.log.api.LogUtils;

public class ZeusBannerAd {
    public static ZeusBannerAd getInstance() {
        return new ZeusBannerAd();
    }

    public void show(Activity activity, BannerGravity gravity, String outId) {
        LogUtils.d("ZeusBannerAd", "show " + gravity + " " + outId);
    }

    public void hide() {
        LogUtils.d("ZeusBannerAd", "hide");
    }

    public void destroy() {
        LogUtils.d("ZeusBannerAd", "destroy");
    }
}
