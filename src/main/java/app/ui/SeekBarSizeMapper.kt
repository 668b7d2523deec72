/*
 * Keeps a SeekBar in step with the size of a bound TextView. bindTextView marks an update as
 * pending. For a new view it detaches the old sizer and attaches a FontTypeTextSizer or a
 * TextSizer; for the same view it passes the current targetSize/baseSize ratio to
 * setProgressForSize. That method maps the ratio linearly from smallScale..largeScale onto the
 * bar's min..max range and clears the pending flag, as does any progress change on the bar.
 */
package app.ui

import android.os.Build
import android.os.Looper
import android.widget.SeekBar
import android.widget.TextView
import com.bytedance.bpea.transmit.delegate.BPEAHandler

/**
 * Map between text size and progress.
 */
class SeekBarSizeMapper(val seekBar: SeekBar) {
    var textSizer: TextSizer<*>? = null
    private val handler = BPEAHandler(Looper.getMainLooper(), ProgressMessageHandler(this))
    var pendingUpdate = false
    var smallScale = 0.75f
    var largeScale = 1.2f
    var rollbarListener: (() -> Unit)? = null

    init {
        // Any progress change, whether from the user or from setProgressForSize, cancels a pending
        // size sync.
        seekBar.doOnProgressChanged { _, _ ->
            pendingUpdate = false
        }
    }

    /**
     * Sets the progress for the current text size.
     */
    fun setProgressForSize(size: Float) {
        if (!pendingUpdate) {
            return
        }
        val minScale = smallScale
        val maxScale = largeScale
        // SeekBar.min exists only from API 26, so older versions use 0.
        val minimum = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) seekBar.min.toFloat() else 0f
        val maximum = seekBar.max.toFloat()
        // Example: with min 0, max 100 and size 1.0, the result is 100*0.25/0.45 ≈ 55.6 before
        // roundProgress; sizes at or beyond the scale bounds clamp to min or max.
        val progress = when {
            size <= minScale -> minimum
            size >= maxScale -> maximum
            else -> (minimum * (maxScale - size) + maximum * (size - minScale)) / (maxScale - minScale)
        }
        seekBar.progress = progress.roundProgress
        pendingUpdate = false
    }

    fun bindTextView(textView: TextView?) {
        pendingUpdate = true
        // A null view with no sizer counts as unchanged and does nothing.
        if (textSizer?.view != textView) {
            textSizer?.detach()
            val callback = ProgressRestoreForwarder(this)
            textSizer = if (textView == null) {
                null
            } else {
                val textSizer =
                    if (textView is FontSizeView) {
                        FontTypeTextSizer(textView, this, callback)
                    } else {
                        TextSizer(textView, this, callback)
                    }
                textSizer.attach()
                textSizer
            }
        } else if (pendingUpdate && textSizer != null) {
            val tv = textSizer!!
            setProgressForSize(tv.targetSize / tv.baseSize)
        }
    }

}
