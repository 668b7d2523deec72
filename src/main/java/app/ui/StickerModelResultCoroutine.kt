/*
 * Registers a layout-change observer on the sticker's renderer, passing it the continuation, the
 * sticker and 150, and returns Unit only when a renderer exists, so the caller can tell whether
 * resuming was handed off.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AwS402S0200000_8

class StickerModelResultCoroutine(
            private val sticker:BaseStickerView<StickerModel>,
            private val continuation: Continuation<StickerModel>
        ) {
            // 返回 null 表示没有渲染器可监听
            suspend fun run(): Unit? {
                TraceLogger.begin("BaseSticker@10fa.getRealStickerModelAfterViewReady\$2\$1\$result\$1")
                val result = sticker.requireRenderer()?.let {
                    it.observeLayoutChange(AwS402S0200000_8(continuation, sticker, 150))
                    // Mapping to Unit gives the let a non-null result that the caller tests
                    // against null.
                    Unit
                }
                TraceLogger.end("BaseSticker@10fa.getRealStickerModelAfterViewReady\$2\$1\$result\$1")
                return result
            }
        }
