/*
 * Repeats up to attempts times a lookup of SchoolUsersAbility in the scope of value and collects
 * its empty live data through a FlowCollectorAdapter holding targetAssem, the ability and tag 9.
 */
package app.ui

import Y.FlowCollectorAdapter
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolUsersAbility

suspend fun SchoolUsersRefreshSubscriber(
    attempts: Int, value: FindSchoolFriendsPageContainerAssem, intervalMillis: Long, targetAssem: FindSchoolFriendsPageContainerAssem
): Unit {
    TraceLogger.begin("FindSchoolFriendsPageContainerAssem@2e2e.subscribeRefreshStatus${'$'}${'$'}inlined${'$'}subscribeToAbility${'$'}default${'$'}1")
    val i2 = 0
    // Each pass looks the ability up afresh, so a null result on one pass can be followed by a hit
    // on the next.
    for (i in i2 until attempts) {
        val ability = AbilityRegistry.getAbility(
            AbilityRegistry.getScope(value),
            SchoolUsersAbility::class.java,
            null
        )
        if (ability != null) {
            val livedata = ability.getEmptyLiveData()
            livedata.collect(FlowCollectorAdapter(targetAssem, ability, 9))
        }
        // The final pass ends without waiting.
        if (i + 1 < attempts) {
            DelayHelper2.delay(intervalMillis)
        }
    }
    TraceLogger.end("FindSchoolFriendsPageContainerAssem@2e2e.subscribeRefreshStatus${'$'}${'$'}inlined${'$'}subscribeToAbility${'$'}default${'$'}1")
}
