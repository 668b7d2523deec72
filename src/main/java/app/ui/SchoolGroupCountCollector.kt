/*
 * Subscribes the school groups list to its container's event flow. It reads the containerAbility
 * value once, at call time. When an ability with an event flow exists, that flow is collected with
 * a TaggedFlowCollector built from the assem and 28.
 */
package app.ui

import Y.TaggedFlowCollector
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.ContainerAbility
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolgroups.SchoolGroupsListAssem

class SchoolGroupCountCollector(private val assem: SchoolGroupsListAssem) {
    suspend fun collectSchoolGroupCount() {
        TraceLogger.begin("SchoolGroupsListAssem@8d5.subscribeSchoolGroupCount$1")
        val ability: ContainerAbility? = assem.containerAbility.value
        val flow = ability?.eventFlow()
        // Both a null ability and a null flow end up here.
        if (flow == null) {
            TraceLogger.end("SchoolGroupsListAssem@8d5.subscribeSchoolGroupCount$1")
            return
        }
        // collect() never returns; it keeps collecting for as long as the coroutine lives.
        flow.collect(TaggedFlowCollector(assem, 28))
    }
}
