/*
 * Domain form of an animal update event; mapToJson flattens its nested species, sex and age into
 * the string fields of UpdateAnimalJson.
 */
package com.elteren.aim.data.repository.data

import app.herd.uimodel.AnimalAgeModel
import app.herd.uimodel.AnimalSex
import app.herd.uimodel.AnimalSpeciesUiModel

data class UpdateAnimalModel(
    val animalId: String,
    val identification: String?,
    val nationalCode: String = "",
    val species: AnimalSpeciesUiModel?,
    val sexType: AnimalSex?,
    val age: AnimalAgeModel?
) : EventModel<UpdateAnimalJson> {
    /**
     * A null species, sex or age yields null for every JSON field derived from it, so each nested
     * object maps to all of its fields or none.
     */
    override fun mapToJson(): UpdateAnimalJson {
        return UpdateAnimalJson(
            animalId = animalId,
            identification = identification,
            nationalCode = nationalCode,
            speciesId = species?.id,
            species = species?.label,
            sexId = sexType?.code,
            ageValue = age?.value,
            ageUnit = age?.unit,
            ageLabel = age?.label
        )
    }
}
