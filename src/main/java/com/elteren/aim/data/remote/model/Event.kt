/*
 * Carries one event record as raw strings, its date included. The keys "eventdata" and "data" fill
 * separate fields, and only data may be null.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("id") val eventId: String = "",
    @SerializedName("eventtype") val eventType: String = "",
    @SerializedName("eventdate") val eventDate: String = "",
    @SerializedName("user") val user: String = "",
    @SerializedName("eventdata") val eventData: String = "",
    @SerializedName("data") val data: String? = "",
)
