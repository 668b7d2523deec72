/*
 * Runnable that plays the cover transition for one search result. It takes the scene's cover
 * container and image, plus the item's adapter index and bounds in the list view. When the
 * transition's callback runs, it releases the item's resources in the list view using the stored
 * fraction. Exceptions that ExceptionFilter consumes are swallowed, and all others are rethrown.
 */
package app.ui

import android.widget.FrameLayout
import com.bytedance.lighten.loader.SmartImageView

class SearchPreviewTask(
    val scene: TemplateSearchResultScene,
    val item: MixAsset2,
    val listView: TemplateListView,
    val fraction: Float
) : Runnable {
    override fun run() {
        TraceSection.begin("TemplateSearchResultScene@5b16.initObserver\$6\$1\$1")

        try {
            bindPreview()
        } catch (e: Throwable) {
            if (!ExceptionFilter.consume(e)) {
                throw e
            }
        }

        TraceSection.end("TemplateSearchResultScene@5b16.initObserver\$6\$1\$1")
    }

    fun bindPreview() {
        val context = scene.context()
        val container = scene.coverContainer.value as FrameLayout
        val coverImage = scene.coverImage.value as SmartImageView
        // The index is -1 when no item in the adapter has this asset id.
        val index = listView.adapter.indexOfAsset(item)
        val bounds = listView.getBoundsOf(item)
        CoverTransitionHelper.showCoverTransition(context, container, coverImage, item, index, bounds, null) {
            listView.releaseResource(item, fraction)
        }
    }

}
