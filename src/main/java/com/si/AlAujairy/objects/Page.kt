/*
 * Holds one page record read from JSON with Gson, where each annotated property takes its value
 * from the snake_case key named in its annotation.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties such as description, id and slug match JSON keys of the same name. Fields
 * typed Any keep whatever Gson builds for that value, such as a string, a number, a map or a list.
 */
data class Page (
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
