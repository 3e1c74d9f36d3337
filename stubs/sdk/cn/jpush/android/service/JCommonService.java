// Stand-in for the JPush Android client (cn.jiguang.sdk:jpush), which no registry serves: the service the
// app subclasses to keep the push connection alive. Off-device there is no connection; it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
