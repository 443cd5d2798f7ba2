/*
 * Drives the app through its screens as a user would: tests seed the database through the Koin
 * repositories before launch where needed, start MainActivity, click views and then poll with
 * waitUntil, because Room results reach the screen only after background work. Every view(id)
 * lookup searches the innermost visible fragment, so it finds only views of the screen currently
 * shown, and each step first waits for the screen it expects. Paywall checks read the analytics
 * events logged so far and the offer place held by the ecosystem repository. Helpers such as save
 * and addBoardThroughDialog wait until their effect is visible, so the next step sees an updated
 * screen.
 */
package com.velvarix.kanbantaskboard.ui

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.brimetor.ecosystem.data.EcosystemRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obrinex.sadpurchase.structs.PurchaseStatus
import com.velvarix.kanbantaskboard.AppTestBase
import com.velvarix.kanbantaskboard.MainActivity
import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.domain.BoardRepository
import com.velvarix.kanbantaskboard.domain.ColumnRepository
import com.velvarix.kanbantaskboard.domain.EmployeeRepository
import com.velvarix.kanbantaskboard.domain.TaskRepository
import com.velvarix.kanbantaskboard.domain.model.Board
import com.velvarix.kanbantaskboard.domain.model.Column
import com.velvarix.kanbantaskboard.domain.model.Employee
import com.velvarix.kanbantaskboard.domain.model.Task
import com.velvarix.kanbantaskboard.ui.board.BoardFragment
import com.velvarix.kanbantaskboard.ui.board.adapter.task.TaskAdapter
import com.velvarix.kanbantaskboard.ui.column.CreateColumnFragment
import com.velvarix.kanbantaskboard.ui.employees.EmployeesFragment
import com.velvarix.kanbantaskboard.ui.employees.EmployeesFragmentArgs
import com.velvarix.kanbantaskboard.ui.employees.creation.CreateEmployeeFragment
import com.velvarix.kanbantaskboard.ui.main.MainFragment
import com.velvarix.kanbantaskboard.ui.my_tasks.MyTasksFragment
import com.velvarix.kanbantaskboard.ui.profile.ProfileFragment
import com.velvarix.kanbantaskboard.ui.settings.SettingsFragment
import com.velvarix.kanbantaskboard.ui.task.CreateTaskFragment
import com.woxthebox.draglistview.BoardView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The screens of jobs 1 to 10, from MainActivity under App as the host starts them. */
class ScreensTest : AppTestBase() {
    /**
     * Resolved lazily on first use inside a test, once the Koin graph that App started is in
     * place.
     */
    private val boards by lazy { koinGet<BoardRepository>() }
    private val columns by lazy { koinGet<ColumnRepository>() }
    private val tasks by lazy { koinGet<TaskRepository>() }
    private val employees by lazy { koinGet<EmployeeRepository>() }

    /**
     * Inserting employee -1 before launch registers a current user, so the app shows the board
     * rather than the profile form. The helper returns only once the board screen is current.
     */
    private fun registeredMain(): MainActivity {
        employees.addNewEmployee(Employee(-1, "", "Ann", "Lead"))
        return launchMain().get().also { activity -> waitUntil { activity.currentScreen() is BoardFragment } }
    }

    /**
     * Like every view(id) lookup, this searches the current screen, so it resolves only while the
     * board screen is shown.
     */
    private fun MainActivity.boardView() = view<BoardView>(R.id.boardView)

    private fun MainActivity.boardItems() = view<RecyclerView>(R.id.boardsRecycler)

    /**
     * The last list item is the add-board entry, which shows "+ Board". Clicking it opens an
     * AlertDialog whose etBoardName field and positive button create the board. The item count is
     * read before the click, so the wait looks for exactly one item more.
     */
    private fun MainActivity.addBoardThroughDialog(name: String) {
        val items = boardItems()
        // The list must have laid out its children before its last child can be clicked.
        waitUntil { items.childCount > 0 }
        val count = items.adapter!!.itemCount
        items.getChildAt(items.childCount - 1).performClick()
        idle()
        // The dialog opened by the add entry's click is the most recently shown one.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.etBoardName).setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { items.adapter!!.itemCount == count + 1 }
    }

