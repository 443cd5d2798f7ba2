/*
 * Shows a kanban screen with a horizontal list of boards above a drag-and-drop BoardView that
 * holds the selected board's columns. Each emission of viewModel.boards selects the first board
 * and rebuilds the BoardView through showBoard, which adds one column per Column and then a
 * trailing column whose only job is to add a new column. Header buttons, popups and the boards
 * list either navigate through the activity's nav controller or call viewModel. Without a
 * purchase, creation is capped at one board, two columns and five tasks per column, and reaching a
 * cap calls an ecoViewModel lock method instead. The drag callbacks map BoardView column and row
 * indexes back onto currentBoard, so currentBoard must already be set when they run.
 */
package com.velvarix.kanbantaskboard.ui.board

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimetor.ecosystem.utils.BOARD_SCREEN
import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.core.BaseFragment
import com.velvarix.kanbantaskboard.databinding.FragmentBoardBinding
import com.velvarix.kanbantaskboard.domain.model.Board
import com.velvarix.kanbantaskboard.domain.model.Column
import com.velvarix.kanbantaskboard.ui.board.adapter.board.BoardAdapter
import com.velvarix.kanbantaskboard.ui.board.adapter.board.RecyclerViewItem
import com.velvarix.kanbantaskboard.ui.board.adapter.task.TaskAdapter
import com.velvarix.kanbantaskboard.ui.board.dialog.AddNewBoardDialog
import com.velvarix.kanbantaskboard.ui.main.MainFragmentDirections
import com.velvarix.kanbantaskboard.ui.util.BoardPopUp
import com.velvarix.kanbantaskboard.ui.util.ColumnPopUp
import com.velvarix.kanbantaskboard.ui.util.TaskPopUp
import com.woxthebox.draglistview.BoardView
import com.woxthebox.draglistview.ColumnProperties
import org.koin.androidx.viewmodel.ext.android.viewModel

