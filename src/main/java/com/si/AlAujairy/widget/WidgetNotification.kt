/*
 * A repeating alarm is scheduled and cancelled here, and it broadcasts MyAppWidgetProvider's
 * auto-update action. Scheduling and cancelling each build the same PendingIntent, which is how
 * cancel finds the alarm.
 */
package com.si.AlAujairy.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/**
 * Update alarm of MyAppWidgetProvider. Its receiver does not reschedule, so the alarm repeats.
 */
object WidgetNotification {

    const val WIDGET_REQUEST_CODE = 191008
    /**
     * Thirty minutes, in milliseconds.
     */
    private const val UPDATE_INTERVAL = 30 * 60 * 1000L

    fun scheduleWidgetUpdate(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC does not wake a sleeping device. The first update comes one minute after scheduling.
        alarmManager.setRepeating(
            AlarmManager.RTC,
            System.currentTimeMillis() + 60 * 1000,
            UPDATE_INTERVAL,
            getWidgetAlarmIntent(context)
        )
    }

    private fun getWidgetAlarmIntent(context: Context): PendingIntent {
        val widgetIntent = Intent(context, MyAppWidgetProvider::class.java).apply {
            action = MyAppWidgetProvider.ACTION_AUTO_UPDATE
            // The widget ids are read when the intent is built, so widgets added later are missing
            // from earlier alarms.
            putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_IDS,
                AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(ComponentName(context, MyAppWidgetProvider::class.java))
            )
        }
        // Same request code, action and component, so FLAG_UPDATE_CURRENT replaces the extras, and
        // rescheduling replaces the alarm instead of adding a second one.
        return PendingIntent.getBroadcast(context, WIDGET_REQUEST_CODE, widgetIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    fun clearWidgetUpdate(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(getWidgetAlarmIntent(context))
    }
}
