// Stand-in: the ad SDK's ad page; it shows nothing.
package com.sigmob.sdk.base.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zeus.log.api.LogUtils;

public class AdActivity extends Activity {
    public static void a(Context context, Class<?> activityClass, String broadcastId, Bundle bundle, String type) {
        LogUtils.d("AdActivity", "start " + type + " " + broadcastId);
        Intent intent = new Intent(context, activityClass).putExtra("broadcastIdentifier", broadcastId).putExtra("type", type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
