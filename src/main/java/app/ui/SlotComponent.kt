/*
 * Hosts the effect search panel: showPanel and hidePanel flip the visible flag, post a status to
 * panelStatusHolder and notify registered keyboard listeners, while back presses and destruction
 * fan out to callback lists that other components fill. The results slot in EffectSearchPresenter2
 * adds its back handler here and hides itself when hidePanel posts status 0. Keyboard and destroy
 * listeners each run inside runCatching, so one that throws does not stop the rest.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import ui.slot.UISlotComponent

class SlotComponent(
    sceneHost: SceneHost,
    override val diContainer: DiContainer,
    sortIndex: Int,
    panelConfig: EditEffectPanelConfig,
    private val editModel: VideoPublishEditModel
) : UISlotComponent<EditEffectSearchPanelApi, EditEffectSearchFragment, EditEffectSearchState, EditEffectSearchPanelCallbacks>(sceneHost),
    DiContainerOwner, EditEffectSearchPanelApi {

    private var listener: EditEffectSearchListener? = null

    val self: EditEffectSearchPanelApi = this

    override val stateProvider: () -> EditEffectSearchState = {
        EditEffectSearchState(panelConfig, sortIndex, editModel)
    }

    override val callbacksProvider: () -> EditEffectSearchPanelCallbacks = {
        EditEffectSearchPanelCallbacks(this)
    }

    /**
     * Holds 3 after showPanel and 0 after hidePanel; EffectSearchPresenter2 observes it.
     */
    override val panelStatusHolder: PanelStatusHolder = PanelStatusHolder()
    private val panelRouter: PanelRouter = PanelRouterInternal()
    private val visibilityListeners = mutableListOf<(Boolean, Int) -> Unit>()
    private val destroyListeners = mutableListOf<() -> Unit>()
    private val backPressListeners = mutableListOf<() -> Boolean>()

    /**
     * A getter, so each read calls subscribeState again instead of keeping one observable.
     */
    override val visible: StateObservable<Boolean>
        get() = subscribeState(EditEffectSearchState::visible)

    override val apiComponent: ComponentMarker
        get() = self

    override val panelRouterImpl: PanelRouter
        get() = panelRouter

    override val currentState: PanelState
        get() = subscribeState(EditEffectSearchState::panelState).value as PanelState

    /**
     * Does not touch the keyboard itself: it passes the flag and source to each listener added
     * through addPanelLifecyleListener, skipping past any that throws.
     */
    override fun setKeyboardState(visible: Boolean, source: Int) {
        for (callback in visibilityListeners) {
            runCatching { callback(visible, source) }
        }
    }

    override fun isActive(): Boolean = state.visible

    override fun setQuery(query: String) {
        setState { copy(query = query) }
    }

    /**
     * Sets visibility and posts status 3 before showing, then announces the keyboard with source 0
     * and reports the panel entry using enterFrom and source read from the current panel state.
     */
    override fun showPanel() {
        setState { copy(visible = true) }
        panelStatusHolder.updateStatus(3)
        show()
        setKeyboardState(true, 0)
        val enterFrom = currentState.enterFrom
        val source = currentState.source.toString()
        EditEffectReporter.reportSearchPanelEnter(editModel, enterFrom, "enter", source)
    }

    /**
     * Status 0 is posted after keyboard listeners hear false, so the presenter's observer hides
     * its results without a second keyboard request; the router is then given an empty route with
     * 2.
     */
    override fun hidePanel() {
        setState { copy(visible = false) }
        setKeyboardState(false, 0)
        panelStatusHolder.updateStatus(0)
        panelRouterImpl.navigate("", 2)
    }

    override fun onLoad() {
        setState { copy(loading = true) }
    }

    override fun addPanelLifecyleListener(listener: (Boolean, Int) -> Unit) {
        visibilityListeners.add(listener)
    }

    override fun clearSearchSessionId() {
        setState { copy(searchSessionId = null) }
    }

    override fun setListener(listener: EditEffectSearchListener) {
        this.listener = listener
    }

    override fun dismiss() {
        hidePanel()
    }

    override fun setSearchMode(mode: SearchMode) {
        setState { copy(mode = mode) }
    }

    override fun removeBackEventCallback(callback: () -> Boolean) {
        backPressListeners.remove(callback)
    }

    override fun addBackEventCallback(callback: () -> Boolean) {
        backPressListeners.add(callback)
    }

    /**
     * any stops at the first callback returning true, so while the results slot's handler is
     * registered and its results are visible, a press hides only the results and the panel stays
     * open; a press no callback consumes dismisses a visible panel.
     */
    override fun onBackPressed(): Boolean {
        // The most recently added callback gets the first chance to consume the event.
        if (backPressListeners.asReversed().any { it() }) {
            return true
        }
        if (state.visible) {
            dismiss()
            return true
        }
        return false
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * After the superclass teardown, each listener from addLifecycleListener runs once.
     */
    override fun onDestroy() {
        super.onDestroy()
        for (callback in destroyListeners) {
            runCatching { callback() }
        }
    }

    override fun withPanelState(callback: PanelStateCallback) {
        withState { callback.onState(it) }
    }

    override fun addLifecycleListener(listener: () -> Unit) {
        destroyListeners.add(listener)
    }
}
