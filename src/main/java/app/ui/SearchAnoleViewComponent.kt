package app.ui

import android.content.Context
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import org.json.JSONObject

class SearchAnoleViewComponent(
    val host: SearchAdAnolePresenter,
    val view: View?,
) : AnoleCardComponent {

    /**
     * Gets the display information of the view: its width and height (0.0 if the view is null)
     * and the anchor point at its center. The values are logged.
     */
    override val displayInfo: AnoleDisplayInfo
        get() {
            val width = view?.width?.toDouble() ?: 0.0
            val height = view?.height?.toDouble() ?: 0.0

            Logger.log(
                Logger.obtain().append("getDisplayInfo  width= ").append(width).append(" height= ").append(height)
                    .append(" width= ").append(width)
            )

            // The anchor is the centre, e.g. a 720×400 view gives (360, 200).
            return AnoleDisplayInfo(
                size = ComponentLayoutParams(width, height),
                anchor = PointF(width.div(2.0).toFloat(), height.div(2.0).toFloat()),
            )
        }

    /**
     * Optional fixed display information; null in this implementation.
     */
    override val fixedDisplayInfo: AnoleDisplayInfo?
        get() = null

    /**
     * Created by IFeedAdService from the host's context and aweme; null if either is missing.
     */
    override val adView: HybridConfig?
        get() {
            val ctx = host.context
            val aweme = host.aweme
            // A config is requested from IFeedAdService on every read; none is kept here.
            return if (ctx != null && aweme != null) {
                ServiceManager.get().getService(IFeedAdService::class.java)
                    .createHybridConfig(ctx, aweme)
            } else {
                null
            }
        }

    override val container: ViewGroup?
        get() = null

    override val duration: Long
        get() = 0L

    override val index: Int?
        get() = null

    override val playedTime: Long
        get() = 0L

    override val priority: Int
        get() = 0

    override val extraJson: JSONObject?
        get() = null

    override val extras: HashMap<String, Any>?
        get() = null

    override fun addLayoutChangeListener(tag: String, listener: View.OnLayoutChangeListener) {
    }

    /**
     * canAppear
     *      Determines whether a component can be displayed based on its type: the search
     *      easter egg only when the easter egg state allows it for the context.
     */
    override fun canAppear(
        tag: String,
        component: CarouselListener,
        animModel: AnoleComponentAppearModel
    ): Boolean {
        val type = component.type
        if (type == AnoleComponentType.SEARCH_EASTER_EGG.type) {
            // Falls back to the view's context when the host has none; the result may still be
            // null and is passed on.
            val ctx: Context? = host.context ?: view?.context
            val signal: PlaybackSignal? = PlaybackRegistry.instance.playbackController()?.easterEggState()
            // False when there is no playback controller or easter egg state.
            return signal?.canShowEasterEgg(ctx) ?: false
        }
        return true
    }

    /**
     * Location of the search content area: the view's size and its top offset in the window
     * (x is 0). Null for other interactions or when there is no view.
     */
    override fun getLocationInfo(interactName: String): AnoleChildView? {
        if (interactName == AnoleInteractType.ANOLE_SEARCH_CONTENT_AREA.interactName) {
            view?.let { v ->
                val location = IntArray(2)
                v.getLocationInWindow(location)
                // x is always reported as 0; only the window y is kept.
                return AnoleChildView(
                    width = v.width,
                    height = v.height,
                    location = intArrayOf(0, location[1])
                )
            }
        }

        return null
    }

    /**
     * Returns the default card size for any interaction.
     */
    override fun getSize(interactName: String): ComponentLayoutParams {
        // The interaction name does not affect the size.
        return AnoleCardSizeFactory.defaultSize()
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun isTouchBlocked(): Boolean {
        return false
    }

    override fun onBind(tag: String, listener: AnoleCardListener) {}

    /**
     * Logs the event and forwards it to the host's tracker.
     */
    override fun onEvent(event: JsbEvent, payload: CarouselListener?) {
        val t = payload?.componentModel?.type
        Logger.log(
            Logger.obtain().append("handleEvent event= ").append(event).append(", component type ").append(t)
        )
        SearchAdDebugLogRef.value

        // All tracking is left to the host's tracker, including events with a null payload;
        // nothing happens when it is absent.
        host.adTrackInfo?.onEvent(event, payload)
    }

    override fun onHide() {
    }

    override fun onSearchEvent(
        totalTime: Long,
        tag: String,
        name: String,
        listener: AnoleEventCallback
    ) {
    }

    override fun onStart() {
    }

    override fun pauseVideo() {
    }

    /**
     * For search ads posts [callback] on the mounted view with a delay of [value]; otherwise
     * registers it as a play task at progress [value]. Returns false when the video duration
     * is unknown.
     */
    override fun registerPlayProgressObserver(
        tag: String,
        callback: Runnable,
        value: Int
    ): Boolean {
        // A null isSearchAd result takes the non-search path.
        val result = if (host.isSearchAd() == true) {
            // Returns true even when no view is mounted and nothing is posted.
            host.mountedView?.let { HandlerHook.viewPostDelay(it, callback, value) }
            SearchAdDebugLogRef.value
            true
        } else {
            // The duration comes from the aweme's video; a missing aweme, video or duration means
            // false and no task.
            val duration = host.aweme?.video?.duration
            if (duration != null) {
                Logger.log(
                    Logger.obtain().append("registerPlayProgressObserver  progress= ").append(value)
                        .append(" videoDuration= ").append(duration)
                )
                // With no task manager nothing is registered, yet true is still returned.
                host.videoPlayTaskManager?.addTask(
                    VideoPlayTaskBuilder(tag).apply {
                        setDuration(duration.toLong())
                        progress = value
                        this.callback = callback
                        repeat = false
                    }.build()
                )
                host.videoPlayTaskManager?.restart()
                true
            } else {
                false
            }
        }
        return result
    }

    override fun release() {
    }

    override fun reset() {
    }

    /**
     * Forwards the progress to the host's listener.
     */
    override fun setProgress(value: Int) {
        // Does nothing when the host has no listener.
        host.listener?.onProgress(value)
    }
}
