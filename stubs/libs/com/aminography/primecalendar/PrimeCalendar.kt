// Stand-in for com.aminography.primecalendar.PrimeCalendar (primecalendar, not served here): a date in
// one calendar system, wrapping a java.util.Calendar - a GregorianCalendar for CIVIL, the served
// ummalqura-calendar's UmmalquraCalendar for HIJRI (which does the Hijri arithmetic). Fields are read in
// that system; month is 0-based, as in java.util.Calendar and UmmalquraCalendar.
package com.aminography.primecalendar

import com.aminography.primecalendar.common.CalendarFactory
import com.aminography.primecalendar.common.CalendarType
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

abstract class PrimeCalendar internal constructor(
    val calendarType: CalendarType,
    val locale: Locale,
    internal val calendar: Calendar
) {
    var timeInMillis: Long
        get() = calendar.timeInMillis
        set(value) {
            calendar.timeInMillis = value
        }

    val year: Int get() = calendar.get(Calendar.YEAR)

    val month: Int get() = calendar.get(Calendar.MONTH)

    val dayOfMonth: Int get() = calendar.get(Calendar.DAY_OF_MONTH)

    /** Calendar.SUNDAY..Calendar.SATURDAY; the week is the same in every system. */
    val dayOfWeek: Int get() = calendar.get(Calendar.DAY_OF_WEEK)

    /** Days in this date's month. */
    abstract val monthLength: Int

    val monthName: String get() = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale) ?: ""

    val weekDayName: String get() = DateFormatSymbols.getInstance(locale).weekdays[dayOfWeek]

    /** e.g. "Monday, 3 March 2025", names and digits in this calendar's locale. */
    val longDateString: String
        get() = "$weekDayName, ${String.format(locale, "%d", dayOfMonth)} $monthName ${String.format(locale, "%d", year)}"

    /** Sets the date in this calendar's own system (month 0-based); the time of day is kept. */
    fun set(year: Int, month: Int, dayOfMonth: Int) {
        // Day 1 first: the Hijri calendar rejects a day its month does not have at every step.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    }

    /** The same instant as a Hijri date. */
    fun toHijri(): PrimeCalendar =
        CalendarFactory.newInstance(CalendarType.HIJRI, locale).also { it.timeInMillis = timeInMillis }

    override fun toString(): String = longDateString
}
