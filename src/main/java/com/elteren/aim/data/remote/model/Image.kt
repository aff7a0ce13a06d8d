/*
 * Pairs an image reference with its thumbnail string, and each stays empty when the JSON leaves it
 * out.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("reference")
    val reference: String = "",
    @SerializedName("thumbnail")
    val thumbnail: String = ""
)
