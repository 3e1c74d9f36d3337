// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, NIM 8.x/9.x API; not served): an in-process IM
// replacement, see standin/NimStore.java.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.standin.AuthServiceImpl;
import com.netease.nimlib.sdk.standin.MsgServiceImpl;
import com.netease.nimlib.sdk.standin.MsgServiceObserveImpl;
import com.netease.nimlib.sdk.standin.NimStore;
import com.netease.nimlib.sdk.standin.SdkLifecycleObserverImpl;
import com.netease.nimlib.sdk.standin.TeamServiceImpl;
import com.netease.nimlib.sdk.standin.UserServiceImpl;
import com.netease.nimlib.sdk.standin.UserServiceObserveImpl;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;

import java.util.HashMap;
import java.util.Map;

/**
 * Each service is one plain object made when the class loads, and the status is read from the
 * in-process NimStore, not from a server connection; no init call comes before getService in this
 * stub.
 */
public final class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(AuthService.class, new AuthServiceImpl());
        services.put(MsgService.class, new MsgServiceImpl());
        services.put(MsgServiceObserve.class, new MsgServiceObserveImpl());
        services.put(TeamService.class, new TeamServiceImpl());
        services.put(UserService.class, new UserServiceImpl());
        services.put(UserServiceObserve.class, new UserServiceObserveImpl());
        services.put(SdkLifecycleObserver.class, new SdkLifecycleObserverImpl());
    }

    private NIMClient() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        T service = (T) services.get(clazz);
        if (service == null) {
            throw new IllegalArgumentException("no such service: " + clazz.getName());
        }
        return service;
    }

    public static StatusCode getStatus() {
        return NimStore.get().getStatus();
    }
}
