// Stand-in: user pages.
package com.zeus.user.api;

import com.zeus.log.api.LogUtils;

public class ZeusUser {
    public static ZeusUser getInstance() {
        return new ZeusUser();
    }

    public void gameForum() {
        LogUtils.d("ZeusUser", "gameForum");
    }

    public void gameRecommend() {
        LogUtils.d("ZeusUser", "gameRecommend");
    }

    public void leisureGameSubject() {
        LogUtils.d("ZeusUser", "leisureGameSubject");
    }
}
