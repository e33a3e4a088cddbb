// Stand-in: the login server's answer.
package com.zeus.core.impl.module.login.entity;

public class AuthInfo {
    private final long userId;
    private final String nickName;
    private String token;
    private final String refreshToken;
    private final LoginType loginType;
    private final BoundAccount boundAccount;

    public AuthInfo(long userId, String nickName, String token, String refreshToken, LoginType loginType, BoundAccount boundAccount) {
        this.userId = userId;
        this.nickName = nickName;
        this.token = token;
        this.refreshToken = refreshToken;
        this.loginType = loginType;
        this.boundAccount = boundAccount;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return loginType + "_" + userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public LoginType getLoginType() {
        return loginType;
    }

    public BoundAccount getBoundAccount() {
        return boundAccount;
    }
}
