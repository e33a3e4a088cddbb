// Stand-in: the real-name service; no one is verified.
package com.zeus.realname.impl.core;

public class RealNameManager {
    public static boolean isVerified() {
        return false;
    }
}
