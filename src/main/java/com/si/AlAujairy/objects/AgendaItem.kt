/*
 * Holds one agenda event read from JSON, with Gson's @SerializedName annotations tying each
 * snake_case key to a camelCase property.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Only title, arrEventImages, contactNumber, eventName, eventDescription and buttonLabel are
 * nullable and default to null; every other property is a required constructor argument. title has
 * no annotation, so Gson matches it to the JSON key "title" by its own name. Each social network
 * comes as a pair of link and logo strings, and latitude and longitude are held as strings rather
 * than numbers. As a data class, two items are equal when every property matches.
 */
data class AgendaItem(
    var title: String? = null,
    @SerializedName("event_images")
    var arrEventImages: List<EventImagesObject>? = null,

    @SerializedName("contact_number")
    var contactNumber: String? = null,

    @SerializedName("country_code")
    var countryCode: Int,


    @SerializedName("event_end_time")
    var eventEndTime: String,

    @SerializedName("event_name")
    var eventName: String? = null,

    @SerializedName("event_start_time")
    var eventStartTime: String,

    @SerializedName("facebook")
    var facebook: String,

    @SerializedName("facebook_logo")
    var facebookLogo: String,

    @SerializedName("id")
    var id: Int,

    @SerializedName("instagram")
    var instagram: String,

    @SerializedName("instagram_logo")
    var instagramLogo: String,

    @SerializedName("latitude")
    var latitude: String,

    @SerializedName("longitude")
    var longitude: String,

    @SerializedName("organizer_logo")
    var organizerLogo: String,

    @SerializedName("organizer_name")
    var organizerName: String,

    @SerializedName("status")
    var status: Int,

    @SerializedName("twitter")
    var twitter: String,

    @SerializedName("twitter_logo")
    var twitterLogo: String,

    @SerializedName("venue")
    var venue: String,

    @SerializedName("website")
    var website: String,

    @SerializedName("youtube")
    var youtube: String,

    @SerializedName("youtube_logo")
    var youtubeLogo: String,

    @SerializedName("linkedin_logo")
    var linkedInLogo: String,

    @SerializedName("linkedin")
    var linkedIn:String,

    @SerializedName("event_description")
    var eventDescription: String? = null,

    @SerializedName("button_label")
    var buttonLabel: String? = null,

    @SerializedName("button_type")
    var buttonType: Int,

    @SerializedName("button_event")
    var buttonEvent: String



)
