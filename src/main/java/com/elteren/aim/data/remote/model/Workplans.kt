/*
 * Gson wrapper holding the workplan list read from the JSON "datelist" key.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class Workplans(
    @SerializedName("datelist") val workplans: List<Workplan> = listOf(),
)
