/*
 * Room table storing one free-text description per row, keyed by an integer Room generates on
 * insert.
 */
package com.elteren.aim.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "USER_LOCATION_TABLE",
)
data class UserLocationEntity(
    @PrimaryKey(autoGenerate = true)
    val uid: Int? = null,
    @ColumnInfo(name = "description")
    val description: String,
)
