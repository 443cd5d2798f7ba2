/*
 * Room database definition that registers the five entity classes as tables at schema version 1.
 * Room generates the implementation, and each abstract method returns the generated DAO for one
 * area of the data.
 */
package com.velvarix.kanbantaskboard.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.velvarix.kanbantaskboard.data.local.dao.BoardDao
import com.velvarix.kanbantaskboard.data.local.dao.ColumnDao
import com.velvarix.kanbantaskboard.data.local.dao.EmployeeDao
import com.velvarix.kanbantaskboard.data.local.dao.TaskDao
import com.velvarix.kanbantaskboard.data.local.entities.BoardEntity
import com.velvarix.kanbantaskboard.data.local.entities.ColumnEntity
import com.velvarix.kanbantaskboard.data.local.entities.EmployeeEntity
import com.velvarix.kanbantaskboard.data.local.entities.TaskEmployeeCrossRef
import com.velvarix.kanbantaskboard.data.local.entities.TaskEntity

/**
 * Changing any entity's schema requires raising version, plus a migration or destructive fallback
 * on the database builder.
 */
@Database(
    entities = [BoardEntity::class, ColumnEntity::class, TaskEntity::class, EmployeeEntity::class, TaskEmployeeCrossRef::class],
    version = 1
)
abstract class KanbanDatabase : RoomDatabase() {
    abstract fun taskDao(): TaskDao
    abstract fun columnDao(): ColumnDao
    abstract fun boardDao(): BoardDao
    abstract fun employeeDao(): EmployeeDao
}
