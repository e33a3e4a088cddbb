// Stand-in: game analytics.
package com.zeus.analytics.api;

import com.zeus.log.api.LogUtils;

public class ZeusAnalytics {
    public static ZeusAnalytics getInstance() {
        return new ZeusAnalytics();
    }

    public void onLevelStart(String level, String status) {
        LogUtils.d("ZeusAnalytics", "onLevelStart " + level + " " + status);
    }

    public void onLevelFinish(String level) {
        LogUtils.d("ZeusAnalytics", "onLevelFinish " + level);
    }

    public void onLevelGiveUp(String level) {
        LogUtils.d("ZeusAnalytics", "onLevelGiveUp " + level);
    }

    public void onUnlockLevel(String level) {
        LogUtils.d("ZeusAnalytics", "onUnlockLevel " + level);
    }
}
