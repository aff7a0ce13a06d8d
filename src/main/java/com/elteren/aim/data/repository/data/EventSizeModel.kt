/*
 * Holds an animal's measurements in the app and converts them back into their JSON form unchanged.
 */
package com.elteren.aim.data.repository.data

data class EventSizeModel (val animalId: String,
                            val chestSize : String,
                            val gumbaHeight : String,
                            val bodyLength : String): EventModel<EventSizeJson> {

    /**
     * No value is parsed or checked, so an empty or non-numeric string round-trips as is.
     */
    override fun mapToJson(): EventSizeJson {
        return EventSizeJson(animalId = animalId, chestSize = chestSize, gumbaHeight = gumbaHeight, bodyLength = bodyLength)
    }

}
