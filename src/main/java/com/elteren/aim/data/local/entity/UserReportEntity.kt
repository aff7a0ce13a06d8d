/*
 * Room table of reports holding a title and description, keyed by a caller-supplied string id
 * rather than a generated one.
 */
package com.elteren.aim.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "USER_REPORT_TABLE",
)
data class UserReportEntity (
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "description")
    val description: String
)
