// Stand-in: privacy pages.
package com.zeus.policy.api;

import android.app.Activity;

import com.zeus.log.api.LogUtils;

public class ZeusPrivacyPolicy {
    public static ZeusPrivacyPolicy getInstance() {
        return new ZeusPrivacyPolicy();
    }

    public void showPrivacyPolicyDetail(Activity activity) {
        LogUtils.d("ZeusPrivacyPolicy", "showPrivacyPolicyDetail");
    }

    public void showUserProtocolDetail(Activity activity) {
        LogUtils.d("ZeusPrivacyPolicy", "showUserProtocolDetail");
    }
}
