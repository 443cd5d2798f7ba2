package com.velvarix.kanbantaskboard.data.local.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Room fills employees through TaskEmployeeCrossRef rows matching taskId; a task without links gets an
 * empty list.
 */
data class TaskWithEmployees(
    @Embedded
    val task: TaskEntity,
        @Relation(
        parentColumn = "taskId",
        entityColumn = "employeeId",
        associateBy = Junction(TaskEmployeeCrossRef::class,
            parentColumn = "taskId",
            entityColumn = "employeeId")
    )
    val employees: List<EmployeeEntity>
)
