/*
 * Wraps the "diseases" JSON array; if the key is missing, the list is empty.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class DiseaseResponse(
    @SerializedName("diseases") val diseases: List<Disease> = emptyList()
)
