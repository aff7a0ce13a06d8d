/*
 * Gson model of a breed; the JSON key hiercode maps to the code property.
 */
package com.elteren.aim.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Breed(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("hiercode")
    val code: String = "",
)
