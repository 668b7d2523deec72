/*
 * Lets one RecyclerView scroll listener serve many screens. The integer type picks a handler, and
 * each handler casts the shared target to the class it expects, so a mismatched target throws
 * ClassCastException on the first callback that reaches its handler. Scroll-state changes cover
 * item reporting, bottom detection, footer visibility, replay video preloading and gift-panel drag
 * and settle work. Scroll steps cover unread counting, load-more paging, exposure reporting and
 * recording the last scroll time. Types with no handler for a callback (3 and 8 on state changes;
 * 0, 4, 5 and 10 on scroll steps) fall through to RecyclerScrollListener3.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.liveinteract.linkroom.toolbarsheet.MultiGuestToolAndPlayFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.fragment.TextHeaderListFragment
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftPanelWidget
import com.bytedance.android.livesdk.impl.revenue.starcomment.extendscreen.StarCommentExtendWidget
import com.bytedance.android.livesdk.viewerwishestmp.queue.ViewerWishesQueuePage
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.LiveReplayListActivity
import kotlin.jvm.internal.AwS553S0100000_26
import kotlin.jvm.internal.AwS588S0100000_26
import alrelin.api.anchor.HighlightCollectionElement
import alrelin.api.anchor.LiveFragmentDetail

/**
 * target is mutable and read again on every event, so replacing it changes which object later
 * events reach; type is fixed at construction and selects the handler for both callbacks.
 */
