/*
 * Routes RecyclerView scroll callbacks to one of many screens, list items and helpers, chosen by
 * the integer kind, with target holding the object that kind expects. onScrollStateChanged reacts
 * to state transitions, mostly the arrival at the idle state 0. onScrolled runs on every scroll
 * step and writes distance, direction, visible positions or timestamps into fields on the target.
 * Several kinds pair the two methods: onScrolled adds up the horizontal distance, and
 * onScrollStateChanged reads and clears that sum when scrolling stops, so both callbacks must see
 * the same target. Kinds without a branch fall back to the RecyclerScrollListener3 implementation.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.HalfPageOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.BankInstallmentAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentListAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.spark.PdpLynxCardVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.productrecommend.PdpProductRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shoprecommend.PdpShopRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.lowpricerecommendation.PdpRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shoprecommend.SeaPdpShopRecommendVH
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.widget.InnerFlowBodyAssem
import com.ss.android.ugc.aweme.ecommerce.showcase.profile.TabStoreFragment
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.follow.view.ECAuctionFollowAssem
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.vm.TrendingListViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.feed.ui.gallery.StoryGalleryLayoutManager
import payment.view.PaymentMethodView
import tasks.TaskRunnable

/**
 * Every branch casts target to the type its kind expects, so a target of the wrong type for the
 * kind throws ClassCastException on the first callback that reaches that branch. target can be
 * reassigned after construction, but kind cannot.
 */