class BoardFragment : BaseFragment<FragmentBoardBinding>(FragmentBoardBinding::inflate),
    AddNewBoardDialog.OnAddingBoard, BoardViewListener, BoardViewCallback {

    /**
     * A single dialog instance is reused; showAddBoardDialog replaces its arguments before each
     * show, and the dialog reports back through addBoard or updateBoard.
     */
    private val addNewBoardDialog = AddNewBoardDialog(this)
    private val boardsAdapter = BoardAdapter()

    /**
     * Set by the boards observer or by a board click; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentBoard: Board
    /**
     * Both ids are written only by onItemDragEnded and describe the last cross-column drag.
     */
    private var dragItemId: Long = 0
    private var newColumnId: Long = 0
    /**
     * boardsCount and columnsCount copy sizes from the latest boards emission and feed the
     * purchase limits.
     */
    private var boardsCount: Int = 0
    private var columnsCount: Int = 0

    val viewModel: BoardViewModel by viewModel()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.currentUser.observe(viewLifecycleOwner) {
            if (it == null) {
                requireActivity().findNavController(R.id.fragmentContainerView)
                    .navigate(R.id.profileFragment)
            } else {
                Log.e("Test", "CURRENT NOT NULL")
            }
        }
        initView()

        subscribeObservers()
    }


    private fun initView() = binding.apply {
        boardView.setSnapToColumnsWhenScrolling(true)
        boardView.setSnapToColumnWhenDragging(true)
        boardView.setSnapDragItemToTouch(true)
        boardView.setSnapToColumnInLandscape(false)
        boardView.setColumnSnapPosition(BoardView.ColumnSnapPosition.CENTER)

        // Registering both interfaces routes canDropItemAtPosition and onItemDragEnded to this
        // fragment.
        boardView.setBoardListener(this@BoardFragment)
        boardView.setBoardCallback(this@BoardFragment)


        btnEmployees.setOnClickListener {
            requireActivity().findNavController(R.id.fragmentContainerView)
                .navigate(MainFragmentDirections.actionMainFragmentToEmployeesFragment(0,"",false))
        }


        boardsAdapter.onBoardClickListener = {
            Log.e("Test", "Board: $it")
            currentBoard = it
            showBoard(it)
            viewModel.onBoardItemClick(it.boardId)
        }

        boardsRecycler.adapter = boardsAdapter

        // The popup reads currentBoardId.value!!, so a board id must already have been selected;
        // the first callback duplicates the board, and the second opens the dialog with the Long
        // the popup supplies.
        btnMenu.setOnClickListener {
            BoardPopUp(
                requireContext(),
                viewModel,
                viewModel.currentBoardId.value!!,
                it
            )
                .show({
                if (!ecoViewModel.isPurchase.value!! && boardsCount >= 1){
                    ecoViewModel.lockBoardCreate()
                }else{
                    // The copy takes only the name and columns, so boardId keeps the Board
                    // default.
                    viewModel.duplicateBoard(Board(name = currentBoard.name, columns = currentBoard.columns))
                }
            }) {
                    showAddBoardDialog(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ecoViewModel.goToScreen(BOARD_SCREEN)
    }

    private fun subscribeObservers() = binding.apply {
        viewModel.boards.observe(viewLifecycleOwner) {
            // Counted before the emptiness check, so an empty list sets boardsCount to 0 and lifts
            // the board cap.
            boardsCount = it.size
            if (it.isNotEmpty()) {
                btnMenu.visibility = View.VISIBLE
                // Every emission reselects the first board, replacing any board the user picked
                // earlier.
                currentBoard = it[0].board
                viewModel.onBoardItemClick(it[0].board.boardId)
                columnsCount = currentBoard.columns!!.size
            } else {
                btnMenu.visibility = View.GONE
            }
            // tmp copies the list and appends AddingItem, so the adapter always ends with an add
            // entry; tmp.size > 1 is true exactly when boards exist, e.g. 2 boards give tmp size 3
            // and the first board is drawn.
            boardView.clearBoard()
            val tmp = ArrayList<RecyclerViewItem>(it)
            tmp.add(RecyclerViewItem.AddingItem)
            if (tmp.size > 1) {
                showBoard(it.first().board)
            }
            boardsAdapter.items = tmp
            // Reassigned on every emission; with no purchase and boardsCount 1, tapping add locks
            // instead of opening the dialog.
            boardsAdapter.addClickListener = {
                if (!ecoViewModel.isPurchase.value!! && boardsCount >= 1) {
                    ecoViewModel.lockBoardCreate()
                } else {
                    showAddBoardDialog(0)
                }
            }
        }
        viewModel.countOfEmployees.observe(viewLifecycleOwner) {
            employeesCount.text = it.toString()
        }
    }

    private fun showAddBoardDialog(boardId: Long) {
        val args = Bundle()
        // The dialog reads the id from the "boardId" argument key.
        args.putLong("boardId", boardId)
        addNewBoardDialog.arguments = args
        addNewBoardDialog.show(parentFragmentManager, null)
    }

    override fun addBoard(name: String) {
        viewModel.addNewBoard(name)
    }


    override fun updateBoard(id: Long, name: String) {
        viewModel.updateBoard(id, name)
    }

    private fun addColumn(column: Column) {
        // The adapter receives only non-archived tasks, while the five-task limits below count
        // column.tasks, archived included; a column holding 5 tasks with 2 archived shows 3 yet
        // still blocks adding.
        val listAdapter = TaskAdapter(
            ArrayList(column.tasks.filter { !it.isArchived }),
            R.id.taskLayout,
            { task, view ->
                TaskPopUp(requireContext(), viewModel, task, column, view)
                    .show({
                        if (!ecoViewModel.isPurchase.value!! && column.tasks.size >= 5){
                            ecoViewModel.lockTaskCreate()
                        }else{
                            viewModel.addNewTask(it)
                        }
                    }, {
                    requireActivity().findNavController(R.id.fragmentContainerView).navigate(it)
                })
            },
            {
                // Opens the employees screen for this task, passing its id and name.
                val action =
                    MainFragmentDirections.actionMainFragmentToEmployeesFragment(it.taskId,it.name)
                requireActivity().findNavController(R.id.fragmentContainerView).navigate(action)
            }
        )

        // Inflated without a parent; the same view is both header and drag handle, so a column is
        // dragged by its header.
        val header = View.inflate(activity, R.layout.layout_column_header, null)
        header.setOnClickListener {
            // The popup's callback opens column editing for the current board id and this column
            // id.
            ColumnPopUp(requireContext(), viewModel, column.columnId, it).show {
                val action =
                    MainFragmentDirections.actionMainFragmentToCreateColumnFragment(
                        viewModel.currentBoardId.value!!,
                        column.columnId
                    )
                requireActivity().findNavController(R.id.fragmentContainerView).navigate(action)
            }
        }
        val buttonAdd = header.findViewById<ImageView>(R.id.btnAddTask)
        buttonAdd.setOnClickListener {
            if (!ecoViewModel.isPurchase.value!! && column.tasks.size >= 5){
                ecoViewModel.lockTaskCreate()
            }else{
                val action = MainFragmentDirections.actionMainFragmentToCreateTaskFragment(
                    column.columnId,
                    column.color,
                    column.name
                )
                requireActivity().findNavController(R.id.fragmentContainerView).navigate(action)
            }
        }

        // SRC mode draws the column color in place of the drawable's own pixels; a ShapeDrawable
        // background also gets its paint color set.
        buttonAdd.background.setColorFilter(column.color, PorterDuff.Mode.SRC)
        buttonAdd.background.let {
            (it as? ShapeDrawable)?.paint?.color = column.color
        }
        header.findViewById<TextView>(R.id.headerTitle).text = column.name

        val linearLayoutManager = LinearLayoutManager(context)
        val columnProperties = ColumnProperties.Builder.newBuilder(listAdapter)
            .setLayoutManager(linearLayoutManager)
            .setHasFixedItemSize(false)
            .setColumnBackgroundColor(Color.TRANSPARENT)
            .setHeader(header)
            .setColumnDragView(header)
            .setItemsSectionBackgroundColor(Color.TRANSPARENT)
            .build()
        binding.boardView.addColumn(columnProperties)
    }

    /**
     * The trailing column has an empty adapter and no-op task callbacks; only its add button acts,
     * capped at two columns without a purchase.
     */
    private fun addAddingColumn() {
        val listAdapter = TaskAdapter(
            ArrayList(),
            R.id.taskLayout,
            { _, _ -> },
            {}
        )

        val header = View.inflate(activity, R.layout.layout_empty_column_header, null)
        val buttonAdd = header.findViewById<ImageView>(R.id.btnAddTask)
        buttonAdd.setOnClickListener {
            if (!ecoViewModel.isPurchase.value!! && columnsCount >= 2){
                ecoViewModel.lockColumnCreate()
            }else{
                val action =
                    MainFragmentDirections.actionMainFragmentToCreateColumnFragment(viewModel.currentBoardId.value!!)
                requireActivity().findNavController(R.id.fragmentContainerView).navigate(action)
            }
        }

        val linearLayoutManager = LinearLayoutManager(context)
        val columnProperties = ColumnProperties.Builder.newBuilder(listAdapter)
            .setLayoutManager(linearLayoutManager)
            .setHasFixedItemSize(false)
            .setColumnBackgroundColor(Color.TRANSPARENT)
            .setHeader(header)
            .setColumnDragView(header)
            .setItemsSectionBackgroundColor(Color.TRANSPARENT)
            .build()
        binding.boardView.addColumn(columnProperties)
    }

    private fun showBoard(board: Board) {
        // Clearing first, then adding columns in list order and the adding column last, makes
        // BoardView index i match currentBoard.columns[i], while index columns.size is the adding
        // column.
        binding.boardView.clearBoard()
        board.columns!!.forEach {
            addColumn(it)
        }
        addAddingColumn()
    }


    override fun onItemDragEnded(
        fromColumn: Int,
        fromRow: Int,
        toColumn: Int,
        toRow: Int
    ) {
        // Moves within one column are ignored, so reordering inside a column is not reported to
        // viewModel.
        if (fromColumn != toColumn) {
            newColumnId = currentBoard.columns?.get(toColumn)?.columnId!!
            // fromRow counts non-archived tasks because the adapter was built from that filtered
            // list; with tasks [A archived, B, C], row 1 is C.
            dragItemId = currentBoard.columns?.get(fromColumn)?.tasks?.filter { !it.isArchived }?.get(fromRow)?.taskId!!
            // Without a purchase a column holds at most 5 tasks
            if (!ecoViewModel.isPurchase.value!!){
                // The ids are already stored when this check blocks the drop, but dragTask is
                // skipped.
                val columnSize = currentBoard.columns?.get(toColumn)?.tasks?.size!!
                if (columnSize >= 5){
                    ecoViewModel.lockTaskCreate()
                    return
                }
            }
            viewModel.dragTask(dragItemId, newColumnId)
        }
    }


    override fun canDropItemAtPosition(
        oldColumn: Int,
        oldRow: Int,
        newColumn: Int,
        newRow: Int
    ): Boolean {
        // Rejects drops onto the trailing adding column; with 3 columns, newColumn 3 returns
        // false.
        if (newColumn >= currentBoard.columns?.size!!) {
            return false
        }
        if (!ecoViewModel.isPurchase.value!!) {
            val size = currentBoard.columns?.get(newColumn)?.tasks?.size
            // Only a size of exactly 5 blocks the drop here, counting archived tasks too.
            if (size!= null && size == 5){
                ecoViewModel.lockTaskCreate()
                return false
            }
        }
        return true
    }

}
