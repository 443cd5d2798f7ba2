/*
 * Junction row linking one task to one employee; each pair can appear only once.
 */
package com.velvarix.kanbantaskboard.data.local.entities

import androidx.room.Entity

@Entity(tableName = "task_employee_cross_ref", primaryKeys = ["taskId", "employeeId"])
data class TaskEmployeeCrossRef(
    val taskId: Long,
    val employeeId: Long
)
