/*
 * Handles JPush SDK callbacks. When the connection comes up, it asks JPushHelper to set up the
 * alias and the tag. The alias and tag result callbacks then either store the confirmed value or
 * ask JPushHelper to retry, depending on the error code. Custom messages are turned into local
 * notifications through PushNotifier. Tapping a notification hands its extras to
 * PushTransitActivity for routing, while the arrival of a notification is only logged.
 */
package com.dalsalor.zero.main.jpush.receiver

import android.content.Context
import app.push.notify.PushNotifier
import app.util.LogUtils
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.dalsalor.zero.main.jpush.activity.PushTransitActivity
import com.dalsalor.zero.main.jpush.helper.JPushHelper

class JPushReceiver : JPushMessageReceiver() {

    override fun onConnected(context: Context?, connected: Boolean) {
        super.onConnected(context, connected)

        LogUtils.log("JIGUANG", "onConnected")

        // Setup runs only when connected is true, so a disconnect does nothing and each later
        // reconnect starts it again.
        if (connected) {
            JPushHelper.instance.initAlias(context)
            JPushHelper.instance.initTag(context)
        }
    }

    override fun onAliasOperatorResult(context: Context?, msg: JPushMessage?) {
        // A null msg gives a null errorCode, which matches no branch, so the result is only
        // logged. Codes 6002 and 6022 both lead to a retry, and any other non-zero code is logged
        // and dropped.
        when (msg?.errorCode) {
            // Matching 0 means msg is non-null here. For example, code 0 with alias "a" stores
            // "a".
            0 -> JPushHelper.instance.setAlias(msg.alias)
            6002 -> JPushHelper.instance.retryInitAlias(context)
            6022 -> JPushHelper.instance.retryInitAlias(context)
        }
        LogUtils.log("JIGUANG", "onAliasOperatorResult P1:${msg?.errorCode}\t${msg?.alias}")
        super.onAliasOperatorResult(context, msg)
    }

    override fun onTagOperatorResult(context: Context?, msg: JPushMessage?) {
        // Same handling as the alias callback, applied to the tag set.
        when (msg?.errorCode) {
            0 -> JPushHelper.instance.setTag(msg.tags)
            6002 -> JPushHelper.instance.retryInitTag(context)
            6022 -> JPushHelper.instance.retryInitTag(context)
        }
        LogUtils.log("JIGUANG", "onTagOperatorResult P1:${msg?.errorCode}\t${msg?.tags}")
        super.onTagOperatorResult(context, msg)
    }

    override fun onMessage(p0: Context, customMessage: CustomMessage) {
        super.onMessage(p0, customMessage)
        LogUtils.log("JIGUANG", "onMessage: $customMessage")
        // The title, body and extra of the custom message go to PushNotifier unchanged.
        PushNotifier.showNotification(p0, customMessage.title, customMessage.message, customMessage.extra)
    }

    override fun onNotifyMessageArrived(context: Context?, msg: NotificationMessage?) {
        super.onNotifyMessageArrived(context, msg)
        LogUtils.log("JIGUANG", "onNotifyMessageArrived: $msg")
    }

    /**
     * Nothing opens if msg or its extras are null, and the superclass handler is not called.
     */
    override fun onNotifyMessageOpened(p0: Context, msg: NotificationMessage?) {
        msg?.notificationExtras?.let {
            PushTransitActivity.route(p0, it)
        }
    }
}
