package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolUsersAbility

/**
 * Looks up the container's SchoolUsersAbility up to [tabCount] times, waiting
 * [delayMs] between attempts, and sets the scroll callback on the first one found.
 */
internal suspend fun setupUsersScrollCoroutine(
    tabCount: Int,
    container: FindSchoolFriendsPageContainerAssem,
    delayMs: Long,
    assem: FindSchoolFriendsPageContainerAssem,
) {
    // Each attempt makes a fresh lookup on the container's scope, so an ability registered during
    // a delay is found next time.
    repeat(tabCount) { attempt ->
        val ability = AbilityLookup.findAbility(AbilityLookup.scopeOf(container), SchoolUsersAbility::class.java, null) as SchoolUsersAbility?
        if (ability != null) {
            assem.logger.log("FindSchoolFriendsPage", "[SwipeDebug] scroll callback SET for memberTab")
            ability.setCountCallback { count -> assem.onScrollCallback(SchoolTabType.USERS, count) }
            // Ends the whole function; later attempts are skipped.
            return
        }
        if (attempt < tabCount - 1) {
            DelayHelper.delay(delayMs)
        }
    }
}
