// Stand-in: the platform SDK's core.
package com.zeus.core.impl;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.zeus.core.impl.utils.ParamsUtils;
import com.zeus.log.api.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ZeusSDK {
    private static final ZeusSDK INSTANCE = new ZeusSDK();
    private final Set<String> permissions = new LinkedHashSet<>();
    private Context context;

    public static ZeusSDK getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isOfflineGame() {
        return ParamsUtils.getBoolean("is_offline_game");
    }

    public boolean isDordevo() {
        return context.getPackageName().startsWith("com.dordevo");
    }

    public void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public void requestPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        LogUtils.d("ZeusSDK", "requestPermission " + missing);
        if (!missing.isEmpty()) {
            activity.requestPermissions(missing.toArray(new String[0]), 1);
        }
    }
}
