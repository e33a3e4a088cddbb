/*
 * Callbacks the game receives from MyMainActivity: the platform exit signal and earned ad rewards.
 */
package com.unity3d.player;

public interface ZeusPlatformListener {

    void onGameExit();

    void onAdReward();
}
