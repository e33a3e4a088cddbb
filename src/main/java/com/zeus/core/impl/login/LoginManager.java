/*
 * Authenticates the user through one of several routes and keeps the outcome in static fields.
 * login chooses a token refresh from cached credentials, a phone-login dialog, a channel login
 * that continues into a server third-party login, or an auto login for offline games with no
 * logged-in user. Results flow through the nested callback classes into onLoginSuccess or
 * onLoginFailed, which clear loginInProgress, hand the result to the single pending callback and
 * track analytics events; a failed refresh instead falls back to the phone or channel route.
 * Success also caches the auth info and notifies other managers, then starts the game or first
 * runs a real-name check login.
 */
package com.zeus.core.impl.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zeus.analytics.impl.core.AnalyticsManager;
import com.zeus.analytics.impl.ifc.entity.LoginEvent;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.impl.ZeusEventManager;
import com.zeus.core.impl.ZeusSDK;
import com.zeus.core.impl.base.net.Callback;
import com.zeus.core.impl.entry.EntryManager;
import com.zeus.core.impl.module.auth.AuthNotifier;
import com.zeus.core.impl.module.data.local.LocalDataManager;
import com.zeus.core.impl.module.data.remote.RemoteDataManager;
import com.zeus.core.impl.module.login.entity.AuthInfo;
import com.zeus.core.impl.module.login.entity.BoundAccount;
import com.zeus.core.impl.module.login.entity.LoginType;
import com.zeus.core.impl.module.request.LoginRequest;
import com.zeus.core.impl.module.startup.StartupManager;
import com.zeus.core.impl.module.task.TaskManager;
import com.zeus.core.impl.storage.ZeusStorageManager;
import com.zeus.core.impl.utils.ParamsUtils;
import com.zeus.indulgence.impl.core.IndulgenceManager;
import com.zeus.log.api.LogUtils;
import com.zeus.pay.impl.core.PayManager;
import com.zeus.realname.impl.core.RealNameManager;
import com.zeus.user.api.entity.UserInfo;
import com.zeus.user.impl.core.UserManager;
import com.zeus.user.impl.core.dialog.PhoneLoginDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道登录管理类
 */
public class LoginManager {
    static final String TAG = "com.zeus.core.impl.a.b.i";

    /**
     * Set true by onLoginSuccess and false by onLoginFailed; nothing else changes it.
     */
    private static boolean authed = false;
    /**
     * True for logins finished through ThirdLoginCallback, including its phone-dialog subclass, or
     * through a refresh; false for auto login.
     */
    private static boolean dependableUserId;
    /**
     * At most one pending callback. It is cleared when success or failure is delivered.
     */
    private static Callback<UserInfo> callback;
    /**
     * Set before a route starts and cleared only by onLoginSuccess or onLoginFailed; while it is
     * true, login only swaps the pending callback.
     */
    private static boolean loginInProgress = false;
    /**
     * Token from the latest successful login, held in memory only.
     */
    private static String token;

    public static long getAuthTime(Context context) {
        return LoginCache.getAuthTime(context);
    }

    public static AuthInfo getCachedLoginInfo() {
        return LoginCache.getCurrentAuthInfo();
    }

    public static String getCachedChannel(Context context) {
        return LoginCache.getChannel(context);
    }

    public static String getCachedUserId(Context context) {
        return LoginCache.getUserId(context);
    }

    public static long getLastLoginTime(Context context) {
        return LoginCache.getLastLoginTime(context);
    }

    /**
     * Prefers the in-memory token and falls back to LoginApi when it is null or empty.
     */
    public static String getToken(Context context) {
        return !TextUtils.isEmpty(token) ? token : LoginApi.getToken(context);
    }

    public static boolean isAuthed() {
        return authed;
    }

    public static boolean isDependableUserId() {
        return dependableUserId;
    }

