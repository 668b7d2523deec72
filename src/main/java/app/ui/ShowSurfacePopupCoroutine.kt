/*
 * Fetches coupon data through the assem's view model and picks a popup path: with no data it
 * passes true to the callback at once; with data it hands the data, assem and callback to the
 * panel call on the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.payment.qcpx.MinisCouponAssem
import kotlinx.coroutines.withContext

suspend fun showSurfacePopup(assem: MinisCouponAssem, onResult: (Boolean) -> Unit) {
    TraceLogger.begin("MinisCouponAssem@34fb.showSurfacePopupHandler$2$1\$1")
    with(assem.viewModel) {
        val data = fetchCouponQcpx()
        // Each branch ends the trace after its own work, so on the data path the span also covers
        // the panel call.
        if (data == null) {
            onResult(true)
            TraceLogger.end("MinisCouponAssem@34fb.showSurfacePopupHandler$2$1\$1")
        } else {
            // Show the coupon panel on the dispatcher the UI work runs on
            withContext(CoroutineDispatchers.mainDispatcher) {
                CouponPanelShowSuspend(data, assem, onResult)
            }
            TraceLogger.end("MinisCouponAssem@34fb.showSurfacePopupHandler$2$1\$1")
        }
    }
}
