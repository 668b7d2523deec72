/*
 * Forwards touches on a TextView to the ClickableSpan under the touch point and fires its onClick
 * on ACTION_UP. Each touch first checks the isDisabled callback, then passes the touched view's
 * parent to onTouched before any text handling.
 */
package app.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.AwS554S0100000_27
import kotlin.jvm.internal.AwS589S0100000_27

/**
 * Touch listener that delegates to ClickableSpan on text views.
 */
class SpanClickTouchListener(
    isDisabled: AwS554S0100000_27,
    onTouched: AwS589S0100000_27
) : View.OnTouchListener {

    val isDisabled: () -> Boolean = isDisabled
    val onTouched: (View?) -> Unit = onTouched

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A disabled listener leaves the touch unhandled, and onTouched is not called.
        if (this.isDisabled.invoke()) {
            return false
        }

        val parent = v?.parent
        onTouched.invoke(parent as? View)

        if (v !is TextView) {
            return false
        }

        // Only Spannable or SpannedString text is searched; a SpannedString is copied into a
        // SpannableString, and any other text returns false.
        val spannable: Spannable = when (val cs = v.text) {
            is Spannable -> cs
            is SpannedString -> SpannableString.valueOf(cs)
            else -> return false
        }

        if (event == null) {
            return false
        }

        // Map the touch point to a character offset in the text layout
        val tx = event.x - v.totalPaddingLeft + v.scrollX
        val ty = event.y - v.totalPaddingTop + v.scrollY

        val line = v.layout.getLineForVertical(ty.toInt())
        val offset = ViewUtils5.getOffsetForHorizontal(v.layout, line, tx)

        val spans = spannable.getSpans(offset, offset, ClickableSpan::class.java)
        if (spans == null || spans.size == 0) {
            return false
        }

        // Any action over a span returns true, which keeps the gesture, but the click fires only
        // on release.
        if (event.action == MotionEvent.ACTION_UP) {
            spans[0].onClick(v)
        }

        return true
    }
}
