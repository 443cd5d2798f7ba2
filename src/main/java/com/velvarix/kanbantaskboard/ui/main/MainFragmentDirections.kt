/*
 * Builds the navigation actions that leave the main screen, each as a NavDirections that pairs an
 * action id with an argument Bundle. Callers reach them only through the companion factory
 * functions, because the classes and the constructor are private; the factories pass every
 * parameter through unchanged and repeat each class's defaults. A NavController takes the returned
 * object, uses getActionId to pick the action and getArguments to fill the destination's
 * arguments.
 */
package com.velvarix.kanbantaskboard.ui.main

import android.os.Bundle

import androidx.navigation.NavDirections

import com.velvarix.kanbantaskboard.R

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class MainFragmentDirections private constructor() {
  private data class ActionMainFragmentToEmployeesFragment(
    public val taskId: Long = 0L,
    public val taskName: String,
    public val isEdit: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_mainFragment_to_employeesFragment


    /**
     * The keys must match the argument names the destination reads; all three are always put, so a
     * call with only taskName sends taskId 0 and isEdit false.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("taskId", this.taskId)
        result.putString("taskName", this.taskName)
        result.putBoolean("isEdit", this.isEdit)
        return result
      }
  }

  /**
   * Both ids default to 0L, so a call with no arguments sends boardId 0 and columnId 0.
   */
  private data class ActionMainFragmentToCreateColumnFragment(
    public val boardId: Long = 0L,
    public val columnId: Long = 0L
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_mainFragment_to_createColumnFragment


    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("boardId", this.boardId)
        result.putLong("columnId", this.columnId)
        return result
      }
  }

  /**
   * Only taskId has a default; columnId, columnColor and columnTitle must always be supplied.
   */
  private data class ActionMainFragmentToCreateTaskFragment(
    public val columnId: Long,
    public val columnColor: Int,
    public val columnTitle: String,
    public val taskId: Long = 0L
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_mainFragment_to_createTaskFragment


    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("columnId", this.columnId)
        result.putInt("columnColor", this.columnColor)
        result.putString("columnTitle", this.columnTitle)
        result.putLong("taskId", this.taskId)
        return result
      }
  }

  private data class ActionMainFragmentToProfileFragment(
    public val isReg: Boolean = true
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_mainFragment_to_profileFragment


    /**
     * isReg defaults to true, so a plain call sends isReg true.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isReg", this.isReg)
        return result
      }
  }

  private data class ActionMainFragmentToCreateEmployeeFragment(
    public val employeeId: Long = 0L
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_mainFragment_to_createEmployeeFragment


    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("employeeId", this.employeeId)
        return result
      }
  }

  /**
   * Each factory returns the interface type, which keeps the concrete classes hidden; since they
   * are data classes, two calls with equal arguments give equal NavDirections.
   */
  companion object {
    public fun actionMainFragmentToEmployeesFragment(
      taskId: Long = 0L,
      taskName: String,
      isEdit: Boolean = false
    ): NavDirections = ActionMainFragmentToEmployeesFragment(taskId, taskName, isEdit)

    public fun actionMainFragmentToCreateColumnFragment(boardId: Long = 0L, columnId: Long = 0L):
        NavDirections = ActionMainFragmentToCreateColumnFragment(boardId, columnId)

    public fun actionMainFragmentToCreateTaskFragment(
      columnId: Long,
      columnColor: Int,
      columnTitle: String,
      taskId: Long = 0L
    ): NavDirections = ActionMainFragmentToCreateTaskFragment(columnId, columnColor, columnTitle,
        taskId)

    public fun actionMainFragmentToProfileFragment(isReg: Boolean = true): NavDirections =
        ActionMainFragmentToProfileFragment(isReg)

    public fun actionMainFragmentToCreateEmployeeFragment(employeeId: Long = 0L): NavDirections =
        ActionMainFragmentToCreateEmployeeFragment(employeeId)
  }
}
