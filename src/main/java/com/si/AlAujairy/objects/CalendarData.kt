/*
 * Describes one day's calendar entry as read from JSON with Gson, where each SerializedName key
 * string, not the Kotlin property name, fixes the JSON field it binds to. Times, wave heights and
 * text are kept as plain strings, and only countryCode and id are numbers. historiesData is the
 * only nullable property, and it defaults to null.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor property,
 * including the nested histories list. Two entries are equal only when all of them match.
 */
data class CalendarData(
    @SerializedName("ajairiat") var ajairiat: String,
    @SerializedName("arabic_gregorian_month_name") var arabicGregorianMonthName: String,
    @SerializedName("country_code") var countryCode: Int,
    @SerializedName("date") var date: String,
    @SerializedName("high_tide_1") var highTide1: String,
    @SerializedName("high_tide_2") var highTide2: String,
    @SerializedName("high_tide_wave_height_1") var highTideWaveHeight1: String,
    @SerializedName("high_tide_wave_height_2") var highTideWaveHeight2: String,
    @SerializedName("id") var id: Int,
    @SerializedName("low_tide_1") var lowTide1: String,
    @SerializedName("low_tide_2") var lowTide2: String,
    @SerializedName("low_tide_wave_height_1") var lowTideWaveHeight1: String,
    @SerializedName("low_tide_wave_height_2") var lowTideWaveHeight2: String,
    @SerializedName("prayer_timing_1") var prayerTiming1: String,
    @SerializedName("prayer_timing_2") var prayerTiming2: String,
    @SerializedName("prayer_timing_3") var prayerTiming3: String,
    @SerializedName("prayer_timing_4") var prayerTiming4: String,
    @SerializedName("prayer_timing_5") var prayerTiming5: String,
    @SerializedName("prayer_timing_6") var prayerTiming6: String,
    @SerializedName("quote_of_the_day") var quoteOfTheDay: String,
    @SerializedName("table_a") var tableA: String,
    @SerializedName("sea") var sea: String,
    @SerializedName("season") var season: String,
    @SerializedName("histories") var historiesData: List<HistoriesData>? = null
)
