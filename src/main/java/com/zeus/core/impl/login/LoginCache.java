/*
 * Persists login results in the private SharedPreferences file "zeus_login". Each AuthInfo is
 * stored as Gson JSON in one of two slots: "dependable", which getAuthInfo, getRefreshToken,
 * getLoginType and LoginApi.getToken read, or "fallback", which only getFallbackAuthInfo reads.
 * Every save also writes the user id and channel, rotates the two timestamps, and keeps the
 * AuthInfo in memory for getCurrentAuthInfo.
 */
package com.zeus.core.impl.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.impl.module.login.entity.AuthInfo;
import com.zeus.core.impl.module.login.entity.LoginType;

class LoginCache {
    /**
     * Last AuthInfo saved to either slot in this process. It is never loaded back from the
     * preferences, so it stays null until the first save after a restart.
     */
    private static AuthInfo currentAuthInfo;

    static void saveAuthInfo(Context context, AuthInfo authInfo) {
        save(context, "fallback", authInfo);
    }

    static void saveDependableAuthInfo(Context context, AuthInfo authInfo) {
        save(context, "dependable", authInfo);
    }

    static AuthInfo getAuthInfo(Context context) {
        return read(context, "dependable");
    }

    static AuthInfo getFallbackAuthInfo(Context context) {
        return read(context, "fallback");
    }

    static AuthInfo getCurrentAuthInfo() {
        return currentAuthInfo;
    }

    static String getRefreshToken(Context context) {
        AuthInfo authInfo = getAuthInfo(context);
        return authInfo != null ? authInfo.getRefreshToken() : null;
    }

    static LoginType getLoginType(Context context) {
        AuthInfo authInfo = getAuthInfo(context);
        return authInfo != null ? authInfo.getLoginType() : null;
    }

    static String getUserId(Context context) {
        return prefs(context).getString("user_id", null);
    }

    static String getChannel(Context context) {
        return prefs(context).getString("channel", null);
    }

    /**
     * Gives 0 until the first save.
     */
    static long getAuthTime(Context context) {
        return prefs(context).getLong("auth_time", 0);
    }

    static long getLastLoginTime(Context context) {
        return prefs(context).getLong("last_login_time", 0);
    }

    private static void save(Context context, String slot, AuthInfo authInfo) {
        currentAuthInfo = authInfo;
        SharedPreferences prefs = prefs(context);
        // authInfo must not be null, since its user id is read here. last_login_time is filled
        // from the auth_time stored before this edit, so the two values shift by one. For example,
        // saves at t1 and then t2 leave auth_time = t2 and last_login_time = t1, and the first
        // save ever leaves last_login_time = 0. apply() updates the in-memory preferences at once,
        // so reads in the same process see the new values straight away.
        prefs.edit()
                .putString(slot, new Gson().toJson(authInfo))
                .putString("user_id", String.valueOf(authInfo.getUserId()))
                .putString("channel", ZeusPlatform.getInstance().getChannelName())
                .putLong("last_login_time", prefs.getLong("auth_time", 0))
                .putLong("auth_time", System.currentTimeMillis())
                .apply();
    }

    /**
     * A slot never saved gives a null string, and Gson turns a null string into a null AuthInfo.
     * The null-checking getters depend on that.
     */
    private static AuthInfo read(Context context, String slot) {
        return new Gson().fromJson(prefs(context).getString(slot, null), AuthInfo.class);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("zeus_login", Context.MODE_PRIVATE);
    }
}
