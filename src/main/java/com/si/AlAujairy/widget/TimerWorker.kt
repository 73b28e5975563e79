/*
 * Keeps a chain of one-time WorkManager jobs running: scheduleWork enqueues a job tagged WORK_TAG
 * with a one-second delay. When it runs, doWork calls updateWidget, then enqueues the next job.
 * The chain stops when cancelWork cancels everything with the tag, or when updateWidget throws.
 */
package com.si.AlAujairy.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.util.Log
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class TimerWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        private const val WORK_TAG = "TimerWorkerTag"

        fun cancelWork(context: Context?) {
            Log.d("TimerWorker", "Timer Work Cancel")
            WorkManager.getInstance(context!!).cancelAllWorkByTag(WORK_TAG)
        }

        fun scheduleWork(context: Context?) {
            Log.d("TimerWorker", "Timer Work Start")
            // One-time requests chained from doWork are used rather than periodic work, which
            // WorkManager would not run at one-second intervals.
            val timerWorkRequest = OneTimeWorkRequestBuilder<TimerWorker>()
                .setInitialDelay(1, TimeUnit.SECONDS)
                .addTag(WORK_TAG)
                .build()
            WorkManager.getInstance(context!!).enqueue(timerWorkRequest)
        }
    }

    override fun doWork(): Result {
        return try {
            updateWidget()
            // Reached only if updateWidget returns normally. An exception skips this line, returns
            // failure, and no further job is enqueued.
            scheduleWork(applicationContext)
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    private fun updateWidget() {
        // Only looks up the widget ids; no views are pushed here
        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        val thisWidget = ComponentName(applicationContext, PrayerWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }
}
