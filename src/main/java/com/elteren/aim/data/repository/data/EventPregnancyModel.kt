/*
 * Pregnancy event model; mapToJson copies all three fields, so month stays the same unparsed
 * string the JSON supplied.
 */
package com.elteren.aim.data.repository.data

data class EventPregnancyModel(
    val animalId: String,
    val pregnant: Boolean,
    val month: String
) : EventModel<EventPregnancyJson> {
    override fun mapToJson() =
        EventPregnancyJson(
            animalId = animalId,
            pregnant = pregnant,
            month = month
        )
}
