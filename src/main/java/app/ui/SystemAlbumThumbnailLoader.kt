/*
 * Loads thumbnails for the given models through the image loader at the shared thumbnail size. Any
 * non-square result is resized to that size in RGB_565. Each bitmap is cached under timestamp 0
 * and the fileId read from the model's path. Models whose load returns null are added to failed.
 * Cancellation is checked before each model, and both the resize and the whole load are timed and
 * logged.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import java.util.concurrent.ConcurrentHashMap

// Loads thumbnails from the system album, resizing non-square results.
suspend fun CoroutineScope2.getFromSystemAlbumThumbnail(
    missingInput: List<MediaModel>,
    context: Context,
    cache: ConcurrentHashMap<FrameCacheKey, Bitmap>,
    failed: MutableList<MediaModel>
) {
    var missing = missingInput
    TraceSection.begin("EPTrackFramePreLoader@5498.getFromSystemAlbumThumbnail\$2")
    for (m in missing) {
        if (!CoroutineContextHolder.isActive(coroutineContext)) {
            TraceSection.end("EPTrackFramePreLoader@5498.getFromSystemAlbumThumbnail\$2")
            return
        }
        val filePath = m.filePath
        // This is the fileId used in the cache key, read the same way as in the local-file loader.
        val contentPath = FileContentReader.readContentCached(filePath)
        val currentTime = System.currentTimeMillis()
        val size = FrameCacheHelper.thumbnailSize
        val loaded = ImageLoader.loadSuspend(context, m, size)
        var result = loaded
        // Only non-square bitmaps are resized: a 300x200 result goes to resize with the thumbnail
        // width and height, while a 200x200 result is kept as it is.
        if (loaded != null && loaded.getWidth() != loaded.getHeight()) {
            val s = System.currentTimeMillis()
            result = loaded
            if (loaded != null) {
                val resized = MagicGuideLoader.resize(loaded, size.getWidth(), size.getHeight(), Bitmap.Config.RGB_565)
                // If resize returns null, the unresized bitmap is kept, so a failed resize never
                // puts the model in failed.
                result = resized ?: loaded
            }
            val e = System.currentTimeMillis()
            Logger6.log(EditorLogTag.tag, "EPTrackFramePreLoader", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("getFromSystemAlbumThumbnail: resize cost: ").append(e - s)))
        }
        val endTime = System.currentTimeMillis()
        Logger6.log(EditorLogTag.tag, "EPTrackFramePreLoader", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("getFromSystemAlbumThumbnail: ").append(filePath).append(" cost time:").append(endTime - currentTime)))
        val bitmap = result
        if (bitmap != null) {
            cache[FrameCacheKey(filePath, 0, contentPath)] = bitmap
        } else {
            // Only a null load lands here; these models get no cache entry.
            failed.add(m)
        }
    }
    TraceSection.end("EPTrackFramePreLoader@5498.getFromSystemAlbumThumbnail\$2")
}
