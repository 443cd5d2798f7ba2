/*
 * Column row plus the tasks whose parentColumnId equals its columnId, each task loaded with its
 * assigned employees.
 */
package com.velvarix.kanbantaskboard.data.local.entities

import androidx.room.Embedded
import androidx.room.Relation

data class ColumnWithTasks(
    @Embedded val column: ColumnEntity,

    @Relation(
        entity = TaskEntity::class,
        parentColumn = "columnId",
        entityColumn = "parentColumnId"
    )
    val tasks: List<TaskWithEmployees>
)
