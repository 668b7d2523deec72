/*
 * Holds a strategy's scheduler and listener, plus lazily created copy-on-write task and processor
 * lists that tolerate concurrent mutation.
 */
package app.ui

import java.util.concurrent.CopyOnWriteArrayList

class StrategyEntry2(
    val scope: EventScheduler,
    val listener: StrategyCenterListener
) {
    val tasks: MutableList<StrategyTask3> by LazyFactory2.lazy { CopyOnWriteArrayList() }
    val processors: MutableList<ResultProcessor> by LazyFactory2.lazy { CopyOnWriteArrayList() }
}
