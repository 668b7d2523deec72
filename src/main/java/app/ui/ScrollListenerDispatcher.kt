/*
 * Routes RecyclerView scroll callbacks for many different list owners through one listener class:
 * the integer kind picks a static handler in the companion, in both onScrollStateChanged and
 * onScrolled. Each handler casts target to the owner type it serves and reads or writes that
 * owner's fields. Several kinds have a handler on both callbacks and use those fields as state
 * shared between them: the state handler arms or clears flags and counters that the scroll-step
 * handler reads on every step, or the reverse. The handlers rely on RecyclerView's usual order of
 * a dragging or settling state first, then scroll steps, then an idle state. Kinds with no handler
 * for a callback fall through to ScrollListenerBase.
 */
package app.ui

import Y.ARunnableS23S0110000_9
import Y.ARunnableS75S0200000_9

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.google.gson.JsonObject
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixFloatingLayerAssem
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem
import com.ss.android.ugc.aweme.ecommerce.search.sug.ui.EcSearchSugAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.horizontallist.ui.SearchHorizontalListAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.background.ui.SearchTop1BackgroundAssem
import com.ss.android.ugc.aweme.search.pages.result.autoplay.core.model.dataproviders.VerticalScrollDoubleColumnProvider
import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoCardAssem
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchFragment
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.expand.Top1AnswerExpandCardAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.dislike.core.ability.SearchDislikeAbilityImpl
import com.ss.android.ugc.aweme.search.pages.result.topsearch.minis.core.SearchMinisAllResultsActivity
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.SmartSearchGeneralListFragment

import kotlin.jvm.internal.AwS144S0101000_9
import kotlin.jvm.internal.AwS49S0001000_9

import org.json.JSONObject

/**
 * Nothing checks that kind and target match when the object is built. Each handler casts target to
 * its owner type on use, so a target of the wrong type fails with a ClassCastException only when
 * the first matching callback arrives. target is a var, and each handler reads dispatcher.target
 * afresh on every call, so a replaced target is picked up at the next event.
 */
open class ScrollListenerDispatcher(@JvmField var target: Any, @JvmField val kind: Int) : ScrollListenerBase() {

    // Each kind routes the callbacks to the handler written for one owner type.
    final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Handled kinds never call super; only numbers not listed here reach ScrollListenerBase.
        // Kinds 2, 5, 7 and 24 have no entry here and react only to scroll steps.
        when (kind) {
            0 -> onIdleRecordScrollTime(this, recyclerView, newState)
            1 -> onIdleShowResearchFilter(this, recyclerView, newState)
            3 -> onScrollStateFloatingLayer(this, recyclerView, newState)
            4 -> onScrollStateShopVertical(this, recyclerView, newState)
            6 -> onScrollStateLayoutTrack(this, recyclerView, newState)
            8 -> onScrollStateSendCardClick(this, recyclerView, newState)
            9 -> onScrollStateSetResultScrolling(this, recyclerView, newState)
            10 -> onScrollStateClearDislike(this, recyclerView, newState)
            11 -> onScrollStateSugFocus(this, recyclerView, newState)
            12 -> onScrollStateRecordState(this, recyclerView, newState)
            13 -> onScrollStateUpdateListState(this, recyclerView, newState)
            14 -> onScrollStateLoadMore(this, recyclerView, newState)
            15 -> onScrollStateNotifyChanged(this, recyclerView, newState)
            16 -> onScrollStateLoadNextPage(this, recyclerView, newState)
            17 -> onScrollStateNotifyItems(this, recyclerView, newState)
            18 -> onScrollStateExposure(this, recyclerView, newState)
            19 -> onScrollStateSlideReport(this, recyclerView, newState)
            20 -> onScrollStateRefreshExposure(this, recyclerView, newState)
            21 -> onScrollStateSearchIdLog(this, recyclerView, newState)
            22 -> onScrollStateColumnPosition(this, recyclerView, newState)
            23 -> onScrollStateTopPosition(this, recyclerView, newState)
            25 -> onScrollStateStopTask(this, recyclerView, newState)
            26 -> onScrollStateSetFlag(this, recyclerView, newState)
            27 -> onScrollStateBindRange(this, recyclerView, newState)
            28 -> onScrollStatePauseMedia(this, recyclerView, newState)
            29 -> onScrollStateGeneralList(this, recyclerView, newState)
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * Kinds 0, 1, 4, 8, 10, 11, 12, 13, 15, 16, 21, 23, 25 and 28 are not listed here, so their
     * scroll steps go to ScrollListenerBase and only their state changes do work.
     */
    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            2 -> onScrolledMixPageLoadMore(this, recyclerView, dx, dy)
            3 -> onScrolledFloatingLayer(this, recyclerView, dx, dy)
            5 -> onScrolledBackground(this, recyclerView, dx, dy)
            6 -> onScrolledLayoutTrack(this, recyclerView, dx, dy)
            7 -> onScrolledTakoCard(this, recyclerView, dx, dy)
            9 -> onScrolledFragment(this, recyclerView, dx, dy)
            14 -> onScrolledLoadMore(this, recyclerView, dx, dy)
            17 -> onScrolledHorizontalList(this, recyclerView, dx, dy)
            18 -> onScrolledSticky(this, recyclerView, dx, dy)
            19 -> onScrolledPrefetch(this, recyclerView, dx, dy)
            20 -> onScrolledPreloadGroup(this, recyclerView, dx, dy)
            22 -> onScrolledDoubleColumn(this, recyclerView, dx, dy)
            24 -> onScrolledTop1Answer(this, recyclerView, dx, dy)
            26 -> onScrolledSetDirection(this, recyclerView, dx, dy)
            27 -> onScrolledAsyncBind(this, recyclerView, dx, dy)
            29 -> onScrolledStickyOverlay(this, recyclerView, dx, dy)
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }

    /**
     * Sends the stay-duration event for a TopCardState target once its end counts as reached;
     * onScrolledPrefetch calls it after every scroll step of kind 19. finishReported latches the
     * send: this file only ever sets it to true, so later steps past the end send nothing more.
     */
    fun reportScrollFinish() {
        val tracker = target as TopCardState
        if (!tracker.isPageFlag) {
            return
        }
        // Only a LinearLayoutManager, or a subclass of it, gives the last visible position; with
        // any other manager, or none, nothing is sent.
        val manager = tracker.recyclerView?.layoutManager
        if (manager is LinearLayoutManager) {
            val state = target as TopCardState
            val lastVisible = manager.findLastVisibleItemPosition()
            // reachedEndPredicate decides from the last visible adapter position whether the end
            // is reached; the latch is checked second and set before the event is built.
            if (state.reachedEndPredicate.invoke(lastVisible) && !state.finishReported) {
                state.finishReported = true
                val pageParams = state.commonParams.invoke()
                val enterTimestamp = state.enterTimestamp
                // Elapsed time is now minus enterTimestamp, or 0 when no entry time was recorded.
                // Example: entered at 10000 ms, end reached at 25500 ms, so 15500 is sent.
                val elapsed = if (enterTimestamp != null) {
                    System.currentTimeMillis() - enterTimestamp
                } else 0L
                // "0" only when the scroll was marked programmatic and no drag turned it into a
                // manual slide; onScrollStateSlideReport sets isManualSlide on every drag and back
                // to true on every idle.
                val manualFinish = if (state.isProgrammaticScroll && !state.isManualSlide) "0" else "1"
                SearchTrackEventHelper.reportStayDuration(elapsed, pageParams, mapOf(Pair("is_manual_finish", manualFinish)))
            }
        }
    }

