/*
 * Reports the widget's view-model enter parameter with code 1, the same code the buy-now reporter
 * passes. The call sits between begin and end trace markers with identical labels.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBottomNavBarWidgetNew

class SeaPdpBottomNavBarEnterSuspend(
    private val widget: SeaPdpBottomNavBarWidgetNew
){
    suspend fun run() {
        TraceLogger.begin("SeaPdpBottomNavBarWidgetNew@8a29.initView\$5\$2\$1\$1")
        val param = widget.viewModel.enterParam
        PdpEnterReporter.report(param, 1)
        TraceLogger.end("SeaPdpBottomNavBarWidgetNew@8a29.initView\$5\$2\$1\$1")
    }
}
