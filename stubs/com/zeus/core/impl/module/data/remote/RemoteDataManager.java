// Stand-in: remote game data.
package com.zeus.core.impl.module.data.remote;

import com.zeus.log.api.LogUtils;

public class RemoteDataManager {
    public static void onAuthSuccess() {
        LogUtils.d("RemoteDataManager", "onAuthSuccess");
    }
}
