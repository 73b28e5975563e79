/*
 * Holds one moon record for Gson parsing, each JSON key mapped by @SerializedName, with rise and
 * set given both as epoch Ints and strings.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Moon (

    @field:SerializedName("EpochSet") val epochSet : Int = 0,
    @field:SerializedName("Set") val set : String = "",
    @field:SerializedName("Phase") val phase : String = "",
    @field:SerializedName("EpochRise") val epochRise : Int = 0,
    @field:SerializedName("Age") val age : Int = 0,
    @field:SerializedName("Rise") val rise : String = ""
)
