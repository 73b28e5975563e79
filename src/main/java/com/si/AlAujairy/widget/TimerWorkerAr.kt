/*
 * Repeats TimerWorker's one-second self-enqueueing chain under its own tag, so cancelling one
 * chain does not stop the other. Its jobs target the instances of PrayerWidgetArProvider. On each
 * run, doWork refreshes every instance through updateWidget, then enqueues the next job;
 * cancelWork or an exception ends the chain.
 */
package com.si.AlAujairy.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.util.Log
import android.widget.RemoteViews
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.si.AlAujairy.R
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class TimerWorkerAr(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        private const val WORK_TAG = "TimerWorkerArTag"

        fun cancelWork(context: Context?) {
            Log.d("TimerWorkerAr", "Timer Work Cancel")
            WorkManager.getInstance(context!!).cancelAllWorkByTag(WORK_TAG)
        }

        fun scheduleWork(context: Context?) {
            Log.d("TimerWorkerAr", "Timer Work Start")
            // WORK_TAG here differs from TimerWorker's, so cancelAllWorkByTag affects only this
            // class's jobs.
            val timerWorkRequest = OneTimeWorkRequestBuilder<TimerWorkerAr>()
                .setInitialDelay(1, TimeUnit.SECONDS)
                .addTag(WORK_TAG)
                .build()
            WorkManager.getInstance(context!!).enqueue(timerWorkRequest)
        }
    }

    override fun doWork(): Result {
        return try {
            updateWidget()
            // Rescheduling comes after the widget update. If the update throws, failure is
            // returned and the chain ends until scheduleWork is called again.
            scheduleWork(applicationContext)
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    private fun updateWidget() {
        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        val thisWidget = ComponentName(applicationContext, PrayerWidgetArProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        // Each instance receives layout_prayer_widget_ar with no values set, as a partial update,
        // so the prayer data it shows is kept.
        for (appWidgetId in appWidgetIds!!) {
            // A new RemoteViews is built for each id.
            val remoteViews = RemoteViews(applicationContext.packageName,
                R.layout.layout_prayer_widget_ar)

            // Push update for this widget instance
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews)
        }
    }
}
