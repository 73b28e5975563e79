/*
 * Holds a prayer-time reply that Gson fills from its JSON keys; absent keys keep code 0, status
 * false, and items and message null.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class PrayerTimeResponse (
    @SerializedName("code")
    var code: Int? = 0,

    @SerializedName("items")
    var items: List<PrayerTimeItem>? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("status")
    var status: Boolean? = false

)
