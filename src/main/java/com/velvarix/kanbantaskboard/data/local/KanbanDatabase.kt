package com.velvarix.kanbantaskboard.data.local

import androidx.room.RoomDatabase
import com.velvarix.kanbantaskboard.data.local.dao.BoardDao
import com.velvarix.kanbantaskboard.data.local.dao.ColumnDao
import com.velvarix.kanbantaskboard.data.local.dao.EmployeeDao
import com.velvarix.kanbantaskboard.data.local.dao.TaskDao

/**
 * Room generates the implementation. Each abstract accessor returns a DAO bound to this database
 * instance.
 */
abstract class KanbanDatabase : RoomDatabase() {
    abstract fun taskDao(): TaskDao
    abstract fun columnDao(): ColumnDao
    abstract fun boardDao(): BoardDao
    abstract fun employeeDao(): EmployeeDao
}
