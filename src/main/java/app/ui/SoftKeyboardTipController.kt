/*
 * Shows tooltips for list items with a 300 ms debounce, and hides them when items are selected.
 * The first showTooltip call attaches a soft-keyboard listener. After that, a request is ignored
 * while a popup is showing or if its index is not above the last pending one. Otherwise any queued
 * runnable is cancelled and a new one is posted. hideTooltip dismisses only the popup for
 * selectedIndex.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import tooltip.TooltipRunnable

internal class SoftKeyboardTipController(
    val contextProvider: () -> Context,
    val activityProvider: (() -> Activity?)?,
    val lifecycleOwner: LifecycleOwner
) : TooltipPresenter, RecyclerItemIndexListener {

    /**
     * Set to true even when no activity is available, so attaching is tried at most once.
     */
    var isKeyboardListenerAttached = false

    val anchorView: View? = null
    var popup: Popup2? = null
    /**
     * hideTooltip compares against this index; -1 matches no item.
     */
    var selectedIndex = -1

    // 未显示前，最新尝试显示的索引
    var pendingIndex = -1
    // 未显示前，可显示tip的runnable
    var pendingTooltip: TooltipRunnable? = null

    override fun showTooltip(index: Int, anchor: View, text: String) {
        if (!isKeyboardListenerAttached) {
            activityProvider?.invoke()?.let {
                SoftKeyBoardListener(
                    it,
                    null,
                    lifecycleOwner = lifecycleOwner
                ).apply {
                    setListener(this@SoftKeyboardTipController)
                }
            }
            isKeyboardListenerAttached = true
        }

        // 如果当前已显示tip，或新的tip的索引不大于最近一次尝试显示的索引，则不做处理
        val hasShowing = popup?.isShowing ?: false
        // With pendingIndex 2, an index of 1 or 2 is ignored and 3 goes on. Nothing here resets
        // pendingIndex, so only rising indices can show.
        if (hasShowing || index <= pendingIndex) return

        // 增加300ms防抖，避免连续弹tip霸屏
        pendingTooltip?.let { MainThreadHandler.handler.removeCallbacks(it) }
        // The earlier runnable was removed just above, so within 300 ms only the latest request
        // can show.
        pendingIndex = index
        val tooltip = TooltipRunnable(this, anchor, text, index)
        pendingTooltip = tooltip
        MainThreadHandler.postDelayed(300L, tooltip)
    }

    override fun hideTooltip(index: Int) {
        // Only the tooltip for the selected index is dismissed; other indices leave it showing.
        if (popup != null && popup?.isShowing == true) {
            if (index == selectedIndex) {
                popup?.dismiss()
            }
        }
    }

    /**
     * Selecting or reselecting an item hides the popup rather than dismissing it.
     */
    override fun onItemSelected(index: Int) {
        popup?.hide()
    }

    override fun onItemReselected(index: Int) {
        popup?.hide()
    }

    override fun onItemUnselected(index: Int) {
        // 不做处理
    }
}
