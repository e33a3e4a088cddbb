// Stand-in: the auth notifier.
package com.zeus.core.impl.module.auth;

import com.zeus.log.api.LogUtils;

public class AuthNotifier {
    public static AuthNotifier getInstance() {
        return new AuthNotifier();
    }

    public void onAuthSuccess() {
        LogUtils.d("AuthNotifier", "onAuthSuccess");
    }
}
