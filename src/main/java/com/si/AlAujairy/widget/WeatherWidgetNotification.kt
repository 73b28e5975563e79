/*
 * Sets and cancels a one-shot alarm that broadcasts WeatherWidgetProvider.ACTION_AUTO_UPDATE to
 * the widget provider at a given wall-clock time. scheduleWidgetUpdate sets nothing unless at
 * least one widget instance is placed. It builds the broadcast PendingIntent with the current
 * widget ids, then chooses an exact or an inexact idle-allowed alarm based on OS version and
 * permission. The provider calls it again each time that broadcast arrives, so the single alarms
 * form an hourly chain. clearWidgetUpdate rebuilds the same PendingIntent and passes it to cancel.
 */
package com.si.AlAujairy.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

import java.util.Calendar

object WeatherWidgetNotification {

    /**
     * Scheduling and cancelling both build their PendingIntent with this request code, so they
     * address the same alarm.
     */
    const val WIDGET_REQUEST_CODE = 191007


    /**
     * Returns the ids of every placed instance of WeatherWidgetProvider; an empty array means none
     * is on the home screen.
     */
    private fun getActiveWidgetIds(context: Context): IntArray? {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        return appWidgetManager.getAppWidgetIds(ComponentName(context, WeatherWidgetProvider::class.java))
    }

    /**
     * triggerAtMillis is a wall-clock time for RTC_WAKEUP, for example now plus 3,600,000 ms for
     * one hour.
     */
    fun scheduleWidgetUpdate(context: Context, triggerAtMillis: Long) {
        val activeWidgetIds = getActiveWidgetIds(context)
        // With no widget placed there is nothing to refresh, so no alarm is set and the chain
        // stops here.
        if (activeWidgetIds == null || activeWidgetIds.isEmpty())
            return
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = getWidgetAlarmIntent(context)

        val calendar = Calendar.getInstance().apply {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 on, without exact-alarm permission the same alarm is set inexactly,
            // so the chain still goes on.
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerAtMillis,
                    pendingIntent
                )
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
            }
        } else {
            // Before Android 12 exact alarms need no permission check.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerAtMillis,
                pendingIntent
            )
        }
    }

    private fun getWidgetAlarmIntent(context: Context): PendingIntent {
        val widgetIntent = Intent(context, WeatherWidgetProvider::class.java).apply {
            action = WeatherWidgetProvider.ACTION_AUTO_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getActiveWidgetIds(context))
        }
        // From Android 12 one of FLAG_IMMUTABLE or FLAG_MUTABLE must be given; FLAG_CANCEL_CURRENT
        // replaces any earlier PendingIntent with this request code so the extras hold the current
        // widget ids.
        return PendingIntent.getBroadcast(context, WIDGET_REQUEST_CODE, widgetIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
    }

    fun clearWidgetUpdate(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(getWidgetAlarmIntent(context))
    }
}
