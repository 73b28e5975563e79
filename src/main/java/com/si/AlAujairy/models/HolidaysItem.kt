/*
 * Immutable holiday name and date, both held as plain strings with no date parsing.
 */
package com.si.AlAujairy.models

data class HolidaysItem (
    val holiday_name : String,
    val holiday_date : String
)
