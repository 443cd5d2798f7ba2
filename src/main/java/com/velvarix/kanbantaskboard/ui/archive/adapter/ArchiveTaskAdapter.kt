/*
 * Shows tasks as cards in a RecyclerView, one card per task in list order. Each tap on a card's
 * more button is sent to the caller with the task id and the button view, which can serve as the
 * anchor for a menu. Assigning tasks replaces the whole list, and each holder fills its card from
 * the task at its position.
 */
package com.velvarix.kanbantaskboard.ui.archive.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvarix.kanbantaskboard.databinding.LayoutTaskItemBinding
import com.velvarix.kanbantaskboard.domain.model.Task
import com.velvarix.kanbantaskboard.utils.getDate

class ArchiveTaskAdapter(
    private val onMenuClick: (taskId: Long, view: View) -> Unit
) : RecyclerView.Adapter<ArchiveTaskAdapter.TaskViewHolder>() {
    var tasks: List<Task> = listOf()
        set(value) {
            field = value
            // Every assignment redraws all rows, even when only one task changed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val binding = LayoutTaskItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.bind(tasks[position])
    }

    override fun getItemCount(): Int = tasks.size

    inner class TaskViewHolder(private val binding: LayoutTaskItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(task: Task) {
            binding.apply {
                taskDueDate.text = getDate(task.dueDate)
                taskTitle.text = task.name
                taskDescription.text = task.description
                // The count shown is the number of owners, and the same owners list is passed to
                // cursor.
                employeesCount.text = task.owners.size.toString()
                cursor.setEmployeesCount(task.owners)

                btnMore.setOnClickListener {
                    // The listener holds this task, so a rebound holder reports its new task.
                    onMenuClick(task.taskId, binding.btnMore)
                }
            }
        }
    }
}
