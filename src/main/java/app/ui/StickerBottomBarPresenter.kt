package app.ui

import android.graphics.Rect
import com.ss.android.ugc.aweme.creative.model.video2sticker.Video2StickerModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS175S0000000_1
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS101S0110000_15
import kotlin.jvm.internal.AwS577S0100000_15
import ui.slot.UISlotComponent

class StickerBottomBarPresenter(
    parentScene: AuditInfoViewModel6,
    diContainer: DiContainer
) : UISlotComponent<StickerService, ToolbarPanelFragment, Video2StickerPreviewMaskState, Video2StickerPreviewMaskAction>(parentScene),
    DiContainerOwner,
    StickerService {

    private val diContainer: DiContainer = diContainer
    private val video2StickerModel: Video2StickerModel by DiProvider.provide(
        this.diContainer,
        Video2StickerModel::class.java,
        null
    )
    private val sceneProvider = AFwS191S0000000_15.`get$arr$`(193)
    private val bottomBarProvider = AFwS175S0000000_1.`get$arr$`(117)
    private val parentScene = parentScene

    fun getParentScene(): AuditInfoViewModel6 = parentScene

    override fun getDiContainer(): DiContainer = diContainer

    override fun getBottomBarProvider(): Function0<Video2StickerPreviewMaskAction> =
        bottomBarProvider

    override fun hide() {
        super.hide()
    }

    override fun show() {
        super.show()
    }

    override fun getSceneProvider(): Function0<Video2StickerPreviewMaskState> =
        sceneProvider

    override fun layoutStickerRect(showSeiDialog: Boolean, ratio: Float) {
        // Centre the mapped rect inside the preview area left between fixed dp margins.
        val mappedRect = computeRect(ratio)
        val mappedWidth = (mappedRect.right - mappedRect.left).toFloat()
        val mappedHeight = (mappedRect.bottom - mappedRect.top).toFloat()

        val availableWidth: Float = (CanvasConfig.width.toFloat() - dpToPxSystem(32.0f) - dpToPxSystem(32.0f))
        val availableHeight: Float = (CanvasConfig.height.toFloat() - dpToPxSystem(64.0f) - dpToPxSystem(279.0f))

        val screenRect = Rect()
        val topOffset: Int = dpToPxSystem(64.0f).toInt()
        screenRect.top = (topOffset + (availableHeight - mappedHeight) / 2).toInt()
        screenRect.left = (dpToPxSystem(32.0f).toInt() + (availableWidth - mappedWidth) / 2).toInt()
        screenRect.right = (screenRect.left + mappedWidth).toInt()
        screenRect.bottom = (screenRect.top + mappedHeight).toInt()

        setState(AwS101S0110000_15(screenRect, showSeiDialog, 8))
    }

    override fun updateBounds(screenRect: Rect) {
        setState(AwS577S0100000_15(screenRect, 279))
    }

    override fun updateProgress(isGenerating: Boolean, ratio: Float) {
        setState(ResourceCacheRecord9(isGenerating, ratio))
    }

    override fun clearSelection() {
        setState(AFwS242S0000000_15.`get$arr$`(173))
    }

    override fun resetState() {
        setState(AFwS242S0000000_15.`get$arr$`(174))
    }
}
