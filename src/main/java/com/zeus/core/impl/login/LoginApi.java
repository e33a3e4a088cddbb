/*
 * Thin login entry points. getToken reads the token from LoginCache's dependable slot and gives
 * null when nothing is cached. autoLogin sends the device's ANDROID_ID to LoginRequest.autoLogin,
 * and thirdLogin forwards the third-party credentials unchanged; both report through the callback.
 */
package com.zeus.core.impl.login;

import android.content.Context;
import android.provider.Settings;

import com.zeus.core.impl.base.net.Callback;
import com.zeus.core.impl.module.login.entity.AuthInfo;
import com.zeus.core.impl.module.request.LoginRequest;

class LoginApi {
    static String getToken(Context context) {
        AuthInfo authInfo = LoginCache.getAuthInfo(context);
        return authInfo != null ? authInfo.getToken() : null;
    }

    static void autoLogin(Context context, Callback<AuthInfo> callback) {
        LoginRequest.autoLogin(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), callback);
    }

    static void thirdLogin(Context context, String token, String userId, String nickName, Callback<AuthInfo> callback) {
        LoginRequest.thirdLogin(token, userId, nickName, callback);
    }
}
