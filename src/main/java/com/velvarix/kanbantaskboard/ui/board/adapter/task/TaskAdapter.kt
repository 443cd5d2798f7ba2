/*
 * Supplies task cards to a drag-and-drop list built on the draglistview library's DragItemAdapter.
 * The constructor hands the task list to setItemList. onCreateViewHolder inflates a card binding,
 * and onBindViewHolder runs the base binding before filling the card from list[position]. Taps on
 * the menu button and on the owner cursor go back to the caller through the two constructor
 * callbacks. getUniqueItemId gives each row its taskId as its id.
 */
package com.velvarix.kanbantaskboard.ui.board.adapter.task

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velvarix.kanbantaskboard.databinding.LayoutTaskItemBinding
import com.velvarix.kanbantaskboard.domain.model.Task
import com.velvarix.kanbantaskboard.utils.getDate
import com.woxthebox.draglistview.DragItemAdapter

class TaskAdapter(
    private val list: ArrayList<Task>,
    private val mGrabHandleId: Int,
    private val onTaskMenuClick: (Task, View) -> Unit,
    private val onTaskCursorsClick: (Task) -> Unit,
) : DragItemAdapter<Task, TaskAdapter.ViewHolder>() {
    init {
        setItemList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutTaskItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base call runs first, so the base adapter's own binding work happens before the card
        // fields are filled.
        super.onBindViewHolder(holder, position)
        holder.bind(list[position])
    }

    /**
     * The drag list tells rows apart by this id, so taskId values are expected to differ within
     * one list.
     */
    override fun getUniqueItemId(position: Int): Long {
        return list[position].taskId
    }

    /**
     * Declared inner so it can read mGrabHandleId and the adapter's callbacks. The true passed to
     * the base holder is the library's drag-on-long-press flag.
     */
    inner class ViewHolder(private val binding: LayoutTaskItemBinding) :
        DragItemAdapter.ViewHolder(
            binding.root,
            mGrabHandleId,
            true,
        ) {
        fun bind(task: Task) {
            binding.apply {
                taskDueDate.text = getDate(task.dueDate)
                taskTitle.text = task.name
                taskDescription.text = task.description
                btnMore.setOnClickListener { onTaskMenuClick(task, btnMore) }
                statusLayout.setBackgroundColor(task.columnColor)
                // A completed task shows only the completed marker, even when overdue. dueDate is
                // compared as epoch milliseconds: due at 1000 with the clock at 2000 counts as
                // expired. Both markers are hidden first, as a recycled row may still show one.
                binding.completedStatus.visibility = View.GONE
                binding.expiredStatus.visibility = View.GONE
                if (task.status) {
                    binding.completedStatus.visibility = View.VISIBLE
                } else if (System.currentTimeMillis() > task.dueDate) {
                    binding.expiredStatus.visibility = View.VISIBLE
                }
                // The count text and the cursor view both come from the same owners list, so they
                // agree on size.
                employeesCount.text = task.owners.size.toString()
                cursor.setEmployeesCount(task.owners)
                cursor.setOnClickListener { onTaskCursorsClick(task) }
            }
        }

        /**
         * A plain tap on the card does nothing; only the more button and the cursor react to taps.
         */
        override fun onItemClicked(view: View) {
        }

        /**
         * Returning true reports the long press as handled.
         */
        override fun onItemLongClicked(view: View): Boolean {
            return true
        }
    }
}
