/*
 * Maps one herd report JSON object through Gson, renaming the keys reportid and rcode to reportId
 * and rCode.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class HerdReport(
    @SerializedName("reportid")
    val reportId: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("rcode")
    val rCode: String = ""
)
