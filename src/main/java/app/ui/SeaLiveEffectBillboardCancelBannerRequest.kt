/*
 * Sends the cancel-banner report through SeaLiveEffectBillboardDisplayHelperHolder's api instead
 * of RegisterFrameworkProvider's, with a nullable source.
 */
package app.ui

import java.util.concurrent.CancellationException

internal suspend fun reportSeaLiveCancelDisplayBannerToServer(
    id: String,
    source: String?
) {
    try {
        val api = SeaLiveEffectBillboardDisplayHelperHolder.holder.service.api.api
        api.cancelDisplayBanner(
            id = id,
            effectBillboardId = source
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown; any other failure is ignored silently.
        throw e
    } catch (_: Throwable) {
        // 上报失败时忽略
    }
}
