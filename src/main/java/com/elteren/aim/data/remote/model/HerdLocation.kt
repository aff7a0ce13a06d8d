/*
 * Holds one entry of a herd's location list, with id and name both empty by default.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class HerdLocation(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = ""
)
