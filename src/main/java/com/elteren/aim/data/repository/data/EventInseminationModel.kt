/*
 * Insemination model whose mapToJson copies animalId, bullId and batchId unchanged, reversing
 * EventInseminationJson.mapToModel exactly.
 */
package com.elteren.aim.data.repository.data

data class EventInseminationModel(
    val animalId: String,
    val bullId: String,
    val batchId: String,
) : EventModel<EventInseminationJson> {
    override fun mapToJson(): EventInseminationJson {
        return EventInseminationJson(animalId, bullId, batchId)
    }
}
