/*
 * Turns each sticker item's image into a VEFrame stored at that item's own index in frames, then
 * reports the outcome on the main thread. Sizing, rotation and bitmap loading follow the same
 * steps per item, and the outcome is judged by a success counter rather than by list size. Any
 * Throwable inside runCatching leads to a FAILURE callback instead.
 */
package app.ui

import android.content.Context
import com.ss.android.ttve.model.VEFrame
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * 本地贴纸图片异步缩放
 */
internal class StickerImgResizeContinuation(
    private val items: List<EffectCategory3>,
    private val useDefaultSize: Boolean,
    private val sizeRef: ObjectRef<IntArray>,
    private val item: StickerMediaItem,
    private val context: Context,
    private val frames: MutableList<VEFrame>,
    private val callback: (RestoreStatus, List<VEFrame>) -> Unit
) {
    operator fun invoke() {
        TraceSection.begin("StickerBitmapResizeHelperKt@959a.resizeStickerImgAsync\$1")
        var needResize = useDefaultSize
        val result = runCatching {
            var successCount = 0
            items.forEachIndexed { index, iph ->
                if (needResize) {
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
                } else {
                    needResize = false
                }
                val width = sizeRef.element[0]
                val height = sizeRef.element[1]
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
                            // Writing by index needs frames to already hold at least items.size
                            // entries; a shorter list throws and ends in FAILURE.
                            frames[index] = it
                        }
                        // Counted once the bitmap is non-null, even if toVEFrame returned null and
                        // the slot kept its old value.
                        successCount++
                    }
                }
            }

            // 切回主线程通知结果
            MainThreadExecutor.post(0L) {
                // With four items and three counted, the status is PARTIAL_SUCCESS; zero counted,
                // including when items is empty, gives FAILURE.
                val status = if (successCount == 0) {
                    RestoreStatus.FAILURE
                } else if (successCount < items.size) {
                    RestoreStatus.PARTIAL_SUCCESS
                } else {
                    RestoreStatus.SUCCESS
                }
                callback(status, frames)
            }
        }
        // A throw before the success post means only this FAILURE callback is queued, with frames
        // as filled so far.
        result.exceptionOrNull()?.let {
            MainThreadExecutor.post(0L) {
                callback(RestoreStatus.FAILURE, frames)
            }
        }
        TraceSection.end("StickerBitmapResizeHelperKt@959a.resizeStickerImgAsync\$1")
    }
}
