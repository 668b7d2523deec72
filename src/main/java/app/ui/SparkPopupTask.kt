/*
 * Shows a popup task through a Spark popup, launched from SparkPopupShowAction on the main
 * dispatcher, and can hold a show waiting on page state in pendingRequest. onEnabledChanged
 * resumes a waiting show once enabling is reported, while onRelease cancels it. Because dismiss
 * sets isDismissed before onRelease runs, an enable event that arrives after release is ignored.
 */
package app.ui

import android.widget.FrameLayout
import com.bytedance.hybrid.spark.page.SparkPopup
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SparkPopupTask(
    context: MallSession,
    dispatcher: PopupTaskDispatcher,
    state: PopupTaskState
) : AbstractPopupTask(context, dispatcher, state), ShopStateListener {
    var sparkPopup: SparkPopup? = null
    var pendingRequest: CancellableContinuation<Unit>? = null
    @Volatile
    var isAttached: Boolean = false

    /**
     * Only a task that is still loading and not yet dismissed is dismissed with CANCELLED;
     * otherwise the call does nothing.
     */
    fun retryShow() {
        if (isLoading && !isDismissed) {
            dispatcher.dismissTask(this, false, PopupDismissReason.CANCELLED)
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {
        if(isDismissed) {
            return
        }
        // The listener is removed and the field cleared, so later enable events do not resume the
        // same continuation again.
        if (pendingRequest != null && enabled) {
            this.context.pageState.removeListener(this)
            ContinuationUtils.resumeSafely(pendingRequest)
            pendingRequest = null
        }
    }

    override fun onRelease(container: FrameLayout) {
        // Cancelling a waiting continuation ends the coroutine that suspended on it.
        pendingRequest?.cancel(null)
        pendingRequest = null
        sparkPopup?.NP(true)
        sparkPopup = null
    }

    override fun onShow(
        container: FrameLayout,
        parent: FrameLayout,
        finished: (Boolean, Pair<Int?, String>?, MutableMap<String, Any?>?) -> Unit,
        success: () -> Unit,
        failure: () -> Unit,
        dismiss: () -> Unit
    ) {
        CoroutineScope(Dispatchers.Main.immediate).launch(
            block = SparkPopupShowAction(this, success, container, finished, dismiss, failure)
        )
    }

    /**
     * The block runs before open_success is logged.
     */
    fun onOpenSuccess(block: () -> Unit) {
        block()
        state.tracker.logEvent("open_success")
    }

    override fun onStateChanged(count: Int, animate: Boolean) {}

    override fun onRefresh() {}

    override fun onProgress(progress: Int) {}

    override fun onCartFinished() {}

    override fun onVisibilityChanged(animate: Boolean) {}

    override fun onDetach() {}
}
