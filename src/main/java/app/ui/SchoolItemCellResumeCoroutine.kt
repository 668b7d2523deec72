/*
 * Runs the school data collection each time the cell reaches RESUMED and cancels it when the cell
 * leaves that state. repeatOnLifecycle only returns once the lifecycle is destroyed, so the trace
 * ends then.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.profile.business.ur.school.schoollist.SchoolItemCell

suspend fun schoolItemCellResumeCoroutine(cell: SchoolItemCell) {
    TraceLogger.begin("SchoolItemCell@23f8.onCreateItemView\$1\$3")
    cell.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        schoolItemCellCollectCoroutine(cell)
    }
    TraceLogger.end("SchoolItemCell@23f8.onCreateItemView\$1\$3")
}
