package app.chat.helper

import app.im.util.dpToPx
import app.util.ListUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object ChatHelper {
    fun fitSize(
        width: Int,
        height: Int,
        maxSize: Int = 200.dpToPx(),
        minSize: Int = 40.dpToPx(),
    ): Pair<Int, Int> {
        var imageWidth = 0
        var imageHeight = 0

        // 1. fitMax
        if (width > maxSize || height > maxSize) {
            if (width > height) {
                imageWidth = maxSize
                imageHeight = height * imageWidth / width
            } else {
                imageWidth = maxSize * width / height
                imageHeight = height * imageWidth / width
            }
        } else {
            imageWidth = width
            imageHeight = height
        }

        // 2. fitMin
        if (imageWidth < minSize || imageHeight < minSize) {
            if (imageWidth < imageHeight) {
                imageHeight = imageHeight * minSize / imageWidth
                imageWidth = minSize
            } else {
                imageWidth = imageWidth * minSize / imageHeight
                imageHeight = minSize
            }
        }

        return imageWidth to imageHeight
    }

    fun fitThumbnailSize(width: Int, height: Int): Pair<Int, Int> {
        val max = 50.dpToPx()
        val min = 20.dpToPx()
        return fitSize(width, height, max, min)
    }

    fun formatSessionTime(time: Long): String {
        val date = Date(time)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val today = calendar.time
        val yesterday = Date(today.time - 1000 * 60 * 60 * 24)
        val dayBeforeYesterday = Date(yesterday.time - 1000 * 60 * 60 * 24)

        if (!date.before(today)) {
            return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        }

        if (!date.before(yesterday)) {
            return "昨天"
        }

        if (!date.before(dayBeforeYesterday)) {
            return "前天"
        }

        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
    }

    fun getLastMessage(id: String, type: SessionTypeEnum): IMMessage? {
        return NIMClient.getService(MsgService::class.java)
            .queryLastMessage(id, type)
    }

    fun formatMessageTime(time: Long): String {
        val date = Date(time)
        val now = Date()
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        val today = calendar.time
        val yesterday = Date(today.time - 1000 * 60 * 60 * 24)
        val dayBeforeYesterday = Date(yesterday.time - 1000 * 60 * 60 * 24)

        val str1 = when {
            !date.before(today) -> "今天"

            !date.before(yesterday) -> "昨天"

            !date.before(dayBeforeYesterday) -> "前天"

            isSameWeek(date, now) -> getWeekdayName(date)

            else -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
        }
        val str2 = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        return "$str1 $str2"
    }

    private fun getWeekdayName(date: Date): String {
        val weekdays = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
        val calendar = Calendar.getInstance()
        calendar.time = date
        return weekdays[calendar[Calendar.DAY_OF_WEEK] - 1]
    }

    private fun isSameWeek(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.time = date1
        calendar2.time = date2

        val year1 = calendar1[Calendar.YEAR]
        val year2 = calendar2[Calendar.YEAR]
        val month1 = calendar1[Calendar.MONTH]
        val month2 = calendar2[Calendar.MONTH]

        val yearDiff = year1 - year2
        when (yearDiff) {
            0 -> {
                if (calendar1[Calendar.WEEK_OF_YEAR] == calendar2[Calendar.WEEK_OF_YEAR]) {
                    return true
                }
            }

            1 -> {
                if (11 == month2) {
                    if (calendar1[Calendar.WEEK_OF_YEAR] == calendar2[Calendar.WEEK_OF_YEAR]) {
                        return true
                    }
                }
            }

            -1 -> {
                if (11 == month1) {
                    if (calendar1[Calendar.WEEK_OF_YEAR] == calendar2[Calendar.WEEK_OF_YEAR]) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * 过滤掉自己不再的群未读/或者消息免打扰的群
     */
    fun countUnread(recentContact: List<RecentContact>): Int {
        if (ListUtils.isEmpty(recentContact)) {
            return 0
        }

        val sessions = ArrayList<RecentContact>()

        for (contact in recentContact) {
            val myTeam =
                contact.sessionType == SessionTypeEnum.Team && (TeamRepository.getTeam(contact.contactId)?.isMyTeam ?: false)

            val team = TeamRepository.getTeam(contact.contactId)
            val messageNotifyType = team?.messageNotifyType
            if (myTeam && messageNotifyType != TeamMessageNotifyTypeEnum.Mute) {
                sessions.add(contact)
            }
        }

        var unreadNum = 0
        for (contact in sessions) {
            unreadNum += contact.unreadCount
        }

        return unreadNum
    }
}
