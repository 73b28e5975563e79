/*
 * Holds one prayer's title, times, image and two flags; every field has a default, so an empty
 * instance can be created and filled in later.
 */
package com.si.AlAujairy.objects

data class PrayerObject(
    var prayerTitle: String? = null,
    var prayerName: String? = null,
    var prayerTime: String? = null,
    var prayerViewTime: String? = null,
    var prayerImage: Int? = null,
    var georgianDate: String? = null,
    var isCurrentPrayer:Boolean = false,
        var isAlarmSet:Boolean = false
)
