/*
 * Emits one SingleImagePrepareTaskEvent inside a named trace section. The event carries the
 * creative info, forward media, environment config, a fresh canvas and a one-element image list
 * taken from the forward media's local media.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia

class SingleImagePrepareTaskFlow(
    private val context: Context,
    private val creativeInfo: CreativeInfo,
    private val environmentConfig: EnvironmentConfig,
    private val forwardMedia: ForwardMedia,
) {
    suspend fun collectInto(flowCollector: FlowCollector2<SingleImagePrepareTaskEvent>) {
        MethodTrace.beginSection("ForwardOnThisDayEnvironment@5609.createSingleImagePrepareTaskFlow\$flow\$1")
        val canvas = CanvasFactory.create(context)
        // requireNotNull throws IllegalArgumentException when getLocalMedia returns null, so
        // nothing is emitted in that case.
        val image = requireNotNull(forwardMedia.getLocalMedia()).component1()
        val images = listOf(image)
        flowCollector.emit(
            SingleImagePrepareTaskEvent(
                creativeInfo,
                forwardMedia,
                environmentConfig,
                canvas,
                images
            )
        )
        MethodTrace.endSection("ForwardOnThisDayEnvironment@5609.createSingleImagePrepareTaskFlow\$flow\$1")
    }
}
