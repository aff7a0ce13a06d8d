/*
 * Describes a drug by id and name, with the JSON key "doseunits" read into doseUnit.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class Drug(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("doseunits") val doseUnit: String = ""
)
