// Stand-in for the JPush Android client (cn.jiguang.sdk:jpush), which no registry serves: the keys of the
// broadcast that carries an event from JPushInterface to the app's JPushMessageReceiver.
package cn.jpush.android.api;

public final class JPushOps {
    private JPushOps() {
    }

    public static final String EXTRA_OP = "cn.jpush.android.OP";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";
    public static final String EXTRA_CONNECTED = "cn.jpush.android.CONNECTED";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    public static final String CONNECTED = "connected";
    public static final String ALIAS = "alias";
    public static final String TAG = "tag";
    public static final String MESSAGE = "message";
    public static final String NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String NOTIFICATION_OPENED = "notification_opened";
}
