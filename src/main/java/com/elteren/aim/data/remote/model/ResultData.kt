package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * A post reply that also carries what the server made, e.g. the registered herd.
 */
data class ResultData<T>(
    @SerializedName("result") val result: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("data") val data: T? = null
)
