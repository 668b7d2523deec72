/*
 * On a search click, runs a callback against the current state of the campus flow view model.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem
import kotlin.jvm.internal.AwS361S0200000_2

internal class SearchClickCoroutine(private val pageContainer: FindSchoolFriendsPageContainerAssem) {
    suspend operator fun invoke() {
        TraceLogger.begin("FindSchoolFriendsPageContainerAssem@2e2e.onSearchClick\$1")
        val viewModel = this.pageContainer.campusFlowViewModel
        // The callback is built with the search-school-friends page and the view model itself.
        // withState then passes the current state to it.
        viewModel.withState(AwS361S0200000_2(CampusPage.SEARCH_SCHOOL_FRIENDS, viewModel, 12))
        TraceLogger.end("FindSchoolFriendsPageContainerAssem@2e2e.onSearchClick\$1")
    }
}
