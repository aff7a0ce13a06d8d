/*
 * Generic key, label and value triple from the remote JSON, each defaulting to empty text.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class EventDetail(
    @SerializedName("key")
    val key: String = "",
    @SerializedName("label")
    val label: String="",
    @SerializedName("value") val value: String=""
)