    /**
     * Each handler is static, takes the dispatcher rather than its target, and casts
     * dispatcher.target itself. The recyclerView argument is the list that fired the callback;
     * some handlers use it, others use a list held by the target instead.
     */
    companion object {
        /**
         * Kind 0. Each state change on an active controller clears readyStartTime first, so a time
         * only survives while the list is at rest; non-idle states just mark the controller
         * initialized.
         */
        @JvmStatic
        fun onIdleRecordScrollTime(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            val holder = dispatcher.target as SearchLivePlayController
            if (!holder.active) {
                return
            }
            holder.readyStartTime = 0L
            if (newState != SCROLL_STATE_IDLE) {
                holder.initialized = true
                return
            }
            // On idle the rest time is stamped and copied into a fresh PlayMetrics tagged
            // "scroll", which is stored on the controller before playBestVisible runs. The play
            // attempt started here can therefore be measured from the moment the list stopped.
            holder.readyStartTime = System.currentTimeMillis()
            val metrics = PlayMetrics()
            metrics.readyStartTime = (dispatcher.target as SearchLivePlayController).readyStartTime
            metrics.source = "scroll"
            (dispatcher.target as SearchLivePlayController).playMetrics = metrics
            (dispatcher.target as SearchLivePlayController).playBestVisible()
        }

        /**
         * Kind 1. Acts only when the list comes to idle.
         */
        @JvmStatic
        fun onIdleShowResearchFilter(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            if (newState != SCROLL_STATE_IDLE) {
                return
            }
            // A list view with no parent is not attached to a layout, so nothing is posted for it.
            if ((dispatcher.target as SearchRecyclerHolder).listView.parent == null) {
                return
            }
            val data = ImmutableDataHolder.getResultState((dispatcher.target as SearchRecyclerHolder).listView)
            // The elvis return leaves when getResultState finds no state for the list; a false
            // hasShownResearchFilter also leaves.
            val shouldShow = data?.hasShownResearchFilter ?: return
            if (!shouldShow) {
                return
            }
            val holder = dispatcher.target as SearchRecyclerHolder
            // The top-of-list check is taken at idle time and handed, with the holder and the
            // value 1, to the runnable that HandlerHook.viewPost queues on the list view. The
            // value passed is the position from when scrolling stopped, not from when the runnable
            // runs.
            val isAtTop = RecyclerViewScrollUtils.isAtTop(recyclerView, false)
            HandlerHook.viewPost(holder.listView, ARunnableS23S0110000_9(holder, isAtTop, 1))
        }

        /**
         * Kind 13. The lazily held fps tracker starts on drag and stops on idle; settling leaves
         * it running, so one measurement covers the drag and the fling after it.
         */
        @JvmStatic
        fun onScrollStateUpdateListState(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            val holder = dispatcher.target as SearchScrollHost
            when (newState) {
                SCROLL_STATE_DRAGGING -> (holder.fpsTracker.value as CountReporter).start()
                SCROLL_STATE_IDLE -> (holder.fpsTracker.value as CountReporter).stop()
                else -> {}
            }
            // The page view model gets 1 under "listScrollState" on drag and 2 on idle. Settling
            // sends nothing, so during a fling the page keeps the value from the drag. A null
            // pageHolder, pageController or pageViewModel skips the update, but handleScrollIdle
            // still runs on idle.
            when (newState) {
                SCROLL_STATE_IDLE -> {
                    val pageViewModel = (dispatcher.target as SearchScrollHost).pageHolder?.pageController?.pageViewModel
                    if (pageViewModel != null) {
                        val state = JsonObject()
                        state.LJJIFFI(2, "listScrollState")
                        pageViewModel.updateState(state, "page_state")
                    }
                    (dispatcher.target as SearchScrollHost).handleScrollIdle()
                }
                SCROLL_STATE_DRAGGING -> {
                    val pageViewModel = (dispatcher.target as SearchScrollHost).pageHolder?.pageController?.pageViewModel
                    if (pageViewModel != null) {
                        val state = JsonObject()
                        state.LJJIFFI(1, "listScrollState")
                        pageViewModel.updateState(state, "page_state")
                    }
                }
            }
        }

        /**
         * Kind 14, paired with onScrolledLoadMore, which adds each dy to pendingCount. The first
         * drag or settle after an idle zeroes pendingCount and sets isAttached, so a drag and the
         * fling it starts count as one gesture. Later drag or settle states in the same gesture
         * keep the running total.
         */
        @JvmStatic
        fun onScrollStateLoadMore(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                SCROLL_STATE_IDLE -> {
                    // Idle clears all three flags, which also lets the scroll-step trigger in
                    // onScrolledLoadMore fire again in the next gesture.
                    val helper = dispatcher.target as InfiniteScrollHelper
                    helper.isAttached = false
                    helper.isLoading = false
                    helper.hasMore = false
                    // Checks the gesture's net distance against idleTriggerDistance before
                    // pendingCount is reset. Example: with a limit of 300, 500 px down then 120 px
                    // up leaves 380, which is above 300, so triggerLoad runs; 500 down and 250 up
                    // leaves 250 and nothing loads.
                    if (helper.pendingCount > (helper.idleTriggerDistance.value as Number).toInt()) {
                        (dispatcher.target as InfiniteScrollHelper).triggerLoad()
                    }
                    (dispatcher.target as InfiniteScrollHelper).pendingCount = 0
                }
                // Every non-idle state clears isLoading, so the scroll-step path may trigger again
                // after a state change even if it already loaded in this gesture.
                SCROLL_STATE_DRAGGING, SCROLL_STATE_SETTLING -> {
                    val helper = dispatcher.target as InfiniteScrollHelper
                    helper.isLoading = false
                    if (!helper.isAttached) {
                        helper.pendingCount = 0
                        helper.isAttached = true
                    }
                }
                else -> (dispatcher.target as InfiniteScrollHelper).isLoading = false
            }
        }

        /**
         * Kind 15. A refresh asked for through pendingRefresh waits until the list is at rest, and
         * itemCount above 1 makes sure position 1 exists. The flag is cleared after
         * notifyItemChanged(1), so each request rebinds that item once.
         */
        @JvmStatic
        fun onScrollStateNotifyChanged(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            if (newState == SCROLL_STATE_IDLE && (dispatcher.target as SearchBaseFragment2).listAdapter.itemCount > 1) {
                val fragment = dispatcher.target as SearchBaseFragment2
                if (fragment.pendingRefresh) {
                    fragment.listAdapter.notifyItemChanged(1)
                    (dispatcher.target as SearchBaseFragment2).pendingRefresh = false
                }
            }
        }

