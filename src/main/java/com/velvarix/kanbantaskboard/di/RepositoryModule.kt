/*
 * Registers the four domain repository interfaces with Koin, each backed by an implementation that
 * wraps its matching DAO. Each definition pulls its DAO from the container with get, so a DAO
 * definition must be loaded too, or the first request for that repository fails.
 */
package com.velvarix.kanbantaskboard.di

import com.velvarix.kanbantaskboard.data.local.dao.BoardDao
import com.velvarix.kanbantaskboard.data.local.dao.ColumnDao
import com.velvarix.kanbantaskboard.data.local.dao.EmployeeDao
import com.velvarix.kanbantaskboard.data.local.dao.TaskDao
import com.velvarix.kanbantaskboard.data.local.repo.BoardRepositoryImpl
import com.velvarix.kanbantaskboard.data.local.repo.ColumnRepositoryImpl
import com.velvarix.kanbantaskboard.data.local.repo.EmployeeRepositoryImpl
import com.velvarix.kanbantaskboard.data.local.repo.TaskRepositoryImpl
import com.velvarix.kanbantaskboard.domain.BoardRepository
import com.velvarix.kanbantaskboard.domain.ColumnRepository
import com.velvarix.kanbantaskboard.domain.EmployeeRepository
import com.velvarix.kanbantaskboard.domain.TaskRepository
import org.koin.dsl.module

val repositoryModule = module {
    // Local helper, visible only inside this module lambda; the three below follow the same
    // pattern.
    fun provideBoardRepository(dao: BoardDao): BoardRepository {
        return BoardRepositoryImpl(dao)
    }

    fun provideColumnRepository(dao: ColumnDao): ColumnRepository {
        return ColumnRepositoryImpl(dao)
    }

    fun provideTaskRepository(dao: TaskDao): TaskRepository {
        return TaskRepositoryImpl(dao)
    }

    fun provideEmployeeRepository(dao: EmployeeDao): EmployeeRepository {
        return EmployeeRepositoryImpl(dao)
    }

    // A single is built lazily on first request, then shared by every later injection.
    single<BoardRepository> { provideBoardRepository(get<BoardDao>()) }
    single<ColumnRepository> { provideColumnRepository(get<ColumnDao>()) }
    single<TaskRepository> { provideTaskRepository(get<TaskDao>()) }
    single<EmployeeRepository> { provideEmployeeRepository(get<EmployeeDao>()) }
}
