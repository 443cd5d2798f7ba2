/*
 * Task storage contract: queries stream as Flows, while every write (completing, moving to another
 * column, archiving, unarchiving) is a non-suspending call keyed by task id.
 */
package com.velvarix.kanbantaskboard.domain

import com.velvarix.kanbantaskboard.domain.model.Task
import kotlinx.coroutines.flow.Flow

interface TaskRepository {

    fun getCurrentUserTasks(): Flow<List<Task>>

    fun addNewTask(task: Task)

    fun updateTask(task: Task)

    fun deleteTask(id: Long)

    fun setCompleteTask(id: Long)

    fun dragTask(taskId: Long, newColumnId: Long)

    fun getTaskById(id: Long): Flow<Task>

    fun archiveTask(taskId: Long)

    fun unarchiveTask(taskId: Long)

    fun getArchivedTasks(): Flow<List<Task>>
}
