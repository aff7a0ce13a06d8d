/*
 * Holds one disease entry: the JSON key "disease" fills name, and id is kept as text.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class Disease(
    @SerializedName("id") val id: String = "",
    @SerializedName("disease") val name: String = ""
)
