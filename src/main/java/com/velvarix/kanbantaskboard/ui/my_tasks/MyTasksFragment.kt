/*
 * Lists the current user's tasks, or shows an empty-state card when there are none. Task lists
 * arrive as LiveData from the Koin-provided view model and go into one adapter that lives as long
 * as the fragment.
 */
package com.velvarix.kanbantaskboard.ui.my_tasks

import android.os.Bundle
import android.view.View
import com.brimetor.ecosystem.utils.TASKS_SCREEN
import com.velvarix.kanbantaskboard.core.BaseFragment
import com.velvarix.kanbantaskboard.databinding.FragmentMyTasksBinding
import com.velvarix.kanbantaskboard.ui.my_tasks.adapter.MyTasksAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyTasksFragment : BaseFragment<FragmentMyTasksBinding>(FragmentMyTasksBinding::inflate) {
    private val viewModel: MyTasksViewModel by viewModel()
    private val adapter = MyTasksAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeObserver()
    }

    override fun onResume() {
        super.onResume()
        ecoViewModel.goToScreen(TASKS_SCREEN)
    }

    private fun subscribeObserver() {
        // Scoped to the view lifecycle, so a recreated view re-subscribes and receives the latest
        // list.
        viewModel.userTasks.observe(viewLifecycleOwner) { tasks ->
            adapter.tasks = tasks
            if (tasks.isEmpty()) {
                binding.emptyCard.visibility = View.VISIBLE
            } else {
                binding.emptyCard.visibility = View.GONE
                // The adapter is attached to the recycler only once a non-empty list arrives.
                binding.tasksRecycler.adapter = adapter
            }
        }
    }
}
