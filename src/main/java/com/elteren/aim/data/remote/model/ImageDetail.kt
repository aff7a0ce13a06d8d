/*
 * Holds three renditions of one image (small, thumbnail and original) as strings that stay empty
 * when missing.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class ImageDetail(
    @SerializedName("small")
    val small: String = "",
    @SerializedName("thumbnail")
    val thumbnail: String = "",
    @SerializedName("original")
    val original: String = ""
)
