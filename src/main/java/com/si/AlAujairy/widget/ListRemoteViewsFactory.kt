/*
 * Supplies the rows of a home-screen collection widget that lists six daily prayer times, read
 * from the shared PrayerListWidgetProvider.homeResponse. onCreate and onDataSetChanged each
 * rebuild prayerList from the first entry of that response's items, always in the order fajr,
 * sunrise, dhuhr, asr, magrib, isha. Each rebuild then calls updateCurrentPrayer, which compares
 * the device clock with the stored times and flags one entry as current. getCount and getViewAt
 * read the finished list, drawing the current prayer in yellow and the others in white. When the
 * response or its items is null, the list stays empty and the widget shows no rows.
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
 * The context supplies the localized prayer names, the colors and the package name used to build
 * every RemoteViews.
 */
class ListRemoteViewsFactory(private val context: Context, intent: Intent) :
    RemoteViewsService.RemoteViewsFactory {

    /**
     * Holds either zero or six entries. Their positions matter, because updateCurrentPrayer reads
     * indexes 0 to 5 directly.
     */
    private var prayerList = mutableListOf<PrayerObject>()

    override fun onCreate() {

        prayerList = ArrayList()
        if (PrayerListWidgetProvider.homeResponse != null && PrayerListWidgetProvider.homeResponse!!.items != null) {
            // Each entry pairs a comparable time (prayerTime) with a display time
            // (prayerViewTime). The add order fixes the index that updateCurrentPrayer expects for
            // each prayer.
            prayerList.add(
                PrayerObject(
                    Constant.fajr,
                    context.getString(R.string.fajr),
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.fajrPrayer,
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.viewFajrPrayer,
                    R.drawable.sunrise
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.sunrise,
                    context.getString(R.string.sunrise),
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.sunrise,
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.viewSunrise,
                    R.drawable.union
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.dhuhr,
                    context.getString(R.string.dhuhr),
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.duhurPrayer,
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.viewDuhurPrayer,
                    R.drawable.sun_yellow
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.asr,
                    context.getString(R.string.asr),
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.asrPrayer,
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.viewViewAsrPrayer,
                    R.drawable.asrimage
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.magrib,
                    context.getString(R.string.magrib),
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.maghribPrayer,
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.viewMaghribPrayer,
                    R.drawable.magribimage
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.isha,
                    context.getString(R.string.isha),
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.ishaaPrayer,
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.viewIshaaPrayer,
                    R.drawable.ishaimage
                )
            )
        }
        // Guards the direct indexing in updateCurrentPrayer, which would throw on an empty list.
        if (prayerList.size > 0) {
            updateCurrentPrayer()
        }
    }

    private fun updateCurrentPrayer() {
        val calendar = Calendar.getInstance()
        val currentTime = calendar.time
        // Times are compared as strings, so order follows the clock only when both sides are
        // zero-padded 24-hour text, e.g. "05:10:00" < "12:30:00". Locale.ENGLISH keeps the digits
        // ASCII.
        val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val currentTimeString = dateFormat.format(currentTime)
        Log.d("Current Time", "Current Time: $currentTimeString")

        // Reset all current prayer indicators
        for (prayer in prayerList) {
            // Flags from the previous rebuild must be cleared first, or two rows could be
            // highlighted after a refresh.
            prayer.isCurrentPrayer = false
        }

        // Map of prayer names and their corresponding times
        val prayerTimes = mapOf(
            Constant.fajr to prayerList[0].prayerTime,
            Constant.sunrise to prayerList[1].prayerTime,
            Constant.dhuhr to prayerList[2].prayerTime,
            Constant.asr to prayerList[3].prayerTime,
            Constant.magrib to prayerList[4].prayerTime,
            Constant.isha to prayerList[5].prayerTime
        )

        // Find the current prayer based on the time
        var previousPrayer: String? = null
        // mapOf keeps insertion order, so the loop walks the prayers in day order. Example: at
        // 13:00:00 with dhuhr 12:15:00 and asr 15:40:00, the asr step sees 12:15:00 <= 13:00:00 <
        // 15:40:00 and marks dhuhr.
        for ((prayerName, prayerTime) in prayerTimes) {
            // A null time is skipped while previousPrayer is kept. If sunrise is null, Fajr
            // stays current until Dhuhr.
            if (prayerTime == null) continue

            if (previousPrayer != null) {
                // previousPrayer is only ever set to a key whose time is non-null, so this
                // lookup never yields null.
                val previousTime = prayerTimes[previousPrayer]!!
                // Check if the current time falls between the previous and current prayer times
                if (currentTimeString >= previousTime && currentTimeString < prayerTime) {
                    // Find and mark the previous prayer as the current one
                    val currentPrayer = prayerList.find { it.prayerTitle == previousPrayer }
                    // The key is matched against prayerTitle. If no entry matches, nothing is
                    // flagged, yet the return still ends the search.
                    currentPrayer?.isCurrentPrayer = true
                    return
                }
            }
            previousPrayer = prayerName
        }

        // Handle the case where the current time is after Isha or before Fajr: the last prayer
        // with a known time stays current until the next Fajr. With no known time, none is marked.
        val lastPrayerTime = prayerTimes[previousPrayer ?: return]!!
        // previousPrayer is non-null here only if some time was non-null, so first() always finds
        // a value. Example: with isha 19:30:00 and fajr 04:30:00, both 22:00:00 and 03:00:00 mark
        // isha.
        if (currentTimeString >= lastPrayerTime || currentTimeString < prayerTimes.values.filterNotNull().first()) {
            val lastPrayer = prayerList.find { it.prayerTitle == previousPrayer }
            lastPrayer?.isCurrentPrayer = true
        }
    }



    /**
     * Rebuilds the list exactly as onCreate does. This picks up a newer homeResponse and
     * re-evaluates the current prayer, which otherwise only changes when the list is rebuilt.
     */
    override fun onDataSetChanged() {
        Log.d("ListRemoteViewsFactory", "onDataSetChanged: DATA_UPDATE");
        // A fresh list replaces the old one rather than being edited in place, so no entries from
        // the last response survive.
        prayerList = ArrayList()
        if (PrayerListWidgetProvider.homeResponse != null && PrayerListWidgetProvider.homeResponse!!.items != null) {
            prayerList.add(
                PrayerObject(
                    Constant.fajr,
                    context.getString(R.string.fajr),
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.fajrPrayer,
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.viewFajrPrayer,
                    R.drawable.sunrise
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.sunrise,
                    context.getString(R.string.sunrise),
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.sunrise,
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.viewSunrise,
                    R.drawable.union
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.dhuhr,
                    context.getString(R.string.dhuhr),
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.duhurPrayer,
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.viewDuhurPrayer,
                    R.drawable.sun_yellow
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.asr,
                    context.getString(R.string.asr),
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.asrPrayer,
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.viewViewAsrPrayer,
                    R.drawable.asrimage
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.magrib,
                    context.getString(R.string.magrib),
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.maghribPrayer,
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.viewMaghribPrayer,
                    R.drawable.magribimage
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.isha,
                    context.getString(R.string.isha),
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.ishaaPrayer,
                    PrayerListWidgetProvider.homeResponse!!.items!![0]!!.viewIshaaPrayer,
                    R.drawable.ishaimage
                )
            )
        }
        if (prayerList.size > 0) {
            updateCurrentPrayer()
        }

    }

    override fun onDestroy() {
        // Releases the entries when the host discards the factory.
        prayerList.clear()
    }

    override fun getCount(): Int {
        // Returns 0 or 6, matching whether the last rebuild found a response.
        return prayerList.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        Log.d("ListRemoteViewsFactory", "getViewAt: DATA_UPDATE");
        val views = RemoteViews(context.packageName, R.layout.widget_list_item)
        views.setTextViewText(R.id.txtPrayerName, prayerList[position].prayerName)
        views.setTextViewText(R.id.tvPrayerTime, prayerList[position].prayerViewTime)
        // Both builders pass a drawable id for every entry, so the non-null assertion holds for
        // lists built here.
        views.setImageViewResource(R.id.imgPrayer, prayerList[position].prayerImage!!)
        if (prayerList[position].isCurrentPrayer) {
            // Name, time and icon all take the same color, so the current row reads as one
            // highlighted line.
            views.setTextColor(R.id.txtPrayerName, context.getColor(R.color.colorYellow))
            views.setTextColor(R.id.tvPrayerTime, context.getColor(R.color.colorYellow))
            val color = ContextCompat.getColor(context, R.color.colorYellow)
            // setInt calls ImageView.setColorFilter by name, which tints the icon to match the
            // text.
            views.setInt(R.id.imgPrayer, "setColorFilter", color)
        } else {
            // Both branches set all three colors, so a row never keeps the color from its other
            // state.
            views.setTextColor(R.id.txtPrayerName, context.getColor(R.color.white))
            views.setTextColor(R.id.tvPrayerTime, context.getColor(R.color.white))
            val color = ContextCompat.getColor(context, R.color.white)
            views.setInt(R.id.imgPrayer, "setColorFilter", color)

        }

        return views
    }

    override fun getLoadingView(): RemoteViews? {
        // The host shows this layout in a row's place until getViewAt returns for it.
        return RemoteViews(context.packageName, R.layout.item_loading_widget)
    }

    override fun getViewTypeCount(): Int {
        // Every row uses widget_list_item, so one view type covers the list.
        return 1 // Number of different view types
    }

    override fun getItemId(position: Int): Long {
        // The id is the row position. With the fixed six-row order, a position always names the
        // same prayer.
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        // The ids stay stable because each position keeps the same prayer across rebuilds.
        return true
    }
}
