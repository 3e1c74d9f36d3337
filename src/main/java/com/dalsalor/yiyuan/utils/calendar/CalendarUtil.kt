/*
 * Adds an event to the device calendar through the CalendarContract content provider, after asking
 * for read and write calendar permission with RxPermissions. When permission is granted, a
 * coroutine on the activity's lifecycle scope looks up the app's own calendar by account name,
 * type and owner, and creates it as a sync adapter if no row matches. It then inserts the event,
 * adds an alert reminder for it and passes true to the callback. The companion's accountInfo is
 * shared by the lookup, the creation and the event color, so the query only finds a calendar
 * created earlier while those values stay the same. The callback is only ever called with true: a
 * denied request shows a toast, and other failures return without calling it.
 */
package com.dalsalor.yiyuan.utils.calendar

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.calendar.CalendarAccountInfo
import app.im.util.getStringRes
import app.util.ToastUtils
import com.dalsalor.huli.R
import com.dalsalor.zero.bean.calendar.CalendarBean
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import java.util.TimeZone

class CalendarUtil {

    companion object {

        /**
         * Held in the companion, so every instance shares the same account name, type and color.
         */
        private var accountInfo = CalendarAccountInfo()

        /**
         * Only column 0 (_ID) is read by queryCalendarId; the other columns are fetched but not
         * used.
         */
        private val projection = arrayOf(
            /* 0 */ CalendarContract.Calendars._ID,
            /* 1 */ CalendarContract.Calendars.ACCOUNT_NAME,
            /* 2 */ CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            /* 3 */ CalendarContract.Calendars.OWNER_ACCOUNT,
        )

        /**
         * Single shared instance, built on first access under a lock.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CalendarUtil() }
    }

    /**
     * bean.start and bean.end go straight into DTSTART and DTEND, which the provider reads as
     * milliseconds since the epoch.
     */
    fun addEventQuiesce(activity: AppCompatActivity, bean: CalendarBean, callback : (Boolean)->Unit){
        // Declared before it is assigned so that both subscribe lambdas can dispose the
        // subscription after the first result.
        var permissionDisposable: Disposable? = null
        permissionDisposable = RxPermissions(activity).request(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        ).subscribe({
            permissionDisposable?.dispose()
            permissionDisposable = null
            // With several permissions, RxPermissions' request emits one boolean that is true only
            // when all of them are granted.
            if(it){
                activity.lifecycleScope.launch {
                    val calId = getOrCreateCalendarId(activity)
                    // -1 means the lookup found nothing and creation also failed; the event is
                    // dropped without a toast or a callback.
                    if (calId == -1L) return@launch
                    val event = ContentValues().apply {
                        put(CalendarContract.Events.DTSTART, bean.start)
                        put(CalendarContract.Events.DTEND, bean.end)
                        put(CalendarContract.Events.LAST_DATE, bean.end)
                        put(CalendarContract.Events.TITLE, bean.title)
                        put(CalendarContract.Events.DESCRIPTION, bean.desc)
                        put(CalendarContract.Events.CALENDAR_ID, calId)
                        put(CalendarContract.Events.EVENT_COLOR, accountInfo.color)
                        // Marks the event as having an alarm, which matches the reminder
                        // addReminder adds once the insert succeeds.
                        put(CalendarContract.Events.HAS_ALARM, 1)
                        // Events that are not all-day must carry a time zone, so the device
                        // default is used.
                        put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                    }
                    // The returned URI ends in the new row id; for example, ".../events/42" gives
                    // event id 42.
                    val eventUri: Uri? = activity.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)
                    eventUri?.apply {
                        lastPathSegment?.apply {
                            addReminder(toLong(), activity)
                            callback(true)
                        }
                    }
                }
            }else{
                // Shown when at least one of the two permissions is denied.
                ToastUtils.show(activity, getStringRes(R.string.please_open_calendar_permissions))
            }
        }, {
            // The error path also releases the subscription before showing the failure toast.
            permissionDisposable?.dispose()
            permissionDisposable = null
            ToastUtils.show(activity, getStringRes(R.string.obtain_calendar_permissions_failed))
            it.printStackTrace()
        })
    }

    /**
     * add calendar account
     */
    private fun createCalendar(context: Context): Long {
        // OWNER_ACCOUNT is set to the account type, which matches the third selection argument in
        // queryCalendarId; changing one without the other makes the lookup miss and create a
        // duplicate calendar.
        val value = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, accountInfo.accountName)
            put(CalendarContract.Calendars.ACCOUNT_NAME, accountInfo.accountName)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, accountInfo.accountType)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, accountInfo.accountType)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, accountInfo.accountName)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_COLOR, accountInfo.color)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
            put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 1)
            put(CalendarContract.Calendars.IS_PRIMARY, 1)
        }

        // Inserting into Calendars has to be done as a sync adapter, which needs the caller flag
        // plus the account name and type in the URI.
        var calendarUri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountInfo.accountName)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountInfo.accountType)
            .build()

        val result = context.contentResolver.insert(calendarUri, value)
        // parseId reads the numeric last segment of the new row's URI; a null insert result
        // becomes -1.
        return if (result == null) -1 else ContentUris.parseId(result)
    }

    private fun addReminder(eventId: Long, context: Context) {
        val values = ContentValues()
        // Zero minutes places the alert at the event's start time.
        values.put(CalendarContract.Reminders.MINUTES, 0)
        values.put(CalendarContract.Reminders.EVENT_ID, eventId)
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values)
    }

    /**
     * query calendar account id
     */
    private fun queryCalendarId(context: Context): Long {
        // The three ? placeholders are bound in order to account name, account type and account
        // type again (the owner).
        context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, projection,
            "((" + CalendarContract.Calendars.ACCOUNT_NAME + " = ?) AND (" +
                    CalendarContract.Calendars.ACCOUNT_TYPE + " = ?) AND (" +
                    CalendarContract.Calendars.OWNER_ACCOUNT + " = ?))",
            arrayOf(accountInfo.accountName, accountInfo.accountType, accountInfo.accountType), null)
            ?.use {
                // Takes the _ID of the first matching row; if several rows match, later ones are
                // ignored.
                return if (it.moveToNext()) it.getLong(0) else -1
            }
        // Reached only when the provider returns no cursor.
        return -1
    }

    /**
     * Looking up before creating means repeated calls reuse one calendar; creation runs only when
     * the lookup returns -1.
     */
    private fun getOrCreateCalendarId(context: Context): Long {
        var calId = queryCalendarId(context)
        if (calId == -1L) {
            calId = createCalendar(context)
        }
        return calId
    }
}
