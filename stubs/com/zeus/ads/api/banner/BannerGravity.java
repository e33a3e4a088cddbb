// Stand-in: banner positions.
package com.zeus.ads.api.banner;

public enum BannerGravity {
    BOTTOM
}
