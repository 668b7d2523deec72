/*
 * Opens the subscriber-only live settings through SubscribeHelper3, using the show_entrance and
 * is_super_fans query values with "" and false as their defaults.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.mt.protector.impl.UriProtector

class SubOnlyLivePopupRouter : BaseRouteHandler() {

    /**
     * No parameters are declared, and both values read below have defaults.
     */
    override fun getParams(): List<SchemaParam> = emptyList()

    override fun canHandle(uri: Uri) = uri.path == "/sub_only_live_popup"

    override fun handle(context: Context, request: SchemaRequest, extras: Map<String, String>?): Boolean {
        super.handle(context, request, extras)
        val uri = request.uri ?: return false

        val showEntrance = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "show_entrance") ?: ""
        // Only a case-insensitive "true" yields true. A missing value, any other text or an
        // exception from the lookup yields false.
        val isSuperFans = try {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "is_super_fans")?.toBoolean() ?: false
        } catch (ignored: Exception) {
            false
        }

        ServiceLocator.get(ISubscribeService::class.java).getSubscribeHelper()
        SubscribeHelper3.openSubOnlyLiveSettingFromJsb(context, showEntrance, isSuperFans)
        return true
    }
}
