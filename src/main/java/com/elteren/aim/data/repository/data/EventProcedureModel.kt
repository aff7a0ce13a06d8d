/*
 * Procedure event model; mapToJson copies the animal id, procedure id and procedure name back into
 * the JSON class unchanged.
 */
package com.elteren.aim.data.repository.data

data class EventProcedureModel(
    val animalId: String,
    val procedureId: String,
    val procedureName: String
) : EventModel<EventProcedureJson> {
    override fun mapToJson() =
        EventProcedureJson(
            animalId = animalId,
            procedureId = procedureId,
            procedureName = procedureName
        )
}
