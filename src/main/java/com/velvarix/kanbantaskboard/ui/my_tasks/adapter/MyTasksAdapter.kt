/*
 * Binds tasks to list rows. Each row shows the task's name and due date text, and the status strip
 * and date are colored by completion and overdue state. Replacing the list redraws every row.
 */
package com.velvarix.kanbantaskboard.ui.my_tasks.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvarix.kanbantaskboard.databinding.LayoutMyTaskItemBinding
import com.velvarix.kanbantaskboard.domain.model.Task

class MyTasksAdapter() : RecyclerView.Adapter<MyTasksAdapter.MyTaskViewHolder>() {
    var tasks: List<Task> = emptyList()
        set(value) {
            // Every assignment triggers a full rebind with no item-level diffing, so even an
            // identical list refreshes all rows.
            field = value
            notifyDataSetChanged()
        }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTaskViewHolder {
        val binding = LayoutMyTaskItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyTaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyTaskViewHolder, position: Int) {
        holder.bind(tasks[position])
    }

    override fun getItemCount() = tasks.size
    inner class MyTaskViewHolder(private val binding: LayoutMyTaskItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(task: Task) {
            binding.taskTitle.text = task.name
            binding.dueDate.text = task.stringDate
            // The three branches cover all four combinations of the two flags, so a recycled
            // holder never keeps a previous row's colors. For example, status false with
            // isOverDueDate true reaches the third branch, and status true wins regardless of the
            // overdue flag.
            when {
                task.status -> {
                    binding.statusLayout.setBackgroundColor(Color.parseColor("#1BB96F"))
                    binding.dueDate.setTextColor(Color.parseColor("#1BB96F"))
                }
                !task.status && !task.isOverDueDate -> {
                    binding.statusLayout.setBackgroundColor(Color.BLACK)
                    binding.dueDate.setTextColor(Color.BLACK)
                }
                !task.status && task.isOverDueDate -> {
                    binding.statusLayout.setBackgroundColor(Color.parseColor("#E53434"))
                    binding.dueDate.setTextColor(Color.parseColor("#E53434"))
                }
            }
        }
    }
}
