/*
 * Fits a promotion icon beside a text view's hint once the view has been measured. It compares the
 * space left after the hint with the icon's width plus spacing. It then either pads the container
 * so the icon sits right after the hint, or hides the icon, or widens the text end padding. run
 * brackets the work with trace markers and swallows recoverable throwables.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

internal class ShowIconRunnable(
    val textView: TextView,
    val anchoredView: AnchoredView,
    val spacing: Int,
    val hasFixedWidth: Boolean,
    val container: ViewGroup,
    val state: IconTextState,
    val paddingTop: Int,
    val iconTextView: IconTextView
) : Runnable {

    override fun run() {
        RunnableTrace.begin("EcIconViewWrapper\$Companion@15f.showIconView\$1\$1")
        try {
            placeIcon()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isRecoverable(e)) throw e
        }
        RunnableTrace.end("EcIconViewWrapper\$Companion@15f.showIconView\$1\$1")
    }

    fun placeIcon() {
        val hintWidth = textView.paint.measureText(textView.hint.toString()).toInt()
        // Example: a measured width of 600 and a hint of 400 leave 200; an icon of 150 plus
        // spacing 20 needs 170, so it fits with an end padding of 30.
        val availableWidth = textView.measuredWidth - hintWidth
        val requiredWidth = anchoredView.width + spacing
        if (requiredWidth > availableWidth) {
            // available space is not enough to show icon, hide icon
            if (hasFixedWidth) {
                // INVISIBLE hides the container while keeping its space in the layout.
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
            // Other styles stay visible, with the text end padding reserving the full icon width
            // plus spacing.
            state.apply {
                iconVisible = true
                textPaddingStart = DpConverter2.dp(0).toPixel().toInt()
                textPaddingEnd = requiredWidth
            }
        } else {
            // change the layout of icon text
            val paddingEnd = (textView.measuredWidth - hintWidth - anchoredView.width - spacing)
            container.setPaddingRelative(0, paddingTop, paddingEnd, 0)
        }
        state.applyPadding(container, textView)
        val style = state.promotionInfo?.text?.style
        if (
            (style == PromotionStyle.FLEX_COLOR_FONT.styleCode || style == PromotionStyle.WATCHED_IMAGE_TEXT.styleCode) &&
            !iconTextView.isReentrantSearch()) {
            iconTextView.apply {
                // hintReported makes the binding happen once per state, so later runs of this
                // runnable skip it.
                if (!state.hintReported) {
                    setWordState(state.wordState)
                    setIconType(state.iconType)
                    setIconContent(state.iconContent)
                    IconBinder2.bind(this, null)
                    state.hintReported = true
                }
            }
        }
    }
}
