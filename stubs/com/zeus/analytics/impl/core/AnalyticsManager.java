// Stand-in: the analytics uploader.
package com.zeus.analytics.impl.core;

import com.zeus.log.api.LogUtils;

public class AnalyticsManager {
    public static AnalyticsManager getInstance() {
        return new AnalyticsManager();
    }

    public void track(Object event) {
        LogUtils.d("AnalyticsManager", "track " + event);
    }
}
