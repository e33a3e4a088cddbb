// Stand-in: the platform SDK.
package com.zeus.core.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import com.zeus.core.api.base.OnGameExitListener;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.login.LoginManager;
import com.zeus.core.impl.storage.ZeusStorageManager;
import com.zeus.core.impl.utils.ParamsUtils;
import com.zeus.log.api.LogUtils;

public class ZeusPlatform {
    private static final String TAG = "ZeusPlatform";
    private static final ZeusPlatform INSTANCE = new ZeusPlatform();
    private Activity activity;

    public static ZeusPlatform getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        LogUtils.d(TAG, "init");
        this.activity = activity;
        ZeusSDK.getInstance().setContext(activity.getApplicationContext());
        LoginManager.loginSilently();
    }

    public Activity getActivity() {
        return activity;
    }

    public void addPermission(String permission) {
        ZeusSDK.getInstance().addPermission(permission);
    }

    public void exitGame(OnGameExitListener listener) {
        LogUtils.d(TAG, "exitGame");
        listener.onGameExit();
    }

    public String getChannelName() {
        return ParamsUtils.getString("zeus_channel");
    }

    public boolean getSwitchState(String key) {
        return ZeusStorageManager.getInstance().getBoolean(key);
    }

    public void gotoMarket(OnRewardCallback callback) {
        LogUtils.d(TAG, "gotoMarket");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public void showUserCenter(Activity activity) {
        LogUtils.d(TAG, "showUserCenter");
    }

    public static class Lifecycle {
        public static void onActivityResult(int requestCode, int resultCode, Intent data) {
            LogUtils.d(TAG, "onActivityResult");
        }

        public static void onConfigurationChanged(Configuration newConfig) {
            LogUtils.d(TAG, "onConfigurationChanged");
        }

        public static void onNewIntent(Intent intent) {
            LogUtils.d(TAG, "onNewIntent");
        }

        public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            LogUtils.d(TAG, "onRequestPermissionsResult");
        }

        public static void onStart() {
            LogUtils.d(TAG, "onStart");
        }

        public static void onRestart() {
            LogUtils.d(TAG, "onRestart");
        }

        public static void onResume() {
            LogUtils.d(TAG, "onResume");
        }

        public static void onPause() {
            LogUtils.d(TAG, "onPause");
        }

        public static void onStop() {
            LogUtils.d(TAG, "onStop");
        }

        public static void onDestroy() {
            LogUtils.d(TAG, "onDestroy");
        }
    }
}
