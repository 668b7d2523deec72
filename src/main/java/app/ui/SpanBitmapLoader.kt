/*
 * Waits for a bitmap load, stores a copy on the span and redraws its view. A thrown failure asks
 * the span to load again.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import java.lang.ref.WeakReference
import kotlinx.coroutines.Deferred

internal class SpanBitmapLoader(
    private val bitmapDeferred: Deferred<Bitmap?>,
    private val spanRef: WeakReference<TakoConstants>,
    private val savedKey: String,
    private val retryCount: Int,
    private val image: BaseImage
) {
    suspend operator fun invoke() {
        TraceLogger.begin("TakoDataCollectionVideoSpan@e534.loadBitmapFromDeferred\$1\$1")
        runCatching {
            // A null bitmap or a collected span ends quietly with no retry. Only exceptions,
            // including one rethrown by await, reach onFailure.
            val loadedBitmap = bitmapDeferred.await() ?: return@runCatching
            val span = spanRef.get() ?: return@runCatching
            // A recycled bitmap cannot be drawn. Evicting its cache entry keeps the retry from
            // reusing this finished deferred.
            if (loadedBitmap.isRecycled) {
                span.cache.remove(savedKey)
                throw IllegalStateException()
            }
            span.cachedBitmap = loadedBitmap.copy(
                loadedBitmap.config ?: Bitmap.Config.ARGB_8888,
                false
            )
            span.view.invalidate()
        }.onFailure {
            // Retry the load a limited number of times
            if (retryCount < 3) {
                spanRef.get()?.loadBitmap(image, savedKey, null, retryCount + 1)
            }
        }
        TraceLogger.end("TakoDataCollectionVideoSpan@e534.loadBitmapFromDeferred\$1\$1")
    }
}
