/*
 * Generic Gson envelope for server responses, carrying the payload as a list of T beside a status
 * code and a nullable error message.
 */
package com.elteren.aim.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Base<T>(
    @SerializedName("code")
    val code: String,
    @SerializedName("data")
    val data: List<T>,
    @SerializedName("error_message")
    val errorMessage: String?,
    @SerializedName("link")
    val link: String,
    @SerializedName("execution_times")
    val executionTimes: String
)
