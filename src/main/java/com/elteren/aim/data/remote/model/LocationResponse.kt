/*
 * Wraps the location array, singular in the JSON, as locations, and it stays empty when the key is
 * absent.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class LocationResponse(
    @SerializedName("location")
    val locations: List<Location> = emptyList()
)
