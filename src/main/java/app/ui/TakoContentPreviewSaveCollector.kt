/*
 * Picks the save call from the item's kind: images pass the whole item to saveImage, while videos
 * pass only their video to saveVideo. Trace markers wrap the call.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem

// Saves the previewed image or video through the assem's media ability.
class TakoContentPreviewSaveCollector(
    private val item: TakoContentPreviewItem,
    private val assem: TakoContentPreviewAssem,
) {
    suspend fun run() {
        MethodTracer.begin("TakoContentPreviewAssem@36ab.RenderUi$2$5$2$1$1")
        // Any other item subtype throws, so a new kind needs its own branch here.
        when (item) {
            is TakoContentPreviewItem.Image -> assem.getMultiImageAbility().saveImage(item)
            is TakoContentPreviewItem.Video -> assem.getMultiImageAbility().saveVideo(item.video)
            else -> throw NoWhenBranchException()
        }
        MethodTracer.end("TakoContentPreviewAssem@36ab.RenderUi$2$5$2$1$1")
    }
}
