/*
 * Waits delayMs, then schedules the callback through VideoGuideHelper with windowMs, delayMs and
 * the current url, but only if the gate's isOpen(false, true) check passes.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.delay

internal class ShopPdpRedirectCoroutine(
    private val delayMs: Long,
    private val gate: PreconnectGate,
    private val urlRef: ValueBox<String>,
    private val windowMs: Long,
    private val callback: (String, Context) -> Unit
) {
    suspend operator fun invoke() {
        TraceLogger.begin("EcSearchOutOfAppManager@7824.tryRedirectShopPdpToShopSearch\$1\$1\$3")
        delay(delayMs)
        if (gate.isOpen(false, true)) {
            // urlRef.element is read after the delay, so a url stored during the wait is the one
            // passed on.
            VideoGuideHelper.scheduleTask(windowMs, delayMs, urlRef.element, callback)
        }
        TraceLogger.end("EcSearchOutOfAppManager@7824.tryRedirectShopPdpToShopSearch\$1\$1\$3")
    }
}
