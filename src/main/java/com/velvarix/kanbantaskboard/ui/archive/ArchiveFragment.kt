/*
 * Shows archived tasks in a list, switches between a complete and an incomplete filter through a
 * radio group, and offers an unarchive action per task through a popup menu. Filter and unarchive
 * choices go to ArchiveViewModel, and the list or the empty layout is redrawn whenever its tasks
 * flow emits.
 */
package com.velvarix.kanbantaskboard.ui.archive

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import com.brimetor.ecosystem.utils.ARCHIVE_SCREEN
import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.core.BaseFragment
import com.velvarix.kanbantaskboard.databinding.FragmentArchiveBinding
import com.velvarix.kanbantaskboard.ui.archive.adapter.ArchiveTaskAdapter
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArchiveFragment : BaseFragment<FragmentArchiveBinding>(FragmentArchiveBinding::inflate) {
    private val viewModel: ArchiveViewModel by viewModel()
    lateinit var taskAdapter: ArchiveTaskAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // taskAdapter is a lateinit that the collector in subscribeObserver reads, so initView has
        // to assign it first.
        initView()
        subscribeObserver()
    }

    override fun onResume() {
        super.onResume()
        ecoViewModel.goToScreen(ARCHIVE_SCREEN)
    }

    private fun initView() = with(binding) {
        taskAdapter = ArchiveTaskAdapter { taskId, view -> showTaskPopup(taskId, view) }
        // Only the two known radio ids trigger a reload; any other checked id is ignored and the
        // current list stays.
        taskStatus.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioComplete -> {
                    viewModel.getTasks(ArchiveStatus.Complete)
                }
                R.id.radioIncomplete -> {
                    viewModel.getTasks(ArchiveStatus.Incomplete)
                }
            }
        }
    }

    private fun subscribeObserver() = with(binding) {
        // Collection is suspended while the fragment is below STARTED, and with collectLatest a
        // newer list cancels handling of an older one.
        lifecycleScope.launchWhenStarted {
            viewModel.tasks.collectLatest {
                // An empty list only hides the recycler and leaves the adapter alone, so the old
                // items stay in it until a non-empty list replaces them.
                if (it.isEmpty()) {
                    emptyLayout.visibility = View.VISIBLE
                    tasksRecycler.visibility = View.GONE
                } else {
                    taskAdapter.tasks = it
                    // The adapter is reattached on every non-empty emission after its list is
                    // replaced.
                    tasksRecycler.adapter = taskAdapter
                    emptyLayout.visibility = View.GONE
                    tasksRecycler.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showTaskPopup(taskId: Long, v: View) {
        val menu = PopupMenu(
            requireContext(),
            v
        ) // pass the context and view wrt to which you want to show the pop menu.
        menu.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_unarchive) {
                viewModel.unarchivedTask(taskId)
            }
            // Returning true for every item consumes the click even when it is not the unarchive
            // action.
            true
        }
        //pump in the menu layout from the archive_task_menu.xml
        menu.menuInflater.inflate(R.menu.archive_task_menu, menu.menu)
        menu.show()
    }
}
