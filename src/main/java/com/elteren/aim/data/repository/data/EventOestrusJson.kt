/*
 * Carries an oestrus event as JSON, holding only the animal id under key animal_id.
 */
package com.elteren.aim.data.repository.data

import com.google.gson.annotations.SerializedName

data class EventOestrusJson(
    @SerializedName("animal_id") val animalId: String
) : EventJson {
    fun mapToModel() =
        EventOestrusModel(
            animalId = animalId
        )
}
