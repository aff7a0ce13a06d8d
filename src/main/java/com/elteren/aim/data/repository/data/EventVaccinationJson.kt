/*
 * Holds a vaccination event under Gson snake_case field names and copies it into
 * EventVaccinationModel using the same four strings.
 */
package com.elteren.aim.data.repository.data

import com.google.gson.annotations.SerializedName

data class EventVaccinationJson(
    @SerializedName("animal_id")
    val animalId: String,
    @SerializedName("program_id")
    val programId: String,
    @SerializedName("program_name")
    val programName: String,
    @SerializedName("vaccine_date")
    val vaccineDate: String
) : EventJson {

    /**
     * Copies every string as it is, so vaccineDate keeps whatever format the JSON had and is not
     * parsed or checked.
     */
    fun mapToModel(): EventVaccinationModel {
        return EventVaccinationModel(
            animalId = animalId,
            programId = programId,
            programName = programName,
            vaccineDate = vaccineDate,
        )
    }

}
