/*
 * Models a Gson-parsed holidays reply, where a status code, message and success flag wrap a list
 * of per-date entries.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class HolidaysResponse(
    var code: Int,
    var items: List<Item>,
    var message: String,
    var status: Boolean
){
    /**
     * Each entry keeps the Gregorian date as a string, the Hijri day and year as numbers, and the
     * Hijri month as text, with SerializedName mapping snake_case JSON keys onto these properties.
     */
    data class Item(
        @SerializedName("georgian_date")
        var georgianDate: String,
        @SerializedName("happened_on_this_date")
        var happenedOnThisDate: String,
        @SerializedName("hijri_day")
        var hijriDay: Int,
        @SerializedName("hijri_month")
        var hijriMonth: String,
        @SerializedName("hijri_year")
        var hijriYear: Int,
        var id: Int,
        @SerializedName("official_holiday")
        var officialHoliday: String,
        var ojeiriat: String,
        @SerializedName("sea_current")
        var seaCurrent: String
    )
}
