/*
 * Converts between Room entities or relation classes and the domain models, with one extension per
 * direction. Reading builds nested data: a board maps its columns, each column maps its tasks, and
 * each task is given its column's color because task entities do not store one. Writing goes the
 * other way and copies only flat fields, so nested lists such as columns, tasks and owners are not
 * written by these mappings.
 */
package com.velvarix.kanbantaskboard.data.local

import com.velvarix.kanbantaskboard.data.local.entities.BoardEntity
import com.velvarix.kanbantaskboard.data.local.entities.BoardWithColumns
import com.velvarix.kanbantaskboard.data.local.entities.ColumnEntity
import com.velvarix.kanbantaskboard.data.local.entities.ColumnWithTasks
import com.velvarix.kanbantaskboard.data.local.entities.EmployeeEntity
import com.velvarix.kanbantaskboard.data.local.entities.EmployeeWithTask
import com.velvarix.kanbantaskboard.data.local.entities.EmployeesByTaskIdEntity
import com.velvarix.kanbantaskboard.data.local.entities.TaskEntity
import com.velvarix.kanbantaskboard.data.local.entities.TaskWithEmployees
import com.velvarix.kanbantaskboard.domain.model.Board
import com.velvarix.kanbantaskboard.domain.model.Column
import com.velvarix.kanbantaskboard.domain.model.Employee
import com.velvarix.kanbantaskboard.domain.model.Task

// --- BoardEntity ---

// Domain -> Database
fun Board.toDatabase() = BoardEntity(boardId = boardId, name = name)

// Database -> Domain (with nested columns)
fun BoardWithColumns.toUi() = Board(
    boardId = this.board.boardId,
    name = this.board.name,
    columns = this.columns.map { it.column.toUi(it.tasks) }
)

/**
 * The column's own color is passed to every task, so each task's columnColor equals its column's
 * color.
 */
fun ColumnEntity.toUi(tasks: List<TaskWithEmployees>) = Column(
    columnId = this.columnId,
    name = this.name,
    color = this.color,
    boardId = parentBoardId,
    tasks = tasks.map { it.toUi(this.color) }
)

// --- Column mappings ---

fun Column.toDatabase() = ColumnEntity(
    columnId = columnId,
    name = name,
    color = color,
    parentBoardId = boardId
)

fun ColumnWithTasks.toUi() = Column(
    columnId = this.column.columnId,
    name = this.column.name,
    color = this.column.color,
    boardId = this.column.parentBoardId,
    tasks = this.tasks.map { it.toUi(this.column.color) }
)

/**
 * Owners are not set here, so the Task constructor's default for owners applies; use the
 * TaskWithEmployees mapping when assignees are needed.
 */
fun TaskEntity.toUi(colorColumn: Int) = Task(
    taskId = this.taskId,
    name = this.name,
    description = this.description,
    dueDate = this.dueDate,
    status = this.status,
    isArchived = this.isArchived,
    columnId = this.parentColumnId,
    columnColor = colorColumn
)

// --- Task mappings ---

fun Task.toDatabase() = TaskEntity(
    taskId = taskId,
    name = name,
    description = description,
    dueDate = dueDate,
    status = status,
    isArchived = isArchived,
    parentColumnId = this.columnId
)

/**
 * Each linked employee becomes an owner, and an empty relation list gives a task with no owners.
 */
fun TaskWithEmployees.toUi(colorColumn: Int) = Task(
    taskId = this.task.taskId,
    name = this.task.name,
    description = this.task.description,
    dueDate = this.task.dueDate,
    status = this.task.status,
    isArchived = this.task.isArchived,
    columnId = this.task.parentColumnId,
    columnColor = colorColumn,
    owners = this.employees.map { it.toUi() }
)

/**
 * Returns null when tasks is null, and tasks get columnColor 0 because no column color is
 * available here.
 */
fun EmployeeWithTask.toUi() =
    tasks?.map { it.toUi(0) }

// --- Employee mappings ---

fun Employee.toDatabase() = EmployeeEntity(
    employeeId = employeeId,
    avatarPath = avatarPath,
    name = name,
    surname = surname
)

fun EmployeeEntity.toUi() = Employee(
    employeeId = this.employeeId,
    avatarPath = this.avatarPath,
    name = this.name,
    surname = this.surname
)

/**
 * Flattens the relation into a plain list of domain employees, keeping the relation's order.
 */
fun EmployeesByTaskIdEntity.toUi() =
    employees.map { it.toUi() }
