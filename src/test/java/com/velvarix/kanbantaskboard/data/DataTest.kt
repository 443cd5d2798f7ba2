/*
 * Exercises the data layer through the repositories and use cases that Koin wires together when
 * App starts, so each call reaches the real Room queries. Writes go straight through repository
 * methods, and reads turn a query flow into one snapshot with now() by taking its first emission.
 * Assertions on lists rely on the order rows come back in, which here follows insertion order, and
 * on the ids the database generates. AppTestBase stops Koin after each test, so every test begins
 * with a freshly started graph.
 */
package com.velvarix.kanbantaskboard.data

import com.velvarix.kanbantaskboard.AppTestBase
import com.velvarix.kanbantaskboard.domain.BoardRepository
import com.velvarix.kanbantaskboard.domain.ColumnRepository
import com.velvarix.kanbantaskboard.domain.EmployeeRepository
import com.velvarix.kanbantaskboard.domain.TaskRepository
import com.velvarix.kanbantaskboard.domain.model.Board
import com.velvarix.kanbantaskboard.domain.model.Column
import com.velvarix.kanbantaskboard.domain.model.Employee
import com.velvarix.kanbantaskboard.domain.model.Task
import com.velvarix.kanbantaskboard.domain.use_cases.GetArchivedTasksUseCase
import com.velvarix.kanbantaskboard.domain.use_cases.UnarchivedTaskUseCase
import com.velvarix.kanbantaskboard.ui.archive.ArchiveStatus
import com.velvarix.kanbantaskboard.ui.board.BoardViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The data jobs through the repositories and Room database as Koin joins them. */
class DataTest : AppTestBase() {
    /**
     * Resolved lazily, so the lookup happens on first use inside a test, when the Koin graph that
     * App started is available.
     */
    private val boards by lazy { koinGet<BoardRepository>() }
    private val columns by lazy { koinGet<ColumnRepository>() }
    private val tasks by lazy { koinGet<TaskRepository>() }
    private val employees by lazy { koinGet<EmployeeRepository>() }

    /**
     * first() suspends until the flow emits once and then cancels the collection; runBlocking
     * holds the test thread until then, so a query flow yields its rows as they are at that
     * moment.
     */
    private fun <T> Flow<T>.now(): T = runBlocking { first() }

    /**
     * Fills in a blank description and due date 0 and leaves the id to the Task default, so the
     * insert gets a generated one.
     */
    private fun task(name: String, columnId: Long, status: Boolean = false, archived: Boolean = false) =
        Task(name = name, description = "", dueDate = 0, status = status, isArchived = archived, columnId = columnId)

    /** Adds a task and returns its generated id. */
    private fun addTask(task: Task): Long {
        // The id is recovered afterwards by walking every board's columns to their tasks and
        // matching the name. single() throws when no task or more than one task has that name, so
        // task names must be unique within a test, and columns!! throws for a board whose columns
        // are null.
        tasks.addNewTask(task)
        return boards.getAllBoards().now().flatMap { it.columns!! }.flatMap { it.tasks }.single { it.name == task.name }.taskId
    }

    /**
     * Two inserts must yield distinct ids. Renaming keeps the board in first place ("Release",
     * "Backlog"), and once the second board is deleted its id resolves to a null board rather than
     * an error.
     */
    @Test
    fun boardsGetGeneratedIdsAndAreRenamedAndDeleted() {
        val first = boards.addNewBoard(Board(name = "Sprint"))
        val second = boards.addNewBoard(Board(name = "Backlog"))
        assertNotEquals(first, second)
        boards.updateBoard(first, "Release")
        assertEquals(listOf("Release", "Backlog"), boards.getAllBoards().now().map { it.name })
        boards.deleteBoard(second)
        assertEquals(listOf(first), boards.getAllBoards().now().map { it.boardId })
        assertNull(boards.getBoardById(second).now())
    }

    /**
     * The copy handed to the view model has no id, only the original's name and its loaded columns
     * with their tasks. Afterwards there are two boards, and the copy's single column has a new
     * id, so columns and tasks are inserted afresh rather than moved, while the original keeps its
     * own.
     */
    @Test
    fun duplicatingABoardCopiesItsColumnsAndTasksIntoTheCopy() {
        val boardId = boards.addNewBoard(Board(name = "Sprint"))
        val columnId = columns.addNewColumn(Column(name = "Todo", color = 1, boardId = boardId))
        tasks.addNewTask(task("Write", columnId))
        val original = boards.getBoardById(boardId).now()!!

        koinGet<BoardViewModel>().duplicateBoard(Board(name = original.name, columns = original.columns))

        // Destructuring takes the first two boards in list order, original then copy, and throws
        // if there are fewer than two.
        val (kept, copy) = boards.getAllBoards().now()
        assertEquals(listOf("Todo"), kept.columns!!.map { it.name })
        assertEquals(listOf("Write"), kept.columns!!.single().tasks.map { it.name })
        assertEquals(listOf("Todo"), copy.columns!!.map { it.name })
        assertNotEquals(columnId, copy.columns!!.single().columnId)
        assertEquals(listOf("Write"), copy.columns!!.single().tasks.map { it.name })
    }

