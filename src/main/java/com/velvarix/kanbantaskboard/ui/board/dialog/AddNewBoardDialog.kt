/*
 * Shows an alert dialog with a board-name field and reports the typed name to the listener it was
 * given, either as a new board or as a rename of an existing one. onCreate reads the board id from
 * the fragment arguments before onCreateDialog inflates the view. The OK button then uses that id
 * to choose between addBoard and updateBoard.
 */
package com.velvarix.kanbantaskboard.ui.board.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.databinding.DialogAddNewBoardBinding

class AddNewBoardDialog (
    private val onAddingBoard: OnAddingBoard
) : DialogFragment() {

    interface OnAddingBoard {
        fun addBoard(name: String)
        fun updateBoard(id: Long, name: String)
    }

    private var _binding: DialogAddNewBoardBinding? = null
    /**
     * Throws if read before onCreateDialog sets the binding.
     */
    private val binding get() = _binding!!

    private var boardId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires an arguments bundle; a bundle without the key yields 0, which the OK button
        // treats as a new board.
        boardId = arguments?.getLong("boardId")!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogAddNewBoardBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int ->
                // A board id of 0 means a new board is being created
                if (boardId == 0L){
                    onAddingBoard.addBoard(binding.etBoardName.text.toString())
                } else {
                    onAddingBoard.updateBoard(boardId, binding.etBoardName.text.toString())
                }

            }
            .setNegativeButton(R.string.cancel) { dialog: DialogInterface?, _: Int ->
                dialog?.cancel()
            }
            .create()
        return dialog
    }
}
