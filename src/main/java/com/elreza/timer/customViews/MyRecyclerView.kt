package com.elreza.timer.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The recordings list: a RecyclerView that, after a long press started a selection
 * ([setDragSelectActive]), reports the row under the finger while it is dragged, so a drag
 * selects a range of rows.
 */
class MyRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    interface DragListener {
        fun selectRange(initialPosition: Int, lastPosition: Int)
    }

    private var dragListener: DragListener? = null
    private var dragSelectActive = false
    private var initialPosition = NO_POSITION

    fun setupDragListener(listener: DragListener?) {
        dragListener = listener
    }

    fun setDragSelectActive(position: Int) {
        if (dragSelectActive || dragListener == null) return
        initialPosition = position
        dragSelectActive = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (dragSelectActive) {
            when (ev.action) {
                MotionEvent.ACTION_MOVE -> {
                    val child = findChildViewUnder(ev.x, ev.y)
                    val position = if (child == null) NO_POSITION else getChildAdapterPosition(child)
                    if (position != NO_POSITION) dragListener?.selectRange(initialPosition, position)
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragSelectActive = false
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
