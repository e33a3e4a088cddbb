// Stand-in: the ad SDK's creative types.
package com.sigmob.sdk.base.common;

public enum j {
    CreativeTypeMRAID(6);

    private final int type;

    j(int type) {
        this.type = type;
    }

    public int a() {
        return type;
    }
}
