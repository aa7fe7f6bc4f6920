package app.widgets

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.TextView

/**
 * Shrinks a one-line label's text size until the text fits the label's width (never below 8sp,
 * never above the size it started with). Wired by the caller: [textWatcher] and
 * [layoutChangeListener] on [textView], then [adjustTextSize].
 */
class AdjustableTextSizeHelper(@JvmField val textView: TextView) {
    @JvmField
    var enabled = false
    private val maxTextSize = textView.textSize
    private val minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, textView.resources.displayMetrics)

    @JvmField
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = adjustTextSize()
        override fun afterTextChanged(s: Editable?) {}
    }

    @JvmField
    val layoutChangeListener = View.OnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
        if (right - left != oldRight - oldLeft) adjustTextSize()
    }

    fun adjustTextSize() {
        val width = textView.width - textView.paddingLeft - textView.paddingRight
        if (width <= 0) return
        val text = textView.text.toString()
        val paint = textView.paint
        var size = maxTextSize
        paint.textSize = size
        while (size > minTextSize && paint.measureText(text) > width) {
            size -= 1f
            paint.textSize = size
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
