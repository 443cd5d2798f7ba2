/*
 * Column model holding its board id, color Int and tasks.
 */
package com.velvarix.kanbantaskboard.domain.model

data class Column(
    var columnId: Long = 0L,
    val name: String,
    val color: Int,
    val boardId: Long,
    val tasks: List<Task> = mutableListOf()
)
