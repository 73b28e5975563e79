/*
 * Carries a notification reply's numeric code, message text and boolean status.
 */
package com.si.AlAujairy.objects

data class NotificationResponse(var code: Int, var message: String, var status: Boolean)
