/*
 * Gson fills unit, unit type and integer value from the capitalized keys Unit, UnitType and Value.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Ceiling(
    @SerializedName("Unit")
    var unit: String,
    @SerializedName("UnitType")
    var unitType: Int,
    @SerializedName("Value")
    var value: Int
)
