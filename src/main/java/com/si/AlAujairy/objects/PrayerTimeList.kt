/*
 * Pairs a name with a time, both nullable strings defaulting to empty.
 */
package com.si.AlAujairy.objects

/**
 * Being a plain class rather than a data class, instances compare by identity.
 */
class PrayerTimeList (
    var prayerName: String?="",
    var prayerTime: String? = ""
)
