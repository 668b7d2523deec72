/*
 * Presents a secret-replies sticker through a SecretRepliesStickerView2 content view, attached to
 * the given layout at construction. The full SecretRepliesStickerModel sits in its own observable
 * state next to the base presenter's base state. onStickerChanged replaces the stored model and
 * passes its base model to updateSticker, while bindSticker rewrites only the base part. setAlpha
 * builds a new model and sends it through onStickerChanged; setVisible writes the flag into both
 * states directly.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel

class SecretRepliesStickerView(
    private val context: Context,
    model: SecretRepliesStickerModel,
    private val layout: FrameLayout,
    private val host: IStickerHostViewModel,
    private val lifecycleOwner: LifecycleOwner,
    environment: IStickerEnvironment,
) : BaseStickerPresenter2(context, model.baseStickerModel, host, lifecycleOwner, environment) {
    /**
     * Created on first access and seeded with the constructor model; the model getter,
     * stickerModel and every update go through it.
     */
    val modelState by lazy {
        ObservableState2(model)
    }
    override val lifecycleOwner3: LifecycleOwner
        get() = lifecycleOwner
    override val stickerViewModel: IStickerHostViewModel
        get() = host
    private val contentView by lazy {
        SecretRepliesStickerView2(context)
    }
    override val stickerView: View
        get() = contentView
    private val model get() = modelState.state
    override val stickerModel: StickerModel
        get() = model
    init {
        attachLayout(layout)
    }

    override fun onStickerChanged(model: StickerModel) {
        super.onStickerChanged(model)
        // Models of another type still get the base handling above, but leave the stored model
        // unchanged.
        if (model !is SecretRepliesStickerModel) return
        modelState.setState({
            model
        }, true)
        updateSticker(model.baseStickerModel)
    }

    override fun bindSticker(model: BaseStickerModel) {
        modelState.setState({
            this.copy(baseStickerModel = model)
        }, true)
    }

    override fun setAlpha(alpha: Float) {
        // Alpha is applied to baseModelState's current value rather than to the stored model's
        // base part, so the new base model carries the other fields of the base state.
        onStickerChanged(model = model.copy(baseStickerModel = baseModelState.state.copy(alpha = alpha)))
    }

    override fun setVisible(visible: Boolean) {
        baseModelState.setState({
            copy(visible = visible)
        }, true)
        modelState.setState({
            copy(visible = visible)
        }, true)
    }
}
