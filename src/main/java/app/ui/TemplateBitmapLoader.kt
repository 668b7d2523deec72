/*
 * Coroutine block run while a template item is bound. When SettingsHolderT is enabled and the
 * holder's video source offers a TemplateViewport with a size, it captures a snapshot of the item
 * container. It then switches to the main dispatcher and runs TemplateItemClickBlock with that
 * bitmap, which is null in every other case.
 */
package app.ui

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class bindBitmap(
    val holder: RecyclerView.ViewHolder,
    val adapter: TemplateItemAdapter,
    val item: MixAsset2,
    val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("TemplateItemAdapter@7302.onBindViewHolder\$4\$1")
        val itemHolder = holder as TemplateItemViewHolder2
        var thumb: Bitmap? = null
        // The snapshot path runs only with this setting on, which is also when the adapter skips
        // creating a player during binding.
        if (SettingsHolderT.isEnabled()) {
            val viewport = itemHolder.videoSourceHolder?.getOrNull(null, TemplateViewport::class.java) as TemplateViewport?
            val size = viewport?.getViewportSize()
            if (size != null) {
                // Snapshot of the current video frame at the viewport size
                thumb = itemHolder.getSnapshotHelper()?.capture(itemHolder.container, size)
            }
        }
        // The rest of the work runs on the main thread, receiving the possibly null snapshot.
        withContext(Dispatchers.Main, TemplateItemClickBlock(adapter, item, holder, position, thumb))
        TraceSection.end("TemplateItemAdapter@7302.onBindViewHolder\$4\$1")
    }
}
