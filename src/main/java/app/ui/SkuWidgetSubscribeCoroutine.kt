/*
 * Collects viewModel.adWebBottomBarGoBack2 and forwards each emitted skc info to onSkcChange2,
 * each call inside TraceLogger markers; the outer end marker runs only after collect returns
 * normally.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuWidget
import kotlinx.coroutines.flow.FlowCollector

suspend fun SkuWidget.initSubscribeCoroutine() {
    TraceLogger.begin("SkuWidget@9219.initSubscribe\$9")
    viewModel.adWebBottomBarGoBack2.collect(FlowCollector { skcInfo ->
        TraceLogger.begin("SkuWidget@1d06.initSubscribe\$9@collect@api")
        onSkcChange2(skcInfo)
        TraceLogger.end("SkuWidget@1d06.initSubscribe\$9@collect@api")
    })
    TraceLogger.end("SkuWidget@9219.initSubscribe\$9")
}
