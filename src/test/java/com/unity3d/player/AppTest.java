/*
 * End-to-end Robolectric tests of MyMainActivity running over stubbed platform modules. Before
 * each test the activity is built with ANDROID_ID "device1" and given one proxy that serves as
 * both the Callback and the ZeusPlatformListener. The proxy records every call in results. The
 * tests check ads, rewards, exit, the market page, analytics and lifecycle forwarding, the guest,
 * third-party, refresh and phone login paths, and the WeChat entry activity. They read outcomes
 * from results, from LogUtils output captured by ShadowLog, from started intents and from
 * LoginManager's cache.
 */
package com.unity3d.player;

import static com.zeus.core.impl.login.LoginManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.EditText;

import com.dordevo.jimijulebu.chaos.wxapi.WXEntryActivity;
import com.zeus.core.impl.base.net.Callback;
import com.zeus.core.impl.module.login.entity.LoginType;
import com.zeus.user.api.entity.UserInfo;
import com.zeus.user.impl.core.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final List<String> results = new ArrayList<>();
    /**
     * Each call is recorded as one string. A call with no arguments records its method name, e.g.
     * "onAdReward". A UserInfo first argument records its user id. Anything else records the first
     * two arguments joined by a space, so onFailed(201, "code=400,msg=empty THIRD") records "201
     * code=400,msg=empty THIRD".
     */
    private final Object recorder = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Callback.class, ZeusPlatformListener.class},
            (proxy, method, args) -> results.add(args == null ? method.getName()
                    : args[0] instanceof UserInfo ? ((UserInfo) args[0]).getUserId() : args[0] + " " + args[1]));
    private final Callback<UserInfo> callback = (Callback<UserInfo>) recorder;
    private ActivityController<MyMainActivity> controller;
    private MyMainActivity activity;

    @Before
    public void start() {
        // Makes each test start logged out, whatever an earlier test left in the object that
        // getInstance returns.
        ReflectionHelpers.setField(UserManager.getInstance(), "loggedIn", false);
        controller = Robolectric.buildActivity(MyMainActivity.class);
        // Must come before setup: the login that runs during startup reads ANDROID_ID, and the
        // logs expect "device1".
        setDeviceId("device1");
        activity = controller.setup().get();
        activity.setListener((ZeusPlatformListener) recorder);
        // Drops the startup logs, so the log assertions see only the test's own calls.
        ShadowLog.clear();
    }

    private void setDeviceId(String id) {
        Settings.Secure.putString(controller.get().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /**
     * matches needs the whole "tag message" string to fit the regex, not just a part of it.
     */
    private List<String> logs(String regex) {
        return ShadowLog.getLogs().stream().map(item -> item.tag + " " + item.msg).filter(log -> log.matches(regex)).toList();
    }

    @Test
    public void startRewardExitAndMarketReachThePlatformAndOnlyTheListener() {
        assertSame(activity, MyMainActivity.Instance);
        // The storage permission is expected to be requested while the activity starts.
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.showRV("rv_main");
        assertTrue(activity.rvReady());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The activity must not consume keys other than back.
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        activity.exitGame();
        activity.setListener(null);
        activity.showRV("rv_main");
        activity.exitGame();
        // With the listener set, showRV records only onAdReward, and both the back key and
        // exitGame record onGameExit. Once the listener is null, the same calls record nothing.
        assertEquals(List.of("onAdReward", "onGameExit", "onGameExit"), results);
        assertEquals("chaos", activity.getChannelName());
        activity.gotoMarket();
        // commit writes synchronously, so the next read of the switch already sees true.
        activity.getSharedPreferences("zeus_storage", 0).edit().putBoolean("showMarket", true).commit();
        assertTrue(activity.getSwitchState("showMarket"));
        activity.gotoMarket();
        // The first gotoMarket ran with the showMarket switch unset and reached nothing. Only the
        // second one logs and starts the market intent.
        assertEquals(List.of("ZeusPlatform gotoMarket"), logs(".*Market"));
        assertEquals("market://details?id=com.dordevo.jimijulebu.chaos", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void adsAnalyticsPagesAndLifecycleReachThePlatform() {
        activity.showFV("fv");
        activity.showBanner();
        activity.onLevelStart("1", "new");
        activity.gameForum();
        controller.pause().stop().destroy();
        // Lifecycle calls are forwarded in order, and destroy then releases the banner,
        // full-screen and reward ads in that order.
        assertEquals(List.of("ZeusFullScreenVideoAd loadAndShow fv", "ZeusBannerAd show BOTTOM main", "ZeusAnalytics onLevelStart 1 new",
                "ZeusUser gameForum", "ZeusPlatform onPause", "ZeusPlatform onStop", "ZeusPlatform onDestroy", "ZeusBannerAd destroy",
                "ZeusFullScreenVideoAd destroy", "ZeusRewardVideoAd destroy"), logs("Zeus.*"));
    }

    @Test
    public void loginGoesGuestThenChannelAndThirdThenRefreshAndFailsWith201() {
        // Starting the activity has already logged in as a guest.
        assertEquals(LoginType.GUEST, getCachedLoginInfo().getLoginType());
        long guestTime = getAuthTime(activity);
        login(false, callback);
        var third = getCachedLoginInfo();
        assertEquals(LoginType.THIRD, third.getLoginType());
        // The third-party save moved the guest's auth time into last_login_time.
        assertEquals(guestTime, getLastLoginTime(activity));
        activity.getSharedPreferences("zeus_storage", 0).edit().putBoolean("real_name_certification_switch", false).commit();
        login(false, callback);
        // With the real-name switch off, a second login must leave a different token than the
        // first.
        assertNotEquals(third.getToken(), getCachedLoginInfo().getToken());
        assertEquals(List.of("UserManager login device1", "UserManager login device1", "StartupManager start", "StartupManager start"),
                logs("UserManager.*|StartupManager.*"));
        // An empty device id makes the forced login fail with code 201, which the callback records
        // as the last entry.
        setDeviceId("");
        login(true, callback);
        assertEquals(List.of(getCachedUserId(activity), getCachedUserId(activity), "201 code=400,msg=empty THIRD"), results);
    }

    @Test
    public void phoneLoginDialogLogsInKeepingTheGuestAccount() {
        ApplicationInfo app = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo;
        // The flag goes into a copy of the meta-data Bundle, which is then set on the package's
        // ApplicationInfo.
        app.metaData = new Bundle(app.metaData);
        app.metaData.putBoolean("is_phone_login", true);
        long guestId = getCachedLoginInfo().getUserId();
        login(false, callback);
        // The phone dialog is posted to the main looper, so it exists only after idling.
        idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("13800000000");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        // The callback gets the guest's user id, so the phone login kept the guest account while
        // the cached type turned PHONE.
        assertEquals(List.of(String.valueOf(guestId)), results);
        assertEquals(LoginType.PHONE, getCachedLoginInfo().getLoginType());
    }

    @Test
    public void weChatIntentReachesTheHandlerWhichEnds() {
        Intent intent = new Intent().putExtra("_wxapi_command_type", 1);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
        // The entry activity logs its extras once and finishes by itself.
        assertEquals(1, logs("ZeusWXEntryActivity .*_wxapi_command_type=1.*").size());
    }
}
