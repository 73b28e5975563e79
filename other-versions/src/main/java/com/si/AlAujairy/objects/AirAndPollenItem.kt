/*
 * Gson maps capitalized JSON keys onto these five fields; all have defaults, so a missing key
 * leaves an empty string or 0.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class AirAndPollenItem(
    @SerializedName("Type") val type: String = "",
    @SerializedName("Category") val category: String = "",
    @SerializedName("Value") val value: Int = 0,
    @SerializedName("CategoryValue") val categoryValue: Int = 0,
    @SerializedName("Name") val name: String = ""
)
