/*
 * Presents a social-avatar sticker through a SocialAvatarStickerView2 content view, attached to
 * the given layout at construction. The SocialAvatarStickerModel lives in an observable state;
 * onStickerChanged replaces it and forwards its base model to updateSticker, and bindSticker
 * rewrites only its base part. Gestures go to an AvatarStickerTapHandler over the base state, and
 * posted actions run through HandlerHook.viewPost on the content view.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.socialavatar.SocialAvatarStickerModel

class SocialAvatarStickerView(
    private val context: Context,
    model: SocialAvatarStickerModel,
    layout: FrameLayout,
    private val host: IStickerHostViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val environment: IStickerEnvironment,
) : BaseStickerPresenter2(context, model.baseStickerModel, host, lifecycleOwner, environment) {
    val modelState by lazy {
        ObservableState2(model)
    }

    override val lifecycleOwner3: LifecycleOwner
        get() = lifecycleOwner
    override val stickerViewModel: IStickerHostViewModel
        get() = host
    private val contentView by lazy {
        SocialAvatarStickerView2(context)
    }
    override val stickerView: View
        get() = contentView
    private val model: SocialAvatarStickerModel
        get() = modelState.state
    override val stickerModel: StickerModel
        get() = model
    /**
     * This is a getter, not a stored value, so every read builds a new handler over the same base
     * state, this presenter and the environment.
     */
    override val onGestureStateChanged: StickerGestureHandler2
        get() = AvatarStickerTapHandler(baseModelState, this, environment)

    init {
        attachLayout(layout)
    }

    override fun onStickerChanged(model: StickerModel) {
        super.onStickerChanged(model)
        if (model !is SocialAvatarStickerModel) return
        modelState.setState({
            model
        }, true)
        updateSticker(model.baseStickerModel)
    }

    /**
     * Reading contentView creates the lazy view if it does not exist yet, so posting can be the
     * first thing that builds it.
     */
    override fun postOnView(action: () -> Unit) {
        HandlerHook.viewPost(contentView, Runnable {
            action()
        })
    }

    override fun bindSticker(model: BaseStickerModel) {
        modelState.setState({
            this.copy(baseStickerModel = model)
        }, true)
    }

    override fun setAlpha(alpha: Float) {
        // The new base model comes from baseModelState with only alpha replaced, then goes through
        // onStickerChanged, which updates both the stored model and the sticker.
        onStickerChanged(model = model.copy(baseStickerModel = baseModelState.state.copy(alpha = alpha)))
    }

    /**
     * Only the base state's visible flag changes; the stored SocialAvatarStickerModel keeps its
     * old value.
     */
    override fun setVisible(visible: Boolean) {
        baseModelState.setState({
            copy(visible = visible)
        }, true)
    }
}
