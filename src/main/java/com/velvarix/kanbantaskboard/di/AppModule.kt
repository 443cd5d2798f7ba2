/*
 * Declares the Koin dependency graph for the screens: each `viewModel` block builds a view model
 * scoped to its Android owner, and each `single` block builds one use case instance shared
 * app-wide. Every `get()` resolves a definition by the expected parameter type when the instance
 * is created, so each requested repository type has to be registered in the running Koin
 * application. The archive screen is the only consumer that goes through use cases instead of
 * repositories.
 */
package com.velvarix.kanbantaskboard.di

import com.velvarix.kanbantaskboard.domain.TaskRepository
import com.velvarix.kanbantaskboard.domain.use_cases.ArchiveUseCases
import com.velvarix.kanbantaskboard.domain.use_cases.GetArchivedTasksUseCase
import com.velvarix.kanbantaskboard.domain.use_cases.UnarchivedTaskUseCase
import com.velvarix.kanbantaskboard.ecosystem.EcosystemViewModel
import com.velvarix.kanbantaskboard.ui.archive.ArchiveViewModel
import com.velvarix.kanbantaskboard.ui.board.BoardViewModel
import com.velvarix.kanbantaskboard.ui.column.CreateColumnViewModel
import com.velvarix.kanbantaskboard.ui.employees.EmployeesViewModel
import com.velvarix.kanbantaskboard.ui.my_tasks.MyTasksViewModel
import com.velvarix.kanbantaskboard.ui.profile.ProfileViewModel
import com.velvarix.kanbantaskboard.ui.settings.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {

    // BoardViewModel
    viewModel {
        BoardViewModel(
            boardRepository = get(),
            columnRepository = get(),
            taskRepository = get(),
            employeeRepository = get()
        )
    }

    // UseCases
    single {
        // Koin registers this under the helper's declared return type, which is what `get()`
        // inside the archive view model looks up.
        provideGetArchivedTasksUseCase(repository = get())
    }

    single {
        provideUnArchivedTask(repository = get())
    }


    // CreateColumnViewModel
    viewModel {
        CreateColumnViewModel(
            columnRepository = get()
        )
    }
    viewModel {
        EmployeesViewModel(employeeRepository = get())
    }

    // ArchiveViewModel
    viewModel {
        // `ArchiveUseCases` is constructed inline for each view model, so it is not registered
        // itself; its two fields are filled from the `single` use cases by type.
        ArchiveViewModel(
            archiveUseCases = ArchiveUseCases(
                getArchivedTasks = get(),
                unarchivedTask = get(),
            )
        )
    }

    // ProfileViewModel
    viewModel {
        ProfileViewModel(employeeRepository = get())
    }

    // MyTasksViewModel
    viewModel {
        MyTasksViewModel(taskRepository = get())
    }

    // SettingsViewModel
    viewModel {
        SettingsViewModel(employeeRepository = get())
    }

    // EcosystemViewModel
    viewModel {
        EcosystemViewModel(ecosystemRepository = get())
    }
}

/**
 * Both use cases share the same `TaskRepository` instance that Koin resolves for them.
 */
private fun provideGetArchivedTasksUseCase(repository: TaskRepository):
        GetArchivedTasksUseCase = GetArchivedTasksUseCase(repository)

private fun provideUnArchivedTask(repository: TaskRepository):
        UnarchivedTaskUseCase = UnarchivedTaskUseCase(repository)
