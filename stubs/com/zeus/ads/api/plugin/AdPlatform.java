// Stand-in: ad networks; only a test ad here.
package com.zeus.ads.api.plugin;

public enum AdPlatform {
    TEST
}
