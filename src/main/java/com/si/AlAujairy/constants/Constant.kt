/*
 * Holds app-wide settings as mutable companion-object fields, so any code reads and writes them as
 * shared static state without an instance.
 */
package com.si.AlAujairy.constants

open class Constant {

    companion object {
        var WEATHER_API_KEY = "YOUR_WEATHER_API_KEY"
        var TAG = "AppTag"
        var GCM_TOKEN: String? = null
        var RETRY = "RETRY"
        var SECURE_ID: String? = null
        var latitude = 0.0
        var longitude = 0.0
        var successMsg: String? = ""
        var errorMsg: String? = ""
        var isEnglish = true
        val deviceType = "android"
        var isNewAnnouncement: Boolean = false
        var isEnglishWidget: Boolean = true
        /**
         * Kuwait City coordinates in decimal degrees, kept apart from latitude and longitude
         * above, which start at 0.0.
         */
        var KUWAIT_CITY_LAT: Double = 29.3438719
        var KUWAIT_CITY_LNG: Double = 47.9856172
        var fajr: String = "Fajr"
        var sunrise: String = "Sunrise"
        var dhuhr: String = "Dhuhr"
        var asr: String = "Asr"
        var magrib: String = "Maghrib"
        var isha: String = "Isha"
        var lang: String? = null
    }
}
