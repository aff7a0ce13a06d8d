/*
 * Both fields default to empty strings when their JSON keys are absent.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class Species(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = ""
)
