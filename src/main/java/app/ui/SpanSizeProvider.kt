/*
 * Maps an adapter position to a SpanSize through an optional function, falling back to a 1×1 span
 * when the function is missing or returns null.
 */
package app.ui

import android.util.SparseArray

class SpanSizeProvider(
    private val spanSizeFunction: ((Int) -> SpanSize?)? = null
) {
    private val spanSizeCache = SparseArray<SpanSize>()

    open fun getSpanSize(position: Int): SpanSize {
        return spanSizeFunction?.invoke(position) ?: SpanSize(1, 1)
    }
}
