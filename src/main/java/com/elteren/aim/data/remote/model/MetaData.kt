/*
 * Paging metadata: whether a next page exists, the end cursor to continue from, and the total
 * count.
 */
package com.elteren.aim.data.remote.model

import com.google.gson.annotations.SerializedName

data class MetaData(
    @SerializedName("hasNextPage")
    val hasNextPage: Boolean,
    @SerializedName("endCursor")
    val endCursor: String,
    @SerializedName("total")
    val total: Long
)
