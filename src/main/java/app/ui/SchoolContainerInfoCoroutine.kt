/*
 * Subscribes a school-friends fragment to its container's content updates. It hands them to an
 * EmitSwitch2 built from the fragment and 13.
 */
package app.ui

import Y.EmitSwitch2
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.SchoolFriendsBaseFragment
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.ContainerAbility

/**
 * Coroutine launched in SchoolFriendsBaseFragment.subscribeContainerInfo.
 * Collects the container ability's flow, if there is one, with EmitSwitch2.
 */
class SchoolContainerInfoCoroutine(
    private val fragment: SchoolFriendsBaseFragment
) {
    suspend operator fun invoke() {
        TraceSection.begin("SchoolFriendsBaseFragment@94a6.subscribeContainerInfo\$1")
        // A null state or a missing content source skips collection, but both trace calls still
        // run.
        val holder = fragment.stateHolder.value as ContainerAbility?
        val liveData = holder?.getContentLiveData()
        if (liveData != null) {
            liveData.collect(EmitSwitch2(fragment, 13))
        }
        TraceSection.end("SchoolFriendsBaseFragment@94a6.subscribeContainerInfo\$1")
    }
}
