/*
 * Adapts the board listener so that an implementer only has to write onItemDragEnded. Every other
 * drag, position and focus callback has an empty default body.
 */
package com.velvarix.kanbantaskboard.ui.board

import com.woxthebox.draglistview.BoardView

interface BoardViewListener : BoardView.BoardListener {
    override fun onItemDragStarted(column: Int, row: Int) {}
    /**
     * This is left abstract, so every implementer must handle where a dragged item lands.
     */
    override fun onItemDragEnded(
        fromColumn: Int,
        fromRow: Int,
        toColumn: Int,
        toRow: Int
    )

    override fun onItemChangedPosition(
        oldColumn: Int,
        oldRow: Int,
        newColumn: Int,
        newRow: Int
    ) {
    }

    override fun onItemChangedColumn(oldColumn: Int, newColumn: Int) {}
    override fun onColumnDragStarted(position: Int) {}
    override fun onColumnDragChangedPosition(oldPosition: Int, newPosition: Int) {}
    override fun onColumnDragEnded(position: Int) {}
    override fun onFocusedColumnChanged(oldColumn: Int, newColumn: Int) {}
}