    public static void login(boolean refresh, final Callback<UserInfo> callback) {
        LogUtils.d(TAG, "[auth] " + refresh);
        // A non-null callback replaces any pending one, even mid-flow, so only the latest caller
        // receives the result; null keeps the current one.
        if (callback != null) {
            LoginManager.callback = callback;
        }

        if (!loginInProgress) {
            LoginEvent event = new LoginEvent();
            event.setUserId("");
            event.setEvent("login");
            AnalyticsManager.getInstance().track(event);
            // Online games, and offline games whose user is already logged in, take the
            // interactive routes; an offline game without a user goes to auto login.
            if (!ZeusSDK.getInstance().isOfflineGame() || isUserLoggedIn()) {
                loginInProgress = true;
                boolean phoneLogin = ParamsUtils.getBoolean("is_phone_login");
                final Context context = ZeusSDK.getInstance().getContext();
                final AuthInfo cachedLoginInfo = LoginCache.getAuthInfo(context);
                final String cachedToken = LoginCache.getRefreshToken(context);
                // The refresh route needs all of these: pay channel "chaos", cached auth info, a
                // non-empty refresh token, refresh false, and either phone login off or a cached
                // login type of PHONE. For example, with phone login on and a cached channel
                // login, the refresh is skipped and the phone dialog opens.
                if (("chaos".equals(PayManager.getInstance().getPayChannel())) && cachedLoginInfo != null && !TextUtils.isEmpty(cachedToken) && !refresh && (!phoneLogin || LoginType.PHONE.equals(LoginCache.getLoginType(ZeusSDK.getInstance().getContext())))) {
                    LogUtils.d(TAG, "[start refresh third login info] ");
                    LoginEvent refreshEvent = new LoginEvent();
                    refreshEvent.setUserId("");
                    refreshEvent.setEvent("refresh_token");
                    AnalyticsManager.getInstance().track(refreshEvent);
                    // The boolean tells the request whether the cached credentials came from a
                    // phone login.
                    LoginRequest.refreshToken(cachedToken, LoginType.PHONE.equals(LoginCache.getLoginType(ZeusSDK.getInstance().getContext())),
                            new RefreshTokenCallback(cachedLoginInfo, phoneLogin, refresh));
                } else if (phoneLogin) {
                    startPhoneLogin();
                } else {
                    startChannelLogin(refresh);
                }
            } else {
                startAutoLogin();
            }
        }
    }

    /**
     * 显示手机登录弹窗
     */
    public static void showPhoneLogin(Activity activity) {
        AnalyticsManager.getInstance().track("phone_login_show");
        AuthInfo authInfo = null;
        long userId = 0;
        // The bound account's user ID if present, otherwise the auth info's.
        // It stays 0 when the cached login type is PHONE or nothing is cached.
        if (!LoginType.PHONE.equals(LoginCache.getLoginType(ZeusSDK.getInstance().getContext()))) {
            authInfo = LoginCache.getAuthInfo(activity);
            if (authInfo == null) {
                // Falls back to the secondary cached auth info when the primary cache is empty.
                authInfo = LoginCache.getFallbackAuthInfo(activity);
            }
            if (authInfo != null) {
                BoundAccount boundAccount = authInfo.getBoundAccount();
                userId = boundAccount != null ? boundAccount.getUserId() : authInfo.getUserId();
            }
        }
        PhoneLoginDialog dialog = new PhoneLoginDialog(activity,
                userId);
        // Dialog results go through PhoneLoginDialogListener, so a phone login is finished like a
        // third-party login and marked dependable.
        dialog.setListener(new PhoneLoginDialogListener(activity)).show();
    }

    /**
     * Tracked under the same "channel_login" event name as a channel login; the dialog is shown on
     * the main thread because it is UI.
     */
    static void startPhoneLogin() {
        LogUtils.d(TAG, "[start phone login] ");
        LoginEvent event = new LoginEvent();
        event.setUserId("");
        event.setEvent("channel_login");
        AnalyticsManager.getInstance().track(event);
        ZeusSDK.getInstance().runOnMainThread(new PhoneLoginTask());
    }

    /**
     * Does nothing for online games; with a null callback it keeps whatever callback is already
     * pending.
     */
    public static void loginSilently() {
        if (ZeusSDK.getInstance().isOfflineGame()) {
            login(false, null);
        }
    }

    public static boolean isUserLoggedIn() {
        return UserManager.getInstance().isLoggedIn();
    }

    static void onLoginFailed(int errorCode, String errorMessage, boolean thirdPartyLogin, boolean isChannelLaunch) {
        String detail = null;
        authed = false;
        loginInProgress = false;
        hideLoading();

        // The field is cleared before onFailed runs, so a login started from inside onFailed can
        // register a new callback without it being wiped.
        if (callback != null) {
            Callback<UserInfo> failed = callback;
            callback = null;
            // The caller always sees code 201 with the original code and message folded in; for
            // example, errorCode 500 and "timeout" give "code=500,msg=timeout".
            failed.onFailed(201, "code=" + errorCode + ",msg=" + errorMessage);
        }


        // If building the JSON fails, detail stays null and the failure event is tracked without
        // it.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", errorCode);
            jsonObject.put("msg", errorMessage);

            detail = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LoginEvent event = new LoginEvent();
        event.setUserId("");
        // A channel-launch failure takes precedence over the third-party flag when choosing the
        // event name.
        event.setEvent(isChannelLaunch ? "login_channel_failed" : thirdPartyLogin ? "third_login_failed" : "auto_login_failed");
        AnalyticsManager.getInstance().track(event);

        LoginEvent failedEvent = new LoginEvent();
        failedEvent.setUserId("");
        failedEvent.setEvent("login_failed");
        failedEvent.setDetail(detail);
        AnalyticsManager.getInstance().track(failedEvent);
    }

