/*
 * Collects the component's slip effects and sends an EffectUsageStart event to its tracker while
 * no effect has been seen, with trace markers around the collection.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.scan

class SlideSlipIdleReportingCollector(
    private val component: ShortVideoEffectComponent
) : ActionFlow<Collection<IndexedSlipEffect>>{

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("SlideSlipIdleReportingComponent@cdeb.onCreate$1")
        // scan emits its empty seed first and then the running union of every set seen, so the
        // empty filter passes the seed and only lets values through while that union stays empty.
        component.slipEffects()
            .scan(emptySet()) { pre, cur ->
                pre + cur
            }
            .filter {
                it.isEmpty()
            }
            .collect {
                component.tracker()
                    .track(object : EffectUsageStart() {
                        override fun getContent(): String {
                            // The content is read when getContent is called, from the current slip
                            // effects, and joins their effect ids with ", ".
                            return component.slipEffects().value.joinToString { it.e.effect.effectId }
                        }
                    })
            }
        TraceLogger.end("SlideSlipIdleReportingComponent@cdeb.onCreate$1")
    }
}
