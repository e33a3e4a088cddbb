// Stand-in: an account bound to a login.
package com.zeus.core.impl.module.login.entity;

public class BoundAccount {
    private final long userId;

    public BoundAccount(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}
