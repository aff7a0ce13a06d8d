/*
 * Carries a sapih event inside the app and rebuilds the JSON form from the same two string values.
 */
package com.elteren.aim.data.repository.data

data class EventSapihModel (val animalId: String,
                            val sapihDate : String): EventModel<EventSapihJson> {

    override fun mapToJson(): EventSapihJson {
        return EventSapihJson(animalId = animalId, sapihDate = sapihDate)
    }

}
