package com.velvarix.kanbantaskboard.domain.model

/**
 * The default employeeId of 0 never counts as the current user, since isCurrent needs id -1.
 */
data class Employee(
    val employeeId: Long = 0L,
    val avatarPath: String,
    val name: String,
    val surname: String,
    val tasks: List<Task> = mutableListOf(),
) {

    // The current user is always stored with id -1
    val isCurrent get() = employeeId == -1L
}
