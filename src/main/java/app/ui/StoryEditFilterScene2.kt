/*
 * Runs the story filter panel as a scene. onActivityCreated wires view-model state to the panel:
 * show events animate the panel in, the current filter is cached, and cancel closes it.
 * bindSubscriptions, when called, ties seek-bar, stage and editor events into the same disposable
 * bag. hideFilterPanel is the one shared close path. onDestroyView releases every subscription in
 * the bag and tells the host the panel is gone.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.social.creation.edit.component.filter.core.story.StoryEditFilterViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Subscription calls pass this scene as the subscriber, so results stay tied to its lifecycle and
 * receiver.
 */
class StoryEditFilterScene2(override val diContainer: DiContainer, private val host: EditorConfig2, private val coordinator: RefreshableContent, callback: ((PlaceholderPanel) -> Unit)?) : Scene(), JediSubscriber, DiContainerOwner {
    /**
     * Holds the last filter from StoryCurFilterProperty and stays null until that state first
     * emits; hideFilterPanel reports this value, null included.
     */
    private var selectedFilter: FilterBean? = null
    private var isRestored: Boolean = false
    private val config: PlaceholderPanel = PlaceholderPanel()

    init {
        // Runs during construction. config is declared above this block, so it is already built
        // when the callback gets it, and the caller can adjust it before any view exists.
        callback?.invoke(config)
    }

    private val gestureService: GestureHelper by DiInjection.inject(diContainer, GestureHelper::class.java, null)
    /**
     * The view model is fetched from SceneViewModels on first access, with this scene as owner,
     * and then reused.
     */
    private val filterViewModel: StoryEditFilterViewModel by StoryEditFilterViewModel::class.let { viewModelClass ->
        lazy { SceneViewModels.get(this, viewModelClass) }
    }
    private val filterEventCallbacks: FilterEventCallbacks by SceneServices.lazyService(this, FilterEventCallbacks::class.java)
    private val toolbarViewModel: EditPreviewController by SceneServices.lazyService(this, EditPreviewController::class.java)
    private val panelHolder: KeyHandler by lazy { KeyHandler(this) }
    private val listenerHolder: FilterLoopSwipeHandler by lazy { FilterLoopSwipeHandler(this) }
    private val previewController: FilterEditorView by lazy { FilterEditorView(this) }
    private val disposables: DisposableBag = DisposableBag()
    private var isEnabled: Boolean = true

    /**
     * Every subscription here goes into disposables, so it ends in onDestroyView. Each call adds
     * another set of subscribers rather than replacing the last ones.
     */
    fun bindSubscriptions(editor: EditorConfig2, controller: FilterSecondarySeekController) {
        disposables.add(ObservableWrapper(controller.getSeekBar().progressChanges())
            .subscribe({ isEnabled = true }, ListConverter.ERROR_CONSUMER))

        disposables.add(SubjectWrapper(controller.trackingEvents)
            .subscribe({ isEnabled = false }, ListConverter.ERROR_CONSUMER))

        disposables.add(controller.pendingStage()
            .subscribe({ hideFilterPanel() }, ListConverter.ERROR_CONSUMER))

        // Errors on this stream are printed instead of going to the shared error consumer used
        // above.
        disposables.add(editor.editEvents().subscribe(
            { hideFilterPanel() },
            { it.printStackTrace() }
        ))
    }

    /**
     * Order of close: hide the preview, report deselection with the cached filter, animate the
     * panel out, drop the toolbar, then notify the host. Several sources call this, and each call
     * notifies the host again.
     */
    fun hideFilterPanel() {
        previewController.hide()
        filterViewModel.onFilterSelected(false, selectedFilter)
        FilterPanelTransitions.setPanelShown(this, panelHolder, false)
        toolbarViewModel.setAppearing(false)
        host.onPanelHidden()
    }

