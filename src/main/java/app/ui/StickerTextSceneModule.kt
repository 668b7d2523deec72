package app.ui

import com.ss.android.ugc.aweme.ftc.components.sticker.core.FTCEditStickerViewModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8

class StickerTextSceneModule(
    override val diContainer: DiContainer,
    override val parentScene: ContainerScene
) : SceneComponent<FTCEditStickerViewModel>(), DiContainerOwner {

    val factory = AFwS182S0000000_8.`get$arr$`(26)

    override fun getViewModelFactory(): kotlin.jvm.functions.Function0<FTCEditStickerViewModel> {
        return factory
    }

    val stickerTextSceneLazy = LazyFactory.create(AwS535S0100000_8(this, 39))

    init {
        (stickerTextSceneLazy.value as StickerTextScene).apply {
            gestureInteractCallback = diContainer.resolve(GestureInteractCallback::class.java, null)
            bottomPanel = diContainer.resolve(BottomPanel::class.java, null)
            stickerParams = diContainer.resolve(ActivityResultHost::class.java, null)
            parentScene.add(R.id.gd5, this, "FTCEditStickerScene")
        }
    }

    override fun onCreate() {
        super.onCreate()
        (getViewModel() as FTCEditStickerViewModel)
            .setStickerScene(stickerTextSceneLazy.value as StickerTextScene)
    }

    override fun onRelease() {}
}
