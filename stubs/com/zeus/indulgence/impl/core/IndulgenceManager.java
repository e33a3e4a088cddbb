// Stand-in: play-time limits.
package com.zeus.indulgence.impl.core;

import com.zeus.log.api.LogUtils;

public class IndulgenceManager {
    public static void onLoginFinished() {
        LogUtils.d("IndulgenceManager", "onLoginFinished");
    }
}
