/*
 * Drives the bottom panel's canvas-adjust behaviour. It exposes the control height and height
 * state, scrolls the track panel, and runs a slide guide shown over the preview.
 * bindLayoutListeners registers the grabber, control-height and preview-height listeners on ui,
 * and ControlHeightListener2 feeds controlHeightLd. showSlideGuide adds a fading guide view, sets
 * the shown flag and posts a delayed task. hideSlideGuide removes the view, either at once or
 * after a fade, and clears pending posts. The APIs come from diContainer; the assistant-injected
 * ones are nullable.
 */
package app.ui

import Y.ALAdapterS6S0200000_8
import Y.AObjectS227S0100000_8
import Y.AObserverS195S0100000_8
import Y.ARunnableS93S0100000_8
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bytedance.als.g0
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class SlideAdjustGuide(
    private val diContainer: DiContainer,
    private val bottomSheetHost: BottomSheetHost3,
    private val ui: BottomSheetHost,
    val panelHeight: Int,
    val panelMaxHeight: Int
) : BasePanelPresenter(diContainer), AdjustCanvasApi, ApiComponentOwner, BottomPanelItem {

    /**
     * Seeded with ExperimentHelper2.getControlViewHeight(). ControlHeightListener2 passes each new
     * height to its LJII, and getHeightFlow returns it.
     */
    val controlHeightLd = g0(ExperimentHelper2.getControlViewHeight())
    var lastPreviewHeight = 0
    var controlHeightIndex = 0

    override val type: AiEventType = AiEventType.CANVAS_ADJUST
    var guideView: BounceGuideView? = null
    /**
     * Set true by showSlideGuide and left true by hideSlideGuide.
     */
    var guideShown = false
    /**
     * Carries the guide's delayed post. onDestroy and hideSlideGuide clear every pending message
     * on it.
     */
    private val mainHandler: Handler = BPEAHandler(Looper.getMainLooper())

    override fun onCreate() {
        super.onCreate()
        val stateApi = epStateApi
        if (stateApi != null) {
            val progressState: LiveData<Boolean>? = stateApi.getProgressState()
            // Bound to this presenter as the lifecycle owner, so LiveData removes the observer
            // when that lifecycle is destroyed.
            progressState?.observe(this, AObserverS195S0100000_8(this, 187))
        }
        val dismissEvent = epStateApi?.getDismissEvent()
        dismissEvent?.LIZ(this, AObjectS227S0100000_8(this, 195))
    }

    override fun onPreviewHeightChanged() {
        ui.onHeightChanged()
    }

    override fun getCurrentHeightIndex(): Int = controlHeightIndex

    override val controlAreaHeight: Int
        get() = ui.controlAreaHeight

    override fun getControlHeightState(): PanelHeightState {
        // Only sorted index 0 counts as MIN. Any other index, such as 1 or 2, reports MAX.
        return if (ui.getCurSortedControlHeightIndex() == 0) PanelHeightState.MIN else PanelHeightState.MAX
    }

    override fun getHeightFlow(): LiveDataSourceAdapter<Int> = controlHeightLd

    override fun getGuideOwner(): BottomPanelItem = this

    fun getEnterParams(): EditorEnterParams? {
        return epLoaderApi?.getLoadState()?.value?.enterParams
    }

    override fun showFor(event: SelectedTrackSlotEvent, tags: List<String>): Boolean = false

    override fun isVisible(): Boolean = false

    override fun isBlocking(): Boolean = false

    override fun isEnabled(): Boolean {
        return ExperimentHelper2.isFlagShown("has_show_slide_adjust_guide")
    }

    override fun isAvailableFor(tags: List<String>): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending guide post so it cannot run after destruction.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun getApiComponent(): ApiComponent {
        getSelf()
        return this
    }

    override fun getDiContainer(): DiContainer = diContainer

    override fun scrollTrackToFirst(animate: Boolean) {
        val view: View? = trackApi.getTrackView()
        if (view is TrackPanelView) {
            view.scrollSelectTrackToFirst(animate)
        }
    }

    override fun scrollToSelectedSlot() {
        val view: View? = trackApi.getTrackView()
        if (view is TrackPanelView) {
            view.scrollToSelectSlotTrack()
        }
    }

    fun getSelf(): AdjustCanvasApi = this

    /**
     * The width comes from previewHeight. Where 12dp is 36 px, a previewHeight of 360 gives a
     * width of 360 − 72 = 288, which also caps the text width.
     */
    fun showSlideGuide(previewHeight: Int) {
        guideShown = true
        val dpHorizontal = DensityUtils6.dp(12.0f) * 2
        val width = previewHeight - dpHorizontal
        val guideView = BounceGuideView(bottomSheetHost.requireSceneContext())
        val layoutParams = FrameLayout.LayoutParams(width, -2)
        layoutParams.gravity = 81
        layoutParams.bottomMargin = DensityUtils6.dp(12.0f)
        ViewHelper.addToHierarchy(guideView)
        guideView.layoutParams = layoutParams

        val textView: TuxTextView = guideView.textView
        textView.gravity = 17
        textView.maxWidth = width
        textView.setTuxFont(52)
        val activity = ObjectContainerBuilderKt.getActivity(this)
        textView.text = activity.getString(R.string.jao)

        val imageLayoutParams: ViewGroup.LayoutParams = guideView.guideIcon.layoutParams
        imageLayoutParams.width = DensityUtils6.dp(20.0f)
        imageLayoutParams.height = DensityUtils6.dp(20.0f)

        ViewHelper.addToHierarchy(guideView)
        // Starts transparent so the 300 ms animation below fades it in.
        guideView.alpha = 0.0f

        val previewLayout = ui.previewLayout
        // If previewLayout is not a ViewGroup, the view is not attached, but the fade, flag and
        // timer below still run.
        if (previewLayout is ViewGroup) {
            previewLayout.addView(guideView)
        }

        guideView.animate().alpha(1.0f).setDuration(300L).start()
        this.guideView = guideView

        // From here on, isEnabled returns true.
        ExperimentHelper2.setFlagShown("has_show_slide_adjust_guide")

        (ui.dismissList as ArrayList<PreviewTapListener>).add(dismissListener)
        // The dismiss listener is added to ui.dismissList just before this 3000 ms post is queued.
        // hideSlideGuide undoes both.
        ViewUtils2.postDelayed(3000L, mainHandler, ARunnableS93S0100000_8(this, 73))
    }

    fun scrollPanelToSelected(flag: Boolean) {
        trackApi.updateState(AwS21S0010000_8(flag, 44))
    }

    override fun hideSlideGuide(withAnimation: Boolean) {
        // A second call finds no view and does nothing.
        val view = guideView ?: return
        // Cleared before removal, so a call arriving during the fade-out returns at once.
        guideView = null
        (ui.dismissList as ArrayList<PreviewTapListener>).remove(dismissListener)
        // Clears every message on mainHandler, not only the guide's timer.
        mainHandler.removeCallbacksAndMessages(null)
        // Without animation, any running fade is cancelled and the view is detached at once. With
        // animation, the view fades for 300 ms and the listener built from this and view gets the
        // animation callbacks.
        if (!withAnimation) {
            view.animate().cancel()
            val previewLayout = ui.previewLayout
            if (previewLayout is ViewGroup) {
                ViewUtils2.removeFromParent(view, previewLayout)
            }
        } else {
            view.animate().alpha(0.0f).setDuration(300L)
                .setListener(ALAdapterS6S0200000_8(this, view, 5))
                .start()
        }
    }

    override fun setControlHeightState(state: PanelHeightState) {
        // Uses the shared heightListenerHolder as the listener. setControlHeight instead wraps the
        // caller's callback in HeightStateCallback.
        ui.animateControlHeightTo(state.value, heightListenerHolder)
    }

    override fun animateControlHeight(state: Int, animate: Boolean, callback: () -> Unit) {
        ui.animateControlHeight(state, animate, callback)
    }

    /**
     * Always returns true and marks the guide as shown, whatever the tags. The STARTED-bound
     * registration through LJIIIZ happens only when previewPanelApi has a state.
     */
    override fun isEnabledFor(tags: List<String>, params: EditorEnterParams): Boolean {
        val state = previewPanelApi.getState()
        state?.LJIIIZ(this, Lifecycle.State.STARTED, AwS570S0100000_8(this, 630))
        ExperimentHelper2.setFlagShown("has_show_slide_adjust_guide")
        return true
    }

    /**
     * Delegated to diContainer. inject yields non-null APIs, and assistant yields nullable ones.
     */
    val previewPanelApi: PreviewPanelApi by DiInjector.inject(diContainer, PreviewPanelApi::class.java, null)
    private val trackApi: TimelineEditor2 by DiInjector.inject(diContainer, TimelineEditor2::class.java, null)
    private val epLoaderApi: EditorContract? by DiInjector.assistant(diContainer, EditorContract::class.java, null)
    private val epStateApi: EditorSceneStates? by DiInjector.assistant(diContainer, EditorSceneStates::class.java, null)
    val stickerApi: StickerPanelManager? by DiInjector.assistant(diContainer, StickerPanelManager::class.java, null)
    val generatingApi: TrackSlotApi? by DiInjector.assistant(diContainer, TrackSlotApi::class.java, null)
    private val epPanelApi: BottomPanelState? by DiInjector.assistant(diContainer, BottomPanelState::class.java, null)

    override fun setControlHeight(state: PanelHeightState, callback: () -> Unit) {
        ui.animateControlHeightTo(state.value, HeightStateCallback(this, callback))
    }

    /**
     * Height changes reach controlHeightLd through the ControlHeightListener2 registered here.
     */
    fun bindLayoutListeners() {
        ui.setGrabberViewStateChangeListener(PanelStateListener2(ui, this))
        ui.setControlHeightChangeListener(ControlHeightListener2(ui, this))
        ui.setGrabberLevelChangeListener(FlexPanelHeightHelper)
        ui.setPreviewHeightChangeListener(PreviewHeightChangeListener(this))
        val session = getEditorSession()
        if (session != null) {
            val panelApi = epPanelApi
            // Prefers the panel API's showing data and falls back to the session's
            // is_bottom_panel_showing key. With no session, nothing is observed.
            val storage: LiveData<Boolean>? = if (panelApi != null) {
                panelApi.getShowingData()
            } else {
                session.getStorage().getLiveData("is_bottom_panel_showing")
            }
            storage?.observe(this, visibilityObserver)
        }
    }

    private val visibilityObserver: Observer<Boolean> by createLazy(AwS535S0100000_8(this, 672))
    /**
     * hideSlideGuide's remove only matches if this delegate returns the same object that
     * showSlideGuide added.
     */
    private val dismissListener: PreviewTapListener by createLazy(AwS535S0100000_8(this, 674))
    val heightListenerHolder: PanelStateNotifier by createLazy(AwS535S0100000_8(this, 673))

    /**
     * Initialized last in declaration order, so the fields and delegates above exist when
     * SlideAdjustGuideHelper receives this.
     */
    val guideHelper = SlideAdjustGuideHelper(this)
}
