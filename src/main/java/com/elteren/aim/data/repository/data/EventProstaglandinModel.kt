/*
 * Prostaglandin event model; mapToJson returns the JSON class with both fields copied, keeping
 * injectDate as text.
 */
package com.elteren.aim.data.repository.data

data class EventProstaglandinModel(
    val animalId: String,
    val injectDate: String
) : EventModel<EventProstaglandinJson> {
    override fun mapToJson() =
        EventProstaglandinJson(
            animalId = animalId,
            injectDate = injectDate
        )
}
