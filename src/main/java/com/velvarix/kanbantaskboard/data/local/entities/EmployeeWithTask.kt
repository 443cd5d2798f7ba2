/*
 * Employee row plus the tasks linked to it through task_employee_cross_ref, matched by employeeId
 * on one side and taskId on the other.
 */
package com.velvarix.kanbantaskboard.data.local.entities

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class EmployeeWithTask(
    @Embedded val employee: EmployeeEntity,
    @Relation(
        parentColumn = "employeeId",
        entityColumn = "taskId",
        associateBy = Junction(TaskEmployeeCrossRef::class)
    )
    val tasks: List<TaskEntity>?
)
