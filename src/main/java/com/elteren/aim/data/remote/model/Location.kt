/*
 * Maps one location object, exposing its JSON code key as the id property.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("code")
    val id: String = "",
    @SerializedName("name")
    val name: String = ""
)
