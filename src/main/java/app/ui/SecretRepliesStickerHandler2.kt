package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import callbacks.LayoutClickAction
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.social.sticker.editcomponent.secretreplies.basesticker.SecretRepliesStickerEditViewObserver
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS570S0100000_8
import lambdas.AnimationViewClickListener
import lambdas.AnimatorEndAdapter
import lambdas.DelayedRunnable
import lambdas.StickerLayoutClickListener

class SecretRepliesStickerHandler2(
    context: Context,
    parent: FrameLayout,
    viewProvider: FrameLayout,
    lifecycleOwner: LifecycleOwner,
    stickerConfig: StickerConfig2,
    serviceLocator: ServiceLocator14
) : StickerOverlayBase<SecretRepliesStickerModel>(context, parent, viewProvider, lifecycleOwner, stickerConfig, serviceLocator) {

    var secretRepliesView: SecretRepliesStickerLayout? = null

    override fun getStickerType() = StickerType4.SECRET_REPLIES

    override fun copyModelWithId(model: StickerModel, newId: Int): StickerModel {
        val m = model as SecretRepliesStickerModel
        return m.copy(baseStickerModel = m.baseStickerModel.copy(id = newId, visible = false))
    }

    @Suppress("UNCHECKED_CAST")
    override fun createController(model: StickerModel, config: StickerViewParams, collector: LifecycleOwner): BaseStickerPresenter2<StickerModel> {
        val m = model as SecretRepliesStickerModel
        return SecretRepliesStickerView(context,
            m.copy(baseStickerModel = m.baseStickerModel.copy(visible = true)),
            anchorView, config, collector, serviceLocator) as BaseStickerPresenter2<StickerModel>
    }

    override fun onStickerEvent(
        event: StickerItem2?,
        injector: TextEditViewShowParams,
        stickerService: StickerEventDispatcher?,
        sourcePage: String,
        onDelete: Function1<Int, Unit>
    ) {
        var view = secretRepliesView
        val src = (event?.stickerModel ?: run {
            val baseModel = BaseStickerModel(type = StickerType4.SECRET_REPLIES,
                containerLeft = anchorView.left, containerTop = anchorView.top,
                containerWidth = anchorView.width, containerHeight = anchorView.height)
            SecretRepliesStickerModel(baseModel, true, null, false)
        }) as SecretRepliesStickerModel

        if (ToolHelper.isStickerPage(sourcePage)) {
            src.baseStickerModel.stickerSource = "2"
        }

        if (view == null) {
            view = SecretRepliesStickerLayout(context, serviceLocator).also {
                secretRepliesView = it
                containerView.addView(it, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            view.stickerModel = src.copy(baseStickerModel = src.baseStickerModel.copy())
            val displayModel = src.copy(
                baseStickerModel = src.baseStickerModel.copy(scale = 1f, alpha = 1f),
                visible = false,
                editable = true)
            view.questionHolder = ObservableState3(displayModel)
            val editModel = src.copy(
                baseStickerModel = src.baseStickerModel.copy(scale = 1f, alpha = 1f),
                visible = false,
                editable = true)
            view.editHolder = ObservableState3(editModel)
            view.lifecycleOwner = lifecycleOwner

            // Inflate the editor layout and wire up its child views
            ViewHooks.inflate(R.layout.f9y, ViewHooks.layoutInflaterFrom(view.context), view)
            view.rootContainer = view.findViewById<ViewGroup>(R.id.tuz)
            val contentView = SecretRepliesStickerContentView(view.context)
            val owner = view.lifecycleOwner
            val editState = view.editHolder
            if (editState != null && owner != null) {
                contentView.bind(owner, editState)
            }
            view.contentView = contentView
            view.addView(contentView)
            view.actionTextView = view.findViewById<TuxTextView>(R.id.yre)
            val animationView = view.findViewById<AnimationView>(R.id.fhe)
            view.diceAnimationView = animationView
            animationView?.setAnimation("effect_dice_lottie.json")
            view.findViewById<TextView>(R.id.zdx)?.let { it.text = it.context.getString(R.string.rsv) }
            val stickerContainer = view.findViewById<FrameLayout>(R.id.hva)
            view.stickerViewContainer = stickerContainer
            stickerContainer?.addView(view.getSecretRepliesStickerView())
            view.rootContainer?.let { ViewHooks.setOnClickListener(it, StickerLayoutClickListener(view, 104)) }
            view.actionTextView?.let { ViewHooks.setClickAction(LayoutClickAction(view, 31), it) }
            view.diceAnimationView?.let {
                it.setSpeed(1.5f)
                it.addAnimatorListener(AnimatorEndAdapter(view, 14))
                ViewHooks.setAnimationViewClickListener(it, AnimationViewClickListener(it, 55))
            }

            lifecycleOwner.lifecycle.addObserver(SecretRepliesStickerEditViewObserver(this))
            view = secretRepliesView
        } else {
            view.stickerModel = src.copy(baseStickerModel = src.baseStickerModel.copy())
            view.questionHolder?.update(AwS570S0100000_8(src, 679), true)
            view.editHolder?.update(AwS570S0100000_8(src, 680), true)
        }
        stickerService?.notifyStickerAttached(src)

        if (view != null) {
            view.setStickerEditListener(StickerEditListener2(StickerType4.SECRET_REPLIES, onDelete, stickerService, event))
            val oldVisibility = view.visibility
            view.visibility = View.VISIBLE
            SlideUtils.animate(oldVisibility, View.VISIBLE, view)

            if (!view.hasSecretRepliesSticker()) {
                val stickerView = view.getSecretRepliesStickerView()
                ViewAttachTracker.prepare(stickerView)
                stickerView.scaleX = 0f
                val stickerView1 = view.getSecretRepliesStickerView()
                ViewAttachTracker.prepare(stickerView1)
                stickerView1.scaleY = 0f
                view.questionHolder?.update(AFwS230S0000000_8.`get$arr$`(401), true)
                view.editHolder?.update(AFwS230S0000000_8.`get$arr$`(402), true)
            }

            HandlerHook.viewPostDelay(view, DelayedRunnable(view, 82), 300L)

            EventTracker43.trackEventAll("enter_secret_reply_edit_page", EventParams7().apply {
                putString("enter_from", "others_secret_reply_sticker")
                putString("shoot_way", "story")
            }.params)
        }
    }
}
