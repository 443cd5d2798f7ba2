/*
 * Turns the repository's current-user Flow into LiveData for the settings screen, collecting it on
 * the IO dispatcher while observers are active.
 */
package com.velvarix.kanbantaskboard.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velvarix.kanbantaskboard.domain.EmployeeRepository
import com.velvarix.kanbantaskboard.domain.model.Employee
import kotlinx.coroutines.Dispatchers

class SettingsViewModel(
    private val employeeRepository: EmployeeRepository
): ViewModel() {

    /**
     * viewModelScope's context ties collection to this ViewModel's job, so it stops when the
     * ViewModel is cleared.
     */
    private val _currentUser: LiveData<Employee?> =
        employeeRepository.getCurrentUser().asLiveData(Dispatchers.IO + viewModelScope.coroutineContext)

    val currentUser: LiveData<Employee?>
        get() = _currentUser

}
