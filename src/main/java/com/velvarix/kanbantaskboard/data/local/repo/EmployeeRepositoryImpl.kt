/*
 * Adapts EmployeeDao to the EmployeeRepository interface, converting domain Employee values to
 * database entities with toDatabase before writes and back with toUi after reads. Write methods
 * forward straight to the DAO, while read methods return DAO flows with a conversion applied to
 * each emission. The only state is the injected DAO.
 */
package com.velvarix.kanbantaskboard.data.local.repo

import com.velvarix.kanbantaskboard.data.local.dao.EmployeeDao
import com.velvarix.kanbantaskboard.data.local.entities.TaskEmployeeCrossRef
import com.velvarix.kanbantaskboard.data.local.toDatabase
import com.velvarix.kanbantaskboard.data.local.toUi
import com.velvarix.kanbantaskboard.domain.EmployeeRepository
import com.velvarix.kanbantaskboard.domain.model.Employee
import com.velvarix.kanbantaskboard.domain.model.Task
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class EmployeeRepositoryImpl(
    private val employeeDao: EmployeeDao
): EmployeeRepository {
    override fun addNewEmployee(employee: Employee) {
        return employeeDao.addNewEmployee(employee.toDatabase())
    }

    override fun getAllEmployees(): Flow<List<Employee>> {
        // The outer map runs once per emitted list from the DAO, and the inner map converts each
        // entity in that list, so every database change yields a freshly converted list.
        return employeeDao.getAllEmployees().map { employeeEntities ->
            employeeEntities.map { employeeEntity-> employeeEntity.toUi() }}
    }

    override fun deleteEmployee(id: Long) {
        return employeeDao.deleteEmployeeById(id)
    }

    override fun getCountOfEmployees(): Flow<Int> {
        return employeeDao.getCountOfEmployees()
    }

    /**
     * Links an employee to a task by inserting a join row holding both ids.
     */
    override fun addEmployeeToTask(taskId: Long, employeeId: Long) {
        return employeeDao.addEmployeeToTask(
            TaskEmployeeCrossRef(taskId = taskId, employeeId = employeeId))
    }

    override fun updateEmployee(employee: Employee) {
        return employeeDao.updateEmployee(employee.toDatabase())
    }

    override fun getEmployee(employeeId: Long): Flow<Employee?> {
        // A null entity, such as for an unknown id, is emitted as null rather than converted.
        return employeeDao.getEmployeeById(employeeId).map { it?.toUi() }
    }

    override fun getEmployeesByTask(taskId: Long): Flow<Task> {
        return employeeDao.getEmployeesByTask(taskId).map { it.toUi(0) }
    }

    override fun getEmployeesByTaskId(taskId: Long): Flow<List<Employee>?> {
        // A null list from the DAO stays null, and a non-null list is converted as a whole.
        return employeeDao.getEmployeesByTaskId(taskId).map { it?.toUi() }
    }

    override fun getCurrentUser(): Flow<Employee?> {
        return employeeDao.getCurrentUser().map { it?.toUi() }
    }

}
