/*
 * Writes the page name, page type, source and trace id into the page tracker of the fragment's
 * viewModel10 once its lifecycle is at least STARTED. Trace begin and end markers wrap the work.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import com.bytedance.pipo.stellar.base.fragment.StellarFragment

class SetTrackingMetadataSuspend(
    private val fragment: StellarFragment,
    private val pageName: String?,
    private val pageType: String?,
    private val traceId: String?,
    private val source: String?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("StellarFragment@cf07.setTrackingMetadata$1")
        // Runs right away when already STARTED, otherwise waits for it; throws if the lifecycle is destroyed
        fragment.lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
            // pageName, pageType and source are overwritten even when null. traceId is set only
            // when non-empty, so a null or empty value keeps the tracker's previous trace id.
            fragment.viewModel10.pageTracker.apply {
                // The qualified this is required because the apply receiver has properties with
                // the same names.
                this.pageName = this@SetTrackingMetadataSuspend.pageName
                this.pageType = this@SetTrackingMetadataSuspend.pageType
                this.source = this@SetTrackingMetadataSuspend.source
                if (this@SetTrackingMetadataSuspend.traceId?.isNotEmpty() == true) {
                    this.traceId = this@SetTrackingMetadataSuspend.traceId
                }
            }
        }
        TraceLogger.end("StellarFragment@cf07.setTrackingMetadata$1")
    }
}
