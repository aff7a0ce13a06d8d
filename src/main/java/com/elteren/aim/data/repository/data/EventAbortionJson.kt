/*
 * Gson form of an abortion event, holding an animal id and trimester, which mapToModel copies
 * unchanged into EventAbortionModel.
 */
package com.elteren.aim.data.repository.data

import com.google.gson.annotations.SerializedName

data class EventAbortionJson(
    @SerializedName("animal_id")
    val animalId: String,
    @SerializedName("trimester")
    val trimester: String,
) : EventJson {
    fun mapToModel() =
        EventAbortionModel(
            animalId = animalId,
            trimester = trimester,
        )
}