    /**
     * taskInfo reads as done over total across all the board's columns: "0/0" with no columns,
     * then a (open), b (done) and c (open) give "1/3", and completing c gives "2/3".
     */
    @Test
    fun aBoardCountsDoneTasksOverAllTasksOfItsColumns() {
        val boardId = boards.addNewBoard(Board(name = "Sprint"))
        assertEquals("0/0", boards.getBoardById(boardId).now()!!.taskInfo)
        val todo = columns.addNewColumn(Column(name = "Todo", color = 1, boardId = boardId))
        val done = columns.addNewColumn(Column(name = "Done", color = 2, boardId = boardId))
        tasks.addNewTask(task("a", todo))
        tasks.addNewTask(task("b", done, status = true))
        val c = addTask(task("c", todo))
        assertEquals("1/3", boards.getBoardById(boardId).now()!!.taskInfo)
        tasks.setCompleteTask(c)
        assertEquals("2/3", boards.getBoardById(boardId).now()!!.taskInfo)
    }

    /**
     * Column's positional order is id, name, colour, board id. updateColumn replaces the name and
     * colour of the row with that id, and the second board reports an empty, not null, column
     * list.
     */
    @Test
    fun columnsAreAddedToTheirBoardEditedUnderTheirIdAndDeleted() {
        val boardId = boards.addNewBoard(Board(name = "Sprint"))
        val other = boards.addNewBoard(Board(name = "Other"))
        val columnId = columns.addNewColumn(Column(name = "Todo", color = 1, boardId = boardId))
        columns.addNewColumn(Column(name = "Done", color = 2, boardId = boardId))
        assertEquals(listOf("Todo", "Done"), boards.getBoardById(boardId).now()!!.columns!!.map { it.name })
        assertTrue(boards.getBoardById(other).now()!!.columns!!.isEmpty())

        columns.updateColumn(Column(columnId, "Doing", 3, boardId))
        assertEquals(Column(columnId, "Doing", 3, boardId), columns.getColumnById(columnId).now())
        columns.deleteColumn(columnId)
        assertEquals(listOf("Done"), boards.getBoardById(boardId).now()!!.columns!!.map { it.name })
    }

    @Test
    fun tasksAreSavedUpdatedMarkedDoneArchivedAndDeleted() {
        val columnId = columns.addNewColumn(Column(name = "Todo", color = 7, boardId = boards.addNewBoard(Board(name = "B"))))
        val id = addTask(task("Write", columnId).copy(description = "docs", dueDate = 5))
        // The trailing 7 is the column's colour, carried on the task when it is read through its
        // board.
        assertEquals(Task(id, "Write", "docs", 5, false, false, columnId, 7), boards.getAllBoards().now()[0].columns!![0].tasks[0])

        // The update writes a new name under the same id; setCompleteTask then flips only the done
        // flag and keeps the new name, and archiveTask likewise sets only isArchived.
        tasks.updateTask(task("Review", columnId).copy(taskId = id))
        tasks.setCompleteTask(id)
        assertEquals("Review", tasks.getTaskById(id).now().name)
        assertTrue(tasks.getTaskById(id).now().status)
        tasks.archiveTask(id)
        assertTrue(tasks.getTaskById(id).now().isArchived)
        tasks.deleteTask(id)
        assertTrue(boards.getAllBoards().now()[0].columns!![0].tasks.isEmpty())
    }

    /**
     * dragTask re-points the task to the target column; read back through the board, it sits in
     * Done and carries Done's colour 2.
     */
    @Test
    fun draggingATaskMovesItToTheOtherColumn() {
        val boardId = boards.addNewBoard(Board(name = "B"))
        val todo = columns.addNewColumn(Column(name = "Todo", color = 1, boardId = boardId))
        val done = columns.addNewColumn(Column(name = "Done", color = 2, boardId = boardId))
        val id = addTask(task("Write", todo))
        tasks.dragTask(id, done)
        val (from, to) = boards.getBoardById(boardId).now()!!.columns!!
        assertTrue(from.tasks.isEmpty())
        assertEquals(listOf(id), to.tasks.map { it.taskId })
        assertEquals(2, to.tasks[0].columnColor)
    }

