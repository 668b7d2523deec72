/*
 * Collects viewModel.productIndex and hands each emitted index to ecSkuCollect, wrapping every
 * call in TraceLogger begin/end markers; the outer end marker runs only after collect returns
 * normally.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment
import kotlinx.coroutines.flow.FlowCollector

suspend fun SeaSkuPanelFragment.onResumeCoroutine() {
    TraceLogger.begin("SeaSkuPanelFragment@a15.onResume\$1")
    viewModel.productIndex.collect(FlowCollector { index ->
        TraceLogger.begin("SeaSkuPanelFragment@d705.onResume\$1@collect@api")
        ecSkuCollect(index)
        TraceLogger.end("SeaSkuPanelFragment@d705.onResume\$1@collect@api")
    })
    TraceLogger.end("SeaSkuPanelFragment@a15.onResume\$1")
}
