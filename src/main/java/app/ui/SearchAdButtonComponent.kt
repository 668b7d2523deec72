/*
 * Drives the call-to-action button on search ad cards through the video play task manager.
 * Entering detail marks the avatar as shown and queues a task that reveals the button after
 * showButtonMillis. Returning from detail on a precise ad queues a task that recolors it after
 * colorShowMillis. Button state is mirrored into cardState.ctaDisplayStatus, which the click
 * handler reads to decide whether to fire CLICK_BUTTON. The manager is set only by the
 * SearchAdPlayEvent observer, so requests made before that event do nothing.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.commercialize.video.IVideoPlayTaskManager
import com.ss.android.ugc.tiktok.lite.R

class SearchAdButtonComponent(bindingData: CardBindingData) :
    CardBinderBase<AdTransformButtonView>(bindingData) {

    var videoPlayTaskManager: IVideoPlayTaskManager? = null
    var eventTrackingSource: EventTrackingSource? = null
    var hasLogged: Boolean = false
    var hasChangeColor: Boolean = false
    /**
     * Converts seconds to milliseconds once, at construction; for example, 1.5 becomes 1500, and a
     * missing model gives 0.
     */
    val showButtonMillis =
        ((searchAdModel?.showButtonSeconds ?: 0F) * 1000).toInt()
    val colorShowMillis =
        ((searchAdModel?.buttonColorShowSeconds ?: 0F) * 1000).toInt()
    /**
     * Stays -1 until a precise ad returns from detail; it is passed as the time already played to
     * both task builders.
     */
    var lastShowTime: Long = -1

    override fun bind() {
        getView()?.bindView(aweme) {
            // Clicks on a precise ad are ignored until entryDetail marks the avatar as shown;
            // follow ads skip the click logging entirely.
            if (bindingData.adType == AdCardKind.PRECISE_AD &&
                !bindingData.cardState.hasShowedAvatar
            ) {
                return@bindView
            }
            if (bindingData.adType != AdCardKind.FOLLOW_AD) {
                // Status 3 is set by showButton for precise ads and by changeColor.
                if (bindingData.cardState.ctaDisplayStatus == 3) {
                    bindingData.eventDispatcher?.fire(
                        comp = DetailPageEvent.CLICK_BUTTON,
                        TopFeedSearchRespInfo(cardInfo.mSearchContext?.rawQuery),
                    )
                }
                eventTrackingSource?.logAdClick(
                    AdEventSpecs.CLICK_SEARCH_BUTTON_CARD,
                )
            }
        }
        bindingData.eventDispatcher?.register(
            DetailPageEvent.ENTER_DETAIL,
            ::entryDetail,
        )
        bindingData.eventDispatcher?.register(
            DetailPageEvent.RETURN_FROM_DETAIL,
            ::returnFromDetail,
        )
        logSearchAd { "bind SearchAdButtonComponent componentView = ${getView()}" }
        getView()?.setForeground(0f)
    }

    fun requestShow() {
        videoPlayTaskManager?.let { manager ->
            val builder = VideoPlayTaskBuilder("transformBtnShow")
            builder.timeAlreadyPlayed(lastShowTime)
            builder.showTime = showButtonMillis
            builder.onComplete = Runnable { showButton() }
            builder.observeListener = false
            manager.addTask(builder.build())
        }
    }

    fun requestChangeColor() {
        videoPlayTaskManager?.let { manager ->
            val builder = VideoPlayTaskBuilder("transformBtnChangeColor")
            builder.timeAlreadyPlayed(lastShowTime)
            builder.showTime = colorShowMillis
            builder.onComplete = Runnable { changeColor() }
            builder.observeListener = false
            manager.addTask(builder.build())
        }
    }

    private fun entryDetail(param: Boolean) {
        bindingData.cardState.hasShowedAvatar = true
        requestShow()
    }

    private fun returnFromDetail(param: Boolean) {
        if (bindingData.adType == AdCardKind.PRECISE_AD) {
            lastShowTime = bindingData.from
            requestChangeColor()
        }
    }

    fun showButton() {
        getView()?.apply {
            // Cancels any pending show before posting again, so repeated calls leave at most one
            // show queued; the runnable is created once and then reused.
            showRunnable?.let { HandlerHook.viewRemoveCallbacks(this, it) }
            if (showRunnable == null) {
                showRunnable = Runnable { show(Scene.NORMAL, View.VISIBLE) }
            }
            HandlerHook.viewPostDelay(this, showRunnable, 0L)
            val ctaStatus = bindingData.eventDispatcher?.viewState?.value?.ctaDisplayStatus ?: 0
            updateCtaStatus(ctaStatus)
        }
        // Logs at most once per attachment, because onViewDetachedFromWindow clears hasLogged.
        if (!hasLogged) {
            bindingData.eventLogger.logAd(
                AdEventSpecs.OTHER_SHOW_BUTTON_CARD,
            )
            hasLogged = true
        }
        // Precise ads record 3 and every other kind records 2; for example, a normal video ad ends
        // up at 2 until changeColor sets 3.
        bindingData.cardState.ctaDisplayStatus = if (bindingData.adType == AdCardKind.PRECISE_AD) 3 else 2
        logSearchAd { "bind AdTransformViewComponent showRunnable executed" }
    }

    fun changeColor() {
        logSearchAd { "cta change color hasChangeColor=$hasChangeColor" }
        // Recolors at most once until resetButton clears the flag.
        if (hasChangeColor) return
        getView()?.changeColorView()
        bindingData.cardState.ctaDisplayStatus = 3
        hasChangeColor = true
    }

    fun resetButton() {
        getView()?.apply {
            // This is a hard cast, so it throws if the host's layout params are not
            // MarginLayoutParams.
            val hostLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            // Reassigning layoutParams afterwards is what applies the -200 bottom margin, because
            // setting them requests a new layout.
            hostLayoutParams.bottomMargin = -200
            ViewCallbacks.clear(this)
            layoutParams = hostLayoutParams
        }
        getView()?.let { it.resetView(it.restrictionType, 0) }
        hasChangeColor = false
    }

    override fun onViewDetachedFromWindow() {
        resetButton()
        hasLogged = false
    }

    override fun onViewAttachedToWindow() {}

    /**
     * Only normal video ads return a view; for every other kind the view operations in this class
     * do nothing.
     */
    override fun getView(): AdTransformButtonView? =
        when (bindingData.adType) {
            AdCardKind.NORMAL_VIDEO_AD -> bindingData.rootView?.findViewById(R.id.p_m)
            else -> null
        }

    /**
     * Precise ads need only to be search ads; other kinds are also excluded when they match the
     * two-column card bottom style.
     */
    override fun shouldShow(data: CardBindingData) =
        when (data.adType) {
            AdCardKind.PRECISE_AD -> {
                aweme?.isSearchAd == true
            }

            else -> {
                aweme?.isSearchAd == true &&
                    !aweme.matchesSearchAdStyle(SearchAdStyle.SEARCH_AD_TWO_COLUMN_CARD_BOTTOM.value)
            }
        }

    override fun observeLifecycle(trackingSource: EventTrackingSource) {
        SearchAdEventObserver.observe(
            trackingSource,
            lifecycleOwner,
            mapOf(
                SearchAdPlayEvent to {
                    // A payload that is not an IVideoPlayTaskManager sets the manager to null,
                    // which turns later show and color requests into no-ops.
                    videoPlayTaskManager = (it as? IVideoPlayTaskManager)
                },
            ),
        )
    }
}
