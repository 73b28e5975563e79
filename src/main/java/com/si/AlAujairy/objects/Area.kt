package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * The area of a mosque; only its name is read.
 */
data class Area(
    @SerializedName("name")
    val name: String? = null
)
