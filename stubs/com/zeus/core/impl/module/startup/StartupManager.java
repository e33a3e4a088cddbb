// Stand-in: the game startup.
package com.zeus.core.impl.module.startup;

import android.app.Activity;

import com.zeus.log.api.LogUtils;

public class StartupManager {
    public static void start(Activity activity) {
        LogUtils.d("StartupManager", "start");
    }
}
