/*
 * Makes the pull-to-refresh gesture depend on a view set from outside rather than on the layout's
 * direct child: a refresh can start only when that view cannot scroll further toward its top.
 */
package com.velvarix.kanbantaskboard.ui.board.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MySwipeRefreshLayout : SwipeRefreshLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var mScrollingView: View? = null

    override fun canChildScrollUp(): Boolean {
        return if (mScrollingView != null) {
            ViewCompat.canScrollVertically(mScrollingView!!, -1)
        } else {
            // With no view set, a pull can always start a refresh.
            false
        }
    }

    fun setScrollingView(scrollingView: View?) {
        this.mScrollingView = scrollingView
    }
}
