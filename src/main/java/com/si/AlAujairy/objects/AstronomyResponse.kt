/*
 * Describes the JSON body of an astronomy request as Gson-mapped Kotlin classes. AstronomyResponse
 * is the envelope with code, message and status, and its items field nests Items, which gathers
 * announcements, landing-page titles and descriptions, a picture of the day, and lists of Moon and
 * Sun rows. @SerializedName links snake_case or capitalized JSON keys to the camelCase properties,
 * and unannotated properties must match their key exactly.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection, so a key missing from the JSON leaves its property
 * null at runtime even though the Kotlin type is non-null.
 */
data class AstronomyResponse(
    var code: Int,
    var items: Items,
    var message: String,
    var status: Boolean
) {
    /**
     * The landing_page and pic_of_the_day keys hold single objects, while moon and sun hold
     * arrays, each element read as one Moon or Sun.
     */
    data class Items(
        var announcements: Announcements,
        @SerializedName("landing_page")
        var landingPage: LandingPage,
        var moon: List<Moon>,
        @SerializedName("pic_of_the_day")
        var picOfTheDay: PicOfTheDay,
        var sun: List<Sun>
    ) {
        /**
         * Announcements and PicOfTheDay share the same six fields and key names, so one JSON shape
         * fits both.
         */
        data class Announcements(
            @SerializedName("created_at")
            var createdAt: String,
            var description: String,
            var id: Int,
            var image: String,
            var status: String,
            var title: String
        )

        /**
         * Holds the display texts for the moon and sun sections, and only id is numeric.
         */
        data class LandingPage(
            @SerializedName("astronomy_moon_description")
            var astronomyMoonDescription: String,
            @SerializedName("astronomy_moon_title")
            var astronomyMoonTitle: String,
            @SerializedName("astronomy_sun_description")
            var astronomySunDescription: String,
            @SerializedName("astronomy_sun_title")
            var astronomySunTitle: String,
            var id: Int
        )

        /**
         * Every value, distances and angles included, is kept as a String, so numbers need parsing
         * before use. Each annotated key accepts a lowercase or capitalized spelling, except
         * azimuth, which reads only "Azimuth". Moon has no no-argument constructor, so Gson does
         * not run the = null defaults, and missing keys stay null through reflection instead.
         */
        data class Moon(
            val name: String,
            val text: String? = null,
            val image: String? = null,
            @SerializedName(value = "time", alternate = ["Time"])
            val time: String? = null,
            @SerializedName( value = "altitude", alternate = ["Altitude"])

            val altitude: String? = null,
            @SerializedName( value = "distance", alternate = ["Distance"])


            val distance: String? = null,

            @SerializedName(value = "illuminated", alternate = ["Illuminated"])
            val illuminated: String? = null,
            @SerializedName(value = "posangle", alternate = ["Posangle"])

            val posangle: String? = null,
            @SerializedName("Azimuth") val azimuth: String? = null
        )

        data class PicOfTheDay(
            @SerializedName("created_at")
            var createdAt: String,
            var description: String,
            var id: Int,
            var image: String,
            var status: String,
            var title: String
        )

        /**
         * Same Gson rules as Moon. azimuth reads the key "Azimuth"; start_time and end_time carry no annotation, so only
         * keys spelled exactly so match, and dayLength reads the key "Day Length", space included.
         */
        data class Sun(
            val name: String,
            @SerializedName(value = "time", alternate = ["Time"])
            val time: String? = null,
            val start_time: String? = null,
            val end_time: String? = null,
            @SerializedName("Azimuth") val azimuth: String? = null,
            @SerializedName(value = "altitude", alternate = ["Altitude"])
            val altitude: String? = null,
            @SerializedName(value = "distance", alternate = ["Distance"])
            val distance: String? = null,
            @SerializedName("Day Length")
            val dayLength: String? = null
        )
    }
}
