/*
 * Gson-mapped animal record from the remote API. Each property reads the JSON key named in its
 * SerializedName, and age is kept as text rather than a number.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class AnimalV1(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("ident")
    val identification: String = "",
    @SerializedName("national_code")
    val nationalCode: String?,
    @SerializedName("species")
    val species: String? = "",
    @SerializedName("breed")
    val breed: String? = "",
    @SerializedName("sex")
    val sex: String?= "",
    @SerializedName("age")
    val age: String = "",
    @SerializedName("image")
    val image: String? = ""
)
