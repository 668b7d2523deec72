/*
 * Collects panelViewModel.fragmentLazy and passes each emitted sku model to onSkuModelChanged2,
 * wrapping every call in TraceLogger begin/end markers; the outer end marker runs only after
 * collect returns normally.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.strategy.SkuPanelAssem
import kotlinx.coroutines.flow.FlowCollector

suspend fun SkuPanelAssem.initSubScribeCoroutine() {
    TraceLogger.begin("SkuPanelAssem@6253.initSubScribe\$14")
    panelViewModel.fragmentLazy.collect(FlowCollector { skuModel ->
        TraceLogger.begin("SkuPanelAssem@9fb3.initSubScribe\$14@collect@api")
        onSkuModelChanged2(skuModel)
        TraceLogger.end("SkuPanelAssem@9fb3.initSubScribe\$14@collect@api")
    })
    TraceLogger.end("SkuPanelAssem@6253.initSubScribe\$14")
}
