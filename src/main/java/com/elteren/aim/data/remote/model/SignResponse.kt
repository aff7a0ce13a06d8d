package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The list comes under the key "signs".
 */
data class SignResponse(
    @SerializedName("signs") val sign: List<Sign> = emptyList()
)
