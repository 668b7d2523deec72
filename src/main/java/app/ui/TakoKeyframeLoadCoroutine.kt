/*
 * Loads each keyframe's thumbnail in list order. It reuses a cache file named from the video path
 * plus the URL's hash, or downloads into that file, then decodes the image into that keyframe's
 * holder if the holder is not yet completed.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tako.detail.model.TakoKeyFramePoint
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun loadImagesFromThumb(
    keyframes: List<TakoKeyFramePoint>,
    videoPath: String,
    lifecycleOwner: LifecycleOwner,
    imageMap: Map<TakoKeyFramePoint, ValueErrorCollector<Bitmap>>
) {
    TraceSection.begin("TakoKeyframeImageLoadUtil@d977.loadImagesFromThumb\$3")
    for (keyframe in keyframes) {
        val url = keyframe.url
        val cacheFile = CacheFile(KeyframeImageCache.cacheDir.value as File, videoPath + "-" + keyframe.url.hashCode())
        // Use the cached thumbnail when present, otherwise download it into the cache file
        val file = suspendCancellableCoroutine<File?> { cont ->
            if (cacheFile.exists()) {
                cont.resume(cacheFile)
            } else {
                RemoteImageLoader.load(url).download(FileDownloadCallback(cont, lifecycleOwner, cacheFile, 0))
            }
        }
        // A null file ends the whole loop, so later keyframes get no image, and the trace section
        // is closed before returning.
        if (file == null) {
            TraceSection.end("TakoKeyframeImageLoadUtil@d977.loadImagesFromThumb\$3")
            return
        }
        
        val holder = imageMap[keyframe]
        if (holder != null && !holder.isCompleted) {
            // runCatching swallows decode or accept failures so that one bad image does not stop
            // the remaining keyframes.
            runCatching { holder.acceptValue(BitmapFactory.decodeFile(file.absolutePath)) }
        }
    }
    TraceSection.end("TakoKeyframeImageLoadUtil@d977.loadImagesFromThumb\$3")
}
