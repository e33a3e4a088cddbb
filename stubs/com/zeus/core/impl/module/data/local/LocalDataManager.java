// Stand-in: local game data.
package com.zeus.core.impl.module.data.local;

import com.zeus.log.api.LogUtils;

public class LocalDataManager {
    public static void onAuthSuccess() {
        LogUtils.d("LocalDataManager", "onAuthSuccess");
    }
}
