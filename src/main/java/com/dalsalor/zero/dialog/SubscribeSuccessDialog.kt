/*
 * Non-cancelable confirmation shown after subscribing to a game. It lists numbered reminder
 * channels. On confirm it asks CalendarUtil to add an event for the game's start, then dismisses.
 * startTime is treated as seconds and multiplied by 1000 for the event, which lasts one minute.
 */
package com.dalsalor.zero.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.databinding.DialogSubscribeSuccessBinding
import app.util.TimeUtils
import app.util.ToastUtils
import app.im.util.setOnClick as click
import app.im.util.getFormattedString
import app.im.util.getStringRes
import com.dalsalor.huli.R
import com.dalsalor.yiyuan.utils.calendar.CalendarUtil
import com.dalsalor.zero.bean.calendar.CalendarBean
import com.dalsalor.zero.bean.details.GameInfoResult

class SubscribeSuccessDialog(
    val activity: AppCompatActivity,
    val calendarId: Int,
    val data: GameInfoResult,
    val startTime: Long,
    private val appNotifyEnabled: Boolean
) : Dialog(activity, R.style.customDialog_1) {

    private val binding = DialogSubscribeSuccessBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Back press and outside taps do not close it; only confirm does.
        setCancelable(false)

        binding.tvConfirm.click {
            val timeStr = TimeUtils.second9String(startTime)
            val desc = getFormattedString(R.string.game_open_download_time, data.gameName, timeStr)
            // The event runs from startTime*1000 to one minute later; for example, startTime 1000
            // gives 1,000,000 to 1,060,000 ms. The toast lambda goes to the calendar helper, and
            // dismiss runs right after this call in every case.
            CalendarUtil.INSTANCE.addEventQuiesce(
                activity,
                CalendarBean(
                    calendarId,
                    startTime * 1000, startTime * 1000 + 60 * 1000, data.gameName, desc, data.gameName
                )
            ) {
                ToastUtils.show(activity, getStringRes(R.string.appointment_information_add_tips))
            }
            dismiss()
        }

        updateReminderTexts()
    }

    fun updateReminderTexts() {
        // Reminder lines are numbered in the order they are shown
        var remindIdx = 1
        // The calendar line appears only for a positive startTime, which shifts the later numbers:
        // startTime 0 with notifications on gives SMS 1 and app notify 2, while both present gives
        // 1, 2, 3.
        if (startTime > 0) {
            binding.tvCalendarReminder.text =
                context.getString(R.string.appointment_reminder_by_calendar, remindIdx++)
            binding.tvCalendarReminder.visibility = View.VISIBLE
        }

        binding.tvSmsReminder.text = context.getString(R.string.appointment_reminder_by_sms, remindIdx++)
        binding.tvSmsReminder.visibility = View.VISIBLE

        if (appNotifyEnabled) {
            binding.tvAppNotifyReminder.text =
                context.getString(R.string.appointment_reminder_by_app_notify, remindIdx)
            binding.tvAppNotifyReminder.visibility = View.VISIBLE
        }
    }
}
