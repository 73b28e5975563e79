/*
 * Builds a home-screen widget that shows weather, tide and next-prayer data for today's date at
 * the location held in Constant. A refresh starts in onUpdate, either from the system or from the
 * ACTION_AUTO_UPDATE broadcast handled in onReceive. requestWidgetData then sends an asynchronous
 * REST call, and on a usable response it calls updateAppWidget once for each instance id.
 * updateAppWidget fills a fresh RemoteViews, starts Glide icon loads that deliver their bitmaps
 * later, and pushes the views. onEnabled, onDeleted and onDisabled start or stop the recurring
 * refresh through WidgetNotification, and the companion fields are process-wide state that is
 * overwritten on every refresh.
 */
package com.si.AlAujairy.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition
import com.si.AlAujairy.R
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.models.TideItem
import com.si.AlAujairy.objects.HomeResponse
import com.si.AlAujairy.objects.PrayerObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MyAppWidgetProvider : AppWidgetProvider() {
    companion object {
        /**
         * Assigned only inside onResponse, and only when the body's status is true, so it keeps
         * the last successful response even after later calls fail.
         */
        var homeResponse: HomeResponse? = null
        /**
         * Replaced with a new list on every updateAppWidget call and read back at index 0 in the
         * same call, so it never holds more than one entry.
         */
        var listOfTide: ArrayList<TideItem> = ArrayList()
        /**
         * Replaced and refilled with six entries on each call whose response has nextPrayerTime;
         * otherwise it keeps the previous call's list.
         */
        var prayerList: ArrayList<PrayerObject> = ArrayList()

        /**
         * onReceive compares broadcast actions against this exact string before refreshing every
         * instance of the provider.
         */
        const val ACTION_AUTO_UPDATE =
            "com.example.MyAppWidgetProvider.AUTO_UPDATE"

    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        Log.d("Widget", "Update Widget")
        // Locale.ENGLISH keeps the year, month and day digits in ASCII even when the device locale
        // uses another numeral system.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val todayDate = today.format(Date())
        // Returns before any data arrives, so the widgets keep their previous content until the
        // callback runs.
        requestWidgetData(context, appWidgetManager, appWidgetIds, todayDate)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Lets the base class dispatch the standard widget broadcasts to onUpdate, onEnabled and
        // the rest; the custom action is checked afterwards.
        super.onReceive(context, intent)
        if (intent != null && intent.action != null) {
            if (intent.action == ACTION_AUTO_UPDATE) {
                // A null context here throws at the !! before any refresh starts.
                onUpdateData(context!!)
            }
        }
    }

    private fun onUpdateData(context: Context) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Builds the ComponentName from the package name and this class's name, so the lookup
        // returns the ids of every placed instance of this provider.
        val widgetIds =
            appWidgetManager.getAppWidgetIds(ComponentName(context.packageName, javaClass.name))
        // Calls onUpdate directly, so the refresh takes the same date-format and network path as a
        // system update.
        onUpdate(context, appWidgetManager, widgetIds)


    }

    /**
     * Method called when widget is added or activated
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // Schedule automatic updates when widget is enabled
        WidgetNotification.scheduleWidgetUpdate(context!!)
    }

    /**
     * Method called when widget is deleted
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Recurring updates are cleared only when no instances of this provider remain, so
        // deleting one of several widgets leaves the schedule running.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context!!, javaClass)).isEmpty()) {
            // Clear recurring updates when the last widget is deleted
            WidgetNotification.clearWidgetUpdate(context!!)
        }
    }

    /**
     * Method called when the last widget is disabled
     */
    override fun onDisabled(context: Context?) {
        // Clears the schedule as well, so removing the last widget can clear it through both
        // onDeleted and onDisabled.
        super.onDisabled(context)
        // Clear recurring updates when the last widget is disabled
        WidgetNotification.clearWidgetUpdate(context!!)
    }

    private fun requestWidgetData(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        date: String
    ) {
        // Sets a global flag before the request, and nothing here resets it afterwards.
        Constant.isEnglishWidget = true
        // Requires App.restClient to be set already; otherwise the !! throws before any request is
        // sent.
        App.restClient!!.restServices.getHomeDataWidget(
            date,
            Constant.latitude.toString(),
            Constant.longitude.toString()
        ).enqueue(
            object : Callback<HomeResponse> {
                override fun onResponse(
                    call: Call<HomeResponse>,
                    response: Response<HomeResponse>
                ) {
                    // A missing body, such as from an error response, ends the callback silently
                    // and leaves the widgets unchanged.
                    val homeResponse = response.body() ?: return

                    // Exceptions from the !! checks here and inside updateAppWidget, such as a
                    // null weather or calendar, are caught here and stop the loop, so the ids
                    // after the failing one are not updated either.
                    try {
                        // A null status throws and is caught below; a false status skips every
                        // update.
                        if (homeResponse.status!!) {
                            MyAppWidgetProvider.homeResponse = homeResponse

                            for (appWidgetId in appWidgetIds) {
                                // Every instance gets the same response, but each one gets its own
                                // RemoteViews inside updateAppWidget.
                                this@MyAppWidgetProvider.updateAppWidget(
                                    context,
                                    appWidgetManager,
                                    appWidgetId,
                                    MyAppWidgetProvider.homeResponse!!
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Network failures are ignored, so widgets keep whatever they last showed.
                override fun onFailure(call: Call<HomeResponse>, t: Throwable) {
                }
            })
    }

    fun updateAppWidget(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int, homeResponse: HomeResponse?
    ) {
        // Nothing set on views reaches the host until updateAppWidget is called at the end, so the
        // progress-state settings below are replaced within the same push.
        val views = RemoteViews(context.packageName, R.layout.layout_widget)

        // Progress view
        views.setViewVisibility(R.id.relContent, View.INVISIBLE)
        views.setViewVisibility(R.id.linProgressView, View.VISIBLE)
        // Top header view
        if (homeResponse!!.weather!!.FCASTTYPE == "AM") {
            // When FCASTTYPE is "AM" the temperature text comes from MINTEMPREC; for any other
            // value, including null, it comes from MINTEMPEXP, in both cases from DAY1.
            views.setTextViewText(
                R.id.tvWeatherTemperature,
                homeResponse.weather!!.DAY1!!.MINTEMPREC.toString()
            )
        } else {
            views.setTextViewText(
                R.id.tvWeatherTemperature,
                homeResponse.weather!!.DAY1!!.MINTEMPEXP.toString()
            )
        }

        // The target writes the loaded bitmap into img_weatherTop for this widget id and pushes it
        // as a separate update, which can arrive after the main push below.
        val target: AppWidgetTarget =
            object : AppWidgetTarget(context.applicationContext, R.id.img_weatherTop, views, appWidgetId) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    super.onResourceReady(resource, transition)
                }
            }
        // Loads whatever WTHRICON holds; a null weather or DAY1 throws before the load starts.
        Glide.with(context.applicationContext).asBitmap()
            .load(homeResponse.weather!!.DAY1!!.WTHRICON).into(target)


        listOfTide = ArrayList()
        val calendar = homeResponse.calendar!!

        // Each null tide value becomes "-", so a time of "05:12" with a null height renders as
        // "05:12 - " followed by the str_m string.
        listOfTide.add(
            /* i = */ 0,
            /* element = */ TideItem(
            R.drawable.lowesttide,
            context.getString(R.string.lowest_tide),
            calendar.alAhmediLowTide1Time?.toString() ?: "-",
            calendar.alAhmediLowTide1Height?.toString() ?: "-",
            calendar.alAhmediLowTide2Time?.toString() ?: "-",
            calendar.alAhmediLowTide2Height?.toString() ?: "-",
            context.getString(R.string.al_ahmadi),
            R.drawable.highestide,
            context.getString(R.string.highest_tide),
            calendar.alAhmediHighTide1Time?.toString() ?: "-",
            calendar.alAhmediHighTide1Height?.toString() ?: "-",
            calendar.alAhmediHighTide2Time?.toString() ?: "-",
            calendar.alAhmediHighTide2Height?.toString() ?: "-",
            context.getString(R.string.al_ahmadi)
        )
        )
        views.setTextViewText(
            R.id.tvTideInfo,
            listOfTide[0].lowest_tide_title.toString()
        )
        // Each row joins a time, a height and the str_m string with single spaces; the four rows
        // below follow the same pattern.
        views.setTextViewText(
            R.id.tvTideDayTime,
            "${listOfTide[0].lowest_tide_daytime} ${listOfTide[0].lowest_tide_dayhight} ${
                context.getString(
                    R.string.str_m
                )
            }"
        )
        views.setTextViewText(
            R.id.tvTideNightTime,
            "${listOfTide[0].lowest_tide_nighttime} ${listOfTide[0].lowest_tide_nighthight} ${
                context.getString(
                    R.string.str_m
                )
            }"
        )

        // The place labels show the al_ahmadi string given to TideItem, for both the low-tide and
        // the high-tide side.
        views.setTextViewText(
            R.id.tvPlaceTitle,
            listOfTide[0].lowest_tide_place.toString()
        )

        views.setTextViewText(
            R.id.tvHighTideInfo,
            listOfTide[0].highest_tide_title.toString()
        )
        views.setTextViewText(
            R.id.tvHighTideDayTime,
            "${listOfTide[0].highest_tide_daytime} ${listOfTide[0].highest_tide_dayhight} ${
                context.getString(
                    R.string.str_m
                )
            }"
        )
        views.setTextViewText(
            R.id.tvHighTideNightTime,
            "${listOfTide[0].highest_tide_nighttime} ${listOfTide[0].highest_tide_nighthight} ${
                context.getString(
                    R.string.str_m
                )
            }"
        )
        views.setTextViewText(
            R.id.tvHighPlaceTitle,
            listOfTide[0].highest_tide_place.toString()
        )


        // Prayer view
        if (homeResponse.nextPrayerTime != null) {
            // When nextPrayerTime is null the prayer name, time and icon views keep their layout
            // defaults, and prayerList keeps its old contents.
            prayerList = ArrayList()
            // Six entries in fixed order from fajr to isha, each pairing a Constant key, a
            // localized name, two time values from the response and a drawable id.
            prayerList.add(
                PrayerObject(
                    Constant.fajr,
                    context.getString(R.string.fajr),
                    homeResponse.nextPrayerTime!!.fajrPrayer,
                    homeResponse.nextPrayerTime!!.viewFajrPrayer,
                    R.drawable.sunrise
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.sunrise,
                    context.getString(R.string.sunrise),
                    homeResponse.nextPrayerTime!!.sunrise,
                    homeResponse.nextPrayerTime!!.viewSunrise,
                    R.drawable.union
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.dhuhr,
                    context.getString(R.string.dhuhr),
                    homeResponse.nextPrayerTime!!.duhurPrayer,
                    homeResponse.nextPrayerTime!!.viewDuhurPrayer,
                    R.drawable.sun_yellow
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.asr,
                    context.getString(R.string.asr),
                    homeResponse.nextPrayerTime!!.asrPrayer,
                    homeResponse.nextPrayerTime!!.viewViewAsrPrayer,
                    R.drawable.asrimage
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.magrib,
                    context.getString(R.string.magrib),
                    homeResponse.nextPrayerTime!!.maghribPrayer,
                    homeResponse.nextPrayerTime!!.viewMaghribPrayer,
                    R.drawable.magribimage
                )
            )
            prayerList.add(
                PrayerObject(
                    Constant.isha,
                    context.getString(R.string.isha),
                    homeResponse.nextPrayerTime!!.ishaaPrayer,
                    homeResponse.nextPrayerTime!!.viewIshaaPrayer,
                    R.drawable.ishaimage
                )
            )
            // Always true at this point, since six entries were just added.
            if (prayerList.size > 0) {
                for (i in prayerList.indices) {
                    // The first entry whose key equals prayerIdex fills the views and then breaks
                    // the loop; if none matches, the prayer views are left unset.
                    if (prayerList[i].prayerTitle == homeResponse.nextPrayerTime!!.prayerIdex) {
                        views.setTextViewText(
                            R.id.tvPrayerName,
                            prayerList[i].prayerName.toString()
                        )
                        views.setTextViewText(
                            R.id.tvPrayerTime,
                            prayerList[i].prayerViewTime.toString()
                        )

                        // Glide loads the drawable resource id as a bitmap and pushes it into
                        // imgTime for this widget id once it is decoded.
                        Glide.with(context.applicationContext).asBitmap()
                            .load(prayerList[i].prayerImage!!)
                            .into(object :
                                AppWidgetTarget(context.applicationContext, R.id.imgTime, views, appWidgetId) {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    super.onResourceReady(resource, transition)
                                }
                            })
                        break
                    }
                }
            }
        }

        // Progress view
        views.setViewVisibility(R.id.relContent, View.VISIBLE)
        // Applied in the same push as the earlier visibility calls, so the host ends up with the
        // content shown and the progress view hidden.
        views.setViewVisibility(R.id.linProgressView, View.GONE)

        // Replaces the widget's whole view set; the two Glide targets later push their images on
        // top of it.
        appWidgetManager.updateAppWidget(appWidgetId, views)

    }

}
