// Stand-in for com.aminography.primedatepicker.common.PickType (primedatepicker, not served here): what
// a tap on a day of PrimeCalendarView does - NOTHING, or pick a SINGLE day.
package com.aminography.primedatepicker.common

enum class PickType { NOTHING, SINGLE }
