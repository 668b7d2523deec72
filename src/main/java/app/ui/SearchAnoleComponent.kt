/*
 * Adapts a BottomSlotAdPresenter to the Anole card contract for search ads, drawing view, context,
 * aweme and tracking state from the host. Layout answers come from the host view: its full size
 * with a centered anchor, or its size with its vertical window offset. Events become anchor show
 * and click ad logs or a CTA call to the ad service. Progress observers are posted on the host
 * container for search ads, or else queued on the host's video play task manager.
 */
package app.ui

import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import org.json.JSONObject

/**
 * SearchAnoleComponent
 *
 * Search 场景下的 Anole 组件适配器, 提供播放进度注册, 组件可见性管理, 以及事件处理能力
 */
class SearchAnoleComponent(
    val host: BottomSlotAdPresenter
) : AnoleCardComponent {

    override val displayInfo: AnoleDisplayInfo
        get() {
            // A null host view yields 0.0 for both sides, so the size is 0 by 0 and the anchor
            // sits at the origin.
            val view = host.view
            val w = view?.width?.toDouble() ?: 0.0
            val h = view?.height?.toDouble() ?: 0.0
            Logger.log(
                Logger.obtain().append("getDisplayInfo  width= ").append(w).append(" height= ").append(h)
                    .append(" width= ").append(w)
            )
            // The anchor is the view's center: a 300 by 200 view gives an anchor at (150, 100).
            return AnoleDisplayInfo(ComponentLayoutParams(w, h), PointF((w / 2.0).toFloat(), (h / 2.0).toFloat()))
        }

    override val fixedDisplayInfo: AnoleDisplayInfo?
        get() = null

    override val adView: HybridConfig?
        get() = null

    override val container: ViewGroup?
        get() = null

    override val duration: Long
        get() = 0L

    override val index: Int?
        get() = null

    override val priority: Int
        get() = 0

    override val playedTime: Long
        get() = 0L

    override val extraJson: JSONObject?
        get() = null

    override val extras: HashMap<String, Any>?
        get() = null

    override fun addLayoutChangeListener(tag: String, listener: View.OnLayoutChangeListener) {}

    override fun canAppear(tag: String, component: CarouselListener, animModel: AnoleComponentAppearModel): Boolean {
        // Only the search easter egg is gated here; every other component type may appear.
        if (component.type == AnoleComponentType.SEARCH_EASTER_EGG.type) {
            val signal = PlaybackRegistry.instance.playbackController()?.easterEggState()
            val ctx = host.context
            // A missing playback controller or easter egg state counts as not allowed.
            return signal?.canShowEasterEgg(ctx) ?: false
        }
        return true
    }

    override fun getLocationInfo(interactName: String): AnoleChildView? {
        if (interactName == AnoleInteractType.ANOLE_SEARCH_CONTENT_AREA.interactName) {
            val view = host.view
            if (view != null) {
                val location = IntArray(2)
                view.getLocationInWindow(location)
                // Only the vertical window offset is kept and x is forced to 0, so a window
                // location of (40, 500) is reported as (0, 500).
                return AnoleChildView(
                    width = view.width,
                    height = view.height,
                    location = intArrayOf(0, location[1])
                )
            }
        }
        // Other interaction names, or a null host view, give no location.
        return null
    }

    override fun getSize(interactName: String): ComponentLayoutParams =
        AnoleCardSizeFactory.defaultSize()

    override fun isAvailable(): Boolean = true

    override fun isTouchBlocked(): Boolean = false

    override fun onBind(tag: String, listener: AnoleCardListener) {}

    override fun onEvent(event: JsbEvent, component: CarouselListener?) {
        val type = component?.componentModel?.type
        Logger.log(
            Logger.obtain().append("receive Event ").append(event.javaClass.name).append(" component type ")
                .append(type)
        )
        SearchAdDebugLogRef.value

        // The event is logged even without a component model, but nothing else happens then.
        val model = component?.componentModel ?: return
        when (event) {
            is AdShowEvent -> {
                when (model.type) {
                    "search_product_anchor" -> {
                        // skipped once the anchor show has been tracked
                        val eventTrackState = host.eventTrackStates?.getState(host.aweme)
                        Logger.log(
                            Logger.obtain()
                                .append("logSearchAdAnoleAnchorShow eventTrackState?.trackedAnchorShow = ")
                                .append(eventTrackState?.trackedAnchorShow)
                        )
                        // The show is logged once per tracking state; when no state exists for the
                        // aweme there is no flag to set, so every show event logs again.
                        if (eventTrackState == null || !eventTrackState.trackedAnchorShow) {
                            // Image-style anchors log their own show event; any other or missing
                            // anchor_style logs the plain anchor show.
                            if (model.data?.get("anchor_style") == AnchorStyle.IMAGE_ANCHOR.value) {
                                host.adLogContext.current()?.adLogger
                                    ?.logAd(AnoleLogEvents.ANCHOR_IMAGE_SHOW as AnoleLogEvent)
                            } else {
                                host.adLogContext.current()?.adLogger
                                    ?.logAd(AnoleLogEvents.ANCHOR_SHOW as AnoleLogEvent)
                            }
                            eventTrackState?.trackedAnchorShow = true
                        }
                    }
                    "search_cta" -> {
                        // Hands the aweme's raw ad, which may be null, to the ad service's search
                        // CTA handler.
                        LiveManager.instance.adService().onSearchCta(host.aweme?.awemeRawAd)
                    }
                }
            }
            is AnoleTapEvent -> {
                // Taps are not deduplicated: each tap on a product anchor logs a click, image or
                // plain according to anchor_style.
                if (model.type == "search_product_anchor") {
                    if (model.data?.get("anchor_style") == AnchorStyle.IMAGE_ANCHOR.value) {
                        host.adLogContext.current()?.adLogger
                            ?.logAd(AnoleLogEvents.ANCHOR_IMAGE_CLICK as AnoleLogEvent)
                    } else {
                        host.adLogContext.current()?.adLogger
                            ?.logAd(AnoleLogEvents.ANCHOR_CLICK as AnoleLogEvent)
                    }
                }
            }
            else -> {}
        }
    }

    override fun onHide() {}

    override fun onSearchEvent(totalTime: Long, tag: String, name: String, listener: AnoleEventCallback) {}

    override fun onStart() {}

    override fun pauseVideo() {}

    override fun registerPlayProgressObserver(tag: String, callback: Runnable, value: Int): Boolean {
        // Search ads bypass the task manager and post the callback on the host container, passing
        // value as the delay argument; true is returned even if there is no container.
        if (host.isSearchAd()) {
            host.container?.let { HandlerHook.viewPostDelay(it, callback, value) }
            SearchAdDebugLogRef.value
            return true
        }
        Logger.log(
            Logger.obtain().append("registerPlayProgressObserver  progress= ").append(value)
                .append(" videoDuration= ").append(host.videoDuration)
        )

        // Without a known video duration no task is scheduled and registration reports false.
        val videoDuration = host.videoDuration ?: return false
        videoDuration.toLong()
        // Queues a one-shot task that runs the callback at progress value against the host's video
        // duration, then restarts the manager.
        host.videoPlayTaskManager?.addTask(
            VideoPlayTaskBuilder(tag).apply {
                setDuration(host.videoDuration)
                progress = value
                this.callback = callback
                repeat = false
            }.build()
        )
        host.videoPlayTaskManager?.restart()
        return true
    }

    override fun release() {}

    override fun reset() {}

    override fun setProgress(value: Int) {
    }
}
