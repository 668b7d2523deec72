/*
 * Caches an AI sticker item's image and stores the resulting path in the smart movie service
 * cache, then logs the effect's resource id with that path.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.sticker.core.aisticker.SingleAIStickerItem
import com.ss.android.ugc.effectmanager.effect.model.Effect

class StickerIconDownloadTask(
    private val context: ShortVideoContext,
    private val item: SingleAIStickerItem,
    private val pair: Pair<String, String>?,
    private val effect: Effect
) {
    suspend fun execute() {
        val path = AiStickerCacher(context.creativeInfo).cacheStickerImage(item)
        // The key joins the pair's two strings with '-'. A null pair gives "null-null", because
        // concatenating a null String? yields "null".
        SmartMovieInitializer.getService().cache.put(pair?.first + '-' + pair?.second, path)
        ToolsLog.info(StickerLogTag.tag, "downloadStickerIconForTemplate: ${effect.resource_id} $path")
    }
}
