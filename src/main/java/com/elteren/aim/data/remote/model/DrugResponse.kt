/*
 * Wraps the "drugs" JSON array, which defaults to an empty list when absent.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class DrugResponse(
    @SerializedName("drugs") val drugs: List<Drug> = emptyList()
)
