/*
 * Disposal event with a typed DisposalType. mapToJson writes the type's value string back into
 * EventDisposalJson.
 */
package com.elteren.aim.data.repository.data

data class EventDisposalModel(
    val animalId: String,
    val disposalType: DisposalType
) : EventModel<EventDisposalJson> {
    override fun mapToJson(): EventDisposalJson {
        return EventDisposalJson(animalId, disposalType.value)
    }
}
