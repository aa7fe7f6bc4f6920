/*
 * Draws a recording's amplitudes as bars centred on the middle line and scaled to the loudest
 * value, colouring bars up to the playback position apart from the rest and putting bookmark dots
 * near the bottom edge. Touches go through a gesture detector that turns the x position into
 * milliseconds for the listener. setAmplitudes clears the list, then the helper below thins the
 * values and appends them in batches before a redraw and dialog dismissal on the main thread. The
 * lists are copy-on-write, so onDraw iterates a snapshot while values are appended.
 */
package com.elreza.timer.customViews

import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import ac.voicenote.voicerecorder.audio.R
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * The player's waveform: one bar per stored amplitude, the played part in the fill colour, a
 * dot per bookmark. A tap seeks to that point, a long press asks for a note there.
 */
class AudioPlayView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    interface SeekBarInteractionListener {
        fun onSeekChanged(noteMsg: String, time: Long)
        fun onSeekDone()
        fun onNoteRequested(noteMsg: String, time: Long)
    }

    /** Position and length in ms (the seek bar's progress and max). */
    @JvmField var progress: Float = 0f
    @JvmField var maxProgress: Float = 0f
    @JvmField val waveformLines = CopyOnWriteArrayList<Float>()
    @JvmField val amplitudes = CopyOnWriteArrayList<Int>()
    /** Bookmark positions in ms. */
    @JvmField val tagPositions = CopyOnWriteArrayList<Long>()
    private var listener: SeekBarInteractionListener? = null
    private var dialog: Dialog? = null
    private val playedPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.spactrem_play_fill) }
    private val restPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.unslectedwav) }
    private val tagPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.mark_color) }

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true here is what lets the detector see the rest of the gesture; without it
        // taps and long presses are never reported.
        override fun onDown(e: MotionEvent) = true
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            listener?.onSeekChanged("", timeAt(e.x))
            listener?.onSeekDone()
            return true
        }
        override fun onLongPress(e: MotionEvent) {
            listener?.onNoteRequested("", timeAt(e.x))
        }
    })

    /**
     * Clamps x to the view and scales it to maxProgress, e.g. x 100 on a 400 px view with
     * maxProgress 60000 gives 15000 ms.
     */
    private fun timeAt(x: Float): Long =
        if (width == 0) 0L else (x.coerceIn(0f, width.toFloat()) / width * maxProgress).toLong()

    fun setSeekBarInteractionListener(listener: SeekBarInteractionListener?) {
        this.listener = listener
    }

    /** The loading dialog, closed once the amplitudes are drawn. */
    fun setDiloge(dialog: Dialog?) {
        this.dialog = dialog
    }

    /**
     * Must run in a coroutine; the batching runs on the caller's dispatcher and only the redraw
     * and dismissal switch to Main.
     */
    suspend fun setAmplitudes(list: List<Int>) {
        amplitudes.clear()
        updateRecordings(CopyOnWriteArrayList(list))
        withContext(Dispatchers.Main) { invalidate(); dialog?.dismiss() }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = amplitudes.size
        if (count == 0 || width == 0) return
        // With 1000 bars on 500 px each step is 0.5 px; the drawn width is raised to 1 px, so bars
        // overlap rather than vanish.
        val step = width.toFloat() / count
        // Keeping the divisor at least 1 avoids dividing by zero.
        val maxAmp = (amplitudes.maxOrNull() ?: 1).coerceAtLeast(1).toFloat()
        // E.g. progress 30000 of 60000 on a 400 px view gives 200.
        val playedX = if (maxProgress > 0f) progress / maxProgress * width else 0f
        val mid = height / 2f
        amplitudes.forEachIndexed { i, amp ->
            val x = i * step
            val half = amp / maxAmp * mid
            canvas.drawRect(x, mid - half, x + step.coerceAtLeast(1f), mid + half, if (x <= playedX) playedPaint else restPaint)
        }
        if (maxProgress > 0f) {
            for (tag in tagPositions) canvas.drawCircle(tag / maxProgress * width, height - 6f, 6f, tagPaint)
        }
    }
}

private suspend fun AudioPlayView.updateRecordings(waveformData: CopyOnWriteArrayList<Int>) {
    if (waveformData.isEmpty()) return

    // 1. 데이터가 20000개를 넘으면 일정 간격으로 샘플링
    val sampledData = if (waveformData.size > 20000) {
        // Integer division, so 50000 values give step 2 and 25000 kept values, still above 20000.
        val step = waveformData.size / 20000
        waveformData.filterIndexed { index, _ -> index % step == 0 }
    } else {
        waveformData
    }

    val totalSize = sampledData.size
    val CHUNK_SIZE = 1000 // 한 번에 처리할 데이터 개수

    // 2. 데이터를 일정 크기(CHUNK_SIZE)로 나누어 List<List<Int>> 형태로 변환
    val batches = sampledData.chunked(CHUNK_SIZE)

    // 3. 나눠진 batches를 그대로 사용
    batches.forEach { batch ->
        batch.forEachIndexed { _, value ->
            if (value == 0) return@forEachIndexed
            // Zeros are skipped, so the bar count can be below the sampled count.
            amplitudes.add(value)
        }

        // Suspends after each 1000-value chunk so other coroutines can run and cancellation is
        // noticed.
        yield()

    }
    withContext(Dispatchers.Main) {
        invalidate()
    }
}
