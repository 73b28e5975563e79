/*
 * Holds a reply's code, message and status, matched to JSON keys by property name.
 */
package com.si.AlAujairy.objects

data class UpdateFcmTokenResponse(
    var code: Int,
    var message: String,
    var status: Boolean
)
