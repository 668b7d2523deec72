/*
 * Forwards IME updates for one View to the system InputMethodManager, fetched on first use through
 * inputMethodManager(). It also adds a stylus handwriting request that is only issued on API level
 * 34 or higher.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.InputMethodManager

class StylusImeConnection(view: View) : IStylusImeConnection {
    val view: View
    /**
     * The initializer captures the constructor parameter, because the view property is assigned
     * only in the later init block. With NONE mode, the first access must not happen from two
     * threads at once.
     */
    val inputMethodManagerLazy = lazy(mode = LazyThreadSafetyMode.NONE, initializer = { view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager })

    init {
        ViewImeHelper(view)
    }

    override fun updateSelection(
        selStart: Int,
        selEnd: Int,
        candidatesStart: Int,
        candidatesEnd: Int
    ) {
        inputMethodManager().updateSelection(view, selStart, selEnd, candidatesStart, candidatesEnd)
    }
    override fun restartInput() {
        inputMethodManager().restartInput(view)
    }
    override fun startStylusHandwriting() {
        // Below API 34 the call does nothing, because startStylusHandwriting only exists from that
        // level on.
        if (Build.VERSION.SDK_INT >= 34) {
            inputMethodManager().startStylusHandwriting(view)
        }
    }
    /**
     * Every forwarding method goes through here, so the service lookup runs once, on first use.
     */
    fun inputMethodManager(): InputMethodManager = inputMethodManagerLazy.value
    override fun isActive(): Boolean = inputMethodManager().isActive(view)
    override fun updateCursorAnchorInfo(info: CursorAnchorInfo) {
        inputMethodManager().updateCursorAnchorInfo(view, info)
    }
    override fun updateExtractedText(token: Int, text: ExtractedText) {
        inputMethodManager().updateExtractedText(view, token, text)
    }

    init {
        this.view = view
    }
}
