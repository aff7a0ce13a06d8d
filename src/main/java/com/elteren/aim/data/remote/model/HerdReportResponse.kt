/*
 * Wraps the herdreports JSON array, which stays an empty list when the key is missing.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class HerdReportResponse(
    @SerializedName("herdreports")
    val reports: List<HerdReport> = emptyList()
)