    /**
     * Employee ids are chosen by the caller, -1 included. updateEmployee replaces every field of
     * id 7, and deleting it lowers the count from 2 to 1 and makes getEmployee emit null.
     */
    @Test
    fun employeesAreAddedEditedRemovedAndCounted() {
        employees.addNewEmployee(Employee(-1, "", "Ann", "Lead"))
        employees.addNewEmployee(Employee(7, "", "Bob", "Dev"))
        assertEquals(2, employees.getCountOfEmployees().now())
        employees.updateEmployee(Employee(7, "content://a", "Rob", "QA"))
        assertEquals(Employee(7, "content://a", "Rob", "QA"), employees.getEmployee(7).now())
        employees.deleteEmployee(7)
        assertNull(employees.getEmployee(7).now())
        assertEquals(listOf("Ann"), employees.getAllEmployees().now().map { it.name })
        assertEquals(1, employees.getCountOfEmployees().now())
    }

    @Test
    fun employeesAddedToATaskAreItsOwners() {
        val columnId = columns.addNewColumn(Column(name = "Todo", color = 1, boardId = boards.addNewBoard(Board(name = "B"))))
        val id = addTask(task("Write", columnId))
        employees.addNewEmployee(Employee(7, "", "Bob", "Dev"))
        employees.addNewEmployee(Employee(8, "", "Eve", "Ops"))
        // With no links yet, this flow emits null rather than an empty list.
        assertNull(employees.getEmployeesByTaskId(id).now())

        employees.addEmployeeToTask(id, 7)
        employees.addEmployeeToTask(id, 8)
        // Linking employee 8 a second time adds no second owner, so the result below is still two
        // names.
        employees.addEmployeeToTask(id, 8)
        assertEquals(listOf("Bob", "Eve"), employees.getEmployeesByTaskId(id).now()!!.map { it.name })
        // The same owners come back through the task-with-owners query and through the board's own
        // task rows.
        assertEquals(listOf("Bob", "Eve"), employees.getEmployeesByTask(id).now().owners.map { it.name })
        assertEquals(2, boards.getAllBoards().now()[0].columns!![0].tasks[0].owners.size)
    }

    /**
     * Only the employee with id -1 is the current user: adding id 7 changes nothing, and adding -1
     * makes the flow emit Ann.
     */
    @Test
    fun theCurrentUserIsIdMinusOneAndNullUntilRegistered() {
        assertNull(employees.getCurrentUser().now())
        employees.addNewEmployee(Employee(7, "", "Bob", "Dev"))
        assertNull(employees.getCurrentUser().now())
        employees.addNewEmployee(Employee(-1, "", "Ann", "Lead"))
        assertEquals("Ann", employees.getCurrentUser().now()!!.name)
    }

    /**
     * Of three tasks, only the one linked to -1 is listed; the one linked to employee 7 and the
     * one with no owner are left out.
     */
    @Test
    fun myTasksAreTheTasksLinkedToTheCurrentUser() {
        val columnId = columns.addNewColumn(Column(name = "Todo", color = 1, boardId = boards.addNewBoard(Board(name = "B"))))
        employees.addNewEmployee(Employee(-1, "", "Ann", "Lead"))
        employees.addNewEmployee(Employee(7, "", "Bob", "Dev"))
        val mine = addTask(task("Mine", columnId))
        val theirs = addTask(task("Theirs", columnId))
        addTask(task("Nobody's", columnId))
        employees.addEmployeeToTask(mine, -1)
        employees.addEmployeeToTask(theirs, 7)
        assertEquals(listOf("Mine"), tasks.getCurrentUserTasks().now().map { it.name })
    }

    /**
     * The archived tasks come from two different boards. Called without a status, the use case
     * filters like Incomplete. The active, unarchived task never appears, and unarchiving the done
     * task removes it from every archive list.
     */
    @Test
    fun theArchiveFiltersCompleteAndIncompleteTasksOfEveryBoardAndUnarchives() {
        val first = columns.addNewColumn(Column(name = "Todo", color = 1, boardId = boards.addNewBoard(Board(name = "A"))))
        val second = columns.addNewColumn(Column(name = "Todo", color = 1, boardId = boards.addNewBoard(Board(name = "B"))))
        val done = addTask(task("Done", first, status = true, archived = true))
        addTask(task("Open", second, archived = true))
        addTask(task("Active", second))
        val archived = koinGet<GetArchivedTasksUseCase>()
        assertEquals(listOf("Open"), archived().now().map { it.name })
        assertEquals(listOf("Open"), archived(ArchiveStatus.Incomplete).now().map { it.name })
        assertEquals(listOf("Done"), archived(ArchiveStatus.Complete).now().map { it.name })

        koinGet<UnarchivedTaskUseCase>()(done)
        assertTrue(archived(ArchiveStatus.Complete).now().isEmpty())
        assertTrue(tasks.getArchivedTasks().now().none { it.taskId == done })
    }
}
