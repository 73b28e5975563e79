/*
 * Gson-mapped holder of low and high temperature, humidity and requested date, each a nullable
 * string defaulting to null.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class  HumadityTempObject (
    @SerializedName("low_temp")
    var low_temp: String? = null,

    @SerializedName("high_temp")
    var high_temp: String? = null,

    @SerializedName("humadity")
    var humadity: String? = null,


    @SerializedName("requested_date")
    var requested_date: String? = null
)
