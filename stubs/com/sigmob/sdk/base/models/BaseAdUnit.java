// Stand-in: the ad SDK's ad unit.
package com.sigmob.sdk.base.models;

public class BaseAdUnit {
    private final int adType;
    private final int creativeType;

    public BaseAdUnit(int adType, int creativeType) {
        this.adType = adType;
        this.creativeType = creativeType;
    }

    public int getAd_type() {
        return adType;
    }

    public int getCreativeType() {
        return creativeType;
    }
}
