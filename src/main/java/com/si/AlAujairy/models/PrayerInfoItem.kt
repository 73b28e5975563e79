/*
 * Immutable record of an integer image value plus a prayer name and its time as text.
 */
package com.si.AlAujairy.models

data class PrayerInfoItem (
    val prayerinfo_image : Int ,
    val prayer_name : String,
    val prayer_time : String
)
