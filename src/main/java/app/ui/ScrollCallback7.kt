/*
 * Routes RecyclerView scroll callbacks to one of many screen controllers, picking the branch by
 * the integer kind fixed at construction. One listener class serves lists in commerce chat, series
 * tabs, reposts, template pickers, chat bots, avatar pickers and share cards. Per-frame deltas
 * arrive through onScrolled, where branches accumulate state on their target, such as a summed dy,
 * a distance or the last deltas. The matching onScrollStateChanged branch usually reads that state
 * on idle, reports or emits it, and then resets it. Kinds that neither method handles fall through
 * to ScrollListenerBase.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.commercialize.chatagent.ui.CommerceAgentContentAssem
import com.ss.android.ugc.aweme.detail.prefab.ability.PageContentScrollAbility
import com.ss.android.ugc.aweme.series.feed.profile.assme.SeriesProfileTabAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.templatelist.HorizontalTemplateListAssem
import com.ss.android.ugc.aweme.upvote.detail.replypanel.assem.RepostReplyListAssem
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcChooseAvatarFragment
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcChooseStyleFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS378S0200000_19
import runnable.UpdateGradientRunnable

/**
 * The target is cast to the type that each kind expects, so a target of the wrong type throws
 * ClassCastException on the first callback. Both overrides are final, so subclasses cannot change
 * this routing.
 */
