/*
 * Exposes the current user's tasks from the repository as LiveData for the task list screen.
 */
package com.velvarix.kanbantaskboard.ui.my_tasks

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velvarix.kanbantaskboard.domain.TaskRepository
import com.velvarix.kanbantaskboard.domain.model.Task
import kotlinx.coroutines.Dispatchers

class MyTasksViewModel(private val taskRepository: TaskRepository) : ViewModel() {
    /**
     * Created once with the view model, so the flow is collected only while observers are active
     * and survives configuration changes.
     */
    private var _userTasks = taskRepository.getCurrentUserTasks().asLiveData(Dispatchers.IO + viewModelScope.coroutineContext)
    val userTasks: LiveData<List<Task>>
        get() = _userTasks
}
