/*
 * Schedules and cancels the broadcast alarm that refreshes PrayerWidgetProvider's widgets.
 * scheduleWidgetUpdate checks for placed widgets, builds the PendingIntent through
 * getWidgetAlarmIntent and hands it to AlarmManager. clearWidgetUpdate rebuilds the same
 * PendingIntent so AlarmManager can find the alarm and drop it.
 */
package com.si.AlAujairy.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import java.util.Calendar

object PrayerWidgetNotification {

    const val WIDGET_REQUEST_CODE = 191002

    private fun getActiveWidgetIds(context: Context): IntArray? {
        val manager = AppWidgetManager.getInstance(context)
        val component = ComponentName(context, PrayerWidgetProvider::class.java)
        return manager.getAppWidgetIds(component)
    }

    fun scheduleWidgetUpdate(context: Context, triggerAtMillis: Long) {
        // When no widget is placed, so the id array is empty, nothing is scheduled.
        if (getActiveWidgetIds(context) == null) return
        if (getActiveWidgetIds(context)!!.isEmpty()) return

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pendingIntent = getWidgetAlarmIntent(context)
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }

        // From Android 12, exact alarms need a granted permission. Without it the alarm is
        // inexact, and the system may deliver it late.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        }
    }

    private fun getWidgetAlarmIntent(context: Context): PendingIntent {
        val alarmIntent = Intent(context, PrayerWidgetProvider::class.java).apply {
            action = "com.example.PrayerWidgetProvider.AUTO_UPDATE"
            // All placed ids, for example [12, 17], reach the provider in the broadcast. Extras
            // play no part when the system matches PendingIntents.
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getActiveWidgetIds(context))
        }

        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and swaps in these extras. Android
        // 12 and later demand either FLAG_IMMUTABLE or FLAG_MUTABLE.
        val requestFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        return PendingIntent.getBroadcast(context, WIDGET_REQUEST_CODE, alarmIntent, requestFlags)
    }

    fun clearWidgetUpdate(context: Context) {
        Log.d("PrayerWidgetProvider", "clearWidgetUpdate")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(getWidgetAlarmIntent(context))
    }
}
