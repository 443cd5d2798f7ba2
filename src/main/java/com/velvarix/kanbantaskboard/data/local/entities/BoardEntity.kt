/*
 * Room row for the boards table; a boardId of 0 lets Room generate the id on insert.
 */
package com.velvarix.kanbantaskboard.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "boards")
data class BoardEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "boardId", index = true) val boardId: Long,

    val name: String
)
