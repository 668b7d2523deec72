package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolGroupsAbility

/**
 * Looks up the container's SchoolGroupsAbility up to [tabCount] times, waiting
 * [delayMs] between attempts, and sets the scroll callback on the first one found.
 */
internal suspend fun setupGroupScrollCoroutine(
    tabCount: Int,
    container: FindSchoolFriendsPageContainerAssem,
    delayMs: Long,
    assem: FindSchoolFriendsPageContainerAssem,
) {
    repeat(tabCount) { attempt ->
        val ability = AbilityLookup.findAbility(AbilityLookup.scopeOf(container), SchoolGroupsAbility::class.java, null) as SchoolGroupsAbility?
        if (ability != null) {
            // Logged only when the ability is found. If every attempt fails, nothing is logged and
            // no callback is set.
            assem.logger.log("FindSchoolFriendsPage", "[SwipeDebug] scroll callback SET for groupTab")
            ability.setCountCallback { count -> assem.onScrollCallback(SchoolTabType.GROUP, count) }
            return
        }
        if (attempt < tabCount - 1) {
            // Skipped after the last attempt, since no lookup follows it.
            DelayHelper.delay(delayMs)
        }
    }
}
