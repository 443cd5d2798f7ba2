/*
 * Shows a task's popup menu and routes each choice. Mark done, archive and delete call the view
 * model with the task id, while edit and duplicate are handed to the caller as a navigation action
 * or a new Task.
 */
package com.velvarix.kanbantaskboard.ui.util

import android.content.Context
import android.view.View
import androidx.navigation.NavDirections
import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.domain.model.Column
import com.velvarix.kanbantaskboard.domain.model.Task
import com.velvarix.kanbantaskboard.ui.board.BoardViewModel
import com.velvarix.kanbantaskboard.ui.main.MainFragmentDirections

/** Popup to edit, archive, duplicate, or delete a single task.
 * @param task The task to modify
 * @param column The associated column
 */
class TaskPopUp(
    context: Context,
    private val viewModel: BoardViewModel,
    private val task: Task,
    private val column: Column,
    view: View
) : BasePopup(context, R.menu.task_menu, view) {

    fun show(
        onDuplicateClick: (Task) -> Unit,
        onEditClick: (navDirections: NavDirections) -> Unit
    ) {
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                // The edit action carries the column's id, color and name together with this
                // task's id.
                R.id.edit -> onEditClick(
                    MainFragmentDirections.actionMainFragmentToCreateTaskFragment(
                        column.columnId,
                        column.color,
                        column.name,
                        task.taskId
                    )
                )
                R.id.markDone -> viewModel.setCompletedTask(task.taskId)
                R.id.archive -> viewModel.archiveTask(task.taskId)
                // The copy takes the current epoch milliseconds as its first constructor value and
                // copies name, description, due date, status, archive flag, column id and column
                // color. The caller decides what to do with it.
                R.id.duplicate -> onDuplicateClick(
                    Task(
                        (System.currentTimeMillis()),
                        task.name,
                        task.description,
                        task.dueDate,
                        task.status,
                        task.isArchived,
                        task.columnId,
                        task.columnColor
                    )
                )
                R.id.delete -> viewModel.deleteTask(task.taskId)
            }
            true
        }
        popup.show()
    }
}
