/*
 * Holds a sapih event as Gson reads and writes it under snake_case keys, and copies both values
 * unchanged into the matching model.
 */
package com.elteren.aim.data.repository.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep data class EventSapihJson (
    @SerializedName("animal_id")val animalId : String,
    @SerializedName("sapih_date")val sapihDate : String
): EventJson {
    fun mapToModel(): EventSapihModel {
        return EventSapihModel(animalId, sapihDate)
    }
}
