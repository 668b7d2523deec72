/*
 * Collects the school list presenter's data source into a collector bound to the cell. If the
 * presenter or its data source is null, it returns at once.
 */
package app.ui

import Y.TaggedFlowCollector
import com.ss.android.ugc.profile.business.ur.school.schoollist.SchoolItemCell

suspend fun schoolItemCellCollectCoroutine(cell: SchoolItemCell) {
    TraceLogger.begin("SchoolItemCell@23f8.onCreateItemView\$1\$3\$1")
    val presenter: SchoolListPresenter? = cell.presenter
    if (presenter != null) {
        val dataSource: Flow2? = presenter.dataSource
        if (dataSource != null) {
            dataSource.collect(TaggedFlowCollector(cell, 1))
        }
    }
    TraceLogger.end("SchoolItemCell@23f8.onCreateItemView\$1\$3\$1")
}
