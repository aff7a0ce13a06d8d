/*
 * Typed form of an animal registration. mapToJson flattens its nested objects into
 * RegisterAnimalJson strings for Gson.
 */
package com.elteren.aim.data.repository.data

import app.herd.uimodel.AnimalAgeModel
import app.herd.uimodel.AnimalBreedUiModel
import app.herd.uimodel.AnimalSex
import app.herd.uimodel.AnimalSpeciesUiModel

data class RegisterAnimalModel(
        val ownerId: String,
        val identification: String,
        val nationalCode: String = "",
        val species: AnimalSpeciesUiModel,
        val breed: AnimalBreedUiModel?,
        val sexType: AnimalSex,
        val age: AnimalAgeModel
) : EventModel<RegisterAnimalJson> {

    override fun mapToJson(): RegisterAnimalJson {
        // With no breed, both breed and breedId are written as "". mapToModel then reads that
        // blank label back as a null breed.
        val breedValue = breed?.label ?: ""
        return RegisterAnimalJson(
                ownerId = ownerId,
                identification = identification,
                nationalCode = nationalCode,
                species = species.label,
                speciesId = species.id,
                breedId = breed?.id ?: "",
                breed = breedValue,
                sexId = sexType.code,
                ageValue = age.value,
                ageUnit = age.unit,
                ageLabel = age.label
        )
    }
}
