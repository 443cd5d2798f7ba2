package com.velvarix.kanbantaskboard.data.local.entities

import androidx.room.ColumnInfo

data class EmployeesByTaskIdEntity(
    @ColumnInfo(name = "taskId") val taskId: Long,

    val employees: List<EmployeeEntity>
)
