/*
 * Domain form of an identification change; mapToJson copies both fields positionally back into
 * EventChangeIdentificationJson.
 */
package com.elteren.aim.data.repository.data

data class EventChangeIdentificationModel(
    val animalId: String,
    val identification: String,
) : EventModel<EventChangeIdentificationJson> {
    override fun mapToJson() =
        EventChangeIdentificationJson(
            animalId,
            identification,
        )
}
