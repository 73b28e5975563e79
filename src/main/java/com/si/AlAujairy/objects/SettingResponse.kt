/*
 * Describes a JSON settings reply as Kotlin classes that Gson fills by reflection. Gson maps each
 * JSON key to the property named in @SerializedName, or to the property's own name where there is
 * none. So keys such as paginateTotal and whatsApp must arrive spelled exactly that way. The data
 * nests from SettingResponse to Settings, which holds one Advertisement and a list of Page
 * entries.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Outer envelope: code, message and status come back next to the settings payload, so callers can
 * check them before reading settings. Gson sets fields without Kotlin's null checks, so a missing
 * key leaves a non-null property holding null, which fails only where it is used.
 */
data class SettingResponse(
    var code: Int,
    var message: String,
    var settings: Settings,
    var status: Boolean
) {
    /**
     * The maintenance and login flags are held as Int, matching numbers in the JSON, so callers
     * compare values rather than test a Boolean. createdAt is typed Any while updatedAt is String,
     * so the two timestamps are read differently.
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
        var youtube: String,

        ) {
        // Single advertisement embedded in settings; itemId and type are numbers, while status
        // stays a String as sent.
        data class Advertisement(
            @SerializedName("category_name")
            var categoryName: String,
            @SerializedName("created_at")
            var createdAt: String,
            var id: Int,
            var image: String,
            @SerializedName("item_id")
            var itemId: Int,
            var status: String,
            var type: Int
        )

            // Fields typed Any get whatever Gson builds for that JSON value, such as a String,
            // Double, map, list or null, so callers must check the runtime type before use.
            data class Page(
                @SerializedName("created_at")
                var createdAt: String,
                var description: String,
                @SerializedName("director_message")
                var directorMessage: Any,
                @SerializedName("director_message_image")
                var directorMessageImage: String,
                @SerializedName("director_message_text1")
                var directorMessageText1: Any,
                var goals: Any,
                @SerializedName("goals_image")
                var goalsImage: String,
                @SerializedName("goals_text1")
                var goalsText1: Any,
                var id: Int,
                var image: String,
                @SerializedName("key_words")
                var keyWords: Any,
                var mission: Any,
                @SerializedName("mission_image")
                var missionImage: String,
                @SerializedName("mission_text1")
                var missionText1: Any,
                var slug: String,
                var title: String,
                var type: String,
                var vision: Any,
                @SerializedName("vision_image")
                var visionImage: String,
                @SerializedName("vision_text1")
                var visionText1: Any
            )
    }
}
