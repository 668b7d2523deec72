/*
 * Gives shared access to IStreakResourceService, obtained through lazyLogic wrapping a
 * getDependService lookup.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.IStreakResourceService

object StreakResourceHolder {
    val streakResource = lazyLogic { getDependService<IStreakResourceService>() }
}
