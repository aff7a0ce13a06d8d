/*
 * Domain birth event that mapToJson converts positionally into EventBirthJson.
 */
package com.elteren.aim.data.repository.data

import app.herd.uimodel.AnimalSex

data class EventBirthModel(
    val animalId: String,
    val life: Boolean,
    val sexType: AnimalSex,
    val identification: String,
    val birthDate: String,
) : EventModel<EventBirthJson> {
    /**
     * Sex is written as sexType.code; EventBirthJson.mapToModel maps back only "1" or "2" to a
     * known sex.
     */
    override fun mapToJson() =
        EventBirthJson(
            animalId,
            life,
            sexType.code,
            identification,
            birthDate,
        )
}
