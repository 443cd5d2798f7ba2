/*
 * Builds the navigation action from the employees screen to the create-employee screen. The
 * companion factory wraps the employee id in a private NavDirections whose getArguments puts it
 * under the key employeeId.
 */
package com.velvarix.kanbantaskboard.ui.employees

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvarix.kanbantaskboard.R

class EmployeesFragmentDirections private constructor() {
    private data class ActionEmployeesFragmentToCreateEmployeeFragment(
        val employeeId: Long = 0L
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_employeesFragment_to_createEmployeeFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("employeeId", this.employeeId)
            return result
        }
    }

    companion object {
        /**
         * Callers that pass no id get 0L in the arguments.
         */
        fun actionEmployeesFragmentToCreateEmployeeFragment(employeeId: Long = 0L): NavDirections =
            ActionEmployeesFragmentToCreateEmployeeFragment(employeeId)
    }
}
