package app.ui

import Y.SwitchingCollector2

/**
 * Flow over [source], collected according to [type]: type 0 emits each element of a sequence,
 * the other types collect another flow through a [SwitchingCollector2] of a fixed kind.
 */
class SwitchableFlow(@JvmField var source: Any?, @JvmField val type: Int) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // An unknown type emits nothing. A source that does not match its type makes the cast
        // throw ClassCastException.
        when (type) {
            0 -> for (item in source as Sequence<*>) {
                collector.emit(item)
            }
            1 -> (source as Flow<Any?>).collect(SwitchingCollector2(collector, 26))
            2 -> (source as Flow<Any?>).collect(SwitchingCollector2(collector, 27))
            3 -> (source as Flow<Any?>).collect(SwitchingCollector2(collector, 35))
        }
    }
}
