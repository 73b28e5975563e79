// Stand-in for com.aminography.primedatepicker.common.OnDayPickedListener (primedatepicker, not served
// here): PrimeCalendarView reports a picked day through it.
package com.aminography.primedatepicker.common

import com.aminography.primecalendar.PrimeCalendar

interface OnDayPickedListener {
    fun onDayPicked(
        pickType: PickType,
        singleDay: PrimeCalendar?,
        startDay: PrimeCalendar?,
        endDay: PrimeCalendar?,
        multipleDays: List<PrimeCalendar>?
    )
}
