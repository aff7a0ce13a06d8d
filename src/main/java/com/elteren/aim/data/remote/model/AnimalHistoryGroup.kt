/*
 * Gson wrapper whose groups list holds the titled sections of animal history.
 */
package com.elteren.aim.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnimalHistoryGroup(
    @SerializedName("groups")
    val groups: List<AnimalHistoryEvents> = listOf()
)
