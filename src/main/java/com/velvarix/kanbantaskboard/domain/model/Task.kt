/*
 * Task model whose dueDate is epoch milliseconds, checked against the system clock.
 */
package com.velvarix.kanbantaskboard.domain.model

import com.velvarix.kanbantaskboard.utils.getDate

data class Task(
    var taskId: Long = 0L,
    val name: String,
    val description: String,
    val dueDate: Long,
    val status: Boolean = false,
    var isArchived: Boolean,
    var columnId: Long,
    var columnColor: Int = 0,
    var owners: List<Employee> = mutableListOf()
) {

    val stringDate get() = getDate(dueDate)

    /**
     * The comparison is strict, so a task due exactly now is not yet overdue.
     */
    val isOverDueDate get() = System.currentTimeMillis() > dueDate
}
