package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The logged-in user as the login and relogin replies give it; token authorises later calls.
 */
data class User(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("phone") val phone: String = "",
    @SerializedName("token") val token: String = "",
    @SerializedName("lang_id") val langId: String = "",
    @SerializedName("client_code") val clientCode: String = ""
)
