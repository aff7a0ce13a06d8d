package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Reply to a case report: the case and message ids that the case images are posted under.
 */
data class ResultDiseaseTreatment(
    @SerializedName("result") val result: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("case_id") val caseId: String = "",
    @SerializedName("msg_id") val msgId: String = ""
)
