// Stand-in for com.aminography.primecalendar.common.CalendarFactory (primecalendar, not served here):
// makes a PrimeCalendar for today in the given system. CIVIL wraps a GregorianCalendar (default locale:
// the device's); HIJRI wraps the served UmmalquraCalendar (default locale: Arabic), which does all Hijri
// arithmetic and month names.
package com.aminography.primecalendar.common

import com.aminography.primecalendar.PrimeCalendar
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

object CalendarFactory {
    @JvmStatic
    @JvmOverloads
    fun newInstance(calendarType: CalendarType, locale: Locale? = null): PrimeCalendar = when (calendarType) {
        CalendarType.CIVIL -> CivilCalendar(locale ?: Locale.getDefault())
        CalendarType.HIJRI -> HijriCalendar(locale ?: Locale("ar"))
    }
}

internal class CivilCalendar(locale: Locale) : PrimeCalendar(CalendarType.CIVIL, locale, GregorianCalendar(locale)) {
    override val monthLength: Int get() = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
}

internal class HijriCalendar(locale: Locale) : PrimeCalendar(CalendarType.HIJRI, locale, UmmalquraCalendar(locale)) {
    override val monthLength: Int get() = (calendar as UmmalquraCalendar).lengthOfMonth()
}
