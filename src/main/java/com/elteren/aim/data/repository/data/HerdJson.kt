/*
 * Holds a herd record under Gson field names and maps it into HerdModel. The herd id becomes
 * nullable, the number_type code becomes a PhoneType, and the other fields are copied as strings.
 */
package com.elteren.aim.data.repository.data

import com.google.gson.annotations.SerializedName
import i.d.a.j.e.codes.PhoneType

data class HerdJson(
    @SerializedName("herd_id")
    val herdId: String,
    @SerializedName("herd_name")
    val herdName: String,
    @SerializedName("number_type")
    val identityType: String,
    @SerializedName("number")
    val identity: String,
    @SerializedName("region_id")
    val regionCode: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("gps")
    val gps: String,
    @SerializedName("nik")
    val nik: String,
    @SerializedName("email")
    val email: String = "",
    @SerializedName("national_code")
    val nationalCode: String,
    @SerializedName("address")
    val address: String,
) : EventJson {

    /**
     * ifBlank also treats a whitespace-only herdId as missing. identityType resolves to the first
     * PhoneType with an equal code, or to PhoneType.Unknown if none matches. The remaining fields
     * pass through unchanged.
     */
    fun mapToModel(): HerdModel {
        return HerdModel(
            // A blank id means the herd has not been saved yet
            id = herdId.ifBlank { null },
            herdName = herdName,
            identityType = PhoneType.values().firstOrNull { type ->
                type.code == identityType
            } ?: PhoneType.Unknown,
            identity = identity,
            regionCode = regionCode,
            region = region,
            nik = nik,
            gps = gps,
            email = email,
            nationalCode = nationalCode,
            address = address,
        )
    }
}
