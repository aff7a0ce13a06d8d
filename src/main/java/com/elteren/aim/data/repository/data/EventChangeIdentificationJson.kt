/*
 * Gson form of an identification change, pairing an animal id with an identification; mapToModel
 * copies both into EventChangeIdentificationModel.
 */
package com.elteren.aim.data.repository.data

import com.google.gson.annotations.SerializedName

data class EventChangeIdentificationJson(
    @SerializedName("animal_id")
    val animalId: String,
    @SerializedName("identification")
    val identification: String,
) : EventJson {
    fun mapToModel() =
        EventChangeIdentificationModel(
            animalId,
            identification,
        )
}
