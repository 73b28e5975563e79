/*
 * Code, message, Settings and status, all non-null with no defaults.
 */
package com.si.AlAujairy.objects

data class LanguageResponse(
    var code: Int,
    var message: String,
    var settings: Settings,
    var status: Boolean
)
