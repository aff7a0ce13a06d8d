/*
 * Immutable record that ties an id and rCode to a herd through herdId.
 */
package com.elteren.aim.data.local.entity

data class HerdReportEntity(
    val id: String,
    val rCode: String,
    val herdId: String
)
