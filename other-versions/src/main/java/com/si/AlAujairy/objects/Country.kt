/*
 * Gson-mapped country name and ID; every parameter has a default, so Kotlin emits a no-argument
 * constructor.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class Country(
    @field:SerializedName("LocalizedName")
    val localizedName: String = "",
    @field:SerializedName("ID")
    val id: String = "")
