/*
 * Combines the helper's statusState and scrollEnabled flows through StatusScrollCombiner and
 * collects the result into a CollectorDispatcher built with the constant 24.
 */
package app.ui

import Y.CollectorDispatcher
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class ScrollDownloadCombineCollector(private val helper: FullWidthHorizontalHelper) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("FullWidthEffectCarouselComponent@e1ee.combineScrollWithDownloadObserve\$1")
        // combine emits only after both flows have emitted. After that it re-emits with the latest
        // pair whenever either flow changes, and it completes only when both flows complete.
        combine(helper.statusState, helper.scrollEnabled, StatusScrollCombiner()).collect(CollectorDispatcher(helper, 24))
        TraceLogger.end("FullWidthEffectCarouselComponent@e1ee.combineScrollWithDownloadObserve\$1")
    }
}
