/*
 * After a seek finishes, restarts the presenter's playback, shows its texture view and calls
 * onShown, unless the view is gone, or another slot is current while the photo-mode AI description
 * can show.
 */
package app.ui

import android.view.View
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

class ShowStickerSeekListener(
    private val model: TextStickerModel,
    private val stickerView: NleTextStickerPresenter,
    private val slot: NLETrackSlot,
    private val onShown: () -> Unit
) : PositionListener {
    override fun onSeekDone(position: Int) {
        TextStickerLogger.debug("showSticker seek callback isHint: ${model
            .textTemplateModel.isHint} visible: ${stickerView.textureView?.visibility}")
        if (stickerView.textureView?.visibility == View.GONE) {
            return
        }
        val targetSlot = stickerView.findStickerTrackSlot()
        // A null or different found slot blocks showing only when the photo-mode description check
        // passes; otherwise the sticker is still shown.
        if (targetSlot?.uuid != slot.uuid) {
            val publishEditModel = stickerView.publishEditModel
            if (PhotoModeAiDescHelper.canShowPhotoModeAiDesc(publishEditModel)) {
                return
            }
        }
        stickerView.editPlayer?.getPlaybackController()?.stop()
        stickerView.editPlayer?.getPlaybackController()?.play()
        stickerView.textureView?.setVisibility(View.VISIBLE)
        // Hint text is drawn at alpha 0.5, real text at 1.
        stickerView.textureView?.setAlpha(if (model.textTemplateModel.isHint) 0.5f else 1f)
        onShown()
    }
}
