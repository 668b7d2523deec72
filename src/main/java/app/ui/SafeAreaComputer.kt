/*
 * Tells a listener the stored safe area once the given views have run their posted work.
 * computeSafeArea logs both views and posts one shared runnable to each non-null view. The
 * runnable counts its runs on a shared AtomicInteger and calls the listener only when that count
 * reaches the number of non-null views.
 */
package app.ui

import android.view.View
import android.widget.RelativeLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.minis.model.SafeArea
import java.util.concurrent.atomic.AtomicInteger

/**
 * 预留安全区域计算类
 */
class SafeAreaComputer {
    /**
     * The listener receives whatever this holds when the final posted run fires, which may be
     * null.
     */
    var safeArea: SafeArea? = null

    fun computeSafeArea(
        sparkView: View?,
        operationPanelRlt: RelativeLayout?,
        computerListener: SafeAreaListener,
    ) {
        val check16 = OptimizerHelper.blackDenseRegionValue
        StringBuilderUtils.toText(StringBuilderUtils.newBuilder().apply {
            append("computeSafeArea, sparkView:")
            append(sparkView)
            append(", operationPanelRlt:")
            append(operationPanelRlt)
        })
        // A new counter for each call keeps overlapping calls from sharing progress.
        val computerFlag = AtomicInteger(0)
        val helper17 = SafeAreaHelper18(computerFlag, this, sparkView, operationPanelRlt, computerListener)
        if (sparkView != null) {
            HandlerHook.viewPost(sparkView, helper17)
        }
        if (operationPanelRlt != null) {
            HandlerHook.viewPost(operationPanelRlt, helper17)
        }
    }
}

internal class SafeAreaHelper18(
    private val computerFlag: AtomicInteger,
    private val computeHelper: SafeAreaComputer,
    private val sparkView: View?,
    private val operationPanelRlt: RelativeLayout?,
    private val computerListener: SafeAreaListener
) : Runnable {
    override fun run() {
        // Wait until every posted view has been laid out.
        val postedCount = listOfNotNull(sparkView, operationPanelRlt).size
        // With both views posted, the first run gives 1 < 2 and returns, and the second gives 2
        // and notifies. With one view, its run notifies. With no views, nothing is posted and the
        // listener is never called.
        if (computerFlag.incrementAndGet() < postedCount) {
            return
        }
        computerListener.onSafeAreaChanged(computeHelper.safeArea)
    }
}
