/*
 * Mutable holder for one prayer's name, time and next-prayer flag.
 */
package com.si.AlAujairy.objects

data class PrayerTimeObject(
    var prayerName: String? = "",
    var prayerTime: String? = null,
    var isNext: Boolean? = false
)
