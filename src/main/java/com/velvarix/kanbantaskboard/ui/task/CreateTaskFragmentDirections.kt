/*
 * Builds the navigation action from the task screen to the employees screen. The private data
 * class packs taskId, taskName and isEdit into a Bundle under those keys and reports the action id
 * for the NavController to follow. Because of the private constructor, callers go through the
 * companion factory.
 */
package com.velvarix.kanbantaskboard.ui.task

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvarix.kanbantaskboard.R

class CreateTaskFragmentDirections private constructor() {
    private data class ActionCreateTaskFragmentToEmployeesFragment(
        val taskId: Long = 0L,
        val taskName: String,
        val isEdit: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_createTaskFragment_to_employeesFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putLong("taskId", this.taskId)
                result.putString("taskName", this.taskName)
                result.putBoolean("isEdit", this.isEdit)
                return result
            }
    }

    companion object {
        fun actionCreateTaskFragmentToEmployeesFragment(
            taskId: Long = 0L,
            taskName: String,
            isEdit: Boolean = false
        ): NavDirections =
            ActionCreateTaskFragmentToEmployeesFragment(taskId, taskName, isEdit)
    }
}
