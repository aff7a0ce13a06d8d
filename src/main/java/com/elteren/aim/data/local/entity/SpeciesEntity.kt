/*
 * Immutable id and name pair, and two instances are equal when both match.
 */
package com.elteren.aim.data.local.entity

data class SpeciesEntity(
    val id: String,
    val name: String
)
