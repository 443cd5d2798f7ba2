/*
 * Holds a taskId and the employees linked to that task through task_employee_cross_ref; Room fills
 * the list with a second query on the junction.
 */
package com.velvarix.kanbantaskboard.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Junction
import androidx.room.Relation

data class EmployeesByTaskIdEntity(
    @ColumnInfo(name = "taskId") val taskId: Long,

    @Relation(
        parentColumn = "taskId",
        entityColumn = "employeeId",
        associateBy = Junction(TaskEmployeeCrossRef::class)
    )
    val employees: List<EmployeeEntity>
)
