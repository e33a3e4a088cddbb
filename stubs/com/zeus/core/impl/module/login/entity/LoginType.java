// Stand-in: login types.
package com.zeus.core.impl.module.login.entity;

public enum LoginType {
    GUEST, THIRD, PHONE
}
