/*
 * Vaccination event on the model side that turns back into EventVaccinationJson, the reverse of
 * its mapToModel.
 */
package com.elteren.aim.data.repository.data

data class EventVaccinationModel(
    val animalId: String,
    val programId: String,
    val programName: String,
    val vaccineDate: String
) : EventModel<EventVaccinationJson> {

    /**
     * Copies each field one for one, so JSON to model and back gives equal data.
     */
    override fun mapToJson(): EventVaccinationJson = EventVaccinationJson(
        animalId = animalId,
        programId = programId,
        programName = programName,
        vaccineDate = vaccineDate
    )


}
