/*
 * Carries a prostaglandin event as JSON.
 */
package com.elteren.aim.data.repository.data

import com.google.gson.annotations.SerializedName

data class EventProstaglandinJson(
    @SerializedName("animal_id") val animalId: String,
    @SerializedName("inject_date") val injectDate: String
) : EventJson {
    /**
     * The inject date passes through as the raw string from key inject_date, with no date parsing
     * here.
     */
    fun mapToModel() =
        EventProstaglandinModel(
            animalId = animalId,
            injectDate = injectDate
        )
}
