/*
 * By default, every item in every board column can be dragged.
 */
package com.velvarix.kanbantaskboard.ui.board

import com.woxthebox.draglistview.BoardView

interface BoardViewCallback : BoardView.BoardCallback {
    override fun canDragItemAtPosition(column: Int, row: Int): Boolean {
        return true
    }
}
