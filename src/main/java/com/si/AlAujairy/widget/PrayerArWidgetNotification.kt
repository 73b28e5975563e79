/*
 * Schedules and cancels one wake-up alarm that broadcasts an auto-update action to
 * PrayerWidgetArProvider. scheduleWidgetUpdate and clearWidgetUpdate both build their
 * PendingIntent through getWidgetAlarmIntent with the same request code, action and target, so
 * both address the same alarm. A new schedule replaces the pending one, and cancel removes it. No
 * alarm is set while no widget of that provider is placed.
 */
package com.si.AlAujairy.widget

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import java.util.Calendar

object PrayerArWidgetNotification {
    const val WIDGET_REQUEST_CODE = 191001

    /**
     * Returns the ids of every placed instance of the provider, or an empty array when none is
     * placed.
     */
    private fun getActiveWidgetIds(context: Context): IntArray? {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, PrayerWidgetArProvider::class.java)
        return appWidgetManager.getAppWidgetIds(componentName)
    }

    fun scheduleWidgetUpdate(context: Context, triggerAtMillis: Long) {
        // With no placed widget there is nothing to refresh, so the method returns without
        // touching AlarmManager.
        if (getActiveWidgetIds(context) == null || getActiveWidgetIds(context)!!.isEmpty()) {
            return
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = getWidgetAlarmIntent(context)
        val currentTime = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12, an exact alarm without permission throws SecurityException. Here the
            // same alarm is set inexactly instead.
            if (alarmManager.canScheduleExactAlarms()) {
                // RTC_WAKEUP reads triggerAtMillis as wall-clock epoch time and wakes the device,
                // and the AllowWhileIdle variants still fire during Doze.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerAtMillis,
                    intent
                )
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, intent)
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerAtMillis,
                intent
            )
        }
    }

   @SuppressLint("UnspecifiedImmutableFlag")
    private fun getWidgetAlarmIntent(context: Context): PendingIntent {
        val updateIntent = Intent(context, PrayerWidgetArProvider::class.java).apply {
            action = "com.example.PrayerWidgetArProvider.AUTO_UPDATE"
            // FLAG_UPDATE_CURRENT overwrites the extras of a matching existing PendingIntent, so
            // the broadcast carries the latest widget id list.
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getActiveWidgetIds(context))
        }
        return PendingIntent.getBroadcast(
            context,
            WIDGET_REQUEST_CODE,
            updateIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun clearWidgetUpdate(context: Context) {
        Log.d("PrayerWidgetArProvider", "clearWidgetUpdate")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancelling matches on request code, action and component, not on extras, so this rebuilt
        // intent finds the alarm set earlier.
        alarmManager.cancel(getWidgetAlarmIntent(context))
    }
}
