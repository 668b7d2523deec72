/*
 * Helpers for survey panels: finding the host of the first alive scene page, running a block on
 * the main thread, and rebuilding a container by binding each assem type in list order.
 */
package app.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * 面板相关工具：
 *   - getCurrentPanelHolder() 查找当前场景页所在的宿主
 *   - runOnMainThread(..) 在主线程执行
 *   - bindPanelAssems(..) 清空容器后逐条绑定
 */
object SurveyPanelUtils {

    fun getCurrentPanelHolder(): HostActivity? {
        val records = ActivityStack2.aliveRecords()
        // The first alive record owned by a ScenePageHost wins; no such record, or one without an
        // activity, yields null.
        val record = records.firstOrNull { it.owner is ScenePageHost } ?: return null
        val activity = record.getActivity()
        return activity?.let { ActivityResolver2.resolveHostActivity(it) }
    }

    fun runOnMainThread(block: () -> Unit) {
        // Runs inline on the main looper, otherwise posts the block, so the call may return before
        // the block runs.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            block.invoke()
        } else {
            MainHandlerProvider3.getHandler().post(block::invoke)
        }
    }

    fun bindPanelAssems(
        parent: Fragment,
        parentView: ViewGroup?,
        assemsData: List<AssemType<out AssemContextHolder>>
    ) {
        // The container is reset and emptied before binding so earlier assem views don't remain; a
        // null parentView skips removal, but binding still runs.
        ViewUtils.resetView(parentView)
        if (parentView != null) {
            ViewUtils5.removeAllViews(parentView)
        }
        assemsData.forEach { assemType ->
            CoroutineLauncher5.bindAssem(parent, assemType)
        }
    }
}
