/*
 * Shows a compact strip of up to three employee avatars, with a counter for any further employees.
 * The view inflates layout_cursor into itself and hides every slot at construction.
 * setEmployeesCount then shows as many slots as the list fills, up to three, and loads each avatar
 * through setAvatar. When there are more than three employees, the counter shows how many are left
 * over.
 */
package com.velvarix.kanbantaskboard.ui.employees

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.domain.model.Employee
import de.hdodenhof.circleimageview.CircleImageView

class EmployeesCursor(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    /**
     * Because this view is passed as the root, the inflated layout is attached to it and view
     * refers to the cursor itself. Hiding view therefore hides the whole cursor.
     */
    private val view = LayoutInflater.from(context).inflate(R.layout.layout_cursor, this)
    private val first = view.findViewById<FrameLayout>(R.id.first)
    private val firstCursor = view.findViewById<CircleImageView>(R.id.firstCursor)
    private val second = view.findViewById<FrameLayout>(R.id.second)
    private val secondCursor = view.findViewById<CircleImageView>(R.id.secondCursor)
    private val third = view.findViewById<FrameLayout>(R.id.third)
    private val thirdCursor = view.findViewById<CircleImageView>(R.id.thirdCursor)
    private val counter = view.findViewById<TextView>(R.id.cursorCount)

    /**
     * Nothing is visible until setEmployeesCount receives a list.
     */
    init {
        first.visibility = View.GONE
        second.visibility = View.GONE
        third.visibility = View.GONE
        counter.visibility = View.GONE
    }

    fun setEmployeesCount(employees: List<Employee>) {
        // A reused cursor may hold an earlier list: it is shown again and the slots that only
        // a longer list fills are hidden.
        view.visibility = View.VISIBLE
        second.visibility = View.GONE
        third.visibility = View.GONE
        counter.visibility = View.GONE
        // An empty list hides the whole cursor instead of showing empty slots.
        if (employees.isEmpty()) {
            view.visibility = View.GONE
            return
        } else if (employees.size == 1) {
            first.visibility = View.VISIBLE
            setAvatar(firstCursor, employees[0].avatarPath)
            return
        } else if (employees.size == 2) {
            first.visibility = View.VISIBLE
            second.visibility = View.VISIBLE
            setAvatar(firstCursor, employees[0].avatarPath)
            setAvatar(secondCursor, employees[1].avatarPath)
            return
        } else if (employees.size == 3) {
            first.visibility = View.VISIBLE
            second.visibility = View.VISIBLE
            third.visibility = View.VISIBLE
            setAvatar(firstCursor, employees[0].avatarPath)
            setAvatar(secondCursor, employees[1].avatarPath)
            setAvatar(thirdCursor, employees[2].avatarPath)
            return
        } else if (employees.size > 3) {
            first.visibility = View.VISIBLE
            second.visibility = View.VISIBLE
            third.visibility = View.VISIBLE
            setAvatar(firstCursor, employees[0].avatarPath)
            setAvatar(secondCursor, employees[1].avatarPath)
            setAvatar(thirdCursor, employees[2].avatarPath)
            counter.visibility = View.VISIBLE
            counter.text = context.resources.getString(R.string.cursorCount, employees.size - 3)
            return
        }
    }

    /**
     * Glide shows ic_default_avatar while the image at path loads. The cast requires a
     * CircleImageView, which holds for the three slot images passed by setEmployeesCount.
     */
    private fun setAvatar(view: View, path: String?) {
        Glide.with(view)
            .load(path)
            .placeholder(R.drawable.ic_default_avatar)
            .into(view as CircleImageView)
    }
}
