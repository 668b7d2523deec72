/*
 * A UI slot component that drives the camera effect carousel: it exposes carousel state and
 * actions, and forwards sticker API and stream calls to the injected providers. onCreate wires a
 * fixed sequence of observers and stream subscriptions and then starts loading. Each subscription
 * is added to one shared bag, and onDestroy disposes that bag and posts false to the recorder
 * status. show and hide mirror each other by toggling the control progress bar, the visible flag
 * and one shared touch interceptor.
 */
package app.ui

import ui.slot.UISlotComponent

class StickerInteractionHost(
    private val carouselContext: SceneHost6,
    private val cameraApis: StickerApiProvider2,
    private val dataSources: StickerStreamProvider,
    private val container: DiContainer,
    private val lifecycleHelper: LifecycleHelper,
) : UISlotComponent<CarouselDataApi, EffectCarouselScene, CameraEffectCarouselStates, CameraEffectCarouselActions>(carouselContext),
    CarouselDataApi,
    DiContainerAware,
    StickerApiProvider2 by cameraApis,
    StickerStreamProvider by dataSources {

    /**
     * Holds every subscription made by the observe and load methods so that onDestroy can cancel
     * them all in one call.
     */
    private val disposables = DisposableBag()
    private var carouselEffects = mutableListOf<StickerItemRef>()
    private var selectedEffect: StickerItemRef? = null
    private var retryCount = 0
    private var hasInitialized = false

    /**
     * Built on the first show or hide call, it snapshots whether the recorder status is true at
     * that moment; a missing recorder or a null value gives false. The same instance is reused
     * afterwards, so hide removes exactly the interceptor that show added.
     */
    private val lazyRecordingState: Lazy<TouchInterceptor7> = lazy {
        RecordingEffectState(isRecording = cameraApis.getStickerRecorder()?.statusLiveData?.value == true)
    }

    /**
     * diContainer reads the constructor's container, so it is already set when this runs; the cast
     * throws if the named service is not a LazyLoadModeConfig.
     */
    private val controlProgressConfig = diContainer.getService(
        "lazyControlProgressConfig", LazyLoadModeConfig::class.java,
    ) as LazyLoadModeConfig

    val idleReportingApiComponent: SlideSlipIdleReportingApiComponent by DiProvider.provide(
        diContainer, SlideSlipIdleReportingApiComponent::class.java, null,
    )
    /**
     * May resolve to null, which is why onCreate checks it before use.
     */
    val carouselMetricComponent: CarouselInitialShowMetricsApiComponent? by DiProvider.lazyDi(
        diContainer, CarouselInitialShowMetricsApiComponent::class.java, null,
    )

    /**
     * Created once and passed to every actions object the provider builds, so all of them share
     * this listener.
     */
    private val resultListener: CarouselBitmapCallback = CarouselFrescoResultListener(this)

    override val diContainer: DiContainer
        get() = container

    override fun onCreate() {
        // The metric is told about the item change before super.onCreate and before any observer
        // is wired.
        val metric = carouselMetricComponent
        if (metric != null) {
            metric.onItemChanged()
        }
        super.onCreate()
        observeShortVideoEvents()
        observePlanUi()
        observeCarouselState()
        observeMetrics()
        observeLoadingRecords()
        loadEffectList()
        observeCarouselItems()
        // Loading starts after all observers are set up, and it ends by posting true to the
        // recorder status, which onDestroy resets to false.
        startLoading()
        val model = cameraApis.shortVideoContext.creativeModel.feedPropPinModel
        // An empty effectId leaves the default state untouched.
        if (model.effectId.isNotEmpty()) {
            setState { copy(feedPropPinModel = model) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        getStickerRecorder()?.statusLiveData?.postValue(false)
    }

    override fun show() {
        super.show()
        // isShootModeSixteen is checked first and wins over the later branches. Shoot mode 24
        // takes the latest countdown colour, falling back to WHITE when none exists yet, and every
        // other mode gets RED.
        val color: RecordCenterColorType = when {
            shortVideoContext.isShootModeSixteen() -> RecordCenterColorType.WHITE
            shortVideoContext.shootMode == 24 ->
                observeCountdown().value ?: RecordCenterColorType.WHITE
            else -> RecordCenterColorType.RED
        }
        setState { copy(recordCenterColor = color) }
        diContainer.let {
            // With lazy loading allowed, the progress change is registered as a callback on the
            // event bus for RecordEditView. Otherwise it is called directly, and the safe call
            // skips it when no control progress API is present.
            if (LazyConfigHelper.isLazyLoadAllowed(controlProgressConfig)) {
                it.get(CameraEventBus::class.java, null)
                    .register(RecordEditView::class.java) { api -> api.setProgressVisible(true, false) }
            } else {
                getControlProgressApi()?.setProgressVisible(true, false)
            }
        }
        observeVisible().setValue(true)
        // Uses the lazily created state, so this is the same object that hide removes.
        planCUIApiComponent.addTouchInterceptor(getLazyState())
    }

    override fun hide() {
        super.hide()
        diContainer.let {
            // Mirrors show, hiding the progress bar through the same lazy-load choice.
            if (LazyConfigHelper.isLazyLoadAllowed(controlProgressConfig)) {
                it.get(CameraEventBus::class.java, null)
                    .register(RecordEditView::class.java) { api -> api.setProgressVisible(false, false) }
            } else {
                getControlProgressApi()?.setProgressVisible(false, false)
            }
        }
        observeVisible().setValue(false)
        planCUIApiComponent.removeTouchInterceptor(getLazyState())
    }

    /**
     * Each call of the returned function builds a new actions object whose callbacks all do
     * nothing except the shared resultListener.
     */
    override fun getCarouselActionsProvider(): () -> CameraEffectCarouselActions = {
        CameraEffectCarouselActions(
            onEffectClicked = { _, _ -> },
            onTargetEffectConfirmed = { _, _ -> },
            onScrolledToEffect = { _, _, _ -> },
            onEffectHidden = { _, _ -> },
            dispatchTouchEventToRecordLayout = { },
            interceptOtherTouchEvents = { },
            visibleIndicesChange = { },
            mobPropCarouselScroll = { _, _, _, _, _, _ -> },
            thumbnailsLoaded = { },
            carouselViewVisibleEvent = { },
            frescoResultListener = resultListener,
        )
    }

    /**
     * Every call produces fresh default states.
     */
    override fun getQueryProvider(): () -> CameraEffectCarouselStates = { CameraEffectCarouselStates() }

    fun containsEffect(item: StickerItemRef?): Boolean {
        // A null item returns false without touching the effect panel.
        if (item == null) {
            return false
        }
        return cameraApis.getEffectPanelView().getStickerSource().getEffectStore().getEffectIndex()
            .contains(StickerItemConverter.convert(item))
    }

    private fun getLazyState(): TouchInterceptor7 = lazyRecordingState.value

    private fun observeShortVideoEvents() {
        // The effect pair event is observed only while the flag is on, and the observer is bound
        // to this component's lifecycle.
        if (FlagRegistry5.flag.value) {
            getStickerRecorder()?.effectPairEvent?.observe(this) { }
        }
    }

    private fun observePlanUi() {
        diContainer
        // The delayed toolbar event is used only when both the delay flag and lazy loading are
        // allowed; otherwise the regular toolbar event is observed.
        if (FlagRegistry8.isDelayToolbarEnabled() &&
            LazyConfigHelper.isLazyLoadAllowed(controlProgressConfig)) {
            planCUIApiComponent.delayedToolbarEvent().observe(this) { }
        } else {
            planCUIApiComponent.toolbarEvent().observe(this) { }
        }
    }

    private fun observeCarouselState() {
        val disposable = observeCountdown().subscribe { }
        disposables.add(disposable)
    }

    private fun observeMetrics() {
        getSessionController().getTabTitles().observe(this) { }
    }

    private fun observeLoadingRecords() {
        // Pairs the latest loading value with the latest carousel-shown value through
        // BooleanPairCombiner, then filters out repeated pairs with distinct.
        val combined = EventStream.combineLatest(observeLoading(), observeCarouselShown(), BooleanPairCombiner())
            .distinct()
        val disposable = combined.subscribe { }
        disposables.add(disposable)
    }

    private fun loadEffectList() {
        // Only statuses that pass LoadedStateFilter reach the list, each mapped by
        // LoadedStateMapper.
        val sourceObservable = observeStatus()
            .filter(LoadedStateFilter)
            .map(LoadedStateMapper)

        // The placeholder list is shown first unless the setting turns it off.
        val showPlaceholder = !PlaceholderSetting.isDisabled()
        // The placeholder list holds the sentinel and two empty entries, with start index 0 and
        // flag false.
        val emptyPlaceholder = EffectListState(listOf<StickerItemRef>(
            EffectSentinel.INSTANCE, EmptyEffectPlaceholder(), EmptyEffectPlaceholder()), 0, false)

        // The placeholder is emitted first only when showPlaceholder is true. EffectListComparer
        // then drops lists it judges equal, and results are delivered on the main scheduler.
        val disposable = sourceObservable
            .startWithIf(showPlaceholder, emptyPlaceholder)
            .distinctBy(EffectListComparer.INSTANCE)
            .observeOn(MainScheduler.get())
            .subscribe { }
        disposables.add(disposable)
    }

    private fun observeCarouselItems() {
        val disposable = observeTimeline()
            .observeOn(MainScheduler.get())
            .subscribe { }
        disposables.add(disposable)
    }

    private fun startLoading() {
        // Both branches run the same pipeline over groupNewItems and differ only in the filter
        // argument: 0 when the setting is enabled, 1 otherwise.
        if (CarouselLoadSetting.isEnabled()) {
            createSharedState()
        } else {
            val disposable = groupNewItems()
                .filter(CarouselItemFilter(this, 1))
                .map { it }
                .distinct()
                .observeOn(MainScheduler.get())
                .subscribe { }
            disposables.add(disposable)
        }
        // The selected-effect subscription is made on both paths.
        val disposable = observeSelectedEffect2()
            .distinct()
            .observeOn(MainScheduler.get())
            .subscribe { }
        disposables.add(disposable)

        getStickerRecorder()?.statusLiveData?.postValue(true)
    }

    private fun createSharedState() {
        val disposable = groupNewItems()
            .filter(CarouselItemFilter(this, 0))
            .map { it }
            .distinct()
            .observeOn(MainScheduler.get())
            .subscribe { }
        disposables.add(disposable)
    }

    /**
     * When flag is false, the stream is returned unchanged with no leading value.
     */
    fun <T> EventStream<T>.startWithIf(flag: Boolean, value: T): EventStream<T> {
        return if (flag) {
            this.startWithItem(value)
        } else this
    }

    /**
     * As a data class, two instances compare equal whenever their isRecording values match.
     */
    data class RecordingEffectState(override val isRecording: Boolean) : TouchInterceptor7

    companion object
}