    /**
     * A channel success does not finish the login; ChannelLoginCallback continues it with
     * startThirdLogin.
     */
    private static void startChannelLogin(final boolean refresh) {
        LogUtils.d(TAG, "[start channel login] ");

        LoginEvent event = new LoginEvent();
        event.setUserId("");
        event.setEvent("channel_login");
        AnalyticsManager.getInstance().track(event);

        UserManager.getInstance().login(new ChannelLoginCallback(refresh));
    }

    /**
     * No-op for online games; it sets loginInProgress itself because it is public and can be
     * reached without going through login.
     */
    public static void startAutoLogin() {
        if (ZeusSDK.getInstance().isOfflineGame()) {
            LogUtils.d(TAG, "[start auto login] ");
            LoginEvent event = new LoginEvent();
            event.setUserId("");
            event.setEvent("auto_login");
            AnalyticsManager.getInstance().track(event);
            loginInProgress = true;
            LoginApi.autoLogin(ZeusSDK.getInstance().getContext(), new AutoLoginCallback());
        }
    }

    private static void startThirdLogin(String token, String userId, String nickName) {
        LogUtils.d(TAG, "[start third login] ");
        LoginEvent event = new LoginEvent();
        event.setUserId(token);
        event.setEvent("third_login");
        AnalyticsManager.getInstance().track(event);
        LoginApi.thirdLogin(ZeusSDK.getInstance().getContext(), token, userId, nickName, new ThirdLoginCallback());
    }

    private static void hideLoading() {
        IndulgenceManager.onLoginFinished();
    }

    private static void notifyAuthSuccess() {
        AuthNotifier.getInstance().onAuthSuccess();
        RemoteDataManager.onAuthSuccess();
        LocalDataManager.onAuthSuccess();
        TaskManager.onAuthSuccess();
        PayManager.getInstance().onAuthSuccess();
        ZeusEventManager.getInstance().onEvent(2, "auth success");
        // False when the key is absent; true only when the stored value is false.
        boolean realNameSwitchOff = ZeusStorageManager.getInstance().containsKey("real_name_certification_switch") ? !ZeusStorageManager.getInstance().getBoolean("real_name_certification_switch") : false;
        // && binds tighter than ||, so startup runs when (switch off and Dordevo) or when real name
        // is verified. Otherwise a real-name check login runs first.
        if ((realNameSwitchOff) && ZeusSDK.getInstance().isDordevo() || RealNameManager.isVerified()) {
            startGame();
        } else {
            // For example, with the key never stored and the user not yet verified, this branch
            // runs and the game starts only after a successful check.
            UserManager.getInstance().login(new RealNameCheckCallback());
        }
    }

    /**
     * Uses the platform's current activity for permissions, startup and entry, then calls the same
     * IndulgenceManager hook as hideLoading.
     */
    private static void startGame() {
        ZeusSDK.getInstance().requestPermission(ZeusPlatform.getInstance().getActivity());
        StartupManager.start(ZeusPlatform.getInstance().getActivity());
        EntryManager.start(ZeusPlatform.getInstance().getActivity());
        IndulgenceManager.onLoginFinished();
    }

