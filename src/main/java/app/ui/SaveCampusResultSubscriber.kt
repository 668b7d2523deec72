/*
 * Collects the fragment's refreshLiveData into a FlowEmitter, returning at once when either is
 * null.
 */
package app.ui

import Y.FlowEmitter
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers.SchoolUsersListFragment

class SaveCampusResultSubscriber(
    private val fragment: SchoolUsersListFragment
) {

    suspend fun subscribe() {
        val flow = fragment.requireContainerAbility()?.refreshLiveData ?: return
        flow.collect(FlowEmitter(fragment, 0))
    }
}