open class ScrollCallback7(@JvmField var target: Any, @JvmField val kind: Int) : ScrollListenerBase() {
    /**
     * newState follows RecyclerView: 0 is idle, 1 is dragging and 2 is settling, which is why most
     * branches act only on 0.
     */
    final override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            2 -> {
                val assem = target as SeriesProfileTabAssem
                // Runs on every state change, not only on idle, so each tab item refreshes up to
                // three times per gesture.
                assem.viewModel().tabItems.forEach { it.refresh() }
            }
            5 -> {
                // This branch consumes the dy total that kind 5 in onScrolled sums, once the list
                // comes to rest.
                if (newState == 0) {
                    val assem = target as RepostReplyListAssem
                    val offset = assem.pendingScrollDy
                    // The sign of the summed dy picks the direction. For frames of +30 and +20 the
                    // total is 50 and "down" is reported; a total of 0 reports nothing.
                    if (offset > 0) {
                        val ae = RepostEventTracker
                        val eventType = assem.viewModel().videoItemParams?.mEventType
                        val sessionId = assem.viewModel().sessionId()
                        val groupId = assem.viewModel().groupId
                        val awemeId = assem.viewModel().aweme?.aid ?: ""
                        ae.trackRepostPanelSlide("down", eventType, sessionId, groupId, awemeId)
                    } else if (offset < 0) {
                        val ae = RepostEventTracker
                        val eventType = assem.viewModel().videoItemParams?.mEventType
                        val sessionId = assem.viewModel().sessionId()
                        val groupId = assem.viewModel().groupId
                        val awemeId = assem.viewModel().aweme?.aid ?: ""
                        ae.trackRepostPanelSlide("up", eventType, sessionId, groupId, awemeId)
                    }
                    // The total is cleared after every idle, so the next gesture starts from zero
                    // even if no event was sent.
                    assem.pendingScrollDy = 0
                }
            }
            8 -> {
                if (newState == 0) {
                    (target as VisibilityTracker2).checkVisibility()
                }
            }
            9 -> {
                if (newState == 0) {
                    // The last deltas stored by kind 9 in onScrolled ride along with the idle
                    // state, so listeners learn the final movement of the gesture.
                    val assem = target as ScrollEventSource
                    val dx = assem.pendingCount
                    val dy = assem.emittedCount
                    val event = Recompute(ScrollStateChangedEvent(newState, dx, dy))
                    assem.eventChannel.emit(event)
                }
            }
            10 -> {
                val selector = (target as SelectableView).getTextSelector()
                // Only lists whose view currently holds a text selector get the state forwarded.
                if (selector != null) {
                    selector.onScrollStateChanged(newState)
                }
            }
            12 -> {
                if (newState == 0) {
                    val assem = target as HorizontalTemplateListAssem
                    val recycler = assem.templateList
                    val lm = recycler?.layoutManager
                    // Snap lookup needs a LinearLayoutManager; any other layout, or no list, ends
                    // the branch silently.
                    if (lm !is LinearLayoutManager) return
                    val centerView = assem.snapHelper.findSnapView(lm) ?: return
                    val pos = lm.getPosition(centerView)
                    // A snap back onto the already selected card, or a view with no adapter
                    // position, leaves the selection, indicators and events untouched.
                    if (pos < 0 || pos == assem.selectedPosition) return
                    assem.selectedPosition = pos
                    val container = assem.indicatorContainer
                    if (container != null) {
                        val child = container.childCount
                        // Exactly one indicator child is marked selected, the one whose index
                        // equals the new position. This assumes one indicator per template in
                        // adapter order.
                        for (i in 0 until child) {
                            container.getChildAt(i).isSelected = i == assem.selectedPosition
                        }
                    }
                    // The template is read from the list's state items at the snapped position; if
                    // either is missing or of another type, selection stops after the indicators
                    // have already moved.
                    val tc = assem.templateList?.let { r ->
                        r.state?.let { state ->
                            ListUtils17.itemAtOrNull(pos, state.items()) as? TemplateItem3
                        }
                    } ?: return
                    val table = assem.templateListViewModel()
                    table.withState(AwS378S0200000_19(table, tc, 225))
                    // Selection runs through the view model first, then the assem callback, then
                    // the optional event helper, in that order.
                    assem.onTemplateSelected(tc)
                    val os = assem.templateEventHelper
                    if (os != null) {
                        val event = Recompute(TemplateListArgs(null))
                        os.eventSource.eventChannel.emit(event)
                    }
                }
            }
            14 -> {
                if (newState == 0) {
                    val assem = target as HighLightChatListAnim
                    // The flag makes the idle signal fire once per wait: later idles find it false
                    // and do nothing.
                    if (assem.waitingForIdle) {
                        assem.waitingForIdle = false
                        val rv = assem.recyclerView
                        if (rv != null) {
                            // The listener unregisters itself before completing the signal, so
                            // code resumed by the signal never sees a stale listener.
                            rv.removeOnScrollListener(assem.scrollListener)
                        }
                        assem.scrollEndSignal.complete(Unit)
                    }
                }
            }
            15 -> {
                if (newState == 0) {
                    val awaiter = target as ChatListScrollAwaiter
                    // Same one-shot handshake as kind 14, but here recyclerView is used without a
                    // null check.
                    if (awaiter.waitingForIdle) {
                        awaiter.waitingForIdle = false
                        awaiter.recyclerView.removeOnScrollListener(awaiter.scrollListener)
                        awaiter.scrollEndSignal.complete(Unit)
                    }
                }
            }
            16 -> {
                val thiz = target as TakoScrollController
                // A finger drag marks the gesture as user driven and clears the remembered
                // position and time, so an idle reached from a drag never counts as auto.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    thiz.isScrolling = true
                    thiz.lastPosition = null
                    thiz.lastUpdateTime = 0L
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (!(target as TakoScrollController).isDragging) {
                        (target as TakoScrollController).isDragging = true
                        // The "scroll" monitor span opens once per drag and closes in the idle
                        // branch below.
                        MonitorCacheRegistry.markStart("scroll")
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // An idle reached without a preceding drag (for example a programmatic or
                    // fling-only scroll) counts as auto.
                    val isAuto = !(target as TakoScrollController).isScrolling
                    val now = System.currentTimeMillis()
                    val lastPos = (target as TakoScrollController).lastPosition
                    // the last position only counts for an auto scroll that ended within 2 s
                    val isAutoValue = if (lastPos != null && isAuto && now - (target as TakoScrollController).lastUpdateTime <= 2000) lastPos else null
                    val messageId = (target as TakoScrollController).messageIdProvider?.invoke()
                    (target as TakoScrollController).lastPosition = null
                    (target as TakoScrollController).lastUpdateTime = 0L

                    val thizRef = target as TakoScrollController
                    val distance = thizRef.scrollDistance
                    val ctx = thizRef.ability?.getSignalState()?.current()
                    val view = thizRef.contentView
                    // A missing context, missing view or zero height skips the slide report, which
                    // also guards the division by height.
                    if (ctx != null && view != null && view.height > 0) {
                        // Flag bit 8 chooses between reporting inline and launching the report on
                        // dispatchFlow; both paths receive the same values.
                        if ((AppFlags.flags() and 8) != 8) {
                            val reporter = TikbotMobReporter
                            val processId = ctx.processId ?: ""
                            val enterFrom = ctx.enterFrom ?: ""
                            val enterMethod = ctx.enterMethod ?: ""
                            val wordId = ctx.logExtra?.get("word_id")
                            val imprId = ctx.logExtra?.get("impr_id")
                            val wordsContent = ctx.logExtra?.get("words_content")
                            // The last two arguments are the direction and the distance as a share
                            // of the view height. A distance of -600 on a 1200 px view gives up =
                            // true and 0.5.
                            reporter.reportPageSlide(processId, enterFrom, enterMethod, wordId, imprId, wordsContent, messageId, isAuto, isAutoValue, distance < 0, Math.abs(distance).toFloat() / view.height)
                        } else {
                            CoroutineLauncher6.launch(thizRef.dispatchFlow, null, null, TrackPageSlideContinuation(ctx, messageId, isAuto, isAutoValue, distance, view.height, null), 3)
                        }
                    }

                    if ((target as TakoScrollController).isDragging) {
                        MonitorCacheRegistry.markEnd("scroll")
                        // Only drags that travelled at least touchSlop pixels in total are
                        // reported to the monitor; shorter ones close the span without a report.
                        if (Math.abs((target as TakoScrollController).scrollDistance) >= (target as TakoScrollController).touchSlop) {
                            val ctx = (target as TakoScrollController).ability?.getSignalState()?.current()
                            val logCtx = if (ctx != null) mapOf("process_id" to ctx.processId, "enter_from" to ctx.enterFrom, "enter_method" to ctx.enterMethod, "word_id" to ctx.logExtra?.get("word_id"), "impr_id" to ctx.logExtra?.get("impr_id")) else null
                            MonitorCacheRegistry.reportAsync("scroll", logCtx, mapOf("message_id" to messageId, "is_auto" to (if (isAuto) 1 else 0), "is_auto_value" to isAutoValue, "is_up" to ((target as TakoScrollController).scrollDistance < 0)))
                        }
                        (target as TakoScrollController).isDragging = false
                    }
                    (target as TakoScrollController).isScrolling = false
                    (target as TakoScrollController).scrollDistance = 0
                }
                val thiz2 = target as TakoScrollController
                val ev = (ScrollConfigFlag.setting.value as Number).toInt()
                // A setting of 0 or less turns the background scroll job off entirely.
                if (ev > 0) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Idle cancels any running job and drops the reference, so the next drag
                        // or settle starts a fresh one.
                        thiz2.scrollHelper?.cancel(null)
                        thiz2.scrollHelper = null
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        val sh = thiz2.scrollHelper
                        // A new job is started only when none exists or the last was cancelled, so
                        // the switch from drag to settle reuses the running job.
                        if (sh == null || sh.isCancelled) {
                            thiz2.scrollHelper = CoroutineLauncher6.launch(thiz2.scrollStateFlow, IoDispatcher.dispatcher(), null, TakoScrollJob(ev, 500L, null), 2)
                        }
                    }
                }
            }
            17 -> {
                // Same forwarding as kind 10, reached through the share card's selection view,
                // which may be absent.
                val selector = (target as ShareCardController).selectionView?.getTextSelector()
                if (selector != null) {
                    selector.onScrollStateChanged(newState)
                }
            }
            18 -> {
                if (newState == 0) {
                    (target as BottomItemGradientHelper).updateBottomGradient()
                }
            }
            19 -> {
                if (newState == 0) {
                    val thiz = target as ScrollToBottomButtonController
                    // Idle ends touch scrolling before updating visibility, so the button state
                    // reflects the resting position.
                    thiz.isTouchScrolling = false
                    thiz.updateVisibility()
                } else if (newState == 1) {
                    val thiz = target as ScrollToBottomButtonController
                    thiz.isTouchScrolling = true
                    // A user drag cancels auto scroll and re-enables the controller.
                    if (thiz.autoScroll) {
                        thiz.autoScroll = false
                    }
                    thiz.enabled = true
                }
            }
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * dx and dy are the pixel deltas since the last callback; positive dy means content moved up
     * as the user scrolls toward the end.
     */
    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> {
                val assem = target as CommerceAgentContentAssem
                // The hint is shown at most once: only for a downward frame larger than 10 dp, and
                // only while it is GONE (8). A slow scroll of many small frames never triggers it.
                if (dy > 0 && !assem.hintShown && dy > ViewUtils4.dpToPx(10)) {
                    val vt = assem.hintView
                    if (vt != null && vt.getVisibility() == 8) {
                        val vt2 = assem.hintView
                        // The argument 0 is the View.VISIBLE value.
                        if (vt2 != null) ViewUtils5.setVisibility(0, vt2)
                        assem.hintShown = true
                    }
                }
            }
            1 -> {
                // Kinds 1 and 13 run the same code: they push the absolute vertical offset, not
                // the delta, to the page scroll ability if one is registered.
                val assem = AbilityRegistry.getAbility(target as SearchTreeEntry, PageContentScrollAbility::class.java, null)
                if (assem != null) {
                    assem.onPageContentScrolled(recyclerView.computeVerticalScrollOffset())
                }
            }
            3 -> {
                (target as TakoAnswerBaseAssem).postRecordTask("onScrolled")
            }
            4 -> {
                (target as TakoMultipleSelectAssem).adjustCardMargin()
            }
            5 -> {
                (target as RepostReplyListAssem).pendingScrollDy += dy
            }
            6 -> {
                // Layouts other than LinearLayoutManager, or none, make this branch a no-op.
                val lm = recyclerView.layoutManager as LinearLayoutManager? ?: return
                val firstVisible = lm.findFirstVisibleItemPosition()
                // The title shows only once the first item has scrolled out. Position 0, and -1
                // for an empty list, keep it hidden.
                if (firstVisible > 0) {
                    val fragment = target as ProfileAigcChooseAvatarFragment
                    var titleBar = fragment.navBar
                    // The nav bar is looked up once from the fragment view and cached on the
                    // fragment, and the !! assumes that lookup found it.
                    if (titleBar == null) {
                        val root = fragment.view
                        titleBar = root?.findViewById<TuxNavBar>(R.id.ofp)
                        fragment.navBar = titleBar
                    }
                    val title = titleBar!!.findViewById<View>(R.id.og3)
                    ViewUtils5.setAlpha(title, 1.0f)
                } else {
                    val fragment2 = target as ProfileAigcChooseAvatarFragment
                    var titleBar2 = fragment2.navBar
                    if (titleBar2 == null) {
                        val root2 = fragment2.view
                        titleBar2 = root2?.findViewById<TuxNavBar>(R.id.ofp)
                        fragment2.navBar = titleBar2
                    }
                    val title2 = titleBar2!!.findViewById<View>(R.id.og3)
                    ViewUtils5.setAlpha(title2, 0f)
                }

                val info = (target as ProfileAigcChooseAvatarFragment).enterParams
                // The confirm button toggle applies only to single choice in the tools creation
                // flow; other entrances leave it as is.
                if (info?.entrance == SharePanelType.TOOLS_CREATION_FLOW &&
                    info?.chooseMode == AigcChooseMode.SINGLE) {
                    val lastVisible = lm.findLastVisibleItemPosition()
                    val adapter = recyclerView.adapter
                    // With 12 items the list is at its end when the last visible position is 11.
                    // An absent adapter counts as not at the end.
                    val atEnd = adapter != null && lastVisible == adapter.itemCount - 1
                    if (atEnd) {
                        val fragment3 = target as ProfileAigcChooseAvatarFragment
                        var confirmView = fragment3.confirmButton
                        if (confirmView == null) {
                            val root3 = fragment3.view
                            confirmView = root3?.findViewById(R.id.bap)
                            fragment3.confirmButton = confirmView
                        }
                        // 4 is View.INVISIBLE: the button is hidden but keeps its space while the
                        // list's last item is on screen, and is shown (0) otherwise.
                        ViewUtils5.setVisibility(4, confirmView)
                    } else {
                        val fragment4 = target as ProfileAigcChooseAvatarFragment
                        var confirmView2 = fragment4.confirmButton
                        if (confirmView2 == null) {
                            val root4 = fragment4.view
                            confirmView2 = root4?.findViewById(R.id.bap)
                            fragment4.confirmButton = confirmView2
                        }
                        ViewUtils5.setVisibility(0, confirmView2)
                    }
                }
            }
            7 -> {
                val lm = recyclerView.layoutManager as LinearLayoutManager? ?: return
                val firstVisible = lm.findFirstVisibleItemPosition()
                // Same title fade rule as kind 6, but the title is found from the style fragment's
                // content root each frame.
                if (firstVisible > 0) {
                    val root5 = (target as ProfileAigcChooseStyleFragment).contentRoot()
                    val title3 = root5.findViewById<View>(R.id.og3)
                    ViewUtils5.setAlpha(title3, 1.0f)
                } else {
                    val root6 = (target as ProfileAigcChooseStyleFragment).contentRoot()
                    val title4 = root6.findViewById<View>(R.id.og3)
                    ViewUtils5.setAlpha(title4, 0f)
                }
            }
            8 -> {
                (target as VisibilityTracker2).checkVisibility()
            }
            9 -> {
                // Zero-delta callbacks, such as one after a layout pass, are ignored before any
                // state changes.
                if (dx == 0 && dy == 0) return
                val assem = target as ScrollEventSource
                // The deltas are stored before throttling, so the idle event in
                // onScrollStateChanged sees the latest frame even when this one is not emitted.
                assem.pendingCount = dx
                assem.emittedCount = dy
                val now = SystemClock.uptimeMillis()
                // throttled: skip while the last event is younger than the interval
                if (assem.throttleMs > 0 && now - assem.scrollOffset < assem.throttleMs) return
                // Frames whose delta on either axis exceeds maxDelta are also dropped and do not
                // reset the throttle clock.
                if (Math.abs(dy) > assem.maxDelta) return
                if (Math.abs(dx) > assem.maxDelta) return
                assem.scrollOffset = now
                val event = Recompute(ScrollEvent2(dx, dy))
                assem.eventChannel.emit(event)
            }
            11 -> {
                // The view stays visible only while the list can still scroll in the positive
                // horizontal direction, hiding it at the end.
                val show = recyclerView.canScrollHorizontally(1)
                val view = target as android.view.View
                ViewVisibilityUtil3.setVisible(view, show)
            }
            12 -> {
                val assem = target as HorizontalTemplateListAssem
                val list = assem.templateList ?: return
                val halfWidth = list.width / 2.0f
                val childCount = list.childCount
                // scale and fade each card by its distance from the list center
                for (i in 0 until childCount) {
                    val startZoom = if (assem.isLargeCard()) 0.8f else 0.7f
                    // Large cards shrink to 0.8 but fade their picture further, to 0.6. At the
                    // same 250 px offset that gives scale 0.9 and alpha 0.8.
                    val endZoom = if (assem.isLargeCard()) 0.6f else 0.7f
                    val child = list.getChildAt(i)
                    val center = child.left + child.width / 2.0f
                    val dist = Math.abs(center - halfWidth)
                    val fraction = (dist / (list.width / 2.0f)) * (1.0f - startZoom)
                    // Clamping fraction to 1 - startZoom means t never drops below startZoom, so
                    // cards at or past the edge rest at the minimum scale.
                    val t = 1.0f - MathUtils4.clamp(fraction, 0.0f, 1.0f - startZoom)
                    val cardScale = MathUtils4.clamp(t, startZoom, 1.0f)
                    ViewUtils5.applyScaleX(child, cardScale)
                    ViewUtils5.applyScaleY(child, cardScale)
                    val sCardZoom = MathUtils4.clamp((t - startZoom) / (1.0f - startZoom) * (1.0f - endZoom) + endZoom, endZoom, 1.0f)
                    if (assem.isLargeCard()) {
                        val picturePart = child.findViewById<android.view.View>(R.id.wsa)
                        ViewUtils5.setAlpha(picturePart, sCardZoom)
                    } else {
                        ViewUtils5.setAlpha(child, sCardZoom)
                    }
                }
                if (assem.isLargeCard()) {
                    val list2 = assem.templateList ?: return
                    val centerX = list2.width / 2.0f
                    val childCount2 = list2.childCount
                    var minDiff = Float.MAX_VALUE
                    var lockedDist = 0f
                    var centeredPosition = 0
                    // Finds the child whose centre is closest to the list centre and remembers its
                    // adapter position and distance.
                    for (i in 0 until childCount2) {
                        val child = list2.getChildAt(i)
                        val center = child.left + child.width / 2.0f
                        val dist = Math.abs(center - centerX)
                        if (dist < minDiff) {
                            centeredPosition = list2.getChildAdapterPosition(child)
                            minDiff = dist
                            lockedDist = dist
                        }
                    }
                    // For a 1000 px list, fadeStart is 250 and fadeEnd 25. A centred card within
                    // 25 px keeps the fade views fully opaque, and at 100 px alpha is about 0.67.
                    val fadeStart = (list2.width / 2.0f) / 2.0f
                    val fadeEnd = fadeStart / 10f
                    val alpha = if (lockedDist < fadeEnd) 1.0f else {
                        // Beyond fadeStart - fadeEnd (225 px for 1000 px) alpha is 0. Only in that
                        // case is a change of centred item reported and stored.
                        val progress = if (lockedDist < fadeEnd || lockedDist > fadeStart - fadeEnd) {
                            if (assem.centeredPosition != centeredPosition) {
                                assem.onCenteredItemChanged(centeredPosition)
                                assem.centeredPosition = centeredPosition
                            }
                            0.0f
                        } else {
                            val t = (lockedDist - fadeEnd) / (fadeStart - fadeEnd)
                            1.0f - t
                        }
                        MathUtils4.clamp(progress, 0.0f, 1.0f)
                    }
                    val vt6 = assem.primaryFadeView
                    if (vt6 != null) {
                        // The primary view is prepared by FadeViewHelper before its alpha is set
                        // directly; the secondary view goes through ViewUtils5.
                        FadeViewHelper.prepare(vt6)
                        vt6.alpha = alpha
                    }
                    val vt7 = assem.secondaryFadeView
                    if (vt7 != null) ViewUtils5.setAlpha(vt7, alpha)
                }
            }
            13 -> {
                val assem = AbilityRegistry.getAbility(target as SearchTreeEntry, PageContentScrollAbility::class.java, null)
                if (assem != null) {
                    assem.onPageContentScrolled(recyclerView.computeVerticalScrollOffset())
                }
            }
            16 -> {
                val thiz = target as TakoScrollController
                // scrollDistance sums dy across frames until idle in onScrollStateChanged resets
                // it, so it grows negative while the user scrolls toward the start.
                thiz.scrollDistance += dy
                val distance = thiz.scrollDistance
                // During a user scroll, the callback fires when either one frame or the running
                // total passes twice touchSlop upward. With a touchSlop of 8 that is below -16,
                // and it can fire on every later frame.
                if (thiz.isScrolling && (dy < -thiz.touchSlop * 2 || distance < -thiz.touchSlop * 2)) {
                    thiz.onScrollUpExceeded.invoke()
                }
            }
            18 -> {
                val thiz = target as BottomItemGradientHelper
                // Each frame posts a gradient update for the next animation frame instead of
                // running it inside the scroll callback.
                val cmd = UpdateGradientRunnable(thiz, 140)
                recyclerView.postOnAnimation(cmd)
            }
            19 -> {
                // Only deltas over 5 px replace the stored value, so tiny jitter keeps the last
                // meaningful direction.
                if (Math.abs(dy) > 5) {
                    (target as ScrollToBottomButtonController).pendingCount = dy
                }
                // Button visibility follows the list live only while the finger drives it; other
                // movement is settled on idle.
                if ((target as ScrollToBottomButtonController).isTouchScrolling) {
                    (target as ScrollToBottomButtonController).updateVisibility()
                }
            }
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }
}
