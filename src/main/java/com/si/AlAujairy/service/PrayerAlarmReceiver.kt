/*
 * Shows a prayer notification when an alarm broadcast arrives, then schedules the same prayer
 * again for the next day. onReceive posts the notification, cancels the alarm keyed by prayer name
 * plus date and clears that prayer's stored flag, then requests the next day's times from the REST
 * service. The network callback picks the entry whose title matches the received name and passes
 * it to setPrayerAlarm, which builds an identically keyed broadcast and stores the flag again.
 * pendingResult is shared between onReceive and the callback and must be finished once the request
 * ends or setup throws.
 */
package com.si.AlAujairy.service

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.si.AlAujairy.R
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.customs.addDays
import com.si.AlAujairy.customs.toDate
import com.si.AlAujairy.customs.toFormattedString
import com.si.AlAujairy.objects.PrayerObject
import com.si.AlAujairy.objects.PrayerTimeResponse
import com.si.AlAujairy.ui.activity.BaseActivity
import com.si.AlAujairy.ui.activity.MainActivity
import com.si.karton.custom.PrayerSharedPreferanceClass
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Calendar

class PrayerAlarmReceiver : BroadcastReceiver() {
    // Kept open until tomorrow's times are answered, so the process lives to re-arm the alarm.
    private var pendingResult: PendingResult? = null

    override fun onReceive(context: Context, intent: Intent) {
        // A missing prayer_name falls back to a default, but prayerDate has no fallback, so a
        // missing date makes the `!!` below throw and lands in the catch.
        val prayerName = intent.getStringExtra("prayer_name") ?: "Prayer Time"
        val prayerDate = intent.getStringExtra("prayerDate")
        val prayerTitle = intent.getStringExtra("prayer_title") ?: "Prayer Alarm"

        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock: PowerManager.WakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, "PrayerAlarm:WakeLockTag"
        )
        // The timeout is 2 * 60 * 1000 = 120000 ms. It only matters if release() below is never
        // reached. The lock is released before the network callback runs; the broadcast stays
        // pending (goAsync) until then.
        wakeLock.acquire(2 * 60 * 1000L)

