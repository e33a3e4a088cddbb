// Stand-in: the channel's sign-in: signs this device's user in at once.
package com.zeus.user.impl.core;

import android.provider.Settings;

import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.base.net.Callback;
import com.zeus.log.api.LogUtils;
import com.zeus.user.api.entity.UserInfo;

import java.util.UUID;

public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private boolean loggedIn;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void login(Callback<UserInfo> callback) {
        String deviceId = Settings.Secure.getString(ZeusSDK.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        LogUtils.d("UserManager", "login " + deviceId);
        loggedIn = true;
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(deviceId);
        userInfo.setToken(UUID.randomUUID().toString());
        callback.onSuccess(userInfo);
    }
}
