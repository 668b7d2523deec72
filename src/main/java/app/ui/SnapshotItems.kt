/*
 * Holds one batch of image load snapshots and decides by sampling whether to report it; a sampled,
 * non-empty batch goes to a report coroutine on the IO dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.ImageMessageSamplingConfig

data class SnapshotItems(
    val key: String,
    val scene: String,
    val snapshots: MutableList<MonitorSnapshot>,
    val isCancelled: Boolean
) {
    companion object {
        @JvmStatic
        fun sampleAndLoadImage(snapshotItems: SnapshotItems) {
            val loggerWrapper = ServiceLocator15.instance.getAnalytics()
            if (snapshotItems.snapshots.isEmpty()) {
                return
            }
            // Without a detector, nothing is reported.
            val detector = IMHitSampleDetectorHolder.detector.value ?: return
            val samplingConfig = ImageMessageSamplingHolder.samplingConfig.value as ImageMessageSamplingConfig
            val scene = snapshotItems.scene
            // The first entry whose key is a case-sensitive prefix of the scene wins; for example,
            // key chat matches scene chat_group. No match gives 0.1.
            val samplingRate = samplingConfig.sceneToSamplingRate.entries
                .firstOrNull { scene.startsWith(it.key, false) }?.value
                ?: 0.1f

            if (!detector.isHitSample("im_image_message_load", samplingRate)) {
                return
            }

            // Reporting runs in a new IO scope, so this call returns without waiting for it.
            val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.io)
            // mask 3: default context and start mode
            CoroutineLauncher6.launch(scope, null, null, ImageMessageReportCoroutine(snapshotItems, loggerWrapper, null), 3)
        }
    }
}
