/*
 * Routes RecyclerView scroll callbacks to one of many screens, chosen by kind. target holds that
 * screen's object, and each branch casts it to the type it expects. handleScrollStateChanged
 * reacts to the RecyclerView states 0 (idle), 1 (dragging) and 2 (settling), while handleScrolled
 * reacts to each scroll delta. A kind with no branch in a method falls through to the
 * ScrollListenerBase version. Several kinds work across both methods: for example, kind 14 stores
 * the scroll state and the last dy, and the other method reads them.
 */
package app.ui

import android.os.SystemClock
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssem
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssem
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageContainer
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.messagelist.ui.IMMessagePowerListAssem
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinPageListAssem
import com.ss.android.ugc.aweme.music.ui.MusicDetailAwemeListFragment
import com.ss.android.ugc.aweme.search.entry.commenticon.communication.CommentRootFragmentScope
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListAssem
import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV2
import com.ss.android.ugc.aweme.ui.fragment.PostModeCommentListFragmentV3
import com.ss.android.ugc.tiktok.addyours.ui.fragment.AddYoursDetailAwemeListFragment
import com.ss.android.ugc.tiktok.addyours.ui.vm.AddYoursDetailViewModel
import kotlin.jvm.internal.AwS13S0002000_24
import kotlin.jvm.internal.AwS34S0001000_24
import kotlin.jvm.internal.AwS36S0010000_24
import kotlin.jvm.internal.AwS418S0200000_24
import kotlin.jvm.internal.AwS551S0100000_24

/**
 * target must be an instance of the type that the branch for kind casts to; a mismatch throws
 * ClassCastException at the first callback that reaches that branch.
 */
open class ScrollListener16(@JvmField var target: Any?, @JvmField val kind: Int) : ScrollListenerBase() {

