/*
 * Reports a cancelled display through the SeaLive holder's api with platform 1, turning a null
 * source into an empty id.
 */
package app.ui

import java.util.concurrent.CancellationException

internal suspend fun reportSeaLiveCancelDisplayToServer(
    id: String,
    source: String?
) {
    try {
        val api = SeaLiveEffectBillboardDisplayHelperHolder.holder.service.api.api
        api.cancelDisplay(
            id = id,
            effectBillboardId = source.orEmpty(),
            platform = 1
        )
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not swallowed by the catch-all.
        throw e
    } catch (_: Throwable) {
        // 上报失败时忽略
    }
}
