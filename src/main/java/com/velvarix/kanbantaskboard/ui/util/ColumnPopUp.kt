/*
 * Shows the column menu over a view. Delete goes straight to the view model with the column id,
 * while edit is handed back to the caller's callback.
 */
package com.velvarix.kanbantaskboard.ui.util

import android.content.Context
import android.view.View
import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.ui.board.BoardViewModel

class ColumnPopUp(
    context: Context,
    private val viewModel: BoardViewModel,
    private val id: Long,
    view: View
) : BasePopup(context, R.menu.column_menu, view) {

    fun show(
        onEditClick: () -> Unit
    ) {
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_delete_column -> viewModel.deleteColumn(id)
                R.id.action_edit_column -> onEditClick()
            }
            // Returning true marks every click as handled, including unmatched items.
            true
        }
        popup.show()
    }
}
