/*
 * Immutable id and name pair, and equality and hashCode use both fields.
 */
package com.elteren.aim.data.local.entity

data class ProcedureEntity(
    val id: String,
    val name: String,
)
