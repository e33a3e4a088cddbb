// Stand-in: the platform event bus.
package com.zeus.core.impl;

import com.zeus.log.api.LogUtils;

public class ZeusEventManager {
    public static ZeusEventManager getInstance() {
        return new ZeusEventManager();
    }

    public void onEvent(int type, String message) {
        LogUtils.d("ZeusEventManager", "onEvent " + type + " " + message);
    }
}
