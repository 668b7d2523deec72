/*
 * Shows a replay mask over search ad cards once playback has progressed far enough, and hides it
 * when play or replay starts or the view detaches. bind picks a layout and view id by mask type.
 * It inflates them into the card container unless the mask-stub setting is on or the card is a top
 * single card, and always leaves any container hidden. Progress events show the mask only while
 * isMaskShownOnce is false, and isMaskShowing gates hiding. Every show, and every immediate hide,
 * fires MASK_SHOW or MASK_HIDE and copies isMaskShow into the dispatcher's view state.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.tiktok.lite.R

class SearchAdMaskComponent(bindingData: CardBindingData) : CardBinderBase<View>(bindingData) {
    var maskLayout: ViewGroup? = null
    var maskContainer: ViewGroup? = null

    var isMaskShowing = false
    var isMaskShownOnce = false

    @LayoutRes
    var maskResId: Int = 0

    @IdRes
    var maskIdRes: Int = 0
    var eventTrackingSource: EventTrackingSource? = null

    /**
     * Falls back to 2 when the model or its value is missing.
     */
    val maskShowLimit: Int? = searchAdModel?.showMaskTimes ?: 2

    override fun getView(): View? = maskLayout

    /**
     * A card with a follow button counts as FOLLOW even if it is also a top feed card, because
     * that branch is checked first.
     */
    fun getMaskType(): SearchAdMaskType = when {
        aweme.isCardWithFollowButton -> SearchAdMaskType.FOLLOW
        aweme?.awemeRawAd?.isTopFeedCard == true -> SearchAdMaskType.TOP_SINGLE_CARD
        else -> SearchAdMaskType.NORMAL
    }

    override fun bind() {
        when (getMaskType()) {
            SearchAdMaskType.NORMAL -> {
                maskResId = R.layout.exd
                maskIdRes = R.id.tfk
            }

            SearchAdMaskType.FOLLOW -> {
                maskResId = R.layout.c9d
                maskIdRes = R.id.hzp
            }

            SearchAdMaskType.TOP_SINGLE_CARD -> {
                maskResId = R.layout.exe
                maskIdRes = R.id.ngz
            }
        }

        val enableMaskStub = SearchAdPreloadSettingProvider.getSettings().enableMaskLayoutInflate
        // When this branch is skipped, maskContainer keeps its previous value, and for a fresh
        // component the updateVisibility calls are no-ops.
        if (!enableMaskStub && getMaskType() != SearchAdMaskType.TOP_SINGLE_CARD) {
            maskContainer =
                context.toLayoutInflater().inflateLayout(maskResId, bindingData.container, true) as? ViewGroup
            maskLayout = maskContainer?.findViewById(maskIdRes)
            logSearchAd { "maskType = ${getMaskType()} add mask componentView = $maskLayout" }
        }
        maskContainer?.let { updateVisibility(View.GONE, it) }
    }

    override fun onViewDetachedFromWindow() {
        hideMaskLayout(false)
    }

    /**
     * Carousel cards never qualify through the first rule, but any top feed card qualifies through
     * the final check.
     */
    override fun shouldShow(data: CardBindingData): Boolean {
        val aweme = data.awemeContext.aweme
        if (aweme != null &&
            aweme.isAdTraffic &&
            !aweme.isSearchAdCarouselCard &&
            (aweme.isLongVideoList || aweme.isCardWithFollowButton)
        ) {
            return true
        }
        return data.awemeContext.aweme?.awemeRawAd?.isTopFeedCard == true
    }

    fun onMaskDismiss() {
        bindingData.eventLogger.logAd(AdEventSpecs.REPLAY_BACKGROUND)
        hideMaskLayout(false)
    }

    override fun observeLifecycle(trackingSource: EventTrackingSource) {
        eventTrackingSource = trackingSource
        SearchAdEventObserver.observe(
            trackingSource,
            lifecycleOwner,
            mapOf(
                SearchAdPlayEvent to { onMaskDismiss() },
                SearchAdReplayEvent to { onMaskDismiss() },
                SearchAdProgressEvent to { isPlaying ->
                    if (!isMaskShownOnce &&
                        isPlaying as Boolean &&
                        cardState.isCardShow &&
                        playTime >= playTime()
                    ) {
                        setMaskShown(true)
                    }
                },
            ),
        )
    }

    fun setMaskShown(param: Boolean) {
        if (param) {
            maskContainer?.let { updateVisibility(View.VISIBLE, it) }
            isMaskShownOnce = true
            isMaskShowing = true
            bindingData.eventDispatcher?.let { dispatcher ->
                dispatcher.fire(DetailPageEvent.MASK_SHOW)
                dispatcher.updateState(dispatcher.viewState.value.copy(isMaskShow = true))
            }
        } else {
            bindingData.eventDispatcher?.let { dispatcher ->
                dispatcher.fire(DetailPageEvent.MASK_HIDE)
                dispatcher.updateState(dispatcher.viewState.value.copy(isMaskShow = false))
            }
            isMaskShowing = false
        }
    }

    /**
     * Does nothing unless the mask is showing. The delayed path only hides the container after 500
     * ms on the main handler, while the immediate path also resets state through
     * setMaskShown(false).
     */
    fun hideMaskLayout(needDelay: Boolean) {
        logSearchAd { "hideMaskLayout isMaskShowing=$isMaskShowing  needDelay=$needDelay" }
        if (!isMaskShowing) return
        if (needDelay) {
            postOnMainDelayed(
                500L,
                MainHandler.instance,
                Runnable { maskContainer?.let { updateVisibility(View.GONE, it) } },
            )
        } else {
            maskContainer?.let { updateVisibility(View.GONE, it) }
            setMaskShown(false)
        }
    }
}
