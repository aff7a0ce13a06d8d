/*
 * Carries the herds array and the allow_edit flag, which stays false when the key is missing.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class HerdResponse(
    @SerializedName("herds")
    val herds: List<Herd> = emptyList(),
    @SerializedName("allow_edit")
    val allowEdit: Boolean = false
)
