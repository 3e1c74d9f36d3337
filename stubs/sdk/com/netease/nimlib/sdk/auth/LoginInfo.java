// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, NIM 8.x/9.x API; not served): an in-process IM
// replacement, see standin/NimStore.java.
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
