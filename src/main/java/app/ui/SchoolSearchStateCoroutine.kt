/*
 * Turns one search snapshot (load result, query text, result list) into one search state. It shows
 * only the panel for that state and schedules an analytics event when there is no result. Each
 * call cancels the pending event in assem.searchJob, so an empty result is logged only if no later
 * call cancels it within a second.
 */
package app.ui

import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.profile.business.ur.school.addschool.SelectSchoolPageAssem
import kotlinx.coroutines.launch

// SelectSchoolPageAssem.onViewCreated: search state change handler; an empty result is logged after 1s

suspend fun schoolSearchStateCoroutine(assem: SelectSchoolPageAssem, hh: ValueTriple<Any, String, List<Any>?>) {
    TraceLogger.begin("SelectSchoolPageAssem@2721.onViewCreated\$2\$5")
    val d = hh.first
    val searchText = hh.second
    val list = hh.third
    // Error and loading are checked first. Because && binds tighter than ||, the third branch
    // matches a non-empty list or empty text. Empty text gives IDLE and other text gives
    // HAS_RESULT. Example: text "abc" with a null or empty list gives NO_RESULT, while text ""
    // gives IDLE even when there are items.
    val state = when {
        d is ErrorResult -> SearchState2.FAIL
        d is LoadingState2 -> SearchState2.LOADING
        list != null && list.isNotEmpty() || searchText.length <= 0 ->
            if (searchText.length > 0) SearchState2.HAS_RESULT else SearchState2.IDLE
        else -> SearchState2.NO_RESULT
    }
    // In the loading state the panels switch only after a 500 ms pause.
    if (state == SearchState2.LOADING) {
        DelayHelper2.delay(500L)
    }
    // 0 and 8 are View.VISIBLE and View.GONE, and each panel is visible only for its own state.
    val failLayout = assem.failLayout
    if (failLayout != null) {
        ViewUtils5.setVisibility(if (state == SearchState2.FAIL) 0 else 8, failLayout)
    }
    val resultList = assem.resultList
    if (resultList != null) {
        ViewUtils5.setVisibility(if (state == SearchState2.HAS_RESULT) 0 else 8, resultList)
    }
    val idleLayout = assem.idleLayout
    if (idleLayout != null) {
        ViewUtils5.setVisibility(if (state == SearchState2.IDLE) 0 else 8, idleLayout)
    }
    val noResultLayout = assem.noResultLayout
    if (noResultLayout != null) {
        ViewUtils5.setVisibility(if (state == SearchState2.NO_RESULT) 0 else 8, noResultLayout)
    }
    val loadingView = assem.loadingView
    if (loadingView != null) {
        ViewUtils5.setVisibility(if (state == SearchState2.LOADING) 0 else 8, loadingView)
    }
    when (state) {
        SearchState2.FAIL -> { assem.hideSoftInput() }
        // New results scroll the list back to the top.
        SearchState2.HAS_RESULT -> { assem.resultList?.layoutManager?.scrollToPosition(0) }
        else -> {}
    }
    if (state == SearchState2.NO_RESULT) {
        // Replacing the job means each new no-result state restarts the one-second wait.
        assem.searchJob?.cancel()
        assem.searchJob = assem.lifecycleScope.launch {
            TraceLogger.begin("SelectSchoolPageAssem@2721.onViewCreated\$2\$5\$1")
            DelayHelper2.delay(1000L)
            val enterFrom = assem.campusFlowModel().enterFrom
            val timeSpent = SystemClock.elapsedRealtime() - assem.openedAt
            val isNewUser = if (assem.campusFlowModel().hasAddedSchool()) 0 else 1
            EventTracker43.trackEventAll("show_empty_school_search_result", ParamsBuilder().apply {
                SchoolEventLogger.addEnterFrom(this, enterFrom)
                putLong(timeSpent, "time_spent")
                putSanitized("text_input", searchText)
                putInt(isNewUser, "is_new_user")
            }.params)
            TraceLogger.end("SelectSchoolPageAssem@2721.onViewCreated\$2\$5\$1")
        }
    } else {
        // Any other state drops a pending empty-result event.
        assem.searchJob?.cancel()
        assem.searchJob = null
    }
    TraceLogger.end("SelectSchoolPageAssem@2721.onViewCreated\$2\$5")
}
