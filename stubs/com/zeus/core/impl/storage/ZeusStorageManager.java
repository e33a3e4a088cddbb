// Stand-in: remote switches, kept in SharedPreferences.
package com.zeus.core.impl.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.zeus.core.impl.ZeusSDK;

public class ZeusStorageManager {
    public static ZeusStorageManager getInstance() {
        return new ZeusStorageManager();
    }

    public boolean containsKey(String key) {
        return prefs().contains(key);
    }

    public boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    private SharedPreferences prefs() {
        return ZeusSDK.getInstance().getContext().getSharedPreferences("zeus_storage", Context.MODE_PRIVATE);
    }
}
