/*
 * Gson model of a titled section of animal history events, with an empty event list by default.
 */
package com.elteren.aim.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnimalHistoryEvents(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("events")
    val events: List<AnimalHistoryEvent> = listOf()
)
