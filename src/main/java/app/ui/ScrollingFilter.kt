/*
 * Logs each scrolling flag and forwards only false values, so the downstream collector runs only
 * once scrolling has stopped.
 */
package app.ui

class ScrollingFilter<T>(@JvmField val downstream: ValueCollector) : ValueCollector {
    override suspend fun emit(value: Any?) {
        val scrolling = value as Boolean
        BoxingUtils.info("PlayToolListView", StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("isScrolling: ").append(scrolling)))
        if (!scrolling) {
            downstream.emit(value)
        }
    }
}
