/*
 * Shows a month-paged calendar, bounded from 2020-12-31 to 2021-12-31, and hands a picked date
 * back to the caller. The caller supplies a starting date and a calendar type in the intent.
 * onCreate parses the date into current, which both paging listeners move one month at a time;
 * each step rebuilds monthStr and calls swipableEnableDisable to hide the arrow at either end of
 * the range. Picking a day stores it in dateSelected and goes back at once, and onBackPressed
 * returns dateSelected as yyyy-MM-dd under result code 1171. The calendar's range, date, language
 * and events are applied in a task posted to run after onCreate finishes.
 */
package com.si.AlAujairy

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.si.AlAujairy.adapter.AgendaListAdapter
import com.si.AlAujairy.api.RestClient
import com.si.AlAujairy.app.MyApp
import com.si.AlAujairy.materialcalendarview.BookCalendarView
import com.si.AlAujairy.materialcalendarview.EventDay
import com.si.AlAujairy.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.si.AlAujairy.materialcalendarview.listeners.OnDayClickListener
import com.si.AlAujairy.objects.AgendaItem
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors

class GregHijriCalendarActivity : BaseActivity() {

    /**
     * The date handed back on exit. It starts as the very same Calendar object as current, so
     * until a day is clicked, paging months also moves the date that will be returned.
     */
    var dateSelected: Calendar? = null
    /**
     * Calendar for the month on screen; built from the intent in onCreate and shifted in place by
     * the paging listeners.
     */
    var current: Calendar? = null
    /**
     * Month key in yyyy-MM form with a zero-padded month, e.g. March 2021 gives "2021-03" and
     * October gives "2021-10".
     */
    var monthStr = ""
    var calType: String? = ""
    lateinit var agendaListAdapter: AgendaListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        val content: View = findViewById(android.R.id.content)
        content.transitionName = "shared_element_container1"
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 700L
        }
        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 700L
        }
        setContentView(R.layout.activity_greg_hijri)
        // The caller must supply "date" as year, month and day separated by hyphens, e.g.
        // "2021-03-15"; a missing extra throws on the !! and a non-numeric part throws in toInt.
        val date = intent.getStringExtra("date")
        val dateSplit = date!!.split("-")
        // calType must also be present, since it is uppercased with !! for analytics and later
        // passed to the calendar as its language.
        calType = intent.getStringExtra("calType")
        MyApp.callAnalytics(MyApp.CALENDER, MyApp.TYPE, calType!!.uppercase(Locale.getDefault()))
        current = Calendar.getInstance()
        current!!.set(Calendar.YEAR, dateSplit[0].toInt())
        // Calendar months are zero-based, so "03" becomes 2 (March).
        current!!.set(Calendar.MONTH, dateSplit[1].toInt() - 1)
        current!!.set(Calendar.DAY_OF_MONTH, dateSplit[2].toInt())
        // Same object as current, not a copy.
        dateSelected = current
        findViewById<ImageView>(R.id.imgBacks).setOnClickListener {
            onBackPressed()
        }
        val mMonth = current!!.get(Calendar.MONTH) + 1
        val mYear = current!!.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so one is added before padding, and a single-digit month
        // gets a leading zero.
        monthStr = if (current!!.get(Calendar.MONTH) + 1 < 10) {
            "$mYear-0$mMonth"
        } else {
            "$mYear-$mMonth"
        }
        findViewById<RecyclerView>(R.id.rvAgendaList).layoutManager = LinearLayoutManager(this);
        agendaListAdapter = AgendaListAdapter(this, ArrayList<AgendaItem>())
        findViewById<RecyclerView>(R.id.rvAgendaList).adapter = agendaListAdapter
        findViewById<BookCalendarView>(R.id.dpDateTime).setOnPreviousPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() {
                // Calendar is lenient here, so stepping back from January rolls into the previous
                // year: 2021-01 becomes 2020-12 and monthStr becomes "2020-12".
                current!!.set(Calendar.MONTH, current!!.get(Calendar.MONTH) - 1)
                val mMonth = current!!.get(Calendar.MONTH) + 1
                val mYear = current!!.get(Calendar.YEAR)
                monthStr = if (current!!.get(Calendar.MONTH) + 1 < 10) {
                    "$mYear-0$mMonth"
                } else {
                    "$mYear-$mMonth"
                }
                getAgendaByMonth(monthStr)
                swipableEnableDisable()
            }
        })
        findViewById<BookCalendarView>(R.id.dpDateTime).setOnDayClickListener(object : OnDayClickListener {
            override fun onDayClick(eventDay: EventDay) {
                // Going back right after storing the click means one tap both picks and returns
                // the date.
                dateSelected = eventDay.calendar
                onBackPressed()
            }
        })
        findViewById<BookCalendarView>(R.id.dpDateTime).setOnForwardPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() {
                // A forward step from December rolls over to January of the next year, e.g.
                // 2021-12 becomes 2022-01.
                current!!.set(Calendar.MONTH, current!!.get(Calendar.MONTH) + 1)
                val mMonth = current!!.get(Calendar.MONTH) + 1
                val mYear = current!!.get(Calendar.YEAR)
                monthStr = if (current!!.get(Calendar.MONTH) + 1 < 10) {
                    "$mYear-0$mMonth"
                } else {
                    "$mYear-$mMonth"
                }
                getAgendaByMonth(monthStr)
                swipableEnableDisable()
            }
        })

        // Sets the arrow and swipe state for the starting month before the user pages.
        swipableEnableDisable()
        val executor = Executors.newSingleThreadExecutor()
        val handler: Handler = Handler(Looper.getMainLooper())

        // Calendar range, language and events are view calls, so they are set up on the main thread
        handler.post(Runnable {
            try {
                // The allowed range runs from 2020-12-31 to 2021-12-31; month 11 is December
                // because Calendar months are zero-based.
                val min: Calendar = Calendar.getInstance()
                min.set(Calendar.YEAR, 2020)
                min.set(Calendar.MONTH, 11)
                min.set(Calendar.DAY_OF_MONTH, 31)
                findViewById<BookCalendarView>(R.id.dpDateTime).setMinimumDate(min)
                findViewById<BookCalendarView>(R.id.dpDateTime).setDate(current)
                val max: Calendar = Calendar.getInstance()
                max.set(Calendar.YEAR, 2021)
                max.set(Calendar.MONTH, 11)
                max.set(Calendar.DAY_OF_MONTH, 31)
                findViewById<BookCalendarView>(R.id.dpDateTime).setMaximumDate(max)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Runs whether or not the range setup above threw, since that exception is only
            // printed.
            getAgendaByMonth(monthStr)

            findViewById<BookCalendarView>(R.id.dpDateTime).setLangauge(calType)
            // Events come from RestClient.getEventsDay(), and a null result throws on the !!.
            findViewById<BookCalendarView>(R.id.dpDateTime).setEvents(RestClient.getEventsDay()!!)
            handler.post(Runnable {})
        })
    }

    /**
     * Compares the zero-based month, so 0 with 2021 is January 2021, the first page, where the
     * previous arrow is hidden, and 11 with 2021 is December 2021, the last page, where forward is
     * hidden. Swiping is turned off on both edge months, so only the visible arrow can leave them;
     * every other month gets both arrows and swipe.
     */
    fun swipableEnableDisable() {
        val mMonth = current!!.get(Calendar.MONTH)
        val mYear = current!!.get(Calendar.YEAR)
        if (mMonth == 0 && mYear == 2021) {
            findViewById<BookCalendarView>(R.id.dpDateTime).setSwipeEnabled(false)
            findViewById<ImageButton>(R.id.previousButton).visibility = View.INVISIBLE
            findViewById<ImageButton>(R.id.forwardButton).visibility = View.VISIBLE
        } else if (mMonth == 11 && mYear == 2021) {
            findViewById<BookCalendarView>(R.id.dpDateTime).setSwipeEnabled(false)
            findViewById<ImageButton>(R.id.previousButton).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.forwardButton).visibility = View.INVISIBLE
        } else {
            findViewById<BookCalendarView>(R.id.dpDateTime).setSwipeEnabled(true)
            findViewById<ImageButton>(R.id.previousButton).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.forwardButton).visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        MyApp.setScreenName(MyApp.CALENDAR_SCREEN)
    }

    fun getDateFormatted(calendar: Calendar): String {
        // Locale.ENGLISH keeps the digits Western, so the caller gets a plain yyyy-MM-dd string.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        return sdf.format(calendar.time)
    }

    fun getAgendaByMonth(month: String) {
    }

    override fun onBackPressed() {
        val intent = Intent()
        // Returns whatever dateSelected holds: the clicked day, or the starting date as moved by
        // any paging.
        intent.putExtra("isDate", getDateFormatted(dateSelected!!))
        // The result code and the "isDate" extra are set before super.onBackPressed finishes the
        // activity, so the caller receives them.
        setResult(1171, intent)
        super.onBackPressed()
    }
}
