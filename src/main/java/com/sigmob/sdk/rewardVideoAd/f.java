/*
 * Shows a reward-video ad unit. After the parent's setup, if the inherited b implements the nested
 * interface, a RewardVideoAdBroadcastReceiver is built from the unit, b and a, stored in e and
 * given the context, and b.c(unit) runs. Then AdActivity is launched with page type "mraid" or
 * "reward". The c override runs the parent's c, then hands e back to its own a method when e is
 * set.
 */
package com.sigmob.sdk.rewardVideoAd;

import android.content.Context;
import android.os.Bundle;

import com.sigmob.sdk.base.common.AdActivity;
import com.sigmob.sdk.base.common.aa;
import com.sigmob.sdk.base.common.j;
import com.sigmob.sdk.base.common.k;
import com.sigmob.sdk.base.models.BaseAdUnit;

import java.util.Map;

public class f extends aa {
    private RewardVideoAdBroadcastReceiver e;

    protected f(k.b listener) {
        super(listener);
    }

    @Override
    public void a(Context context, BaseAdUnit unit, Bundle bundle) {
        super.a(context, unit, bundle);
        // Other kinds of b get no receiver, so e stays null and the check in c skips it.
        if (this.b instanceof f.a) {
            this.e = new RewardVideoAdBroadcastReceiver(unit, (f.a) this.b, this.a);
            this.e.a(this.e, context);
            this.b.c(unit);
        }
        // MRAID creatives of ad types 1 and 4 open the mraid page, everything else the reward page
        String activityType = (unit.getAd_type() == 1 || unit.getAd_type() == 4) ? unit.getCreativeType() == j.CreativeTypeMRAID.a() ? "mraid" : "reward" : "reward";
        AdActivity.a(context, AdActivity.class, this.a, bundle, activityType);
    }

    @Override
    public void a(Context context, Map<String, Object> params, BaseAdUnit unit) {
        super.a(context, params, unit);
    }

    @Override
    public void c(BaseAdUnit unit) {
        super.c(unit);
        if (this.e != null) {
            this.e.a(this.e);
        }
    }

    interface a extends k.b {
        void b(BaseAdUnit unit, String message);

        void f(BaseAdUnit unit);

        void g(BaseAdUnit unit);

        void h(BaseAdUnit unit);

        void i(BaseAdUnit unit);
    }
}
