/*
 * Scrolls the holder's RecyclerView by the holder's top offset, which brings the holder to the
 * list's top edge. When a keyboard utility exists and reports the keyboard hidden, the job first
 * awaits layout of the input row.
 */
package app.ui

import address.input.TextInputHelper
import androidx.recyclerview.widget.RecyclerView

suspend fun ScrollIntoViewJob(helper: TextInputHelper, inputRow: AddressInputRow) {
    TraceLogger.begin("TextInputHelper@35d4.onBind\$4\$5\$4")
    val keyboardVisibilityUtil = helper.fragment.keyboardVisibilityUtil
    if (keyboardVisibilityUtil != null && !keyboardVisibilityUtil.isShowing) {
        ViewExtensionsKt2.awaitLayout(inputRow, true)
    }
    val parent = helper.inputHolder.parent
    // Any other parent type gets no scroll.
    if (parent is RecyclerView) {
        parent.smoothScrollBy(0, helper.inputHolder.top)
    }
    TraceLogger.end("TextInputHelper@35d4.onBind\$4\$5\$4")
}
