// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, NIM 8.x/9.x API; not served): part of the
// in-process IM replacement; hands each call on to NimStore.
package com.netease.nimlib.sdk.standin;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public class UserServiceImpl implements UserService {
    @Override
    public NimUserInfo getUserInfo(String account) {
        return NimStore.get().getUser(account);
    }

    @Override
    public List<NimUserInfo> getUserInfoList(List<String> accounts) {
        return NimStore.get().getUsers(accounts);
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return NimStore.get().fetchUsers(accounts);
    }
}
