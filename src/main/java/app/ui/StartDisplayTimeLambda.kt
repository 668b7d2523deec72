/*
 * Waits for a configured delay, then reports a launch event with the elapsed time text and hides
 * the search box if the current display event asks for it. The pending flag lives on the view
 * model's companion and is cleared before reporting, so the report fires once until something sets
 * the flag again.
 */
package app.ui

import com.ss.android.ugc.aweme.search.vm.SearchBoxFYPViewModel

suspend fun startDisplayTimeLambda(viewModel: SearchBoxFYPViewModel) {
    TraceSection.begin("SearchBoxFYPViewModel@4854.startDisplayTimeCalculation\$1")
    // configured delay is in seconds
    val mDelayTime = (SearchBoxFYPSettings.displayDelay.value.toFloat() * 1000).toLong()
    DelayHelper.delay(mDelayTime)
    if (SearchBoxFYPViewModel.launchReportPending) {
        SearchBoxFYPViewModel.launchReportPending = false
        viewModel.launchReported = true
        SearchEventReporter.report("launch_30s", viewModel.getElapsedTimeText())
        val mResult = viewModel.getState().displayEvent
        if (mResult != null) {
            val pair = mResult.value
            // This is the same check the alpha listener uses: hide only when the value exists and
            // its first element is true.
            if (pair != null && pair.first) {
                viewModel.setState { copy(searchBoxVisible = false) }
            }
        }
    }
    TraceSection.end("SearchBoxFYPViewModel@4854.startDisplayTimeCalculation\$1")
}
