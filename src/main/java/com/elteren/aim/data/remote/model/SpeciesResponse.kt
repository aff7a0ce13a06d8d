/*
 * Holds the list under the JSON key "species"; if the key is absent, the list is empty.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class SpeciesResponse(
    @SerializedName("species") val species: List<Species> = emptyList()
)
