// Stand-in: the login server's client.
package com.zeus.core.impl.module.request;

import android.text.TextUtils;

import com.zeus.core.impl.base.net.Callback;
import com.zeus.core.impl.module.login.entity.AuthInfo;
import com.zeus.core.impl.module.login.entity.BoundAccount;
import com.zeus.core.impl.module.login.entity.LoginType;
import com.zeus.log.api.LogUtils;

import java.util.UUID;

public class LoginRequest {
    public static void autoLogin(String deviceId, Callback<AuthInfo> callback) {
        answer(deviceId, LoginType.GUEST, null, 0, callback);
    }

    public static void thirdLogin(String token, String userId, String nickName, Callback<AuthInfo> callback) {
        answer(TextUtils.isEmpty(token) ? null : userId, LoginType.THIRD, nickName, 0, callback);
    }

    public static void phoneLogin(String phone, long keepUserId, Callback<AuthInfo> callback) {
        answer(phone, LoginType.PHONE, null, keepUserId, callback);
    }

    public static void refreshToken(String refreshToken, boolean phone, Callback<String> callback) {
        LogUtils.d("LoginRequest", "refreshToken");
        callback.onSuccess(UUID.randomUUID().toString());
    }

    private static void answer(String input, LoginType type, String nickName, long keepUserId, Callback<AuthInfo> callback) {
        LogUtils.d("LoginRequest", type + " " + input);
        if (TextUtils.isEmpty(input)) {
            callback.onFailed(400, "empty " + type);
            return;
        }
        long userId = input.hashCode() & 0x7fffffffL;
        callback.onSuccess(new AuthInfo(userId, nickName, UUID.randomUUID().toString(),
                UUID.randomUUID().toString(), type, keepUserId != 0 ? new BoundAccount(keepUserId) : null));
    }
}
