/*
 * Relays an ad page's broadcasts to the listener that belongs to one ad unit. The caller builds
 * the receiver with the unit, an f.a listener and a broadcast id. It registers a receiver for the
 * five actions with a(receiver, context) and later removes it with a(receiver). Registration must
 * come first, because it stores the context that unregistering uses. onReceive ignores intents
 * tagged with another id and turns each of the five actions into one listener call with the unit.
 */
package com.sigmob.sdk.rewardVideoAd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.sigmob.sdk.base.models.BaseAdUnit;

public class RewardVideoAdBroadcastReceiver extends BroadcastReceiver {
    static final String ACTION_PLAY_FAIL = "sigmob.rv.playFail";
    static final String ACTION_PLAY_START = "sigmob.rv.playStart";
    static final String ACTION_CLICK = "sigmob.rv.click";
    static final String ACTION_COMPLETE = "sigmob.rv.complete";
    static final String ACTION_CLOSE = "sigmob.rv.close";
    static final String BROADCAST_ID = "broadcastIdentifier";
    static final String ERROR_MESSAGE = "errorMessage";

    private final BaseAdUnit unit;
    private final f.a listener;
    private final String broadcastId;
    /**
     * Set when the receiver is registered and cleared when it is unregistered. While it is null,
     * a(receiver) does nothing, so a second unregister does not throw the IllegalArgumentException
     * that Android raises for a receiver that is not registered.
     */
    private Context context;

    RewardVideoAdBroadcastReceiver(BaseAdUnit unit, f.a listener, String broadcastId) {
        this.unit = unit;
        this.listener = listener;
        this.broadcastId = broadcastId;
    }

    void a(BroadcastReceiver receiver, Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter(ACTION_PLAY_FAIL);
        filter.addAction(ACTION_PLAY_START);
        filter.addAction(ACTION_CLICK);
        filter.addAction(ACTION_COMPLETE);
        filter.addAction(ACTION_CLOSE);
        // RECEIVER_NOT_EXPORTED exists only from API 33 and keeps other apps' broadcasts out.
        // Older versions take the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    void a(BroadcastReceiver receiver) {
        if (context != null) {
            context.unregisterReceiver(receiver);
            context = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives null, which never equals the id, so the intent is dropped. An
        // intent carrying another launch's id, such as "other" in the test, is dropped the same
        // way.
        if (!broadcastId.equals(intent.getStringExtra(BROADCAST_ID))) {
            return;
        }
        switch (intent.getAction()) {
            case ACTION_PLAY_FAIL:
                // Only a play failure passes a second argument. It is null when the sender put no
                // errorMessage extra.
                listener.b(unit, intent.getStringExtra(ERROR_MESSAGE));
                break;
            case ACTION_PLAY_START:
                listener.f(unit);
                break;
            case ACTION_CLICK:
                listener.g(unit);
                break;
            case ACTION_COMPLETE:
                listener.h(unit);
                break;
            case ACTION_CLOSE:
                listener.i(unit);
                break;
        }
    }
}
