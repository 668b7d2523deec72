/*
 * Keeps a sticker effect list warm by re-sending the effect list request from several triggers.
 * onCreate sends the first request, posts a second one three seconds later, and subscribes to
 * readiness, panel status, loading state and a UI-api live data. A true readiness value feeds the
 * throttled relay. Each new true loading state feeds a subject whose emission triggers another
 * request three seconds later. The Rx subscriptions are collected in one DisposableBag and
 * released in onDestroy.
 */
package app.ui

import android.os.SystemClock
import java.util.concurrent.TimeUnit
import widget.ResizableComponent

/**
 * Slide-slip panel reload controller.
 *
 * Uses Rx for async relays and lifecycle-bound observables:
 * - reloadRelay is throttled to at most one emission per second.
 * - reloadTimeSubject triggers a refresh three seconds after each emission.
 * - An effect list request is sent on creation and a refresh is scheduled after 3 seconds.
 */
class SlideSlipReloadComponent(
    private val host: StickerHost,
    api: StickerApiProvider,
    streams: StickerStreamProvider
) : ResizableComponent(host),
    EffectEventMarker,
    StickerApiProvider by api,
    StickerStreamProvider by streams {
        /**
         * Last loading value seen by reloadTime; null until observeLoading first emits.
         */
        @JvmField
        var loadingState: Boolean? = null
        /**
         * The component serves as its own API; getApiComponent and asEffectEventMarker both return
         * this reference.
         */
        private val effectEventMarker: EffectEventMarker = this
        private val disposables = DisposableBag()
        // Throttled upstream: emits at most once per second.
        private val reloadRelay = SignalSubject<Unit>()
        // Triggers a refresh three seconds after each emission.
        private val reloadTimeSubject = BehaviorSubject2<Unit>()

        /**
         * Subscribed at construction, so the delayed refresh is in place before onCreate wires
         * observeLoading into reloadTimeSubject; it is released with the bag in onDestroy.
         */
        init {
            disposables.add(
                reloadTimeSubject
                    .delay(3, TimeUnit.SECONDS)
                    .observeOn(MainScheduler.mainThread())
                    .subscribe {
                        refresh()
                    }
            )
        }

        companion object {
            private const val TAG = "SlideSlipReloadComponent"
        }

        override fun onCreate() {
            super.onCreate()
            StickerLog.i(TAG, "Send effect list request on initialization")
            // Start time for the cost logged when panel status first delivers a Message.
            val begin = SystemClock.elapsedRealtime()
            // Requests the configured count starting at offset 0; refresh sends the same request.
            effectListRequests().onNext(
                SceneBase(
                    SlideSlipConfigs.getSlideSlipConfig().count,
                    0
                )
            )
            // A one-off refresh 3000 ms after creation, independent of loading state; it is posted
            // through host and is not held in disposables.
            HandlerUtils.postDelayed(
                host,
                {
                    refresh()
                },
                3_000
            )

            // Each live data emission re-sends the request; passing this ties the observer to this
            // component's lifecycle.
            getPlanCUIApiComponent().liveData().observe(this) {
                StickerLog.i(TAG, "Reset record progress")
                refresh()
            }

            var disposable = observeReady()
                .observeOn(MainScheduler.mainThread())
                .subscribe { ready: Boolean ->
                    StickerLog.i(TAG, "Observe state change: $ready")
                    // Only ready = true is forwarded; false is logged and dropped.
                    if (ready) {
                        reloadRelay.onNext(Unit)
                    }
                }

            disposables.add(disposable)

            // Only Message statuses pass the filter, and as a Maybe it delivers at most one, so
            // the cost is logged once.
            disposable = ObservableToMaybe(observeStatus().filter { it is Message })
                .observeOn(MainScheduler.mainThread())
                .subscribe {
                    StickerLog.i(TAG, "Observe effect panel initialized then begin to resize")
                    // elapsedRealtime is monotonic, so for example 5400 - 4200 = 1200 ms is
                    // unaffected by wall clock changes.
                    val duration = SystemClock.elapsedRealtime() - begin
                    StickerLog.i(TAG, "From last request to panel completed cost: $duration")
                }

            disposables.add(disposable)

            // Throttling lets exec run at most once per 1000 ms window, so a burst of ready
            // signals collapses.
            disposable = reloadRelay.throttle(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    exec()
                }

            disposables.add(disposable)

            // distinctUntilChanged drops repeats, so the sequence true, true, false, true
            // schedules only two delayed refreshes.
            disposable = observeLoading()
                .distinctUntilChanged()
                .observeOn(MainScheduler.mainThread())
                .subscribe { ready: Boolean ->
                    StickerLog.i(TAG, "Loading state: $ready")
                    reloadTime(ready)
                }

            disposables.add(disposable)
        }

        override fun onDestroy() {
            super.onDestroy()
            // Disposes every subscription in the bag, including the one from init; the live data
            // observer and the posted refresh are not in it.
            disposables.dispose()
        }

        override fun show() {
            super.show()
            // Each show pushes PanelEvent.SHOW and sets the shown and flash flags; hide resets
            // only the flash flag.
            observeItems().onNext(PanelEvent.SHOW)
            isVisible.onNext(false)
            hasShown.value(true)
            hasFlashMode.value(true)
        }

        override fun hide() {
            super.hide()
            hasFlashMode.value(false)
        }

        override fun getApiComponent(): ComponentApi = effectEventMarker

        fun asEffectEventMarker(): EffectEventMarker = effectEventMarker

        /**
         * Throttled UI relay.
         */
        private fun exec() {
            StickerLog.i(TAG, "Execute relayout")
        }

        // Remembers the latest loading state and schedules a delayed refresh while loading.
        private fun reloadTime(ready: Boolean) {
            loadingState = ready
            if (ready) {
                reloadTimeSubject.onNext(Unit)
            }
        }

        // Kick a fresh background request so the effect list stays warm.
        private fun refresh() {
            StickerLog.i(TAG, "Send effect list request just prev prepared")
            effectListRequests().onNext(SceneBase(SlideSlipConfigs.getSlideSlipConfig().count, 0))
        }

        /**
         * Each getter call returns a new lambda, and each invocation builds a fresh scene or state
         * object; this also holds for factory below.
         */
        override val sceneFactory: () -> ComponentScene
            get() = { ComponentScene(this) }

        override val factory: () -> SlideSlipReloadStates
            get() = { SlideSlipReloadStates() }
    }
