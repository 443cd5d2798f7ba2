/*
 * Shows a mixed list of an add button, the selected board and the other boards, choosing the row
 * kind from each RecyclerViewItem subtype. getItemViewType uses a layout resource id as the view
 * type, onCreateViewHolder inflates the matching binding into the matching RecyclerViewHolder
 * subclass, and onBindViewHolder copies the adapter's click callbacks onto the holder before
 * binding it. Callbacks are copied only at bind time, so a callback set or changed later reaches
 * only rows bound after the change.
 */
package com.velvarix.kanbantaskboard.ui.board.adapter.board

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.databinding.LayoutAddButtonItemBinding
import com.velvarix.kanbantaskboard.databinding.LayoutBoardItemBinding
import com.velvarix.kanbantaskboard.databinding.LayoutSelectedBoardItemBinding
import com.velvarix.kanbantaskboard.domain.model.Board

class BoardAdapter : RecyclerView.Adapter<RecyclerViewHolder>() {

    /**
     * Only this setter calls notifyDataSetChanged, so the rows redraw when a new list is assigned;
     * every row is rebound, even rows that did not change.
     */
    var items: List<RecyclerViewItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var addClickListener: (() -> Unit)? = null
    var onBoardClickListener: ((board: Board) -> Unit)? = null

    /**
     * The layout id doubles as the view type, so onCreateViewHolder must match on these same three
     * ids. The when covers every subtype of the sealed item class and needs no else branch.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is RecyclerViewItem.AddingItem -> R.layout.layout_add_button_item
        is RecyclerViewItem.SelectedBoardItem -> R.layout.layout_selected_board_item
        is RecyclerViewItem.BoardItem -> R.layout.layout_board_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        return when (viewType) {
            R.layout.layout_add_button_item -> {
                val binding = LayoutAddButtonItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                RecyclerViewHolder.AddingViewHolder(binding)
            }

            R.layout.layout_board_item -> {
                val binding = LayoutBoardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                RecyclerViewHolder.BoardViewHolder(binding)
            }

            R.layout.layout_selected_board_item -> {
                val binding = LayoutSelectedBoardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                RecyclerViewHolder.SelectedBoardViewHolder(binding)
            }

            else -> throw IllegalAccessException()
        }
    }

    /**
     * The holder type was chosen from the item at this same position, so each cast below matches
     * that item's subtype. The selected-board row gets no click callback.
     */
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        when (holder) {
            is RecyclerViewHolder.AddingViewHolder -> {
                holder.addClickListener = addClickListener
                holder.bind()
            }

            is RecyclerViewHolder.BoardViewHolder -> {
                holder.onBoardClickListener = onBoardClickListener
                holder.bind(items[position] as RecyclerViewItem.BoardItem)
            }

            is RecyclerViewHolder.SelectedBoardViewHolder -> holder.bind(
                items[position] as RecyclerViewItem.SelectedBoardItem,
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
