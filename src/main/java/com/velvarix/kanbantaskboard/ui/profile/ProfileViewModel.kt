/*
 * Lets the profile screen save an employee by passing it unchanged to the repository's
 * addNewEmployee, with no validation or threading of its own.
 */
package com.velvarix.kanbantaskboard.ui.profile

import androidx.lifecycle.ViewModel
import com.velvarix.kanbantaskboard.domain.EmployeeRepository
import com.velvarix.kanbantaskboard.domain.model.Employee

class ProfileViewModel(
    private val employeeRepository: EmployeeRepository
):ViewModel() {
    fun addUser(employee: Employee) {
        employeeRepository.addNewEmployee(employee)
    }
}
