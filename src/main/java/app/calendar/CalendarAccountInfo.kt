package app.calendar

import android.graphics.Color
import android.provider.CalendarContract

/**
 * 应用在系统日历中建立的本地日历账户
 */
data class CalendarAccountInfo(
    val accountName: String = "game_calendar",
    val accountType: String = CalendarContract.ACCOUNT_TYPE_LOCAL,
    val color: Int = Color.parseColor("#4B85FF")
)
