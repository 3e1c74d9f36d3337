// Stand-in for ByteDance AppLog (com.bytedance.applog:RangersAppLog-Lite-cn, vendor repository only). There
// is no report server: init keeps the settings and the user id is kept in memory.
package com.bytedance.applog;

import android.content.Context;

public final class AppLog {
    private static InitConfig config;
    private static String userUniqueId;

    private AppLog() {
    }

    public static synchronized void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static synchronized void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static synchronized InitConfig getInitConfig() {
        return config;
    }

    public static synchronized String getUserUniqueID() {
        return userUniqueId;
    }
}
