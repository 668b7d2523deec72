/*
 * When shown, displays a lazily created volume editing scene in the parent and binds its volumes
 * with true; the scene is built from this holder's diContainer.
 */
package app.ui

import com.ss.android.ugc.aweme.ftc.components.volume.FTCEditVolumeViewModel
import com.ss.android.ugc.tiktok.lite.R

class StickerSceneHolder2(override val diContainer: DiContainer, override val parentScene: SceneHost6) :AbstractScene2<FTCEditVolumeViewModel>(), DiContainerOwner {
    override fun getViewModelClass(): () -> FTCEditVolumeViewModel = viewModelFactory
    val containerId: Int = R.id.lz8
    /**
     * Created on the first onShow and reused on every later show.
     */
    private val volumeScene : VolumeEditScene by lazy {
        VolumeEditScene(diContainer)
    }
    val viewModelFactory: () -> FTCEditVolumeViewModel = ::FTCEditVolumeViewModel

    override fun onShow() {
        parentScene.show(volumeScene)
        volumeScene.bindVolumes(true)
    }
}