class ScrollListener8(
    var target: Any,
    val type: Int,
) : RecyclerScrollListener3() {

    /**
     * newState follows RecyclerView's scroll states: 0 is idle, 1 is dragging by the user, and 2
     * is settling after a fling.
     */
    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        when (type) {
            0 -> handleFragmentIdle(this, view, newState)
            1 -> handleToolIdle(this, view, newState)
            2 -> handleBottomReached(this, view, newState)
            4 -> handleCommentScroll(this, view, newState)
            5 -> handleReplayPrefetch(this, view, newState)
            6 -> handleGiftPanelScroll(this, view, newState)
            7 -> handleScrollTo(this, view, newState)
            9 -> handleGiftPanelDrag(this, view, newState)
            10 -> handleGiftPanelSettle(this, view, newState)
            else -> super.onScrollStateChanged(view, newState)
        }
    }

    /**
     * dx and dy are the pixel deltas of this scroll step; a positive dy means the list moved
     * toward later items.
     */
    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            1 -> handleFragmentScrolled(this, view, dx, dy)
            2 -> handleBottomScrolled(this, view, dx, dy)
            3 -> handleWishesLoadMore(this, view, dx, dy)
            6 -> handleGiftPanelScrolled(this, view, dx, dy)
            7 -> handleHeaderVisibility(this, view, dx, dy)
            8 -> handleTextHeaderExposure(this, view, dx, dy)
            9 -> handleLiveGiftScrolled(this, view, dx, dy)
            else -> super.onScrolled(view, dx, dy)
        }
    }

    companion object {
        /**
         * Runs on every state change, not only on idle, and passes the event's RecyclerView so the
         * fragment reports what that view currently shows.
         */
        private fun handleFragmentIdle(listener: ScrollListener8, view: RecyclerView, state: Int) {
            val fragment = listener.target as MultiGuestToolAndPlayFragment
            fragment.reportVisibleItems(view)
        }

        private fun handleToolIdle(listener: ScrollListener8, view: RecyclerView, state: Int) {
            // Nothing happens on state changes; only the target's type is checked.
            listener.target as CenteredRecyclerView
        }

        /**
         * canScrollVertically(1) is false once the list can move no further down. Reaching idle
         * there resets the controller to NORMAL and zeroes the unread count. A drag start clears
         * autoScrolled so that handleBottomScrolled resumes counting. Settling, or idle away from
         * the bottom, changes nothing.
         */
        private fun handleBottomReached(listener: ScrollListener8, view: RecyclerView, state: Int) {
            val controller = listener.target as FoldScrollController
            when (state) {
                0 -> {
                    if (!view.canScrollVertically(1)) {
                        controller.scrollState = ActivityMode.NORMAL
                        controller.updateUnreadCount(0)
                        return
                    }
                }
                1 -> {
                    controller.autoScrolled = false
                }
            }
        }

        /**
         * Ignores the new state and checks the widget's own scrollView, not the event's view. At
         * its bottom, the footer is set to 8 (GONE); otherwise it is set to 0 (VISIBLE) unless
         * shouldHideFooterView is set. A null scrollView takes the show path.
         */
        private fun handleCommentScroll(listener: ScrollListener8, view: RecyclerView, state: Int) {
            val widget = listener.target as StarCommentExtendWidget
            var footerView: View? = null
            val scrollView = widget.scrollView
            if (scrollView != null && !scrollView.canScrollVertically(1)) {
                footerView = (listener.target as StarCommentExtendWidget).footerView
                if (footerView != null) {
                    ViewUtils5.setVisibility(8, footerView)
                    return
                }
                return
            }
            val starCommentExtendWidget = listener.target as StarCommentExtendWidget
            if (!starCommentExtendWidget.shouldHideFooterView) {
                footerView = starCommentExtendWidget.footerView
                if (footerView != null) {
                    ViewUtils5.setVisibility(0, footerView)
                    return
                }
            }
        }

        /**
         * Acts only on idle, and not for a list opened from the bulletin board. It walks the
         * visible rows and passes each replay's fragment and highlight video URLs to
         * VideoPreloader, skipping replays whose id is already in preloadedIds.
         */
        private fun handleReplayPrefetch(listener: ScrollListener8, view: RecyclerView, state: Int) {
            if (state != 0) return
            if ((listener.target as LiveReplayListActivity).fromBulletinBoard) return
            val lm = view.getLayoutManager() ?: return
            // GridLayoutManager extends LinearLayoutManager, so grids pass this check; any other
            // manager ends the handler.
            val linearLayoutManager = if (lm is LinearLayoutManager) lm else return
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            val findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            // Visible positions are -1 when nothing is laid out, so this check also covers an
            // empty list.
            if (firstVisibleItemPosition >= 0 && findLastVisibleItemPosition >= firstVisibleItemPosition) {
                val listGetAll = (listener.target as LiveReplayListActivity).vm.listGetAll()
                val preloadCount = VideoPreloader.preloadCount
                if (VideoPreloader.isPreloadEnabled() && listGetAll != null && preloadCount > 0) {
                    val lastIndex = listGetAll.size - 1
                    // Clamps the last visible position to the data size. For example, visible rows
                    // 3 to 9 with 8 items give limit 7, so the loop visits 3 to 7; with an empty
                    // list the limit is -1 and the loop is skipped.
                    val limit = if (findLastVisibleItemPosition > lastIndex) lastIndex else findLastVisibleItemPosition
                    if (firstVisibleItemPosition <= limit && firstVisibleItemPosition <= limit) {
                        var i = firstVisibleItemPosition
                        while (true) {
                            // A null result for a position is skipped, and the index still
                            // advances toward limit.
                            val replayItem = ListUtils17.getOrNull(i, listGetAll) as ReplayItem?
                            if (replayItem != null) {
                                // A missing id, or any failure reading it, becomes an empty id.
                                // That replay is still preloaded, but this code never adds the
                                // empty id to preloadedIds.
                                val id = try { replayItem.roomReplay.id!! } catch (e: Throwable) { "" }
                                if (VideoPreloader.preloadedIds.contains(id)) {
                                    // skip
                                } else {
                                    // A failure reading either list, or an empty list, falls back
                                    // to EmptyList2, so one bad replay does not stop the walk over
                                    // the others.
                                    val details = try { replayItem.details.takeIf { it.isNotEmpty() } ?: EmptyList2 } catch (e: Throwable) { EmptyList2 }
                                    val highlightList = try { replayItem.highlights.elementList.takeIf { it.isNotEmpty() } ?: EmptyList2 } catch (e: Throwable) { EmptyList2 }
                                    var preloadedAny = false
                                    // Only entries whose mp4 meta info has both a non-empty URL
                                    // and a non-empty fileId are passed to preloadVideo.
                                    for (detailItem in ListUtils17.takeUpTo(details as List<LiveFragmentDetail>, preloadCount)) {
                                        val detail = detailItem as LiveFragmentDetail
                                        val metaUrl = detail.mp4VideoMetaInfo?.url
                                        if (!metaUrl.isNullOrEmpty() && (detail.mp4VideoMetaInfo?.fileId?.let { it.length > 0 } ?: false)) {
                                            val fileId = detail.mp4VideoMetaInfo?.fileId ?: ""
                                            VideoPreloader.preloadVideo(metaUrl, fileId)
                                        }
                                    }
                                    for (elementItem in ListUtils17.takeUpTo(highlightList as List<HighlightCollectionElement>, preloadCount)) {
                                        val element = elementItem as HighlightCollectionElement
                                        val metaUrl = element.mp4VideoMetaInfo?.url
                                        if (!metaUrl.isNullOrEmpty() && (element.mp4VideoMetaInfo?.fileId?.let { it.length > 0 } ?: false)) {
                                            val fileId = element.mp4VideoMetaInfo?.fileId ?: ""
                                            VideoPreloader.preloadVideo(metaUrl, fileId)
                                            preloadedAny = true
                                        }
                                    }
                                    // Only the highlight loop sets preloadedAny. A replay whose
                                    // videos came only from details is therefore not recorded, and
                                    // it is visited again on the next idle.
                                    if (preloadedAny && id.isNotEmpty()) {
                                        VideoPreloader.preloadedIds.add(id)
                                    }
                                }
                            }
                            // The walk includes limit, and reaching it ends the whole handler.
                            if (i == limit) return
                            i++
                        }
                    }
                }
            }
        }

        /**
         * Stores every state on the leaf before acting. A drag start refreshes tabs and turns the
         * enlarged preview on. Drag and settle turn on child clipping in contentGroup. Idle
         * launches PostScrollCoroutine, removes clipping only at the top of the list, and turns
         * the preview off.
         */
        private fun handleGiftPanelScroll(listener: ScrollListener8, view: RecyclerView, state: Int) {
            val leaf = listener.target as GiftPanelLeaf
            leaf.scrollState = state
            if (state == 1) {
                val panelLeaf = listener.target as GiftPanelLeaf
                panelLeaf.refreshTabs()
                val adapter = panelLeaf.adapter
                if (adapter != null) {
                    adapter.updateEnlargedPreview(panelLeaf.getCurrentIndex(), view, true)
                }
            }
            if (state == 1 || state == 2) {
                val group = (listener.target as GiftPanelLeaf).contentGroup
                if (group != null) {
                    group.setClipChildren(true)
                }
            }
            // On idle, the coroutine runs in the leaf's scope with the main dispatcher combined
            // with the leaf's cacheKey. It starts only when the leaf's own recycler, not the
            // event's view, has a GridLayoutManager and a leaf model exists.
            if (state == 0) {
                val leaf2 = listener.target as GiftPanelLeaf
                val gridRecycler = leaf2.recycler
                var gridManager: RecyclerView.LayoutManager? = null
                if (gridRecycler != null) {
                    gridManager = gridRecycler.layoutManager
                }
                val glm = gridManager as? GridLayoutManager
                if (gridRecycler != null && glm != null) {
                    val model = leaf2.getLeafModel()
                    if (model != null) {
                        val dispatcher = CoroutineDispatchers.mainDispatcher
                        val key = leaf2.cacheKey
                        CoroutineLauncher6.launch(leaf2.getScope(), dispatcher + key, null, PostScrollCoroutine(model, gridRecycler, glm, leaf2, null), 2)
                    }
                }
                // An offset of 0 means the list is back at its top, so the clipping turned on
                // during drag or settle is removed only there.
                if (view.computeVerticalScrollOffset() == 0) {
                    val group = (listener.target as GiftPanelLeaf).contentGroup
                    if (group != null) {
                        group.setClipChildren(false)
                    }
                }
                val panelLeaf = listener.target as GiftPanelLeaf
                val adapter = panelLeaf.adapter
                if (adapter != null) {
                    adapter.updateEnlargedPreview(panelLeaf.getCurrentIndex(), view, false)
                }
            } else {
                val lm = view.getLayoutManager()
                if (lm is GridLayoutManager) {
                    val panelLeaf2 = listener.target as GiftPanelLeaf
                    val dispatcher = CoroutineDispatchers.mainDispatcher
                    val key = panelLeaf2.cacheKey
                    CoroutineLauncher6.launch(panelLeaf2.getScope(), dispatcher + key, null, GiftPanelDragCoroutine(panelLeaf2, view, lm, null), 2)
                    return
                }
            }
        }

        /**
         * Reports on every state change; the event's RecyclerView is not passed on, because the
         * target reports from its own state.
         */
        private fun handleScrollTo(listener: ScrollListener8, view: RecyclerView, state: Int) {
            val view = listener.target as PlaybookDetailView
            view.reportVisibleItems()
        }

        /**
         * Any state change, idle included, marks the widget as needing refresh.
         */
        private fun handleGiftPanelDrag(listener: ScrollListener8, view: RecyclerView, state: Int) {
            val widget = listener.target as LiveNewGiftPanelWidget
            widget.needsRefresh = true
        }

        /**
         * Idle does nothing. Drag and settle optionally send report event 206, then select the
         * page at the widget's current scrollIndex, so a page can be selected more than once
         * during one gesture.
         */
        private fun handleGiftPanelSettle(listener: ScrollListener8, view: RecyclerView, state: Int) {
            when (state) {
                0 -> {}
                else -> {
                    if (CommonEventParams.isReportingEnabled()) {
                        CommonEventParams.reportEvent(206, true)
                    }
                    val widget2 = listener.target as LiveNewGiftPanelWidget
                    widget2.onPageSelected(widget2.scrollIndex)
                }
            }
        }

        private fun handleFragmentScrolled(listener: ScrollListener8, view: RecyclerView, dx: Int, dy: Int) {
            // Nothing happens on scroll; only the target's type is checked.
            listener.target as CenteredRecyclerView
        }

        /**
         * At the bottom, this switches the controller to NORMAL mode and stops. Otherwise, unless
         * autoScrolled is set, each newly revealed row lowers the unread count. For example,
         * lastPosition 10, unread 5 and last visible row 13 give updateUnreadCount(2) and
         * lastPosition 13. Scrolling back up changes neither value, so a row is counted only the
         * first time it appears.
         */
        private fun handleBottomScrolled(listener: ScrollListener8, view: RecyclerView, dx: Int, dy: Int) {
            if (!view.canScrollVertically(1)) {
                val widget = listener.target as FoldScrollController
                FoldScrollController.switchMode(widget, ActivityMode.NORMAL, 2)
                return
            }
            val controller = listener.target as FoldScrollController
            if (controller.autoScrolled) return
            val lastVisibleItemPosition = controller.layoutManager.findLastVisibleItemPosition()
            val widget2 = listener.target as FoldScrollController
            if (lastVisibleItemPosition > widget2.lastPosition) {
                val widget3 = listener.target as FoldScrollController
                val unreadLabel = widget3.unreadCount
                widget3.updateUnreadCount(unreadLabel - (lastVisibleItemPosition - widget3.lastPosition))
                val widget4 = listener.target as FoldScrollController
                widget4.lastPosition = lastVisibleItemPosition
            }
        }

        /**
         * Starts one load-more when the user scrolls down (dy > 0) to the bottom of a queue that
         * has not expired, and only while no load is in flight. loadingMore is set at once so that
         * further scroll steps return early.
         */
        private fun handleWishesLoadMore(listener: ScrollListener8, view: RecyclerView, dx: Int, dy: Int) {
            val page = listener.target as ViewerWishesQueuePage
            if (page.isQueueExpired()) return
            if (view.canScrollVertically(1) || page.loadingMore || dy <= 0) return
            page.loadingMore = true
            val adapter = page.adapter
            if (adapter != null) {
                val newList = adapter.buildOrderList()
                // Footer entry shown while more orders are loading
                val footerOrder = ViewerWishesQueueOrder(-1L, null, null, 62)
                (newList as ArrayList<ViewerWishesQueueOrder>).add(footerOrder)
                // The cast requires buildOrderList to return an ArrayList; the list shown then
                // carries the loading footer at its end.
                adapter.replaceItems(newList, null)
            }
            val page2 = listener.target as ViewerWishesQueuePage
            val queueData = page2.queueData
            // If queueData is already loading, the cancel callback runs at once instead of
            // starting a second request. When queueData is null, none of the three callbacks runs.
            if (queueData != null) {
                val successCallback = AwS588S0100000_26(page2, 323)
                val cancelCallback = AwS553S0100000_26(listener.target as ViewerWishesQueuePage, 325)
                val errorCallback = AwS553S0100000_26(listener.target as ViewerWishesQueuePage, 326)
                if (!queueData.loading) {
                    queueData.loadOrders(QueueLoadState.LOAD_MORE, successCallback, cancelCallback, errorCallback)
                    return
                }
                cancelCallback.invoke()
            }
        }

        /**
         * Records the scroll time only on the first moving step after a still one, because
         * shouldRefreshOnShow holds whether the previous step moved. For example, dy values 0, 5,
         * 7 record the time only at 5. Then, when the leaf's recycler has a grid manager, it
         * launches RecordShownGiftsCoroutine in the root view model's scope; a missing root view
         * model returns without launching.
         */
        private fun handleGiftPanelScrolled(listener: ScrollListener8, view: RecyclerView, dx: Int, dy: Int) {
            val leaf = listener.target as GiftPanelLeaf
            val leafModel = leaf.getLeafModel()
            if (leafModel != null && !leafModel.shouldRefreshOnShow && Math.abs(dy) > 0) {
                ClickTimeTracker.lastScrollTime = SystemClock.uptimeMillis()
            }
            val leaf2 = listener.target as GiftPanelLeaf
            val leafModel2 = leaf2.getLeafModel()
            if (leafModel2 != null) {
                leafModel2.shouldRefreshOnShow = Math.abs(dy) > 0
            }
            (listener.target as GiftPanelLeaf).getLeafModel()
            val leaf3 = listener.target as GiftPanelLeaf
            val recyclerView = leaf3.recycler
            var layoutManager: RecyclerView.LayoutManager? = null
            if (recyclerView != null) {
                layoutManager = recyclerView.layoutManager
            }
            val gridLayoutManager = layoutManager as? GridLayoutManager
            if (recyclerView != null && gridLayoutManager != null) {
                val rootViewModel = leaf3.getLeafRootViewModel() ?: return
                val scope2 = rootViewModel.viewModelScope
                val dispatcher = CoroutineDispatchers.mainDispatcher
                val key = leaf3.cacheKey
                CoroutineLauncher6.launch(scope2, dispatcher + key, null, RecordShownGiftsCoroutine(leaf3, recyclerView, gridLayoutManager, null), 2)
            }
        }

        /**
         * Requires a LinearLayoutManager, since the cast is unchecked. It computes 8 (GONE) or 0
         * (VISIBLE) for the banner and does nothing if the banner already has that visibility.
         * Otherwise the banner and the favorite icon change only when headerContainer is null or
         * empty, so a filled container blocks both updates.
         */
        private fun handleHeaderVisibility(listener: ScrollListener8, view: RecyclerView, dx: Int, dy: Int) {
            val lm = view.getLayoutManager() as LinearLayoutManager
            val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
            // findViewByPosition(0) is null when item 0 has no laid-out view. Together with
            // position -1, this means an empty list also hides the banner.
            val firstItemView = lm.findViewByPosition(0)
            // The banner is hidden while the first item is still on screen
            val hidden = firstVisibleItemPosition <= 0 && (firstItemView == null || firstItemView.bottom > 0)
            val visibility = if (hidden) 8 else 0
            val bannerView = (listener.target as PlaybookDetailView).bannerView
            if (bannerView == null || bannerView.visibility != visibility) {
                val container = (listener.target as PlaybookDetailView).headerContainer
                if (container == null || container.childCount == 0) {
                    val bannerView2 = (listener.target as PlaybookDetailView).bannerView
                    if (bannerView2 != null) {
                        ViewUtils5.setVisibility(visibility, bannerView2)
                    }
                    val view2 = listener.target as PlaybookDetailView
                    view2.updateFavoriteIcon()
                    return
                }
            }
        }

        /**
         * On every scroll step, sends one SHOW report for each TextHeaderSelectedRecordInfo in the
         * visible range. Reported record ids are kept in the fragment, so each id is reported at
         * most once while that list holds it.
         */
        private fun handleTextHeaderExposure(listener: ScrollListener8, view: RecyclerView, dx: Int, dy: Int) {
            val lm = view.getLayoutManager() as LinearLayoutManager
            var firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
            val findLastVisibleItemPosition = lm.findLastVisibleItemPosition()
            val list = (listener.target as TextHeaderListFragment).adapter.items
            // A position of -1 means no row is visible; an inverted range also stops here.
            if (firstVisibleItemPosition == -1 || findLastVisibleItemPosition == -1 || firstVisibleItemPosition > findLastVisibleItemPosition) {
                return
            }
            while (true) {
                val size = list.size
                // Positions outside the adapter's items are skipped rather than read, and rows of
                // other types are ignored.
                if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition < size) {
                    val mc = ListProtector.get(list, firstVisibleItemPosition) as? TextHeaderSelectedRecordInfo
                    if (mc != null) {
                        val fragment = listener.target as TextHeaderListFragment
                        val reportedIds = fragment.reportedIds
                        val recordId = mc.recordInfo.recordId
                        if (!reportedIds.contains(recordId)) {
                            val reportedIds2 = fragment.reportedIds
                            val recordId2 = mc.recordInfo.recordId
                            (reportedIds2 as ArrayList<Long>).add(recordId2)
                            TextHeaderListFragment.reportItemAction(TemplateAction.SHOW, mc)
                        }
                    }
                }
                if (firstVisibleItemPosition == findLastVisibleItemPosition) break
                firstVisibleItemPosition++
            }
        }

        /**
         * Uses the same first-movement detection as handleGiftPanelScrolled, with unusedFlag
         * remembering whether the previous step moved, so the time is recorded once per run of
         * moving steps.
         */
        private fun handleLiveGiftScrolled(listener: ScrollListener8, view: RecyclerView, dx: Int, dy: Int) {
            if (!(listener.target as LiveNewGiftPanelWidget).unusedFlag && Math.abs(dy) > 0) {
                ClickTimeTracker.lastScrollTime = SystemClock.uptimeMillis()
            }
            (listener.target as LiveNewGiftPanelWidget).unusedFlag = Math.abs(dy) > 0
        }
    }
}
