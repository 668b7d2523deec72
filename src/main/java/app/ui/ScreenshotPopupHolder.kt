/*
 * Shows the screenshot-share floating panel. show logs one event for each action that carries
 * ScreenShotContent with mob params, renders InputBox into the given ComposeView, places it at a
 * fixed offset and schedules an AutoDismissRunnable on itemView after 5 seconds. The holder keeps
 * the pending runnable, so a repeated show cancels the earlier timer before posting a new one. It
 * holds only weak references to the parent and compose view.
 */
package app.ui

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.runnable.AutoDismissRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.screenshot.ScreenShotContent
import com.ss.android.ugc.aweme.screenshot.event.ScreenshotSharePopupShowEvent
import java.lang.ref.WeakReference
import X._0ssw

/**
 * 截图分享浮层
 *
 * 职责：
 * - 绑定时把 Compose 内容塞进 ComposeView，并记录弱引用方便外层统一管理
 */
class ScreenshotPopupHolder {
    var containerRef: WeakReference<ViewGroup>? = null
    var parentRef: WeakReference<ViewGroup>? = null
    var composeRef: WeakReference<ComposeView>? = null
    var pendingRunnable: AutoDismissRunnable? = null

    var items: List<FloatingViewActionConfig<*>> = emptyList()

    fun show(composeView: ComposeView, itemView: ViewGroup, parent: ViewGroup, mergeId: String, isLandScape: Boolean, actions: ArrayCopier<FloatingViewActionConfig<*>>, actionCallback: ActionMarker2) {

        // Events are sent only for ScreenShotContent entries whose mobParam is non-null; other
        // entries are skipped silently.
        actions.forEach {v->
            val data = v.content
            if (data is ScreenShotContent) {
                val mobParam = data.mobParam
                if (mobParam != null) {
                    val event = ScreenshotSharePopupShowEvent()
                    event.putValue(mobParam.enterFrom, "enter_from")
                    event.putValue(mobParam.itemId, "item_id")
                    event.putValue(mobParam.itemType, "item_type")
                    event.sendEvent()
                }
            }
        }

        composeView.setViewCompositionStrategy(_0ssw.LIZIZ)
        ComposeHostUtils.setViewContent(composeView) { InputBox(isLandScape =  isLandScape, actions = actions, host = itemView, mergeId = mergeId, tooltipParent = parent, msgHandler =  actionCallback, holder = this@ScreenshotPopupHolder) }

        // Landscape uses a 12 dp inset and a top at 35% of the screen width; portrait uses 56 dp
        // and 31.2% of the screen height. For example, a screen height of 2000 puts the top at
        // 624.
        val targetLeft = ViewUtils.dpToPx(if (isLandScape) 12f else 56f)
        val targetTop: Float = if (isLandScape) {
            val screenWidth = ScreenSizeUtils.getScreenWidth(parent.context)
            screenWidth * 0.35f
        } else {
            val screenHeight = ScreenSizeUtils.getScreenHeight(parent.context)
            screenHeight * 0.312f
        }
        // In RTL the horizontal offset is measured from the parent's right edge.
        val safeLeft = if (RtlUtils6.isRtl()) parent.width - composeView.width - targetLeft else targetLeft
        ViewPositionHook.beforeSetPosition(composeView)
        composeView.x = safeLeft.toFloat()
        ViewPositionHook.beforeSetPosition(composeView)
        composeView.y = targetTop

        // Cancelling the previous runnable keeps only the latest show's timer pending; without
        // this, an older timer could still fire during a newer display.
        pendingRunnable?.let {
            HandlerHook.viewRemoveCallbacks(itemView, it)
        }

        // 5 秒后自动执行
        pendingRunnable = AutoDismissRunnable(itemView,parent,actions,14)
        HandlerHook.viewPostDelay(itemView, pendingRunnable, 5000)

        parentRef = WeakReference(parent)
        composeRef = WeakReference(composeView)
    }
}
