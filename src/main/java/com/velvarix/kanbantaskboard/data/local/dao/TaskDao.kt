/*
 * Room access to the tasks table. A task moves between columns when its parentColumnId is
 * rewritten, and its archived and completed states are flags set by single UPDATE statements.
 * Reads load each task with its assigned employees through the junction table.
 */
package com.velvarix.kanbantaskboard.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.velvarix.kanbantaskboard.data.local.entities.EmployeeWithTask
import com.velvarix.kanbantaskboard.data.local.entities.TaskEntity
import com.velvarix.kanbantaskboard.data.local.entities.TaskWithEmployees
import kotlinx.coroutines.flow.Flow

@Dao
interface TaskDao {

    @Transaction
    @Query("SELECT * FROM tasks WHERE taskId = :id")
    fun getTaskById(id: Long): Flow<TaskWithEmployees>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addNewTask(task: TaskEntity)

    /**
     * Reads the employee row with id -1, the current user, and loads the tasks linked to it
     * through task_employee_cross_ref.
     */
    @Transaction
    @Query("SELECT * FROM employees WHERE employeeId = -1")
    fun getCurrentUserTasks(): Flow<EmployeeWithTask>

    @Query("DELETE FROM tasks WHERE taskId = :id")
    fun deleteTask(id: Long)

    @Update
    fun updateTask(task: TaskEntity)

    /**
     * ColumnWithTasks matches tasks on parentColumnId, so after this update the task is listed
     * under newColumnId.
     */
    @Query("UPDATE tasks SET parentColumnId = :newColumnId WHERE taskId = :taskId")
    fun dragTask(taskId: Long, newColumnId: Long)

    @Query("UPDATE tasks SET isArchived = 1 WHERE taskId = :taskId")
    fun archiveTask(taskId: Long)

    @Transaction
    @Query("select * from tasks where isArchived = 1")
    fun getArchivedTasks(): Flow<List<TaskWithEmployees>>

    @Query("UPDATE tasks SET isArchived = 0 WHERE taskId = :taskId")
    fun unarchiveTask(taskId: Long)

    @Query("UPDATE tasks SET isCompleted = 1 WHERE taskId = :id")
    fun setCompleteTask(id: Long)
}
