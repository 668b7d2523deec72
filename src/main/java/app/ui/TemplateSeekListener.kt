/*
 * After a seek, applies the template from the observed sticker model to the given slot, run
 * through the presenter's runIfReady.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

class TemplateSeekListener(
    private val stickerView: NleTextStickerPresenter,
    private val stickerModelHolder: ObservableState3<TextStickerModel>,
    private val slot: NLETrackSlot
) : PositionListener {
    override fun onSeekDone(position: Int) {
        val presenter = stickerView
        presenter.runIfReady {
            presenter.applyTemplateForSlot(stickerModelHolder, slot)
        }
    }
}
