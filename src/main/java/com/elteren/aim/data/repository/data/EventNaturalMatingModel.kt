/*
 * Holds a natural-mating event as a model; mapToJson copies every field into the JSON class, so it
 * and mapToModel undo each other exactly.
 */
package com.elteren.aim.data.repository.data

data class EventNaturalMatingModel(
    val animalId: String,
    val bullId: String,
    val bullName: String,
    val herdId: String,
    val herdName: String
) : EventModel<EventNaturalMatingJson> {
    override fun mapToJson() =
        EventNaturalMatingJson(
            animalId = animalId,
            bullId = bullId,
            bullName = bullName,
            herdId = herdId,
            herdName = herdName
        )
}
