/*
 * Holds an animal update event in its Gson wire form, with every field a flat string. mapToModel
 * turns it into UpdateAnimalModel, and UpdateAnimalModel.mapToJson builds it back. mapToModel
 * never reads ageLabel, so the label does not reach the model.
 */
package com.elteren.aim.data.repository.data

import com.google.gson.annotations.SerializedName
import app.herd.uimodel.AnimalAgeModel
import app.herd.uimodel.AnimalSex
import app.herd.uimodel.AnimalSpeciesUiModel

data class UpdateAnimalJson(
    @field:SerializedName("animal_id") val animalId: String,
    @field:SerializedName("identification") val identification: String?,
    @field:SerializedName("national_code") val nationalCode: String,
    @field:SerializedName("species_id") val speciesId: String?,
    @field:SerializedName("species") val species: String?,
    @field:SerializedName("sex_id") val sexId: String?,
    @field:SerializedName("age_value") val ageValue: String?,
    @field:SerializedName("age_id") val ageUnit: String?,
    @field:SerializedName("age_label") val ageLabel: String?
) : EventJson {

    fun mapToModel(): UpdateAnimalModel {

        // Species needs both id and label; if either is null, the model gets no species.
        val animalSpeciesUiModel: AnimalSpeciesUiModel? = if (speciesId != null &&
            species != null
        ) {
            AnimalSpeciesUiModel(speciesId, species)
        } else {
            null
        }

        // A null sex_id stays null, while any other code besides "1" or "2", such as "0" or "3",
        // becomes NotAvailable.
        val animalSex: AnimalSex? = when (sexId) {
            null -> null
            "1" -> AnimalSex.Male
            "2" -> AnimalSex.Female
            else -> AnimalSex.NotAvailable
        }

        // Age, like species, is built only when both value and unit are present.
        val animalAgeModel: AnimalAgeModel? = if (ageValue != null &&
            ageUnit != null
        ) {
            AnimalAgeModel(ageValue, ageUnit, "")
        } else {
            null
        }

        return UpdateAnimalModel(
            animalId = animalId,
            identification = identification,
            nationalCode = nationalCode,
            species = animalSpeciesUiModel,
            sexType = animalSex,
            age = animalAgeModel
        )
    }
}
