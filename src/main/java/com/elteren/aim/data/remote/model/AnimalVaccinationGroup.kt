/*
 * Holds the list of vaccination records read from the records key.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class AnimalVaccinationGroup(
    @SerializedName("records")
    val records: List<AnimalVaccinationRecord>? = emptyList()
)
