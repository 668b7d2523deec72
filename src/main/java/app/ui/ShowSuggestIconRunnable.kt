/*
 * Suggest-page variant of the icon placement. It also subtracts the text view's own paddings and
 * sizeInfo from the free width, and takes the start padding from its constructor. It rebinds the
 * icon view on every run, including for the left-icon-right-text style.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

internal class ShowSuggestIconRunnable(
    val textView: TextView,
    val spacing: Int,
    val sizeInfo: Int,
    val anchoredView: AnchoredView,
    val hasFixedWidth: Boolean,
    val container: ViewGroup,
    val state: IconTextState,
    val textPaddingStart: Int,
    val paddingTop: Int,
    val iconTextView: IconTextView

) : Runnable {

    override fun run() {
        RunnableTrace.begin("EcIconViewWrapper\$Companion@15f.showIconView\$2\$1")
        try {
            placeSuggestIcon()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isRecoverable(e)) throw e
        }
        RunnableTrace.end("EcIconViewWrapper\$Companion@15f.showIconView\$2\$1")
    }

    fun placeSuggestIcon() {
        val hintWidth = textView.paint.measureText(textView.hint.toString()).toInt()
        // Example: a width of 600 with start and end padding of 20, a hint of 400, spacing 10 and
        // sizeInfo 30 leaves 120, so an icon up to 120 wide fits.
        val availableWidth = (textView.measuredWidth - textView.paddingStart -
                textView.paddingEnd - hintWidth - spacing) - sizeInfo

        if (anchoredView.width > availableWidth) {
            // available space is not enough to show icon, hide icon
            if (hasFixedWidth) {
                ViewVisibility4.setVisibility(View.INVISIBLE, container)
                ViewUtils5.resetLayout(container)
                return
            }
            // icon is too long, hide icon or flex color icon text
            val style = state.promotionInfo?.text?.style
            if (style == PromotionStyle.FLEX_COLOR_FONT.styleCode || style == PromotionStyle.WATCHED_IMAGE_TEXT.styleCode) {
                ViewVisibility4.setVisibility(View.INVISIBLE, container)
                ViewUtils5.resetLayout(container)
                return
            }
            state.apply {
                iconVisible = true
                textPaddingStart = this@ShowSuggestIconRunnable.textPaddingStart
                // The end padding reserves the container's current paddings on both sides plus the
                // icon width and spacing.
                textPaddingEnd = (container.paddingStart + container.paddingEnd + anchoredView.width + spacing)
            }
        } else {
            // change the layout of icon text
            val paddingEnd = (textView.measuredWidth - textView.paddingStart -
                    hintWidth - anchoredView.width - spacing)
            container.setPaddingRelative(0, paddingTop, paddingEnd, 0)
        }
        state.applyPadding(container, textView)
        val style = state.promotionInfo?.text?.style
        if (
            (style == PromotionStyle.FLEX_COLOR_FONT.styleCode ||
                    style == PromotionStyle.WATCHED_IMAGE_TEXT.styleCode ||
                    style == PromotionStyle.LEFT_ICON_RIGHT_TEXT.styleCode) &&
            !iconTextView.isReentrantSearch()
        ) {
            // Unlike ShowIconRunnable, there is no hintReported check, so each run sets the word
            // state, icon type and content and binds again.
            iconTextView.apply {
                setWordState(state.wordState)
                setIconType(state.iconType)
                setIconContent(state.iconContent)
                IconBinder2.bind(iconTextView, null)
            }
        }
    }
}
