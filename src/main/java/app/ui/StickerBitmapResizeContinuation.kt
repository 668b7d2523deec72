/*
 * Resizes a local sticker image on the IO dispatcher and passes the path to use to the callback:
 * the new path when resize and save succeed and it is valid, otherwise the original path.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * 本地贴纸图片异步缩放
 */
internal suspend fun resizeStickerBitmap(
    item: StickerMediaItem?,
    path: String,
    newPath: String,
    sizeRef: ObjectRef<IntArray>,
    callback: (String) -> Unit,
    context: Context,
) {
    TraceSection.begin("StickerBitmapResizeHelperKt@959a.resizeStickerBitmap\$1")
    // The default size is applied only with the feature flag on and a non-null item; otherwise
    // whatever sizeRef already holds is used.
    if (ResizeFeatureFlags.isResizeEnabled()) {
        item?.let {
            withContext(Dispatchers2.ioDispatcher) {
                val size = sizeRef.element
                StickerFrameHelper.applyDefaultSize(
                    true,
                    item.sdkExtra.getPl().defaultHeight,
                    item.sdkExtra.getPl().defaultWidth,
                    context,
                    path,
                    size
                )
                sizeRef.element = size
            }
        }
    }
    // Index 0 is read as width and 1 as height, so the array needs at least two entries.
    val width = sizeRef.element[0]
    val height = sizeRef.element[1]
    val success = withContext(Dispatchers2.ioDispatcher) {
        BitmapSaver.resizeAndSave(
            width,
            height,
            4,
            Bitmap.CompressFormat.PNG,
            path,
            newPath
        )
    }
    if (success && newPath.isValid()) {
        callback(newPath)
    } else {
        callback(path)
    }
    TraceSection.end("StickerBitmapResizeHelperKt@959a.resizeStickerBitmap\$1")
}