        /**
         * Kind 16. Asks for the next page only when more results exist, the list cannot move
         * further down (canScrollVertically(1) is false at the bottom) and it has come to rest. A
         * fling that ends at the bottom qualifies on its idle state.
         */
        @JvmStatic
        fun onScrollStateLoadNextPage(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            if ((dispatcher.target as SearchMinisAllResultsActivity).hasMore && !recyclerView.canScrollVertically(1) && newState == SCROLL_STATE_IDLE) {
                (dispatcher.target as SearchMinisAllResultsActivity).loadNextPage()
            }
        }

        /**
         * Kind 17. Passes every state, idle included, to each listener in list order.
         */
        @JvmStatic
        fun onScrollStateNotifyItems(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            for (listener in (dispatcher.target as SearchHorizontalListAssem).listeners) {
                listener.onScrollStateChanged(newState)
            }
        }

        /**
         * Kind 18. Idle runs a prefetch for the list unless idle prefetch is switched off. A drag
         * sets userDragged, which makes onScrolledSticky prefetch on every later scroll step; this
         * file never clears userDragged.
         */
        @JvmStatic
        fun onScrollStateExposure(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                SCROLL_STATE_IDLE -> {
                    val isDisabled = PrefetchConfigHolder.isIdlePrefetchDisabled()
                    if (isDisabled) {
                        return
                    }
                    (dispatcher.target as ListPrefetcher).prefetch(recyclerView)
                }
                SCROLL_STATE_DRAGGING -> (dispatcher.target as ListPrefetcher).userDragged = true
            }
        }

        /**
         * Kind 19, paired with onScrolledPrefetch, which takes scrollBaseline from the first
         * scroll step after a reset and keeps the latest dy in lastScrollDy. Nothing happens
         * unless the target is flagged as a page.
         */
        @JvmStatic
        fun onScrollStateSlideReport(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            val tracker = dispatcher.target as TopCardState
            if (!tracker.isPageFlag) {
                return
            }
            when (newState) {
                SCROLL_STATE_IDLE -> {
                    val startPct = tracker.scrollBaseline
                    val endPct = tracker.currentScrollPercent()
                    if (startPct != null) {
                        val lastDy = (dispatcher.target as TopCardState).lastScrollDy
                        // Because && binds before ||, the result is "up" when the last step moved
                        // up (lastDy below 0), or when the last step was 0 and the end percent is
                        // below the start; everything else is "down". Example: lastDy -12 gives
                        // "up"; lastDy 0 with start 40 and end 25 gives "up"; lastDy 0 with start
                        // and end both 40 gives "down"; lastDy 5 gives "down" whatever the
                        // percents.
                        val direction = if (lastDy <= 0 && (lastDy < 0 || endPct <= startPct && endPct < startPct)) "up" else "down"
                        val pageParams = (dispatcher.target as TopCardState).commonParams.invoke()
                        val slideParams = mapOf(
                            Pair(
                                "is_manual_slide",
                                if ((dispatcher.target as TopCardState).isManualSlide) "1" else "0"
                            ),
                            Pair("start_pct", startPct.toString()),
                            Pair("end_pct", endPct.toString()),
                            Pair("slide_direction", direction)
                        )
                        // Common page params go in first, then the slide fields, then is_page "1".
                        val params = ParamsBuilder()
                        params.appendAll(pageParams)
                        params.appendAll(slideParams)
                        params.append("is_page", "1")
                        AppEventReporter.onEvent("search_landing_page_slide", params.params)
                    }
                    // The reset runs at every idle, whether or not an event was sent. The next
                    // scroll step then captures a fresh baseline, and each gesture starts as
                    // manual and not programmatic.
                    val resetTracker = dispatcher.target as TopCardState
                    resetTracker.scrollBaseline = null
                    resetTracker.lastScrollDy = 0
                    resetTracker.isManualSlide = true
                    resetTracker.isProgrammaticScroll = false
                }
                // A fling started by a programmatic scroll is marked as not manual, which
                // reportScrollFinish turns into is_manual_finish "0".
                SCROLL_STATE_SETTLING -> {
                    if (tracker.isProgrammaticScroll) {
                        tracker.isManualSlide = false
                    }
                }
                // Any finger drag marks the gesture as manual and ends the programmatic flag, even
                // while a programmatic scroll is running.
                SCROLL_STATE_DRAGGING -> {
                    tracker.isManualSlide = true
                    tracker.isProgrammaticScroll = false
                }
                else -> {}
            }
        }

        /**
         * Kind 20, paired with onScrolledPreloadGroup. Idle prefetches with true; the scroll-step
         * path uses false.
         */
        @JvmStatic
        fun onScrollStateRefreshExposure(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                SCROLL_STATE_IDLE -> {
                    val isDisabled = PrefetchConfigHolder.isIdlePrefetchDisabled()
                    if (isDisabled) {
                        return
                    }
                    SearchPrefetchManager.prefetch(dispatcher.target as PrefetchHost, recyclerView, true)
                }
                // hasUserScrolled lives on SearchPrefetchManager rather than on the target, and
                // this file only sets it to true.
                SCROLL_STATE_DRAGGING -> SearchPrefetchManager.hasUserScrolled = true
            }
        }

        /**
         * Kind 21. Here target is itself the RecyclerView, used to find the search context.
         */
        @JvmStatic
        fun onScrollStateSearchIdLog(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                SCROLL_STATE_IDLE -> {
                    if (SearchFrameBalanceHelper.isEnabled()) {
                        SearchFrameBalanceHelper.onScrollStop()
                    }
                }
                SCROLL_STATE_DRAGGING -> {
                    // On drag, the reporter named "search_photo_list", if one exists, gets the
                    // current search id. When there is no context, store, state or id, an empty
                    // string is put instead.
                    val photoListReporter = PerfTimerStarter.findReporter("search_photo_list")
                    photoListReporter?.putExtra("search_id", (FragmentViewModelProvider.findSearchContext(dispatcher.target as RecyclerView)?.searchResultStore()?.currentState()?.searchId) ?: "")
                    // Frame balancing starts on drag and stops on idle, each only while the helper
                    // reports itself enabled.
                    if (SearchFrameBalanceHelper.isEnabled()) {
                        SearchFrameBalanceHelper.onScrollStart()
                    }
                    if (SearchRequestConfig.settings().enableScrollJit) {
                        SearchRequestConfig.settings()
                        val jitLevel = ScrollJitConfig.level
                    }
                }
            }
        }

        /**
         * Kind 22, paired with onScrolledDoubleColumn. scrollState is stored on every change
         * before the top check, so the provider holds the latest state even at the top.
         */
        @JvmStatic
        fun onScrollStateColumnPosition(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            val provider = dispatcher.target as VerticalScrollDoubleColumnProvider
            provider.scrollState = newState
            // The top check uses the provider's own recyclerView, not the argument. At the top
            // nothing is dispatched. Otherwise an idle state sends the last stored dy with no
            // holder, false and 12, whereas the scroll-step path sends true with 2 or 6.
            val isAtTop = RecyclerViewScrollUtils.isAtTop(provider.recyclerView, false)
            if (isAtTop) {
                return
            }
            if (newState == SCROLL_STATE_IDLE) {
                val idleProvider = dispatcher.target as VerticalScrollDoubleColumnProvider
                VerticalScrollDoubleColumnProvider.dispatchScroll(idleProvider, idleProvider.lastScrollDy, null, false, 12)
            }
        }

        /**
         * Kind 3, paired with onScrolledFloatingLayer. Three independent parts run in turn: the
         * snap logic (only under the snap experiment), the sliding icon under key 17, and the fade
         * of the whole floating layer.
         */
        @JvmStatic
        fun onScrollStateFloatingLayer(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            FloatingLayerDebug.log(AwS49S0001000_9(newState, 0))
            if (FloatingSnapExperiment.isEnabled()) {
                val layer = dispatcher.target as MixFloatingLayerAssem
                // isListScrolling is true for drag and settle; onScrolledFloatingLayer only
                // schedules a delayed snap while it is true.
                layer.isListScrolling = newState == SCROLL_STATE_DRAGGING || newState == SCROLL_STATE_SETTLING
                // At rest, the delayed snap posted by onScrolledFloatingLayer is removed and
                // dropped, and the snap runs at once instead, unless auto snap is off or
                // suppressed.
                if (newState == SCROLL_STATE_IDLE) {
                    val runnable = layer.snapRunnable
                    if (runnable != null) {
                        val listView = layer.listView
                        if (listView != null) {
                            HandlerHook.viewRemoveCallbacks(listView, runnable)
                        }
                        layer.snapRunnable = null
                    }
                    val snapLayer = dispatcher.target as MixFloatingLayerAssem
                    if (snapLayer.autoSnapEnabled && !snapLayer.snapSuppressed) {
                        snapLayer.snapToPosition(recyclerView, false)
                    }
                }
            }

            // The entry under key 17 is a Pair whose first item is the icon view. Nothing moves if
            // there is no entry, no view, or the view is not visible.
            val basketIcon = (dispatcher.target as MixFloatingLayerAssem).floatingViews.get(17) as Pair<*, *>?
            if (basketIcon != null) {
                val iconView = basketIcon.first as View?
                if (iconView != null && iconView.visibility == View.VISIBLE) {
                    if (newState == SCROLL_STATE_DRAGGING) {
                        val layer = dispatcher.target as MixFloatingLayerAssem
                        if (layer.iconAnimator?.isRunning == true) {
                            layer.iconAnimator?.cancel()
                        }
                        // The slide distance is the icon's measured width less two 10 dp margins;
                        // layoutDirection 1 is right-to-left and flips the sign. Example: a width
                        // of 120 px on a density where 10 dp is 30 px gives 60, so translationX
                        // goes up by 60, or down by 60 in RTL. The distance is added to the
                        // current translationX, so a drag that cancels a return half way starts
                        // from where the icon stopped.
                        val expandPx = iconView.measuredWidth - UIUtils.dip2px(10) - UIUtils.dip2px(10)
                        val isRtl = iconView.layoutDirection == 1
                        val translationTarget = if (isRtl) -expandPx.toFloat() else expandPx.toFloat()
                        layer.iconAnimator = MixFloatingLayerAssem.createIconAnimator(iconView, iconView.translationX + translationTarget)
                        layer.iconAnimator?.start()
                    } else if (newState == SCROLL_STATE_IDLE) {
                        val layer = dispatcher.target as MixFloatingLayerAssem
                        if (layer.iconAnimator?.isRunning == true) {
                            layer.iconAnimator?.cancel()
                        }
                        // Idle cancels any running slide and animates the icon back to
                        // translationX 0.
                        layer.iconAnimator = MixFloatingLayerAssem.createIconAnimator(iconView, 0.0f)
                        layer.iconAnimator?.start()
                    }
                }
            }

            // Each fade starts from the view's current alpha, so cancelling a half-done fade and
            // starting the opposite one goes on without a jump. Drag fades to 0.5 and idle back to
            // 1.0, both over 200 ms with an accelerating curve. Settling starts nothing, so a
            // drag's fade runs on through the fling.
            if (newState == SCROLL_STATE_DRAGGING) {
                val layer = dispatcher.target as MixFloatingLayerAssem
                if (layer.alphaAnimator?.isRunning == true) {
                    layer.alphaAnimator?.cancel()
                }
                layer.alphaAnimator = ObjectAnimator.ofFloat(
                    layer.floatingLayerView(),
                    "alpha",
                    layer.floatingLayerView().alpha,
                    0.5f
                ).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 200L
                }
                layer.alphaAnimator?.start()
            } else if (newState == SCROLL_STATE_IDLE) {
                val layer = dispatcher.target as MixFloatingLayerAssem
                if (layer.alphaAnimator?.isRunning == true) {
                    layer.alphaAnimator?.cancel()
                }
                layer.alphaAnimator = ObjectAnimator.ofFloat(
                    layer.floatingLayerView(),
                    "alpha",
                    layer.floatingLayerView().alpha,
                    1.0f
                ).apply {
                    interpolator = AccelerateInterpolator()
                    duration = 200L
                }
                layer.alphaAnimator?.start()
            }
        }

        /**
         * Kind 23. On idle, compares the first visible position with the holder's anchor: first
         * visible 5 with anchor 3 reports 11, and first visible 3 reports 10. The layout manager
         * must be a LinearLayoutManager or the cast fails. An empty list gives -1 from
         * findFirstVisibleItemPosition, and so 10 for any anchor of -1 or more.
         */
        @JvmStatic
        fun onScrollStateTopPosition(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            if (newState != SCROLL_STATE_IDLE) {
                return
            }
            val holder = dispatcher.target as SearchDislikeHolder
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val eventType = if (firstVisible > holder.anchorPosition) 11 else 10
            EcSearchGeneralExperienceProxy.reportTopState(eventType)
        }

        /**
         * Kind 25. Drag and settle both stop the task; idle does nothing here.
         */
        @JvmStatic
        fun onScrollStateStopTask(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            if (newState != SCROLL_STATE_IDLE) {
                (dispatcher.target as ScrollTaskHolder).stopTask()
            }
        }

        /**
         * Kind 26. Only a drag sets dragged, and this file never clears it; onScrolledSetDirection
         * stores dx on the same target.
         */
        @JvmStatic
        fun onScrollStateSetFlag(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            if (newState == SCROLL_STATE_DRAGGING) {
                (dispatcher.target as BlurCaptureHolder).dragged = true
            }
        }

        /**
         * Kind 27. The bind scheduler is flushed on every state change before a new range is asked
         * for; a null range binds nothing.
         */
        @JvmStatic
        fun onScrollStateBindRange(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            (dispatcher.target as ShopSourceType).bindScheduler.flush()
            val range = (dispatcher.target as ShopSourceType).preloadStrategy.rangeForState(recyclerView, newState)
            if (range != null) {
                val target = dispatcher.target as ShopSourceType
                var position = range.first
                val end = range.last
                // Binds first through last inclusive and returns after the last, so range 4..7
                // binds 4, 5, 6 and 7. An empty range whose first is above its last binds nothing.
                while (end >= position) {
                    target.bindPosition(position)
                    position++
                    if (position > end) {
                        return
                    }
                }
            }
        }

        /**
         * Kind 28. Works only at rest. An item counts as playing when forcedPlaying() gives true,
         * or gives null while isPlaying() is true. The lambdas cast each entry to PlayableItem and
         * to PlayableItemView, so every entry must be both.
         */
        @JvmStatic
        fun onScrollStatePauseMedia(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            if (newState != SCROLL_STATE_IDLE) {
                return
            }
            val playing = (dispatcher.target as PlaybackHolder).players.firstOrNull { item ->
                val player = item as PlayableItem
                player.forcedPlaying() ?: player.isPlaying()
            }
            // When something is playing, playback moves only if a playing item has scrolled off
            // screen. A playing item still on screen is left alone, and the method returns either
            // way.
            if (playing != null) {
                // A playing item has left the screen: stop it and pick the next one.
                val outOfScreen = (dispatcher.target as PlaybackHolder).players.firstOrNull { item ->
                    val player = item as PlayableItemView
                    (player.forcedPlaying() ?: player.isPlaying()) && PlaybackHolder.isOutOfScreen(player as View)
                }
                if (outOfScreen != null) {
                    (dispatcher.target as PlaybackHolder).stopPlaying()
                    (dispatcher.target as PlaybackHolder).playBest()
                }
                return
            }
            // With nothing playing, playBest runs only when at least one item is on screen.
            val onScreen = (dispatcher.target as PlaybackHolder).players.firstOrNull { item ->
                !PlaybackHolder.isOutOfScreen(item as PlayableItemView as View)
            }
            if (onScreen != null) {
                (dispatcher.target as PlaybackHolder).playBest()
            }
        }

        /**
         * Kind 29, paired with onScrolledStickyOverlay. Settling leaves isUserDragging as it was,
         * so a fling after a drag still counts as dragging until idle.
         */
        @JvmStatic
        fun onScrollStateGeneralList(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                SCROLL_STATE_IDLE -> (dispatcher.target as SmartSearchGeneralListFragment).isUserDragging = false
                SCROLL_STATE_DRAGGING -> (dispatcher.target as SmartSearchGeneralListFragment).isUserDragging = true
            }
        }

        /**
         * Kind 4. scrollState is stored first on every change, then the scroll tracker starts on
         * drag and stops on idle.
         */
        @JvmStatic
        fun onScrollStateShopVertical(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            val fragment = dispatcher.target as MixShopVerticalAssem
            fragment.scrollState = newState
            when (newState) {
                SCROLL_STATE_IDLE -> (fragment.scrollTracker.value as CountReporter).stop()
                SCROLL_STATE_DRAGGING -> (fragment.scrollTracker.value as CountReporter).start()
                else -> {}
            }
            // The page view model gets 1 under "listScrollState" on drag and 2 on idle, as in kind
            // 13. With the visible-refresh experiment on, exactly one point preloads visible
            // items: idle when the scroll-idle experiment is on, drag when it is off.
            when (newState) {
                SCROLL_STATE_IDLE -> {
                    if (ScrollIdleExperiment.isEnabled()) {
                        (dispatcher.target as MixShopVerticalAssem).playController?.onScrollIdle()
                        if (VisibleRefreshExperiment.isEnabled()) {
                            (dispatcher.target as MixShopVerticalAssem).playController?.preloadVisible()
                        }
                    }
                    val pageViewModel = (dispatcher.target as MixShopVerticalAssem).pageController?.pageViewModel
                    if (pageViewModel != null) {
                        val state = JsonObject()
                        state.LJJIFFI(2, "listScrollState")
                        pageViewModel.updateState(state, "page_state")
                    }
                    (dispatcher.target as MixShopVerticalAssem).onListScrollIdle()
                }
                SCROLL_STATE_DRAGGING -> {
                    val pageViewModel = (dispatcher.target as MixShopVerticalAssem).pageController?.pageViewModel
                    if (pageViewModel != null) {
                        val state = JsonObject()
                        state.LJJIFFI(1, "listScrollState")
                        pageViewModel.updateState(state, "page_state")
                    }
                    if (!ScrollIdleExperiment.isEnabled() && VisibleRefreshExperiment.isEnabled()) {
                        (dispatcher.target as MixShopVerticalAssem).playController?.preloadVisible()
                    }
                }
                else -> {}
            }
        }

        /**
         * Kind 6, paired with onScrolledLayoutTrack. Nothing runs while the downgrade experiment
         * is on, or when the binder asks for page checks and the global page state says paused.
         * That state must be a PageVisibilityState or the cast fails.
         */
        @JvmStatic
        fun onScrollStateLayoutTrack(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            if (ExposureDowngradeExperiment.isEnabled()) {
                return
            }
            val isPagePaused = (dispatcher.target as SurfaceBinder).checkPageVisible && (FragmentViewModelProvider.globalAbility().pageState()
                .currentState() as PageVisibilityState).isPaused
            if (isPagePaused) {
                return
            }
            val binder = dispatcher.target as SurfaceBinder
            val layoutManager = binder.recyclerView.layoutManager
            // Orientation is 1 only for a horizontal LinearLayoutManager, subclasses included, on
            // the binder's own list, and 0 for anything else.
            val orientation = if (layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.HORIZONTAL) 1 else 0
            binder.visibilityHelper.updateOrientation(orientation)
            (dispatcher.target as SurfaceBinder).scrollState = newState
            (dispatcher.target as SurfaceBinder).scrollListener?.onStateChanged(recyclerView, newState)
            // wasSettling and wasDragging record what happened since the last idle. Example: drag,
            // fling, idle checks exposure because a settle occurred. Drag then idle without a
            // fling checks only when a scroll listener exists and is not busy. An idle with
            // neither flag set checks nothing. Both flags are cleared at every idle.
            if (newState == SCROLL_STATE_IDLE) {
                if (!(dispatcher.target as SurfaceBinder).wasSettling) {
                    if ((dispatcher.target as SurfaceBinder).wasDragging) {
                        val pauser = (dispatcher.target as SurfaceBinder).scrollListener
                        if (pauser != null && !pauser.isBusy()) {
                            (dispatcher.target as SurfaceBinder).checkExposure()
                        }
                    }
                } else {
                    (dispatcher.target as SurfaceBinder).checkExposure()
                }
                (dispatcher.target as SurfaceBinder).wasSettling = false
                (dispatcher.target as SurfaceBinder).wasDragging = false
            } else if (newState == SCROLL_STATE_SETTLING) {
                (dispatcher.target as SurfaceBinder).wasSettling = true
            } else if (newState == SCROLL_STATE_DRAGGING) {
                (dispatcher.target as SurfaceBinder).wasDragging = true
            }
        }

        /**
         * Kind 8. Every idle logs one search_card_click with click_type "click_video_Slip" and
         * is_page 0; the card's common params are put in first.
         */
        @JvmStatic
        fun onScrollStateSendCardClick(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            if (newState != SCROLL_STATE_IDLE) {
                return
            }
            val commonParams = (dispatcher.target as SearchTakoCardAssem).getCommonParams()
            val isPage = 0
            val event = JSONObject()
            SearchCardEventHelper.putParams(event, commonParams)
            event.put("click_type", "click_video_Slip")
            event.put("is_page", isPage)
            AppLogNewUtils.onEventV3("search_card_click", event)
        }

        /**
         * Kind 9. Drag and settle both count as scrolling.
         */
        @JvmStatic
        fun onScrollStateSetResultScrolling(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            val scrolling = newState != SCROLL_STATE_IDLE
            val viewModel = (dispatcher.target as SearchFragment).searchStateViewModel
            if (viewModel != null) {
                val isResultRVScrolling = viewModel.isResultRVScrolling
                // The setter is skipped only when the live value already equals the new one. A
                // null holder or null value falls through to the setter, and a null view model
                // makes the whole method do nothing through the ?. calls.
                if (isResultRVScrolling != null && isResultRVScrolling.value == scrolling) {
                    return
                }
            }
            (dispatcher.target as SearchFragment).searchStateViewModel?.setIsResultRVScrolling(scrolling)
        }

        /**
         * Kind 10. Only a drag drops the remembered dislike target; settle and idle keep it.
         */
        @JvmStatic
        fun onScrollStateClearDislike(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            if (newState != SCROLL_STATE_DRAGGING) {
                return
            }
            (dispatcher.target as SearchDislikeAbilityImpl).dislikeTarget = null
        }

        /**
         * Kind 11. Every state change, idle included, asks to hide the keyboard when a context
         * ability exists.
         */
        @JvmStatic
        fun onScrollStateSugFocus(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            val assem = dispatcher.target as EcSearchSugAssem
            assem.sugState().contextAbility?.setKeyboardVisible(false)
        }

        /**
         * Kind 12. scrollState is stored before anything else.
         */
        @JvmStatic
        fun onScrollStateRecordState(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, newState: Int) {
            val host = dispatcher.target as SearchScrollHost2
            host.scrollState = newState
            when (newState) {
                SCROLL_STATE_IDLE -> {
                    if (!host.limitIdleRefresh) {
                        host.refreshOnIdle()
                        return
                    }
                    // Idle refresh is skipped only when idle refresh is limited and the preload
                    // strategy is "disable"; every other combination refreshes.
                    if (BizPreloadReq.strategy() != "disable") {
                        host.refreshOnIdle()
                        return
                    }
                }
                // As in kind 4, drag preloads only when the scroll-idle experiment is off and
                // visible refresh is on.
                SCROLL_STATE_DRAGGING -> {
                    if (!ScrollIdleExperiment.isEnabled() && VisibleRefreshExperiment.isEnabled()) {
                        host.playController?.preloadVisible()
                    }
                }
            }
        }

        /**
         * Kind 2. Only downward steps (dy above 0) are checked.
         */
        @JvmStatic
        fun onScrolledMixPageLoadMore(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy <= 0) {
                return
            }
            val layoutManager = (dispatcher.target as MixPageController).layoutManager
            // The last visible count is the largest value in the array from
            // layoutManager.LJIJJ(null), plus one.
            val lastVisible = IntArrayUtils.max(layoutManager.LJIJJ(null)) + 1
            val itemCount = (dispatcher.target as MixPageController).layoutManager.itemCount
            (dispatcher.target as MixPageController).loadMoreThreshold = (MixLoadMoreConfig.threshold.value as Number).toInt()
            val controller = dispatcher.target as MixPageController
            // The threshold is read from config on each step and stored on the controller first.
            // Example: 40 items and a threshold of 6 need 34 or more, so a largest value of 33
            // loads and 32 does not. Every downward step inside that window calls loadMore again.
            if (lastVisible >= itemCount - controller.loadMoreThreshold) {
                controller.loadMore()
            }
        }

        /**
         * Kind 3, paired with onScrollStateFloatingLayer. totalScrollY sums every dy, with up
         * steps negative, so it tracks the net distance since counting began.
         */
        @JvmStatic
        fun onScrolledFloatingLayer(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layer = dispatcher.target as MixFloatingLayerAssem
            layer.totalScrollY += dy.toFloat()
            FloatingLayerDebug.log(AwS144S0101000_9(dy, layer, 2))
            // Key 1005 holds the return-to-top icon's Pair, separate from key 17 used by the state
            // handler.
            val basketIcon = (dispatcher.target as MixFloatingLayerAssem).floatingViews.get(1005) as Pair<*, *>?
            if (basketIcon != null) {
                val icon = basketIcon.first as View?
                if (icon != null) {
                    val screenHeight = ScreenUtils.getScreenHeight(recyclerView.context)
                    // More than one screen height of net scroll shows the icon. Example: on a 2400
                    // px screen, a total of 2500 takes this branch, and scrolling back to 2300
                    // takes the other.
                    if ((dispatcher.target as MixFloatingLayerAssem).totalScrollY > screenHeight) {
                        // The show event is logged only while the icon is not yet visible, so it
                        // fires once per crossing rather than on every step above the line.
                        if (icon.visibility != View.VISIBLE) {
                            val assem = dispatcher.target as MixFloatingLayerAssem
                            MixEventLogger.log("return_to_top_show", ParamsBuilder().apply {
                                append("enter_method", assem.searchParam?.enterMethod)
                                append("search_entrance", assem.searchEntrance())
                                append("enter_from", assem.enterFrom())
                                append("search_type", "shop")
                                append("search_keyword", assem.searchParam?.keyword)
                                append("search_id", assem.mixViewModel().extraInfo.value?.let { JsonUtils.optString(it, "search_id") })
                                appendLogPb(assem.mixViewModel().logPb.value, "log_pb")
                                append("impr_id", assem.mixViewModel().logPb.value?.imprId)
                            }.params)
                        }
                        ScreenUtils.updateVisibility(0, icon)
                    } else {
                        ScreenUtils.updateVisibility(4, icon)
                    }
                }
            }
            // Debounces the snap: while the list is scrolling, each step removes the pending
            // runnable and posts a new one 300 ms ahead. Example: steps at 0, 100 and 250 ms leave
            // a single snap due at 550 ms, unless the idle state snaps first and removes it.
            if (FloatingSnapExperiment.isEnabled()) {
                val assem = dispatcher.target as MixFloatingLayerAssem
                if (assem.autoSnapEnabled && assem.isListScrolling) {
                    val pending = assem.snapRunnable
                    if (pending != null) {
                        val listView = assem.listView
                        if (listView != null) {
                            HandlerHook.viewRemoveCallbacks(listView, pending)
                        }
                        assem.snapRunnable = null
                    }
                    assem.snapRunnable = ARunnableS75S0200000_9(assem, recyclerView, 56)
                    val snapRunnable = assem.snapRunnable
                    if (snapRunnable != null) {
                        HandlerHook.viewPostDelay(recyclerView, snapRunnable, 300L)
                    }
                }
            }
        }

        /**
         * Kind 5. Nothing happens, not even a visibility change, unless cardState exists and
         * isBackgroundEnabled returns true.
         */
        @JvmStatic
        fun onScrolledBackground(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val cardState = (dispatcher.target as SearchTop1BackgroundAssem).cardState()
            var backgroundVisible = true
            if (cardState != null) {
                val isBackgroundEnabled = cardState.isBackgroundEnabled
                if (isBackgroundEnabled != null && isBackgroundEnabled.invoke()) {
                    val scrollOffset = recyclerView.computeVerticalScrollOffset()
                    val assem = dispatcher.target as SearchTop1BackgroundAssem
                    // Below maxScrollOffset the background drawable moves up with the list and
                    // stays visible; at or past it, the background is hidden.
                    if (scrollOffset < assem.maxScrollOffset) {
                        val drawable = assem.backgroundDrawable
                        if (drawable != null) {
                            val translation = -scrollOffset
                            val currentOffset = -drawable.offsetY
                            val maxOffset = drawable.maxOffset
                            // The drawable moves unless both its current offset and the new scroll
                            // are beyond maxOffset. Example: with maxOffset 300, a scroll of 120
                            // sets offsetY to -120. A current offset of 350 with a scroll of 400
                            // is skipped, and a current offset of 350 with a scroll of 200 moves
                            // it back to -200.
                            if (!(currentOffset > maxOffset) || -translation <= maxOffset) {
                                drawable.offsetY = translation * 1.0f
                                drawable.invalidateSelf()
                            }
                        }
                        val offsetHolder = (dispatcher.target as SearchTop1BackgroundAssem).offsetHolder
                        if (offsetHolder != null) {
                            offsetHolder.scrollOffset = scrollOffset
                        }
                    } else {
                        backgroundVisible = false
                    }
                    (dispatcher.target as SearchTop1BackgroundAssem).setBackgroundVisible(backgroundVisible)
                    return
                }
            }
        }

        /**
         * Kind 6, paired with onScrollStateLayoutTrack. The same experiment, paused-page and
         * orientation steps run first.
         */
        @JvmStatic
        fun onScrolledLayoutTrack(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (ExposureDowngradeExperiment.isEnabled()) {
                return
            }
            val isPagePaused = (dispatcher.target as SurfaceBinder).checkPageVisible && (FragmentViewModelProvider.globalAbility().pageState()
                .currentState() as PageVisibilityState).isPaused
            if (isPagePaused) {
                return
            }
            val binder = dispatcher.target as SurfaceBinder
            val layoutManager = binder.recyclerView.layoutManager
            val orientation = if (layoutManager is LinearLayoutManager && layoutManager.orientation == LinearLayoutManager.HORIZONTAL) 1 else 0
            binder.visibilityHelper.updateOrientation(orientation)
            val listenerOwner = dispatcher.target as SurfaceBinder
            val listener = listenerOwner.scrollListener
            if (listener != null) {
                listenerOwner.visibilityHelper.getOrientation()
                listener.onScrolled()
            }
            val draggingOwner = dispatcher.target as SurfaceBinder
            // While dragging, exposure is checked on each step when there is no scroll listener or
            // it reports busy.
            if (draggingOwner.scrollState == SCROLL_STATE_DRAGGING) {
                val pauser = draggingOwner.scrollListener
                if (pauser == null || pauser.isBusy()) {
                    (dispatcher.target as SurfaceBinder).checkExposure()
                }
            }
            // RecyclerView also reports onScrolled with dy 0 after a layout pass; when that
            // happens at rest, exposure is checked. When an item animator exists, isRunning calls
            // the listener once running animations end, or at once if none are running.
            if ((dispatcher.target as SurfaceBinder).scrollState == SCROLL_STATE_IDLE && dy == 0) {
                if (recyclerView.itemAnimator != null) {
                    // Check again once the running item animations have finished.
                    recyclerView.itemAnimator!!.isRunning(ExposureCheckListener(dispatcher))
                } else {
                    (dispatcher.target as SurfaceBinder).checkExposure()
                }
            }
            (dispatcher.target as SurfaceBinder).updateItems()
            val visibilityOwner = dispatcher.target as SurfaceBinder
            if (!CollectionUtils.isEmpty(visibilityOwner.items)) {
                // After updateItems, each item's isShown is set to whether the visibility helper
                // sees its view now, so the flag follows each item's appearance and disappearance
                // step by step.
                for (item in visibilityOwner.items) {
                    if (visibilityOwner.visibilityHelper.isVisible(item.getItemView())) {
                        if (!item.isShown) {
                            item.isShown = true
                        }
                        continue
                    }
                    if (item.isShown) {
                        item.isShown = false
                    }
                }
            }
            val itemsOwner = dispatcher.target as SurfaceBinder
            if (!CollectionUtils.isEmpty(itemsOwner.items)) {
                for (item in itemsOwner.items) {
                }
            }
        }

        /**
         * Kind 7. Forwards each step to the card.
         */
        @JvmStatic
        fun onScrolledTakoCard(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            (dispatcher.target as SearchTakoCardAssem).onListScrolled()
        }

        @JvmStatic
        fun onScrolledFragment(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Nothing to do on scroll for the search fragment.
        }

        /**
         * Kind 14, paired with onScrollStateLoadMore. pendingCount adds dy, so upward steps reduce
         * it.
         */
        @JvmStatic
        fun onScrolledLoadMore(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val helper = dispatcher.target as InfiniteScrollHelper
            helper.pendingCount += dy
            // A load triggers once the net distance passes scrollTriggerDistance, provided
            // isLoading and hasMore are both false and at least minTriggerInterval ms have passed
            // since the last load. Example: with a limit of 200, an interval of 1000 and the last
            // load at 4500, a count of 250 at 5000 waits. At 5600 it loads and sets isLoading,
            // which blocks further steps until the next state change clears it.
            if (helper.pendingCount > (helper.scrollTriggerDistance.value as Number).toInt()) {
                val loader = dispatcher.target as InfiniteScrollHelper
                if (loader.isLoading || loader.hasMore) {
                    return
                }
                val currentTime = System.currentTimeMillis()
                val throttled = dispatcher.target as InfiniteScrollHelper
                if (currentTime - throttled.lastLoadTimestamp < (throttled.minTriggerInterval.value as Number).toInt()) {
                    return
                }
                val trigger = dispatcher.target as InfiniteScrollHelper
                trigger.lastLoadTimestamp = currentTime
                trigger.isLoading = true
                trigger.triggerLoad()
            }
        }

        /**
         * Kind 17. Only dx is forwarded, to every listener in order.
         */
        @JvmStatic
        fun onScrolledHorizontalList(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            for (listener in (dispatcher.target as SearchHorizontalListAssem).listeners) {
                listener.onScrolled(dx)
            }
        }

        /**
         * Kind 18. After any drag, every step prefetches; without one, only config groups 3 and 6
         * prefetch on steps.
         */
        @JvmStatic
        fun onScrolledSticky(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val prefetcher = dispatcher.target as ListPrefetcher
            if (prefetcher.userDragged) {
                prefetcher.prefetch(recyclerView)
            } else if (PrefetchConfigHolder.config().group == 3 || PrefetchConfigHolder.config().group == 6) {
                (dispatcher.target as ListPrefetcher).prefetch(recyclerView)
            }
        }

        /**
         * Kind 19. The first step after the idle reset fixes scrollBaseline, and later steps only
         * replace lastScrollDy. Each step then checks the end-of-page report.
         */
        @JvmStatic
        fun onScrolledPrefetch(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val tracker = dispatcher.target as TopCardState
            if (!tracker.isPageFlag) {
                return
            }
            if (tracker.scrollBaseline == null) {
                tracker.scrollBaseline = tracker.currentScrollPercent()
            }
            (dispatcher.target as TopCardState).lastScrollDy = dy
            dispatcher.reportScrollFinish()
        }

        /**
         * Kind 20. Groups 2 and 5 prefetch on steps only after a drag has set hasUserScrolled.
         * Groups 3 and 6 prefetch on every step, and other groups never prefetch from here.
         */
        @JvmStatic
        fun onScrolledPreloadGroup(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (SearchPrefetchManager.hasUserScrolled) {
                if (PrefetchConfigHolder.config().group == 2 || PrefetchConfigHolder.config().group == 5) {
                    SearchPrefetchManager.prefetch(dispatcher.target as PrefetchHost, recyclerView, false)
                    return
                }
            }
            if (PrefetchConfigHolder.config().group == 3 || PrefetchConfigHolder.config().group == 6) {
                SearchPrefetchManager.prefetch(dispatcher.target as PrefetchHost, recyclerView, false)
            }
        }

        /**
         * Kind 22. Steps at the top of the list or with dy 0 are ignored.
         */
        @JvmStatic
        fun onScrolledDoubleColumn(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val isAtTop = RecyclerViewScrollUtils.isAtTop(recyclerView, false)
            if (isAtTop || dy == 0) {
                return
            }
            // The playing holder is looked up in the provider's own list. A visible one is passed
            // with 2, and the as? cast gives null if it is not a PlayableItem; otherwise no holder
            // is passed, with 6.
            val currentHolder = AutoPlayFinder.findPlayingHolder((dispatcher.target as VerticalScrollDoubleColumnProvider).recyclerView)
            val isVisible = currentHolder != null && ItemVisibilityChecker.isVisible(currentHolder)
            if (isVisible) {
                VerticalScrollDoubleColumnProvider.dispatchScroll(dispatcher.target as VerticalScrollDoubleColumnProvider, dy, (currentHolder as? PlayableItem), true, 2)
            } else {
                VerticalScrollDoubleColumnProvider.dispatchScroll(dispatcher.target as VerticalScrollDoubleColumnProvider, dy, null, true, 6)
            }
        }

        /**
         * Kind 24. Rechecks the floating view only while it is shown.
         */
        @JvmStatic
        fun onScrolledTop1Answer(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val assem = dispatcher.target as Top1AnswerExpandCardAssem
            if (!assem.floatingVisible) {
                return
            }
            assem.checkFloatingVisibility()
        }

        /**
         * Kind 26. Keeps only the latest horizontal step.
         */
        @JvmStatic
        fun onScrolledSetDirection(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            (dispatcher.target as BlurCaptureHolder).lastDx = dx
        }

        /**
         * Kind 27. With async binding on, each step binds every position in the range inclusive,
         * so 10..12 binds 10, 11 and 12, and a null range binds nothing. With it off, the step's
         * dy is stored on the strategy when it is a ScrollDeltaStrategy, and other strategies get
         * nothing.
         */
        @JvmStatic
        fun onScrolledAsyncBind(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (PlaybackConfig.current.enableScrollAsyncBind) {
                val range = (dispatcher.target as ShopSourceType).preloadStrategy.rangeForScroll(recyclerView, dy)
                if (range != null) {
                    val target = dispatcher.target as ShopSourceType
                    var i = range.first
                    val end = range.last
                    while (i <= end) {
                        target.bindPosition(i)
                        if (i == end) {
                            break
                        }
                        i++
                    }
                }
            } else {
                val strategy = (dispatcher.target as ShopSourceType).preloadStrategy
                if (strategy is ScrollDeltaStrategy) {
                    strategy.lastDy = dy
                }
            }
        }

        /**
         * Kind 29. First sends the title-slide event, then shows or hides the sticky overlay.
         */
        @JvmStatic
        fun onScrolledStickyOverlay(dispatcher: ScrollListenerDispatcher, recyclerView: RecyclerView, dx: Int, dy: Int) {
            val target = dispatcher.target as SmartSearchGeneralListFragment
            val wasDragging = target.isUserDragging
            // Only a downward step during a user gesture counts. slideReported is set before
            // slideInfo is checked, so with no info the event is never sent for that view model.
            if (wasDragging && dy > 0) {
                val viewModel = target.rootViewModel()
                if (viewModel != null && !viewModel.slideReported) {
                    viewModel.slideReported = true
                    viewModel.slideInfo?.let { info ->
                        SmartSearchTitleSlide().apply {
                            append("panel_impr_id", info.panelImprId)
                            append("enter_group_id", info.enterGroupId)
                            append("is_photo", if (info.isPhoto) "1" else "0")
                            append("visual_pause_time_pos", info.pausePosition)
                            appendExtra(info.extraParams)
                        }.post()
                    }
                }
            }
            // The sticky part runs only when the root view model exists and enables it, and when
            // both header and list views exist.
            val rootViewModel = (dispatcher.target as SmartSearchGeneralListFragment).rootViewModel()
            if (rootViewModel == null || !rootViewModel.isStickyEnabled()) {
                return
            }
            val fragment = dispatcher.target as SmartSearchGeneralListFragment
            val header = fragment.headerView
            val listView = fragment.listView
            if (listView == null || header == null) {
                return
            }
            // One array is reused: it first holds the header's screen position, whose y is saved,
            // then the list's.
            val location = IntArray(2)
            header.getLocationOnScreen(location)
            val headerTop = location[1]
            listView.getLocationOnScreen(location)
            // The overlay shows once the header's top has reached or passed the list's top on
            // screen. Example: with the list top at y 300, a header at 280 shows it and a header
            // at 450 hides it.
            if (headerTop <= location[1]) {
                val overlay = fragment.stickyOverlay
                // The overlay is made on first need and added to the list's parent at full width
                // (-1) and 44 dp high. If the factory gives null, nothing is added, stickyOverlay
                // stays null, and the same attempt repeats on the next step.
                if (overlay == null) {
                    fragment.stickyOverlay = fragment.overlayFactory?.createOverlay?.invoke() as View?
                    val params = FrameLayout.LayoutParams(-1, PixelUtils.round(DpUtils.toPx(44)))
                    params.topMargin = 0
                    val parent = fragment.listView?.parent
                    var parentGroup: ViewGroup? = null
                    if (parent is ViewGroup && fragment.stickyOverlay != null) {
                        parentGroup = parent
                        parentGroup.addView(fragment.stickyOverlay, params)
                    }
                    LogHelper.log(LogHelper.newBuilder().append("applyStickyEffect: Added overlay to recyclerView parent: ")
                        .append(parentGroup))
                } else {
                    ViewUtils.setVisibility(0, overlay)
                }
                LogHelper.log(LogHelper.newBuilder().append("applyStickyEffect: Sticky overlay view shown, is null=")
                    .append(fragment.stickyOverlay == null))
            } else {
                // An overlay that was never created stays absent here; only an existing one is
                // hidden.
                val overlay = fragment.stickyOverlay
                if (overlay != null) {
                    ViewUtils.setVisibility(8, overlay)
                }
            }
        }
    }
}
