/*
 * Carries a natural-mating event in its JSON form; Gson reads and writes each field under its
 * snake_case key, and mapToModel turns it into the model.
 */
package com.elteren.aim.data.repository.data

import com.google.gson.annotations.SerializedName

data class EventNaturalMatingJson(
    @SerializedName("animal_id") val animalId: String,
    @SerializedName("bull_id") val bullId: String,
    @SerializedName("bull_name") val bullName: String,
    @SerializedName("herd_id") val herdId: String,
    @SerializedName("herd_name") val herdName: String
) : EventJson {
    /**
     * Copies all five fields unchanged.
     */
    fun mapToModel() =
        EventNaturalMatingModel(
            animalId = animalId,
            bullId = bullId,
            bullName = bullName,
            herdId = herdId,
            herdName = herdName
        )
}
