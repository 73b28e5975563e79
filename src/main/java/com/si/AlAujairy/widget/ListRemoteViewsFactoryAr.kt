/*
 * Feeds an Android collection widget with one row per daily time. onCreate and onDataSetChanged
 * both rebuild a six-entry list from the first item of the static homeResponse on
 * PrayerListWidgetArProvider, in the fixed order fajr, sunrise, dhuhr, asr, magrib, isha. After
 * each rebuild, updateCurrentPrayer compares the device clock with the stored times and flags one
 * entry. The widget host then calls getCount and getViewAt for each row, and getViewAt draws the
 * flagged entry in yellow and every other entry in white.
 */
package com.si.AlAujairy.widget

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import com.si.AlAujairy.R
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.objects.PrayerObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Labels come from the Arabic string resources; the intent argument is not read.
 */
class ListRemoteViewsFactoryAr(private val context: Context, intent: Intent?) :
    RemoteViewsService.RemoteViewsFactory {

    /**
     * Holds six entries after a rebuild that finds data, and none when homeResponse or its items
     * is null; getCount reports its size.
     */
    private var prayerList = mutableListOf<PrayerObject>()

    override fun onCreate() {
        prayerList = mutableListOf()
        // Only items[0] is read. When items is non-null it must have at least one element, and
        // that element must be non-null, or the indexing and !! throw.
        if (PrayerListWidgetArProvider.homeResponse != null && PrayerListWidgetArProvider.homeResponse!!.items != null
        ) {
            // The order of these adds matters: updateCurrentPrayer reads the times by list index 0
            // to 5 and expects exactly this order.
            prayerList.add(
                PrayerObject(
                    Constant.fajr,
                    context.getString(R.string.fajr_ar),
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.fajrPrayer,
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.viewFajrPrayer,
                    R.drawable.sunrise
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.sunrise,
                    context.getString(R.string.sunrise_ar),
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.sunrise,
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.viewSunrise,
                    R.drawable.union
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.dhuhr, context.getString(R.string.dhuhr_ar),
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.duhurPrayer,
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.viewDuhurPrayer,
                    R.drawable.sun_yellow
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.asr,
                    context.getString(R.string.asr_ar),
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.asrPrayer,
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.viewViewAsrPrayer,
                    R.drawable.asrimage
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.magrib, context.getString(R.string.magrib_ar),
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.maghribPrayer,
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.viewMaghribPrayer,
                    R.drawable.magribimage
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.isha,
                    context.getString(R.string.isha_ar),
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.ishaaPrayer,
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.viewIshaaPrayer,
                    R.drawable.ishaimage
                )
            )
            if (prayerList.isNotEmpty()) {
                updateCurrentPrayer()
            }
        }
    }

    /**
     * The host calls this after being told the data changed. It repeats the onCreate build, so the
     * rows pick up a newer homeResponse and a current-prayer flag recomputed against the present
     * clock.
     */
    override fun onDataSetChanged() {
        Log.d("ListRemoteViewsFactory", "onDataSetChanged: DATA_UPDATE")
        prayerList = mutableListOf()
        if (PrayerListWidgetArProvider.homeResponse != null && PrayerListWidgetArProvider.homeResponse!!.items != null
        ) {
            prayerList.add(
                PrayerObject(
                    Constant.fajr,
                    context.getString(R.string.fajr_ar),
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.fajrPrayer,
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.viewFajrPrayer,
                    R.drawable.sunrise
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.sunrise,
                    context.getString(R.string.sunrise_ar),
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.sunrise,
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.viewSunrise,
                    R.drawable.union
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.dhuhr, context.getString(R.string.dhuhr_ar),
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.duhurPrayer,
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.viewDuhurPrayer,
                    R.drawable.sun_yellow
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.asr, context.getString(R.string.asr_ar),
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.asrPrayer,
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.viewViewAsrPrayer,
                    R.drawable.asrimage
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.magrib,
                    context.getString(R.string.magrib_ar),
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.maghribPrayer,
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.viewMaghribPrayer,
                    R.drawable.magribimage
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.isha, context.getString(R.string.isha_ar),
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.ishaaPrayer,
                    PrayerListWidgetArProvider.homeResponse!!.items!![0]!!.viewIshaaPrayer,
                    R.drawable.ishaimage
                )
            )
            if (prayerList.isNotEmpty()) {
                updateCurrentPrayer()
            }
        }
    }

    /**
     * Marks the prayer whose start time is the latest one not after the current local time; before
     * the first time of the day, that is the evening's last prayer.
     */
    private fun updateCurrentPrayer() {
        val calendar: Calendar = Calendar.getInstance()
        val date = calendar.time
        // The clock is formatted as zero-padded 24-hour "HH:mm:ss" with English digits. Plain
        // string comparison matches clock order only when prayerTime uses the same layout, e.g.
        // "09:05:00" < "12:10:00".
        val format = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val currentTime = format.format(date)
        Log.d("Current Time", "Current Time: $currentTime")
        // Clearing every flag first means at most one entry is current after this method.
        for (prayer in prayerList) {
            prayer.isCurrentPrayer = false
        }
        // mapOf keeps insertion order, so the loop walks the times from fajr to isha.
        val prayers = mapOf(
            Constant.fajr to prayerList[0].prayerTime,
            Constant.sunrise to prayerList[1].prayerTime,
            Constant.dhuhr to prayerList[2].prayerTime,
            Constant.asr to prayerList[3].prayerTime,
            Constant.magrib to prayerList[4].prayerTime,
            Constant.isha to prayerList[5].prayerTime
        )
        var previousPrayer: String? = null
        // Example with times 04:30:00, 05:50:00, 12:10:00, 15:30:00, 18:20:00, 19:40:00 and a
        // clock of 13:00:00. The fajr step only sets previousPrayer. The sunrise and dhuhr steps
        // fail the range test. The asr step finds 12:10:00 <= 13:00:00 < 15:30:00, so dhuhr is
        // flagged.
        for ((prayerName, prayerTime) in prayers) {
            if (prayerTime == null) continue
            if (previousPrayer != null) {
                val previousTime = prayers[previousPrayer]!!
                // The window is half-open, so at exactly a prayer's start time that prayer is
                // current, not the one before it.
                if (currentTime >= previousTime && currentTime < prayerTime) {
                    // Found the current prayer
                    val prayerObject = prayerList.firstOrNull { it.prayerTitle == previousPrayer }
                    prayerObject?.isCurrentPrayer = true
                    return
                }
            }
            // previousPrayer only advances past prayers with a time, so the after-loop check looks
            // at the latest known time. It stays null when no prayer has a time.
            previousPrayer = prayerName
        }

        // After the loop, check if we are past the last prayer with a known time or before the first
        if (previousPrayer != null && (currentTime >= prayers[previousPrayer]!! || currentTime < prayers.values.filterNotNull().first())) {
            // Past the last known time or before the first, that prayer (normally isha) stays
            // current until the next fajr.
            val prayerObject = prayerList.firstOrNull { it.prayerTitle == previousPrayer }
            // At 02:00:00 with the times above, previousPrayer is isha. The first test (>=
            // 19:40:00) fails, but 02:00:00 < 04:30:00, so isha is flagged. At 21:00:00 the first
            // test alone succeeds. If every time is null, previousPrayer stays null and nothing is
            // flagged.
            prayerObject?.isCurrentPrayer = true
            return
        }
    }

    override fun onDestroy() {
        // Empties the list so getCount reports zero if the host queries the factory again.
        prayerList.clear()
    }

    override fun getCount(): Int {
        // This is zero until a rebuild finds homeResponse and its items.
        return prayerList.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        Log.d("ListRemoteViewsFactory", "getViewAt: DATA_UPDATE")
        // A fresh RemoteViews is built for each row from widget_list_item_ar; position must be
        // below getCount.
        val views = RemoteViews(context.packageName, R.layout.widget_list_item_ar)
        views.setTextViewText(R.id.txtPrayerName, prayerList[position].prayerName)
        views.setTextViewText(R.id.tvPrayerTime, prayerList[position].prayerViewTime)
        // Both rebuilds set prayerImage from a drawable, so the !! holds for entries built here.
        views.setImageViewResource(R.id.imgPrayer, prayerList[position].prayerImage!!)
        if (prayerList[position].isCurrentPrayer) {
            views.setTextColor(R.id.txtPrayerName, context.getColor(R.color.colorYellow))
            views.setTextColor(R.id.tvPrayerTime, context.getColor(R.color.colorYellow))
            // The ImageView's setColorFilter is called by name through RemoteViews, so the icon is
            // tinted the same yellow as the text.
            views.setInt(
                R.id.imgPrayer,
                "setColorFilter",
                ContextCompat.getColor(context, R.color.colorYellow)
            )
        } else {
            // Both branches set all three colors, so a row's look depends only on isCurrentPrayer.
            views.setTextColor(R.id.txtPrayerName, context.getColor(R.color.white))
            views.setTextColor(R.id.tvPrayerTime, context.getColor(R.color.white))
            views.setInt(
                R.id.imgPrayer,
                "setColorFilter",
                ContextCompat.getColor(context, R.color.white)
            )
        }
        return views
    }

    override fun getLoadingView(): RemoteViews? {
        // Returning null lets the host show its default loading view.
        return null
    }

    override fun getViewTypeCount(): Int {
        // Every row uses the single widget_list_item_ar layout.
        return 1
    }

    override fun getItemId(position: Int): Long {
        // The list always holds the same six entries in a fixed order, so a position always names
        // the same prayer, which matches hasStableIds returning true.
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }
}
