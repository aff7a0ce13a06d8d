/*
 * A local disease row that holds only an id and a name.
 */
package com.elteren.aim.data.local.entity

data class DiseaseEntity(
    val id: String,
    val name: String
)
