/*
 * Room row for the tasks table; status is stored under the column isCompleted.
 */
package com.velvarix.kanbantaskboard.data.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Inserting with taskId 0 lets Room generate the key.
 */
@Entity(tableName = "tasks")
data class TaskEntity(
    @PrimaryKey(autoGenerate = true) val taskId: Long,
    val name: String,
    val description: String,
    val dueDate: Long,
    @ColumnInfo(name = "isCompleted") val status: Boolean,
    val isArchived: Boolean,
    val parentColumnId: Long
)
