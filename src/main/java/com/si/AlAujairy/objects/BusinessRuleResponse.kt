/*
 * Response wrapper: status and message come from CommonObject, and the business_rules object
 * parses into BusinessRules.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.SerializedName

data class BusinessRuleResponse(
    @SerializedName("business_rules")
    var businessRules: BusinessRules
) : CommonObject()
