/*
 * Adapts TaskDao to the domain TaskRepository by passing each call straight through. Writes
 * convert a domain Task with toDatabase first, and reads map each value the DAO's Flow emits
 * through toUi, so conversion runs only once a collector subscribes. Methods that take an id hand
 * it to the DAO unchanged.
 */
package com.velvarix.kanbantaskboard.data.local.repo

import com.velvarix.kanbantaskboard.data.local.dao.TaskDao
import com.velvarix.kanbantaskboard.data.local.toDatabase
import com.velvarix.kanbantaskboard.data.local.toUi
import com.velvarix.kanbantaskboard.domain.TaskRepository
import com.velvarix.kanbantaskboard.domain.model.Task
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TaskRepositoryImpl(
    private val taskDao: TaskDao
) : TaskRepository {
    override fun addNewTask(task: Task) {
        taskDao.addNewTask(task.toDatabase())
    }

    override fun getTaskById(id: Long): Flow<Task> {
        return taskDao
            .getTaskById(id)
            .map { task ->
                task.toUi(0)
            }
    }

    override fun updateTask(task: Task) {
        taskDao.updateTask(task.toDatabase())
    }

    override fun deleteTask(id: Long) {
        taskDao.deleteTask(id)
    }

    override fun setCompleteTask(id: Long) {
        taskDao.setCompleteTask(id)
    }

    override fun getArchivedTasks(): Flow<List<Task>> {
        return taskDao
            .getArchivedTasks()
            .map { list ->
                list.map { element -> element.toUi(0) }
            }
    }

    override fun archiveTask(taskId: Long) {
        taskDao.archiveTask(taskId)
    }

    override fun unarchiveTask(taskId: Long) {
        taskDao.unarchiveTask(taskId)
    }

    override fun getCurrentUserTasks(): Flow<List<Task>> {
        return taskDao.getCurrentUserTasks()
            .map { it.toUi()!! }
    }

    override fun dragTask(taskId: Long, newColumnId: Long) {
        taskDao.dragTask(taskId, newColumnId)
    }
}
