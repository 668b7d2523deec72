/*
 * Serves the sticker panel's topic features. It exposes a topic service bound to the view model
 * store of the current scene, and it reacts to sticker deletion through the optional sticker API
 * taken from the injected container.
 */
package app.ui

import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

class StickerPanelComponent(
    private val diContainer: DiContainer,
    val scene: Scene
) : BaseComponent2(), TopicPanel, DiContainerOwner {

    private val editorInfiniStickerApi: EditorInfiniStickerApi? by LazyDi.diOrNull(
        getDiContainer(),
        EditorInfiniStickerApi::class.java,
        null
    )
    val videoPublishEditModel: VideoPublishEditModel by LazyDi.di(
        getDiContainer(),
        VideoPublishEditModel::class.java,
        null
    )
    private val fragmentActivity: HostActivity by LazyDi.di(getDiContainer(), HostActivity::class.java, null)

    /**
     * Built on first use, so it keeps whichever store owner the getter returns at that moment.
     */
    private val topicService by lazy {
        TopicServiceImpl(viewModelStoreOwner)
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun getApiComponent(): ComponentMarker {
        return asStickerPanelDelegate()
    }

    fun asStickerPanelDelegate(): TopicPanel {
        return this
    }

    val viewModelStoreOwner: ViewModelStoreOwner
        get() = SceneViewModelStores.ownerOf(fragmentActivity, scene)

    /**
     * Any deleted sticker leads to adding a hash tag sticker; nothing happens without the sticker
     * API.
     */
    override fun onStickerDeleted(model: StickerModel) {
        editorInfiniStickerApi?.addSticker(StickerType.HASH_TAG, null, "sticker_panel") { }
    }

    override fun getTopicService(): TopicService = topicService
}
