/*
 * Immutable code and name pair, and data class equality compares both values.
 */
package com.elteren.aim.data.local.entity

data class LocationEntity(
    val code: String,
    val name: String,
)
