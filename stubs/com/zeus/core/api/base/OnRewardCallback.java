// Stand-in: the reward callback.
package com.zeus.core.api.base;

public interface OnRewardCallback {
    void onReward(String reward);
}
