/*
 * Gson model of a vaccination program; id and name default to empty.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class VaccinationProgram(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
)
