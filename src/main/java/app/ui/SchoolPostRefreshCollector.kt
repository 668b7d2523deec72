/*
 * Subscribes the school post list to its container's event flow. It reads the containerAbility
 * value once, at call time. When an ability with an event flow exists, that flow is collected with
 * an EmitSwitch2 built from the assem and 25.
 */
package app.ui

import Y.EmitSwitch2
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.ContainerAbility
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolposts.SchoolPostListAssem

class SchoolPostRefreshCollector(private val assem: SchoolPostListAssem) {
    suspend fun collectSchoolPostRefreshStatus() {
        TraceLogger.begin("SchoolPostListAssem@3934.subscribeSchoolPostRefreshStatus$1")
        val ability: ContainerAbility? = assem.containerAbility.value
        val flow = ability?.eventFlow()
        // Both a null ability and a null flow end up here.
        if (flow == null) {
            TraceLogger.end("SchoolPostListAssem@3934.subscribeSchoolPostRefreshStatus$1")
            return
        }
        // collect() never returns; it keeps collecting for as long as the coroutine lives.
        flow.collect(EmitSwitch2(assem, 25))
    }
}
