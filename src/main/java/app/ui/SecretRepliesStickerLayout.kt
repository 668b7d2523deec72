package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS20S0100001_8
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS53S1000000_8
import kotlin.jvm.internal.AwS570S0100000_8
import listener.AnimatorEndListener

class SecretRepliesStickerLayout(context: Context, stickerCollection: ServiceLocator) : BaseStickerView(context, null, 0) {

    val stickerCollection: ServiceLocator

    var stickerHolder: ObservableState<SecretRepliesStickerModel>? = null

    var questionHolder: ObservableState<SecretRepliesStickerModel>? = null

    var lifecycleOwner: LifecycleOwner? = null

    var stickerEditListener: StickerEditListener? = null

    var animationView: StickerAnimationView? = null

    var stickerEditView: SecretRepliesStickerView? = null

    var containerLayout: FrameLayout? = null

    var alphaViewGroup: ViewGroup? = null

    val secretRepliesViewLazy: DeferredValue<*>

    var titleTextView: TuxTextView? = null

    var stickerModel: SecretRepliesStickerModel? = null

    val secretRepliesStickerView: SecretRepliesStickerView
        get() {
            return secretRepliesViewLazy.value as SecretRepliesStickerView
        }

    init {
        this.stickerCollection = stickerCollection
        secretRepliesViewLazy = LazyFactory.create(AwS402S0200000_8(context, this, 92))
    }

    override fun hideSticker() {
        val originVisibility = getVisibility()
        setVisibility(View.GONE)
        AttachInfoRecomputeHelper.animateVisibility(originVisibility, 8, this)
        stickerHolder?.setValue(AFwS230S0000000_8.`get$arr$`(397), true)
        questionHolder?.setValue(AFwS230S0000000_8.`get$arr$`(398), true)
        val sticker: SecretRepliesStickerModel? = stickerModel
        if (sticker != null) {
            val listener: StickerEditListener? = stickerEditListener
            if (listener != null) {
                val questionText = (questionHolder?.state as SecretRepliesStickerModel?)?.questionText
                listener.onStickerChanged(sticker.copy(sticker.baseStickerModel, true, questionText, false), false)
            }
        }
    }

    override fun onStickerDismiss() {
        val stickerEditListener: StickerEditListener? = this.stickerEditListener
        if (stickerEditListener != null) {
            stickerEditListener.onEditDismiss()
        }
    }

