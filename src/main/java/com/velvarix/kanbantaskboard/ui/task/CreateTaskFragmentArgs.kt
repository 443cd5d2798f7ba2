/*
 * Holds the four navigation arguments of the task screen and converts them to and from a Bundle,
 * using keys that match the property names. columnId, columnColor and columnTitle are required,
 * while taskId defaults to 0, which the screen treats as creating a new task.
 */
package com.velvarix.kanbantaskboard.ui.task

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateTaskFragmentArgs(
    val columnId: Long,
    val columnColor: Int,
    val columnTitle: String,
    val taskId: Long = 0L
) : NavArgs {
    /**
     * All four keys are always written, including a zero taskId, so a round trip through
     * fromBundle yields equal arguments.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("columnId", this.columnId)
        result.putInt("columnColor", this.columnColor)
        result.putString("columnTitle", this.columnTitle)
        result.putLong("taskId", this.taskId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateTaskFragmentArgs {
            bundle.classLoader = CreateTaskFragmentArgs::class.java.classLoader
            val __columnId: Long
            // containsKey is checked first because getLong returns 0 for a missing key, and that
            // could not be told apart from a real 0.
            if (bundle.containsKey("columnId")) {
                __columnId = bundle.getLong("columnId")
            } else {
                throw IllegalArgumentException("Required argument \"columnId\" is missing and does not have an android:defaultValue")
            }
            val __columnColor: Int
            if (bundle.containsKey("columnColor")) {
                __columnColor = bundle.getInt("columnColor")
            } else {
                throw IllegalArgumentException("Required argument \"columnColor\" is missing and does not have an android:defaultValue")
            }
            val __columnTitle: String?
            if (bundle.containsKey("columnTitle")) {
                __columnTitle = bundle.getString("columnTitle")
                // A key that is present but holds null is rejected too, since the property is a
                // non-null String.
                if (__columnTitle == null) {
                    throw IllegalArgumentException("Argument \"columnTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"columnTitle\" is missing and does not have an android:defaultValue")
            }
            val __taskId: Long
            if (bundle.containsKey("taskId")) {
                __taskId = bundle.getLong("taskId")
            } else {
                // A missing taskId falls back to 0L, matching the constructor default, so the
                // screen opens in create mode.
                __taskId = 0L
            }
            return CreateTaskFragmentArgs(__columnId, __columnColor, __columnTitle, __taskId)
        }
    }
}
