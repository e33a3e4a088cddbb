// Stand-in: billing.
package com.zeus.pay.impl.core;

import com.zeus.core.impl.utils.ParamsUtils;
import com.zeus.log.api.LogUtils;

public class PayManager {
    public static PayManager getInstance() {
        return new PayManager();
    }

    public String getPayChannel() {
        return ParamsUtils.getString("zeus_channel");
    }

    public void onAuthSuccess() {
        LogUtils.d("PayManager", "onAuthSuccess");
    }
}
