package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to a post: result "not" means refused, and message then says why.
 */
data class Result(
    @SerializedName("result") val result: String = "",
    @SerializedName("message") val message: String = ""
)