    /** A board with columns of the given task counts, made in the database before launch. */
    private fun boardWithTasks(vararg taskCounts: Int): List<Long> {
        // Returns the column ids in order. Column i is named "Column i" with colour i, and its
        // tasks are named "Task 0" onward, so (5, 1) gives two columns holding five tasks and one
        // task.
        val boardId = boards.addNewBoard(Board(name = "Sprint"))
        return taskCounts.mapIndexed { index, count ->
            columns.addNewColumn(Column(name = "Column $index", color = index, boardId = boardId)).also { columnId ->
                repeat(count) { tasks.addNewTask(Task(name = "Task $it", description = "", dueDate = 0, isArchived = false, columnId = columnId)) }
            }
        }
    }

    /**
     * The board view shows one column more than the database holds (one with no columns, three
     * with two). The last header's add button opens the column form, and earlier ones open the
     * task form for their column.
     */
    private fun MainActivity.clickAddInColumn(column: Int) =
        boardView().getHeaderView(column).findViewById<ImageView>(R.id.btnAddTask).performClick().also { idle() }

    /**
     * The month is zero-based, as DatePickerDialog takes it, so (2030, 0, 5) shows "5 Jan".
     */
    private fun MainActivity.pickDueDate(year: Int, month: Int, day: Int) {
        view<TextView>(R.id.dueDateValue).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Hands the item straight to the listener of the most recently shown popup, so it must follow
     * the click that opened that menu. An id that is not in the menu makes findItem return null.
     */
    private fun clickMenuItem(id: Int) {
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
        idle()
    }

    /** Fills the form's fields, saves and waits until the form has closed. */
    private fun MainActivity.save(vararg fields: Pair<Int, String>) {
        // The form is captured before saving, so the wait can tell by identity that navigation has
        // left it. If validation keeps the form open, waitUntil fails once its retries run out.
        val form = currentScreen()
        fields.forEach { (id, text) -> view<EditText>(id).setText(text) }
        view<ImageButton>(R.id.btnCreate).performClick()
        waitUntil { currentScreen() !== form }
    }

    private fun MainActivity.selectTab(id: Int) {
        // Setting selectedItemId goes through the bottom navigation's selection listener, as a tap
        // on the tab does.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        idle()
    }

    /**
     * Collects shown texts depth-first in child order. isShown also needs every ancestor to be
     * visible. EditTexts and buttons count because they are TextViews, while ImageButtons and
     * images add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.screenTexts() = texts(currentScreen().requireView())

    /**
     * A getter, so each read gives the latest offer place rather than a value taken when the test
     * began.
     */
    private val offerPlace get() = koinGet<EcosystemRepository>().offerPlaceValue

    /**
     * The visible board sits two fragments below MainFragment, which holds the bottom navigation
     * with its four tabs in this order and the banner.
     */
    @Test
    fun startShowsTheMainScreenWithItsBottomNavigationAndTheBoard() {
        val activity = registeredMain()
        val main = activity.currentScreen().parentFragment!!.parentFragment!!
        assertTrue(main is MainFragment)
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu
        assertEquals(listOf("Board", "My tasks", "Archive", "Settings"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertTrue(activity.findViewById<View>(R.id.banner).isShown)
    }

    /**
     * With no employee -1, the board opens the profile form on top of mainFragment. Its close
     * button is invisible, so registration cannot be dismissed.
     */
    @Test
    fun withoutACurrentUserTheBoardOpensRegistration() {
        val activity = launchMain().get()
        waitUntil { activity.currentScreen() is ProfileFragment }
        val navController = activity.findNavController(R.id.fragmentContainerView)
        assertEquals(R.id.mainFragment, navController.previousBackStackEntry!!.destination.id)
        assertEquals(View.INVISIBLE, activity.view<View>(R.id.btnCross).visibility)
    }

    /**
     * The name field goes to the name and the comment field to the surname. The user is stored
     * under id -1 with an empty second field, and the form hands back to the board.
     */
    @Test
    fun registrationSavesTheCurrentUserAndReturnsToTheBoard() {
        val activity = launchMain().get()
        waitUntil { activity.currentScreen() is ProfileFragment }
        activity.save(R.id.editName to "Ann", R.id.editComment to "Lead")
        assertTrue(activity.currentScreen() is BoardFragment)
        assertEquals(Employee(-1, "", "Ann", "Lead"), runBlocking { employees.getCurrentUser().first() })
    }

    /**
     * Without a name, saving shows the "Enter name" toast, stays on the form and stores nothing,
     * even though a comment was entered.
     */
    @Test
    fun registrationWithoutANameSaysEnterNameAndSavesNothing() {
        val activity = launchMain().get()
        waitUntil { activity.currentScreen() is ProfileFragment }
        activity.view<EditText>(R.id.editComment).setText("Lead")
        activity.view<ImageButton>(R.id.btnCreate).performClick()
        idle()
        assertEquals("Enter name", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.currentScreen() is ProfileFragment)
        assertNull(runBlocking { employees.getCurrentUser().first() })
    }

    /**
     * The first tap, without permission, only requests READ_EXTERNAL_STORAGE. Once it is granted,
     * the same tap starts an ACTION_PICK activity for its result.
     */
    @Test
    fun theAvatarComesFromTheGalleryOnceItsPermissionIsGranted() {
        val activity = launchMain().get()
        waitUntil { activity.currentScreen() is ProfileFragment }
        val photo = activity.view<ImageButton>(R.id.btnTakePhoto)
        photo.performClick()
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())

        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        photo.performClick()
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    /**
     * With the rationale flag set, the tap shows a snackbar instead. Its action label is matched
     * in either casing, and the action opens the application details settings for the app's own
     * package.
     */
    @Test
    fun aRefusedGalleryPermissionOffersTheAppSettingsInASnackbar() {
        val activity = launchMain().get()
        waitUntil { activity.currentScreen() is ProfileFragment }
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true)
        activity.view<ImageButton>(R.id.btnTakePhoto).performClick()
        idle()
        val allow = findText(activity.window.decorView, "ALLOW") ?: findText(activity.window.decorView, "Allow")!!
        allow.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:com.velvarix.kanbantaskboard", intent.dataString)
    }

    /**
     * Returns the first exact match, searching depth-first; unlike texts, it also looks at hidden
     * views.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * The list reads name, the "0/0" count and the add entry. The board view holds one column, its
     * add column, and the menu button appears once a board exists.
     */
    @Test
    fun aBoardAddedThroughTheDialogIsListedWithItsCountAndShown() {
        val activity = registeredMain()
        activity.addBoardThroughDialog("Sprint")
        assertEquals(listOf("Sprint", "0/0", "+ Board"), texts(activity.boardItems()))
        assertEquals(1, activity.boardView().columnCount)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.btnMenu).visibility)
    }

