/*
 * Turns per-frame gain values into a smoothed, normalized waveform and draws it as vertical bars
 * spaced `spaceBetweenLines` pixels apart, with a shaded trim selection and a playback cursor. A
 * caller fills `numFrames` and `frameGains`, then calls `computeWaveform`, which builds one row of
 * 0..1 heights (one per pixel column of the given width) and then runs the supplied action.
 * `setRange` supplies the selection bounds and scroll offset in frame indices, and `loaded` must
 * not be false for anything to be drawn. On its first draw after `pixelHeights` is null, `onDraw`
 * converts the normalized heights into pixel bar heights. Taps are turned back into frame indices
 * and reported through `WaveformListener.onChunkSelected`, while `onDraw` reports
 * `onPlaybackProgress` at most once per second.
 */
package com.elreza.timer.customAudioViews

import ac.voicenote.voicerecorder.audio.R
import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import app.audio.ResetWaveformAction
import com.elreza.timer.activities.AudioTrimmerActivity2
import kotlin.math.abs

class WaveformView2(context: Context, attrs: AttributeSet) : View(context, attrs) {
    /**
     * Single-entry array holding the columns-per-frame ratio `width / numFrames`, written by
     * `computeWaveform`.
     */
    var zoomScale: DoubleArray? = null
    var mListener: WaveformListener? = null
    var diloge: Dialog? = null
    /**
     * When true, `onDraw` draws `edgePaint` lines at the start and end selection positions.
     */
    private var isDrawBorder: Boolean = true
    /**
     * Chooses which side of the selection is active: true colours frames in [start, end) with
     * `selectedPaint` and shades the outside, false does the reverse; `handleChunkClick` follows
     * the same choice.
     */
    var trimsides = true

    // Colors
    private val selectedPaint = Paint()
    private val unselectedPaint = Paint()
    private val unselectedBackgroundPaint = Paint()
    private val backgroundPaint = Paint()
    private val edgePaint = Paint()
    private val playbackPosPaint = Paint()
    val textPaint = Paint()

    /**
     * Nullable, and compared only with false, so a null value is treated as loaded by `onDraw` and
     * `handleChunkClick`.
     */
    @JvmField var loaded: Boolean? = false
    /**
     * Single entry holding the number of columns in `frameHeights`, which equals the width passed
     * to `computeWaveform`.
     */
    private var frameCounts: IntArray? = null
    /**
     * One row of normalized heights in 0..1, one per column, produced by `computeWaveform`.
     */
    private var frameHeights: Array<DoubleArray>? = null
    /**
     * Bar heights in pixels, built lazily in `onDraw`; setting it back to null makes the next draw
     * rebuild it from `frameHeights` and the current height.
     */
    var pixelHeights: IntArray? = null
    var numFrames = 0
    /**
     * Raw gain per frame; `computeWaveform` reads indices up to `numFrames - 1`.
     */
    var frameGains: IntArray? = null
    /**
     * Horizontal pixel step between bars, used both to place bars and to map a touch x back to a
     * frame index.
     */
    val spaceBetweenLines = 9
    /**
     * The cursor is drawn only on the bar whose frame index equals this value, and never when it
     * is 0.
     */
    var mPlaybackPos = -1
    var show: Boolean = true
    /**
     * Frame index shown at the leftmost bar; it is subtracted from every frame index before
     * converting to x.
     */
    private var offset = 0
    /**
     * Selection bounds in frame indices, changed only through `setRange`.
     */
    var start = 0
        private set
    var end = 0
        private set
    var mInitialized = false
    /**
     * Timestamp of the last `onPlaybackProgress` callback, used by `onDraw` for throttling.
     */
    var lastClickTime: Long = 0 // Time of the last click

    interface WaveformListener {
        fun onChunkSelected(progress: Int)
        fun onPlaybackProgress()
    }


