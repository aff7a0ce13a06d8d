/*
 * Gson model of one titled, dated workplan whose JSON "Events" array fills plan.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class Workplan(
    @SerializedName("title") val title: String,
    @SerializedName("date") val date: String,
    @SerializedName("Events") val plan: List<Plan>,
)