    /**
     * Async subscription is handed to SubscribeHelper2 with this scene as subscriber.
     */
    override fun <S : MarkerInterface, T> asyncSubscribe(model: JediViewModel<S>, s: StateSelector3<S, out LazyValueHolder4<out T>>, shg: SubscribeConfig2<Tuple1<LazyValueHolder4<T>>>, function: (SubscriberScope, Throwable) -> Unit, function1: (SubscriberScope) -> Unit, function2: (SubscriberScope, T) -> Unit): Disposable = SubscribeHelper2.asyncSubscribe(this, model, s, shg, function, function1, function2)
    /**
     * The scene is its own lifecycle owner, holder and receiver, so subscriptions end with its
     * lifecycle.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this
    override val lifecycleOwnerHolder: LifecycleOwnerHolder3
        get() = this
    override val receiver: UnusedMarkerInterface
        get() = this
    override val receiverHolder: ReceiverHolder2<SubscriberScope>
        get() = this
    override val uniqueOnlyGlobal: Boolean
        get() = true
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        filterViewModel
            .getPanelVisibleData()
            .observe(this, Observer<Boolean> { visible ->
                if (visible != true) {
                    previewController.hide()
                }
            })
        // Every panel-show event animates the panel in. Closing only goes through hideFilterPanel.
        subscribeEvent(
            filterViewModel,
            StoryPanelShowProperty,
            SubscribeConfig2()
        ) { _, _ ->
            FilterPanelTransitions.setPanelShown(this, panelHolder, true)
        }
        SubscribeHelper2.selectSubscribe(this, filterViewModel, StoryCurFilterProperty) { _, filter ->
            selectedFilter = filter
        }
        SubscribeHelper2.selectSubscribe(this, filterViewModel, StoryCancelStatusProperty) { _, _ ->
            hideFilterPanel()
        }

        // Either wait for the filter editor view to report it is shown, or bind the filter data right away
        if (!isRestored && FeatureConfigHolder.current.getPerformanceConfig().isEnabled()) {
            // If the scene is not restored and the performance config is on, the toolbar waits for
            // the preview to report it is shown. Otherwise it appears as soon as the filter data
            // binding emits.
            disposables.add(previewController
                .shownEvents()
                .subscribe({ toolbarViewModel.setAppearing(true) }, ErrorConsumers.DEFAULT))
        } else {
            SubscribeHelper2.selectSubscribe(this, filterViewModel, StoryFilterDataBinding) { _, _ ->
                toolbarViewModel.setAppearing(true)
            }
        }

        // Size the gesture view to the screen plus a 50dp margin
        (gestureService.getGestureState() as? Room_5Project5)?.let { view ->
            var layoutParams = view.layoutParams
            // Example: a 1080px-wide screen at density 3 gives dp2px(50) = 150, so the width is
            // 1230. On a wide screen the margin is dropped and the width stays 1080.
            val width = LocaleUtils4.getScreenWidth(requireNotNull(mActivity)) +
                (if (LocaleUtils4.isWideScreen(requireNotNull(mActivity))) 0 else DisplayUtils.dp2px(50f, requireNotNull(mActivity)).toInt())
            // Height always gets the 50dp margin. With the same density, a 1920px screen gives
            // 2070.
            val height = LocaleUtils4.getScreenHeight(requireNotNull(mActivity)) + DisplayUtils.dp2px(50f, requireNotNull(mActivity)).toInt()
            if (layoutParams == null) {
                layoutParams = ViewGroup.LayoutParams(width, height)
            } else {
                layoutParams.width = width
                layoutParams.height = height
            }
            ViewAttachTracker.track(view)
            view.layoutParams = layoutParams
            // The extra sloppy distance is 150dp, converted using the scene context rather than
            // the activity.
            view.setSloppyExtra(DisplayUtils.dp2px(150f, requireSceneContext()).toInt())
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = ViewUtils5.inflate(inflater, R.layout.esz, container, false)
    override fun onDestroyView() {
        super.onDestroyView()
        // The check keeps the bag from being disposed a second time.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        // Clears the swipe handler's host reference. Reading listenerHolder here creates the
        // handler if nothing used it before.
        listenerHolder.host = null
        // The host is notified even if hideFilterPanel already ran, so it can receive
        // onPanelHidden twice.
        host.onPanelHidden()
    }
    override fun <S : MarkerInterface, A> selectNonNullSubscribe(model: JediViewModel<S>, s: StateSelector3<S, out A>, shg: SubscribeConfig2<Tuple1<A>>, function: (JediSubscriber, A) -> Unit) = SelectHelper.selectNonNullSubscribe(this, model, s, shg, function)
    override fun <S : MarkerInterface, A> selectSubscribe(model: JediViewModel<S>, s: StateSelector3<S, out A>, shg: SubscribeConfig2<Tuple1<A>>, function: (SubscriberScope, A) -> Unit): Disposable = SubscribeHelper2.selectSubscribe(this, model, s, shg, function)
    override fun <S : MarkerInterface, A, B> selectSubscribe(model: JediViewModel<S>, s: StateSelector3<S, out A>, s1: StateSelector3<S, out B>, shg: SubscribeConfig2<Combined2<A, B>>, wpr: ThreeArgCallback<SubscriberScope, A, B, Unit>): Disposable = SubscribeHelper2.selectSubscribe(this, model, s, s1, shg, wpr)
    override fun <S : MarkerInterface, A, B, C> selectSubscribe(model: JediViewModel<S>, s: StateSelector3<S, out A>, s1: StateSelector3<S, out B>, s2: StateSelector3<S, out C>, shg: SubscribeConfig2<Combined3<A, B, C>>, wps: FourArgCallback<SubscriberScope, A, B, C, Unit>): Disposable = SubscribeHelper2.selectSubscribe(this, model, s, s1, s2, shg, wps)
    override fun <S : MarkerInterface, A, B, C, D> selectSubscribe(model: JediViewModel<S>, s: StateSelector3<S, out A>, s1: StateSelector3<S, out B>, s2: StateSelector3<S, out C>, s3: StateSelector3<S, out D>, shg: SubscribeConfig2<QuadSubscriber<A, B, C, D>>, wpt: FiveArgCallback<SubscriberScope, A, B, C, D, Unit>): Disposable = SubscribeHelper2.selectSubscribe(this, model, s, s1, s2, s3, shg, wpt)
    override fun <S : MarkerInterface> subscribe(model: JediViewModel<S>, shg: SubscribeConfig2<S>, function: (SubscriberScope, S) -> Unit): Disposable = SubscribeHelper2.subscribe(this, model, shg, function)
    override fun <S : MarkerInterface, A> subscribeEvent(model: JediViewModel<S>, s: StateSelector3<S, out EventValue<out A>>, shg: SubscribeConfig2<Tuple1<EventValue<A>>>, function: (JediSubscriber, A) -> Unit) = SelectHelper.subscribeEvent(this, model, s, shg, function)
    /**
     * Runs function right away on the state returned by model.bG2() and returns its result.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : MarkerInterface, R> withState(model: VM1, function: (S1) -> R): R = function(model.bG2())
}
