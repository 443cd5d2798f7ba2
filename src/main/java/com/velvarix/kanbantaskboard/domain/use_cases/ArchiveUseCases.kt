/*
 * Bundles the archive use cases so both arrive through one injected value.
 */
package com.velvarix.kanbantaskboard.domain.use_cases

data class ArchiveUseCases(
    val getArchivedTasks: GetArchivedTasksUseCase,
    val unarchivedTask: UnarchivedTaskUseCase
)
