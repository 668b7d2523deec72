/*
 * Text view that supports selecting and copying text. On attach it creates a
 * LayoutCursorController bound to its FrameLayout parent, and on detach it releases it. Each touch
 * records its position in clickX and clickY. The selected text is taken from the controller's
 * bounds, clamped to the laid-out text.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class SelectableTextView2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
) : BalancedTextView(context, attributeSet, 4), SelectableView, CopyableText {
    override var textSelector: LayoutCursorController? = null
    /**
     * Returns null when there is no parent. A parent that is not a FrameLayout is reported through
     * EnsureReporter and also gives null.
     */
    val container: FrameLayout?
        get() = (parent ?: return null).let { parent ->
            if (parent is FrameLayout)
                parent
            else {
                EnsureReporter.ensureNotReachHere(
                    IllegalStateException(
                        "this view must use FrameLayout as parent. current parent is $parent"
                    ),
                    ""
                )
                null
            }
        }

    override var clickX = 0f
    override var clickY = 0f
    var downListener: (() -> Boolean)? = null
    var imageClick: ((TextView, Any?) -> Unit)? = null
    /**
     * Does nothing while detached, since textSelector stays null until onAttachedToWindow runs.
     */
    override fun addSelectionListener(e: SelectionChangeObserver) {
        textSelector?.observers?.add(e)
    }

    override fun getAnchorView(): View = this


    override val copyText: String?
        get() = text?.toString()

    override val selectedText: String
        get() {
            val string = text ?: ""
            // A null or negative start becomes 0.
            val start = textSelector?.selectionStart.let { if (it == null || it < 0) 0 else it }
            // An end past the text length is clamped, and a null end means the whole text. For
            // example, with text of length 10, start 3 and end 15, this returns characters 3 to
            // 10.
            val end = textSelector?.selectionEnd?.let { endChar ->
                if (endChar > string.length) {
                    string.length
                } else endChar
            } ?: string.length
            // 选区无效时返回全部文本
            return (if (start < end) string.subSequence(start, end) else string).toString()
        }


    /**
     * Reads from the layout, so it stays empty until a layout exists.
     */
    val text: CharSequence
        get() = layout?.text ?: ""

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The lambda reads container each time the controller calls it, so the parent is looked up
        // then, not now.
        textSelector = LayoutCursorController(this) { container }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Release before dropping the reference; a second detach is a no-op.
        textSelector?.release()
        textSelector = null
    }


    override fun resetSelection() {
        // Only removes observers; the controller and its selection bounds stay.
        textSelector?.observers?.clear()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        // The position is saved for every event, before the down listener has a chance to consume
        // it.
        clickX = event.x
        clickY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 按下时先交给外部回调，返回 true 则直接消费事件
                if (downListener?.invoke() == true) {
                    return true
                }
            }
        }
        // After a consumed down, later move and up events still reach the base class.
        return super.onTouchEvent(event)
    }
}
