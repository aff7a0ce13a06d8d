/*
 * Gson model of one animal history entry; the JSON keys id and eventtype map to eventId and
 * eventType.
 */
package com.elteren.aim.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnimalHistoryEvent(
    @SerializedName("id")
    val eventId: String = "",
    @SerializedName("eventtype")
    val eventType: String = "",
    @SerializedName("description")
    val description: String = ""
)
