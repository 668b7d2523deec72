/*
 * Hosts a secret-replies response sticker as a real child View, a SecretRepliesStickerView1
 * returned by getStickerView, with no renderer set. It attaches the given layout at construction
 * and keeps the response model in an observable state. Model changes flow through
 * onStickerChanged, which runs the base handler, then replaces modelState and pushes the base
 * model to updateSticker. setAlpha reuses that same path by building a complete new model.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesResponseStickerModel

class SecretRepliesStickerView2(
    context: Context,
    model: SecretRepliesResponseStickerModel,
    layout: FrameLayout,
    config: StickerConfig,
    owner: LifecycleOwner,
    serviceLocator: ServiceLocator14
) : BaseStickerView<StickerModel>(
    context,
    model.baseStickerModel,
    config,
    owner,
    serviceLocator
) {

    val viewContext = context
    val model = model
    val layout = layout
    override val configSnapshot = config
    override val lifecycleOwner = owner
    val modelState by LazyFactory2.create { ObservableState3(this.model) }
    /**
     * Built from this view, its layout and its lifecycle owner; getStickerView returns this
     * instance.
     */
    val contentView by LazyFactory2.create {
        SecretRepliesStickerView1(viewContext, this.layout, this, lifecycleOwner)
    }

    init {
        attachLayout(layout)
    }

    override fun getStickerView(): View = contentView

    override fun getStickerModel(): StickerModel = modelState.state

    override fun onStickerChanged(model: StickerModel) {
        super.onStickerChanged(model)
        // Other model types stop after the base handler and leave modelState unchanged.
        if (model is SecretRepliesResponseStickerModel) {
            modelState.update({ model }, true)
            val baseModel = model.baseStickerModel
            updateSticker(baseModel)
        }
    }

    override fun bindSticker(model: BaseStickerModel) {
        modelState.update({ it.copy(baseStickerModel = model) }, true)
    }

    override fun setAlpha(alpha: Float) {
        // The base model is taken from stickerStore, not modelState, so the store's current
        // position, time range and visibility replace the base model that modelState held, with
        // only alpha changed.
        val model = modelState.state
        val baseModel = stickerStore.state
        onStickerChanged(
            model.copy(
                baseStickerModel = baseModel.copy(
                    id = baseModel.id,
                    zIndex = baseModel.zIndex,
                    type = baseModel.type,
                    left = baseModel.left,
                    top = baseModel.top,
                    centerX = baseModel.centerX,
                    centerY = baseModel.centerY,
                    width = baseModel.width,
                    height = baseModel.height,
                    containerLeft = baseModel.containerLeft,
                    containerTop = baseModel.containerTop,
                    containerWidth = baseModel.containerWidth,
                    containerHeight = baseModel.containerHeight,
                    mediaWidth = baseModel.mediaWidth,
                    mediaHeight = baseModel.mediaHeight,
                    isEmbed = baseModel.isEmbed,
                    compilePath = baseModel.compilePath,
                    centerXInVideo = baseModel.centerXInVideo,
                    centerYInVideo = baseModel.centerYInVideo,
                    widthInVideo = baseModel.widthInVideo,
                    heightInVideo = baseModel.heightInVideo,
                    translateX = baseModel.translateX,
                    translateY = baseModel.translateY,
                    scale = baseModel.scale,
                    rotation = baseModel.rotation,
                    startTime = baseModel.startTime,
                    endTime = baseModel.endTime,
                    isManuallyClipped = baseModel.isManuallyClipped,
                    uiStartTime = baseModel.uiStartTime,
                    uiEndTime = baseModel.uiEndTime,
                    visible = baseModel.visible,
                    alpha = alpha,
                    highlightState = baseModel.highlightState,
                    stickerSource = baseModel.stickerSource,
                    keyframes = baseModel.keyframes,
                    enableNLEChange = baseModel.enableNLEChange
                ),
                baseAwemeId = model.baseAwemeId,
                questionText = model.questionText,
                responseText = model.responseText,
                visible = model.visible
            )
        )
    }

    override fun setVisible(visible: Boolean) {
        // Both stores are written directly rather than through onStickerChanged, so a visibility
        // change does not call updateSticker.
        stickerStore.update({ it.copy(visible = visible) }, true)
        modelState.update({ it.copy(visible = visible) }, true)
    }
}
