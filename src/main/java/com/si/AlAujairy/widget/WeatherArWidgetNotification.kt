/*
 * Keeps the Arabic weather widget refreshing by arming a one-shot alarm that broadcasts
 * WeatherWidgetArProvider.ACTION_AUTO_UPDATE to that provider, and by cancelling it. Setting and
 * cancelling both build their PendingIntent through getWidgetAlarmIntent, with the same request
 * code, component and action, so the cancel call matches the alarm that was set. An alarm is armed
 * only while at least one widget of the provider is placed. The provider calls
 * scheduleWidgetUpdate again whenever that broadcast arrives, so each alarm arms the next one.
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

object WeatherArWidgetNotification {

    /**
     * Request code shared by the set and cancel paths. A PendingIntent built with a different code
     * would not match the armed alarm.
     */
    const val WIDGET_REQUEST_CODE = 191006

    /**
     * Asks AppWidgetManager for the IDs of every placed instance of WeatherWidgetArProvider. The
     * array is empty when no widget is on the home screen.
     */
    private fun getActiveWidgetIds(context: Context): IntArray? {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        return appWidgetManager.getAppWidgetIds(
            ComponentName(
                context,
                WeatherWidgetArProvider::class.java
            )
        )
    }

   fun scheduleWidgetUpdate(context: Context, triggerAtMillis: Long) {
       // No alarm is armed when no widget instance exists, so removing the last widget stops the
       // chain.
       if (getActiveWidgetIds(context) != null && getActiveWidgetIds(context)!!.isNotEmpty()) {
           val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
           val pendingIntent = getWidgetAlarmIntent(context)
           val calendar = Calendar.getInstance()

           // From Android 12 exact alarms are only set when the app is allowed to schedule them
           if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
               // On API 31 and later, without exact-alarm permission the same alarm is set
               // inexactly instead.
               if (alarmManager.canScheduleExactAlarms()) {
                   alarmManager.setExactAndAllowWhileIdle(
                       AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
               } else {
                   // Without the exact-alarm permission, the alarm still fires and still wakes the
                   // device from idle, but the system may deliver it later than triggerAtMillis.
                   alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
               }
           }
           else {
               alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
           }
       }
    }

    private fun getWidgetAlarmIntent(context: Context): PendingIntent {
        // The current widget IDs travel as the standard EXTRA_APPWIDGET_IDS extra, so the
        // broadcast looks like a normal widget update.
        val intent =
            Intent(context, WeatherWidgetArProvider::class.java)
                .setAction(WeatherWidgetArProvider.ACTION_AUTO_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getActiveWidgetIds(context))

        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with this code and intent and
        // creates a fresh one carrying the current IDs. FLAG_IMMUTABLE stops others from changing
        // its intent.
        return PendingIntent.getBroadcast(
            context,
            WIDGET_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * AlarmManager matches alarms by intent action and component, not by extras. An equivalent
     * PendingIntent built here therefore cancels the armed alarm.
     */
    fun clearWidgetUpdate(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(getWidgetAlarmIntent(context))
    }
}
