package com.velvarix.kanbantaskboard.ui.util

import android.content.Context
import android.view.View
import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.ui.board.BoardViewModel

/** Popup to rename, duplicate or delete a single board.
 * @param id The id of the board to select
 */
class BoardPopUp(
    context: Context,
    private val viewModel: BoardViewModel,
    private val id: Long,
    view: View
) : BasePopup(context, R.menu.boards_menu, view) {

    fun show(
        onDuplicateClick: (boardId: Long) -> Unit,
        onRenameClick: (boardId: Long) -> Unit
    ) {
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                // Delete goes straight to the view model; duplicate and rename are handed back to
                // the caller with the board id.
                R.id.action_delete_board -> viewModel.deleteBoard(id)
                R.id.action_duplicate_board -> onDuplicateClick(id)
                R.id.action_rename_board -> onRenameClick(id)
            }
            // Returning true marks every click as handled, including ids not matched above.
            true
        }
        popup.show()
    }
}
