/*
 * Gson fills this region's mutable fields from the EnglishName, ID and LocalizedName JSON keys.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Region(
    @SerializedName("EnglishName")
    var englishName: String,
    @SerializedName("ID")
    var iD: String,
    @SerializedName("LocalizedName")
    var localizedName: String
)
