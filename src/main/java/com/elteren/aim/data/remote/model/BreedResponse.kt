/*
 * Wraps the "breeds" JSON array; if the key is missing, the list is empty.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class BreedResponse(
    @SerializedName("breeds") val breeds: List<Breed> = emptyList()
)
