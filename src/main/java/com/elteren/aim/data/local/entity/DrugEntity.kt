/*
 * A local drug row holding an id, a name and the doseUnit text.
 */
package com.elteren.aim.data.local.entity

data class DrugEntity(
    val id: String,
    val name: String,
    val doseUnit: String
)
