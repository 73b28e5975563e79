/*
 * Holds app-wide configuration decoded from JSON, likely by Gson given its annotations.
 * @SerializedName maps snake_case keys onto camelCase properties, while unannotated ones such as
 * paginateTotal match keys of the same name. Nested Advertisement and Page values decode the same
 * way.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Flags such as isMaintenanceMode arrive as Int, not Boolean. createdAt is typed Any, so Gson
 * picks its runtime type from the JSON value, such as String, Double or a map.
 */
data class Settings(
    var address: String,
    var advertisement: Advertisement,
    @SerializedName("app_store_url")
    var appStoreUrl: String,
    @SerializedName("black_logo")
    var blackLogo: String,
    @SerializedName("created_at")
    var createdAt: Any,
    var description: String,
    var facebook: String,
    var id: Int,
    var image: String,
    @SerializedName("info_email")
    var infoEmail: String,
    var instagram: String,
    @SerializedName("is_alowed_login")
    var isAlowedLogin: Int,
    @SerializedName("is_maintenance_mode")
    var isMaintenanceMode: Int,
    @SerializedName("iss_youtube_id")
    var issYoutubeId: String,
    var latitude: String,
    @SerializedName("login_image")
    var loginImage: String,
    var logo: String,
    var longitude: String,
    var mobile: String,
    @SerializedName("mobile_compass_text")
    var mobileCompassText: String,
    @SerializedName("mobile_no_connection_text")
    var mobileNoConnectionText: String,
    @SerializedName("moon_data")
    var moonData: String,
    var pages: List<Page>,
    var paginateTotal: Int,
    var phone: String,
    @SerializedName("play_store_url")
    var playStoreUrl: String,
    @SerializedName("sun_data")
    var sunData: String,
    var title: String,
    var twitter: String,
    @SerializedName("updated_at")
    var updatedAt: String,
    var url: String,
    var whatsApp: String,
    @SerializedName("white_logo")
    var whiteLogo: String,
    var youtube: String
)
