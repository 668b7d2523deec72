/*
 * Shows SubscriptionCommunityFragment on the current activity's fragment manager for
 * /subscription_community requests. It is configured from two query parameters rather than from a
 * bundle of all of them.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment
import com.bytedance.mt.protector.impl.UriProtector

class SubscriptionCommunitySchemaHandler : BaseRouteHandler2() {
    override fun getParams(): List<SchemaParam> = EmptyList2

    override fun canHandle(uri: Uri): Boolean {
        return uri.path == "/subscription_community"
    }

    override fun handle(context: Context, request: SchemaRequest, routeParams: Map<String, String>?): Boolean {
        super.handle(context, request, routeParams)
        val uri = request.uri ?: return false
        // A missing enter_from becomes an empty string.
        val enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from") ?: ""
        // Only the exact value 1 sets the service-plus flag; e.g. is_from_service_plus=true leaves
        // it false.
        val isServicePlus = "1" == UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "is_from_service_plus")
        // Without an activity or fragment manager nothing is shown, but the request still counts
        // as handled.
        val fa = ActivityUtils6.findActivity(context)
        if (fa != null) {
            val fm = fa.supportFragmentManager
            if (fm != null) {
                val fragment = SubscriptionCommunityFragment()
                fragment.enterFrom = enterFrom
                fragment.servicePlus = isServicePlus
                fragment.show(fm, "SubscriptionCommunityFragment")
            }
        }
        return true
    }
}
