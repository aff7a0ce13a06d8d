/*
 * Oestrus event model; mapToJson rebuilds the JSON form from the single animal id.
 */
package com.elteren.aim.data.repository.data

data class EventOestrusModel(
    val animalId: String
) : EventModel<EventOestrusJson> {
    override fun mapToJson() =
        EventOestrusJson(
            animalId = animalId
        )
}
