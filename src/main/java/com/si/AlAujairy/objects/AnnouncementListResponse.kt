package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * The v2/getAnnouncements answer. Every field defaults to null, so absent keys stay null.
 */
data class AnnouncementListResponse(
    @SerializedName("status")
    val status: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("announcements")
    val announcements: List<AnnouncementsItem>? = null
)
