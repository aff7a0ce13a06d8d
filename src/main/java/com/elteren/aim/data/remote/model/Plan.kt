/*
 * Describes one planned event for an animal, holding the animal's herd, herd id, village, phone
 * and identification as strings that Gson reads.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models here, no field has a default, so a caller building a Plan directly must
 * pass every value.
 */
data class Plan(
    @SerializedName("animalid")
    val animalId: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("herd")
    val herd: String,
    @SerializedName("herdid")
    val herdId: String,
    @SerializedName("village")
    val village: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("identification")
    val identification: String,
    @SerializedName("event")
    val event: String
)
