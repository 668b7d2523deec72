/*
 * Inflates a row of sticker items from a view stub and sizes them against two lines of caption
 * text and the width of an anchor view. inflateAndApply computes the spacing once, caches it in
 * the companion object for every later instance, inflates the stub, rounds each child's corners
 * and then calls applySpacing. applySpacing sets each item's size, its side margins and the row's
 * bottom padding.
 */
package app.ui

import android.text.StaticLayout
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import androidx.core.view.updatePadding
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class StickerSpacingController(
    val stub: ViewStub?,
    val captionProvider: () -> TextView?,
    val anchorProvider: () -> View?
) {
    /**
     * Null until inflateAndApply inflates the stub, so applySpacing does nothing before then.
     */
    var spacingLayout: LinearLayout? = null

    fun applySpacing(spacing: StickerSpacing) {
        spacingLayout?.updatePadding(
            bottom = spacing.bottomPadding
        )

        spacingLayout?.forEachIndexed { index, view ->
            val params = view.layoutParams as LinearLayout.LayoutParams
            params.height = spacing.itemSize
            params.width = spacing.itemSize

            // 设置左右外边距
            when {
                // Margins go on inner sides only, so neighbours sit a full gap apart and the outer
                // edges get none; a gap of 6 px gives 3 px on each side. A single child takes the
                // index-0 branch.
                index == 0 -> params.marginEnd = spacing.gap / 2
                index == spacingLayout?.childCount?.minus(1) -> params.marginStart = spacing.gap / 2
                else -> {
                    params.marginStart = spacing.gap / 2
                    params.marginEnd = spacing.gap / 2
                }
            }

            view.layoutParams = params
        }
    }

    suspend fun inflateAndApply() {
        // Android removes an inflated ViewStub from its parent, so a second call returns here.
        if (stub?.parent == null) return

        // If no spacing is cached and it cannot be computed, the method returns without inflating.
        val spacing = cachedSpacing
            ?: computeSpacing()?.also { cachedSpacing = it }
            ?: return

        stub.layoutResource = R.layout.f9_
        spacingLayout = stub.inflate() as? LinearLayout

        spacingLayout?.forEach {
            it.clipToRoundOutline(4.dp)
            it.cornerRadius(
                from = 4.dp,
            )
        }

        // Screens 440 dp wide or narrower center the row.
        if (ScreenMetrics.current().widthDp <= 440) {
            spacingLayout?.gravity = Gravity.CENTER_HORIZONTAL
        }
        applySpacing(spacing)
    }

    suspend fun computeSpacing(): StickerSpacing? {
        val caption = captionProvider() ?: return null
        // Measures the height of two laid-out lines of text in the caption's paint at a width of
        // 100 px.
        val lineHeight = StaticLayout
            .Builder.obtain("X\nX", 0, 3, caption.paint, 100)
            .build()
            .height

        val anchor = anchorProvider() ?: return null
        val containerWidth = if (anchor.width > 0) {
            anchor.width
        } else {
            // If the anchor has no width yet, this suspends until its next layout. The listener is
            // removed after it first fires, or on cancellation.
            suspendCancellableCoroutine<Int> { cont ->
                val listener = object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, l: Int, t: Int, r: Int, b: Int,
                        oldL: Int, oldT: Int, oldR: Int, oldB: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        cont.resume(v.width)
                    }
                }
                anchor.addOnLayoutChangeListener(listener)
                cont.invokeOnCancellation { anchor.removeOnLayoutChangeListener(listener) }
            }
        }
        val padding = ((if (ExperimentFlag.isNewLayoutEnabled) {
            8
        } else {
            4
        }) * 2).dp.roundPx()
        val margin = 18.dp.roundPx()
        // Four items share the remaining width; for example, 1080 px minus 24 px of padding and 54
        // px of margin gives 250 px each.
        val itemSize = (containerWidth - padding - margin) / 4
        val gap = 6.dp.roundPx()
        // The item size is capped at the line height, and the shortfall becomes bottom padding. A
        // line height of 300 with items of 250 gives padding of 50, and a line height of 200 gives
        // items of 200 with no padding. Either way, item plus padding equals the line height.
        val gridBottomPadding = (lineHeight - itemSize).coerceAtLeast(0)
        return StickerSpacing(
            itemSize = minOf(lineHeight, itemSize),
            gap = gap,
            bottomPadding = gridBottomPadding
        )
    }

    companion object {
        /**
         * Shared by all instances; once set, inflateAndApply uses it and does not call
         * computeSpacing again.
         */
        var cachedSpacing: StickerSpacing? = null
    }
}
