// Stand-in for the JPush Android client (cn.jiguang.sdk:jpush), which no registry serves: the receiver the
// app subclasses. onReceive turns a JPushInterface broadcast into the matching callback; the callbacks
// can also be called directly (e.g. to deliver a message or a notification tap).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.JPushOps;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String op = intent.getStringExtra(JPushOps.EXTRA_OP);
        if (op == null) return;
        switch (op) {
            case JPushOps.CONNECTED:
                onConnected(context, intent.getBooleanExtra(JPushOps.EXTRA_CONNECTED, false));
                break;
            case JPushOps.ALIAS:
                onAliasOperatorResult(context, message(intent));
                break;
            case JPushOps.TAG:
                onTagOperatorResult(context, message(intent));
                break;
            case JPushOps.MESSAGE: {
                CustomMessage m = new CustomMessage();
                m.messageId = intent.getStringExtra(JPushOps.EXTRA_MSG_ID);
                m.title = intent.getStringExtra(JPushOps.EXTRA_TITLE);
                m.message = intent.getStringExtra(JPushOps.EXTRA_MESSAGE);
                m.extra = intent.getStringExtra(JPushOps.EXTRA_EXTRA);
                onMessage(context, m);
                break;
            }
            case JPushOps.NOTIFICATION_ARRIVED:
                onNotifyMessageArrived(context, notification(intent));
                break;
            case JPushOps.NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notification(intent));
                break;
            default:
                break;
        }
    }

    private static JPushMessage message(Intent intent) {
        ArrayList<String> tags = intent.getStringArrayListExtra(JPushOps.EXTRA_TAGS);
        return new JPushMessage(intent.getIntExtra(JPushOps.EXTRA_SEQUENCE, 0),
                intent.getIntExtra(JPushOps.EXTRA_ERROR_CODE, 0),
                intent.getStringExtra(JPushOps.EXTRA_ALIAS),
                tags == null ? null : new LinkedHashSet<>(tags));
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage m = new NotificationMessage();
        m.msgId = intent.getStringExtra(JPushOps.EXTRA_MSG_ID);
        m.notificationTitle = intent.getStringExtra(JPushOps.EXTRA_TITLE);
        m.notificationContent = intent.getStringExtra(JPushOps.EXTRA_MESSAGE);
        m.notificationExtras = intent.getStringExtra(JPushOps.EXTRA_EXTRA);
        return m;
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
