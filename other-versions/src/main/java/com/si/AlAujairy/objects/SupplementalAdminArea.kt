/*
 * Gson fills this area's mutable fields from the EnglishName, Level and LocalizedName JSON keys.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class SupplementalAdminArea(
    @SerializedName("EnglishName")
    var englishName: String,
    @SerializedName("Level")
    var level: Int,
    @SerializedName("LocalizedName")
    var localizedName: String
)
