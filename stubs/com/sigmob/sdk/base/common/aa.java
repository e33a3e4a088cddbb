// Stand-in: the ad SDK's ad launcher base.
package com.sigmob.sdk.base.common;

import android.content.Context;
import android.os.Bundle;

import com.sigmob.sdk.base.models.BaseAdUnit;
import com.zeus.log.api.LogUtils;

import java.util.Map;
import java.util.UUID;

public class aa {
    protected final String a = UUID.randomUUID().toString();
    protected final k.b b;

    protected aa(k.b listener) {
        b = listener;
    }

    public void a(Context context, BaseAdUnit unit, Bundle bundle) {
        LogUtils.d("aa", "show " + a);
    }

    public void a(Context context, Map<String, Object> params, BaseAdUnit unit) {
        LogUtils.d("aa", "load " + a);
    }

    public void c(BaseAdUnit unit) {
        LogUtils.d("aa", "close " + a);
    }
}
