package com.velvarix.kanbantaskboard.ui

import android.app.AlertDialog
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.velvarix.kanbantaskboard.AppTestBase
import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.domain.BoardRepository
import com.velvarix.kanbantaskboard.domain.EmployeeRepository
import com.velvarix.kanbantaskboard.domain.model.Employee
import com.velvarix.kanbantaskboard.ui.board.BoardFragment
import com.velvarix.kanbantaskboard.ui.column.CreateColumnFragment
import com.velvarix.kanbantaskboard.ui.task.CreateTaskFragment
import com.woxthebox.draglistview.BoardView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class ExploreTest : AppTestBase() {
    @Test
    fun explore() {
        koinGet<EmployeeRepository>().addNewEmployee(Employee(1, "", "Ann", "Lead"))
        val activity = launchMain().get()
        waitUntil { activity.currentScreen() is BoardFragment }
        val recycler = activity.view<RecyclerView>(R.id.boardsRecycler)
        println("items " + recycler.adapter!!.itemCount + " children " + recycler.childCount)
        recycler.getChildAt(recycler.childCount - 1).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.etBoardName).setText("Sprint")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { recycler.adapter!!.itemCount == 2 }
        println(runBlocking { koinGet<BoardRepository>().getAllBoards().first() })
        val boardView = activity.view<BoardView>(R.id.boardView)
        println("columns " + boardView.columnCount)
        boardView.getHeaderView(0).findViewById<ImageView>(R.id.btnAddTask).performClick()
        waitUntil { activity.currentScreen() is CreateColumnFragment }
        activity.view<EditText>(R.id.editName).setText("Todo")
        val colors = activity.view<RecyclerView>(R.id.colorsRecycler)
        waitUntil { colors.childCount > 0 }
        colors.getChildAt(1).performClick()
        activity.view<ImageButton>(R.id.btnCreate).performClick()
        waitUntil { activity.currentScreen() is BoardFragment }
        waitUntil { activity.view<BoardView>(R.id.boardView).columnCount == 2 }
        println(runBlocking { koinGet<BoardRepository>().getAllBoards().first() })
        val bv = activity.view<BoardView>(R.id.boardView)
        bv.getHeaderView(0).findViewById<ImageView>(R.id.btnAddTask).performClick()
        waitUntil { activity.currentScreen() is CreateTaskFragment }
        activity.view<EditText>(R.id.editName).setText("Write")
        activity.view<EditText>(R.id.editDescription).setText("Docs")
        activity.view<ImageButton>(R.id.btnCreate).performClick()
        waitUntil { activity.currentScreen() is BoardFragment }
        waitUntil { activity.view<BoardView>(R.id.boardView).getItemCount(0) == 1 }
        println(runBlocking { koinGet<BoardRepository>().getAllBoards().first() })
    }
}