    /**
     * Resolves paint colours from resources: waveform bars and edges use 6px strokes, and the
     * cursor uses a 3px stroke; the trailing assignments repeat the declared initial values.
     */
    init {
        val gridLinePaint = Paint()
        isFocusable = false


        val res = resources
        gridLinePaint.isAntiAlias = false
        gridLinePaint.color = res.getColor(R.color.colorGridLine)
        selectedPaint.strokeWidth = 6f
        selectedPaint.strokeCap = Paint.Cap.ROUND
        selectedPaint.isAntiAlias = false
        selectedPaint.color = res.getColor(R.color.spactrem_play_fill)

        unselectedPaint.strokeWidth = 6f
        unselectedPaint.strokeCap = Paint.Cap.ROUND

        unselectedPaint.isAntiAlias = false
        unselectedPaint.color = res.getColor(R.color.unslectedwav)
        unselectedBackgroundPaint.isAntiAlias = false

        unselectedBackgroundPaint.color = res.getColor(R.color.waveformUnselectedBackground)
        backgroundPaint.isAntiAlias = false
        backgroundPaint.color = res.getColor(R.color.spacktrembg)
        edgePaint.isAntiAlias = true

        edgePaint.strokeWidth = 6f
        edgePaint.color = res.getColor(R.color.app_Primary)
        playbackPosPaint.isAntiAlias = false
        playbackPosPaint.strokeWidth = 3f
        playbackPosPaint.color = res.getColor(R.color.app_Primary)
        textPaint.textSize = 12f
        textPaint.isAntiAlias = true
        textPaint.color = res.getColor(R.color.black)
        loaded = false
        frameCounts = null
        frameHeights = null
        pixelHeights = null
        offset = 0
        mPlaybackPos = -1
        start = 0
        end = 0
        mInitialized = false
    }


