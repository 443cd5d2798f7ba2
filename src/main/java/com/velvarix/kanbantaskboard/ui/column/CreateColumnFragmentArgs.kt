/*
 * Carries the board and column ids that a navigation action passes to the column screen,
 * converting them to a Bundle and back under the keys boardId and columnId.
 */
package com.velvarix.kanbantaskboard.ui.column

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreateColumnFragmentArgs(
  val boardId: Long = 0,
  val columnId: Long = 0
) : NavArgs {
  @Suppress("CanBeVal")
  public fun toBundle(): Bundle {
    var __result = Bundle()
    __result.putLong("boardId", this.boardId)
    __result.putLong("columnId", this.columnId)
    return __result
  }

  companion object {
    @Suppress("CanBeVal")
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateColumnFragmentArgs {
      bundle.classLoader = CreateColumnFragmentArgs::class.java.classLoader
      var __boardId : Long
      // A missing key falls back to 0, the same default the constructor uses, so an absent column
      // id reads as a new column.
      if (bundle.containsKey("boardId")) {
        __boardId = bundle.getLong("boardId")
      } else {
        __boardId = 0
      }
      var __columnId : Long
      if (bundle.containsKey("columnId")) {
        __columnId = bundle.getLong("columnId")
      } else {
        __columnId = 0
      }
      return CreateColumnFragmentArgs(__boardId, __columnId)
    }
  }
}
