/*
 * Drives the STORY shoot mode. addTab does nothing, while removeTab writes its mode code into
 * ShortVideoContext, hides the camera view controls, sets the edit menu and dock, then configures
 * the switch duration on the bottom-tab controller. onCreate runs the base first, so the tab is
 * registered through onModeAction before the record panel is set to MAGIC.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.social.creation.record.viewmodel.component.CameraViewControlBridgeApi

class StoryShootModeComponent(
    override val diContainer: DiContainer,
    override val shootMode: TabType,
    override val onModeAction: (tabService: IBottomTabsController, tabApi: TabPanel) -> Unit
) : ShootModeComponentBase<TabEventSinkD>(onModeAction), TabEventSinkD {

    private val shortVideoContext: ShortVideoContext by inject(diContainer, ShortVideoContext::class.java, null)

    /**
     * This injection is required, unlike the optional lookup AbrollShootModeComponent uses for the
     * same API.
     */
    private val cameraViewVisibilityControl: CameraViewControlBridgeApi by inject(diContainer, CameraViewControlBridgeApi::class.java, null)

    override fun addTab(fromTo: CameraShootModeSwitchState) {}

    override fun removeTab(fromTo: CameraShootModeSwitchState) {
        shortVideoContext.shootMode = 29

        cameraViewVisibilityControl.setVisibility(CameraViewVisibilityState(false, false, 15))

        if (diContainer.hasComponent(PublishStateView::class.java)) {
            whenReadyOrThrowInternal(diContainer, PublishStateView::class.java) { publishState ->
                publishState.setEditMenuState(fromTo.from == null)
            }
        }

        if (diContainer.hasComponent(RecordPageComponents::class.java)) {
            whenReadyOrThrowInternal(diContainer, RecordPageComponents::class.java) { pageComponents ->
                pageComponents.setDockEnabled(true)
            }
        }


        // The value is true exactly when the switch has no from tab; for example, a switch from
        // ABROLL gives false.
        val fromCopy = if (fromTo.from == null) {
            true
        } else {
            false
        }

        setSwitchDuration(fromCopy)
    }

    private fun setSwitchDuration(canFold: Boolean){
        // The constructor's true is overwritten by canFold on the next line, and durationLevel is
        // fixed at 2.
        val config = SwitchDurationConfigEvent(true)

        config.enabled = canFold
        config.durationLevel = 2

        shootApi.configSwitchDuration(config)
    }

    override fun getApiComponent(): TabEventSinkD = this

    override fun onCreate() {
        super.onCreate()
        waitForCameraReady()
    }

    private fun waitForCameraReady() {
        // This is skipped when RecordPanelApi isn't registered, so whenReadyOrThrowInternal is
        // reached only for a present component.
        if (diContainer.hasComponent(RecordPanelApi::class.java)) {
            whenReadyOrThrowInternal(diContainer, RecordPanelApi::class.java) { camApi ->
                camApi.setTypeActive(RecordingPanelTab.MAGIC)
            }
        }
    }

}
