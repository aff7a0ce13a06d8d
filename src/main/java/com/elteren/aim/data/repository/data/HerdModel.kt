/*
 * Holds a herd's registration data and converts it to HerdJson. Every absent optional field
 * becomes an empty string there, so the JSON form never carries nulls. buildIdentityType
 * separately encodes the identity as a one-entry JSON object.
 */
package com.elteren.aim.data.repository.data

import i.d.a.j.e.codes.PhoneType
import org.json.JSONObject

data class HerdModel(
        val id: String? = null,
        val herdName: String,
        val identityType: PhoneType,
        val identity: String,
        val regionCode: String,
        val region: String,
        val nik: String? = null,
        val gps: String? = null,
        val email: String,
        val nationalCode: String? = null,
        val address: String? = null
) : EventModel<HerdJson> {

    /**
     * The key is identityType.code and the value is identity. For example, code "x" and identity
     * "123" give {"x":"123"}.
     */
    fun buildIdentityType(): String {
        return JSONObject()
                .also { it.put(identityType.code, identity) }
                .toString()
    }

    override fun mapToJson(): HerdJson {
        return HerdJson(
                herdId = id ?: "",
                herdName = herdName,
                identityType = identityType.code,
                identity = identity,
                regionCode = regionCode,
                region = region,
                nik = nik ?: "",
                gps = gps ?: "",
                email = email,
                nationalCode = nationalCode ?: "",
                address = address ?: ""
        )
    }
}
