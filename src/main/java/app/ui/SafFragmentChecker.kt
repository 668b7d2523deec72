/*
 * Decides whether a SAF fragment hosts comments in single-activity mode, like
 * CommentHelper.shouldUseSingleAct with the VM check on and without the ability-shell check.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.service.IPostModeService

object SafFragmentChecker {

    fun isSingleActEnabled(safFragment: SafFragment?): Boolean {
        if (safFragment == null) return false
        if (!SAFHelper.isSingleActivityEnabled()) {
            return false
        }
        if (safFragment is MainPageFragment2) {
            if (SingleActConfigHolder.getCommentSingleActConfig().disableMainPageVMSingleAct) {
                return false
            }
            if (SafCacheFlag.enabled) return true
            if (!SingleActConfigHolder.getCommentSingleActConfig().disableMainPageSingleAct &&
                SafMainPageSupport.isPostModeEnabled()) {
                // Once set, later main-page calls return true at the cache check without
                // re-reading the post-mode setting.
                if (SingleActConfigHolder.getCommentSingleActConfig().needCacheIsSupportMainPage) {
                    SafCacheFlag.enabled = true
                }
                return true
            }
        }
        // A MainPageFragment2 not accepted above also reaches these service checks, whereas
        // CommentHelper.shouldUseSingleAct keeps them in an else branch.
        val idetailFeedSafService = pluggableSpi(IDetailFeedSafService::class.java)
        // The cast requires the SafFragment to be a Fragment and throws ClassCastException
        // otherwise.
        if (idetailFeedSafService != null && idetailFeedSafService.getDetailFeedFragment(safFragment as Fragment) != null) {
            return true
        }
        val iPostModeService = pluggableSpi(IPostModeService::class.java)
        if (iPostModeService != null && !SingleActConfigHolder.getCommentSingleActConfig().disablePostModeSingleAct) {
            return iPostModeService.isPostModeFragment(safFragment as Fragment)
        }
        return false
    }

}
