/*
 * Hosts the Unity game and connects it to the Zeus SDK. onCreate queues a storage permission when
 * needed, initializes the platform and ads, registers the reward-video listener and preloads a
 * first video. Most other Android lifecycle callbacks are forwarded to ZeusPlatform.Lifecycle
 * after the superclass call. The remaining public methods are thin wrappers over ads, analytics,
 * user pages and remote switches, reachable through the static Instance. Exit and reward results
 * return to the game only through the one ZeusPlatformListener given to setListener.
 */
package com.unity3d.player;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zeus.ads.api.ZeusAds;
import com.zeus.ads.api.banner.BannerGravity;
import com.zeus.ads.api.banner.ZeusBannerAd;
import com.zeus.ads.api.fullscreenvideo.ZeusFullScreenVideoAd;
import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.ads.api.reward.IRewardVideoAdListener;
import com.zeus.ads.api.reward.ZeusRewardVideoAd;
import com.zeus.analytics.api.ZeusAnalytics;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.api.base.OnGameExitListener;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.policy.api.ZeusPrivacyPolicy;
import com.zeus.user.api.ZeusUser;

public class MyMainActivity extends UnityPlayerActivity {
    /**
     * Set only as the last step of onCreate, after SDK init and the first reward-video load, and
     * not cleared by onDestroy; it is null before then.
     */
    public static MyMainActivity Instance = null;

    /**
     * May be null; the exit and reward callbacks check it, so events that arrive before
     * setListener are dropped.
     */
    private ZeusPlatformListener platformListener;

    public MyMainActivity() {
        super();
    }

    /**
     * Only asks the platform to run its exit flow. The game hears about it when the platform calls
     * onGameExit, and not at all if no listener is set.
     */
    public void exitGame() {
        ZeusPlatform.getInstance().exitGame(new OnGameExitListener() {
            @Override
            public void onGameExit() {
                if (platformListener != null) {
                    platformListener.onGameExit();
                }
            }
        });
    }

    public void gameForum() {
        ZeusUser.getInstance().gameForum();
    }

    public void gameRecommend() {
        ZeusUser.getInstance().gameRecommend();
    }

    public void gameUiClick(String uiName) {
        ZeusAds.getInstance().gameUiClick(uiName);
    }

    public void gameUiShow(String uiName) {
        ZeusAds.getInstance().gameUiShow(uiName);
    }

    public String getChannelName() {
        return ZeusPlatform.getInstance().getChannelName();
    }

    public boolean getSwitchState(String key) {
        return ZeusPlatform.getInstance().getSwitchState(key);
    }

    /**
     * Returns at once when the "showMarket" switch is off. The reward callback passed to the
     * platform has an empty body, so nothing from it reaches the game.
     */
    public void gotoMarket() {
        if (!showMarket()) return;
        ZeusPlatform.getInstance().gotoMarket(new OnRewardCallback() {
            @Override
            public void onReward(String s) {

            }
        });
    }

    public void hideBanner() {
        ZeusBannerAd.getInstance().hide();
    }

    public void leisureGameSubject() {
        ZeusUser.getInstance().leisureGameSubject();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ZeusPlatform.Lifecycle.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZeusPlatform.Lifecycle.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runtime permissions exist from API 23; on older devices, or when the permission is
        // already granted, nothing is queued.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ZeusPlatform.getInstance().addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }

        // Platform init comes before ads init, and both come before the reward-video listener and
        // load below.
        ZeusPlatform.getInstance().init(this);
        ZeusAds.getInstance().init(this);

        // Registered before the first load below, so that load's events reach this listener; most
        // of its callbacks are empty.
        ZeusRewardVideoAd.getInstance().setAdListener(new IRewardVideoAdListener() {
           @Override
           public void onAdLoaded() {

           }

           @Override
           public void onAdShow(AdPlatform platform, String placeId) {

           }

           @Override
           public void onAdError(int errorCode, String errorMessage) {

           }

           @Override
           public void onAdClick(AdPlatform platform, String placeId) {

           }

           @Override
           public void onAdClose(AdPlatform platform, String placeId) {
               // 关闭后需要预加载下一个激励视频广告
               ZeusRewardVideoAd.getInstance().load(UnityPlayer.currentActivity);
           }

           @Override
           public void onVideoPlayStart() {

           }

           @Override
           public void onVideoPlayFinish() {

           }

           // This is the only path by which a reward reaches the game; with no listener set, the
           // reward is lost.
           @Override
           public void onAdReward() {
               if (platformListener != null) {
                   platformListener.onAdReward();
               }
           }

           @Override
           public void onAdRewardFailed() {

           }
       });
       // Preloads the first video so rvReady can turn true before any showRV; later loads happen
       // in onAdClose.
       ZeusRewardVideoAd.getInstance().load(this);

       Instance = this;
    }

    /**
     * Tears down the banner, full-screen and reward-video singletons after the platform's own
     * destroy hook.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ZeusPlatform.Lifecycle.onDestroy();
        ZeusBannerAd.getInstance().destroy();
        ZeusFullScreenVideoAd.getInstance().destroy();
        ZeusRewardVideoAd.getInstance().destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: only the exit flow ends the game.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitGame();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The level analytics wrappers here pass their strings unchanged to ZeusAnalytics.
     */
    public void onLevelFinish(String level) {
        ZeusAnalytics.getInstance().onLevelFinish(level);
    }

    public void onLevelGiveUp(String level) {
        ZeusAnalytics.getInstance().onLevelGiveUp(level);
    }

    public void onLevelStart(String level, String status) {
        ZeusAnalytics.getInstance().onLevelStart(level, status);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ZeusPlatform.Lifecycle.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        ZeusPlatform.Lifecycle.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ZeusPlatform.Lifecycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        ZeusPlatform.Lifecycle.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        ZeusPlatform.Lifecycle.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        ZeusPlatform.Lifecycle.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
        ZeusPlatform.Lifecycle.onStop();
    }


    public void onUnlockLevel(String level) {
        ZeusAnalytics.getInstance().onUnlockLevel(level);
    }

    /**
     * True when a preloaded reward video is ready; the listener in onCreate refills it after each
     * close.
     */
    public boolean rvReady() {
        return ZeusRewardVideoAd.getInstance().isReady();
    }

    /**
     * Replaces any earlier listener; passing null silences exit and reward notifications.
     */
    public void setListener(ZeusPlatformListener listener) {
        platformListener = listener;
    }

    public void showBanner() {
        ZeusBannerAd.getInstance().show(this, BannerGravity.BOTTOM, "main");
    }

    /**
     * outId is passed through unchanged; any result comes back only through SDK callbacks, not as
     * a return value.
     */
    public void showFV(String outId) {
        ZeusFullScreenVideoAd.getInstance().loadAndShow(this, outId);
    }

    /**
     * Same as getSwitchState("showMarket"); gotoMarket checks it first.
     */
    public boolean showMarket() {
        return ZeusPlatform.getInstance().getSwitchState("showMarket");
    }

    public void showPrivacyPolicyDetail() {
        ZeusPrivacyPolicy.getInstance().showPrivacyPolicyDetail(this);
    }

    /**
     * Loads and shows in one step with outId; any reward arrives later through the listener's
     * onAdReward.
     */
    public void showRV(String outId) {
        ZeusRewardVideoAd.getInstance().loadAndShow(this, outId);
    }

    public void showUserCenter() {
        ZeusPlatform.getInstance().showUserCenter(this);
    }

    public void showUserProtocolDetail() {
        ZeusPrivacyPolicy.getInstance().showUserProtocolDetail(this);
    }

}
