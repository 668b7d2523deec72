/*
 * Subscribes the school users list to its container's content updates. Each value goes to a
 * SpamStatusFlowCollector built from the assem and 0.
 */
package app.ui

import app.ui.SpamStatusFlowCollector
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.ContainerAbility
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolusers.SchoolUsersListAssem

/**
 * Coroutine launched in SchoolUsersListAssem.subscribeSchoolMemberCount.
 * Collects the container ability's flow, if there is one, with SpamStatusFlowCollector.
 */
class SchoolMemberCountCoroutine(
    private val assem: SchoolUsersListAssem
) {
    suspend operator fun invoke() {
        // There is no try/finally, so an exception from collect would skip the matching end call.
        TraceSection.begin("SchoolUsersListAssem@b592.subscribeSchoolMemberCount\$1")
        // When the holder is null or has no content source, nothing is collected and only the
        // trace begin and end run.
        val holder = assem.containerHolder.value as ContainerAbility?
        val liveData = holder?.getContentLiveData()
        if (liveData != null) {
            liveData.collect(SpamStatusFlowCollector(assem, 0))
        }
        TraceSection.end("SchoolUsersListAssem@b592.subscribeSchoolMemberCount\$1")
    }
}
