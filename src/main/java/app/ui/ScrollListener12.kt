/*
 * Runs one of nine scroll behaviours, chosen by the constructor's type code, against the untyped
 * target and extra objects, which each branch casts to the class it needs. Several branches pair
 * the two callbacks: onScrolled accumulates horizontal distance and direction on the target, and
 * onScrollStateChanged reads them when the scroll settles to idle, then resets them. Other
 * branches reschedule a delayed fling callback when dragging starts, run a callback once and then
 * detach, or track a play position in a vertical grid. Codes without a branch go to the base
 * class, and a target or extra of the wrong class throws ClassCastException.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shoprecommend.PdpShopPhaseTwoRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuImageSpecPowerCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuImageWithTextCell
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.ecommerce.ug.trending.page.ECTrendingListAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.math.absoluteValue

// Scroll listener whose behaviour is picked by [type]; [target] and [extra] hold the
// objects the chosen variant works on.
class ScrollListener12(
    var target: Any?,
    var extra: Any?,
    val type: Int
) : ScrollListenerBase() {

    /**
     * newState uses RecyclerView's constants: 0 is idle, 1 is dragging and 2 is settling. The type
     * code alone picks the branch, so one instance always behaves the same way.
     */
    override fun onScrollStateChanged(shopRecycler: RecyclerView, newState: Int) {
        when (type) {
            0 -> {
                    // bindTimeMillis holds the previous scroll state, written at the end of this
                    // branch, not a time.
                    val holder = target as PdpShopPhaseTwoRecommendVH
                    // Fires only on a change from a non-idle state to idle, after more than 8 px
                    // of horizontal travel summed in commentCid by onScrolled. For example, deltas
                    // of 5 and 6 give 11, so the binding runs; deltas of 3 and 4 give 7, so it
                    // does not.
                    if (holder.bindTimeMillis != 0 && newState == 0 && holder.commentCid > 8) {
                        // Binds holder.onShopMoreScrolled to the item view through a new
                        // ItemClickListener on each qualifying settle.
                        ViewEventBinder.bindEvent(
                            holder.itemView,
                            ItemClickListener(),
                            holder::onShopMoreScrolled
                        )
                    }
                    // onScrolled sets element to true once the list cannot scroll further right,
                    // so this path only runs when the list rests at its right end.
                    if ((extra as BooleanHolder).element) {
                        if (newState == 0) {
                            // accelerometer holds the direction of the last scroll delta, and
                            // "show_right" also covers a delta of zero.
                            if (holder.accelerometer == "show_right") {
                                 // The showcase opens only when the shop recommendation has a jump
                                 // schema. The seller id and rating passed with it may be null.
                                 holder.viewModel.shopRecommend?.data?.jumpSchema?.let { schema ->
                                     PdpViewModel.launchShowcase(
                                         holder.viewModel,
                                         holder.itemView.context,
                                         schema,
                                         holder.viewModel.productPack?.sellerInfo?.sellerId,
                                         holder.viewModel.productPack?.sellerInfo?.rating?.parseFloat(),
                                         pageTypeName = "pdp_shop_view_more_left_swipe",
                                         null,
                                         bodyContentType = holder.viewModel.getBodyContentType(),
                                         navButtonType = NavButtonType.SHOP_RECOMMEND,
                                         trackCode = "c2791.d9360",
                                         enterFrom = "product_detail"
                                     )
                                 }
                            }
                            // Clears the summed distance on idle, so the next gesture counts from
                            // zero. The branch below does the same, so the right-end case differs
                            // only by the launch above.
                            holder.commentCid = 0
                        }
                    } else if (newState == 0) {
                        // Same reset when the list is not at its right end.
                        holder.commentCid = 0
                    }
                    // Saving the state after the checks lets the next call compare against the
                    // previous state. Moving this line above the check would make it compare
                    // against the current state.
                    holder.bindTimeMillis = newState
                }
            // Acts only when the grid settles to idle, so one event is tracked per settle.
            1 -> {
                    if (newState == 0) {
                        val holder = target as ECTrendingListAssem
                        // Turns off loading on the current operator. The cast throws if the
                        // operator is any other class.
                        holder.viewModel.operatorHolder.run {
                            (value.operator as MiddlePageRadioRoomLayout).setLoadingEnabled(false)
                        }

                        // A null page name or enter method is logged as an empty string.
                        val logMap = mutableMapOf<String, String>().apply {
                            put("page_name",holder.viewModel.pageParam?.pageName ?: "")
                            put("enter_method",holder.viewModel.pageParam?.enterMethod?:"")
                            // The `== true` test treats a missing mall service like a failed
                            // experiment check, which gives "mall".
                            put(
                                "enter_from",
                                if (pluggableSpi(IECommerceMallService::class.java)?.hitTopTabExpExperiment() == true) {
                                    "homepage_mall"
                                } else {
                                    "mall"
                                }
                            )
                            put("entrance_type", "list")
                        }
                        // Sends the map built above as the module slide event.
                        AppEventTracker.trackEvent("tiktokec_module_slide", logMap)
                    }
                }
            // Runs when a drag starts (state 1), before any fling.
            2 -> {
                    // onAttach runs on every drag start, and nothing happens if exposureCallbacks
                    // is null.
                    if (newState == 1) {
                        (target as RecyclerExposureTracker).exposureCallbacks?.onAttach()
                        // Removing the pending onFlingStarted before posting it keeps at most one
                        // queued. Repeated drags push it back, so drags at 0 ms and 300 ms give a
                        // single run at 800 ms.
                        HandlerHook.viewRemoveCallbacks(
                            extra as TracedFlingRecyclerView,
                            (target as RecyclerExposureTracker).onFlingStarted
                        )
                        // The remove-then-add pair that follows registers the tracker's scroll
                        // listener once on the current sub-list, even if it is already there. Both
                        // calls are skipped when there is no sub-list.
                        HandlerHook.viewPostDelay(
                            extra as TracedFlingRecyclerView,
                            (target as RecyclerExposureTracker).onFlingStarted,
                            500L
                        )
                        (extra as TracedFlingRecyclerView).currentSubRecyclerView?.removeOnScrollListener(
                            (target as RecyclerExposureTracker).scrollListener
                        )
                        (extra as TracedFlingRecyclerView).currentSubRecyclerView?.addOnScrollListener(
                            (target as RecyclerExposureTracker).scrollListener
                        )
                    }
                }
            // Same steps as type 2, posted on a ParentScrollRecyclerView instead.
            3 -> {
                    if (newState == 1) {
                        (target as RecyclerExposureTracker).exposureCallbacks?.onAttach()
                        HandlerHook.viewRemoveCallbacks(
                            extra as ParentScrollRecyclerView,
                            (target as RecyclerExposureTracker).onFlingStarted
                        )
                        HandlerHook.viewPostDelay(
                            extra as ParentScrollRecyclerView,
                            (target as RecyclerExposureTracker).onFlingStarted,
                            500L
                        )
                        (extra as ParentScrollRecyclerView).currentSubRecyclerView?.removeOnScrollListener(
                            (target as RecyclerExposureTracker).scrollListener
                        )
                        (extra as ParentScrollRecyclerView).currentSubRecyclerView?.addOnScrollListener(
                            (target as RecyclerExposureTracker).scrollListener
                        )
                    }
                }
            // One-shot: the first idle runs the optional callback in target and then removes this
            // listener from extra, so it never fires again on that view.
            4 -> {
                    if (newState == 0) {
                        (target as Function0<*>?)?.invoke()
                        (extra as TracedFlingRecyclerView).removeOnScrollListener(this)
                    }
                }
            // Same one-shot pattern, with extra as a SwipeFlingRecyclerView.
            5 -> {
                    if (newState == 0) {
                        (target as Function0<*>?)?.invoke()
                        (extra as SwipeFlingRecyclerView).removeOnScrollListener(this)
                    }
                }
            // Same steps as type 2, with an ExposureTracker7 target and a SwipeFlingRecyclerView.
            6 -> {
                    if (newState == 1) {
                        (target as ExposureTracker7).exposureCallbacks?.onAttach()
                        HandlerHook.viewRemoveCallbacks(
                            extra as SwipeFlingRecyclerView,
                            (target as ExposureTracker7).onFlingStarted
                        )
                        HandlerHook.viewPostDelay(
                            extra as SwipeFlingRecyclerView,
                            (target as ExposureTracker7).onFlingStarted,
                            500L
                        )
                        (extra as SwipeFlingRecyclerView).currentSubRecyclerView?.removeOnScrollListener(
                            (target as ExposureTracker7).scrollListener
                        )
                        (extra as SwipeFlingRecyclerView).currentSubRecyclerView?.addOnScrollListener(
                            (target as ExposureTracker7).scrollListener
                        )
                    }
                }
            7 -> {
                // Follows the same pattern as type 0. anchorId holds the previous state and
                // scrollDistance the summed horizontal travel.
                val holder = target as SkuImageSpecPowerCell
                    // A non-zero previous state means this call can be the end of a drag or fling.
                    if (holder.anchorId != 0) {
                        if (newState == 0) {
                            // More than 8 px of travel is needed, so a small jitter before idle
                            // does not trigger onRightSlide.
                            if (holder.scrollDistance > 8) {
                                // In this branch extra must be the View that receives the binding.
                                val element = extra as View
                                ViewEventBinder.bindEvent(
                                    element,
                                    ItemClickListener(),
                                    holder::onRightSlide
                                )
                            }
                            // Resets travel on each idle, whether or not the binding ran.
                            holder.scrollDistance = 0
                        }
                    } else {
                        if (newState == 0) {
                            holder.scrollDistance = 0
                        }
                    }
                    // Stored last so the next call sees this state as the previous one.
                    holder.anchorId = newState
                }
            8 -> {
                // Same as type 7, but this branch binds onSkuImageSpecRightSwipe.
                val holder = target as SkuImageWithTextCell
                    if (holder.anchorId != 0) {
                        if (newState == 0) {
                            if (holder.scrollDistance > 8) {
                                val element = extra as View
                                ViewEventBinder.bindEvent(
                                    element,
                                    ItemClickListener(),
                                    holder::onSkuImageSpecRightSwipe
                                )
                            }
                            // Resets the travel counter on idle.
                            holder.scrollDistance = 0
                        }
                    } else {
                        if (newState == 0) {
                            holder.scrollDistance = 0
                        }
                    }
                    // Stores the state for the next comparison.
                    holder.anchorId = newState
                }
            else -> super.onScrollStateChanged(shopRecycler, newState)
        }
    }

    /**
     * Called once per scroll step with pixel deltas. Positive dx moves toward the right end and
     * positive dy toward later rows.
     */
    override fun onScrolled(shopRecycler: RecyclerView, dx: Int, dy: Int) {
        when (type) {
            0 -> {
                    val holder = target as PdpShopPhaseTwoRecommendVH
                    // The sign of dx sets the direction, and dx of 0 counts as "show_right".
                    holder.accelerometer = if (dx < 0) {
                        "show_left"
                    } else {
                        "show_right"
                    }
                    // Adds absolute values, so back-and-forth motion still adds up: -4 then +5
                    // gives 9. The next line stores whether the list has reached its right end,
                    // for the idle check.
                    holder.commentCid += dx.absoluteValue
                    (extra as BooleanHolder).element = !shopRecycler.canScrollHorizontally(1)
                }
            1 -> {
                val holder = target as ECTrendingListAssem
                    // The play position is only recomputed for vertical movement. Horizontal-only
                    // steps skip straight to the footer update.
                    if (dy != 0) {
                        TrendingMuteConfig.kevaLazy
                        // Returns -1 when no visible item qualifies, and dy > 0 selects the
                        // forward scan.
                        val tempPlayPosition = findNewPlayPosition(shopRecycler, holder.lastPosition, dy > 0)
                        // Downward content movement maps to UP and upward movement maps to DOWN.
                        val slideDirection = if (dy > 0) LoadIndicatorState.UP else LoadIndicatorState.DOWN
                        StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder()
                            .append("newPlayPosition\uff1a ")
                            .append(tempPlayPosition)
                            .append(", currentPlayPosition ")
                            .append(holder.currentPlayPosition)
                        )
                        TrendingLogger.log("ECTrendingListAssem")
                        // Notifies only on a real change to a valid position, so repeated steps
                        // over the same item do not re-trigger it.
                        if (holder.currentPlayPosition != tempPlayPosition && tempPlayPosition != -1) {
                            holder.onSlideChanged(slideDirection ,tempPlayPosition)
                        }
                    }
                    // extra must be a GridLayoutManager here, or this cast throws before the let
                    // below.
                    holder.updateLoadingFooter(extra as GridLayoutManager, true)
                    (extra as? GridLayoutManager)?.let { gridLayoutManager ->
                        if (!shopRecycler.canScrollVertically(-1)) {
                            // At the very top of the grid, the play position becomes the first
                            // item that is a video or live-room holder, or -1 if there is none. If
                            // the top is reached with row 0 not first visible, the last visible
                            // item is used.
                            if (gridLayoutManager.findFirstVisibleItemPosition() == 0) {
                                holder.onSlideChanged(slideDirection = LoadIndicatorState.IDLE, position = holder.viewModel
                                    .getState().trendingItems.indexOfFirst { it is TrendingAwemeHolder || it is TrendingLiveRoomHolder })
                            } else {
                                holder.onSlideChanged(slideDirection = LoadIndicatorState.IDLE, position = gridLayoutManager.findLastVisibleItemPosition())
                            }
                        }
                    }
                    // A running sum of dy. It equals the offset from where tracking began, so it
                    // can go negative if tracking began mid-list.
                    holder.totalScrolledDistance += dy
                    StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("totalScrolledDistance =  ").append(holder.totalScrolledDistance))
                    TrendingLogger.log("onScrolled")
                    // Publishes the running total to scrolledDistanceData on every step.
                    holder.viewModel
                        .scrolledDistanceData.value = holder.totalScrolledDistance
                }
            // elapsedRealtime is monotonic, so the stamp is unaffected by wall-clock changes.
            2 -> {
                    (target as RecyclerExposureTracker).lastExposureTime = SystemClock.elapsedRealtime()
                }
            // Same timestamp update as type 2.
            3 -> {
                    (target as RecyclerExposureTracker).lastExposureTime = SystemClock.elapsedRealtime()
                }
            // Same timestamp update for the ExposureTracker7 target.
            6 -> {
                    (target as ExposureTracker7).lastExposureTime = SystemClock.elapsedRealtime()
                }
            7 -> {
                    // Collects the direction and travel that onScrollStateChanged reads for type
                    // 7.
                    val holder = target as SkuImageSpecPowerCell
                    holder.scrollDirection = if (dx < 0) {
                        "show_left"
                    } else {
                        "show_right"
                    }
                    // Travel adds the absolute dx and is reset on idle.
                    holder.scrollDistance = holder.scrollDistance + dx.absoluteValue
                }
            8 -> {
                    // For this class the direction is stored in cachedText.
                    val holder = target as SkuImageWithTextCell
                    holder.cachedText = if (dx < 0) {
                        "show_left"
                    } else {
                        "show_right"
                    }
                    // Adds travel for the type 8 idle check.
                    holder.scrollDistance = holder.scrollDistance + dx.absoluteValue
                }
            else -> super.onScrolled(shopRecycler, dx, dy)
        }
    }

    companion object {

        /**
         * Picks an item to play from the visible grid items at or after lastPosition. Each item is
         * marked as right or left column by its on-screen x, and its top or bottom is tested
         * against screen bounds. Returns -1 without a GridLayoutManager, with nothing visible, or
         * with no match.
         */
        private fun findNewPlayPosition(pahunarecycleView: RecyclerView, lastPosition: Int, dy: Boolean): Int {
            var rightPosition = -1
            var leftPosition = -1
            val layoutManager = pahunarecycleView.layoutManager
            if (layoutManager is GridLayoutManager) {
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                val lastPositionInScreen = layoutManager.findLastVisibleItemPosition()
                val context = pahunarecycleView.context
                // true scans the visible items forward, and false scans them backward from the
                // last.
                if (dy) {
                    // return value unused
                    TrendingLinkHelper.getHalfSpacing()
                    // findFirstVisibleItemPosition gives -1 when nothing is visible, and this
                    // check skips the scan in that case.
                    if (firstPosition >= 0 && firstPosition <= lastPositionInScreen) {
                        for (i in firstPosition..lastPositionInScreen) {
                            // Items before lastPosition are never candidates. If lastPosition is
                            // past the last visible item, the scan finds nothing.
                            if (i >= lastPosition) {
                                // Returns null for an item that is not laid out. Its location then
                                // stays at (0, 0), so it reads as left column with a top above the
                                // screen.
                                val findFirstVisibleItemPosition = pahunarecycleView.findViewHolderForAdapterPosition(i)
                                val view = findFirstVisibleItemPosition?.itemView
                                val intArr = IntArray(2)
                                if (view != null) {
                                    view.getLocationOnScreen(intArr)
                                    view.height
                                }
                                // The top is measured from below the status bar.
                                val rightArrowTop = intArr[1] - ViewVisibility.getStatusBarHeight(context)
                                val rightArrowCenterRight = intArr[0]
                                // Half the screen width after removing three converted 8 dp gaps.
                                // If a gap were 24 px on a 1080 px screen, this gives (1080 - 72)
                                // / 2 = 504.
                                val screenCenterX = (TrendingLinkHelper.screenWidth - (DimensionUtils.toDisplayPx(DpConverter.dpToPx(8)) * 3)) / 2
                                // An item is in the right column when its left edge lies past the
                                // center line, minus a converted 10 allowance.
                                val isRight = rightArrowCenterRight > (screenCenterX - DensityUtils.toDensityPx(10.0))
                                // return values unused
                                TrendingLinkHelper.getScreenHeight(context)
                                TrendingLinkHelper.getHalfSpacing()
                                TrendingLinkHelper.getScreenHeight(pahunarecycleView.context)
                                TrendingLogger.log("findPositionWhenScrollUp")
                                // The latest right-column item whose top is above screen height
                                // minus half spacing wins, because later items overwrite
                                // rightPosition.
                                if (TrendingLinkHelper.getScreenHeight(context) - TrendingLinkHelper.getHalfSpacing() > rightArrowTop && isRight) {
                                    StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("rightPosition set : ").append(i))
                                    TrendingLogger.log("findPositionWhenScrollUp")
                                    rightPosition = i
                                }
                                // Left-column items use the full screen height as their limit.
                                if (TrendingLinkHelper.getScreenHeight(pahunarecycleView.context) > rightArrowTop && !isRight) {
                                    StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("leftPosition set : ").append(i))
                                    TrendingLogger.log("findPositionWhenScrollUp")
                                    leftPosition = i
                                }
                                // The checks below only decide at the last visible item. Equal or
                                // left-greater returns left, and otherwise right, so the larger of
                                // the two indices is returned.
                                if (leftPosition != -1 && rightPosition != -1 && leftPosition == rightPosition && i == lastPositionInScreen) {
                                    StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("match leftPosition1 : ").append(leftPosition))
                                    TrendingLogger.log("findPositionWhenScrollUp")
                                    return leftPosition
                                } else if (leftPosition != -1 && rightPosition != -1 && leftPosition > rightPosition && i == lastPositionInScreen) {
                                    StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("match leftPosition2 : ").append(leftPosition))
                                    TrendingLogger.log("findPositionWhenScrollUp")
                                    return leftPosition
                                }
                                if (leftPosition != -1 && rightPosition != -1 && i == lastPositionInScreen) {
                                    StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("match rightPosition : ").append(rightPosition))
                                    TrendingLogger.log("findPositionWhenScrollUp")
                                    return rightPosition
                                }
                            }
                        }
                    }
                } else {
                    // return value unused
                    TrendingLinkHelper.getHalfSpacing()
                    // The backward scan visits lastPositionInScreen down to firstPosition.
                    if (firstPosition >= 0 && firstPosition <= lastPositionInScreen && firstPosition <= lastPositionInScreen) {
                        var i2 = lastPositionInScreen
                        while (true) {
                            // Positions before lastPosition are skipped, so the decision at
                            // firstPosition only runs when firstPosition >= lastPosition.
                            // Otherwise the loop ends and -1 is returned.
                            if (i2 >= lastPosition) {
                                val findFirstVisibleItemPosition = pahunarecycleView.findViewHolderForAdapterPosition(i2)
                                val view = findFirstVisibleItemPosition?.itemView
                                val intArr = IntArray(2)
                                if (view != null) {
                                    view.getLocationOnScreen(intArr)
                                    view.height
                                }
                                val rightArrowTop = intArr[1] - ViewVisibility.getStatusBarHeight(context)
                                // The bottom edge assumes a fixed item height of a converted 340
                                // dp.
                                val rightArrowbottom = rightArrowTop + DimensionUtils.toDisplayPx(DpConverter.dpToPx(340))
                                val rightArrowCenterRight = intArr[0]
                                val screenCenterX = (TrendingLinkHelper.screenWidth - (DimensionUtils.toDisplayPx(DpConverter.dpToPx(8)) * 3)) / 2
                                val isRight = rightArrowCenterRight > (screenCenterX - DensityUtils.toDensityPx(10.0))
                                // return values unused
                                TrendingLinkHelper.getScreenHeight(context)
                                TrendingLinkHelper.getHalfSpacing()
                                TrendingLinkHelper.getScreenHeight(pahunarecycleView.context)
                                TrendingLogger.log("findPositionWhenScrollDown")
                                // A right item qualifies when its bottom reaches past
                                // getScreenRightEdge(). Scanning downward, smaller indices
                                // overwrite earlier matches.
                                if (TrendingLinkHelper.getScreenRightEdge() < rightArrowbottom && isRight) {
                                    StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("rightPosition set : ").append(i2))
                                    TrendingLogger.log("findPositionWhenScrollDown")
                                    rightPosition = i2
                                }
                                // Left items need an extra half spacing of overlap.
                                if (TrendingLinkHelper.getScreenRightEdge() + TrendingLinkHelper.getHalfSpacing() < rightArrowbottom && !isRight) {
                                    StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("leftPosition set : ").append(i2))
                                    TrendingLogger.log("findPositionWhenScrollDown")
                                    leftPosition = i2
                                }
                                // An equal pair can only return here, on the first pass. At
                                // firstPosition the two checks below return the smaller index.
                                if (leftPosition != -1 && rightPosition != -1 && leftPosition == rightPosition && i2 == lastPositionInScreen) {
                                    StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("match leftPosition1 : ").append(leftPosition))
                                    TrendingLogger.log("findPositionWhenScrollDown")
                                    return leftPosition
                                } else if (leftPosition != -1 && rightPosition != -1 && leftPosition < rightPosition && i2 == firstPosition) {
                                    StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("match leftPosition : ").append(leftPosition))
                                    TrendingLogger.log("findPositionWhenScrollDown")
                                    return leftPosition
                                }
                                if (leftPosition != -1 && rightPosition != -1 && i2 == firstPosition) {
                                    StringBuilderUtils.logMessage(StringBuilderUtils.newBuilder().append("match rightPosition : ").append(rightPosition))
                                    TrendingLogger.log("findPositionWhenScrollDown")
                                    return rightPosition
                                }
                            }
                            // The loop ends after firstPosition is handled.
                            if (i2 == firstPosition) {
                                break
                            }
                            i2--
                        }
                    }
                }
            }
            // Reached when no pair was complete at the deciding position.
            return -1
        }
    }
}
