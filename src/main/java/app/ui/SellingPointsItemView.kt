/*
 * Renders one selling point as a single-line, end-ellipsized text chip with a rounded background
 * and an optional border. bindSellingPoint sets the text, caching the built rich text on the item,
 * then applies per-item start and end padding. It updates or rebuilds a GradientDrawable only when
 * the background or border color differs from the last bind. The companion holds dp-based defaults
 * and a helper that resets padding and corner radius. cornerRadius should be set before binding,
 * because it is read only when colors change.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra.EcSeaPdpOptRevertSwitchSettings

class SellingPointsItemView(context: Context) : TuxTextView(context, null, 0) {

    /**
     * Last applied colors; each bind compares against them to skip redrawing the background.
     */
    var borderColor: Int? = null
    var backgroundColor: Int? = null
    var cornerRadius = defaultCornerRadius

    init {
        ViewHooks.onViewInit(this)
        // -2 is WRAP_CONTENT for both width and height.
        layoutParams = LinearLayout.LayoutParams(-2, -2)

        RtlUtils.SDK19.setPaddingRelative(this, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        gravity = Gravity.CENTER_VERTICAL
        setTuxFont(71)
        maxLines = 1
        // maxLines already limits the text to one line; setSingleLine is added only when this
        // setting is on.
        if (EcSeaPdpOptRevertSwitchSettings.settings.disableUseRichTextTouchableLinkMovement) {
            setSingleLine()
        }
        ellipsize = TextUtils.TruncateAt.END
    }

    fun bindSellingPoint(sellingPoint: SeaPdpSellingPointsItem?) {
        // A null item clears the text. Otherwise the cached textSpan is reused. On the first bind
        // the rich text is built from it.text and stored back on the item, so later binds of that
        // item skip the build.
        text = sellingPoint?.let {
            it.textSpan ?: RichTextViews.buildRichText(this, it.text, "sea_pdp_selling_points").apply {
                it.textSpan = this
            }
        }

        val safeBackgroundColor: Int
        val safeBorderColor: Int?
        if (sellingPoint == null) {
            safeBackgroundColor = 0
            safeBorderColor = null
        } else {
            // With no padding on the item, the view keeps its current padding.
            sellingPoint.padding?.run {
                val currentStartPadding = start
                val currentEndPadding = end
                // Only update the padding when it differs from the current one
                if (currentStartPadding == null ||
                    currentStartPadding.dpF().dp2px() != paddingStart ||
                    currentEndPadding == null ||
                    currentEndPadding.dpF().dp2px() != paddingEnd
                ) {
                    // Top and bottom are passed as null; a missing start or end falls back to
                    // horizontalPadding.
                    RtlUtils.SDK19.setPaddingRelative(
                        this@SellingPointsItemView,
                        currentStartPadding?.dpF()?.dp2px() ?: horizontalPadding,
                        null,
                        currentEndPadding?.dpF()?.dp2px() ?: horizontalPadding,
                        null
                    )
                }
            }

            // A missing background color becomes 0, which is transparent, while a missing border
            // stays null and means no stroke.
            safeBackgroundColor = sellingPoint.backgroundColor?.parseColor(context) ?: 0
            safeBorderColor = sellingPoint.borderColor?.parseColor(context)
        }

        // Example: binding two items with the same colors returns here, so neither the drawable
        // nor the corner radius is touched, even if cornerRadius changed in between.
        if (backgroundColor != safeBackgroundColor || borderColor != safeBorderColor) {
            backgroundColor = safeBackgroundColor
            borderColor = safeBorderColor
        } else return

        // An existing GradientDrawable is changed in place; otherwise a new one is built. A null
        // border resets the stroke to width 0.
        background = (background as? GradientDrawable)?.apply {
            cornerRadius = this@SellingPointsItemView.cornerRadius
            setColor(safeBackgroundColor)
            safeBorderColor?.run {
                setStroke(borderWidth, this)
            } ?: setStroke(0, 0)
        } ?: GradientDrawableBuilder().apply {
            cornerRadius = this@SellingPointsItemView.cornerRadius
            defaultColor = safeBackgroundColor
            // The stroke width is set only when a border color exists, else it is null.
            strokeWidth = safeBorderColor?.run {
                borderWidth
            }
            strokeColor = safeBorderColor
        }.build(context)
    }

    companion object {
        /**
         * Pixel sizes are computed once, when the companion is first loaded.
         */
        val horizontalPadding = 8.dpF().dp2px()
        val verticalPadding = 3.dpF().dp2px()
        val defaultCornerRadius = 200.dpF()
        val borderWidth = 0.5.dpF().dp2px()

        /**
         * Uses the same value for start and end and for top and bottom. The stored radius takes
         * effect on the next bind that changes colors.
         */
        fun setPaddingAndCornerRadius(
            view: SellingPointsItemView,
            padding: Int = horizontalPadding,
            top: Int = verticalPadding,
            cornerRadius: Float = defaultCornerRadius
        ) {
            RtlUtils.SDK19.setPaddingRelative(view, padding, top, padding, top)
            view.cornerRadius = cornerRadius
        }
    }
}
