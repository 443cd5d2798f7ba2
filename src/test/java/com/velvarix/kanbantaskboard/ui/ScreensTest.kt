package com.velvarix.kanbantaskboard.ui

import android.widget.EditText
import android.widget.ImageButton
import com.velvarix.kanbantaskboard.AppTestBase
import com.velvarix.kanbantaskboard.R
import com.velvarix.kanbantaskboard.domain.EmployeeRepository
import com.velvarix.kanbantaskboard.ui.board.BoardFragment
import com.velvarix.kanbantaskboard.ui.profile.ProfileFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ScreensTest : AppTestBase() {

    @Test
    fun registrationSavesTheCurrentUserAndReturnsToTheBoard() {
        val activity = launchMain().get()
        waitUntil { activity.currentScreen() is ProfileFragment }
        activity.view<EditText>(R.id.editName).setText("Ann")
        activity.view<EditText>(R.id.editComment).setText("Lead")
        activity.view<ImageButton>(R.id.btnCreate).performClick()
        waitUntil { activity.currentScreen() is BoardFragment }
        val user = runBlocking { koinGet<EmployeeRepository>().getCurrentUser().first() }!!
        assertEquals(1L, user.employeeId)
        assertEquals("Ann", user.name)
        assertTrue(user.isCurrent)
    }
}
