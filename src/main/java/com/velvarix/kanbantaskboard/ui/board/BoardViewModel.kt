/*
 * Holds the board screen's state and passes user actions on to the board, column, task and
 * employee repositories. Repository flows are turned into LiveData that collects on the IO
 * dispatcher inside the view model's scope, so collection stops when the view model is cleared.
 * The selected board id starts at 1 and changes through onBoardItemClick or through the exposed
 * mutable currentBoardId. Write calls go straight through, and duplicateBoard chains them, using
 * each new id to link the copies.
 */
package com.velvarix.kanbantaskboard.ui.board

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velvarix.kanbantaskboard.domain.BoardRepository
import com.velvarix.kanbantaskboard.domain.ColumnRepository
import com.velvarix.kanbantaskboard.domain.EmployeeRepository
import com.velvarix.kanbantaskboard.domain.TaskRepository
import com.velvarix.kanbantaskboard.domain.model.Board
import com.velvarix.kanbantaskboard.domain.model.Column
import com.velvarix.kanbantaskboard.domain.model.Employee
import com.velvarix.kanbantaskboard.domain.model.Task
import com.velvarix.kanbantaskboard.ui.board.adapter.board.RecyclerViewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BoardViewModel(
    private val boardRepository: BoardRepository,
    private val columnRepository: ColumnRepository,
    private val taskRepository: TaskRepository,
    private val employeeRepository: EmployeeRepository
) : ViewModel() {
    /**
     * This is read once at construction, and every read of currentUser wraps this same flow.
     */
    private val _currentUser: Flow<Employee?> = employeeRepository.getCurrentUser()

    private val _currentBoardId = MutableLiveData<Long>(1)
    /**
     * This exposes the same mutable object, so code outside the view model can also set the board
     * id.
     */
    val currentBoardId: MutableLiveData<Long> = _currentBoardId

    private val _boards: LiveData<List<RecyclerViewItem.BoardItem>>

    private val _countOfEmployees: LiveData<Int>

    /**
     * The getter builds a new LiveData on each access, so observers should read it once and keep
     * it.
     */
    val currentUser: LiveData<Employee?>
        get() = _currentUser.asLiveData(Dispatchers.IO + viewModelScope.coroutineContext)

    val boards: LiveData<List<RecyclerViewItem.BoardItem>>
        get() = _boards

    val countOfEmployees: LiveData<Int>
        get() = _countOfEmployees

    init {
        // Each board is wrapped in a BoardItem, and the list is rebuilt on every emission from the
        // repository.
        _boards = boardRepository.getAllBoards()
            .map { it.map { it.toRecyclerViewItem() } }
            .asLiveData(Dispatchers.IO + viewModelScope.coroutineContext)

        _countOfEmployees = employeeRepository.getCountOfEmployees().asLiveData(
                Dispatchers.IO + viewModelScope.coroutineContext)
    }

    fun addNewBoard(boardName: String) {
        boardRepository.addNewBoard(Board(name = boardName))
    }

    fun addNewTask(task: Task) {
        taskRepository.addNewTask(task)
    }

    fun onBoardItemClick(boardId: Long) {
        // Setting value directly requires the main thread.
        _currentBoardId.value = boardId;
    }

    fun deleteTask(taskId: Long) {
        taskRepository.deleteTask(taskId)
    }

    fun setCompletedTask(taskId: Long) {
        taskRepository.setCompleteTask(taskId)
    }

    fun deleteColumn(columnId: Long) {
        columnRepository.deleteColumn(columnId)
    }

    fun deleteBoard(boardId: Long) {
        boardRepository.deleteBoard(boardId)
    }

    /**
     * Each call makes a new LiveData.
     */
    fun getTask(taskId: Long): LiveData<Task> {
        return taskRepository.getTaskById(taskId)
            .asLiveData(Dispatchers.IO + viewModelScope.coroutineContext)
    }

    fun updateTask(task: Task) {
        taskRepository.updateTask(task)
    }

    fun archiveTask(taskId: Long) {
        taskRepository.archiveTask(taskId)
    }

    fun dragTask(taskId: Long, columnId: Long) {
        taskRepository.dragTask(taskId, columnId)
    }

    private fun Board.toRecyclerViewItem(): RecyclerViewItem.BoardItem {
        return RecyclerViewItem.BoardItem(this)
    }

    fun updateBoard(boardId: Long, newName: String) {
        boardRepository.updateBoard(boardId, newName)
    }

    /**
     * Like getTask, this returns a new LiveData on each call.
     */
    fun getEmployeesByTaskId(taskId: Long): LiveData<List<Employee>?> {
        return employeeRepository.getEmployeesByTaskId(taskId).asLiveData(
            Dispatchers.IO + viewModelScope.coroutineContext)
    }

    fun duplicateBoard(board: Board) {
        // The returned id links the copied columns to the new board. For example, if copying board
        // 3 yields id 7, the columns are added with boardId 7.
        val boardId = boardRepository.addNewBoard(board)
        if (board.columns?.isNotEmpty()!!) {
            for (column in board.columns) {
                // Each copied column is added to the new board first, and its tasks go into it.
                val columnId = columnRepository.addNewColumn(
                    Column(
                        name = column.name,
                        color = column.color,
                        boardId = boardId
                    )
                )
                if (column.tasks.isNotEmpty()) {
                    for (task in column.tasks) {
                        // A copy keeps its status and archived flag but gets the new column's id.
                        // Any field not passed here, such as taskId, takes Task's default.
                        taskRepository.addNewTask(
                            Task(
                                name = task.name,
                                description = task.description,
                                dueDate = task.dueDate,
                                status = task.status,
                                isArchived = task.isArchived,
                                columnId = columnId,
                                columnColor = task.columnColor
                            )
                        )
                    }
                }
            }
        }
    }
}
