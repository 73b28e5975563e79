/*
 * Gson reads the sunrise and sunset times, each given both as a string and as an Int epoch value.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Sun(
    @SerializedName("EpochSet")
    val epochSet: Int = 0,
    @SerializedName("Set")
    val set: String = "",
    @SerializedName("EpochRise")
    val epochRise: Int = 0,
    @SerializedName("Rise")
    val rise: String = ""
)
