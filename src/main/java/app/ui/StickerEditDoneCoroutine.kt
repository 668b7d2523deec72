/*
 * Deselects the edited sticker if it is still found in the manager's stickerEventList, storing the
 * returned model back into elementRef. It then calls onStateChanged with that model and the
 * selected flag on each listener matching stickerRef's type, in reverse list order.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.internal.Ref

class StickerEditDoneCoroutine(
    private val manager: StickerManager,
    private val elementRef: Ref.ObjectRef<StickerModel>,
    private val stickerRef: StickerModel,
    private val selected: Boolean,
) {
    suspend fun run() {
        TraceLogger.begin("StickerManager@19f6.initListener\$1\$onStickerEditDone\$2")
        HitTester.findStickerById(
            elementRef.element.id,
            manager.stickerEventList
        )?.let {
            // Replacing elementRef.element makes listeners receive the deselected model; when the
            // lookup fails they get the original element.
            elementRef.element = it.setSelected(false)
        }
        for (listener in manager.stickerListeners.filter {
            it.stickerTypes.contains(stickerRef.stickerType,)
        }.reversed()) {
            listener.onStateChanged(elementRef.element, selected)
        }
        TraceLogger.end("StickerManager@19f6.initListener\$1\$onStickerEditDone\$2")
    }
}