    /**
     * Compute Waveform
     *
     * @param width  View Width
     * @param action callback invoked once the waveform has been computed
     */
    fun computeWaveform(
        width: Int,
        action: ResetWaveformAction
    ) {
        // Any exception (for example `frameGains` null or shorter than `numFrames`) is swallowed,
        // leaving `mInitialized` false and the action not invoked.
        Log.e("alfatage", "computeDoublesForAllZoomLevels: $numFrames")
        try {
            run {

                run {
                    val heights = DoubleArray(numFrames)

                    // Eventually, this contains a score from 0.0 to 1.0
                    // of how loud the chunk is. We'll set all the values now.
                    if (numFrames == 1) {
                        heights[0] = frameGains!![0].toDouble()
                    } else if (numFrames == 2) {
                        heights[0] = frameGains!![0].toDouble()
                        heights[1] = frameGains!![1].toDouble()
                    } else if (numFrames > 2) {
                        heights[0] = frameGains!![0] / 2.0 + frameGains!![1] / 2.0
                        for (i in 1 until numFrames - 1) {
                            heights[i] = (frameGains!![i - 1] / 3.0 + frameGains!![i] / 3.0 + frameGains!![i + 1] / 3.0)
                        }
                        heights[numFrames - 1] = frameGains!![numFrames - 2] / 2.0 + frameGains!![numFrames - 1] / 2.0
                    }
                    var i: Int

                    // Make sure the range is no more than 0 - 255
                    var maxHeight = 1.0
                    i = 0
                    while (i < numFrames) {
                        if (heights[i] > maxHeight) maxHeight = heights[i]
                        i++
                    }
                    var scaleFactor = 1.0
                    if (maxHeight > 255) {
                        scaleFactor = 255 / maxHeight
                    }

                    // Build a histogram of the number of frames at each possible
                    // scaled height value.
                    val histogram = IntArray(256)
                    // Tracks the largest clamped bucket, which becomes the starting upper clip
                    // bound.
                    var maxFrameHeight = 0.0
                    i = 0
                    while (i < numFrames) {
                        var y = (heights[i] * scaleFactor).toInt()
                        if (y < 0) y = 0
                        if (y > 255) y = 255
                        if (y > maxFrameHeight) {
                            maxFrameHeight = y.toDouble()
                        }
                        histogram[y]++
                        i++
                    }

                    // Calculate which range of the frame heights to keep at the
                    // current zoom level.
                    var minVisibleFrameHeight = 0.0
                    var maxVisibleFrameHeight = maxFrameHeight
                    run {
                        var totalBright = 0
                        // Raises the lower bound until about 5% of frames (integer `numFrames /
                        // 20`) lie below it, e.g. 100 frames need 5; fewer than 20 frames leave it
                        // at 0.
                        while (minVisibleFrameHeight < 255 && totalBright < numFrames / 20) {
                            totalBright += histogram[minVisibleFrameHeight.toInt()]
                            minVisibleFrameHeight++
                        }
                    }

                    run {
                        var totalBright = 0
                        // Lowers the upper bound until about 1% of frames lie above it, never
                        // going below 2.
                        while (maxVisibleFrameHeight > 2 && totalBright < numFrames / 100) {
                            totalBright += histogram[maxVisibleFrameHeight.toInt()]
                            maxVisibleFrameHeight--
                        }
                    }
                    val frameGainsScaled = DoubleArray(numFrames)
                    i = 0
                    while (i < numFrames) {
                        val value = heights[i] * scaleFactor
                        var brightness = (value - minVisibleFrameHeight) /
                                (maxVisibleFrameHeight - minVisibleFrameHeight)
                        if (brightness < 0.0) brightness = 0.0
                        if (brightness > 1.0) brightness = 1.0
                        // Squaring stretches contrast so quiet frames shrink more, e.g. brightness
                        // 0.5 becomes 0.25.
                        frameGainsScaled[i] = brightness * brightness
                        i++
                    }
                    // Only one zoom level is built, with one column per pixel of `width`, e.g.
                    // width 1080 and 540 frames give `zoomScale` 2.0.
                    frameCounts = IntArray(1)
                    frameCounts!![0] = width
                    zoomScale = DoubleArray(1)
                    zoomScale!![0] = (width * 1.0) / numFrames
                    frameHeights = Array(1) {
                        DoubleArray(
                            frameCounts!![0]
                        )
                    }
                    // Each column takes the frame at floor(i / zoomScale): with 2.0, columns 0 and
                    // 1 both use frame 0; when width is below `numFrames`, frames in between are
                    // skipped rather than averaged.
                    i = 0
                    while (i < frameCounts!![0]) {
                        val alpha = i / (zoomScale!![0])
                        val j = (alpha).toInt()
                        frameHeights!![0][i] = frameGainsScaled[j]
                        i++
                    }
                    mInitialized = true
                    Log.e("alfatage", "computeDoublesForAllZoomLevels: $frameCounts")
                    // Reached only after all arrays are built, so the action can rely on
                    // `frameHeights` being ready.
                    action.get()
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Get Visible Count
     *
     * @return total visible range in frames
     */
    val visibleFrameCount: Int
        get() = frameCounts!![0] - offset

    fun refreshScale(scaleIndex: Int) {
        val scale = zoomScale!![0]
    }

    /**
     * Stores frame-index bounds and the scroll offset without invalidating, so they take effect on
     * the next draw.
     */
    fun setRange(mstart: Int, mend: Int, offset: Int) {
        Log.e("alfatage", "loadAudioAndGenerateWaveform:  $mstart  $mend")
        this.start = mstart
        this.end = mend
        this.offset = offset
    }

    fun setIsDrawBorder(isDrawBorder: Boolean) {
        this.isDrawBorder = isDrawBorder
    }


    /**
     * Paints the background, the selection shading, the bars, the cursor and the borders, in that
     * order, so later layers cover earlier ones.
     */
    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)
        Log.e("alfatage", "onDraw:  $loaded")

        if (loaded == false) {
            return  // No audio has been loaded, draw a blank area
        }

        // Uses the height measured at the time of this draw, e.g. height 200 gives halfHeight 99,
        // so brightness 1.0 becomes a 99px bar.
        if (pixelHeights == null) {
            val halfHeight = measuredHeight / 2 - 1
            Log.e("alfatage", "computeIntsForThisZoomLevel: " + frameCounts)

            pixelHeights = IntArray(frameCounts!![0])
            for (i in 0 until frameCounts!![0]) {
                pixelHeights!![i] = (frameHeights!![0][i] * halfHeight).toInt()
            }
        }

        // Draw waveform
        val measuredWidth = measuredWidth
        val measuredHeight = measuredHeight

        val offset: Int = this.offset
        // Number of columns remaining from the offset onward.
        val len = pixelHeights!!.size - offset
        val vertical_midpoint = measuredHeight / 2

        // Draw the mp3 sound file
        val discardCount = spaceBetweenLines

        var maxLen: Int
        // When more columns remain than pixels, only `measuredWidth / 9` bars are drawn, e.g. 120
        // bars for width 1080.
        if (len > measuredWidth) {
            maxLen = (measuredWidth - 0) / discardCount
        } else {
            maxLen = len
        }

        // Frame index to x conversion, e.g. start 10 with offset 0 lands at 20 + 90 = 110.
        val start: Int = 20 + (this.start - offset) * discardCount // plus 20 extra set trim line space from left
        val end: Int = 20 + (this.end - offset) * discardCount // plus 20 extra set trim line space from left

        // The background's right edge follows `visibleFrameCount`, which counts columns of
        // `frameHeights` minus the offset.
        val framesDrawD: Int = 20 + visibleFrameCount * discardCount

        // Default Background
        canvas.drawRect(
            (0 * discardCount).toFloat() + 20,
            0f,
            framesDrawD.toFloat(),
            measuredHeight.toFloat(),
            backgroundPaint
        )

        // True shades outside the markers, false shades between them, matching the active region
        // chosen by `trimsides`.
        if (trimsides) {
            // Unselected area before the start marker
            canvas.drawRect(
                (0 * discardCount).toFloat() + 20,
                0f,
                start.toFloat(),
                measuredHeight.toFloat(),
                unselectedBackgroundPaint
            )

            // Unselected area after the end marker
            canvas.drawRect(
                end.toFloat(),
                0f,
                framesDrawD.toFloat(),
                measuredHeight.toFloat(),
                unselectedBackgroundPaint
            )
        } else {
            // Unselected area between the markers
            canvas.drawRect(
                start.toFloat(),
                0f,
                end.toFloat(),
                measuredHeight.toFloat(),
                unselectedBackgroundPaint
            )
        }


        // Now set Real Player Drawing Colors
        for (i in 0 until maxLen) {

            val disc: Int = discardCount * i + 20
            val frameIndex = i + offset

            var color = unselectedPaint
            val playColor = selectedPaint

            // Bars in the active region use `selectedPaint`; other bars keep `unselectedPaint` and
            // also get a full-height shaded line behind them.
            if (frameIndex >= this.start && frameIndex < this.end) {
                if (trimsides) {
                    color = playColor
                } else drawVerticalLine(
                    canvas,
                    disc,
                    0,
                    measuredHeight,
                    unselectedBackgroundPaint
                )
            } else {
                if (trimsides) {
                    drawVerticalLine(
                        canvas,
                        disc,
                        0,
                        measuredHeight,
                        unselectedBackgroundPaint
                    )
                } else {
                    color = playColor
                }

            }
            // Bars are centred on the vertical midpoint, each half extending `pixelHeights / 2`.
            drawVerticalLine(
                canvas,
                disc,
                vertical_midpoint - pixelHeights!![frameIndex] / 2,
                vertical_midpoint + pixelHeights!![frameIndex] / 2 + 1,
                color
            )
        }


        // Draw Player
        for (i in 0 until maxLen) {
            val disc: Int = discardCount * i + 20
            val j = i + offset

            // The cursor is drawn 10px to the right of its bar's x position.
            if (mPlaybackPos != 0 && j == mPlaybackPos && show) {
                // Draw a line at the current cursor position
                canvas.drawLine(
                    (disc + 10).toFloat(),
                    0f,
                    (disc + 10).toFloat(),
                    measuredHeight.toFloat(),
                    playbackPosPaint
                )
            }
        }

        // Draw the selected region's borders, if they're part of this view
        if (isDrawBorder) {
            // The half-pixel shift centres each line on the pixel at the start or end x position.
            canvas.drawLine(
                start.toFloat() + 0.5f,
                0f,
                start.toFloat() + 0.5f,
                measuredHeight.toFloat(),
                edgePaint
            )
            canvas.drawLine(
                end.toFloat() + 0.5f,
                0f,
                end.toFloat() + 0.5f,
                measuredHeight.toFloat(),
                edgePaint
            )
        }

        // Drawing is already finished here; an early return only skips the callback, limiting
        // `onPlaybackProgress` to once per 1000 ms however often the view redraws.
        if (mListener != null) {
            val elapsed = SystemClock.elapsedRealtime()
            if (elapsed - lastClickTime < 1000) { // 1000ms = 1 second
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()

            mListener?.onPlaybackProgress()
        }

    }

    /**
     * Treats a gesture as a tap only if the finger never moves farther than the touch slop
     * horizontally between down and up.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Record the starting touch point
                touchDownX = event.x
                touchActive = true
                // Returning true on down is what makes the view receive the later move and up
                // events.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = abs(event.x - touchDownX)
                if (deltaX > touchSlop) {
                    touchActive = false // It's a drag, not a click
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (touchActive) {
                    handleChunkClick(event.x)
                }
                return true
            }

            // `touchActive` is left as is; the next down resets it.
            MotionEvent.ACTION_CANCEL -> {
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private var touchDownX = 0f
    private var touchActive = false
    /**
     * The system's movement threshold in pixels, used to tell a drag from a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop


    /**
     * Inverts the x mapping used by `onDraw`: (x - 20) / 9 + offset, truncated toward zero, so x =
     * 110 with offset 0 gives frame 10, and x = 12 also gives 0 because -0.88 truncates to 0.
     */
    private fun handleChunkClick(clickX: Float) {
        if (loaded == false || pixelHeights == null) return

        // Convert the clickX position to the appropriate chunk index
        val totalChunks = numFrames
        val chunkIndex = (((clickX - 20) / spaceBetweenLines) + this.offset).toInt() // plus 20 extra set trim line space from left

        // Accepts indices from 0 through `numFrames` inclusive.
        if (chunkIndex < 0 || chunkIndex > totalChunks) return
        // The range includes `end` itself, whereas `onDraw` colours only frames below `end`.
        val isChunkInRange = chunkIndex in start..end

        Log.e("alfatage", "handleChunkClick: $isChunkInRange")
        // Reports only taps in the active region: inside the markers when `trimsides` is true, and
        // outside them when it is false.
        if (trimsides && isChunkInRange) {
            mListener?.onChunkSelected(chunkIndex)
        } else if (!isChunkInRange && !trimsides) {
            mListener?.onChunkSelected(chunkIndex)
        }
    }


    fun setListener(listener: WaveformListener) {
        mListener = listener
    }

    companion object {
        @JvmStatic
        fun getDisplayWidth(activity: AudioTrimmerActivity2): Int {
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.widthPixels
        }

        @JvmStatic
        fun drawVerticalLine(c: Canvas, x: Int, y0: Int, y1: Int, paint: Paint) {
            c.drawLine(x.toFloat(), y0.toFloat(), x.toFloat(), y1.toFloat(), paint)
        }
    }
}
