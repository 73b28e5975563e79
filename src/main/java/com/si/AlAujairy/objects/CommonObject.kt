/*
 * Open base for response wrappers, giving them nullable status and message fields beside the
 * payload fields that subclasses add.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CommonObject(

    @SerializedName("status")
    @Expose
    var status: String? = null,
    @SerializedName("message")
    @Expose
    var message: String? = ""
)
