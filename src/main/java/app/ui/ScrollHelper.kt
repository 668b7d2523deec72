/*
 * Measures chat list rows in a RecyclerView and scrolls them into place. getItemHeight measures a
 * single row, and calculateTotalItemHeightAndDiff caches those heights per position in a
 * SparseIntArray so it can report their sum and any net shrink. handleLocateAction chooses a
 * scroll strategy from the locator style: an immediate scroll, a coroutine task, or
 * delayScrollToPosition, which launches a pending task in the view tree's lifecycle scope. Its
 * Boolean result tells the caller whether the locate counts as handled; postLayoutCallback and the
 * smooth-scroll helpers work only with a LinearLayoutManager.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS0S0202010_19
import kotlin.jvm.internal.AwS109S0400000_19
import kotlin.jvm.internal.AwS136S0201000_9
import kotlin.jvm.internal.AwS230S0300000_19
import kotlin.jvm.internal.AwS378S0200000_19

/**
 * Returns 0 when the position has no bound view holder, so callers cannot tell an unlaid-out row
 * from an empty one.
 */
fun getItemHeight(rv: RecyclerView, position: Int): Int {
    val viewHolder = rv.findViewHolderForAdapterPosition(position) ?: return 0

    // 1. 优先取实际高度，为 0 时取测量高度
    var height = if (viewHolder.itemView.height > 0) {
        viewHolder.itemView.height
    } else {
        viewHolder.itemView.measuredHeight
    }

    // 2. 叠加布局参数中的边距 (Margins)
    val params = viewHolder.itemView.layoutParams
    // Margins are added only for MarginLayoutParams; for example, a 100px row with 8px top and
    // bottom margins gives 116.
    if (params is ViewGroup.MarginLayoutParams) {
        height += params.topMargin + params.bottomMargin
    }

    // 3. 叠加装饰器高度 (Item Decorations)
    // getDecoratedBoundsWithMargins 会计算 View 自身 + 该位置所有 ItemDecoration 的高度
    val bounds = Rect()
    try {
        // The decorated bounds already include the margins plus the decoration insets, so taking
        // the larger value picks up decoration space without counting margins twice; with a 12px
        // decoration inset the example row becomes max(116, 128) = 128.
        rv.getDecoratedBoundsWithMargins(viewHolder.itemView, bounds)
        // 取装饰后高度与手动累加高度的较大值
        height = maxOf(height, bounds.height())
    } catch (e: Exception) {
        // 计算出错时使用手动计算的值
    }
    // A negative total is clamped to 0.
    return if (height >= 0) height else 0
}

/**
 * Schedules nothing when no lifecycle owner is attached to the view tree; the constants 200L, 3
 * and 100L are passed unchanged to PendingScrollTask together with the condition and the scroll
 * callback.
 */
fun delayScrollToPosition(
    rv: RecyclerView,
    condition: AwS136S0201000_9,
    scrollToPosition: Function1<*, *>
) {
    val owner = ViewTreeLifecycleOwner.get(rv) ?: return
    CoroutineLauncher.launch(
        owner.lifecycleScope,
        null,
        null,
        PendingScrollTask(rv, owner, 200L, scrollToPosition, condition, 3, 100L, null),
        3
    )
}

fun calculateTotalItemHeightAndDiff(
    state: ChatListAdapter,
    itemHeightDiff: SparseIntArray,
    startPos: Int,
    onHead: (diff: Int) -> Unit
): Int {
    val rv = state.recyclerView
    // 遍历从起始位置到结束，累加 Item 高度
    var totalHeight = 0
    var totalHeightDiff = 0
    // endIndex is itemCount - 1, or targetPosition - 1 when there is no adapter, and the loop uses
    // until, so the last item is never visited; with 10 items and startPos 3 it visits positions 3
    // to 8.
    val endIndex = (rv.adapter?.itemCount ?: state.targetPosition) - 1

    for (i in startPos until endIndex) {
        val holder = rv.findViewHolderForAdapterPosition(i)
        val targetItemView: View? = holder?.itemView
        // The anchor row contributes neither height nor diff.
        if (targetItemView == state.anchorView) {
            continue
        }
        val view = holder?.itemView
        if (view != null && view.height != 0) {
            // SparseIntArray returns 0 for a missing key, so a row's first measurement counts its
            // full height as diff; an unbound or zero-height row keeps its earlier cached height.
            // Example: cached 100, measured 80, diff -20.
            val current = itemHeightDiff[i]
            itemHeightDiff.put(i, getItemHeight(rv, i))
            totalHeightDiff += (itemHeightDiff[i] - current)
            LogHelper.print(LogHelper.newBuilder().append("diff ").append(itemHeightDiff[i] - current))
        }
        totalHeight += itemHeightDiff[i]
    }
    // 处理 diff 小于 0 的情况
    if (totalHeightDiff < 0) {
        onHead(totalHeightDiff)
    }
    LogHelper.print(
        LogHelper.newBuilder().append("state.targetPosition").append(state.targetPosition)
            .append(" rv.adapter?.itemCount ").append(rv.adapter?.itemCount)
    )
    return totalHeight
}

