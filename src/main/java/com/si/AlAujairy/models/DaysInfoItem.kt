/*
 * Immutable pair of an integer image value and a title string, both required at construction.
 */
package com.si.AlAujairy.models

data class DaysInfoItem (
    val daysinfo_image : Int,
    val daysinfo_title : String
)
