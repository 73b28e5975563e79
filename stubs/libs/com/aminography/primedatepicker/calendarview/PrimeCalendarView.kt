// Stand-in for com.aminography.primedatepicker.calendarview.PrimeCalendarView (primedatepicker, not served
// here): a real view that shows one month of its calendarType (CIVIL or HIJRI, through the PrimeCalendar
// stand-in) as a header with the month name and arrows to the previous/next month, a row of weekday
// names starting at firstDayOfWeek, and a grid of day cells (TextViews) in its locale's names and digits.
// With pickType SINGLE a tap on a day picks it: pickedSingleDayCalendar is set, the day is marked and
// onDayPickedListener.onDayPicked(SINGLE, day, null, null, null) is called.
// flingOrientation is kept as given; months change with the header arrows.
package com.aminography.primedatepicker.calendarview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.aminography.primecalendar.PrimeCalendar
import com.aminography.primecalendar.common.CalendarFactory
import com.aminography.primecalendar.common.CalendarType
import com.aminography.primedatepicker.common.OnDayPickedListener
import com.aminography.primedatepicker.common.PickType
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class PrimeCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class FlingOrientation { VERTICAL, HORIZONTAL }

    var onDayPickedListener: OnDayPickedListener? = null

    var pickType: PickType = PickType.NOTHING

    var flingOrientation: FlingOrientation = FlingOrientation.VERTICAL

    var pickedSingleDayCalendar: PrimeCalendar? = null
        private set

    var calendarType: CalendarType = CalendarType.CIVIL
        set(value) {
            val anchor = anchorMillis()
            field = value
            shownMonth = newCalendar(anchor)
            render()
        }

    var locale: Locale = Locale.getDefault()
        set(value) {
            val anchor = anchorMillis()
            field = value
            shownMonth = newCalendar(anchor)
            render()
        }

    /** Calendar.SUNDAY..Calendar.SATURDAY. */
    var firstDayOfWeek: Int = Calendar.SUNDAY
        set(value) {
            field = value
            render()
        }

    var typeface: Typeface? = null
        set(value) {
            field = value
            render()
        }

    /** Any day of the month on show. */
    private var shownMonth: PrimeCalendar = newCalendar(System.currentTimeMillis())

    init {
        orientation = VERTICAL
        render()
    }

    private fun newCalendar(millis: Long): PrimeCalendar =
        CalendarFactory.newInstance(calendarType, locale).also { it.timeInMillis = millis }

    /** Today if the shown month holds it, else the middle of the shown month. */
    private fun anchorMillis(): Long {
        val today = newCalendar(System.currentTimeMillis())
        if (today.year == shownMonth.year && today.month == shownMonth.month) return today.timeInMillis
        return newCalendar(shownMonth.timeInMillis).apply { set(year, month, 15) }.timeInMillis
    }

    private fun showMonth(step: Int) {
        val index = shownMonth.year * 12 + shownMonth.month + step
        shownMonth = newCalendar(shownMonth.timeInMillis).apply { set(Math.floorDiv(index, 12), Math.floorMod(index, 12), 1) }
        render()
    }

    private fun pick(day: Int) {
        if (pickType == PickType.NOTHING) return
        val picked = newCalendar(shownMonth.timeInMillis).apply { set(year, month, day) }
        pickedSingleDayCalendar = picked
        render()
        onDayPickedListener?.onDayPicked(pickType, picked, null, null, null)
    }

    private fun number(n: Int): String = String.format(locale, "%d", n)

    private fun cell(text: String): TextView = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        this@PrimeCalendarView.typeface?.let { typeface = it }
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }

    private fun row(): LinearLayout = LinearLayout(context).apply { orientation = HORIZONTAL }

    private fun render() {
        removeAllViews()

        val header = row()
        header.addView(cell("‹").apply { setOnClickListener { showMonth(-1) } })
        header.addView(cell("${shownMonth.monthName} ${number(shownMonth.year)}").apply {
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 5f)
        })
        header.addView(cell("›").apply { setOnClickListener { showMonth(1) } })
        addView(header)

        val weekdays = DateFormatSymbols.getInstance(locale).shortWeekdays
        val names = row()
        for (i in 0 until 7) names.addView(cell(weekdays[(firstDayOfWeek - 1 + i) % 7 + 1]))
        addView(names)

        val first = newCalendar(shownMonth.timeInMillis).apply { set(year, month, 1) }
        val offset = (first.dayOfWeek - firstDayOfWeek + 7) % 7
        val length = first.monthLength
        val today = newCalendar(System.currentTimeMillis())
        val picked = pickedSingleDayCalendar?.takeIf { it.calendarType == calendarType }
        var week = row()
        for (position in 0 until offset + length) {
            val day = position - offset + 1
            week.addView(if (day < 1) cell("") else cell(number(day)).apply {
                if (today.year == first.year && today.month == first.month && today.dayOfMonth == day) {
                    setTypeface(typeface, Typeface.BOLD)
                }
                if (picked != null && picked.year == first.year && picked.month == first.month && picked.dayOfMonth == day) {
                    setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5))
                    setTextColor(Color.WHITE)
                }
                setOnClickListener { pick(day) }
            })
            if (position % 7 == 6) {
                addView(week)
                week = row()
            }
        }
        if (week.childCount > 0) {
            while (week.childCount < 7) week.addView(cell(""))
            addView(week)
        }
    }
}
