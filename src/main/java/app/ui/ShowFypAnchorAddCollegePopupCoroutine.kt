/*
 * Suspends until the page container's campus flow view model is ready, as the coroutine for the
 * add-college popup. Trace markers bracket the wait.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem

internal class ShowFypAnchorAddCollegePopupCoroutine(private val assem: FindSchoolFriendsPageContainerAssem) {
    suspend operator fun invoke() {
        TraceLogger.begin("FindSchoolFriendsPageContainerAssem@2e2e.showFypAnchorAddCollegePopup\$1\$1")
        val viewModel = assem.campusFlowViewModel
        viewModel.awaitReady()
        TraceLogger.end("FindSchoolFriendsPageContainerAssem@2e2e.showFypAnchorAddCollegePopup\$1\$1")
    }
}
