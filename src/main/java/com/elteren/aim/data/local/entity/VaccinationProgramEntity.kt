/*
 * Room table of vaccination programs, each a name keyed by a caller-supplied string id.
 */
package com.elteren.aim.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "VACCINATION_PROGRAM_TABLE",
)
data class VaccinationProgramEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "name")
    val name: String
)
