// Stand-in: the game entry.
package com.zeus.core.impl.entry;

import android.app.Activity;

import com.zeus.log.api.LogUtils;

public class EntryManager {
    public static void start(Activity activity) {
        LogUtils.d("EntryManager", "start");
    }
}
