/*
 * Toolbar entrance for recording speed. On init it adds a gesture listener wrapping this entrance
 * to the toolbar API. Each entry passes the inverse of the service's speed flag to the toolbar
 * view, then sends a "speed_edit" event labelled "shoot_page" with the record log parameters as
 * JSON.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import app.camera.ScopeHolder
import app.toolbar.ToolbarItemState
import com.ss.android.ugc.aweme.common.MobClick

class SpeedEntrance(
    sceneHost: SceneHost,
    diContainer: DiContainer
) : ToolbarPresenter(diContainer) {

    private val lifecycleOwner: LifecycleOwner = sceneHost
    val speedApiComponent by DiProvider.inject<RecordToolbarView>(diContainer)
    private val cameraApiComponent by DiProvider.inject<ScopeHolder>(diContainer)
    private val activity by DiProvider.inject<HostActivity>(diContainer)

    /**
     * Built at construction with a reference to this entrance, before onInit adds it to the
     * toolbar.
     */
    private val gestureListener = SpeedGestureListener(this)

    override val entranceType: EntranceType = EntranceType.SPEED

    override val initialState: () -> ToolbarItemState = {
        ToolbarItemState()
    }

    override fun onInit() {
        getToolbarApi().addGestureListener(gestureListener)
    }

    override fun onEnter(toolbarView: ToolbarView, state: ToolbarItemState) {
        super.onEnter(toolbarView, state)
        // The value sent is the inverse of the flag as read right now. For example, a service
        // value of true sends false. The item's own state is not updated here.
        speedApiComponent.setSpeedEnabled(
            !ServiceLocator.get().getAbTestService().isSpeedEnabled(false)
        )
        val click = MobClick.obtain()
        click.setEventName("speed_edit")
        click.setLabelName("shoot_page")
        // Log parameters are built from the whole DI container at click time.
        click.setJsonObject(RecordLogParams.toJson(diContainer))
        EventSender.onEvent(click)
    }
}
