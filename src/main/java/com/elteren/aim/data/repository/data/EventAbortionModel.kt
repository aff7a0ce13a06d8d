/*
 * Domain form of an abortion event; mapToJson copies both fields back into EventAbortionJson for
 * serialization.
 */
package com.elteren.aim.data.repository.data

data class EventAbortionModel(
    val animalId: String,
    val trimester: String,
) : EventModel<EventAbortionJson> {
    override fun mapToJson() =
        EventAbortionJson(
            animalId = animalId,
            trimester = trimester,
        )
}
