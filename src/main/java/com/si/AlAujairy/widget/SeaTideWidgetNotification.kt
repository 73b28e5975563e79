package com.si.AlAujairy.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Calendar

object SeaTideWidgetNotification {
    /** Returns a list of active home screen sea tide widgets. **/
    private fun getActiveWidgetIds(context: Context): IntArray? {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        return appWidgetManager.getAppWidgetIds(ComponentName(context, SeaTideWidgetProvider::class.java))
    }

    /**
     * Schedules a one-off widget update at the given time.
     */
    fun scheduleWidgetUpdate(context: Context, scheduleAtMills: Long) {
        // No active widgets means nothing to refresh, so no alarm is set and the update chain
        // stops.
        if (getActiveWidgetIds(context) == null
            || getActiveWidgetIds(context)!!.size <= 0
        ) return

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = getWidgetAlarmIntent(context)

        val calendar = Calendar.getInstance()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Without the exact-alarm permission on Android 12+, the same alarm is set inexactly.
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, scheduleAtMills, pendingIntent
                )
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, scheduleAtMills, pendingIntent)
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP, scheduleAtMills, pendingIntent
            )
        }
    }

    /** Returns a pending intent for the alarm used for self-updates.  */
    private fun getWidgetAlarmIntent(context: Context): PendingIntent {
        // FLAG_CANCEL_CURRENT replaces any earlier alarm intent, so at most one update is pending.
        // Android 12+ requires the mutability flag.
        return PendingIntent.getBroadcast(
            context,
            WIDGET_REQUEST_CODE,
            Intent(context, SeaTideWidgetProvider::class.java)
                .setAction("com.example.SeaTideWidgetProvider.AUTO_UPDATE")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getActiveWidgetIds(context)),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /** A request code for the PendingIntent for alarm.  */
    const val WIDGET_REQUEST_CODE = 19_10_04

    /** Removes any scheduled alarms.  */
    fun clearWidgetUpdate(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(getWidgetAlarmIntent(context))
    }
}
