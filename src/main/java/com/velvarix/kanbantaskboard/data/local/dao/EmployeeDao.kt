/*
 * Room access to the employees table and to the task_employee_cross_ref junction that assigns
 * employees to tasks. Reads return Flows that emit again when the queried tables change. The
 * current user is the row with employeeId -1, so other employees need other ids.
 */
package com.velvarix.kanbantaskboard.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.velvarix.kanbantaskboard.data.local.entities.EmployeeEntity
import com.velvarix.kanbantaskboard.data.local.entities.EmployeesByTaskIdEntity
import com.velvarix.kanbantaskboard.data.local.entities.TaskEmployeeCrossRef
import com.velvarix.kanbantaskboard.data.local.entities.TaskWithEmployees
import kotlinx.coroutines.flow.Flow

@Dao
interface EmployeeDao {

    @Transaction
    @Query("SELECT * FROM employees ORDER BY employeeId")
    fun getAllEmployees(): Flow<List<EmployeeEntity>>

    @Transaction
    @Query("SELECT * FROM employees WHERE employeeId = :id")
    fun getEmployeeById(id: Long): Flow<EmployeeEntity?>

    /**
     * The current user is stored as the employee row whose employeeId is -1; null until registered.
     */
    @Query("SELECT * FROM employees WHERE employeeId = -1")
    fun getCurrentUser(): Flow<EmployeeEntity?>

    /**
     * The inner joins give no rows for a task with no assigned employee, so the Flow then emits
     * null. Otherwise taskId comes from the row and the employees list is loaded through the
     * junction.
     */
    @Query("SELECT v.employeeId, v.avatarPath, v.name, v.surname, t.taskId FROM employees v INNER JOIN task_employee_cross_ref vp ON v.employeeId = vp.employeeId INNER JOIN tasks t ON vp.taskId = t.taskId WHERE t.taskId = :id")
    fun getEmployeesByTaskId(id: Long): Flow<EmployeesByTaskIdEntity?>

    @Transaction
    @Query("SELECT * FROM tasks where taskId = :id")
    fun getEmployeesByTask(id: Long) : Flow<TaskWithEmployees>

    @Update
    fun updateEmployee(employeeEntity: EmployeeEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addNewEmployee(employeeEntity: EmployeeEntity)

    @Query("DELETE FROM employees where employeeId = :id")
    fun deleteEmployeeById(id: Long)

    /**
     * Counts every row, including the current user's row at -1 when it exists.
     */
    @Query("SELECT COUNT(employeeId) FROM employees")
    fun getCountOfEmployees(): Flow<Int>

    /**
     * The primary key is the (taskId, employeeId) pair, so assigning the same employee twice
     * replaces the row and leaves one link.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addEmployeeToTask(taskEmployeeCrossRef: TaskEmployeeCrossRef)
}
