/*
 * Connects the recording panel's bottom tab bar to shared services and scene state. It pulls the
 * tab repository, short-video context, mode-switch API and UI API lazily from the container,
 * builds the scene from the tab list, and attaches that scene as a view component when
 * constructed. As the RecordingPanelListener, it keeps the current panel kind in currentKind and
 * turns panel calls into state updates through dispatch. The scene reacts to those updates through
 * bindState. selectTab moves the mode API first, then writes the matching index and tab id into
 * the repository. Dependency observation only starts in onCreate, after super.onCreate.
 */
package app.ui

import camera.TikTokCameraApiComponent
import com.bytedance.als.StateHolder
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import kotlinx.coroutines.flow.update

class ShootBottomTabComponent2(
    private val sceneHost: SceneHost6,
    private val containerId: Int,
    override val diContainer: DiContainer
) : BaseComponent3<RecordingPanelListener, ShootBottomTapApiSceneState, ShootBottomTabSceneModel>(),
    DiContainerOwner,
    RecordingPanelListener {

    /**
     * Resolved from diContainer by the delegate on first access, not at construction.
     */
    private val tabRepository: TabRepository by DiInjection.inject(diContainer, TabRepository::class.java, null)

    val shortVideoContext: ShortVideoContext by DiInjection.inject(diContainer, ShortVideoContext::class.java, null)

    val shootModeApi: ShootModeSwitchApiComponent by DiInjection.inject(diContainer, ShootModeSwitchApiComponent::class.java, null)

    val planCUiApiComponent: PlanCUIApiComponent by DiInjection.inject(diContainer, PlanCUIApiComponent::class.java, null)

    /** 当前展示的tab */
    private var currentKind: BottomTabKind = tabRepository.launchConfig.value.kind

    /**
     * Property initializers run in order, so passing tabItems to the scene below forces this lazy
     * list to be built during construction.
     */
    private val tabItems: List<BottomTab> by lazy {
        BottomTabHelper().getTabList(shortVideoContext)
    }

    val tuxTextView by lazy {
        TuxTextView(sceneContext)
    }

    private val bottomTabScene = ShootBottomTabScene(
        tabItems,
        planCUiApiComponent.enabledState
    )

    /**
     * Each updateTab call emits one (tab, selectWithScroll) pair here.
     */
    private val tabHostLiveData = EventSubject.create<Pair<BottomTab, Boolean>>()

    val touchInterceptor: TouchInterceptor by lazy {
        TouchInterceptor()
    }

    /** 附加子 Scene */
    init {
        // Runs after the initializers above it, so bottomTabScene is already set when it is
        // attached.
        attachViewComponent(bottomTabScene)
    }

    private fun observeDependencies() {
        // Each wait is guarded by contains, so a container without the component never reaches
        // whenReadyOrThrowInternal.
        if (diContainer.contains(RecordApiComponent::class.java)) {
            whenReadyOrThrowInternal(diContainer, RecordApiComponent::class.java) {
            }
        }
        if (diContainer.contains(TikTokCameraApiComponent::class.java)) {
            whenReadyOrThrowInternal(diContainer, TikTokCameraApiComponent::class.java) {
                // Every non-null landingShootMode selects index 0. The boolean arguments are
                // (isAiTogether, !isAiTogether), so KIND_AI_TOGETHER gives (0, true, 0, false) and
                // any other kind gives (0, false, 0, true).
                observeState(this, stateSelector = { landingShootMode }) {
                    if (it != null) {
                        bottomTabScene.tabHost?.tabSelectionChanged(0, it.first == BottomTabKind.KIND_AI_TOGETHER, 0, it.first != BottomTabKind.KIND_AI_TOGETHER)
                    }
                }
            }
        }
    }

    override fun onPanelChanged(kind: BottomTabKind) {
        currentKind = kind
    }

    override fun getCurrentPanel(): BottomTabKind {
        return currentKind
    }

    /**
     * True only if some tab's shootMode equals kind. The list of modes is rebuilt on every call.
     */
    override fun isPanelVisible(kind: BottomTabKind): Boolean {
        return tabItems.map {
            it.shootMode
        }.contains(kind)
    }

    override fun updateTab(tab: BottomTab, selectWithScroll: Boolean) {
        tabHostLiveData.onNext(tab to selectWithScroll)
    }

    override fun setInteractive(interactive: Boolean) {
        bottomTabScene.tabHost?.setScrollEnabled(interactive)
        bottomTabScene.tabHost?.setUISwitchEnabled(interactive)
    }

    override fun initialStateFactory(): () -> ShootBottomTapApiSceneState {
        return {
            ShootBottomTapApiSceneState()
        }
    }

    /**
     * The (kind, height) pair goes into landingShootMode, which the scene's LandingShootMode
     * bindings read. currentKind is updated only after the dispatch.
     */
    override fun setPanelHeight(kind: BottomTabKind, panelHeight: Int) {
        dispatch {
            copy(landingShootMode = ConsumeOnce(kind to panelHeight))
        }
        currentKind = kind
    }

    override fun setLoading(toggleVisibility: Boolean) {
        ToolsLog.log(LogTag5.BOTTOM_TAB, "ShootBottomTabComponent top tap toggleVisibility: $toggleVisibility")
        // True shows the scene if it was already added, otherwise adds it to containerId under
        // TAG. False hides it only if it was added, so hiding before the first show does nothing.
        if (toggleVisibility) {
            if (sceneHost.isAdded(bottomTabScene)) {
                sceneHost.show(bottomTabScene)
            } else {
                sceneHost.add(containerId, bottomTabScene, TAG)
            }
        } else {
            if (sceneHost.isAdded(bottomTabScene)) {
                sceneHost.hide(bottomTabScene)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeDependencies()
    }

    override fun sceneModelFactory(): () -> ShootBottomTabSceneModel {
        return {
            ShootBottomTabSceneModel(
                this
            )
        }
    }

    fun selectTab(tab: BottomTab, index: Int) {
        shootModeApi.setModeIndex(tab.tab.shootMode, index)
        // 存储状态
        currentKind = tab.shootMode
        val repository = tabRepository
        val kind = tab.shootMode
        // Position of the first config tab whose kind matches, or -1 when none does.
        val tabIndex = repository.source.config.state.tabs.indexOfFirst { it.kind == kind }
        repository.selectedIndex.update { tabIndex }
        repository.selectedTabId.update { ListProtector.get(repository.source.config.state.tabs, tabIndex).tabId }
    }

    override fun setBottomSelectedTextColor(selectedColor: Int, unselectedColor: Int) {
        dispatch {
            copy(bottomSelectedTextColorUIEvent = ConsumeOnce(selectedColor to unselectedColor))
        }
    }

    /**
     * Writes the same UISwitch flag that setInteractive writes, so whichever call runs last
     * decides its value.
     */
    fun observeEnabled(g: StateHolder<Boolean>) {
        g.observe(this) {
            bottomTabScene.tabHost?.setUISwitchEnabled(it)
        }
    }

    companion object {
        private const val TAG = "ShootBottomTabComponent"
    }
}
