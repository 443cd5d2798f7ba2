/*
 * Passes a task id to the repository to unarchive that task, with no checks and no result.
 */
package com.velvarix.kanbantaskboard.domain.use_cases

import com.velvarix.kanbantaskboard.domain.TaskRepository

class UnarchivedTaskUseCase(private val taskRepository: TaskRepository) {
    operator fun invoke(taskId: Long) {
        taskRepository.unarchiveTask(taskId)
    }
}
