/*
 * Wraps a list of Image entries read from the JSON key thumbnails, not images.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class ImageResponse(
    @SerializedName("thumbnails")
    val images: List<Image> = emptyList()
)
