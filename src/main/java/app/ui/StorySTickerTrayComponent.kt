/*
 * Wraps a lazily built StickerTrayComponent. onCreate inserts it into parentScene at trayIndex
 * under a fixed tag and makes three event streams dismiss it, and onDestroy removes it. Panel
 * calls are passed straight to the wrapped tray.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * Adds the story sticker tray to the parent scene and dismisses it on editor events.
 */
class StorySTickerTrayComponent(
    override val diContainer: DiContainer,
    val parentScene: SceneHost6,
    private val trayIndex: Int,
    private val editModel: VideoPublishEditModel,
) : BaseComponent2(), EditPanelControl, DiContainerOwner {

    companion object

    val editStickerApi: EditStickerApi by DiProvider.delegate(diContainer, EditStickerApi::class.java, null)
    private val editToolbarApi: BaseEditToolbarApi by DiProvider.delegate(diContainer, BaseEditToolbarApi::class.java, null)
    val editGradientBgApi: EditStoryGradientBgApi by DiProvider.delegate(diContainer, EditStoryGradientBgApi::class.java, null)

    /**
     * Built on first access, normally in onCreate, so the same instance is added and later
     * removed.
     */
    private val trayComponentHolder = lazy {
        StickerTrayComponent(
            parentScene = parentScene,
            trayIndex = trayIndex,
            diContainer = diContainer,
        )
    }

    private val trayComponent: StickerTrayComponent get() = trayComponentHolder.value

    fun asPanelControl(): EditPanelControl = this

    /**
     * Calls asPanelControl, which returns this, and then returns this itself.
     */
    override val apiComponent: ComponentMarker
        get() {
            asPanelControl()
            return this
        }

    override fun dismissPanel() { trayComponent.dismiss() }
    override fun setPanelEnabled(enabled: Boolean) { trayComponent.setEnabled(enabled) }

    override fun onCreate() {
        super.onCreate()
        parentScene.add(trayIndex, trayComponent, "EditStorySAStickerTrayComponent")
        // A toolbar selection change, a sticker add and a sticker remove each dismiss the tray;
        // the observers follow this component's lifecycle.
        editToolbarApi.selectionState.observe(this) { dismissPanel() }
        editStickerApi.stickerAddEvent.observe(this) { dismissPanel() }
        editStickerApi.stickerRemoveEvent.observe(this) { dismissPanel() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the tray was never accessed, this access builds it before it is removed.
        parentScene.remove(trayComponent)
    }
}
