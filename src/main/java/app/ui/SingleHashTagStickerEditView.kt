package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS20S0100001_8
import kotlin.jvm.internal.AwS570S0100000_8
import listeners.AnimatorEndListener

class SingleHashTagStickerEditView(context: Context) : BaseStickerView(context, null, 0) {

    @JvmField
    var container: FrameLayout? = null
    @JvmField
    var hostView: SingleHashTagStickerView? = null
    @JvmField
    var placeholderView: View? = null
    @JvmField
    var editHost: SingleHashTagStickerView? = null
    @JvmField
    var alphaView: ViewGroup? = null
    @JvmField
    var stickerState: ObservableState<SingleHashTagStickerModel>? = null
    @JvmField
    var contentState: ObservableState<SingleHashTagStickerModel>? = null
    @JvmField
    var stickerModel: SingleHashTagStickerModel? = null
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    var stickerEditListener: StickerEditListener? = null

    override fun getAlphaView(): View = alphaView!!

    override fun getStickerContainerTranslationY() =
        ((container!!.top + container!!.bottom) / 2 - (top + bottom) / 2).toFloat()

    override fun getStickerContainerTranslationX() = 0f

    override fun getStickerInitTranslationY(): Float {
        val model = stickerModel!!.baseStickerModel
        return model.centerY + model.translateY + model.containerTop - (top + bottom) / 2
    }

    override fun hide() {
        val prev = visibility
        visibility = View.GONE
        AttachInfoRecomputeHelper.animateVisibility(prev, View.GONE, this)
        contentState!!.update(AFwS230S0000000_8.`get$arr$`(540), true)
        stickerState!!.update(AFwS230S0000000_8.`get$arr$`(541), true)
        val model: SingleHashTagStickerModel = stickerModel!!
        // The edited sticker is handed on as a picture hashtag sticker with the typed text
        val updatedModel = model.copy(
            model.baseStickerModel.copy(
                type = StickerType.PICTURE_HASHTAG_SINGLE
            ),
            model.hashtagId,
            stickerState!!.state.contentText,
            false,
            false,
            true
        )
        stickerEditListener?.onHashTagUpdated(updatedModel, false)
    }

    override fun focusEditText() {
        contentState!!.update(AFwS230S0000000_8.`get$arr$`(542), true)
        stickerState!!.update(AFwS230S0000000_8.`get$arr$`(543), true)
        editHost!!.getContentEditText().requestFocus()
    }

    override fun notifyEditDone() {
        stickerEditListener?.onEditDone(true)
    }

    override fun setContainerBottomMargin(bottomMargin: Int) {
        val params = container!!.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottomMargin
        ViewUtils.setLayoutParams(container, params)
    }

    override fun updateBottomMargin(bottomMargin: Int) {
        val params = alphaView!!.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottomMargin - DensityUtils.dipToPx(62f, context).toInt()
        ViewUtils.updateLayoutParams(params, alphaView)
    }

    override fun showWithAnimation(bottomMargin: Int) {
        if (state == PlayState.PAUSE) return
        updateBottomMargin(bottomMargin)
        if (stickerModel!!.contentText.isEmpty()) {
            val anim = ObjectAnimator.ofFloat(getAlphaView(), "alpha", 0f, 1f)
            anim.duration = 300L
            anim.addListener(AnimatorEndListener(this, 19))
            ViewUtils.startAnimator(anim)
            return
        }
        val initY = getStickerInitTranslationY()
        val hostViewRef = hostView!!
        ComponentInitHelper.trackInitialized(hostViewRef)
        hostViewRef.translationY = initY
        val model = contentState!!.state.baseStickerModel
        contentState!!.update(AwS20S0100001_8(model, initY, 7), true)
        contentState!!.update(AFwS230S0000000_8.`get$arr$`(546), true)
        stickerState!!.update(AFwS230S0000000_8.`get$arr$`(547), true)
        stickerState!!.update(AFwS230S0000000_8.`get$arr$`(548), true)
        val hostForFade = hostView
        val fadeFrom = model.copy(translateY = initY)
        val fadeTo = stickerState!!.state.baseStickerModel
        animateTransform(hostForFade, fadeFrom, fadeTo.copy(rotation = 0f))
    }

    override fun updateScaleState(scale: Int) {
        if (state == PlayState.PAUSE) return
        super.updateScaleState(scale)
        stickerState!!.update(AwS570S0100000_8(this, 913), true)
        contentState!!.update(AwS570S0100000_8(this, 914), true)
        stickerState!!.update(AFwS230S0000000_8.`get$arr$`(539), true)
        val animView = hostView
        val animFrom = stickerState!!.state.baseStickerModel.copy(rotation = 0f)
        val initialModel = stickerModel!!.baseStickerModel
        animateScale(
            animView,
            animFrom,
            contentState!!.state.baseStickerModel.copy(
                scale = initialModel.scale
            )
        )
    }
}
