/*
 * Carries a pregnancy event as JSON: the animal id, a pregnant flag read as a JSON boolean, and
 * the month kept as a raw string.
 */
package com.elteren.aim.data.repository.data

import com.google.gson.annotations.SerializedName

data class EventPregnancyJson(
    @SerializedName("animal_id") val animalId: String,
    @SerializedName("pregnant") val pregnant: Boolean,
    @SerializedName("month") val month: String
) : EventJson {
    fun mapToModel() =
        EventPregnancyModel(
            animalId = animalId,
            pregnant = pregnant,
            month = month
        )
}
