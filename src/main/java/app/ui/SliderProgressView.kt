/*
 * Progress bar inflated from a layout: a rounded track and a rounded progress view that slides
 * along it. setProgress moves the progress view by translation rather than by resizing it.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R

class SliderProgressView(context: Context, attributeSet: AttributeSet?) : FrameLayout(
    context, attributeSet, 0
) {
    private val trackView by lazy {
        findViewById<View>(R.id.ack)
    }
    private val progressView by lazy {
        findViewById<View>(R.id.ac9)
    }

    init {
        // Must run before the lazy lookups below, which find their views on first access.
        LayoutInflater.from(context).inflate(R.layout.az_, this, true)
        trackView!!.apply {
            background = BackgroundBuilder().apply {
                cornerRadius = 10.dp
                defaultColorRes = R.attr.zb
            }.build(context)
        }
        progressView!!.apply {
            background = BackgroundBuilder().apply {
                cornerRadius = 10.dp
                defaultColorRes = R.attr.z_
            }.build(context)
        }
    }

    fun setProgress(progress: Float) {
        // Travel range is the difference in widths, so 0 keeps the view at the start and 1 puts
        // its right edge at the track end. For example, a 300px track, a 40px view and progress
        // 0.5 give translationX 130. Both widths are 0 before layout.
        val progressViewSuitableRange = trackView!!.width - progressView!!.width
        progressView!!.translationX = (progressViewSuitableRange * progress).toFloat()
        progressView!!.requestLayout()
    }
}
