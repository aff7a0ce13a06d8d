/*
 * One vaccination entry with an event id, key and label. Its detail nests an
 * AnimalVaccinationDetailRecord, which defaults to an all-empty instance.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class AnimalVaccinationRecord(
    @SerializedName("event_id")
    val eventId: String? = "",
    @SerializedName("key")
    val key: String = "",
    @SerializedName("label")
    val label: String = "",
    @SerializedName("detail")
    val detail: AnimalVaccinationDetailRecord = AnimalVaccinationDetailRecord()
)
