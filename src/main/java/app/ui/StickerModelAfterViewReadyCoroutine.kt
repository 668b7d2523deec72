/*
 * Runs StickerModelResultCoroutine under a 1000 ms timeout. When that yields null, through timeout
 * or missing renderer, the continuation is resumed at once with getRealStickerModel(); otherwise
 * resuming is left to the observer registered there.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.withTimeoutOrNull

class StickerModelAfterViewReadyCoroutine(
    private val sticker: BaseStickerView<StickerModel>,
    private val continuation: Continuation<StickerModel>
) {
    suspend fun run() {
        TraceLogger.begin("BaseSticker@10fa.getRealStickerModelAfterViewReady\$2\$1")
        val result = withTimeoutOrNull(1000L) {
            StickerModelResultCoroutine(sticker, continuation).run()
        }
        // 超时或没有渲染器时直接用当前的贴纸数据恢复
        if (result == null) continuation.resume(sticker.getRealStickerModel())
        TraceLogger.end("BaseSticker@10fa.getRealStickerModelAfterViewReady\$2\$1")
    }
}