    override fun focusQuestionEditText() {
        stickerHolder?.setValue(AFwS230S0000000_8.`get$arr$`(399), true)
        questionHolder?.setValue(AFwS230S0000000_8.`get$arr$`(400), true)
        secretRepliesStickerView.secretReplyQuestionEditText.requestFocus()
        val editText = secretRepliesStickerView.secretReplyQuestionEditText
        // The text is read through the API wrapper rather than directly from the view
        val text: Editable? = TextApiHelper.getText(secretRepliesStickerView.secretReplyQuestionEditText,
                ApiCallInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0HxrPah5xMPTV/JolMnC3GIt2Qychq2+5OzPP0huV1EAC0ZONw3kPWliANtKYtALUIkyM+01O26fa393eHmKpBj4k4HM5cS0H3pdKnr+", null))
        editText.setSelection(text?.length ?: 0)
    }

    override fun notifyEditFinished() {
        val stickerEditListener: StickerEditListener? = this.stickerEditListener
        if (stickerEditListener != null) {
            stickerEditListener.setEditing(true)
        }
    }

    override fun getAlphaView(): View {
        val viewGroup = alphaViewGroup
        if (viewGroup == null) {
            return View(getContext())
        }
        return viewGroup
    }

    override fun getStickerContainerTranslationX(): Float {
        return 0.0f
    }

    override fun getStickerContainerTranslationY(): Float {
        val layout = containerLayout
        return (((if (layout != null) layout.getTop() else 0) + (if (layout != null) layout.getBottom() else 0)) / 2 - (getTop() + getBottom()) / 2).toFloat()
    }

    override fun getStickerInitTranslationY(): Float {
        val sticker: SecretRepliesStickerModel? = stickerModel
        val i: Float = (sticker?.baseStickerModel?.centerY ?: 0.0f) + (stickerModel?.baseStickerModel?.translateY ?: 0.0f)
        val sticker2: SecretRepliesStickerModel? = stickerModel
        val i2: Float = i + (sticker2?.baseStickerModel?.containerTop ?: 0).toFloat()
        return i2 - (((getTop() + getBottom()) / 2).toFloat())
    }

    override fun setAlphaViewBottomMargin(bottomMargin: Int) {
        var layoutParams: ViewGroup.MarginLayoutParams? = null
        val viewGroup = alphaViewGroup
        val lp = if (viewGroup != null) {
            viewGroup.getLayoutParams()
        } else {
            null
        }
        if (lp is ViewGroup.MarginLayoutParams) {
            layoutParams = lp
        }
        layoutParams?.bottomMargin = bottomMargin
        val it = alphaViewGroup
        if (it != null) {
            ViewUtils.updateMargins(layoutParams, it)
        }
    }

    override fun setContainerBottomMargin(bottomMargin: Int) {
        var layoutParams: ViewGroup.MarginLayoutParams? = null
        val frameLayout = containerLayout
        val lp = if (frameLayout != null) {
            frameLayout.getLayoutParams()
        } else {
            null
        }
        if (lp is ViewGroup.MarginLayoutParams) {
            layoutParams = lp
        }
        layoutParams?.bottomMargin = bottomMargin
        val it = containerLayout
        if (it != null) {
            ViewUtils.updateMarginsFor(it, layoutParams)
        }
    }

    override fun onStickerEnter(bottomMargin: Int) {
        if (getState() == PlayState.PAUSE) {
            return
        }
        setAlphaViewBottomMargin(bottomMargin)
        if (hasSecretRepliesSticker()) {
            val translationY = getStickerInitTranslationY()

            val stickerView = stickerEditView
            if (stickerView != null) {
                ViewAttachTracker.trackView(stickerView)
                stickerView.setTranslationY(translationY)
            }
            var baseStickerModel: BaseStickerModel? = (stickerHolder?.state as SecretRepliesStickerModel?)?.baseStickerModel
            if (baseStickerModel == null) {
                baseStickerModel = BaseStickerModel()
            }

            val nextState = AwS20S0100001_8(baseStickerModel, translationY, 2)
            stickerHolder?.setValue(nextState, true)
            stickerHolder?.setValue(AFwS230S0000000_8.`get$arr$`(395), true)
            questionHolder?.setValue(AFwS230S0000000_8.`get$arr$`(396), true)

            val view = stickerEditView
            if (view != null) {
                val holder = questionHolder
                if (holder != null) {
                    val newBaseStickerModel = (stickerHolder?.state as SecretRepliesStickerModel?)?.baseStickerModel
                    if (newBaseStickerModel != null) {
                        syncStickerEdit(view, newBaseStickerModel, (holder.state as SecretRepliesStickerModel).baseStickerModel)
                    }
                }
            }
        } else {
            val holder = questionHolder
            if (holder != null) {
                holder.setValue(AwS570S0100000_8(holder, 677), true)
            }
            val translucent = ObjectAnimator.ofFloat(secretRepliesStickerView, "scaleX", 0.0f, 1.0f)
            translucent.setDuration(300)
            val amplifier = ObjectAnimator.ofFloat(secretRepliesStickerView, "scaleY", 0.0f, 1.0f)
            amplifier.setDuration(300)
            val amplifierZ = ObjectAnimator.ofFloat(getAlphaView(), "alpha", 0.0f, 1.0f)
            amplifierZ.setDuration(300)
            amplifierZ.addListener(AnimatorEndListener(this, 8))
            val vertical = AnimatorSet()
            vertical.playTogether(ListUtils.asList(arrayOf(translucent, amplifier, amplifierZ)))
            vertical.start()
            val stickerEditListener: StickerEditListener? = this.stickerEditListener
            if (stickerEditListener != null) {
                stickerEditListener.setEditing(false)
            }
        }
    }

    override fun onStickerUpdate(bottomMargin: Int) {
        if (getState() == PlayState.PAUSE) {
            return
        }
        super.onStickerUpdate(bottomMargin)
        syncQuestionText()
        val holder: ObservableState<SecretRepliesStickerModel>? = questionHolder
        holder?.setValue(AFwS230S0000000_8.`get$arr$`(393), true)
        val holder2: ObservableState<SecretRepliesStickerModel>? = stickerHolder
        if (holder2 != null) {
            holder2.setValue(AwS367S0200000_8(this, holder2, 179), true)
        }
        questionHolder?.setValue(AFwS230S0000000_8.`get$arr$`(394), true)
        val view = stickerEditView
        if (view != null) {
            val holder3 = questionHolder
            if (holder3 != null) {
                val newBaseStickerModel = (stickerHolder?.state as SecretRepliesStickerModel?)?.baseStickerModel
                if (newBaseStickerModel != null) {
                    val oldBaseStickerModel = (holder3.state as SecretRepliesStickerModel).baseStickerModel
                    val newModel = oldBaseStickerModel.copy(oldBaseStickerModel.id, oldBaseStickerModel.zIndex, oldBaseStickerModel.type, oldBaseStickerModel.left, oldBaseStickerModel.top, oldBaseStickerModel.centerX, oldBaseStickerModel.centerY, oldBaseStickerModel.width, oldBaseStickerModel.height, oldBaseStickerModel.containerLeft, oldBaseStickerModel.containerTop, oldBaseStickerModel.containerWidth, oldBaseStickerModel.containerHeight, oldBaseStickerModel.mediaWidth, oldBaseStickerModel.mediaHeight, oldBaseStickerModel.isEmbed, oldBaseStickerModel.compilePath, oldBaseStickerModel.centerXInVideo, oldBaseStickerModel.centerYInVideo, oldBaseStickerModel.widthInVideo, oldBaseStickerModel.heightInVideo, oldBaseStickerModel.translateX, oldBaseStickerModel.translateY, oldBaseStickerModel.scale, 0.0f, oldBaseStickerModel.startTime, oldBaseStickerModel.endTime, oldBaseStickerModel.isManuallyClipped, oldBaseStickerModel.uiStartTime, oldBaseStickerModel.uiEndTime, oldBaseStickerModel.visible, oldBaseStickerModel.alpha, oldBaseStickerModel.highlightState, oldBaseStickerModel.stickerSource, oldBaseStickerModel.keyframes, oldBaseStickerModel.enableNLEChange)
                    val model = newBaseStickerModel.copy(newBaseStickerModel.id, newBaseStickerModel.zIndex, newBaseStickerModel.type, newBaseStickerModel.left, newBaseStickerModel.top, newBaseStickerModel.centerX, newBaseStickerModel.centerY, newBaseStickerModel.width, newBaseStickerModel.height, newBaseStickerModel.containerLeft, newBaseStickerModel.containerTop, newBaseStickerModel.containerWidth, newBaseStickerModel.containerHeight, newBaseStickerModel.mediaWidth, newBaseStickerModel.mediaHeight, newBaseStickerModel.isEmbed, newBaseStickerModel.compilePath, newBaseStickerModel.centerXInVideo, newBaseStickerModel.centerYInVideo, newBaseStickerModel.widthInVideo, newBaseStickerModel.heightInVideo, newBaseStickerModel.translateX, newBaseStickerModel.translateY, newBaseStickerModel.scale, newBaseStickerModel.rotation, newBaseStickerModel.startTime, newBaseStickerModel.endTime, newBaseStickerModel.isManuallyClipped, newBaseStickerModel.uiStartTime, newBaseStickerModel.uiEndTime, newBaseStickerModel.visible, newBaseStickerModel.alpha, newBaseStickerModel.highlightState, newBaseStickerModel.stickerSource, newBaseStickerModel.keyframes, newBaseStickerModel.enableNLEChange)
                    updateStickerEdit(view, newModel, model)
                }
            }
        }
    }

    fun submitSecretStory() {
        hideKeyboard(secretRepliesStickerView.secretReplyQuestionEditText)
        val eventParams = EventParamsBuilder()
        eventParams.appendParam("shoot_way", "story")
        EventLogger.onEvent("complete_secret_story_edit_page", eventParams.paramMap)
    }

    fun hasSecretRepliesSticker(): Boolean {
        var secretRepliesSticker: StickerItem? = null
        for (next in StickerServices.getStickers(stickerCollection)) {
            val it = next as StickerItem
            if (it.stickerType == StickerType.SECRET_REPLIES) {
                if (next != null) {
                    secretRepliesSticker = next
                }
                break
            }
        }
        if (secretRepliesSticker != null) {
            return true
        }
        return false
    }

    fun syncQuestionText() {
        val editable: Editable? = TextApiHelper.getText(secretRepliesStickerView.secretReplyQuestionEditText,
                ApiCallInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmnYJbP0HxrPah5xMPTV/JolMnC3GIt2Qychq2+5OzPP0huV1EAC0ZONw3kPWliANtKYtALUIkyM+01O26fa393eHmKpBj4k4HM5cS0H3pdKnr+", null))
        val text = editable.toString()
        val currentAnswer = questionHolder?.state as SecretRepliesStickerModel?
        if ((if (currentAnswer != null) currentAnswer.questionText else null) != text) {
            questionHolder?.setValue(AwS53S1000000_8(text, 14), true)
        }
    }
}
