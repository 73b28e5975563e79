/*
 * Holds one calendar day as parsed from JSON by Gson: the date in Gregorian and Hijri form, prayer
 * times and sunrise, two high and two low tides for each of two places, and free-text fields such
 * as holidays and notable events. Snake_case JSON keys map onto camelCase properties through
 * @SerializedName, and every value stays nullable, so a key missing from the payload leaves its
 * property null.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Calendar(

    @SerializedName("al_ahmedi_high_tide1_height")
    var alAhmediHighTide1Height: Double? = null,
    @SerializedName("al_ahmedi_high_tide1_time")
    var alAhmediHighTide1Time: String? = null,
    @SerializedName("al_ahmedi_high_tide2_height")
    var alAhmediHighTide2Height: Double? = null,
    @SerializedName("al_ahmedi_high_tide2_time")
    var alAhmediHighTide2Time: String? = null,
    @SerializedName("al_ahmedi_low_tide1_height")
    var alAhmediLowTide1Height: Double? = null,
    @SerializedName("al_ahmedi_low_tide1_time")
    var alAhmediLowTide1Time: String? = null,
    @SerializedName("al_ahmedi_low_tide2_height")
    var alAhmediLowTide2Height: Double? = null,
    @SerializedName("al_ahmedi_low_tide2_time")
    var alAhmediLowTide2Time: String? = null,
    @SerializedName("asr_prayer")
    var asrPrayer: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("duhur_prayer")
    var duhurPrayer: String? = null,
    @SerializedName("fajr_prayer")
    var fajrPrayer: String? = null,
    @SerializedName("georgian_date")
    var georgianDate: String? = null,
    @SerializedName("happened_on_this_date")
    var happenedOnThisDate: String? = null,
    @SerializedName("hijri_day")
    var hijriDay: Int? = null,
    @SerializedName("hijri_month")
    var hijriMonth: String? = null,
    @SerializedName("hijri_year")
    var hijriYear: Int? = null,
    var id: Int? = null,
    @SerializedName("ishaa_prayer")
    var ishaaPrayer: String? = null,
    @SerializedName("maghrib_prayer")
    var maghribPrayer: String? = null,
    @SerializedName("official_holiday")
    var officialHoliday: String? = null,
    var ojeiriat: String? = null,
    @SerializedName("sea_current")
    var seaCurrent: String? = null,
    @SerializedName("shuwaikh_port_high_tide1_height")
    var shuwaikhPortHighTide1Height: Double? = null,
    @SerializedName("shuwaikh_port_high_tide1_time")
    var shuwaikhPortHighTide1Time: String? = null,
    @SerializedName("shuwaikh_port_high_tide2_height")
    var shuwaikhPortHighTide2Height: Double? = null,
    @SerializedName("shuwaikh_port_high_tide2_time")
    var shuwaikhPortHighTide2Time: String? = null,
    @SerializedName("shuwaikh_port_low_tide1_height")
    var shuwaikhPortLowTide1Height: Double? = null,
    @SerializedName("shuwaikh_port_low_tide1_time")
    var shuwaikhPortLowTide1Time: String? = null,
    @SerializedName("shuwaikh_port_low_tide2_height")
    var shuwaikhPortLowTide2Height: Double? = null,
    @SerializedName("shuwaikh_port_low_tide2_time")
    var shuwaikhPortLowTide2Time: String? = null,
    var sunrise: String? = null

)
