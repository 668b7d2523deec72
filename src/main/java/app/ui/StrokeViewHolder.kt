/*
 * View holder for one slider row. On construction it sets the row height to 49dp, sets the label
 * margins and the seek bar spacing, and gives the bar a three-color progress drawable taken from
 * theme attributes. The seek bar listener is built with this holder, so it can reach the listener
 * fields and sliderItem after the binding code sets them.
 */
package app.ui

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class StrokeViewHolder(
    gc: ThemedContext, val recyclerView: RecyclerView,
    private val root: View,
    private val actionView: TuxTextView
) : RecyclerView.ViewHolder(root) {

    var thumbListener: ((AdjustType, Float) -> Unit)? = null
    var sliderListener: ((AdjustType, Float, Boolean) -> Unit)? = null
    var progressListener: ((AdjustType, Float) -> Unit)? = null
    var sliderItem: SliderItem? = null
    private val seekBar: NegativeProgressSeekBar = root.findViewById(R.id.gvw)
    private val leftText: TuxTextView = root.findViewById(R.id.oes)
    private val rightText: TuxTextView = root.findViewById(R.id.rii)

    init {
        // The cast requires root to already have layout params, such as when it was inflated
        // against a parent.
        val lp = root.layoutParams as ViewGroup.LayoutParams
        lp.height = DimensionUtils2.roundToPx(DpConverter2.dpToPx(49))
        ViewUtils5.setLayoutParams(root, lp)
        leftText.updateRelativeMargins(start = DimensionUtils2.roundToPx(DpConverter2.dpToPx(20)))
        rightText.updateRelativeMargins(end = DimensionUtils2.roundToPx(DpConverter2.dpToPx(20)))

        seekBar.updateRelativePadding(top = 0, bottom = 0)

        val start = DimensionUtils2.roundToPx(DpConverter2.dpToPx(16))
        val end = DimensionUtils2.roundToPx(DpConverter2.dpToPx(16))
        seekBar.updateRelativeMargins(start = start, end = end, bottom = 0)

        seekBar.progressDrawable = NegativeProgressDrawable().apply {
            // When a theme attribute does not resolve, the color falls back to white or black.
            this.startColor = (ThemeAttrResolver2.resolveColor(R.attr.a0r, gc) ?: Color.WHITE)
            this.middleColor = (ThemeAttrResolver2.resolveColor(R.attr.zc, gc) ?: Color.BLACK)
            this.endColor = (ThemeAttrResolver2.resolveColor(R.attr.o9, gc) ?: Color.BLACK)
        }
        seekBar.enableThumbAlign = true
        // The 20dp side padding and 24dp thumb padding are converted to pixels but not rounded,
        // unlike the margins above.
        val offset = DpConverter2.dpToPx(20)
        val thumbPadding = DpConverter2.dpToPx(24)
        seekBar.sidePadding = offset
        seekBar.thumbPadding = thumbPadding
        ViewUtils5.setSeekBarChangeListener(seekBar, SeekBarProgressListener2(this, 8))
    }

}
