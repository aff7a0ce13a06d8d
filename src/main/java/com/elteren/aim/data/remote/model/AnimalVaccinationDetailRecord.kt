/*
 * Gson-mapped detail of one vaccination, covering program, disease, vaccine name, date and order,
 * all as strings that default to empty text.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class AnimalVaccinationDetailRecord(
    @SerializedName("program_id")
    val programId: String = "",
    @SerializedName("disease_name")
    val diseaseName: String = "",
    @SerializedName("vaccine_date")
    val vaccineDate: String = "",
    @SerializedName("vaccine_name")
    val vaccineName: String = "",
    @SerializedName("vaccine_order")
    val vaccineOrder: String = ""
)
