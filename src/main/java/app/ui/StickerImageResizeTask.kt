/*
 * Runs as a Callable that turns each sticker item's image into a VEFrame and reports on the main
 * thread how well that went. Each item may first get a default size written into sizeRef, then its
 * bitmap is loaded at that size with the file's rotation, converted and appended to frames. The
 * status and the frame list reach the callback through MainThreadExecutor whether the loop
 * finishes or throws.
 */
package app.ui

import android.content.Context
import com.ss.android.ttve.model.VEFrame
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * 本地贴纸图片异步缩放
 */
internal class StickerImageResizeTask(
    private val items: List<EffectCategory3>,
    private val useDefaultSize: Boolean,
    private val sizeRef: ObjectRef<IntArray>,
    private val item: StickerMediaItem,
    private val context: Context,
    private val frames: MutableList<VEFrame>,
    private val callback: (RestoreStatus, List<VEFrame>) -> Unit
) : Callable<Unit> {
    override fun call() {
        TraceSection.begin("StickerBitmapResizeHelperKt@959a.resizeStickerImageAsync\$1")
        try {
            val needResize = useDefaultSize
            items.forEach { iph ->
                if (needResize) {
                    // With useDefaultSize, sizeRef is recomputed from each item's own path before
                    // use; without it every item uses the same preset size.
                    val size = sizeRef.element
                    StickerFrameHelper.applyDefaultSize(
                        needResize,
                        item.sdkExtra.getPl().defaultHeight,
                        item.sdkExtra.getPl().defaultWidth,
                        context,
                        iph.path,
                        size
                    )
                    sizeRef.element = size
                }
                val width = sizeRef.element[0]
                val height = sizeRef.element[1]
                // Items with an invalid path, a null bitmap or a null frame add nothing, which
                // later lowers the status.
                if (iph.path.isValid()) {
                    val tempBitmap = BitmapSaver.saveBitmap(
                        width,
                        height,
                        VideoMetadataReader.getRotationDegrees(iph.path),
                        4,
                        iph.path
                    )
                    tempBitmap?.apply {
                        val veFrame = this.toVEFrame()
                        veFrame?.let {
                            frames.add(it)
                        }
                    }
                }
            }

            // 切回主线程通知结果
            MainThreadExecutor.post(0L) {
                // Judged by frame count: with three items, three frames give SUCCESS, two give
                // PARTIAL_SUCCESS and none gives FAILURE; no items is FAILURE too.
                val status = if (items.isEmpty()) {
                    RestoreStatus.FAILURE
                } else if (frames.isEmpty()) {
                    RestoreStatus.FAILURE
                } else if (frames.size < items.size) {
                    RestoreStatus.PARTIAL_SUCCESS
                } else {
                    RestoreStatus.SUCCESS
                }
                callback(status, frames)
            }
        } catch (e: Exception) {
            MainThreadExecutor.post(0L) {
                callback(RestoreStatus.FAILURE, frames)
            }
        }
        TraceSection.end("StickerBitmapResizeHelperKt@959a.resizeStickerImageAsync\$1")
    }

}
