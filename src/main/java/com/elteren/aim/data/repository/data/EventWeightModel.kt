/*
 * Weight event with a typed MeasureType scale that maps back to EventWeightJson by writing
 * scale.id.
 */
package com.elteren.aim.data.repository.data

import i.d.a.j.e.codes.MeasureType

data class EventWeightModel(
    val animalId: String,
    val scale: MeasureType,
    val value: String
) : EventModel<EventWeightJson> {

    /**
     * A code that fell back to Weight when read comes out as Weight's id, not the code that was
     * read.
     */
    override fun mapToJson(): EventWeightJson {
        return EventWeightJson(
            animalId = animalId,
            scale = scale.id,
            value = value,
        )
    }
}
