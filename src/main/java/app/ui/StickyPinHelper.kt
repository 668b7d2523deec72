/*
 * Pins selected list rows above a MixRecyclerView by moving each row's content out of its item
 * FrameLayout into a new wrapper inside a LinearLayout container. As the user scrolls, it uses up
 * the scroll distance by shrinking the wrappers. It also raises the recycler's top padding to the
 * container's total height, so the list starts below the pinned rows. setIds and updateRows build
 * the id lists. handleScroll and checkStickyOnLayout then choose between attaching rows
 * (attachPendingViews, then attachView) and shifting them (shiftHeights, layoutSticky,
 * computeTotalHeight, applyPadding). restoreViews moves the content back into the list, and reset
 * drops all state and restores the original padding.
 */
package app.ui

import runnables.StickyLayoutRunnable
import runnables.StickyRunnable
import runnables.StickyViewRunnable

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.arch.MixStickyLayoutManager

import kotlin.jvm.internal.AwS625S0100000_29
import kotlin.math.abs

/**
 * Every public entry point catches Throwable and returns silently, so a failure midway can leave
 * the lists, maps and views only partly updated.
 */
class StickyPinHelper(
    val context: Context,
    val recyclerView: MixRecyclerView,
    val container: LinearLayout,
    val layoutManager: MixStickyLayoutManager,
) : MixScrollController {
    
    // 状态数据
    val topIds = mutableListOf<Int>()
    /**
     * Bottom ids, set only by setIds and merged with extraIds into visibleIds.
     */
    val bottomIds = mutableListOf<Int>()
    /**
     * Ids from updateRows, kept until the next non-empty update or reset.
     */
    val extraIds = mutableListOf<Int>()
    /**
     * Sorted, distinct union of bottomIds and extraIds: the ids whose pinned height shrinks as the
     * list scrolls.
     */
    val visibleIds = mutableListOf<Int>()
    /**
     * visibleIds plus topIds, sorted and distinct: every id that attachPendingViews tries to pin.
     * Ids found only in topIds stay at full height.
     */
    val stickyPositions = mutableListOf<Int>()
    /**
     * Ids in attach order. Each attach appends a wrapper to the end of the container, so index i
     * here matches container child i, which restoreViews relies on.
     */
    val attachedIds = mutableListOf<Int>()
    
    /**
     * Largest content height seen for each visible pinned id. It only grows while the id stays
     * attached.
     */
    val itemHeights = mutableMapOf<Int, Int>()
    /**
     * Pixels scrolled off the top of each visible pinned row, kept within 0..height by
     * layoutSticky and shiftHeights.
     */
    val pinOffsets = mutableMapOf<Int, Int>()
    /**
     * Wrapper in the container holding each pinned row's content.
     */
    val wrapperViews = mutableMapOf<Int, FrameLayout>()
    /**
     * Emptied item FrameLayouts left collapsed in the list, so restoreViews can put the content
     * back into them.
     */
    val detachedWrappers = mutableMapOf<Int, FrameLayout>()
    
    /**
     * Largest height seen at attach time. It is used for ids outside visibleIds and as a fallback
     * height, and reset is the only method that clears it.
     */
    val measuredHeights = mutableMapOf<Int, Int>()
    
    /**
     * -1 until the first applyPadding captures the recycler's original top padding.
     */
    var basePaddingTop = -1
    /**
     * Last padding this class set; -1 means none yet.
     */
    var currentPadding = -1
    /**
     * Uptime in ms of the last padding change, used for the 50 ms throttle in applyPadding.
     */
    var lastPaddingTime = 0L
    /**
     * Set before StickyRunnable(129) is posted, so a second post is not queued. It is cleared when
     * posting throws and by reset.
     */
    var postPending = false
    
    /**
     * Replaces top and bottom ids but keeps extraIds, then rebuilds the derived lists.
     */
    override fun setIds(top: List<Int>, bottom: List<Int>) {
        try {
            topIds.clear()
            topIds.addAll(top)
            bottomIds.clear()
            bottomIds.addAll(bottom)
            rebuildIdLists()
        } catch (_: Throwable) {
        }
    }
    
    /**
     * Negative ids are dropped. If nothing is left, the previous extraIds are kept rather than
     * cleared.
     */
    override fun updateRows(ids: List<Int>) {
        try {
            val filteredIds = ids.filter { it >= 0 }
            if (filteredIds.isEmpty()) return
            
            extraIds.clear()
            extraIds.addAll(filteredIds)
            rebuildIdLists()
        } catch (_: Throwable) {
        }
    }
    
    /**
     * Returns -1 when nothing is sticky or the lookup fails, 1 when far past the last sticky
     * position, and 0 otherwise. With stickyPositions [3,5]: topPos 8 returns 1, topPos 6 or 7
     * attaches only if nothing is attached yet, topPos 3 or 5 attaches pending rows, and topPos 4
     * only shifts.
     */
    override fun handleScroll(dy: Int, recycler: ViewRecycler2?): Int {
        try {
            if (stickyPositions.isEmpty()) return -1
            
            val topPos = findStickyPosition(dy)
            if (topPos < 0) return -1
            
            if (dy > 0) {
                val stickyLast = ListUtils17.last(stickyPositions)
                if (topPos > stickyLast + 2) {
                    shiftHeights(dy)
                    return 1
                } else if (topPos >= stickyLast + 1 && topPos < stickyLast + 3) {
                    // Per-row state is wiped before a fresh attach, so heights and offsets from an
                    // earlier pin cannot carry over into the new wrappers.
                    if (attachedIds.isEmpty() || container.childCount == 0) {
                        attachedIds.clear()
                        ViewUtils5.clearAllChildren(container)
                        wrapperViews.clear()
                        itemHeights.clear()
                        pinOffsets.clear()
                        val startPos = ListUtils17.first(stickyPositions)
                        attachPendingViews(recycler)
                    }
                } else if (stickyPositions.contains(topPos)) {
                    val startPos = ListUtils17.first(stickyPositions)
                    attachPendingViews(recycler)
                }
                
                shiftHeights(dy)
                return 0
            } else if (dy < 0) {
                // Scrolling back up while the row after the last sticky one sits at or below the
                // container posts StickyRunnable(129) once.
                if (isNearTop() && !postPending) {
                    postPending = true
                    try {
                        HandlerHook.viewPost(recyclerView, StickyRunnable(this, 129))
                    } catch (_: Throwable) {
                        postPending = false
                    }
                }
                // A negative dy gives back height to rows whose offsets are positive.
                shiftHeights(dy)
            }
        } catch (_: Throwable) {
        }
        return 0
    }
    
    /**
     * Runs after layout and only while rows are pinned, applying the same position rules as
     * handleScroll with dy 0.
     */
    override fun checkStickyOnLayout(recycler: ViewRecycler2?) {
        try {
            if (stickyPositions.isEmpty() || attachedIds.isEmpty()) return
            
            val topPos = findStickyPosition(0)
            if (topPos < 0) return
            
            val stickyLast = ListUtils17.last(stickyPositions)
            if (topPos > stickyLast + 2) return
            
            // At or above the first sticky position, with no pinned views reported by the layout
            // manager, visible rows are reset to offset 0 and laid out at full height.
            if (topPos <= ListUtils17.first(stickyPositions) && ArrayUtils.size(layoutManager.getPinnedViews(null)) == 0) {
                val attachedVisible = attachedIds.filter { visibleIds.contains(it) }
                for (id in attachedVisible) {
                    val currentPin = pinOffsets[id]
                    if (currentPin != null && currentPin != 0) {
                        pinOffsets[id] = 0
                    }
                    layoutSticky(id)
                }
            }
            
            // Above the first sticky position, the same single StickyRunnable(129) post as in
            // handleScroll is made.
            if (topPos < ListUtils17.first(stickyPositions)) {
                if (!postPending) {
                    postPending = true
                    try {
                        HandlerHook.viewPost(recyclerView, StickyRunnable(this, 129))
                    } catch (_: Throwable) {
                        postPending = false
                    }
                }
            } else if (stickyPositions.contains(topPos)) {
                ListUtils17.first(stickyPositions)
                ListUtils17.last(stickyPositions)
                attachPendingViews(recycler)
            }
        } catch (_: Throwable) {
        }
    }
    
    /**
     * With dy <= 0, zero top padding or no layout-manager sticky views, this returns the count of
     * sticky views. Otherwise it probes positionFinder with an index and the container height and
     * returns the first non-null result. It returns -1 on any throw.
     */
    fun findStickyPosition(dy: Int): Int {
        try {
            val layoutStickys = layoutManager.getStickyViews(null)
            val stickySize = ArrayUtils.size(layoutStickys)
            
            if (recyclerView.paddingTop != 0) {
                val positionFinder = AwS625S0100000_29(this, 60)
                
                if (dy > 0 && stickySize > 0) {
                    val containerHeight = container.height
                    val viewProvider = MixActivityViewProvider.getInstance()
                    // A boolean setting chooses the probe order: from stickySize down to 0 when
                    // off, or from 0 upward when on. Both fall back to stickySize.
                    val stickyFixEnabled = viewProvider.getBoolean(
                        31744,
                        "ec_shop_search_follow_finger_sticky_fix",
                        true,
                        false
                    )
                    
                    if (!stickyFixEnabled) {
                        for (i in stickySize downTo 0) {
                            val found = positionFinder.invoke(i, containerHeight) as Int?
                            if (found != null) {
                                return found
                            }
                        }
                        return stickySize
                    }
                    for (i in 0 until stickySize) {
                        val found = positionFinder.invoke(i, containerHeight) as Int?
                        if (found != null) {
                            return found
                        }
                    }
                    return stickySize
                }
            }
            
            return stickySize
        } catch (_: Throwable) {
            return -1
        }
    }
    
    /**
     * Example: top [0], bottom [4,2], extra [2,7] give visibleIds [2,4,7] and stickyPositions
     * [0,2,4,7].
     */
    fun rebuildIdLists() {
        val allIds = (bottomIds + extraIds).distinct().sorted()
        val stickyIds = (allIds + topIds).distinct().sorted()
        
        visibleIds.clear()
        visibleIds.addAll(allIds)
        stickyPositions.clear()
        stickyPositions.addAll(stickyIds)
    }
    
    /**
     * Moves one row's content into a new wrapper at the end of the container. An id already in
     * attachedIds is skipped, so repeated calls are harmless.
     */
    fun attachView(id: Int, recycler: ViewRecycler2?) {
        try {
            if (attachedIds.contains(id)) return
            
            // An on-screen holder is preferred. Otherwise the view comes from the recycler and
            // must be handed back to it afterwards.
            val holder = recyclerView.findViewHolderForAdapterPosition(id)
            var view = holder?.itemView
            var needsRecycle = false
            
            if (view == null) {
                view = recycler?.getViewAt(id)
                needsRecycle = true
            }
            
            // Only a FrameLayout item with at least one child can be pinned, and its first child
            // is the content that moves.
            val itemViewGroup = view as? FrameLayout ?: return
            if (itemViewGroup.childCount <= 0) return
            
            val child = itemViewGroup.getChildAt(0)
            // Height is read before the child is detached.
            val height = child.height
            
            ViewUtils5.detachChild(child, itemViewGroup)
            
            // Falls back from the content height to the item's laid-out height, then to its
            // measured height.
            var measuredHeight = height
            if (measuredHeight <= 0) {
                measuredHeight = itemViewGroup.height
                if (measuredHeight <= 0) {
                    measuredHeight = itemViewGroup.measuredHeight
                }
            }
            
            if (measuredHeight > 0) {
                val existing = measuredHeights[id]
                if (existing == null || measuredHeight > existing) {
                    measuredHeights[id] = measuredHeight
                }
            }
            
            val wrapper = FrameLayout(itemViewGroup.context)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the content keeps full width and its
            // natural height.
            wrapper.addView(child, FrameLayout.LayoutParams(-1, -2))
            container.addView(wrapper, LinearLayout.LayoutParams(-1, -2))
            
            wrapperViews[id] = wrapper
            attachedIds.add(id)
            
            if (visibleIds.contains(id) && height > 0) {
                val existing = itemHeights[id]
                if (existing == null || height > existing) {
                    itemHeights[id] = height
                }
            }
            
            // New visible rows start fully shown, while an offset already stored for the id is
            // kept.
            if (visibleIds.contains(id) && !pinOffsets.containsKey(id)) {
                pinOffsets[id] = 0
            }
            
            // A recycler-fetched item goes back to the recycler and the method returns here, so
            // the padding update and post below are skipped. restoreViews must then find the item
            // by position.
            if (needsRecycle && recycler != null) {
                detachedWrappers.remove(id)
                layoutManager.removeAndRecycleView(itemViewGroup, recycler)
                return
            } else {
                // The emptied item stays in the list collapsed and hidden
                detachedWrappers[id] = itemViewGroup
                val params = itemViewGroup.getLayoutParams()
                if (params != null) {
                    params.height = 0
                    ViewUtils5.updateLayoutParams(itemViewGroup, params)
                }
                ViewUtils5.setVisibilityCompat(4, itemViewGroup)
                itemViewGroup.forceLayout()
                itemViewGroup.requestLayout()
            }
            
            // Top padding grows by the pinned height, so list content starts below the container.
            val totalHeight = computeTotalHeight()
            applyPadding(totalHeight)
            
            HandlerHook.viewPost(recyclerView, StickyRunnable(this, 130))
        } catch (_: Throwable) {
        }
    }
    
    /**
     * Tries every sticky position in sorted order, so on a first attach the container rows follow
     * ascending id order.
     */
    fun attachPendingViews(recycler: ViewRecycler2?) {
        try {
            for (id in stickyPositions) {
                attachView(id, recycler)
            }
            
            // 0 is View.VISIBLE.
            if (container.getVisibility() != 0) {
                ViewUtils5.setVisibility(0, container)
            }
            
            HandlerHook.viewPost(container, StickyLayoutRunnable(this, 168))
        } catch (_: Throwable) {
        }
    }
    
    /**
     * Sizes one wrapper to show only the part of its row that has not been scrolled off. Rows
     * outside visibleIds are left at full height with no translation or clip.
     */
    fun layoutSticky(id: Int) {
        try {
            val wrapper = wrapperViews[id] ?: return
            val child = wrapper.getChildAt(0) ?: return
            
            val isVisible = visibleIds.contains(id)
            
            if (!isVisible) {
                val wrapperParams = wrapper.getLayoutParams()
                wrapperParams.height = -2
                ViewUtils5.updateLayoutParams(wrapper, wrapperParams)
                ViewUtils5.setTranslationY(child, 0f)
                child.setClipBounds(null)
                return
            }
            
            // Stored height first, then the live content height. A row with no positive height is
            // left untouched.
            var childHeight = itemHeights[id]
            if (childHeight == null || childHeight <= 0) {
                childHeight = child.height
            }
            
            if (childHeight <= 0) return
            
            val existing = itemHeights[id]
            if (childHeight > (existing ?: 0)) {
                itemHeights[id] = childHeight
            }
            
            val pinOffset = pinOffsets[id] ?: 0
            val clamped = MathUtils4.clamp(pinOffset, 0, childHeight)
            pinOffsets[id] = clamped
            
            // Example: height 120 with offset 50 gives a 70 px wrapper.
            var visibleHeight = childHeight - clamped
            
            // A fully scrolled-off row keeps an 8 dp sliver when shouldDeferPin says so. Otherwise
            // it collapses to 0.
            if (visibleHeight <= 0) {
                if (shouldDeferPin(id)) {
                    visibleHeight = DimensionUtils2.toPixels(DpConverter2.dpToPx(8))
                } else if (visibleHeight < 0) {
                    visibleHeight = 0
                }
            }
            
            val wrapperParams = wrapper.getLayoutParams()
            wrapperParams.height = visibleHeight
            ViewUtils5.updateLayoutParams(wrapper, wrapperParams)
            
            val childParams = child.getLayoutParams()
            // The content keeps its full height, so it is not squeezed into the shorter wrapper.
            if (childParams != null && childParams.height != childHeight) {
                childParams.height = childHeight
                ViewUtils5.setLayoutParamsOf(child, childParams)
            }
            
            // Shift the content up by its offset and clip away the scrolled-off part
            ViewUtils5.setTranslationY(child, -clamped.toFloat())
            
            // The clip is in the content's own coordinates. With height 120, offset 50 and
            // wrapper.height still 120, top is 170, capped to 120, giving Rect(0,50,w,120), which
            // the -50 translation shows in the wrapper's 0..70. With no known width, the clip is
            // removed.
            val clipHeight = maxOf(wrapper.height, visibleHeight)
            val width = if (child.width > 0) child.width else wrapper.width
            val clipRect = if (width <= 0) null else {
                val top = clipHeight + clamped
                val right = if (top > childHeight) childHeight else top
                Rect(0, clamped, width, right)
            }
            child.setClipBounds(clipRect)
            
            val wrapperHeight = wrapper.height
            val params = wrapper.getLayoutParams()
            val wrapperHeightParam = params?.height ?: -1
            val childFinalHeight = child.height
            val clipBoundsTop = child.clipBounds?.top ?: -1
            
            // Mismatches of up to 2 px are tolerated. Otherwise a wrong height, a changed content
            // height or a missing clip under a positive offset sends the row into the logging
            // branch.
            val needsFix = abs(wrapperHeight - visibleHeight) > 2 ||
                   abs(wrapperHeightParam - visibleHeight) > 2 ||
                   childFinalHeight != childHeight ||
                   (clamped > 0 && clipBoundsTop < 0)
            
            // Logs the background colours and drawable details, then calls
            // ThemeUtils.applyTheme(context).
            if (needsFix) {
                val rvColor = (recyclerView.background as? ColorDrawable)?.color
                val containerColor = (container.background as? ColorDrawable)?.color
                val wrapperColor = (wrapper.background as? ColorDrawable)?.color
                
                if (rvColor != null) {
                    val rvColorInt = rvColor
                    DebugLog.log(DebugLog.newBuilder().append("0x").append(Integer.toHexString(rvColorInt)))
                }
                if (containerColor != null) {
                    val containerColorInt = containerColor
                    DebugLog.log(DebugLog.newBuilder().append("0x").append(Integer.toHexString(containerColorInt)))
                }
                if (wrapperColor != null) {
                    val wrapperColorInt = wrapperColor
                    DebugLog.log(DebugLog.newBuilder().append("0x").append(Integer.toHexString(wrapperColorInt)))
                }
                
                val childParamFinal = child.getLayoutParams()
                val childMeasuredHeight = child.measuredHeight
                val wrapperMeasuredHeight = wrapper.measuredHeight
                val containerMeasuredHeight = container.measuredHeight
                
                val childBg = child.background
                if (childBg != null) {
                    DebugLog.log(DebugLog.newBuilder().append(childBg.javaClass.simpleName).append("(alpha=").append(childBg.alpha).append(')'))
                }
                
                val containerBg = container.background
                if (containerBg != null) {
                    DebugLog.log(DebugLog.newBuilder().append(containerBg.javaClass.simpleName).append("(alpha=").append(containerBg.alpha).append(')'))
                }
                
                val wrapperTop = wrapper.top
                val wrapperBottom = wrapper.bottom
                val translationY = child.translationY
                val childWidth = child.width
                val containerHeight = container.height
                val recyclerPaddingTop = recyclerView.paddingTop
                
                ThemeUtils.applyTheme(context)
            }
            
            // Makes the new params, translation and clip take effect.
            wrapper.requestLayout()
            wrapper.invalidate()
        } catch (_: Throwable) {
        }
    }
    
    /**
     * Spreads abs(dy) over the visible pinned rows. Downward scrolls take height from rows in
     * attach order, and upward scrolls give it back in reverse. Example: heights 100 and 80,
     * offsets 0 and 0, dy 130 gives offsets 100 and 30. Then dy -50 gives 30 to 0 and 100 to 80.
     * Distance left over after all rows is not passed on.
     */
    fun shiftHeights(dy: Int) {
        if (dy == 0) return
        
        try {
            if (container.getChildCount() == 0 || 
                attachedIds.isEmpty() || 
                visibleIds.isEmpty()) {
                return
            }
            
            val lastVisibleId = stickyPositions.lastOrNull() ?: return
            if (dy > 0) {
                // A downward shift needs a visible pinned row. An upward shift needs some positive
                // offset.
                if (attachedIds.isEmpty() || !attachedIds.any { it in visibleIds }) {
                    return
                }
            } else if (dy < 0) {
                if (pinOffsets.isEmpty() || !pinOffsets.values.any { it > 0 }) {
                    return
                }
            }
            
            val orderedVisible = attachedIds.filter { it in visibleIds }
            if (orderedVisible.isEmpty()) return
            
            val targets = if (dy > 0) orderedVisible else orderedVisible.reversed()
            var remaining = abs(dy)
            
            for (id in targets) {
                if (remaining <= 0) break
                
                var itemHeight = itemHeights[id]
                if (itemHeight == null || itemHeight <= 0) {
                    // Without a stored height, the wrapper's content height is used, and a row
                    // with no wrapper is skipped.
                    itemHeight = wrapperViews[id]?.getChildAt(0)?.height ?: continue
                }
                
                if (itemHeight <= 0) continue
                
                val currentPin = pinOffsets[id] ?: 0
                val currentPinClamped = MathUtils4.clamp(currentPin, 0, itemHeight)
                
                val available = if (dy > 0) {
                    val maxOffset = itemHeight - currentPinClamped
                    minOf(remaining, maxOffset)
                } else {
                    minOf(remaining, currentPinClamped)
                }
                
                if (available > 0) {
                    val delta = if (dy > 0) available else -available
                    val newPin = MathUtils4.clamp(currentPinClamped + delta, 0, itemHeight)
                    pinOffsets[id] = newPin
                    remaining -= available
                }
            }
            
            // Every visible row is laid out again, not just the changed ones, before the padding
            // is recomputed.
            for (id in orderedVisible) {
                layoutSticky(id)
            }
            
            container.requestLayout()
            val totalHeight = computeTotalHeight()
            applyPadding(totalHeight)
        } catch (_: Throwable) {
        }
    }
    
    /**
     * Rows outside visibleIds add their full measured height. Visible rows add height minus
     * offset, floored at 0, or the 8 dp sliver. Example: attached [0,2,4], visible [2,4],
     * measured[0]=60, heights 100 and 80, offsets 100 and 30 give 60+0+50=110. It returns 0 on a
     * throw.
     */
    fun computeTotalHeight(): Int {
        try {
            var total = 0
            for (id in attachedIds) {
                if (!visibleIds.contains(id)) {
                    total += measuredHeights[id] ?: 0
                    continue
                }
                
                var height = itemHeights[id]
                if (height == null || height <= 0) {
                    height = measuredHeights[id] ?: 0
                }
                
                val pin = pinOffsets[id] ?: 0
                val pinClamped = MathUtils4.clamp(pin, 0, height)
                var visibleH = height - pinClamped
                
                if (visibleH <= 0) {
                    if (visibleH < 0) {
                        visibleH = 0
                    }
                    
                    if (shouldDeferPin(id)) {
                        visibleH = DimensionUtils2.toPixels(DpConverter2.dpToPx(8))
                    }
                }
                
                total += visibleH
            }
            return total
        } catch (_: Throwable) {
            return 0
        }
    }
    
    /**
     * True only for the last of at least two visible pinned rows, and only when some later
     * attached id is not visible. Example: attached [0,2,4,6] and visible [2,4] make id 4 true,
     * because 6 is not visible.
     */
    fun shouldDeferPin(id: Int): Boolean {
        try {
            if (!visibleIds.contains(id)) return false
            
            val lastVisibleId = attachedIds.filter { it in visibleIds }.takeIf { it.size >= 2 }?.last() ?: return false
            
            if (id != lastVisibleId) return false
            
            if (attachedIds.isEmpty()) return false
            
            return attachedIds.any { it > id && it !in visibleIds }
        } catch (_: Throwable) {
            return false
        }
    }
    
    /**
     * New padding is the captured base plus the non-negative total. Example: base 40 and total 110
     * give 150. If the recycler is at 100 and the last change was 30 ms ago, the increase is
     * skipped. A drop from 200 applies at once, because decreases are never throttled.
     */
    fun applyPadding(totalHeight: Int) {
        try {
            if (basePaddingTop < 0) {
                basePaddingTop = recyclerView.paddingTop
            }
            
            val extra = if (totalHeight < 0) 0 else totalHeight
            val newPadding = basePaddingTop + extra
            val currentRvPadding = recyclerView.paddingTop
            
            // No change when both the stored and the actual padding already match.
            if (currentPadding == newPadding && currentRvPadding == newPadding) {
                return
            }
            
            // If uptimeMillis fails, now is 0, which disables both the throttle and the timestamp
            // update.
            val now = try {
                SystemClock.uptimeMillis()
            } catch (_: Throwable) {
                0L
            }
            
            if (newPadding >= currentRvPadding && now > 0 && now - lastPaddingTime < 50) {
                return
            }
            
            if (now > 0) {
                lastPaddingTime = now
            }
            
            currentPadding = newPadding
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                newPadding,
                recyclerView.paddingRight,
                recyclerView.paddingBottom
            )
        } catch (_: Throwable) {
        }
    }
    
    /**
     * True when the last sticky row and the one after it are both laid out and the next row's top
     * is within 20 px of the container height or below it. Example: container 150, top 160 is
     * true, while top 120 is false.
     */
    fun isNearTop(): Boolean {
        try {
            if (stickyPositions.isEmpty() || attachedIds.isEmpty()) return false
            
            val lastStickyPos = ListUtils17.last(stickyPositions)
            val nextPosView = layoutManager.findViewByPosition(lastStickyPos + 1)
            
            if (nextPosView == null || layoutManager.findViewByPosition(lastStickyPos) == null) return false
            
            val nextTop = nextPosView.top
            val containerHeight = container.height
            return abs(nextTop - containerHeight) <= 20 || nextTop > containerHeight
        } catch (_: Throwable) {
            return false
        }
    }
    
    /**
     * Walks attachedIds from the end, so removeAt(i) leaves lower indexes and container child i in
     * step. Indexes past the container's child count are skipped.
     */
    fun restoreViews() {
        try {
            for (i in attachedIds.indices.reversed()) {
                if (i >= container.childCount) continue
                
                val id = attachedIds[i]
                
                // The item is looked up in the kept detached items first, then by layout position,
                // then by adapter holder. If none is found, the row is skipped.
                val itemViewGroup: FrameLayout = try {
                    detachedWrappers[id]
                        ?: layoutManager.findViewByPosition(id) as? FrameLayout
                        ?: recyclerView.findViewHolderForAdapterPosition(id)?.itemView as? FrameLayout
                        ?: continue
                } catch (_: Throwable) {
                    continue
                }
                
                if (itemViewGroup.childCount > 0) {
                    ViewUtils5.removeChildViews(itemViewGroup)
                }
                
                val wrapper = container.getChildAt(i)
                if (wrapper !is FrameLayout) continue
                
                val child = wrapper.getChildAt(0) ?: continue
                
                val itemHeight = itemHeights[id] ?: 0
                val pinOffset = pinOffsets[id] ?: 0
                
                val measuredChildHeight = child.height
                // Target height is at least the stored height. A partly shown content height adds
                // back its offset: with stored 120, content 70 and offset 50 the result is 120,
                // and with content 0 it is also 120.
                var targetHeight = maxOf(
                    itemHeight,
                    if (measuredChildHeight in 1 until itemHeight) {
                        measuredChildHeight + pinOffset
                    } else {
                        measuredChildHeight
                    }
                )
                
                if (targetHeight < 0) {
                    targetHeight = 0
                }
                
                // Translation and clip are cleared, so the content is drawn normally again inside
                // the list.
                ViewUtils5.setTranslationY(child, 0f)
                child.setClipBounds(null)
                
                ViewUtils5.detachChild(child, wrapper)
                ViewUtils5.removeWrapper(wrapper, container)
                
                itemViewGroup.addView(child, FrameLayout.LayoutParams(-1, targetHeight))
                ViewUtils5.setVisibilityCompat(0, itemViewGroup)
                
                val params = itemViewGroup.getLayoutParams()
                if (params != null) {
                    // The height is written into the item's existing layout params object.
                    params.height = targetHeight
                }
                
                HandlerHook.viewPost(itemViewGroup, StickyViewRunnable(itemViewGroup, child, this, 18))
                
                // All per-row state except measuredHeights is dropped, so a later attach starts
                // from zero offset.
                wrapperViews.remove(id)
                detachedWrappers.remove(id)
                itemHeights.remove(id)
                pinOffsets.remove(id)
                attachedIds.removeAt(i)
            }
            // The container is hidden (4 is INVISIBLE), and padding is brought back to the base,
            // which as a decrease is not throttled.
            if (container.visibility == 0) {
                ViewUtils5.setVisibility(4, container)
            }
            applyPadding(0)
        } catch (_: Exception) {
        }
    }
    
    /**
     * Clears every list and map and the post flag, empties and hides the container, and puts the
     * captured base padding back. It then forgets the padding state, so the next applyPadding
     * captures the base again.
     */
    override fun reset() {
        try {
            val savedPadding = basePaddingTop
            
            topIds.clear()
            bottomIds.clear()
            extraIds.clear()
            stickyPositions.clear()
            visibleIds.clear()
            attachedIds.clear()
            itemHeights.clear()
            pinOffsets.clear()
            wrapperViews.clear()
            detachedWrappers.clear()
            measuredHeights.clear()
            
            postPending = false
            
            ViewUtils5.clearAllChildren(container)
            ViewUtils5.setVisibility(4, container)
            
            if (savedPadding >= 0) {
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    savedPadding,
                    recyclerView.paddingRight,
                    recyclerView.paddingBottom
                )
            }
            
            basePaddingTop = -1
            currentPadding = -1
            lastPaddingTime = 0L
        } catch (_: Throwable) {
        }
    }
    
    /**
     * Does nothing.
     */
    override fun reset2() {
    }
}
