/*
 * Answers two questions about the top activity on ActivityStack: whether its current fragment is a
 * feed host that is showing its feed, and whether its activity tab is displayed. Both return false
 * when there is no top holder or its host is not an ActivityMarker.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spi.IActivityTabService

object TabFragmentChecker {
    @JvmStatic
    fun isCurrentFragmentActive(): Boolean {
        return ActivityStack.getTopHolder()?.host.let {
            when (it) {
                is ActivityMarker -> it.curFragment is FeedFragmentHost &&
                    (it.curFragment as? FeedFragmentHost)?.isFeedShowing == true
                else -> return false
            }
        }
    }

    @JvmStatic
    fun isActivityTabShowing(): Boolean {
        return ActivityStack.getTopHolder()?.host.let {
            when (it) {
                is ActivityMarker -> {
                    when (it.curFragment) {
                        is FeedFragmentHost -> (it.curFragment as? FeedFragmentHost)?.isFeedDisplayed == true
                        else -> {
                            val currentFragment = it.curFragment
                            if (currentFragment != null) {
                                // Fragments other than feed hosts are judged by
                                // IActivityTabService; a missing service counts as not showing.
                                pluggableSpi(IActivityTabService::class.java)?.isTabShowing(currentFragment) == true
                            } else false
                        }
                    }
                }

                else -> return false
            }
        }
    }
}
