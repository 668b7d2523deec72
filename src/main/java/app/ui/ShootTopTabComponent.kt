/*
 * Keeps the top and bottom shoot tabs in step with the shoot mode, the camera state and recording.
 * Its collaborators are resolved lazily from the container, and the top tab may be absent.
 * onCreate first applies the current tab positions, then subscribes to tab events, tab counts and
 * camera state. It also registers start and stop record listeners that turn the tabs off and back
 * on. setEnabled drives the bottom tab's loading flag and setHighlighted drives the top tab's
 * recording flag, and other components read the mode through getCurrentMode.
 */
package app.ui

import camera.TikTokCameraApiComponent
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

class ShootTopTabComponent(
    override val diContainer: DiContainer
) : BaseComponent2(),
    DiContainerOwner,
    ShootTopAndBottomRootApiComponent {

    val shortVideoContext: ShortVideoContext
            by DiProvider.bindLazy(
                diContainer,
                ShortVideoContext::class.java,
                null
            )

    private val shootModeSwitchApiComponent: ShootModeSwitchApiComponent
            by DiProvider.bindLazy(
                diContainer,
                ShootModeSwitchApiComponent::class.java,
                null
            )

    /**
     * This may be null, so every use goes through a safe call and is skipped when the top tab is
     * unbound.
     */
    val shootTopTabApiComponent: ShootTopTabApiComponent?
            by DiProvider.bindLazyOrNull(
                diContainer,
                ShootTopTabApiComponent::class.java,
                null
            )

    val shootBottomTabApiComponent: ShootBottomTabApiComponent
            by DiProvider.bindLazy(
                diContainer,
                ShootBottomTabApiComponent::class.java,
                null
            )

    private val cameraApiComponent: TikTokCameraApiComponent
            by DiProvider.bindLazy(
                diContainer,
                TikTokCameraApiComponent::class.java,
                null
            )

    private val shootModeState = ShootModeState()
    private val guideHintRepo = Keva.getRepo("repo_story_show_guide_hint")

    val bottomTabState: EmptyRecordingCallback by lazy { EmptyRecordingCallback() }

    override val apiComponent: ShootTopAndBottomRootApiComponent
        get() = this

    /**
     * If no top tab is bound, this returns STORY. In that case ABRollSupportComponent ignores
     * every roll update.
     */
    override fun getCurrentMode(): TabType3 = shootTopTabApiComponent?.getSelectedMode() ?: TabType3.STORY
    /**
     * The value is passed straight on, so enabled true means setLoading(true) on the bottom tab.
     */
    override fun setEnabled(enabled: Boolean) {
        shootBottomTabApiComponent.setLoading(enabled)
    }
    override fun setHighlighted(highlighted: Boolean) {
        shootTopTabApiComponent?.setRecordingEnabled(highlighted)
    }

    override fun onCreate() {
        super.onCreate()
        // The tab positions are applied once before any subscription exists. Later events and
        // count changes run the same sync again.
        syncInitialShootMode()
        observeShootState()
        bindStoryAvailability()
        bindHdComponentWhenReady()
    }

    override fun updateDotVisibility(visible: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * This runs from the start record listener. For example, if shootedShootMode is A and
     * shootMode is B, B is stored and reported once; a second start in B reports nothing.
     */
    fun onStartRecord() {
        setEnabled(false)
        setHighlighted(false)
        val shootedShootMode = shortVideoContext.shootedShootMode
        val shootMode = shortVideoContext.shootMode
        if (shootedShootMode != shootMode) {
            shortVideoContext.shootedShootMode = shootMode
            FollowUpTracker.reportShootMode(shootMode)
        }
    }

    private fun syncInitialShootMode() {
        val initialMode = shootModeSwitchApiComponent.getTopCameraShootMode()
        // The comparison with true counts a missing top tab as not enabled, so setTabIndex is
        // skipped.
        if (shootTopTabApiComponent?.isModeEnabled(initialMode) == true) {
            shootTopTabApiComponent?.setTabIndex(initialMode, 0)
        }
        val tabType = shootModeSwitchApiComponent.getTabType()
        // The panel height is reset only while the panel for that tab type is visible.
        if (shootBottomTabApiComponent.isPanelVisible(tabType)) {
            shootBottomTabApiComponent.setPanelHeight(tabType, 0)
        }
    }

    private fun observeShootState() {
        shootModeSwitchApiComponent.getTabEvents().observe(this) {
            syncInitialShootMode()
        }
        // Unlike the sync, this resets the height for every selected tab without checking panel
        // visibility.
        shootModeSwitchApiComponent.getSelectedTabFlow().subscribe { tabType ->
            shootBottomTabApiComponent.setPanelHeight(tabType, 0)
        }
        // The start listener is registered under the same binding check as the stop listener in
        // bindHdComponentWhenReady. So both are attached or neither is.
        if (diContainer.hasBinding(RecordPanelApi::class.java)) {
            diContainer.whenReadyOrThrowInternal(RecordPanelApi::class.java) { recordPanel ->
                recordPanel.addStartRecordListener { onStartRecord() }
            }
        }
        cameraApiComponent.getCameraState().observe(this) { state ->
            if (!state.enableShoot) {
                shootTopTabApiComponent?.setRecordingEnabled(false)
                shootBottomTabApiComponent.setLoading(false)
            } else if (state.showShootPanel) {
                shootBottomTabApiComponent.setLoading(true)
                shootTopTabApiComponent?.setRecordingEnabled(true)
            }
        }
        shootModeSwitchApiComponent.getTabCountFlow().subscribe {
            syncInitialShootMode()
        }
    }

    private fun bindStoryAvailability() {
        // The gesture listener is added only when the gift-only limit flag is true and a
        // GestureApi is bound. The binding check keeps the wait from being registered without a
        // binding.
        if (ServiceManager.get().getService(IAVServiceProxy::class.java).getStoryService().getGiftOnlyFlagLimit()
            && diContainer.hasBinding(GestureApi::class.java)) {
            diContainer
                .whenReadyOrThrowInternal(GestureApi::class.java) { gestureApi ->
                    gestureApi.addListener(bottomTabState)
                }
        }
    }

    private fun bindHdComponentWhenReady() {
        if (diContainer.hasBinding(RecordPanelApi::class.java)) {
            diContainer.whenReadyOrThrowInternal(RecordPanelApi::class.java) { recordPanel ->
                recordPanel.addStopRecordListener {
                    // When recording stops, this turns back on the two flags that onStartRecord
                    // turned off.
                    setEnabled(true)
                    setHighlighted(true)
                }
            }
        }
    }

    companion object
}
