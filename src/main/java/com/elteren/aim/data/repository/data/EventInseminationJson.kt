/*
 * Gson-mapped insemination event keyed by animal_id, bull_id and batch_id. mapToModel copies all
 * three strings unchanged.
 */
package com.elteren.aim.data.repository.data

import com.google.gson.annotations.SerializedName

data class EventInseminationJson(
    @SerializedName("animal_id") val animalId: String,
    @SerializedName("bull_id") val bullId: String,
    @SerializedName("batch_id") val batchId: String,
) : EventJson {
    fun mapToModel(): EventInseminationModel {
        return EventInseminationModel(animalId, bullId, batchId)
    }
}