        // The notification is posted before any rescheduling work, so it still appears if the date
        // parse or the network request fails.
        showNotification(context, prayerTitle)
        wakeLock.release()
        // goAsync keeps the broadcast open after onReceive returns; only finish() on
        // pendingResult, from the catch or the Retrofit callback, closes it.
        pendingResult = goAsync()
        try {
            // This key must match the request code built in setPrayerAlarm, name and date joined
            // with no separator, or the cancel targets a different PendingIntent.
            cancelPrayerAlarm(context, prayerName + prayerDate)
            clearAlarmState(context, prayerName)
            // Schedule the same prayer for the following day
            val date = prayerDate!!.toDate()
            val tomorrow = date!!.addDays(1)
            // The next day is formatted as yyyy-MM-dd for the API; its answer goes to the callback
            // in getPrayerTimes, not back here.
            getPrayerTimes(context, tomorrow!!.toFormattedString("yyyy-MM-dd"), prayerName)
        } catch (e: Exception) {
            // Any failure before enqueue means no callback will run, so the broadcast is finished
            // here and the prayer is not scheduled again.
            e.printStackTrace()
            pendingResult?.finish()
        }
    }

    /**
     * Every call posts with the fixed notification id 1, so a new prayer notification replaces the
     * previous one instead of stacking.
     */
    private fun showNotification(context: Context, prayerName: String) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create a notification channel for Android 8.0+
        val channel =
            NotificationChannel("prayer_alarm_channel", "Prayer Alarm", NotificationManager.IMPORTANCE_HIGH)
        // On Android 8+ the channel's sound is what plays; a channel keeps its settings once
        // created, so later changes to this sound do not reach existing installs.
        channel.setSound(
            Uri.parse("android.resource://" + context.packageName + "/" + R.raw.alarm),
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM).build()
        )
        notificationManager.createNotificationChannel(channel)

        // Create an intent for when the notification is clicked
        val notificationIntent = Intent(context, MainActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one PendingIntent
        // that opens MainActivity.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Build the notification
        val notification = NotificationCompat.Builder(context, "prayer_alarm_channel")
            .setSmallIcon(R.drawable.bell_yellow_outline)
            .setContentTitle(if (Constant.isEnglish) "It Is Time For $prayerName Prayer" else " حان موعد صلاة $prayerName")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setSound(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.alarm))
            .build()

        // Notify the user
        notificationManager.notify(1, notification)
    }

    /**
     * Receives prayerTime as text whose first space-separated token is hour:minute; only that
     * token is read, and requestCode is not used to key the alarm.
     */
    fun setPrayerAlarm(context: Context, requestCode: Int, prayerName: String, prayerTime: String, prayerDate: String, prayerTitle: String) {
        // Split prayerTime into hour and minute
        val timeParts = prayerTime.split(" ")
        // For "04:35 AM" the first token is "04:35", giving hour 4 and minute 35, which is set as
        // HOUR_OF_DAY; text after the space is ignored.
        val timeValue = timeParts[0].split(":")
        val hour = timeValue[0].toInt()
        val minute = timeValue[1].toInt()

        // If the date cannot be parsed, the calendar keeps the current time, so the alarm is set
        // for now.
        val alarmDate = prayerDate.toDate()
        val calendar = Calendar.getInstance().apply {
            if (alarmDate != null) {
                time = alarmDate
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                println("Final Calendar Date and Time: ${this.time}")
            }
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, PrayerAlarmReceiver::class.java).apply {
            putExtra("prayer_name", prayerName)
            putExtra("prayerDate", prayerDate)
            putExtra("prayer_title", prayerTitle)
        }

        // The request code is the hash of name and date, so one pending alarm exists per prayer
        // per day, and scheduling the same pair again replaces it.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            (prayerName + prayerDate).hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // setExactAndAllowWhileIdle and setAndAllowWhileIdle both fire in Doze; the second lets
        // the system delay delivery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12+ without exact-alarm permission, the alarm is set inexactly.
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent
                )
            } else {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
            }
        } else {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent
            )
        }

        // Save alarm state for future cancelations
        saveAlarmState(context, prayerName, true)
    }

    /**
     * Stores the flag under the bare prayer name, so it holds one flag per prayer, not per date.
     */
    private fun saveAlarmState(context: Context, prayerName: String, isAlarmSet: Boolean) {
        PrayerSharedPreferanceClass.setBoolean(context, prayerName, isAlarmSet)
    }

    /**
     * The intent carries no extras, yet it still matches the scheduled one because PendingIntent
     * matching ignores extras and compares component and request code.
     */
    private fun cancelPrayerAlarm(context: Context, alarmKey: String) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, PrayerAlarmReceiver::class.java)

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            alarmKey.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        alarmManager.cancel(pendingIntent)
        // Cancelling the PendingIntent as well as the alarm leaves no registered broadcast under
        // this key.
        pendingIntent.cancel()
    }

    /**
     * Removes the key instead of writing false, so readers see the flag as absent.
     */
    private fun clearAlarmState(context: Context, prayerName: String) {
        val prefs: SharedPreferences = PrayerSharedPreferanceClass.getPrefs(context)
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.remove(prayerName)
        editor.apply()
        println("Cleared alarm state for $prayerName")
    }


    /**
     * Only the first item of the response is used; its six prayers are rebuilt in fixed order and
     * the one named prayerName is scheduled.
     */
    private fun getPrayerTimes(context: Context, date: String, prayerName: String) {
        App.getRestClient()!!.restServices.getPrayerTimesNew(date).enqueue(object :
            Callback<PrayerTimeResponse> {
            override fun onResponse(call: Call<PrayerTimeResponse>, response: Response<PrayerTimeResponse>) {
                // The broadcast is finished at the start of the callback, before the response is
                // parsed and the new alarm is set.
                pendingResult?.finish()
                val data = response.body()
                // A 401 ends the callback with no alarm set and nothing shown.
                if (response.code() == 401) {
                    return
                }
                if (data != null) {
                    if (data.status!!) {
                        var prayerList = ArrayList<PrayerObject>()
                        if (data.items != null) {
                            prayerList = ArrayList()
                            prayerList.add(PrayerObject(Constant.fajr, context.getString(R.string.fajr), data.items!![0].fajrPrayer, data.items!![0].viewFajrPrayer, R.drawable.sunrise, data.items!![0].georgianDate,false))
                            prayerList.add(PrayerObject(Constant.sunrise, context.getString(R.string.sunrise), data.items!![0].sunrise, data.items!![0].viewSunrise, R.drawable.union, data.items!![0].georgianDate,false))
                            prayerList.add(PrayerObject(Constant.dhuhr, context.getString(R.string.dhuhr), data.items!![0].duhurPrayer, data.items!![0].viewDuhurPrayer, R.drawable.sun_yellow, data.items!![0].georgianDate,false))
                            prayerList.add(PrayerObject(Constant.asr, context.getString(R.string.asr), data.items!![0].asrPrayer, data.items!![0].viewViewAsrPrayer, R.drawable.asrimage, data.items!![0].georgianDate,false))
                            prayerList.add(PrayerObject(Constant.magrib, context.getString(R.string.magrib), data.items!![0].maghribPrayer, data.items!![0].viewMaghribPrayer, R.drawable.magribimage, data.items!![0].georgianDate,false))
                            prayerList.add(PrayerObject(Constant.isha, context.getString(R.string.isha), data.items!![0].ishaaPrayer, data.items!![0].viewIshaaPrayer, R.drawable.ishaimage, data.items!![0].georgianDate,false))
                        }
                        if (prayerList.isNotEmpty()) {
                            for (i in prayerList.indices) {
                                // prayerName came from the intent's prayer_name extra, which
                                // setPrayerAlarm filled from prayerTitle, so this compares like
                                // with like; the first match wins.
                                if (prayerList[i].prayerTitle.equals(prayerName)) {
                                    prayerList[i].isAlarmSet = true
                                    // Title goes in as the name and name as the title, keeping the
                                    // key and matching field the same on the next fire.
                                    setPrayerAlarm(context,i,prayerList[i].prayerTitle!!,prayerList[i].prayerTime!!,prayerList[i].georgianDate!!,prayerList[i].prayerName!!)
                                    break
                                }
                            }
                        }
                    }
                } else if (response.errorBody() != null) {
                    try {
                        // Non-success responses show the raw error body as a toast; reading it can
                        // throw, which is only logged.
                        BaseActivity.showToast(response.errorBody()!!.string())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("App", e.localizedMessage.toString())
                    }
                }
            }

            // A network failure finishes the broadcast and shows the message, leaving this prayer
            // unscheduled for the next day.
            override fun onFailure(call: Call<PrayerTimeResponse>, t: Throwable) {
                pendingResult?.finish()
                BaseActivity.showToast(t.message.toString())
            }
        })
    }
}
