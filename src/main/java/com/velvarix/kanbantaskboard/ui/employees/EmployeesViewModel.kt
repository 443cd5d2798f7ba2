/*
 * Forwards employee actions from the UI to EmployeeRepository and exposes the repository's Flows
 * as LiveData. Write methods call the repository directly on the calling thread. Read methods
 * convert Flows with asLiveData, collecting on Dispatchers.IO combined with viewModelScope's
 * context, so collection is tied to the ViewModel's lifetime.
 */
package com.velvarix.kanbantaskboard.ui.employees

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velvarix.kanbantaskboard.domain.EmployeeRepository
import com.velvarix.kanbantaskboard.domain.model.Employee
import com.velvarix.kanbantaskboard.domain.model.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class EmployeesViewModel(
    private val employeeRepository: EmployeeRepository
) : ViewModel() {
    /**
     * Obtained once when the ViewModel is constructed, and the employees getter wraps this same
     * Flow.
     */
    private var _employees: Flow<List<Employee>> = employeeRepository.getAllEmployees()

    /**
     * The getter calls asLiveData on every access, so each read of this property returns a new
     * LiveData with its own collection of the Flow.
     */
    val employees: LiveData<List<Employee>>
        get() = _employees.asLiveData(Dispatchers.IO + viewModelScope.coroutineContext)

    fun addEmployee(employee: Employee) {
        employeeRepository.addNewEmployee(employee)
    }

    fun deleteEmployee(employeeId: Long) {
        employeeRepository.deleteEmployee(employeeId)
    }

    fun addEmployeeToTask(taskId: Long, employeeId: Long) {
        employeeRepository.addEmployeeToTask(taskId, employeeId)
    }

    fun getEmployee(employeeId: Long) : LiveData<Employee?> {
        return employeeRepository.getEmployee(employeeId).asLiveData(Dispatchers.IO + viewModelScope.coroutineContext)
    }

    fun updateEmployee(employee: Employee) {
        employeeRepository.updateEmployee(employee)
    }

    fun getEmployeesByTask(taskId: Long) : LiveData<Task>{
        return employeeRepository.getEmployeesByTask(taskId).asLiveData(Dispatchers.IO + viewModelScope.coroutineContext)
    }
}
