/*
 * Looks up SchoolGroupsAbility in the scope of value up to attempts times, feeding its groups live
 * data to a collector for targetAssem tagged 11.
 */
package app.ui

import Y.TaggedFlowCollector
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolGroupsAbility

suspend fun SchoolGroupsCountSubscriber(
    attempts: Int, value: FindSchoolFriendsPageContainerAssem, intervalMillis: Long, targetAssem: FindSchoolFriendsPageContainerAssem
): Unit {
    TraceLogger.begin("FindSchoolFriendsPageContainerAssem@2e2e.subscribeCounts${'$'}${'$'}inlined${'$'}subscribeToAbility${'$'}default${'$'}2")
    val i2 = 0
    // Zero or negative attempts skip the loop; a found ability does not end it once collect
    // returns.
    for (i in i2 until attempts) {
        val ability = AbilityRegistry.getAbility(
            AbilityRegistry.getScope(value),
            SchoolGroupsAbility::class.java,
            null
        )
        if (ability != null) {
            val livedata = ability.getGroupsLiveData()
            livedata.collect(TaggedFlowCollector(targetAssem, 11))
        }
        // With attempts 3, delays follow passes 0 and 1 only.
        if (i + 1 < attempts) {
            DelayHelper2.delay(intervalMillis)
        }
    }
    TraceLogger.end("FindSchoolFriendsPageContainerAssem@2e2e.subscribeCounts${'$'}${'$'}inlined${'$'}subscribeToAbility${'$'}default${'$'}2")
}
