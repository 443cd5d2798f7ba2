/*
 * Carries the three navigation arguments for the employees screen and converts them to and from a
 * Bundle under the keys taskId, taskName and isEdit. toBundle writes every field. fromBundle reads
 * them back, using 0 for taskId and false for isEdit when their keys are absent, while taskName is
 * required.
 */
package com.velvarix.kanbantaskboard.ui.employees

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmployeesFragmentArgs(
    val taskId: Long = 0,
    val taskName: String,
    val isEdit: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("taskId", this.taskId)
        result.putString("taskName", this.taskName)
        result.putBoolean("isEdit", this.isEdit)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmployeesFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = EmployeesFragmentArgs::class.java.classLoader
            val __taskId : Long
            if (bundle.containsKey("taskId")) {
                __taskId = bundle.getLong("taskId")
            } else {
                __taskId = 0
            }
            // taskName has no default, so a missing key or a stored null both throw
            // IllegalArgumentException and the constructor never receives null.
            val __taskName : String?
            if (bundle.containsKey("taskName")) {
                __taskName = bundle.getString("taskName")
                if (__taskName == null) {
                    throw IllegalArgumentException("Argument \"taskName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"taskName\" is missing and does not have an android:defaultValue")
            }
            val __isEdit : Boolean
            if (bundle.containsKey("isEdit")) {
                __isEdit = bundle.getBoolean("isEdit")
            } else {
                __isEdit = false
            }
            return EmployeesFragmentArgs(__taskId, __taskName, __isEdit)
        }
    }
}
