/*
 * Lets the game's calls be replayed on a command line. After setup with a fixed ANDROID_ID, it
 * prints every listener callback and every call's return value to standard output, next to the
 * logs that ShadowLog.stream sends there. The activity is then paused, stopped and destroyed.
 */
package com.unity3d.player;

import android.provider.Settings;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.Arrays;

// The host: starts MyMainActivity and calls the methods named in -Dcalls as the game's scripts do.
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<MyMainActivity> controller = Robolectric.buildActivity(MyMainActivity.class);
        Settings.Secure.putString(controller.get().getContentResolver(), Settings.Secure.ANDROID_ID, "5f0c1e2d");
        controller.setup();
        MyMainActivity.Instance.setListener((ZeusPlatformListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ZeusPlatformListener.class}, (proxy, method, args) -> {
                    System.out.println("game: " + method.getName());
                    return null;
                }));
        // For example, -Dcalls="showRV rv_main;back;exitGame" runs showRV("rv_main"), sends one
        // back key and then calls exitGame(). An unset property leaves one empty word, which is
        // skipped.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split(" +");
            if ("back".equals(words[0])) {
                controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else if (!words[0].isEmpty()) {
                // Every argument is passed as a String, so the method must have exactly that many
                // String parameters. Otherwise getMethod throws and the run fails.
                Class<?>[] types = new Class<?>[words.length - 1];
                Arrays.fill(types, String.class);
                Object result = MyMainActivity.class.getMethod(words[0], types).invoke(MyMainActivity.Instance, (Object[]) Arrays.copyOfRange(words, 1, words.length));
                System.out.println("game: " + call.trim() + " -> " + result);
            }
            // Runs the work each call posted before the next call starts.
            ShadowLooper.idleMainLooper();
        }
        controller.pause().stop().destroy();
    }
}
