// Stand-in: full-screen video ads.
package com.zeus.ads.api.fullscreenvideo;

import android.app.Activity;

import com.zeus.log.api.LogUtils;

public class ZeusFullScreenVideoAd {
    public static ZeusFullScreenVideoAd getInstance() {
        return new ZeusFullScreenVideoAd();
    }

    public void loadAndShow(Activity activity, String outId) {
        LogUtils.d("ZeusFullScreenVideoAd", "loadAndShow " + outId);
    }

    public void destroy() {
        LogUtils.d("ZeusFullScreenVideoAd", "destroy");
    }
}
