/*
 * Downloads a list of sprite sheets on construction and serves single animation frames cut out of
 * them. The constructor starts one download per sheet and calls callback after each one finishes,
 * passing true only when the pending count reaches zero. localPaths, filled by those download
 * callbacks, is what getFrame later reads. getFrame maps a global frame index onto a sheet and a
 * grid cell, decodes only that rectangle, and keeps it through weak references in an LRU cache.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.util.LruCache
import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger

class SpriteFrameLoader(
    val images: List<IHostSubscription.SpriteImage>,
    val callback: (Boolean) -> Unit
) {
    /**
     * Overwritten in init by the first sheet's fps. It stays 5 for an empty list.
     */
    var frameRate = 5
    val totalFrames: Int
    /**
     * RGB_565 uses two bytes per pixel and has no alpha.
     */
    val decodeOptions = BitmapFactory.Options().apply {
        inPreferredConfig = Bitmap.Config.RGB_565
    }
    val localPaths = mutableMapOf<String, String>()
    /**
     * Holds up to 30 entries. The weak references let the garbage collector reclaim frames, so a
     * cache hit can yield null, and that frame is then decoded again.
     */
    val frameCache = LruCache<Int, WeakReference<Bitmap>>(30)
    /**
     * Starts at the sheet count and drops by one on each success or failure callback.
     */
    val pendingDownloads = AtomicInteger(0)

    init {
        totalFrames = images.sumOf { it.spriteNum }
        images.firstOrNull()?.apply { frameRate = fps }
        pendingDownloads.set(images.size)
        try {
            // The local file name is the URL's last path segment, so a URL ending in /a/b.png
            // gives b.png.
            images.forEach { image ->
                val fileName = image.url.split("/").let { parts ->
                    if (parts.isEmpty()) image.url else ListProtector.get(parts, parts.size - 1) as String
                }
                Downloader.download(
                    MetricConfig(fileName, FileType.LIVE_REPLAY_SPRITE_IMAGE, null, null, image.url, null, true, 1, false, 620),
                    { result ->
                        if (result.isSuccess) {
                            // If a download fails, any earlier path is removed, so getFrame treats
                            // that sheet as missing.
                            localPaths[image.url] = result.filePath
                        } else {
                            localPaths.remove(image.url)
                        }
                        // Reports true once every sprite sheet has finished downloading.
                        callback(pendingDownloads.decrementAndGet() == 0)
                    },
                    { _ ->
                        localPaths.remove(image.url)
                        callback(pendingDownloads.decrementAndGet() == 0)
                    }
                )
            }
        } catch (e: Throwable) {
            Logger.error("downloadSpriteImage", e)
        }
    }

    fun getFrame(index: Int): Bitmap? {
        if (index >= totalFrames) return null
        frameCache[index]?.get()?.let { return it }
        // Drops an entry whose bitmap has been collected.
        frameCache.remove(index)
        // Walk the sprite sheets to find the one holding this frame.
        var remaining = index
        // With sheets of 10 and 20 frames, index 14 skips the first sheet, leaving remaining at 4
        // inside the second.
        images.forEach { image ->
            if (image.spriteNum > remaining) {
                val path = localPaths[image.url]
                // A sheet that has not finished downloading yields null. Nothing is cached, so a
                // later call tries again.
                if (path.isNullOrEmpty() || !LocalFile(path).exists()) return null
                val decoder = BitmapRegionDecoder.newInstance(path, false)
                // Frames run row by row, imageXNum per row. With imageXNum 5, remaining 7 is at
                // column 2 of row 1, so left is 2*imageWidth and top is imageHeight.
                val left = (remaining % image.imageXNum) * image.imageWidth
                val top = (remaining / image.imageXNum) * image.imageHeight
                val rect = Rect(left, top, left + image.imageWidth, top + image.imageHeight)
                return decoder.decodeRegion(rect, decodeOptions)?.also {
                    frameCache.put(index, WeakReference(it))
                }
            }
            remaining -= image.spriteNum
        }
        return null
    }
}
