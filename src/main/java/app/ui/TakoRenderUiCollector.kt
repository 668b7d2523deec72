/*
 * Saves the carousel's current item. It looks the item up by current index, shows a "save" toast,
 * then runs the save collector on the IO dispatcher, with trace markers around the work.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem

class TakoRenderUiCollector(
    private val carousel: CarouselViewModel,
    private val assem: TakoContentPreviewAssem,
) {
    suspend fun run() {
        MethodTracer.begin("TakoContentPreviewAssem@36ab.RenderUi$2$5$2$1")
        val items: List<TakoContentPreviewItem> = carousel.state().items
        // getOrNull gives null for an out-of-range index, e.g. index 5 with 3 items. That path
        // ends its own trace and saves nothing.
        val takoContentPreviewItem = items.getOrNull(carousel.currentIndex())
        if (takoContentPreviewItem == null) {
            MethodTracer.end("TakoContentPreviewAssem@36ab.RenderUi$2$5$2$1")
            return
        }
        // The toast is raised on the calling context, before the save starts.
        assem.getMultiImageAbility().onToast("save")
        // withContext suspends until the save on IO finishes, so the end marker follows it.
        CoroutineContext3.withContext(Dispatchers2.IO) {
            TakoContentPreviewSaveCollector(takoContentPreviewItem, assem).run()
        }
        MethodTracer.end("TakoContentPreviewAssem@36ab.RenderUi$2$5$2$1")
    }
}
