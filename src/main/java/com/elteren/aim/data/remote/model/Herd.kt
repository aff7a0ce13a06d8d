/*
 * Models a herd read from JSON: contact details, a list of locations and its animals. The
 * animal_qty count is kept as a string.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The six nullable fields have no defaults, so code that builds a Herd must pass each one.
 */
data class Herd(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("location") val location: List<HerdLocation> = emptyList(),
    @SerializedName("phone") val phone: String = "",
    @SerializedName("phonetype") val phoneType: String?,
    @SerializedName("email") val email: String = "",
    @SerializedName("animal_qty") val animalQty: String?,
    @SerializedName("nik") val nik: String?,
    @SerializedName("animals") val animals: List<Animal> = emptyList(),
    @SerializedName("allow_edit") val allowEdit: Boolean?,
    @SerializedName("national_code") val nationalCode: String?,
    @SerializedName("address") val address: String?
)
