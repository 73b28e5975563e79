/*
 * Gson maps one event image, linking it to an agenda entry by agendaId.
 */
package com.si.AlAujairy.objects

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventImagesObject(

	@field:SerializedName("id")
	var id: Int,

	@field:SerializedName("agenda_id")
	var agendaId: Int,

	@Expose
	@field:SerializedName("event_image")
	var eventImage: String? = ""
)
