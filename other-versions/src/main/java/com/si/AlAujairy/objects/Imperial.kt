package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Same keys as Ice; defaults fill any key the JSON leaves out.
 */
data class Imperial(
    @SerializedName("UnitType")
    val unitType: Int = 0,
    @SerializedName("Value")
    val value: Int = 0,
    @SerializedName("Unit")
    val unit: String = ""
)
