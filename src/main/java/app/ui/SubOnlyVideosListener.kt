/*
 * Handles the /sub_only_videos path by opening the sub-only video list through the host container
 * schema. It checks the constructor's subscription info for an enabled perk of benefit type 5 and
 * passes that result in the bundle. The bundle also holds the copied query and route parameters
 * plus fixed enter-from, enter-method and fragment-type entries.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.mt.protector.impl.UriProtector

class SubOnlyVideosListener(val info: SubscribeInfoState?) : PathUriHandler {
    override fun matchesPath(path: String): Boolean {
        return "/sub_only_videos" == path
    }

    override fun handle(context: Context, request: SchemaRequest, routeParams: Map<String, String>?): Boolean {
        val uri = request.uri ?: return false
        // Any null link in this chain leaves perks null. In that case, as with an empty list, the
        // flag stays false; e.g. perk types 2 and 5 give true, while 2 alone gives false.
        val perks = info?.subInfo?.customBenefitEntrance?.enabledPerks
        var isSubVideoPerksSet = false
        if (perks != null && perks.isNotEmpty()) {
            var found = false
            // Benefit type 5 marks the sub-only video perk.
            for (perk in perks) {
                if (perk.benefitType == 5) {
                    found = true
                    break
                }
            }
            isSubVideoPerksSet = found
        }
        val bundle = Bundle()
        for (name in UriProtector.getQueryParameterNames(uri)) {
            ViewUtils2.putParam(name, UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, name), bundle)
        }
        if (routeParams != null) {
            for ((k, v) in routeParams) {
                ViewUtils2.putParam(k, v, bundle)
            }
        }
        // Written after the copied parameters, with putBoolean rather than putParam.
        bundle.putBoolean("isSubVideoPerksSet", isSubVideoPerksSet)
        val enterFrom = info?.enterFrom ?: ""
        ViewUtils2.putParam("enter_from", enterFrom, bundle)
        ViewUtils2.putParam("enter_method", "click_management_tools", bundle)
        ViewUtils2.putParam("fragment_type", "sub_only_video_list", bundle)
        val hostAction = ServiceLocator12.getService(IHostAction::class.java)
        hostAction.handleSchema(context, "aweme://live/container", bundle)
        return true
    }
}
