/*
 * Board model that sums task counts across its columns, counting null columns as zero tasks.
 */
package com.velvarix.kanbantaskboard.domain.model

data class Board(
    val boardId: Long = 0L,
    val name: String,
    val columns: List<Column>? = null
) {

    /**
     * E.g. columns with statuses [true, false] and [true] give "2/3"; null columns give "0/0".
     */
    val taskInfo get() = "$completedTasks/$allTasks"

    private val allTasks get() = columns?.sumOf { it.tasks.size }?: 0

    private val completedTasks get() = columns?.sumOf { column -> column.tasks.count {
        it.status
    }
    }?: 0
}
