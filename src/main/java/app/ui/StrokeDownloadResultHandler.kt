/*
 * Handles a failed stroke download. It ignores the failure once the presenter is destroyed.
 * Otherwise it marks the stroke FAILED, reports the failure with its duration, and shows a toast
 * only if that stroke is still selected.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function2

internal class StrokeDownloadResultHandler(
    private val viewModel: CutoutStrokePresenter,
    private val stroke: StrokeItem,
    private val startTime: Long,
) : Function2<String, ResourceError, Unit> {
    override fun invoke(taskId: String, error: ResourceError) {
        // Returning early here skips the state update, the report and the toast.
        if (viewModel.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        viewModel.updateStrokeState(taskId, null, DownloadStatus.FAILED, null, null, null, null, false)

        // The duration runs from startTime to now; for example, a start 1500 ms ago reports 1500.
        val duration = System.currentTimeMillis() - startTime
        EventReporter.report(
            "download_stroke",
            stroke.resId,
            error.errorCode.toString(),
            error.ex?.message,
            false,
            duration,
            1,
        )

        // The toast appears only for the stroke the user last picked, not for background failures.
        if (viewModel.selectedStrokeId == taskId) {
            viewModel.hostActivity?.let { activity ->
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.il7)
                builder.isCenterToast(false)
                builder.duration(2000L)
                (ToastFactory.createToast(activity, 1074, builder) as ToastHandle).show()
            }
        }
    }
}
