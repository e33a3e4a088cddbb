// Stand-in: build params, read from the manifest.
package com.zeus.core.impl.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zeus.core.impl.ZeusSDK;

public class ParamsUtils {
    public static boolean getBoolean(String key) {
        return metaData().getBoolean(key);
    }

    public static String getString(String key) {
        return metaData().getString(key);
    }

    private static Bundle metaData() {
        Context context = ZeusSDK.getInstance().getContext();
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
