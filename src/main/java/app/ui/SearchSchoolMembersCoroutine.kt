/*
 * Resets the school member search after suspending on campusVMLazy's awaitReady. It disposes and
 * clears any search job, nulls the result list's state, disposes the members view model's search
 * and returns its response to AsyncUninitialized. All of this runs inside a TraceLogger section.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.SearchSchoolMembersAssem

suspend fun SearchSchoolMembersAssem.searchSchoolMembersCoroutine() {
    TraceLogger.begin("SearchSchoolMembersAssem@f4f6.onCreateView$2$2\$1")
    campusVMLazy.value.awaitReady()
    searchJob?.let {
        it.dispose()
        searchJob = null
    }

    resultList?.let {
        it.state?.setValue(null)
    }
    membersViewModel.also {
        it.searchDisposable?.dispose()
        it.setState { copy(userItemsResponse = AsyncUninitialized) }
    }
    TraceLogger.end("SearchSchoolMembersAssem@f4f6.onCreateView$2$2\$1")
}