    /**
     * Rename and delete both go through the board's popup menu. After the deletion only the add
     * entry is left, and the menu button is gone.
     */
    @Test
    fun theBoardMenuRenamesAndDeletes() {
        val activity = registeredMain()
        activity.addBoardThroughDialog("Sprint")
        activity.view<ImageButton>(R.id.btnMenu).performClick()
        clickMenuItem(R.id.action_rename_board)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.etBoardName).setText("Release")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { texts(activity.boardItems()).first() == "Release" }

        activity.view<ImageButton>(R.id.btnMenu).performClick()
        clickMenuItem(R.id.action_delete_board)
        waitUntil { activity.boardItems().adapter!!.itemCount == 1 }
        assertEquals(View.GONE, activity.view<View>(R.id.btnMenu).visibility)
    }

    /**
     * Without a purchase, tapping the add entry for a second board opens no new dialog, so the
     * latest is still the first board's, and it sets the offer place to "board". Duplicating is
     * refused as well, and each refusal logs lock_board, so one board remains.
     */
    @Test
    fun unpaidASecondBoardAndDuplicatingAreLocked() {
        val activity = registeredMain()
        activity.addBoardThroughDialog("Sprint")
        val dialog = ShadowDialog.getLatestDialog()
        val items = activity.boardItems()
        items.getChildAt(items.childCount - 1).performClick()
        idle()
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertEquals("board", offerPlace)
        activity.view<ImageButton>(R.id.btnMenu).performClick()
        clickMenuItem(R.id.action_duplicate_board)
        assertEquals(listOf("lock_board", "lock_board"), events().filter { it == "lock_board" })
        assertEquals(1, runBlocking { boards.getAllBoards().first() }.size)
    }

    /**
     * Eleven colour swatches are offered, and the third shows its marker once selected. It is
     * saved as 0xFF1BB96F under board id 1. The new column takes header 0 and moves the add column
     * to 1. Tapping a header opens its menu: editing reopens the filled-in form and keeps colour
     * and board, and deleting leaves only the add column.
     */
    @Test
    fun aColumnCreatedOnItsScreenIsShownAndItsMenuEditsAndDeletes() {
        boardWithTasks()
        val activity = registeredMain()
        waitUntil { activity.boardView().columnCount == 1 }
        activity.clickAddInColumn(0)
        assertTrue(activity.currentScreen() is CreateColumnFragment)
        val colors = activity.view<RecyclerView>(R.id.colorsRecycler)
        // Waiting for more than two children makes sure the third swatch is laid out before it is
        // clicked.
        waitUntil { colors.adapter?.itemCount == 11 && colors.childCount > 2 }
        colors.getChildAt(2).performClick()
        idle()
        assertEquals(View.VISIBLE, colors.getChildAt(2).findViewById<View>(R.id.selected).visibility)
        activity.save(R.id.editName to "Todo")
        waitUntil { activity.boardView().columnCount == 2 }
        val header = activity.boardView().getHeaderView(0)
        assertEquals("Todo", header.findViewById<TextView>(R.id.headerTitle).text)
        // The column id is read from the database, since the form gives none back.
        val columnId = runBlocking { boards.getAllBoards().first() }[0].columns!!.single().columnId
        assertEquals(Column(columnId, "Todo", 0xFF1BB96F.toInt(), 1), runBlocking { columns.getColumnById(columnId).first() })

        header.performClick()
        clickMenuItem(R.id.action_edit_column)
        waitUntil { activity.currentScreen() is CreateColumnFragment && activity.view<EditText>(R.id.editName).text.toString() == "Todo" }
        activity.save(R.id.editName to "Doing")
        waitUntil { runBlocking { columns.getColumnById(columnId).first() }.name == "Doing" }
        assertEquals(Column(columnId, "Doing", 0xFF1BB96F.toInt(), 1), runBlocking { columns.getColumnById(columnId).first() })

        activity.boardView().getHeaderView(0).performClick()
        clickMenuItem(R.id.action_delete_column)
        waitUntil { activity.boardView().columnCount == 1 }
    }

    /**
     * With two columns, the third header is the add column. Without a purchase, its tap keeps the
     * board screen, logs lock_column and sets the offer place to "column".
     */
    @Test
    fun unpaidAThirdColumnIsLocked() {
        boardWithTasks(0, 0)
        val activity = registeredMain()
        waitUntil { activity.boardView().columnCount == 3 }
        activity.clickAddInColumn(2)
        assertTrue(activity.currentScreen() is BoardFragment)
        assertTrue("lock_column" in events())
        assertEquals("column", offerPlace)
    }

    /**
     * A new task's row reads name, description, due date and a trailing "0", and marking it done
     * adds "Done" before that "0". Duplicate then adds a row and archive removes one.
     * onItemDragEnded(0, 0, 1, 0), read as from column and row and then to column and row, moves
     * the remaining task to column 1, where delete removes it.
     */
    @Test
    fun aTaskCreatedOnItsScreenIsShownInItsColumnAndItsMenuWorks() {
        boardWithTasks(0, 0)
        val activity = registeredMain()
        waitUntil { activity.boardView().columnCount == 3 }
        activity.clickAddInColumn(0)
        assertEquals("Column 0", activity.view<TextView>(R.id.columnTitle).text)
        activity.pickDueDate(2030, 0, 5)
        assertEquals("5 Jan", activity.view<TextView>(R.id.dueDateValue).text)
        activity.save(R.id.editName to "Write", R.id.editDescription to "Docs")
        waitUntil { activity.boardView().getItemCount(0) == 1 }
        val row = activity.boardView().getRecyclerView(0).getChildAt(0)
        assertEquals(listOf("Write", "Docs", "5 Jan", "0"), texts(row))

        row.findViewById<View>(R.id.btnMore).performClick()
        clickMenuItem(R.id.edit)
        waitUntil { activity.currentScreen() is CreateTaskFragment && activity.view<EditText>(R.id.editName).text.toString() == "Write" }
        activity.save(R.id.editName to "Review")
        waitUntil { texts(activity.boardView().getRecyclerView(0).getChildAt(0)).first() == "Review" }
        assertEquals(listOf("Review", "Docs", "5 Jan", "0"), texts(activity.boardView().getRecyclerView(0).getChildAt(0)))

        // Opens the menu of the first row in the given column and picks the item.
        fun menu(id: Int, column: Int = 0) {
            activity.boardView().getRecyclerView(column).getChildAt(0).findViewById<View>(R.id.btnMore).performClick()
            clickMenuItem(id)
        }
        menu(R.id.markDone)
        waitUntil { "Done" in texts(activity.boardView().getRecyclerView(0).getChildAt(0)) }
        menu(R.id.edit)
        waitUntil { activity.currentScreen() is CreateTaskFragment && activity.view<EditText>(R.id.editName).text.toString() == "Review" }
        activity.save(R.id.editName to "Final")
        waitUntil { texts(activity.boardView().getRecyclerView(0).getChildAt(0)).first() == "Final" }
        assertEquals(listOf("Final", "Docs", "5 Jan", "Done", "0"), texts(activity.boardView().getRecyclerView(0).getChildAt(0)))
        menu(R.id.duplicate)
        waitUntil { activity.boardView().getItemCount(0) == 2 }
        menu(R.id.archive)
        waitUntil { activity.boardView().getItemCount(0) == 1 }
        (activity.currentScreen() as BoardFragment).onItemDragEnded(0, 0, 1, 0)
        waitUntil { activity.boardView().getItemCount(0) == 0 && activity.boardView().getItemCount(1) == 1 }
        menu(R.id.delete, 1)
        waitUntil { activity.boardView().getItemCount(1) == 0 }
    }

    /**
     * One view holder is bound to different tasks in turn, so each bind must reset what the
     * previous one showed. Task 1 is done with owners 7 and 8. Task 2 is due one day (86,400,000
     * ms) ahead with no owner. Task 3 is open, due at 0, with owner 7. The done task shows
     * completedStatus, cursor and second; the overdue one shows only expiredStatus and cursor; the
     * future one shows none. Rebinding task 3 afterwards gives the same result as before.
     */
    @Test
    fun aRecycledTaskRowShowsOnlyTheStateAndOwnersOfItsNewTask() {
        val columnId = boardWithTasks(0).single()
        listOf(Task(1, "Done", "", 0, true, false, columnId), Task(2, "Due", "", System.currentTimeMillis() + 86_400_000, false, false, columnId),
            Task(3, "Late", "", 0, false, false, columnId)).forEach(tasks::addNewTask)
        listOf(Employee(7, "", "Bob", "Dev"), Employee(8, "", "Eve", "Ops")).forEach(employees::addNewEmployee)
        listOf(1L to 7L, 1L to 8L, 3L to 7L).forEach { (task, employee) -> employees.addEmployeeToTask(task, employee) }
        val activity = registeredMain()
        waitUntil { activity.boardView().getItemCount(0) == 3 }
        val column = activity.boardView().getRecyclerView(0)
        val adapter = column.adapter as TaskAdapter
        val row = adapter.createViewHolder(column, 0)
        fun shown(position: Int) = adapter.bindViewHolder(row, position).let {
            listOf(R.id.completedStatus, R.id.expiredStatus, R.id.cursor, R.id.second).filter { row.itemView.findViewById<View>(it).visibility == View.VISIBLE }
        }
        assertEquals(listOf(R.id.completedStatus, R.id.cursor, R.id.second), shown(0))
        assertEquals(listOf(R.id.expiredStatus, R.id.cursor), shown(2))
        assertEquals(emptyList<Int>(), shown(1))
        assertEquals(listOf(R.id.expiredStatus, R.id.cursor), shown(2))
    }

    /**
     * Column 0 starts with five tasks. Without a purchase, the add button, the duplicate item, the
     * drop check and a forced drag end all refuse a sixth task. Together they log lock_task four
     * times and set the offer place to "card", and the counts stay at 5 and 1. Moving a task out
     * of the full column is allowed and gives 4 and 2.
     */
    @Test
    fun unpaidASixthTaskIsLockedWhetherCreatedDuplicatedOrDragged() {
        boardWithTasks(5, 1)
        val activity = registeredMain()
        waitUntil { activity.boardView().getItemCount(0) == 5 }
        activity.clickAddInColumn(0)
        assertTrue(activity.currentScreen() is BoardFragment)
        activity.boardView().getRecyclerView(0).getChildAt(0).findViewById<View>(R.id.btnMore).performClick()
        clickMenuItem(R.id.duplicate)
        val board = activity.currentScreen() as BoardFragment
        // canDropItemAtPosition takes the same order as onItemDragEnded: here, from column 1 row 0
        // into column 0 row 0.
        assertFalse(board.canDropItemAtPosition(1, 0, 0, 0))
        board.onItemDragEnded(1, 0, 0, 0)
        assertEquals(listOf(5, 1), runBlocking { boards.getAllBoards().first() }[0].columns!!.map { it.tasks.size })
        assertEquals(4, events().count { it == "lock_task" })
        assertEquals("card", offerPlace)

        assertTrue(board.canDropItemAtPosition(0, 0, 1, 0))
        board.onItemDragEnded(0, 0, 1, 0)
        assertEquals(listOf(4, 2), runBlocking { boards.getAllBoards().first() }[0].columns!!.map { it.tasks.size })
    }

    /**
     * The count covers only the registered user. In the list, the current user's row has no more
     * button. The add button opens the form titled "New employee", a row's menu opens the same
     * form titled "Edit employee", and removal takes the row out again.
     */
    @Test
    fun employeesAreListedAddedEditedAndRemovedAndCountedOnTheBoard() {
        val activity = registeredMain()
        waitUntil { activity.view<TextView>(R.id.employeesCount).text == "1" }
        activity.view<ImageButton>(R.id.btnEmployees).performClick()
        idle()
        val list = activity.view<RecyclerView>(R.id.employeesRecycler)
        waitUntil { texts(list) == listOf("Ann", "Lead") }
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.btnMore).visibility)

        activity.view<ImageButton>(R.id.btnAddNewEmployee).performClick()
        idle()
        assertEquals("New employee", activity.view<TextView>(R.id.title).text)
        activity.save(R.id.editName to "Bob", R.id.editComment to "Dev")
        val employeesList = activity.view<RecyclerView>(R.id.employeesRecycler)
        waitUntil { texts(employeesList) == listOf("Ann", "Lead", "Bob", "Dev") }

        employeesList.getChildAt(1).findViewById<View>(R.id.btnMore).performClick()
        clickMenuItem(R.id.action_rename_emlployee)
        waitUntil { activity.currentScreen() is CreateEmployeeFragment && activity.view<EditText>(R.id.editName).text.toString() == "Bob" }
        assertEquals("Edit employee", activity.view<TextView>(R.id.title).text)
        activity.save(R.id.editName to "Rob")
        waitUntil { texts(activity.view<RecyclerView>(R.id.employeesRecycler)) == listOf("Ann", "Lead", "Rob", "Dev") }

        activity.view<RecyclerView>(R.id.employeesRecycler).getChildAt(1).findViewById<View>(R.id.btnMore).performClick()
        clickMenuItem(R.id.action_remove_employee)
        waitUntil { texts(activity.view<RecyclerView>(R.id.employeesRecycler)) == listOf("Ann", "Lead") }
    }

    /**
     * Navigates straight to the list with an empty taskName while no employee exists, so the empty
     * title shows and the list is hidden.
     */
    @Test
    fun withNoEmployeesTheListShowsItsEmptyTitle() {
        val activity = launchMain().get()
        waitUntil { activity.currentScreen() is ProfileFragment }
        activity.findNavController(R.id.fragmentContainerView).navigate(R.id.employeesFragment, EmployeesFragmentArgs(taskName = "").toBundle())
        waitUntil { activity.currentScreen() is EmployeesFragment && activity.view<View>(R.id.emptyTitle).isShown }
        assertEquals(View.GONE, activity.view<View>(R.id.employeesRecycler).visibility)
    }

    /**
     * The list opened from the task form holds Ann and Bob. Tapping Bob returns to the form, which
     * keeps the picked date (month 2 shows as Mar), and saving links Bob as the task's only owner.
     */
    @Test
    fun anEmployeeTappedDuringTaskCreationBecomesAnOwnerOfTheTask() {
        boardWithTasks(0)
        employees.addNewEmployee(Employee(7, "", "Bob", "Dev"))
        val activity = registeredMain()
        waitUntil { activity.boardView().columnCount == 2 }
        activity.clickAddInColumn(0)
        activity.pickDueDate(2031, 2, 14)
        activity.view<ImageButton>(R.id.btnAddEmployee).performClick()
        idle()
        val list = activity.view<RecyclerView>(R.id.employeesRecycler)
        waitUntil { list.childCount == 2 }
        list.getChildAt(1).performClick()
        waitUntil { activity.currentScreen() is CreateTaskFragment }
        assertEquals("14 Mar", activity.view<TextView>(R.id.dueDateValue).text)
        activity.save(R.id.editName to "Write")
        waitUntil { activity.boardView().getItemCount(0) == 1 }
        val task = runBlocking { boards.getAllBoards().first() }[0].columns!![0].tasks.single()
        assertEquals(listOf("Bob"), task.owners.map { it.name })
    }

    /**
     * Tapping a row's avatars opens the list of that task's owners, titled with the task name and
     * without an add button. Tapping an owner keeps this screen.
     */
    @Test
    fun aTasksAvatarsOpenItsOwnersReadOnlyUnderTheTaskName() {
        boardWithTasks(1)
        employees.addNewEmployee(Employee(7, "", "Bob", "Dev"))
        val taskId = runBlocking { boards.getAllBoards().first() }[0].columns!![0].tasks.single().taskId
        employees.addEmployeeToTask(taskId, 7)
        val activity = registeredMain()
        waitUntil { activity.boardView().getItemCount(0) == 1 }
        activity.boardView().getRecyclerView(0).getChildAt(0).findViewById<View>(R.id.cursor).performClick()
        idle()
        assertTrue(activity.currentScreen() is EmployeesFragment)
        waitUntil { texts(activity.view<RecyclerView>(R.id.employeesRecycler)) == listOf("Bob", "Dev") }
        assertEquals("Task 0", activity.view<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        assertEquals(View.GONE, activity.view<View>(R.id.btnAddNewEmployee).visibility)
        activity.view<RecyclerView>(R.id.employeesRecycler).getChildAt(0).performClick()
        idle()
        assertTrue(activity.currentScreen() is EmployeesFragment)
    }

    /**
     * Of four tasks, only the three linked to -1 are listed, in the order Done, Due (a day ahead)
     * and Late (due at 0). The due date's text colour follows each state, and the empty card stays
     * hidden.
     */
    @Test
    fun myTasksShowTheCurrentUsersTasksColouredByState() {
        val columnId = boardWithTasks(0).single()
        val now = System.currentTimeMillis()
        listOf(Task(1, "Done", "", 0, true, false, columnId), Task(2, "Due", "", now + 86_400_000, false, false, columnId),
            Task(3, "Late", "", 0, false, false, columnId), Task(4, "Other", "", 0, false, false, columnId)).forEach(tasks::addNewTask)
        employees.addNewEmployee(Employee(-1, "", "Ann", "Lead"))
        listOf(1L, 2L, 3L).forEach { employees.addEmployeeToTask(it, -1) }
        val activity = registeredMain()
        activity.selectTab(R.id.myTasksFragment)
        val list = activity.view<RecyclerView>(R.id.tasksRecycler)
        waitUntil { list.childCount == 3 }
        val colours = (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.dueDate).currentTextColor }
        assertEquals(listOf(0xFF1BB96F.toInt(), 0xFF000000.toInt(), 0xFFE53434.toInt()), colours)
        assertEquals("Due", texts(list.getChildAt(1))[0])
        assertEquals(View.GONE, activity.view<View>(R.id.emptyCard).visibility)
    }

    /**
     * With no tasks linked to the user, the screen shows its empty card.
     */
    @Test
    fun myTasksShowTheEmptyCardWithoutTasks() {
        val activity = registeredMain()
        activity.selectTab(R.id.myTasksFragment)
        waitUntil { activity.currentScreen() is MyTasksFragment && activity.view<View>(R.id.emptyCard).isShown }
    }

    /**
     * The archive opens on incomplete tasks and shows only "Open", and the complete radio button
     * switches it to "Done". Unarchiving that task empties the list and clears its flag in the
     * database.
     */
    @Test
    fun theArchiveFiltersArchivedTasksAndItsMenuUnarchives() {
        val columnId = boardWithTasks(0).single()
        tasks.addNewTask(Task(1, "Open", "", 0, false, true, columnId))
        tasks.addNewTask(Task(2, "Done", "", 0, true, true, columnId))
        val activity = registeredMain()
        activity.selectTab(R.id.archiveFragment)
        val list = activity.view<RecyclerView>(R.id.tasksRecycler)
        waitUntil { list.childCount == 1 }
        assertEquals("Open", texts(list.getChildAt(0))[0])
        activity.view<RadioButton>(R.id.radioComplete).performClick()
        waitUntil { texts(list.getChildAt(0))[0] == "Done" }

        list.getChildAt(0).findViewById<View>(R.id.btnMore).performClick()
        clickMenuItem(R.id.action_unarchive)
        waitUntil { activity.view<View>(R.id.emptyLayout).isShown }
        assertFalse(runBlocking { tasks.getTaskById(2).first() }.isArchived)
    }

    /**
     * Settings show the user's name and surname. Privacy starts a view intent, and the banner logs
     * "premium" and sets that offer place. Edit profile opens the employee form titled "Edit
     * profile", where the comment field updates the surname.
     */
    @Test
    fun settingsShowTheUserEditTheProfileAndOpenPrivacy() {
        val activity = registeredMain()
        activity.selectTab(R.id.settingsFragment)
        waitUntil { activity.currentScreen() is SettingsFragment && activity.view<TextView>(R.id.userName).text == "Ann" }
        assertEquals("Lead", activity.view<TextView>(R.id.userJob).text)

        activity.view<View>(R.id.btnPrivacy).performClick()
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("http://localhost/privacy", privacy.dataString)

        activity.view<View>(R.id.customBanner).performClick()
        assertTrue("premium" in events())
        assertEquals("premium", offerPlace)

        activity.view<View>(R.id.btnEditProfile).performClick()
        waitUntil { activity.currentScreen() is CreateEmployeeFragment && activity.view<EditText>(R.id.editName).text.toString() == "Ann" }
        assertEquals("Edit profile", activity.view<TextView>(R.id.title).text)
        activity.save(R.id.editComment to "CTO")
        waitUntil { runBlocking { employees.getCurrentUser().first() }!!.surname == "CTO" }
    }

    /**
     * storeOwns runs before launch, so the store already reports a purchased status when the app
     * checks, and the banner is gone.
     */
    @Test
    fun thePremiumBannerIsHiddenOnceTheSubscriptionIsPurchased() {
        storeOwns(status(PurchaseStatus.State.PURCHASED))
        val activity = registeredMain()
        activity.selectTab(R.id.settingsFragment)
        waitUntil { activity.currentScreen() is SettingsFragment && activity.view<View>(R.id.customBanner).visibility == View.GONE }
    }

    /**
     * With one real column, header 0 opens the task form (new_task) and header 1 the column form
     * (new_column), and back returns to the board each time. Every tab, form and the employee list
     * adds one go_to_screen event as it resumes. Each event's name is cut out of the "event
     * {key=value}" log line.
     */
    @Test
    fun eachScreenLogsGoToScreenWhenItResumes() {
        boardWithTasks(0)
        val activity = registeredMain()
        waitUntil { activity.boardView().columnCount == 2 }
        listOf(R.id.myTasksFragment, R.id.archiveFragment, R.id.settingsFragment, R.id.boardFragment).forEach { activity.selectTab(it) }
        waitUntil { activity.boardView().columnCount == 2 }
        activity.clickAddInColumn(0)
        activity.onBackPressed()
        waitUntil { activity.currentScreen() is BoardFragment && activity.boardView().columnCount == 2 }
        activity.clickAddInColumn(1)
        activity.onBackPressed()
        idle()
        activity.view<ImageButton>(R.id.btnEmployees).performClick()
        idle()
        val screens = events().filter { it.startsWith("go_to_screen") }.map { it.substringAfter("name=").trimEnd('}') }
        assertEquals(listOf("board", "tasks", "archive", "settings", "board", "new_task", "board", "new_column", "board", "members"), screens)
    }
}
