/*
 * Mutable Gson-mapped country record: English name, localized name and ID, none of them defaulted.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Country1(
    @SerializedName("EnglishName") var englishName: String,
    @SerializedName("ID") var iD: String,
    @SerializedName("LocalizedName") var localizedName: String
)
