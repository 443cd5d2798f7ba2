/*
 * Converts the single employeeId navigation argument to and from a Bundle under the key
 * "employeeId", so the fragment can read it through navArgs.
 */
package com.velvarix.kanbantaskboard.ui.employees.creation

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateEmployeeFragmentArgs(
    val employeeId: Long = 0L
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("employeeId", this.employeeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateEmployeeFragmentArgs {
            bundle.classLoader = CreateEmployeeFragmentArgs::class.java.classLoader
            val __employeeId : Long
            // If the key is missing, the id falls back to 0, which the fragment treats as adding a
            // new employee; if the key is present, its stored value is used.
            if (bundle.containsKey("employeeId")) {
                __employeeId = bundle.getLong("employeeId")
            } else {
                __employeeId = 0L
            }
            return CreateEmployeeFragmentArgs(__employeeId)
        }
    }
}
