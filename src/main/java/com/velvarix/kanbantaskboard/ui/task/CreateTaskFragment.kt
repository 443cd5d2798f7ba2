/*
 * Lets the user create a task in a column or edit an existing one, and the mode is chosen by
 * whether args.taskId is zero. On view creation it fills the header from the navigation arguments
 * and wires the buttons, then observes either the stored task or the employees linked to a
 * provisional id. The observer copies the task's columnId, status and taskId into fields, and the
 * create button reads them later when it builds the Task. The date picker and updateLabel keep
 * dueDate in step with myCalendar.
 */
package com.velvarix.kanbantaskboard.ui.task

import android.app.DatePickerDialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brimetor.ecosystem.utils.NEW_TASK_SCREEN
import com.velvarix.kanbantaskboard.core.BaseFragment
import com.velvarix.kanbantaskboard.databinding.FragmentCreateTaskBinding
import com.velvarix.kanbantaskboard.domain.model.Task
import com.velvarix.kanbantaskboard.ui.board.BoardViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CreateTaskFragment : BaseFragment<FragmentCreateTaskBinding>(FragmentCreateTaskBinding::inflate) {

    private val args: CreateTaskFragmentArgs by navArgs()
    private val viewModel: BoardViewModel by viewModel()

    private val myCalendar = Calendar.getInstance()
    /**
     * Provisional id for a new task, taken from the clock when the fragment is built. It is passed
     * to the employees screen and becomes the new task's id, so employees picked before saving are
     * linked to it. In edit mode the observer replaces it with the stored id.
     */
    private var taskId = System.currentTimeMillis()

    /**
     * Set only by the observer in edit mode, so an edit saves the task into this column rather
     * than args.columnId.
     */
    private var columnId = 0L
    private var status = false
    /**
     * Due date in epoch milliseconds, written only by updateLabel. It starts as the current time
     * because initView calls updateLabel before any pick.
     */
    private var dueDate = 0L

    /**
     * The picker's month is zero-based, which is the scale Calendar.MONTH uses, so it is stored
     * unchanged.
     */
    private var date = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        myCalendar[Calendar.YEAR] = year
        myCalendar[Calendar.MONTH] = month
        myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        updateLabel(myCalendar.time)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        subscribeObserver()
    }

    override fun onResume() {
        super.onResume()
        ecoViewModel.goToScreen(NEW_TASK_SCREEN)
    }

    private fun initView() = with(binding) {
        updateLabel(myCalendar.time)
        columnTitle.text = args.columnTitle
        // SRC mode replaces the drawable's own color entirely with the passed column color.
        colorColumn.background.setColorFilter(args.columnColor, PorterDuff.Mode.SRC)
        dueDateValue.setOnClickListener {
            // The picker opens on the date myCalendar currently holds, so it starts from a loaded
            // or previously chosen date.
            DatePickerDialog(
                requireContext(), date, myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH], myCalendar[Calendar.DAY_OF_MONTH]
            ).show()
        }
        btnCross.setOnClickListener { requireActivity().onBackPressed() }
        btnAddEmployee.setOnClickListener {
            findNavController().navigate(
                CreateTaskFragmentDirections.actionCreateTaskFragmentToEmployeesFragment(
                    taskId = taskId,
                    taskName = "",
                    isEdit = true
                )
            )
        }
        btnCreate.setOnClickListener {
            requireActivity().onBackPressed()

            val task = Task(
                name = editName.text.toString(),
                description = editDescription.text.toString(),
                dueDate = dueDate,
                status = status,
                isArchived = false,
                columnId = args.columnId
            )

            // A zero taskId, the argument default, means create; any other value means editing
            // that stored task.
            if (args.taskId == 0L) {
                task.taskId = taskId
                viewModel.addNewTask(task)
            } else {
                task.taskId = args.taskId
                task.columnId = columnId
                viewModel.updateTask(task)
            }
        }
    }

    private fun subscribeObserver() = with(binding) {
        Log.e("Test", "TASK ID: ${args.taskId}")

        if (args.taskId != 0L) {
            // Each emission overwrites the form fields and the saved columnId, status and taskId,
            // so a save after loading keeps the stored column and status.
            viewModel.getTask(args.taskId).observe(viewLifecycleOwner) {
                Log.e("Test", "TASK: $it")
                editName.setText(it.name)
                editDescription.setText(it.description)
                myCalendar.timeInMillis = it.dueDate
                updateLabel(myCalendar.time)
                employeesCursor.setEmployeesCount(it.owners)
                columnId = it.columnId
                status = it.status
                taskId = it.taskId
            }

        } else {
            // A new task has no stored row yet, so only the employee count for the provisional id
            // is shown; null emissions are skipped.
            viewModel.getEmployeesByTaskId(taskId).observe(viewLifecycleOwner) {
                it?.let { employeeList ->
                    employeesCursor.setEmployeesCount(employeeList)
                }
            }
        }
    }

    /**
     * The format "d MMM" gives labels such as "5 Mar". dueDate is read from myCalendar, not from
     * the date parameter, so callers must update myCalendar first.
     */
    private fun updateLabel(date: Date) {
        val myFormat = "d MMM"
        val dateFormat = SimpleDateFormat(myFormat)
        dueDate = myCalendar.timeInMillis
        binding.dueDateValue.text = dateFormat.format(date)
    }
}
