/*
 * A report entry made of id, title and description; each JSON key that is absent defaults to an
 * empty string.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class UserReport(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = ""
)
