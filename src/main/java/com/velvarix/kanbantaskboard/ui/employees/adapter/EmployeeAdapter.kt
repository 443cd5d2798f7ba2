/*
 * Shows Employee items in a RecyclerView, one row per employee, and reports row and menu clicks
 * through the two callbacks given at construction. Assigning employees replaces the list and
 * redraws every row. onBindViewHolder passes the item at each position to EmployeeViewHolder.bind,
 * which fills the texts, the menu button's visibility, the click listeners and the avatar.
 */
package com.velvarix.kanbantaskboard.ui.employees.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.databinding.LayoutEmployeeItemBinding
import com.velvarix.kanbantaskboard.domain.model.Employee

class EmployeeAdapter(
    private val onEmployeeClick: (employeeId: Long) -> Unit,
    private val onEmployeeMenuClick: (employeeId: Long, view: View) -> Unit
) : RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder>() {

    var employees : List<Employee> = emptyList()
    set(value) {
        field = value
        // notifyDataSetChanged rebinds all rows, since no difference is computed between the old
        // and new lists.
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int)
    : EmployeeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LayoutEmployeeItemBinding.inflate(layoutInflater, parent, false)
        return EmployeeViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: EmployeeViewHolder,
        position: Int)
    {
        val employee = employees[position]
        holder.bind(employee)
    }

    override fun getItemCount(): Int = employees.count()

    inner class EmployeeViewHolder(
        private val binding: LayoutEmployeeItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(employee: Employee): ViewTarget<ImageView, Drawable> = with(binding) {
            employeeName.text = employee.name
            employeeComment.text = employee.surname
            // The more button is hidden for an employee whose isCurrent is true, so no menu can be
            // opened from that row. Both branches set visibility because recycled rows keep the
            // state of the employee they last showed.
            if (employee.isCurrent) btnMore.visibility = View.GONE else btnMore.visibility = View.VISIBLE
            btnMore.setOnClickListener { onEmployeeMenuClick(employee.employeeId, btnMore) }
            root.setOnClickListener {
                onEmployeeClick(employee.employeeId)
            }
            Glide.with(employeeAvatar)
                .load(employee.avatarPath)
                .placeholder(R.drawable.ic_default_avatar)
                .into(employeeAvatar)
        }
    }
}
