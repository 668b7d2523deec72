/*
 * Builds a user-right record from the view holder's self-operated policy and shows it through the
 * fragment's manager, passing the link.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.selfoperatedpolicy.TtfUkUserRightVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRight

suspend fun showPolicyDialog(
    vh: TtfUkUserRightVH,
    link: String?
) {
    TraceLogger.begin("TtfUkUserRightVH@5d5d.onClick\$1\$2")
    val fm: FragmentManager = vh.fragment.fragmentManager
    // The cast throws ClassCastException if vo holds any other type.
    val v = vh.vo as SelfOperatedPolicyVO
    val pol = v.selfOperatedPolicy
    // Only the title, details and contact come from the policy, and the other seven fields stay
    // null.
    val reward = UserRight(pol.title, pol.userRightDetails, pol.contactDetail, null, null, null, null,
        null, null, null)
    val titleStr = (vh.vo as SelfOperatedPolicyVO).selfOperatedPolicy.title
    showUserRightDialog(fm, reward, titleStr, link, 2, null)
    TraceLogger.end("TtfUkUserRightVH@5d5d.onClick\$1\$2")
}
