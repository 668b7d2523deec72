/*
 * Runs the first-category preload launch under a three-second limit, logging any failure instead
 * of throwing.
 */
package app.ui

import java.util.concurrent.TimeUnit

class StickerPreloadJob(private val provider: StickerResProvider) {
    suspend fun run() {
        runCatching {
            TimeoutHelper.withTimeout(TimeUnit.SECONDS.toMillis(3L)) {
                // Passes the timeout block's own scope as the launch scope.
                CategoryPreloadLauncher(provider).launch(this)
            }
        }.onFailure {
            AppLog3.error("StickerResProvider", "StickerResProvider preload failed")
        }
    }
}
