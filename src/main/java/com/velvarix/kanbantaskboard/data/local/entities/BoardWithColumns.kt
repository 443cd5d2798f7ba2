/*
 * Board row plus its columns, matched by parentBoardId; each column in turn carries its tasks and
 * their employees.
 */
package com.velvarix.kanbantaskboard.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

data class BoardWithColumns(
    @Embedded val board: BoardEntity,
    @Relation(
        entity = ColumnEntity::class,
        parentColumn = "boardId",
        entityColumn = "parentBoardId"
    )
    val columns: List<ColumnWithTasks>
)
