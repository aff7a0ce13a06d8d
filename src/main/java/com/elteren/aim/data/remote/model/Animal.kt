/*
 * Gson model of one animal as the server sends it, with JSON keys mapped to Kotlin property names.
 */
package com.elteren.aim.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Animal(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("identifikasi")
    val identification: String = "",
    @SerializedName("species")
    val species: String = "",
    @SerializedName("sex")
    val sex: String = "",
    @SerializedName("age")
    val age: String = "",
    @SerializedName("birth_date")
    val birthDate: String = "",
    @SerializedName("image")
    val image: String = "",
    @SerializedName("national_code")
    val nationalCode: String?,
    @SerializedName("images")
    val images: ImageDetail = ImageDetail(),
    @SerializedName("allow_edit")
    val allowEdit: Boolean? = null,
    @SerializedName("herd_id")
    val herdId: String? = null,
)
