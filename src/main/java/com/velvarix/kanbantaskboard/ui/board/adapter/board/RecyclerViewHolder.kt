/*
 * Wraps each of the three board-list row kinds around its view binding. The listener fields sit on
 * the sealed base so the adapter can set them on any holder. Each bind installs a click handler
 * that reads the field when the click happens, not when bind runs.
 */
package com.velvarix.kanbantaskboard.ui.board.adapter.board

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.velvarix.kanbantaskboard.databinding.LayoutAddButtonItemBinding
import com.velvarix.kanbantaskboard.databinding.LayoutBoardItemBinding
import com.velvarix.kanbantaskboard.databinding.LayoutSelectedBoardItemBinding
import com.velvarix.kanbantaskboard.domain.model.Board

sealed class RecyclerViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both fields stay null until the adapter assigns them. A click while the field is null does
     * nothing because of the safe call.
     */
    var addClickListener: (() -> Unit)? = null
    var onBoardClickListener: ((board: Board) -> Unit)? = null

    class AddingViewHolder(private val binding: LayoutAddButtonItemBinding) :
        RecyclerViewHolder(binding) {
        fun bind() {
            binding.root.setOnClickListener {
                addClickListener?.invoke()
            }
        }
    }

    class BoardViewHolder(private val binding: LayoutBoardItemBinding) :
        RecyclerViewHolder(binding) {
        fun bind(board: RecyclerViewItem.BoardItem) {
            binding.apply {
                boardTitle.text = board.board.name
                tasksCount.text = board.board.taskInfo
                root.setOnClickListener {
                    onBoardClickListener?.invoke(board.board)
                }
            }
        }
    }

    /**
     * Fills the same name and task-info fields as BoardViewHolder but installs no click handler.
     */
    class SelectedBoardViewHolder(private val binding: LayoutSelectedBoardItemBinding) :
        RecyclerViewHolder(binding) {
        fun bind(selectedBoard: RecyclerViewItem.SelectedBoardItem) {
            binding.apply {
                boardTitle.text = selectedBoard.board.name
                tasksCount.text = selectedBoard.board.taskInfo
            }
        }
    }
}
