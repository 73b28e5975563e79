/*
 * Holds current weather values read by Gson; every field defaults to null, so missing keys stay
 * null.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class DataCurrent(
    @SerializedName("pictocode")
    val pictocode: Int? = null,
    @SerializedName("zenithangle")
    val zenithangle: Double? = null,
    @SerializedName("pictocode_detailed")
    val pictocodeDetailed: Int? = null,
    @SerializedName("isdaylight")
    val isdaylight: Int? = null,
    @SerializedName("temperature")
    val temperature: Double? = null,
    @SerializedName("metarid")
    val metarid: Any? = null,
    @SerializedName("windspeed")
    val windspeed: Any? = null,
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("isobserveddata")
    val isobserveddata: Int? = null
)
