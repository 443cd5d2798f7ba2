/*
 * Row kinds for the board list. BoardAdapter gives each subtype its own layout and holder.
 */
package com.velvarix.kanbantaskboard.ui.board.adapter.board

import com.velvarix.kanbantaskboard.domain.model.Board

sealed class RecyclerViewItem {
    object AddingItem : RecyclerViewItem()
    class SelectedBoardItem(val board: Board) : RecyclerViewItem()
    class BoardItem(val board: Board) : RecyclerViewItem()
}
