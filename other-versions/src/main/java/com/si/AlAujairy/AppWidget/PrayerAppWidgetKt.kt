/*
 * Renders one widget. It puts the given time and name into the prayer_app_widget layout, makes the
 * time text send a TOAST_ACTION broadcast back to PrayerAppWidget when tapped, and hands the views
 * to the widget manager.
 */
package com.si.AlAujairy.AppWidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.si.AlAujairy.R

fun updateAppWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    prayerTime: String,
    prayerName: String
) {
    val clickIntent = Intent(context, PrayerAppWidget::class.java)
    clickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
    clickIntent.data = Uri.parse(clickIntent.toUri(Intent.URI_INTENT_SCHEME))

    // Construct the RemoteViews object
    val views = RemoteViews(context.packageName, R.layout.prayer_app_widget)
    views.setTextViewText(R.id.time_text, prayerTime)
    views.setTextViewText(R.id.name_text, prayerName)
    val intent = Intent(context, PrayerAppWidget::class.java)
        .setAction(PrayerAppWidget.TOAST_ACTION)
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

    intent.putExtra(PrayerAppWidget.VIEW_ID, R.id.time_text)
    // Request code 0 with FLAG_UPDATE_CURRENT makes all widgets share one PendingIntent. Each call
    // overwrites its extras, so the widget id it carries is always the last one updated.
    val pendIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    views.setOnClickPendingIntent(R.id.time_text, pendIntent)

    // Instruct the widget manager to update the widget
    appWidgetManager.updateAppWidget(appWidgetId, views)
}
