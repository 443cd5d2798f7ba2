/*
 * Room row for the employees table; ids aren't generated, so callers supply each employeeId, and
 * the DAOs read -1 as the current user.
 */
package com.velvarix.kanbantaskboard.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "employees",
    indices = [Index(value = ["employeeId"])],
)
data class EmployeeEntity(
    @PrimaryKey @ColumnInfo(name = "employeeId") val employeeId: Long,
    val avatarPath: String,
    val name: String,
    val surname: String
)
