package com.velvarix.kanbantaskboard.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, inserting taskId 0 makes Room assign a new id.
 */
@Entity(tableName = "task")
data class TaskEntity(
    @PrimaryKey(autoGenerate = true) val taskId: Long,
    val name: String,
    val description: String,
    val dueDate: Long,
    val status: Boolean,
    val isArchived: Boolean,
    val parentColumnId: Long
)
