/*
 * Reads and writes rows of the columns table; each column read comes back as a Flow that also
 * loads the column's tasks, and those tasks' employees, through the ColumnWithTasks relation.
 */
package com.velvarix.kanbantaskboard.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.velvarix.kanbantaskboard.data.local.entities.ColumnEntity
import com.velvarix.kanbantaskboard.data.local.entities.ColumnWithTasks
import kotlinx.coroutines.flow.Flow

@Dao
interface ColumnDao {

    /**
     * Transaction keeps the column row and the nested task and employee queries consistent with
     * each other.
     */
    @Transaction
    @Query("SELECT * FROM columns WHERE columnId = :id")
    fun getColumnById(id: Long): Flow<ColumnWithTasks>

    /**
     * columnId 0 gets a generated id; inserting an existing id replaces that column row. Returns
     * the row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addNewColumn(columnEntity: ColumnEntity): Long

    @Update
    fun updateColumn(columnEntity: ColumnEntity)

    @Query("DELETE FROM columns WHERE columnId = :id")
    fun deleteColumn(id: Long)
}
