/*
 * Stores one image's synthesis output on its edit data. It then counts finished images in a shared
 * AtomicInteger and schedules onComplete when the count reaches the map size.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import java.util.concurrent.atomic.AtomicInteger

class SynthesisResultHandler(
    private val entry: Map.Entry<SingleImageData, Int>,
    private val completed: AtomicInteger,
    private val imageMap: Map<SingleImageData, Int>,
    private val tempPath: String,
    private val withEnhance: Boolean,
    private val onComplete: () -> Unit
) : Function1<ImageSynthesisResult, Unit> {
    override fun invoke(result: ImageSynthesisResult) {
        val editInfo = entry.key.editImageInfo
        // The second argument is the inverse of the settings flag.
        editInfo.setTempSynthesisPath(tempPath, !ServiceLocator30.get().settings().isEnabled)
        editInfo.isLocalImageWithEnhance = withEnhance
        editInfo.isNeedCompileLocalImage = false
        entry.key.filterInfo.isNeedRender = false
        entry.key.editImageInfo.bitmapWidth = result.width
        entry.key.editImageInfo.bitmapHeight = result.height
        val newCount = completed.addAndGet(1)
        // addAndGet gives each caller a distinct count. With 3 entries, only the call that reaches
        // 3 posts onComplete, with zero delay.
        if (newCount >= imageMap.size) {
            // All images are done; notify once.
            ThreadDispatchHelper.runDelayed(0L) { onComplete() }
        }
    }
}
