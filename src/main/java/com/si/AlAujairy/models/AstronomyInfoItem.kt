/*
 * Mutable name and description pair; both default to empty strings, so it can be built without
 * arguments.
 */
package com.si.AlAujairy.models

data class AstronomyInfoItem(
    var name: String = "",
    var desc: String = "",
)
