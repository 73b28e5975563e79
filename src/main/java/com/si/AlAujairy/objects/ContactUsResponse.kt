/*
 * Plain holder of a numeric code, a message and a status flag.
 */
package com.si.AlAujairy.objects

data class ContactUsResponse(
    var code: Int,
    var message: String,
    var status: Boolean
)
