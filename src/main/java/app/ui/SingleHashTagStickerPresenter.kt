/*
 * Presents a single hashtag sticker and keeps its current model in a lazily created observable
 * state, which the base presenter's hooks read and update. The view and the state are each built
 * on first access from factory objects bound to this presenter. Model changes, bindings and
 * visibility all reach the state through update with true, and getStickerModel reads the model
 * back from it.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class SingleHashTagStickerPresenter(
    @JvmField val stickerContext: Context,
    @JvmField val model: SingleHashTagStickerModel,
    @JvmField val layout: FrameLayout,
    @JvmField val eventHandler: StickerConfig,
    @JvmField val owner: LifecycleOwner,
    serviceLocator: ServiceLocator
) : BaseStickerPresenter(stickerContext, model.baseStickerModel, eventHandler, owner, serviceLocator) {

    /**
     * Every access casts the lazy value to ObservableState<SingleHashTagStickerModel>.
     */
    @JvmField
    val contentStateLazy = LazyFactory.createLazy(AwS535S0100000_8(this, 1150))

    @JvmField
    val viewLazy = LazyFactory.createLazy(AwS535S0100000_8(this, 1151))

    /**
     * This runs after both lazy fields are assigned, because property initialisers and init blocks
     * execute in declaration order.
     */
    init {
        attachLayout(layout)
    }

    override fun getStickerView(): View? = viewLazy.value as View

    override fun onStickerChanged(sticker: StickerModel) {
        super.onStickerChanged(sticker)
        // Other sticker types get only the base handling from super.
        if (sticker is SingleHashTagStickerModel) {
            (contentStateLazy.value as ObservableState<SingleHashTagStickerModel>)
                .update(AwS570S0100000_8(sticker, 912), true)
            updateSticker(sticker.baseStickerModel)
        }
    }

    /**
     * Returns the state's model, which can differ from the constructor's model after updates.
     */
    override fun getStickerModel(): StickerModel? =
        (contentStateLazy.value as ObservableState<SingleHashTagStickerModel>).state

    override fun bindSticker(stickerModel: BaseStickerModel) {
        (contentStateLazy.value as ObservableState<SingleHashTagStickerModel>)
            .update(AwS570S0100000_8(stickerModel, 911), true)
    }

    override fun setVisible(visible: Boolean) {
        (contentStateLazy.value as ObservableState<SingleHashTagStickerModel>)
            .update(AwS21S0010000_8(visible, 75), true)
    }

    /**
     * Alpha changes are ignored by this presenter.
     */
    override fun setAlpha(alpha: Float) {
    }

    override fun getConfigSnapshot(): StickerConfig = eventHandler

    override fun getLifecycleOwner(): LifecycleOwner = owner
}
