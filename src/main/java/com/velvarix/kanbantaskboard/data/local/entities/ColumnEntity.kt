/*
 * Room row for the columns table; parentBoardId holds the boardId of the owning board, which
 * BoardWithColumns uses to group columns under boards.
 */
package com.velvarix.kanbantaskboard.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "columns",
    indices = [Index(value = ["columnId", "parentBoardId"])],
)
data class ColumnEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "columnId", index = true) val columnId: Long,
    val name: String,
    val color: Int,
    val parentBoardId: Long
)
