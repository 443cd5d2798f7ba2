/*
 * Employee storage contract: reads, including the count and the nullable current user, come back
 * as Flows, while add, update, delete and linking an employee to a task are non-suspending calls.
 */
package com.velvarix.kanbantaskboard.domain

import com.velvarix.kanbantaskboard.domain.model.Employee
import com.velvarix.kanbantaskboard.domain.model.Task
import kotlinx.coroutines.flow.Flow

interface EmployeeRepository {

    fun getAllEmployees(): Flow<List<Employee>>

    fun getCountOfEmployees(): Flow<Int>

    fun addNewEmployee(employee: Employee)

    fun updateEmployee(employee: Employee)

    /**
     * Employee.isCurrent treats id -1 as the current user.
     */
    fun getCurrentUser(): Flow<Employee?>

    fun getEmployeesByTask(taskId: Long): Flow<Task>

    /**
     * The list itself is nullable, so callers must handle null apart from an empty list.
     */
    fun getEmployeesByTaskId(taskId: Long): Flow<List<Employee>?>

    fun getEmployee(employeeId: Long): Flow<Employee?>

    fun deleteEmployee(id: Long)

    fun addEmployeeToTask(taskId: Long, employeeId: Long)
}