fun postLayoutCallback(
    rv: RecyclerView?,
    position: Int,
    needCenter: Boolean,
    action: (View) -> Int
) {
    if (rv == null) return
    // The action also depends on a LinearLayoutManager and a laid-out view at the position, and
    // its Int result is ignored.
    if (!needCenter) return
    // 在目标 View 上 post 回调
    when (val layoutManager = rv.layoutManager) {
        is LinearLayoutManager -> layoutManager.let { lm ->
            val targetView = lm.findViewByPosition(position) ?: return
            HandlerHook.viewPost(targetView) {
                action(targetView)
            }
        }

        else -> {
            // Use only LinearLayoutManager. Ignore other LayoutManagers.
        }
    }
}

fun smoothScrollToOffset(
    rv: LinearLayoutManager,
    top: Int,
    rvContext: Context,
    speed: Double = 100.0,
    minDuration: Int = 100
) {
    try {
        // The offset and center variants call the same helper and differ only in the last argument
        // (0 here, 1 there) and in whether the third value is an offset or a position; any
        // exception is swallowed.
        AwS0S0202010_19(
            speed, minDuration, top, rvContext, rv, 0
        ).invoke()
    } catch (e: Exception) {
    }
}

fun smoothScrollToCenter(
    rv: LinearLayoutManager,
    position: Int,
    rvContext: Context,
    speed: Double = 80.0,
    minDuration: Int = 100
) {
    try {
        AwS0S0202010_19(
            speed, minDuration, position, rvContext, rv, 1
        ).invoke()
    } catch (e: Exception) {
    }
}

fun handleLocateAction(
    locator: LocatorConfig2,
    context: LinearLayoutManager,
    host: HostActivity?,
    position: Int,
    convertSpeedValue: Double,
    hasHeight: Boolean,
    state: PowerList?,
    needCenter: Boolean,
    data: List<MessageListState>?,
    state1: MessageListState
): Boolean {
    val condition = AwS136S0201000_9(data, state1, position, 5)
    // A null host skips every style and returns false.
    if (host != null) {
        when (locator.locatorStyle) {
            LocateType.LOCATE_TOP_MESSAGE -> {
                context.scrollToPosition(position)
                return true
            }

            LocateType.LOCATE_TOP_COMPLETE_MESSAGE -> {
                // When this condition fails and needCenter is false, control falls out of the when
                // and returns false.
                val needHandled = hasHeight && locator.needDelayScroll
                if (needHandled) {
                    CoroutineLauncher.launch(
                        AppCoroutineScope.get(),
                        null,
                        null,
                        DelayScrollToMessageTask(host, context, position, convertSpeedValue, null),
                        3
                    )
                    return true
                } else if (needCenter) {
                    context.scrollToPosition(position)
                    smoothScrollToCenter(context, position, host)
                    return false
                }
            }

            // Both X_DP styles compute the offset as (offsetDp - 20) dp in pixels plus paddingTop;
            // for example, offsetDp 36 gives 16dp plus the padding. Without height, the result is
            // false.
            LocateType.LOCATE_TOP_COMPLETE_MESSAGE_X_DP,
            LocateType.LOCATE_TOP_COMPLETE_MESSAGE_KEEP_X_DP -> {
                if (hasHeight) {
                    if (locator.needDelayScroll) {
                        state?.let {
                            delayScrollToPosition(it, condition, AwS230S0300000_19(context, host, locator, 14))
                        }
                        // Returns false even when state is null and nothing was scheduled.
                        return false
                    }
                    context.scrollToPositionWithOffset(
                        position,
                        MathExt.roundToPx(DimenExt.dpToPx(locator.offsetDp - 20)) + context.paddingTop
                    )
                    return true
                }
            }

            LocateType.LOCATE_BOTTOM_X_DP -> {
                val needHandled = locator.needDelayScroll && hasHeight
                if (needHandled) {
                    state?.let {
                        delayScrollToPosition(it, condition, AwS378S0200000_19(host, context, 131))
                    }
                    return true
                } else {
                    // Always false here, because needHandled is false on this branch.
                    return needHandled
                }
            }

            // Scheduling returns false; without height, control falls through to false.
            LocateType.LOCATE_TOP_PARTIAL_MESSAGE_X_DP -> {
                if (hasHeight) {
                    state?.let {
                        delayScrollToPosition(it, condition, AwS109S0400000_19(it, context, host, locator, 9))
                    }
                    return false
                }
            }

            LocateType.LOCATE_BOTTOM_MESSAGE -> {
                CoroutineLauncher.launch(
                    AppCoroutineScope.get(),
                    null,
                    null,
                    ScrollToBottomMessageTask(host, context, position, null),
                    3
                )
                return true
            }

            LocateType.LOCATE_CUSTOM -> {
                // The custom function's result is passed through unchanged.
                return locator.locateFunction.invoke(context, host, position)
            }

            else -> {}
        }
    }
    return false
}