class ScrollListener4(
    var target: Any,
    val kind: Int,
) : RecyclerScrollListener3() {

    /**
     * newState follows RecyclerView's constants: 0 is idle, 1 is dragging and 2 is settling. Most
     * branches act only on 0, and several also store the state so the next call can tell where
     * scrolling came from.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            // settleState holds the previous scroll state, and itemCount holds the signed sum of
            // dx from onScrolled. Coming from idle, only the new state is recorded. If the new
            // state is also idle, the sum is cleared so a stray value cannot carry into the next
            // gesture.
            0 -> {
                val skuSpecView2 = target as SkuSpecView2
                if (skuSpecView2.settleState == 0) {
                    if (newState == 0) {
                        (target as SkuSpecView2).itemCount = 0
                    }
                    (target as SkuSpecView2).settleState = newState
                    return
                }
                // A gesture that ends in idle counts only when its net horizontal travel exceeds 8
                // pixels in either direction. Because onScrolled adds dx with its sign, moves of
                // +10 then -5 leave 5 and bind nothing, while +6 then +6 give 12 and bind the
                // click event through ViewEventBinder3. The sum is cleared either way.
                if (newState == 0) {
                    if (Math.abs((target as SkuSpecView2).itemCount) > 8) {
                        ViewEventBinder3.bindEvent((target as SkuSpecView2), ItemClickListener14(), CoverIndexInvoker(
                            target as SkuSpecView2,
                            55
                        ))
                    }
                    (target as SkuSpecView2).itemCount = 0
                }
                (target as SkuSpecView2).settleState = newState
                return
            }
            1 -> {
                if (newState == 0) {
                    (target as SpecSelectionView).javaClass
                }
                (target as SpecSelectionView).javaClass
            }
            // On reaching idle, showSummaryTipIfVisible is called only while hasShownSummaryTip is
            // false, and it receives the RecyclerView. Dragging and settling do nothing for this
            // kind.
            2 -> {
                if (newState == 0) {
                    val combinedSkuOrderSubmitFragment = target as CombinedSkuOrderSubmitFragment
                    if (!combinedSkuOrderSubmitFragment.hasShownSummaryTip) {
                        combinedSkuOrderSubmitFragment.showSummaryTipIfVisible(recyclerView)
                    }
                    return
                } else {
                    return
                }
            }
            // The module manager hears every state change, idle or not, before the idle-only check
            // runs. checkPointsItemVisible is skipped once pointsItemShown is true, so it runs
            // again on each idle until then.
            3 -> {
                (target as HalfPageOrderSubmitFragment).viewModel50.moduleManager?.notifyScrollState(newState)
                if (newState == 0) {
                    val halfPageOrderSubmitFragment = target as HalfPageOrderSubmitFragment
                    if (!halfPageOrderSubmitFragment.pointsItemShown) {
                        halfPageOrderSubmitFragment.checkPointsItemVisible(recyclerView)
                        return
                    }
                    return
                }
                return
            }
            // Only forwards the state to the module manager; nothing here depends on idle.
            4 -> {
                (target as MiniOspFragment).viewModel51.moduleManager?.notifyScrollState(newState)
                return
            }
            // Uses the same forwarding as kind 3, then runs three idle-only steps in order: the
            // header check, the first-item state read and the pending tooltip.
            5 -> {
                (target as OrderSubmitFragment).viewModel.moduleManager?.notifyScrollState(newState)
                if (newState == 0) {
                    val orderSubmitFragment = target as OrderSubmitFragment
                    if (!orderSubmitFragment.headerChecked) {
                        orderSubmitFragment.checkHeaderVisible(recyclerView)
                    }
                    // The first visible view is found only with a LinearLayoutManager and a
                    // laid-out first position. Otherwise the state read is skipped silently.
                    val layoutManager = recyclerView.layoutManager
                    (layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
                        linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstVisibleItemPosition())?.let { view ->
                            val pointerDelta = (target as OrderSubmitFragment).pointerDelta
                            // The state read runs when the pointer tracked by pointerDelta is
                            // still down or when pinToTopAddress equals 1. BoundLambda2 receives
                            // the first visible view and the fragment.
                            if ((pointerDelta != null && pointerDelta.isPointerDown()) ||
                                (target as OrderSubmitFragment).viewModel.dataChannel?.settings?.addressSetting?.pinToTopAddress == 1) {
                                ReadStateHelper.readState(((target as OrderSubmitFragment).viewModel), BoundLambda2(view, target as OrderSubmitFragment, 36))
                            }
                        }
                    }
                    // The tooltip is posted to its anchor view only when all of these hold: it is
                    // pending, a refresh request exists, the platform promotion has bonus info,
                    // and the context, toast state and anchor are non-null.
                    val orderSubmitFragment3 = target as OrderSubmitFragment
                    if (orderSubmitFragment3.tooltipPending) {
                        if (orderSubmitFragment3.viewModel.refreshRequest != null) {
                            val platformPromotion = orderSubmitFragment3.viewModel.dataChannel?.platformPromotion
                            if (platformPromotion != null && platformPromotion.bonusInfo != null) {
                                val toastState = orderSubmitFragment3.viewModel.toastState
                                val context = orderSubmitFragment3.context
                                if (context != null && toastState != null) {
                                    // tooltipPending is cleared after this block whatever the
                                    // outcome. A failed condition therefore drops the tooltip
                                    // instead of retrying it on the next idle.
                                    toastState.holder.anchorView?.let { anchorView ->
                                        ViewTaskHelper.postToView(anchorView, TripleBoundLambda(context, toastState, orderSubmitFragment3, 28))
                                    }
                                }
                            }
                        }
                    }
                    (target as OrderSubmitFragment).tooltipPending = false
                    return
                }
                return
            }
            // Uses the same stop-and-count pattern as kind 0, with scrollState as the previous
            // state and exposureCount as the distance. Here onScrolled adds Math.abs(dx), so
            // back-and-forth motion accumulates: +6 then -6 gives 12, which exceeds 8 and binds
            // the event on itemView.
            8 -> {
                val pdpShopRecommendVH = target as PdpShopRecommendVH
                if (pdpShopRecommendVH.scrollState == 0) {
                    if (newState == 0) {
                        (target as PdpShopRecommendVH).exposureCount = 0
                    }
                    (target as PdpShopRecommendVH).scrollState = newState
                    return
                }
                if (newState == 0) {
                    if (pdpShopRecommendVH.exposureCount > 8) {
                        ViewEventBinder3.bindEvent((target as PdpShopRecommendVH).itemView, ItemClickListener14(), CoverIndexInvoker(target as PdpShopRecommendVH, 206))
                    }
                    (target as PdpShopRecommendVH).exposureCount = 0
                }
                (target as PdpShopRecommendVH).scrollState = newState
                return
            }
            // Uses the same pattern, with pageIndex holding the previous scroll state and
            // columnCount the absolute distance. When the threshold of 8 is passed, the bound
            // lambda receives moduleName, which onScrolled last set to the swipe direction.
            9 -> {
                val pdpRecommendVH = target as PdpRecommendVH
                if (pdpRecommendVH.pageIndex == 0) {
                    if (newState == 0) {
                        (target as PdpRecommendVH).columnCount = 0
                    }
                    (target as PdpRecommendVH).pageIndex = newState
                    return
                }
                if (newState == 0) {
                    if (pdpRecommendVH.columnCount > 8) {
                        ((target as PdpRecommendVH).recommendViewModel).javaClass
                        ViewEventBinder3.bindEvent((target as PdpRecommendVH).itemView, ItemClickListener14(), StringArgLambda2((target as PdpRecommendVH).moduleName, 43))
                    }
                    (target as PdpRecommendVH).columnCount = 0
                }
                (target as PdpRecommendVH).pageIndex = newState
                return
            }
            // Applies the kind 8 pattern to this holder type: scrollState is the previous state,
            // exposureCount is the absolute distance, and the invoker has its own argument.
            10 -> {
                val seaPdpShopRecommendVH = target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shoprecommend.SeaPdpShopRecommendVH
                if (seaPdpShopRecommendVH.scrollState == 0) {
                    if (newState == 0) {
                        (target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shoprecommend.SeaPdpShopRecommendVH).exposureCount = 0
                    }
                    (target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shoprecommend.SeaPdpShopRecommendVH).scrollState = newState
                    return
                }
                if (newState == 0) {
                    if (seaPdpShopRecommendVH.exposureCount > 8) {
                        ViewEventBinder3.bindEvent((target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shoprecommend.SeaPdpShopRecommendVH).itemView, ItemClickListener14(), CoverIndexInvoker(target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shoprecommend.SeaPdpShopRecommendVH, 215))
                    }
                    (target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shoprecommend.SeaPdpShopRecommendVH).exposureCount = 0
                }
                (target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shoprecommend.SeaPdpShopRecommendVH).scrollState = newState
                return
            }
            // Applies the kind 9 pattern, with itemIndex as the previous state and itemCount as
            // the absolute distance. moduleName again carries the last swipe direction into the
            // bound lambda.
            12 -> {
                val seaPdpRecommendVH = target as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lowpricerecommendation.PdpRecommendVH
                if (seaPdpRecommendVH.itemIndex == 0) {
                    if (newState == 0) {
                        (target as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lowpricerecommendation.PdpRecommendVH).itemCount = 0
                    }
                    (target as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lowpricerecommendation.PdpRecommendVH).itemIndex = newState
                    return
                }
                if (newState == 0) {
                    if (seaPdpRecommendVH.itemCount > 8) {
                        (target as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lowpricerecommendation.PdpRecommendVH).recommendViewModel.javaClass
                        ViewEventBinder3.bindEvent((target as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lowpricerecommendation.PdpRecommendVH).itemView, ItemClickListener14(), StringArgLambda2((target as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lowpricerecommendation.PdpRecommendVH).moduleName, 32))
                    }
                    (target as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lowpricerecommendation.PdpRecommendVH).itemCount = 0
                }
                (target as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lowpricerecommendation.PdpRecommendVH).itemIndex = newState
                return
            }
            // Applies the kind 8 pattern to the holder type imported under the name
            // SeaPdpShopRecommendVH.
            13 -> {
                val seaPdpShopRecommendVH2 = target as SeaPdpShopRecommendVH
                if (seaPdpShopRecommendVH2.scrollState == 0) {
                    if (newState == 0) {
                        (target as SeaPdpShopRecommendVH).exposureCount = 0
                    }
                    (target as SeaPdpShopRecommendVH).scrollState = newState
                    return
                }
                if (newState == 0) {
                    if (seaPdpShopRecommendVH2.exposureCount > 8) {
                        ViewEventBinder3.bindEvent((target as SeaPdpShopRecommendVH).itemView, ItemClickListener14(), CoverIndexInvoker(target as SeaPdpShopRecommendVH, 223))
                    }
                    (target as SeaPdpShopRecommendVH).exposureCount = 0
                }
                (target as SeaPdpShopRecommendVH).scrollState = newState
                return
            }
            // When scrolling stops, the snap finder held in dataCache picks the view to align to.
            // Nothing happens if it finds none or the layout manager is null.
            14 -> {
                if (newState == 0) {
                    (((target as InnerFlowBodyAssem).dataCache.value as SnapFinder).findSnapView(recyclerView.layoutManager))?.let { view ->
                        val innerFlowBodyAssem = target as InnerFlowBodyAssem
                        val layoutManager = recyclerView.layoutManager
                        layoutManager?.let { lm ->
                            val currentPosition = lm.getPosition(view)
                            // The list glides to the snapped view's adapter position, which is
                            // then compared with the position stored in the view model state.
                            // Moving from 2 to 4 tracks "more", moving from 4 to 2 tracks "less",
                            // and staying put tracks nothing. The new position is written back so
                            // the next comparison starts from it.
                            recyclerView.smoothScrollToPosition(currentPosition)
                            val lastPosition = (innerFlowBodyAssem.innerFlowViewModel4.getState() as InnerFlowState2).position
                            if (lastPosition != currentPosition) {
                                innerFlowBodyAssem.innerFlowViewModel4.getTracker().track(if (lastPosition < currentPosition) "more" else "less")
                            }
                            innerFlowBodyAssem.innerFlowViewModel4.setState(StateUpdateLambda2(currentPosition, 16))
                        }
                    }
                    return
                }
                return
            }
            15 -> {
                // Refreshes the tab each time scrolling comes to rest; dragging and settling are
                // ignored.
                if (newState == 0) {
                    (target as TabStoreFragment).refreshTab()
                    return
                }
                return
            }
            16 -> {
                // Logs one module-slide event per stop. page_name falls back to an empty string
                // when the banner info or its page name is null. enter_from depends on whether the
                // pluggable mall service exists and reports the top-tab experiment as hit; a
                // missing service gives "mall".
                if (newState == 0) {
                    val eCAuctionFollowAssem = target as ECAuctionFollowAssem
                    val hashMap = LinkedHashMap<String, Any>()
                    val pageName = (eCAuctionFollowAssem.viewModelLazy.value as TrendingListViewModel).bannerInfo?.pageName ?: ""
                    hashMap.put("page_name", pageName)
                    hashMap.put("enter_method", "auction_follow")
                    val iECommerceMallService = pluggableSpi(IECommerceMallService::class.java)
                    val entranceFrom = if (iECommerceMallService != null && iECommerceMallService.hitTopTabExpExperiment()) "homepage_mall" else "mall"
                    hashMap.put("enter_from", entranceFrom)
                    hashMap.put("entrance_type", "auction_follow")
                    EventTracker28.trackEvent("tiktokec_module_slide", hashMap)
                    return
                }
                return
            }
            17 -> {
                // Every state change, idle or not, goes to each listener in the list held by
                // spacingLazy, in list order.
                for (galleryItemListener in (target as StoryGalleryLayoutManager).spacingLazy.value as List<GalleryItemListener>)
                    galleryItemListener.onScrollState(newState)
                return
            }
            19 -> {
                // Ignores newState and reads the scroll state of the holder's own RecyclerView, so
                // it acts only while that list is idle. The task is posted to sheetView with a 300
                // ms delay through HandlerHook, and nothing is posted if sheetView is null.
                if ((target as OrderSheetHolder).recyclerView.scrollState == 0) {
                    val orderSheetHolder = target as OrderSheetHolder
                    orderSheetHolder.sheetView?.let { view ->
                        HandlerHook.viewPostDelay(view, TaskRunnable(view, orderSheetHolder, this, 11), 300L)
                    }
                    return
                }
                return
            }
            20 -> {
                // Logs each state change before branching on it.
                val sb = StringBuilder()
                sb.append("onScrollStateChanged, newState: ")
                sb.append(newState)
                val sbString = sb.toString()
                Logger16.log(sbString)
                // scrollOffset holds the signed sum of dy since the last drag began. A new drag
                // (state 1) clears it, settling leaves it unchanged, and idle reads it.
                if (newState != 0) {
                    if (newState == 1) {
                        (target as SubPaymentListAssem).scrollOffset = 0
                        return
                    }
                    return
                } else {
                    // A negative sum, such as +30 then -50 giving -20, reports "less"; zero or a
                    // positive sum reports "more". The glide event carries the navigator's base
                    // params plus that type.
                    var glideType = "more"
                    if ((target as SubPaymentListAssem).scrollOffset < 0) {
                        glideType = "less"
                    }
                    val navigator = (target as SubPaymentListAssem).holder.navigator
                    val params = LinkedHashMap<String, Any>()
                    params.putAll(navigator.baseParams)
                    params.put("glide_type", glideType)
                    EventLogger.logEvent("tiktokec_glide_page", params)
                    return
                }
            }
            23 -> {
                val productRecommendVH = target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.productrecommend.PdpProductRecommendVH
                // Unlike the counting kinds, this one has no distance threshold: any move from a
                // stored non-idle state into idle binds the event. scrollPosition only records the
                // previous state.
                if (productRecommendVH.scrollPosition == 0) {
                    if (newState == 0) {
                        (target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.productrecommend.PdpProductRecommendVH).javaClass
                    }
                } else if (newState == 0) {
                    ViewEventBinder3.bindEvent((target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.productrecommend.PdpProductRecommendVH).itemView, ItemClickListener14(), CoverIndexInvoker(target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.productrecommend.PdpProductRecommendVH, 953))
                    (target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.productrecommend.PdpProductRecommendVH).javaClass
                }
                (target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.productrecommend.PdpProductRecommendVH).scrollPosition = newState
                return
            }
            24 -> {
                // Drives page selection from the scroll state. Dragging marks settling, the
                // settling state itself changes nothing, and idle resolves the page before
                // clearing settling.
                if (newState == 0) {
                    (target as PagerScrollState).javaClass
                    recyclerView.layoutManager?.let { lm ->
                        val linearLayoutManager = lm as? LinearLayoutManager
                        linearLayoutManager?.let { llm ->
                            val pagerScrollState = target as PagerScrollState
                            pagerScrollState.findSnapView(llm)?.let { snapView ->
                                val direction = if (pagerScrollState.reversed) -1 else 1
                                var targetIndex: Int
                                // scrollOffset holds only the last dx from onScrolled, not a sum.
                                // A drag whose last step was 0 and that cannot scroll further is
                                // treated as a pull past the end, so the target moves one past the
                                // first fully visible position, or one past pendingPosition if a
                                // pull already happened.
                                if (pagerScrollState.settling && pagerScrollState.scrollOffset == 0 && !recyclerView.canScrollHorizontally(direction)) {
                                    val pending = pagerScrollState.pendingPosition
                                    if (pending == -1) {
                                        pagerScrollState.pendingPosition = llm.findFirstCompletelyVisibleItemPosition() + 1
                                    } else {
                                        pagerScrollState.pendingPosition = pending + 1
                                    }
                                    targetIndex = pagerScrollState.pendingPosition
                                    // The target is clamped to the last item, but pendingPosition
                                    // is not. With 5 items and first fully visible 3, a first pull
                                    // gives 4; a second gives pending 5, clamped to target 4.
                                    val last = llm.itemCount - 1
                                    if (targetIndex > last) {
                                        targetIndex = last
                                    }
                                } else {
                                    // Any ordinary stop forgets the pull count (-1 means none) and
                                    // takes the snapped view's position.
                                    pagerScrollState.pendingPosition = -1
                                    targetIndex = llm.getPosition(snapView)
                                }
                                // currentPosition is written only when it differs, and
                                // scrollOffset goes back to 0 after each resolved stop.
                                if (targetIndex != pagerScrollState.currentPosition) {
                                    pagerScrollState.currentPosition = targetIndex
                                }
                                pagerScrollState.scrollOffset = 0
                            }
                        }
                    }
                    (target as PagerScrollState).settling = false
                    return
                } else if (newState == 1) {
                    (target as PagerScrollState).settling = true
                    return
                } else {
                    return
                }
            }
            25 -> {
                // Uses the same stop-and-count pattern as kind 0, with pendingCount as the
                // previous state and pendingIndex as the absolute distance from onScrolled. The
                // event is bound on the layout itself.
                if ((target as SpecSelectorLayout).pendingCount == 0) {
                    if (newState == 0) {
                        (target as SpecSelectorLayout).pendingIndex = 0
                    }
                    (target as SpecSelectorLayout).pendingCount = newState
                    return
                }
                if (newState == 0) {
                    if ((target as SpecSelectorLayout).pendingIndex > 8) {
                        ViewEventBinder3.bindEvent(target as SpecSelectorLayout, ItemClickListener14(), CoverIndexInvoker(
                            target as SpecSelectorLayout,
                            1065
                        ))
                    }
                    (target as SpecSelectorLayout).pendingIndex = 0
                }
                (target as SpecSelectorLayout).pendingCount = newState
                return
            }
            else -> {
                // Any kind without a branch above, including 6, 7, 11, 18, 21 and 22, gets the
                // base handling.
                super.onScrollStateChanged(recyclerView, newState)
            }
        }
    }

    /**
     * Runs on every scroll step with dx and dy, the pixels moved since the previous call. Kinds
     * 14, 15, 16 and 19 have no branch here and reach super. Kinds 2 and 4 have empty branches, so
     * super is not called for them.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                val skuSpecView2 = target as SkuSpecView2
                // itemCount accumulates dx with its sign for the stop check in
                // onScrollStateChanged. Other layout managers update only this sum.
                skuSpecView2.itemCount += dx
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    (layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
                        val first = linearLayoutManager.findFirstVisibleItemPosition()
                        val last = linearLayoutManager.findLastVisibleItemPosition()
                        // maxItems keeps the lowest first-visible position reached while scrolling
                        // left, and pendingIndex keeps the highest last-visible position reached
                        // while scrolling right. The callback fires only when a new extreme is
                        // reached. For example, with maxItems 4, a left scroll showing first 2
                        // notifies LEFT with 2, and a later first of 3 notifies nothing. A
                        // position of -1 is ignored.
                        if (dx < 0) {
                            if (first != -1) {
                                if ((target as SkuSpecView2).maxItems > first) {
                                    (target as SkuSpecView2).maxItems = first
                                    (target as SkuSpecView2).scrollCallback?.notifyScroll((target as SkuSpecView2).dataList, SkuScrollState.LEFT, first, (target as SkuSpecView2).specState)
                                }
                            }
                        } else if (dx > 0) {
                            if (last != -1 && (target as SkuSpecView2).pendingIndex < last) {
                                (target as SkuSpecView2).pendingIndex = last
                                (target as SkuSpecView2).scrollCallback?.notifyScroll((target as SkuSpecView2).dataList, SkuScrollState.RIGHT, last, (target as SkuSpecView2).specState)
                                return
                            }
                            return
                        } else {
                            return
                        }
                    }
                    return
                }
                return
            }
            1 -> {
                (target as SpecSelectionView).javaClass
                Math.abs(dx)
                // Records the first visible position and the distance of its left edge from the
                // start padding, then updates the scroll bar. A left edge of 16 with paddingStart
                // 24 gives -8, the part already scrolled past; a missing view gives 0.
                // GridLayoutManager extends LinearLayoutManager, so the cast holds for both
                // accepted types, and other managers are skipped.
                recyclerView.layoutManager?.let { lm ->
                    if (lm is GridLayoutManager || lm is LinearLayoutManager) {
                        (lm as LinearLayoutManager).let { llm ->
                            (target as SpecSelectionView).firstVisiblePosition = llm.findFirstVisibleItemPosition()
                            val child = llm.findViewByPosition((target as SpecSelectionView).firstVisiblePosition)
                            (target as SpecSelectionView).firstVisibleOffset = if (child != null) child.left - recyclerView.paddingStart else 0
                            (target as SpecSelectionView).updateScrollBar(recyclerView)
                        }
                    }
                }
            }
            2 -> {}
            3 -> {
                // Only vertical movement toggles the close controls. While the list can still
                // scroll up, their visibility depends on isDialogShown and the order summary is
                // hidden with animation. Back at the top, the icon and switch take the values of
                // the dialog-shown case and the summary view's layout listener is cleared.
                if (dy != 0) {
                    if (recyclerView.canScrollVertically(-1)) {
                        val halfPageOrderSubmitFragment = target as HalfPageOrderSubmitFragment
                        if (halfPageOrderSubmitFragment.isDialogShown) {
                            ViewUtils5.setVisible(halfPageOrderSubmitFragment.closeIconView, 0)
                            ViewUtils5.setVisibilityFlag((target as HalfPageOrderSubmitFragment).closeSwitchView, 8)
                        } else {
                            ViewUtils5.setVisible(halfPageOrderSubmitFragment.closeIconView, 8)
                            ViewUtils5.setVisibilityFlag((target as HalfPageOrderSubmitFragment).closeSwitchView, 0)
                        }
                        val view = (target as HalfPageOrderSubmitFragment).orderSummaryView.value as View?
                        view?.let { ViewVisibilityUtils3.hideWithAnimation(it) }
                        return
                    }
                    ViewUtils5.setVisible((target as HalfPageOrderSubmitFragment).closeIconView, 0)
                    ViewUtils5.setVisibilityFlag((target as HalfPageOrderSubmitFragment).closeSwitchView, 8)
                    ((target as HalfPageOrderSubmitFragment).orderSummaryView.value as View?)?.let { ViewExtensionsKt2.clearLayoutListener(it) }
                    return
                }
                return
            }
            4 -> {}
            // Delegates all per-step work to the fragment.
            5 -> {
                (target as OrderSubmitFragment).onScrolledUpdate(recyclerView)
            }
            6 -> {
                // Reports payment methods whose views are on screen. iArr2 holds the list's screen
                // position and iArr each item's. The loop walks every position from first to last
                // visible inclusive and returns after the last.
                val iArr = IntArray(2)
                val iArr2 = IntArray(2)
                recyclerView.getLocationOnScreen(iArr2)
                val linearLayoutManager2 = recyclerView.layoutManager as LinearLayoutManager
                val paymentFragment = target as PaymentFragment
                var findFirstVisibleItemPosition = linearLayoutManager2.findFirstVisibleItemPosition()
                val findLastVisibleItemPosition = linearLayoutManager2.findLastVisibleItemPosition()
                if (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
                    while (true) {
                        linearLayoutManager2.findViewByPosition(findFirstVisibleItemPosition)?.let { view2 ->
                            val paymentMethod: PaymentMethod? = when (view2) {
                                is PaymentMethodView -> view2.paymentMethod
                                is PaymentMethodView2 -> view2.paymentMethod
                                else -> null
                            }
                            if (paymentMethod != null) {
                                view2.getLocationOnScreen(iArr)
                                // An item counts as shown when its top lies above the list's
                                // bottom edge. With the list at y 200 and height 800, an item at y
                                // 950 gives 50 and counts, while one at 1000 gives 0 and does not.
                                // This branch keeps no record of what it already reported, so
                                // withState is called again on every qualifying step.
                                if (recyclerView.height + iArr2[1] - iArr[1] > 0) {
                                    paymentFragment.withState(paymentFragment.paymentViewModel, BoundLambda2(paymentFragment, paymentMethod, 64))
                                }
                            }
                        }
                        if (findFirstVisibleItemPosition == findLastVisibleItemPosition) {
                            return
                        }
                        findFirstVisibleItemPosition++
                    }
                }
                return
            }
            // Refreshes the card on every scroll step, horizontal or vertical.
            7 -> { (target as PdpLynxCardVH).refreshCard() }
            8 -> {
                val pdpShopRecommendVH = target as PdpShopRecommendVH
                // The direction follows the sign of the latest dx, with 0 treated as "show_right".
                // exposureCount grows by the absolute distance for the stop check in
                // onScrollStateChanged.
                pdpShopRecommendVH.direction = if (dx < 0) "show_left" else "show_right"
                pdpShopRecommendVH.exposureCount += Math.abs(dx)
            }
            9 -> {
                val pdpRecommendVH = target as PdpRecommendVH
                // Works like kind 8, but the direction goes into moduleName, which the idle
                // handler passes on, and the distance goes into columnCount.
                pdpRecommendVH.moduleName = if (dx < 0) "show_left" else "show_right"
                pdpRecommendVH.columnCount += Math.abs(dx)
            }
            10 -> {
                val seaPdpShopRecommendVH = target as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shoprecommend.SeaPdpShopRecommendVH
                // Works like kind 8 for this holder type: the latest direction, plus an absolute
                // distance read at idle.
                seaPdpShopRecommendVH.direction = if (dx < 0) "show_left" else "show_right"
                seaPdpShopRecommendVH.exposureCount += Math.abs(dx)
            }
            // Re-checks item visibility on every scroll step.
            11 -> { (target as ViewExposureTracker).checkVisibility(recyclerView) }
            12 -> {
                val seaPdpRecommendVH = target as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lowpricerecommendation.PdpRecommendVH
                // Works like kind 9: moduleName holds the latest direction and itemCount the
                // absolute distance.
                seaPdpRecommendVH.moduleName = if (dx < 0) "show_left" else "show_right"
                seaPdpRecommendVH.itemCount += Math.abs(dx)
            }
            13 -> {
                val seaPdpShopRecommendVH2 = target as SeaPdpShopRecommendVH
                // Works like kind 8 for the second holder type.
                seaPdpShopRecommendVH2.direction = if (dx < 0) "show_left" else "show_right"
                seaPdpShopRecommendVH2.exposureCount += Math.abs(dx)
            }
            17 -> {
                (target as StoryGalleryLayoutManager).let { storyGalleryLayoutManager ->
                    val findSnapView = (storyGalleryLayoutManager.snapFinder.value as SnapFinder).findSnapView(storyGalleryLayoutManager)
                    if (findSnapView != null) {
                        val position = storyGalleryLayoutManager.getPosition(findSnapView)
                        if (position != storyGalleryLayoutManager.selectedPosition) {
                            // The old view loses its selected state and transition name before the
                            // new view is marked, so the two are not left selected together
                            // through this path.
                            storyGalleryLayoutManager.selectedView?.let {
                                it.setSelected(false)
                                it.setTransitionName(null)
                            }
                            (target as StoryGalleryLayoutManager).selectedView = findSnapView
                            findSnapView.setSelected(true)
                            (target as StoryGalleryLayoutManager).selectedPosition = position
                            for (galleryItemListener in (target as StoryGalleryLayoutManager).spacingLazy.value as List<GalleryItemListener>)
                                galleryItemListener.onPageSelected(position)
                        }
                    }
                }
            }
            18 -> {
                ((target as RecyclerExposureTracker)).lastExposureTime = SystemClock.elapsedRealtime()
            }
            20 -> {
                // Logs dy, adds it to scrollOffset for the glide direction read at idle, then
                // reports each visible option.
                val sb = StringBuilder()
                sb.append("onScrolled, dy: ")
                sb.append(dy)
                val sbString = sb.toString()
                Logger16.log(sbString)
                (target as SubPaymentListAssem).scrollOffset += dy
                val linearLayoutManager3 = recyclerView.layoutManager as LinearLayoutManager
                val subPaymentListAssem = target as SubPaymentListAssem
                var findFirstVisibleItemPosition2 = linearLayoutManager3.findFirstVisibleItemPosition()
                val findLastVisibleItemPosition2 = linearLayoutManager3.findLastVisibleItemPosition()
                if (findFirstVisibleItemPosition2 <= findLastVisibleItemPosition2) {
                    while (true) {
                        // optionList is indexed by adapter position, and getOrNull returns null
                        // for positions outside it, including -1 when nothing is visible, so those
                        // positions are skipped.
                        val paymentOptionItem = subPaymentListAssem.optionList.getOrNull(findFirstVisibleItemPosition2)
                        if (paymentOptionItem != null) {
                            val selectedId = subPaymentListAssem.selectedId
                            // With no selectedId, the option at position 0 is treated as the
                            // default; otherwise the default is the option whose payment method id
                            // equals selectedId.
                            val isSelected = if (selectedId == null) findFirstVisibleItemPosition2 == 0 else selectedId == paymentOptionItem.paymentMethod.id
                            val navigator = subPaymentListAssem.holder.navigator
                            val paymentMethod = paymentOptionItem.paymentMethod
                            val parentOptionName = paymentOptionItem.parentMethod.typeName
                            val optionName = paymentOptionItem.paymentMethod.typeName
                            val isDiscounted = if (StringChecks.hasText(paymentOptionItem.paymentMethod.extraInfo)) 1 else 0
                            val statusCode = paymentOptionItem.paymentMethod.availability?.statusCode
                            // each option is reported only once
                            if (!(navigator.shownOptionKeys as ArrayList<String>).contains(paymentMethod.uniqueKey())) {
                                val params = LinkedHashMap<String, Any?>()
                                params.putAll(navigator.baseParams)
                                params.put("parent_option_name", parentOptionName)
                                params.put("option_name", optionName)
                                params.put("option_type", "sub_payment_type")
                                params.put("is_option_discounted", isDiscounted)
                                params.put("original_rank", findFirstVisibleItemPosition2)
                                // status_code is added only when non-empty and is_default only
                                // when the option is selected. is_payment_promoted is 1 or 0,
                                // while promotion_info and marketing_batch_id become empty strings
                                // when null.
                                if (statusCode != null && statusCode.isNotEmpty()) {
                                    params.put("status_code", statusCode)
                                }
                                if (isSelected) {
                                    params.put("is_default", 1)
                                }
                                val promotionInfo = paymentMethod.promotionInfo(false)
                                params.put("is_payment_promoted", if (PromotionChecks.isPromoted(promotionInfo)) 1 else 0)
                                params.put("promotion_info", promotionInfo ?: "")
                                params.put("marketing_batch_id", paymentMethod.marketingBatchId() ?: "")
                                EventLogger.logEvent("tiktokec_option_show", params)
                                (navigator.shownOptionKeys as ArrayList<String>).add(paymentMethod.uniqueKey())
                            }
                        }
                        if (findFirstVisibleItemPosition2 == findLastVisibleItemPosition2) {
                            return
                        }
                        findFirstVisibleItemPosition2++
                    }
                }
                return
            }
            21 -> {
                // Reports on-screen bank installment entries, using the same bottom-edge test as
                // kind 6. A -1 first or last position ends the branch before the loop, and views
                // of other types are passed over.
                val iArr3 = IntArray(2)
                val iArr4 = IntArray(2)
                recyclerView.getLocationOnScreen(iArr4)
                val lm3 = recyclerView.layoutManager
                if (lm3 is LinearLayoutManager) {
                    var findFirstVisibleItemPosition3 = lm3.findFirstVisibleItemPosition()
                    val findLastVisibleItemPosition3 = lm3.findLastVisibleItemPosition()
                    if (findFirstVisibleItemPosition3 != -1 && findLastVisibleItemPosition3 != -1 && findFirstVisibleItemPosition3 <= findLastVisibleItemPosition3) {
                        while (true) {
                            lm3.findViewByPosition(findFirstVisibleItemPosition3)?.let { view3 ->
                                view3.getLocationOnScreen(iArr3)
                                if (recyclerView.height + iArr4[1] - iArr3[1] > 0 && view3 is BankInstallmentItemView) {
                                    // each bank is reported only once
                                    if (!(target as BankInstallmentAssem).bankCodes.contains(view3.bankInfo?.bankCode)) {
                                        // option_name is the bank code followed by "_INSTALLMENT".
                                        // Without a bank code it falls back to the payment
                                        // method's type name, and it is left out when that is null
                                        // too.
                                        val optionName: String? = view3.bankInfo?.bankCode?.let { "${it}_INSTALLMENT" }
                                        val paymentMethod: PaymentMethod? = view3.bankInfo?.paymentMethod
                                        val exposeRank = (target as BankInstallmentAssem).exposeRankProvider.resolveRank(view3.bankInfo)
                                        val isDiscounted = view3.bankInfo?.paymentMethod?.extraInfo?.let { StringChecks.hasText(it) }
                                        val isPaySaved: Boolean? = false
                                        val hasBalance = view3.bankInfo?.paymentMethod?.balance?.let { StringChecks.hasText(it) }
                                        val params = LinkedHashMap<String, Any?>()
                                        params.putAll(PaymentTracker2.baseParams)
                                        if (optionName == null) {
                                            paymentMethod?.typeName?.let { typeName ->
                                                params.put("option_name", typeName)
                                            }
                                        } else {
                                            params.put("option_name", optionName)
                                        }
                                        // rank, is_option_discounted and is_balance_shown are
                                        // added only when their values are non-null, so a null
                                        // bankInfo or payment method leaves them out of the event.
                                        if (exposeRank != null) {
                                            params.put("rank", exposeRank)
                                        }
                                        if (isDiscounted != null) {
                                            params.put("is_option_discounted", if (isDiscounted) 1 else 0)
                                        }
                                        params.put("option_type", "payment_type")
                                        if (isPaySaved != null) {
                                            params.put("is_pay_saved", 0)
                                        }
                                        if (hasBalance != null) {
                                            params.put("is_balance_shown", if (hasBalance) 1 else 0)
                                        }
                                        if (isPaySaved != null) {
                                            params.put("is_default", FlagValues.fromBoolean(false))
                                        }
                                        // pay_bind_status is added only when non-empty. The bank
                                        // code is recorded after sending, and a null code is
                                        // recorded too, so later entries without a code are not
                                        // reported again.
                                        val bindStatus = paymentMethod?.bindInfo?.bindStatus
                                        if (bindStatus != null && bindStatus.isNotEmpty()) {
                                            params.put("pay_bind_status", bindStatus)
                                        }
                                        PaymentTracker2.sendEvent("tiktokec_option_show", params)
                                        (target as BankInstallmentAssem).bankCodes.add(view3.bankInfo?.bankCode)
                                    }
                                }
                            }
                            if (findFirstVisibleItemPosition3 == findLastVisibleItemPosition3) {
                                return
                            }
                            findFirstVisibleItemPosition3++
                        }
                    }
                }
                return
            }
            // Records the same timestamp as kind 18, on another tracker.
            22 -> { ((target as ExposureTracker7)).lastExposureTime = SystemClock.elapsedRealtime() }
            // Records only the swipe direction, with 0 counted as "show_right"; the idle handler
            // for this kind needs no distance.
            23 -> { (target as PdpProductRecommendVH).pageTag = if (dx < 0) "show_left" else "show_right" }
            // Keeps only the latest dx, overwriting the one before. The idle handler reads 0 as a
            // last step that made no horizontal movement.
            24 -> { (target as PagerScrollState).scrollOffset = dx }
            25 -> {
                val specSelectorLayout = target as SpecSelectorLayout
                // Tracks the direction and absolute distance as kind 8 does, storing them in
                // propText and pendingIndex.
                specSelectorLayout.propText = if (dx < 0) "show_left" else "show_right"
                specSelectorLayout.pendingIndex += Math.abs(dx)
                // A layout manager that is not a GridLayoutManager returns from onScrolled here,
                // so only grids update initialSelection, pendingFlag and the scroll bar. The
                // offset is computed as in kind 1: left edge minus paddingStart, or 0 when the
                // view is missing.
                recyclerView.layoutManager?.let { lm4 ->
                     if (lm4 !is GridLayoutManager) return
                     (lm4 as LinearLayoutManager).let { linearLayoutManager5 ->
                          (target as SpecSelectorLayout).initialSelection = linearLayoutManager5.findFirstVisibleItemPosition()
                          val child = linearLayoutManager5.findViewByPosition((target as SpecSelectorLayout).initialSelection)
                          (target as SpecSelectorLayout).pendingFlag = if (child != null) child.left - recyclerView.paddingStart else 0
                          (target as SpecSelectorLayout).updateScrollBar(recyclerView)
                     }
                }
            }
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }
}
