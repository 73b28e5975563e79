/*
 * Holds one lowest-tide and one highest-tide entry side by side, each with image, title, day and
 * night time and height, and place; every field is nullable and defaulted, so any subset may be
 * passed.
 */
package com.si.AlAujairy.models

data class TideItem(
    val lowest_tide_image: Int? = 0,
    val lowest_tide_title: String? = null,
    val lowest_tide_daytime: String? = null,
    val lowest_tide_dayhight: String? = null,
    val lowest_tide_nighttime: String? = "",
    val lowest_tide_nighthight: String? = "",
    val lowest_tide_place: String? = null,

    val highest_tide_image: Int? = 0,
    val highest_tide_title: String? = null,
    val highest_tide_daytime: String? = null,
    val highest_tide_dayhight: String? = null,
    val highest_tide_nighttime: String? = "",
    val highest_tide_nighthight: String? = "",
    val highest_tide_place: String? = null
)