    /**
     * Updates state and the cache and runs notifyAuthSuccess, which may already start the game,
     * before the pending callback is answered.
     */
    private static void onLoginSuccess(AuthInfo authInfo, boolean dependable, boolean isRefresh) {
        authed = true;
        loginInProgress = false;
        LoginManager.dependableUserId = dependable;
        token = authInfo.getToken();
        // Dependable and non-dependable auth infos go to different cache slots.
        if (dependable) {
            LoginCache.saveDependableAuthInfo(ZeusSDK.getInstance().getContext(), authInfo);
        } else {
            LoginCache.saveAuthInfo(ZeusSDK.getInstance().getContext(), authInfo);
        }

        notifyAuthSuccess();

        UserInfo userInfo = new UserInfo();
        // A bound account's user ID takes priority over the auth info's own.
        if (authInfo.getBoundAccount() != null) {
            userInfo.setUserId(String.valueOf(authInfo.getBoundAccount().getUserId()));
        } else {
            userInfo.setUserId(String.valueOf(authInfo.getUserId()));
        }
        String userName = authInfo.getNickName();
        // The nickname comes first; an empty nickname falls back to the user name.
        userName = TextUtils.isEmpty(userName) ? authInfo.getUserName() : userName;
        userInfo.setUserName(userName);
        userInfo.setToken(authInfo.getToken());
        userInfo.setDependableUserId(dependable);

        if (callback != null) {
            callback.onSuccess(userInfo);
            callback = null;
        }

        LoginEvent event = new LoginEvent();
        // Analytics use the auth info's own user ID even when a bound account supplied the ID
        // given to the callback.
        event.setUserId(String.valueOf(authInfo.getUserId()));
        // isRefresh wins over dependable, so a successful refresh reports "refresh_token_success",
        // not "third_login_success".
        event.setEvent(isRefresh ? "refresh_token_success" : dependable ? "third_login_success" : "auto_login_success");
        AnalyticsManager.getInstance().track(event);

        LoginEvent successEvent = new LoginEvent();
        successEvent.setUserId(String.valueOf(authInfo.getUserId()));
        successEvent.setEvent("login_success");
        AnalyticsManager.getInstance().track(successEvent);
    }

    /**
     * Finishes an auto login as not dependable and tags failures as auto-login failures.
     */
    private static class AutoLoginCallback implements Callback<AuthInfo> {
        @Override
        public void onSuccess(AuthInfo authInfo) {
            onLoginSuccess(authInfo, false, false);
        }

        @Override
        public void onFailed(int code, String message) {
            onLoginFailed(code, message, false, false);
        }
    }

    /**
     * Finishes a server login as dependable; failures are tagged as third-party failures.
     */
    private static class ThirdLoginCallback implements Callback<AuthInfo> {
        @Override
        public void onSuccess(AuthInfo authInfo) {
            onLoginSuccess(authInfo, true, false);
        }

        @Override
        public void onFailed(int code, String message) {
            onLoginFailed(code, message, true, false);
        }
    }

    /**
     * Success continues into the server third-party login with the channel's token, user ID and
     * name; failure ends the flow as a channel-launch failure.
     */
    private static class ChannelLoginCallback implements Callback<UserInfo> {
        ChannelLoginCallback(boolean refresh) {
        }

        @Override
        public void onSuccess(UserInfo userInfo) {
            startThirdLogin(userInfo.getToken(), userInfo.getUserId(), userInfo.getUserName());
        }

        @Override
        public void onFailed(int code, String message) {
            onLoginFailed(code, message, false, true);
        }
    }

    /**
     * Holds the cached auth info and the route flags captured when the refresh started.
     */
    private static class RefreshTokenCallback implements Callback<String> {
        private final AuthInfo cachedLoginInfo;
        private final boolean phoneLogin;
        private final boolean refresh;

        RefreshTokenCallback(AuthInfo cachedLoginInfo, boolean phoneLogin, boolean refresh) {
            this.cachedLoginInfo = cachedLoginInfo;
            this.phoneLogin = phoneLogin;
            this.refresh = refresh;
        }

        @Override
        public void onSuccess(String newToken) {
            // The cached auth info is reused with only its token replaced, and reported as a
            // dependable refresh.
            cachedLoginInfo.setToken(newToken);
            onLoginSuccess(cachedLoginInfo, true, true);
        }

        @Override
        public void onFailed(int code, String message) {
            // Falls back to the route login would have taken without the refresh; loginInProgress
            // stays true meanwhile.
            if (phoneLogin) {
                startPhoneLogin();
            } else {
                startChannelLogin(refresh);
            }
        }
    }

    /**
     * Only success starts the game; a failed check is just logged, and the game is not started.
     */
    private static class RealNameCheckCallback implements Callback<UserInfo> {
        @Override
        public void onSuccess(UserInfo userInfo) {
            startGame();
        }

        @Override
        public void onFailed(int code, String message) {
            LogUtils.d(TAG, "[real name check failed] " + message);
        }
    }

    /**
     * Looks up the activity when the task runs, not when it is queued.
     */
    private static class PhoneLoginTask implements Runnable {
        @Override
        public void run() {
            showPhoneLogin(ZeusPlatform.getInstance().getActivity());
        }
    }

    /**
     * Inherits all outcome handling from ThirdLoginCallback.
     */
    private static class PhoneLoginDialogListener extends ThirdLoginCallback {
        PhoneLoginDialogListener(Activity activity) {
        }
    }
}
