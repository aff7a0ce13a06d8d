/*
 * Gson wire form of an animal registration, with each field bound to a snake_case key. mapToModel
 * rebuilds a typed RegisterAnimalModel by turning the flat strings back into species, breed, sex
 * and age objects. It reverses RegisterAnimalModel.mapToJson, which writes empty strings when
 * there is no breed.
 */
package com.elteren.aim.data.repository.data

import app.herd.uimodel.AnimalAgeModel
import app.herd.uimodel.AnimalBreedUiModel
import app.herd.uimodel.AnimalSex
import app.herd.uimodel.AnimalSpeciesUiModel
import com.google.gson.annotations.SerializedName

data class RegisterAnimalJson(
        @SerializedName("owner_id") val ownerId: String,
        @SerializedName("identification") val identification: String,
        @SerializedName("national_code") val nationalCode: String,
        @SerializedName("species_id") val speciesId: String,
        @SerializedName("species") val species: String,
        @SerializedName("breed_id") val breedId: String,
        @SerializedName("breed") val breed: String,
        @SerializedName("sex_id") val sexId: String,
        @SerializedName("age_value") val ageValue: String,
        @SerializedName("age_unit") val ageUnit: String,
        @SerializedName("age_label") val ageLabel: String
) : EventJson {

    fun mapToModel(): RegisterAnimalModel {
        val species = AnimalSpeciesUiModel(speciesId, species)
        // The test uses the breed label, not breedId. A blank label such as "  " yields a null
        // breed even when breedId is set. The rebuilt breed takes speciesId from this record's
        // species.
        val breed =
                if (breed.isBlank().not()) AnimalBreedUiModel(breedId, breed, speciesId) else null
        // "1" is male, "2" is female, anything else is unknown
        val sexType = when {
            // contentEquals needs an exact match, so values like " 1" or "01" fall through to
            // NotAvailable.
            sexId.contentEquals("1") -> AnimalSex.Male
            sexId.contentEquals("2") -> AnimalSex.Female
            else -> AnimalSex.NotAvailable
        }
        val age = AnimalAgeModel(ageValue, ageUnit, ageLabel)
        return RegisterAnimalModel(
                ownerId = ownerId,
                identification = identification,
                nationalCode = nationalCode,
                species = species,
                breed = breed,
                sexType = sexType,
                age = age
        )
    }
}
