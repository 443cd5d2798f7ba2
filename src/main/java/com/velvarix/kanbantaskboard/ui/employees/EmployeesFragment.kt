/*
 * Lists employees in one of two modes chosen by the navigation arguments. With a nonzero taskId
 * and isEdit false, it shows only that task's owners, uses the task name as the title and hides
 * the add button. Otherwise it shows all employees, or an empty title when there are none. In that
 * mode, with a task id and isEdit true, tapping an employee closes the screen and assigns that
 * employee to the task. Each row's menu either deletes the employee or opens the create screen
 * with the employee's id.
 */
package com.velvarix.kanbantaskboard.ui.employees

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.PopupMenu
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.brimetor.ecosystem.utils.MEMBERS_SCREEN
import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.core.BaseFragment
import com.velvarix.kanbantaskboard.databinding.FragmentEmployeesBinding
import com.velvarix.kanbantaskboard.ui.employees.adapter.EmployeeAdapter

class EmployeesFragment : BaseFragment<FragmentEmployeesBinding>(FragmentEmployeesBinding::inflate) {

    /**
     * Built in initView, which must run before subscribeObservers because the observers write to
     * it.
     */
    private lateinit var employeeAdapter: EmployeeAdapter
    private val args: EmployeesFragmentArgs by navArgs()
    private val viewModel: EmployeesViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        subscribeObservers()
    }

    /**
     * Reports MEMBERS_SCREEN each time the fragment resumes, including when returning from the
     * create screen.
     */
    override fun onResume() {
        super.onResume()
        ecoViewModel.goToScreen(MEMBERS_SCREEN)
    }

    private fun initView() {
        binding.btnAddNewEmployee.setOnClickListener {
            findNavController().navigate(R.id.action_employeesFragment_to_createEmployeeFragment)
        }

        // A tap does something only when the screen was opened for a task in edit mode; in the
        // other cases it is ignored.
        employeeAdapter = EmployeeAdapter( onEmployeeClick = {
            if (args.taskId != 0L && args.isEdit) {
                requireActivity().onBackPressed()
                viewModel.addEmployeeToTask(employeeId = it, taskId = args.taskId)
            }
        }, onEmployeeMenuClick = { id, v ->
            showEmployeePopup(id, v)
        })

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun subscribeObservers() {
        // A taskId of 0 means no task, so this branch needs both a real task and browse mode.
        if (args.taskId != 0L && !args.isEdit) {
            binding.toolbar.title = args.taskName
            binding.btnAddNewEmployee.visibility = View.GONE
            viewModel.getEmployeesByTask(args.taskId).observe(viewLifecycleOwner) { task ->
                Log.e("Test", "TASK: $task")
                employeeAdapter.employees = task.owners
                // The adapter is attached only once data arrives, so the list stays blank until
                // the first emission.
                binding.employeesRecycler.adapter = employeeAdapter
            }

        } else {
            viewModel.employees.observe(viewLifecycleOwner) {
                // An empty list hides the recycler and shows the empty title in its place.
                if (it.isNotEmpty()) {
                    employeeAdapter.employees = it
                    binding.employeesRecycler.adapter = employeeAdapter
                } else {
                    binding.employeesRecycler.visibility = View.GONE
                    binding.emptyTitle.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The popup is anchored to the row's menu view. Deleting goes straight to the view model,
     * while renaming reuses the create screen with the employee's id.
     */
    private fun showEmployeePopup(employeeId: Long, v: View) {
        val popup = PopupMenu(requireContext(), v)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_remove_employee -> {
                    viewModel.deleteEmployee(employeeId)
                }
                R.id.action_rename_emlployee -> {
                    val directions = EmployeesFragmentDirections.actionEmployeesFragmentToCreateEmployeeFragment(employeeId)
                    findNavController().navigate(directions)
                }
            }
            // true is returned for every item, which marks any menu click as handled.
            true
        }
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.employee_menu, popup.menu)
        popup.show()
    }

}
