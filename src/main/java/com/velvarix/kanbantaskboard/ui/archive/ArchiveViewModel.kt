/*
 * Holds the archived task list for the archive screen as a StateFlow, fed by whichever use-case
 * flow is being collected. Only one collection job is kept at a time, because getTasks cancels the
 * previous one before it starts a flow for the chosen status.
 */
package com.velvarix.kanbantaskboard.ui.archive

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvarix.kanbantaskboard.domain.model.Task
import com.velvarix.kanbantaskboard.domain.use_cases.ArchiveUseCases
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ArchiveViewModel (
    private val archiveUseCases: ArchiveUseCases
) : ViewModel() {
    /**
     * Starts as an empty list, so observers see the empty state until a flow emits.
     */
    private var _tasks = MutableStateFlow(emptyList<Task>())
    val tasks: StateFlow<List<Task>> = _tasks.asStateFlow()

    private var getTasksJob: Job? = null

    init {
        // The first load calls getArchivedTasks with no status, and its job is stored so that the
        // first filter choice can cancel it.
        getTasksJob = archiveUseCases.getArchivedTasks()
            .onEach { _tasks.value = it }.launchIn(viewModelScope)
    }

    fun unarchivedTask(taskId: Long) {
        archiveUseCases.unarchivedTask.invoke(taskId)
    }

    fun getTasks(archiveStatus: ArchiveStatus) {
        // Cancelling first keeps an earlier flow from overwriting the list after the filter
        // changes.
        getTasksJob?.cancel()
        getTasksJob = archiveUseCases.getArchivedTasks.invoke(archiveStatus)
            .onEach {
                Log.e("Test", "List: $it")
                _tasks.value = it
            }.launchIn(viewModelScope)
    }
}
