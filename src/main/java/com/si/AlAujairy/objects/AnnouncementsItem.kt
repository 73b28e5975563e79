package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * One announcement; description is HTML.
 */
data class AnnouncementsItem(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("description")
    val description: String? = null
)