    final override fun handleScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                val viewAweme = target as Aweme
                // Every state change, not only idle, goes to manageTimer, together with an object
                // built from the list and the Aweme.
                NetworkScheduler_Factory.manageTimer(newState, AwS418S0200000_24(recyclerView, viewAweme, 0))
            }

            1 -> {
                // On idle, the visible item range, the gift entry source and the current items go
                // to the page's scroll tracker. When a drag starts, dragStartTime is stamped with
                // wall-clock time.
                if (newState == 0) {
                    val assem = target as GiftAnchorPanelGiftPageCenterAssem
                    val layoutManager = assem.powerList?.layoutManager
                    // Only a GridLayoutManager qualifies, since it is a LinearLayoutManager
                    // subclass. Any other layout manager, or a null powerList, yields null and
                    // skips the report.
                    val linearLayoutManager = if (layoutManager is GridLayoutManager) {
                        layoutManager as? LinearLayoutManager
                    } else {
                        null
                    }
                    if (linearLayoutManager != null) {
                        val eventTracker = assem.giftPageViewModel().scrollTracker
                        val selectedTarget = assem.giftPageViewModel().giftEnterFrom
                        val first = linearLayoutManager.findFirstVisibleItemPosition()
                        val last = linearLayoutManager.findLastVisibleItemPosition()
                        val state = assem.powerList?.getState()
                        // A null list state still reports, using an empty item list.
                        val items = state?.items() ?: emptyList()
                        eventTracker.reportVisibleItems(
                            first,
                            last,
                            selectedTarget,
                            items
                        )
                    }
                } else if (newState == 1) {
                    (target as GiftAnchorPanelGiftPageCenterAssem).giftPageViewModel().scrollTracker.dragStartTime =
                        System.currentTimeMillis()
                }
            }

            2 -> {
                if (newState == 0) {
                    val assem = target as GiftAnchorPanelRecordPageCenterAssem
                    // isDragged is set when a drag starts and cleared after one event is reported
                    // on idle. An idle with no drag before it reports nothing, and several drags
                    // before one idle give a single report.
                    if (assem.isDragged) {
                        val panelSelectedTarget = assem.recordPageViewModel().giftEnterFrom
                        val eventBuilder = LiveEventBuilder.create("livesdk_creator_gift_record_scroll")
                        GiftEventParams.appendCommonParams(eventBuilder)
                        eventBuilder.putParam(panelSelectedTarget, "gift_enter_from")
                        eventBuilder.report()
                        assem.isDragged = false
                    }
                } else if (newState == 1) {
                    (target as GiftAnchorPanelRecordPageCenterAssem).isDragged = true
                }
            }

            3 -> {
                val assem = target as CommentPowerListAssem
                // Acts only when idle handling is enabled and the list is idle. Once idleHandled
                // is true, later idles do nothing.
                if (assem.scrollIdleHandlingEnabled && newState == 0) {
                    val viewAweme = assem.getContextSource10()?.getCommonModel()?.getAweme()
                    if (!assem.idleHandled) {
                        val source = assem.getContextSource10()
                        // A missing common model skips straight to marking the state handled, the
                        // same as split or landscape mode.
                        if (source?.getCommonModel() != null) {
                            val source2 = assem.getContextSource10()
                            val role = source2?.getCommonModel()
                            // isSpiltMode() != true treats a null result as not split.
                            if (source2 == null || role == null || role.isSpiltMode() != true) {
                                val source3 = assem.getContextSource10()
                                val role2 = source3?.getCommonModel()
                                if (source3 == null || role2 == null || !role2.isLandscapeMode()) {
                                    val globalVm = AbilityResolver.getScope(assem)
                                    // Only on the local_test channel, the container is resolved
                                    // both globally and through CommentRootFragmentScope, and both
                                    // results go to checkAbilityConsistency. Neither result is
                                    // used to pick the container below.
                                    if (AppContextHolder20.channel == "local_test") {
                                        val resolved = AbilityResolver.resolveAbility(
                                            globalVm,
                                            ICommentPageContainer::class.java,
                                            null
                                        )
                                        val extra2 = ActivityLifecycleHandler30.findScope(
                                            globalVm,
                                            CommentRootFragmentScope::class.java
                                        )
                                        val scoped =
                                            extra2?.getAbility(ICommentPageContainer::class.java) as? ICommentPageContainer
                                        Constants7.checkAbilityConsistency(
                                            resolved,
                                            ICommentPageContainer::class.simpleName ?: "null",
                                            scoped
                                        )
                                    }
                                    // The flag picks the lookup: scope-based through
                                    // CommentRootFragmentScope, or the global resolver. Either can
                                    // yield null, and then nothing is shown, but the branch still
                                    // returns.
                                    val pageContainer = if (Constants7.isScopeAbilityEnabled()) {
                                        val extra = ActivityLifecycleHandler30.findScope(
                                            globalVm,
                                            CommentRootFragmentScope::class.java
                                        )
                                        val ability = extra?.getAbility(ICommentPageContainer::class.java)
                                        if (ability is ICommentPageContainer) ability else null
                                    } else {
                                        AbilityResolver.resolveAbility(
                                            globalVm,
                                            ICommentPageContainer::class.java,
                                            null
                                        ) as ICommentPageContainer?
                                    }
                                    // viewAweme was read before the mode checks and may be null.
                                    // This path returns without setting idleHandled, so it can run
                                    // again on a later idle.
                                    pageContainer?.showCommentsForAweme(viewAweme, AwS551S0100000_24(assem, 2383))
                                    return
                                }
                            }
                        }
                        // Split or landscape mode: mark as handled without opening the page.
                        assem.idleHandled = true
                    }
                }
            }

            6 -> {
                if (newState == 0) {
                    val assem = target as StoryViewerListAssem
                    // On idle, a state update built with false is applied first. Then lastIndex is
                    // updated from the last visible position.
                    assem.getStoryViewModel().setState(AwS36S0010000_24(false, 37))
                    val layoutManager = assem.getRecyclerView().layoutManager
                    // Layout managers that are not linear count as position 0.
                    val lastPosition = if (layoutManager is LinearLayoutManager) {
                        layoutManager.findLastVisibleItemPosition()
                    } else {
                        0
                    }
                    val viewModel = assem.getStoryViewModel()
                    // This branch never lowers lastIndex. For example, with lastIndex 4, last
                    // visible 6 sets it to 6, while last visible 3 leaves it at 4.
                    if (lastPosition > (viewModel.getState() as StoryViewerListState).lastIndex) {
                        viewModel.setState(AwS34S0001000_24(lastPosition, 18))
                    }
                }
            }

            8 -> {
                if (newState == 1) {
                    val guideHelper = target as SwipeGuideHelper
                    // On drag start, the guide is dismissed with "slide", and the listener then
                    // removes itself, so it fires once. If the helper has no recyclerView, the
                    // listener stays attached and dismisses again on the next drag.
                    guideHelper.dismiss(-1, "slide")
                    val view = guideHelper.recyclerView ?: return
                    view.removeOnScrollListener(this)
                }
            }

            9 -> {
                if (newState == 1) {
                    val tipHelper = target as SwipeGuideTipHelper
                    // Same one-shot dismissal as kind 8, applied to the tip helper.
                    tipHelper.dismiss(-1, "slide")
                    val view = tipHelper.recyclerView ?: return
                    view.removeOnScrollListener(this)
                }
            }

            10 -> {
                // With the photo-mode flag on, each drag start asks the comment view model to load
                // more. Kinds 10 and 11 differ only in the fragment class.
                if (Constants2.isPhotoModeEventOptEnabled() && newState == 1) {
                    (target as PostModeCommentListFragmentV3).commentListViewModel().loadMore()
                }
            }

            11 -> {
                if (Constants2.isPhotoModeEventOptEnabled() && newState == 1) {
                    (target as PostModeCommentListFragmentV2).commentListViewModel().loadMore()
                }
            }

            12 -> {
                if (newState == 1) {
                    // On drag start, SCROLLING is bound with the current count. observeCount's
                    // value must be a non-null Number, or the cast throws.
                    val viewModel =
                        (target as IMMessagePowerListAssem).panelStateViewModel.value as PanelStateViewModel
                    viewModel.bindItem(
                        ChatStateKey.SCROLLING,
                        (viewModel.observeCount().getValue() as Number).toInt()
                    )
                }
            }

            13 -> {
                if (newState == 1) {
                    val viewModel =
                        (target as BulletinPageListAssem).panelStateViewModel.value as PanelStateViewModel
                    viewModel.bindItem(
                        ChatStateKey.SCROLLING,
                        (viewModel.observeCount().getValue() as Number).toInt()
                    )
                }
            }

            14 -> {
                val dialog = target as ConfirmationDialog
                // scrollState is stored on every change, so handleScrolled can branch on it. On
                // idle, the last non-zero dy that handleScrolled recorded is replayed with both
                // flags true.
                dialog.scrollState = newState
                if (newState == 0) {
                    dialog.handleScroll(dialog.lastDy, true, true)
                }
            }

            15 -> {
                // The reporter stops on idle and starts on drag or settle, so it counts only while
                // the list moves.
                if (newState == 0) {
                    (target as CountReporter).stop()
                } else if (newState == 1) {
                    (target as CountReporter).start()
                } else {
                    (target as CountReporter).start()
                }
            }

            else -> {
                // Kinds without a branch here, such as 4, 5 and 7, keep the base behaviour.
                super.handleScrollStateChanged(recyclerView, newState)
            }
        }
    }

    final override fun handleScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            1 -> {
                val assem = target as GiftAnchorPanelGiftPageCenterAssem
                val layoutManager = assem.powerList?.layoutManager
                // Each scroll widens the tracker's min and max visible positions and never shrinks
                // them. For example, min 3 and max 8 with visible items 1..6 give min 1 and max 8;
                // nothing in this class resets them.
                val linearLayoutManager = if (layoutManager is GridLayoutManager) {
                    layoutManager as? LinearLayoutManager
                } else {
                    null
                }
                if (linearLayoutManager != null) {
                    val eventTracker = assem.giftPageViewModel().scrollTracker
                    val first = linearLayoutManager.findFirstVisibleItemPosition()
                    val last = linearLayoutManager.findLastVisibleItemPosition()
                    eventTracker.minVisiblePosition = Math.min(first, eventTracker.minVisiblePosition)
                    eventTracker.maxVisiblePosition = Math.max(last, eventTracker.maxVisiblePosition)
                }
            }

            2 -> {
                // Consumed without delegating to the base listener.
            }

            4 -> {
                val assem = target as com.ss.android.ugc.aweme.lemon.comment.ui.CommentPowerListAssem
                val layoutManager = assem.getPowerList().layoutManager
                // Layout managers that are not linear give 0, which returns early unless
                // prefetchDistance is 0 or less.
                val last = if (layoutManager is LinearLayoutManager) {
                    layoutManager.findLastVisibleItemPosition()
                } else {
                    0
                }
                val total = assem.getContentModel().listData.itemCount()
                // Prefetches only when the last visible position is at least prefetchDistance and
                // fewer than prefetchDistance items remain. For example, with distance 5 and 40
                // items, last 36 leaves 4 and loads, while last 30 leaves 10 and returns.
                if (last < assem.prefetchDistance || total - last >= assem.prefetchDistance) return
                // isInitialized lets only one load be submitted while hasMore holds; nothing in
                // this class clears it.
                if (assem.getCommentListVM3().hasMore && !assem.isInitialized) {
                    assem.isInitialized = true
                    val vmComment = assem.getCommentListVM3()
                    vmComment.powerListModel.getOperator().submit(MusicListManager(vmComment.pageParam))
                }
            }

            5 -> {
                val fragment = target as MusicDetailAwemeListFragment
                // Each scroll delta goes to the music detail view model as a state update.
                fragment.getMusicDetailVm2().setState(AwS13S0002000_24(dx, dy, 1))
            }

            7 -> {
                // The layout manager cast is unchecked, so kind 7 needs a LinearLayoutManager on
                // the list.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstPos = layoutManager.findFirstVisibleItemPosition()
                val firstView = layoutManager.findViewByPosition(firstPos)
                val top = firstView?.top ?: 0
                val offsetY = recyclerView.computeVerticalScrollOffset()
                val viewModel = (target as AddYoursDetailAwemeListFragment).detailState.value as AddYoursDetailViewModel
                // progress is the vertical offset divided by scaleFactor, capped at 1. For
                // example, offset 150 with scaleFactor 300 gives 0.5, and offset 600 gives 1. Only
                // the upper bound is capped.
                val progress = offsetY / (target as AddYoursDetailAwemeListFragment).scaleFactor
                val clamped = if (progress > 1.0f) 1.0f else progress
                viewModel.withState(IMToAuto(viewModel, clamped))
            }

            10 -> {
                val fragment = target as PostModeCommentListFragmentV3
                // Every dy goes to headerAdjusted. With the flag on, a downward scroll (dy > 0)
                // shows the floating ad only while commentExposure is not true; null counts as not
                // exposed.
                fragment.getPostModeViewModel().headerAdjusted.setValue(dy)
                if (Constants2.isPhotoModeEventOptEnabled() && dy > 0 && fragment.getPostModeViewModel().commentExposure.value != true) {
                    fragment.getPostModeViewModel().floatAdVisible.setValue(true)
                }
            }

            11 -> {
                val fragment = target as PostModeCommentListFragmentV2
                fragment.getPostModeViewModel().headerAdjusted.setValue(dy)
                // Same as kind 10, for the V2 fragment.
                if (Constants2.isPhotoModeEventOptEnabled() && dy > 0 && fragment.getPostModeViewModel().commentExposure.value != true) {
                    fragment.getPostModeViewModel().floatAdVisible.setValue(true)
                }
            }

            14 -> {
                val dialog = target as ConfirmationDialog
                // Sizes are measured lazily whenever either is still 0.
                if (dialog.containerHeight == 0 || dialog.itemHeight == 0) {
                    dialog.initSizes()
                }
                val state = dialog.scrollState
                // While dragging, each dy goes straight to handleScroll, without being stored as
                // lastDy.
                if (state == 1) {
                    dialog.handleScroll(dy, false, false)
                    return
                } else if (dy != 0) {
                    dialog.lastDy = dy
                    val now = SystemClock.elapsedRealtime()
                    val isFast = Math.abs(dy) > 50
                    val isScrollingFast = state == 2
                    val timeSinceRefresh = now - dialog.lastRefreshTime
                    // A refresh counts as recent only if lastRefreshTime was ever set and is at
                    // most refreshWindowMs old.
                    val isRecentlyRefreshed = dialog.lastRefreshTime != 0L && timeSinceRefresh <= dialog.refreshWindowMs
                    // While settling or just after a refresh, only a fast move (|dy| > 50) during
                    // settling collapses the dialog, and other moves are ignored. Otherwise slow
                    // moves are handled like a drag and fast ones are ignored. For example,
                    // settling with dy 80 collapses, while idle with dy 20 and no recent refresh
                    // calls handleScroll.
                    if (isScrollingFast || isRecentlyRefreshed) {
                        if (isFast && isScrollingFast) {
                            dialog.collapse(-1)
                            return
                        }
                    } else if (!isFast) {
                        dialog.handleScroll(dy, false, false)
                        return
                    }
                }
            }

            else -> {
                // Kinds 0, 3, 6, 8, 9, 12, 13 and 15, and any other value without a branch, fall
                // through to the base scroll handler.
                super.handleScrolled(recyclerView, dx, dy)
            }
        }
    }
}
