/*
 * Robolectric test of the launcher f and the receiver it uses. The test opens three ad units and
 * reads the type extra of each started page. It expects "reward" for ad type 2 with the MRAID
 * creative type and for ad type 4 with creative type 0, and "mraid" for ad type 4 with MRAID. It
 * then checks that page broadcasts reach the recording listener only while they match the page's
 * id and before the second c(null).
 */
package com.sigmob.sdk.rewardVideoAd;

import static com.sigmob.sdk.rewardVideoAd.RewardVideoAdBroadcastReceiver.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sigmob.sdk.base.common.j;
import com.sigmob.sdk.base.models.BaseAdUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class fTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the next activity started on the app, or null if none was started. The null bundle
     * means the page intent carries only the launcher's own extras.
     */
    private Intent open(f launcher, int adType, int creativeType) {
        launcher.a(app, new BaseAdUnit(adType, creativeType), null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void opensThePageAndRelaysItsBroadcastsToAnFaListenerUntilClosed() {
        List<String> events = new ArrayList<>();
        // The "k.b" entry this listener would record never appears in the final list, so this
        // launcher's listener is expected not to be called.
        assertEquals("reward", open(new f(unit -> events.add("k.b")), 2, j.CreativeTypeMRAID.a()).getStringExtra("type"));
        // Records the method name, plus the second argument when there is one. For example,
        // b(unit, "boom") becomes "bboom".
        f launcher = new f((f.a) Proxy.newProxyInstance(f.a.class.getClassLoader(), new Class<?>[]{f.a.class},
                (proxy, method, args) -> events.add(method.getName() + (args.length > 1 ? args[1] : ""))));
        assertEquals("reward", open(launcher, 4, 0).getStringExtra("type"));
        launcher.c(null);
        Intent page = open(launcher, 4, j.CreativeTypeMRAID.a());
        assertEquals("mraid", page.getStringExtra("type"));
        for (String action : new String[]{ACTION_PLAY_FAIL, ACTION_PLAY_START, ACTION_CLICK, ACTION_COMPLETE, ACTION_CLOSE}) {
            // putExtras(page) copies the page's broadcastIdentifier, so this broadcast matches.
            // The "other" broadcast sent next must be ignored.
            app.sendBroadcast(new Intent(action).putExtras(page).putExtra(ERROR_MESSAGE, "boom"));
            app.sendBroadcast(new Intent(action).putExtra(BROADCAST_ID, "other"));
        }
        // Robolectric delivers broadcasts on the main looper, so nothing is relayed until it
        // idles.
        ShadowLooper.idleMainLooper();
        launcher.c(null);
        app.sendBroadcast(new Intent(ACTION_CLOSE).putExtras(page));
        ShadowLooper.idleMainLooper();
        // Each matching action appears once, in send order. The CLOSE sent after the second
        // c(null) adds no second "i".
        assertEquals(List.of("c", "c", "bboom", "f", "g", "h", "i"), events);
    }
}
