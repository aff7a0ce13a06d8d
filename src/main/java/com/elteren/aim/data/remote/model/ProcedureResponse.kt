/*
 * Wraps the procedures JSON array, which stays an empty list when the key is absent.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class ProcedureResponse(
    @SerializedName("procedures")
    val procedures: List<Procedure> = emptyList()
)
