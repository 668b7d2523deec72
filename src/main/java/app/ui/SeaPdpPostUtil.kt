package app.ui

import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

/**
 * 条件满足时把代码投递到 UI 元素上运行，不满足条件则立刻运行
 */
object SeaPdpPostUtil {

    /**
     * Posts the runnable to [v] when the model's flag is set, otherwise runs it immediately.
     */
    @JvmStatic
    fun postOrRun(model: SeaPdpViewModel, v: View?, runnable: Runnable) {
        // When the flag is set but the view is null, the runnable is neither posted nor run.
        if (model.lazyBooleanFlag) {
            if (v != null) {
                HandlerHook.viewPost(v, Runnable { runnable.run() })
            }
        } else {
            runnable.run()
        }
    }

    /**
     * When deferral is enabled, hands the runnable to the tracker if [flag] is set or posts it to [v]
     * otherwise; when it is disabled, runs the runnable immediately.
     */
    @JvmStatic
    fun postOrRunWithFlag(model: SeaPdpViewModel, v: View?, flag: Boolean, runnable: Runnable) {
        // With deferral disabled, the runnable runs synchronously, whatever the flag or view.
        if (!model.deferRunEnabled) {
            runnable.run()
            return
        }
        if (flag) {
            // If pdpTracker is null, the runnable is silently skipped.
            model.pdpTracker?.runWhenReady {
                runnable.run()
            }
        } else if (v != null) {
            HandlerHook.viewPost(v, Runnable { runnable.run() })
        }
    }
}
