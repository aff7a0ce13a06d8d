/*
 * Carries a procedure event as JSON, holding the animal id plus both the id and the name of the
 * procedure, and maps it to the model.
 */
package com.elteren.aim.data.repository.data

import com.google.gson.annotations.SerializedName

data class EventProcedureJson(
    @SerializedName("animal_id") val animalId: String,
    @SerializedName("procedure_id") val procedureId: String,
    @SerializedName("procedure_name") val procedureName: String
) : EventJson {
    fun mapToModel() =
        EventProcedureModel(
            animalId = animalId,
            procedureId = procedureId,
            procedureName = procedureName
        )
}
