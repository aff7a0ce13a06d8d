/*
 * Gson form of a birth event; mapToModel builds EventBirthModel positionally, turning the string
 * sex key into AnimalSex and passing the other fields through.
 */
package com.elteren.aim.data.repository.data

import com.google.gson.annotations.SerializedName
import app.herd.uimodel.AnimalSex

data class EventBirthJson(
    @SerializedName("animal_id")
    val animalId: String,
    @SerializedName("pregnant")
    val life: Boolean,
    @SerializedName("sex")
    val sex: String,
    @SerializedName("identification")
    val identification: String,
    @SerializedName("birth_date")
    val birthDate: String,
) : EventJson {
    fun mapToModel() =
        EventBirthModel(
            animalId,
            life,
            // sex key: "1" is male, "2" is female, anything else is unknown
            when {
                // contentEquals compares exactly and case-sensitively, so "2" gives Female while
                // "0", " 1" or "" all give NotAvailable.
                sex contentEquals ("1") -> AnimalSex.Male
                sex contentEquals ("2") -> AnimalSex.Female
                else -> AnimalSex.NotAvailable
            },
            identification,
            birthDate,
        )
}
