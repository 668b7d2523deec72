/*
 * Builds a search coin task-done report body from the given values and forwards it, with the
 * result callback, to SearchCoinReportTmRepository.
 */
package app.ui

import com.ss.android.ugc.aweme.search.cointask.refactor.repo.ExtraInfo
import com.ss.android.ugc.aweme.search.cointask.refactor.repo.SearchROWCoinReportTMBody
import com.ss.android.ugc.aweme.search.cointask.refactor.repo.SearchROWCoinTaskDoneTMExtra

suspend fun requestTaskDone(
    arg: Int,
    scene: String,
    taskKey: String,
    duration: Int,
    result: (Map<String, String>) -> Unit
) {
    // duration is nested in ExtraInfo inside the extra object, and the callback is passed on
    // unchanged.
    SearchCoinReportTmRepository.reportCoinTm(
        SearchROWCoinReportTMBody(
            arg,
            scene,
            taskKey,
            SearchROWCoinTaskDoneTMExtra(
                ExtraInfo(duration)
            )
        ),
        result
    )
}
