/*
 * Creates a PopupMenu anchored to the given view and inflates the given menu resource into it
 * during construction.
 */
package com.velvarix.kanbantaskboard.ui.util

import android.content.Context
import android.view.View
import android.widget.PopupMenu

abstract class BasePopup(context: Context, menu: Int, view: View) {

    val popup = PopupMenu(context, view)

    init {
        popup.menuInflater.inflate(
            menu,
            popup.menu
        )
    }
}
