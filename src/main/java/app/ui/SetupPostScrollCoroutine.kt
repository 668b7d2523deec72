package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.FindSchoolFriendsPageContainerAssem
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.ability.SchoolPostAbility

/**
 * Looks up the container's SchoolPostAbility up to [tabCount] times, waiting
 * [delayMs] between attempts, and sets the scroll callback on the first one found.
 */
internal suspend fun setupPostScrollCoroutine(
    tabCount: Int,
    container: FindSchoolFriendsPageContainerAssem,
    delayMs: Long,
    assem: FindSchoolFriendsPageContainerAssem,
) {
    repeat(tabCount) { attempt ->
        val ability = AbilityLookup.findAbility(AbilityLookup.scopeOf(container), SchoolPostAbility::class.java, null) as SchoolPostAbility?
        if (ability != null) {
            // Counts from this ability are passed to onScrollCallback tagged as
            // SchoolTabType.POST.
            ability.setCountCallback { count -> assem.onScrollCallback(SchoolTabType.POST, count) }
            return
        }
        // With tabCount 3, the wait runs after attempts 0 and 1 only, so at most 2 × delayMs in
        // total.
        if (attempt < tabCount - 1) {
            DelayHelper.delay(delayMs)
        }
    }
}
