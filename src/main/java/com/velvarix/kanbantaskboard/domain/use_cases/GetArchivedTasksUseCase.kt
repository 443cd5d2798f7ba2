/*
 * Filters the repository's stream of archived tasks by completion, so each emitted list holds only
 * the completed or only the incomplete tasks.
 */
package com.velvarix.kanbantaskboard.domain.use_cases

import android.util.Log
import com.velvarix.kanbantaskboard.domain.TaskRepository
import com.velvarix.kanbantaskboard.domain.model.Task
import com.velvarix.kanbantaskboard.ui.archive.ArchiveStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetArchivedTasksUseCase(
    private val taskRepository: TaskRepository
) {
    operator fun invoke(
        archiveStatus: ArchiveStatus = ArchiveStatus.Incomplete
    ): Flow<List<Task>> {
        // Runs once per invoke call, not once per emission of the returned flow.
        Log.e("Test", "STATUS: $archiveStatus")
        return taskRepository.getArchivedTasks().map { tasks ->
            tasks.filter {
                // A task whose status is true counts as complete, so with the default Incomplete
                // only tasks with status false pass.
                when (archiveStatus) {
                    ArchiveStatus.Complete -> it.status
                    ArchiveStatus.Incomplete -> !it.status
                }
            }
        }
    }
}
