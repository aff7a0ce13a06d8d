/*
 * Holds the list under the key "reports"; if the key is absent, the list stays empty.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class UserReportResponse(
    @SerializedName("reports") val reports: List<UserReport> = emptyList()
)
