/*
 * Turns push payloads into system notifications keyed by team id. showNotification parses the
 * extra JSON into a PushActionBean, hands forced-logout actions to IMLogoutHelper and drops
 * payloads without a tid. It then consults shouldShowNotification before building the
 * notification. cancelNotification removes a notification by the same tag and id, and
 * buildContentIntent supplies the value given to setContentIntent.
 */
package app.push.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.jpush.PushActionBean
import com.dalsalor.zero.main.jpush.enums.PushClickAction
import com.dalsalor.zero.main.jpush.helper.IMLogoutHelper
import com.dalsalor.zero.utils.GsonUtils

/**
 * 推送通知管理器
 *
 * 负责：
 * 1. 构建点击跳转的PendingIntent
 * 2. 判断是否显示本地通知
 * 3. 显示和取消通知
 */
object PushNotifier {

    var currentTeamId: String? = null

    /**
     * 根据pushData构建点击跳转的PendingIntent
     */
    fun buildContentIntent(context: Context, pushData: PushActionBean): PendingIntent? {
        val action = PushClickAction.fromValue(pushData.actionType)
        // 任何动作均不生成跳转，返回null
        return null
    }

    /**
     * 取消通知栏上某个tid对应的通知
     */
    fun cancelNotification(context: Context, teamId: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The tag "tag_$teamId" with id 1021 matches what showNotification posts, so team "42"
        // maps to "tag_42". A different tag or id would leave the notification showing.
        manager.cancel("tag_$teamId", 1021)
    }

    /**
     * 显示通知
     */
    fun showNotification(context: Context, title: String?, content: String?, extra: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A payload that does not parse into a PushActionBean is dropped without showing anything.
        val pushData = GsonUtils.fromJson2(extra, PushActionBean::class.java) ?: return

        // 强制登出
        if (PushClickAction.fromValue(pushData.actionType) == PushClickAction.CHECK_LOGIN_STATUS) {
            IMLogoutHelper.requestLogout()
            return
        }

        // tid为空不展示
        val tid = pushData.tid
        if (tid.isEmpty()) return

        // 是否展示通知
        if (!shouldShowNotification(pushData)) return

        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "1321"
            val channelGroup = NotificationChannel(channelId, "chat_channel", NotificationManager.IMPORTANCE_DEFAULT)
            // Registering the channel on every call is allowed on Android 8 and later. Creating a
            // channel id that already exists leaves that channel in place.
            manager.createNotificationChannel(channelGroup)
            Notification.Builder(context, channelId)
        } else {
            Notification.Builder(context)
        }

        builder.setContentText(content)
        builder.setContentTitle(title)
        builder.setWhen(System.currentTimeMillis())
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setAutoCancel(true)
        builder.setContentIntent(buildContentIntent(context, pushData))

        // Reusing the tag and id per tid means a newer message for the same team replaces the
        // older notification.
        manager.notify("tag_$tid", 1021, builder.build())
    }

    /**
     * 是否展示通知
     * 当前始终返回false
     */
    fun shouldShowNotification(pushData: PushActionBean): Boolean {
        return false
    }
}
