/*
 * Gson-mapped disposal event whose type arrives as a raw string. mapToModel converts it through
 * DisposalType.getByValue.
 */
package com.elteren.aim.data.repository.data

import com.google.gson.annotations.SerializedName

data class EventDisposalJson(
    @SerializedName("animal_id") val animalId: String,
    @SerializedName("type") val disposalType: String,
) : EventJson {
    fun mapToModel(): EventDisposalModel {
        return EventDisposalModel(
            animalId,
            DisposalType.getByValue(disposalType)
        )
    }
}
