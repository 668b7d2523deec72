package app.ui

import android.view.View
import android.view.ViewPropertyAnimator
import app.anim.PanelAnimatorListener
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS230S0000000_8

class StickerPanelAbility(
    val stickerContext: TextStickerEditView,
    val textStickerView: TextStickerView3,
    val presenter: TextStickerEditPresenter2,
    listener: SoftKeyBoardListener,
    val stickerModel: ObservableState3<TextStickerModel>
) : BaseTextHandler(presenter){
    fun hideWithAnimation() {
        textStickerView.isEnabled = false
        setPanelVisible(false)
        val animator: ViewPropertyAnimator = textStickerView.animate()
        animator.scaleX(stickerModel.value.baseStickerModel.scale)
        animator.scaleY(stickerModel.value.baseStickerModel.scale)
        animator.rotationBy(stickerModel.value.baseStickerModel.rotation)
        animator.setDuration(100L)
        animator.setListener(
            PanelAnimatorListener(this, 2)
        )
        animator.start()
    }
    fun setPanelVisible(z: Boolean) {
        val container = presenter
        if (!z) {
            (container.getAbility(TextStyleController::class) as TextStyleController?)?.applyStyle()
            presenter.editStateHolder.update(AFwS230S0000000_8.`get$arr$`(570), true)
        }
        (container.getAbility(AbstractPlaybackControls::class) as AbstractPlaybackControls?)?.setControlsEnabled(z)
        setVisibilityOf(if (z) 0 else 4, stickerContext.findViewById<View>(R.id.x13))
        textStickerView.resetTransform(0)
        textStickerView.setAlphaValue(1.0f)
    }
}
