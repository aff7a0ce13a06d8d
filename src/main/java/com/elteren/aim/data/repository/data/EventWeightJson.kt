/*
 * Weight event with Gson field names whose string scale code becomes a MeasureType when it is
 * mapped to EventWeightModel.
 */
package com.elteren.aim.data.repository.data

import com.google.gson.annotations.SerializedName
import i.d.a.j.e.codes.MeasureType

data class EventWeightJson(
    @SerializedName("animal_id")
    val animalId: String,
    @SerializedName("scale")
    val scale: String,
    @SerializedName("value")
    val value: String,
) : EventJson {

    /**
     * Returns the first MeasureType whose id equals scale; value is copied as a string and not
     * parsed.
     */
    fun mapToModel(): EventWeightModel {
        return EventWeightModel(
            animalId = animalId,
            // Unknown scale codes fall back to weight
            scale = MeasureType.values().firstOrNull { type ->
                type.id == scale
            } ?: MeasureType.Weight,
            value = value,
        )
    }
}
