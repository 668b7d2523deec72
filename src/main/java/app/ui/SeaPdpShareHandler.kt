/*
 * Handles invite and share sheet callbacks for a product page. After a share, it turns the sheet's
 * result into a tracking event; before a link goes out, it rewrites that link to carry a chain key
 * built from the extra JSON. The share and account services are looked up on each call, through
 * one of two paths chosen by ServiceLoadMode. The response and extra string are read from shared
 * references when each callback runs, so the handler sees whatever the owner stored there last.
 */
package app.ui

import android.os.Bundle
import android.os.SystemClock
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.share.ShareDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.share.IShareDependencyService
import org.json.JSONObject

internal class SeaPdpShareHandler(
    private val viewModel: SeaPdpViewModel,
    private val responseRef: ElementRef<Response<*>?>,
    private val extraRef: ElementRef<String?>,
) : InviteSheetCallback {

    /**
     * The show, hide and dismiss events need no handling here.
     */
    override fun onSheetShow() {}

    override fun onSheetHide() {}

    override fun onDismiss() {}

    override fun onSheetResult(action: String, result: Bundle?) {
        // Without a tracker there is nothing to log, so the result is dropped before any service
        // lookup.
        val pdpTracker = viewModel.pdpTracker ?: return
        // uri stays null when the result bundle is absent or holds no link under the share
        // service's key.
        val uri = result?.let {
            // Resolved through the monster plugin when enabled, otherwise through the service registry
            val shareService: IECommerceHostService? = if (ServiceLoadMode.useMonsterPlugin()) {
                ServiceHub.loader.ensureLoaded()
                val startTime = SystemClock.elapsedRealtime()
                val service = ShareDependencyService.createIShareDependencyServicebyMonsterPlugin(false)
                ServiceCreateMonitor.report(
                    startTime, 1, IShareDependencyService::class.java.name,
                    service?.javaClass?.name, service != null,
                )
                service
            } else {
                ServiceHub.loader.ensureLoaded()
                ServiceHub.registry.getService(IShareDependencyService::class.java)
            }
            it.getString((shareService as IShareDependencyService).shareProductKey)?.let { link ->
                UriProtector.parse(link)
            }
        }
        // Falls back to an empty map when no trackParams come back, so the event is still sent
        // with the uid and action.
        val trackParams: HashMap<String, Any> = UriUtils5.getParamsMap(uri, "trackParams") ?: HashMap()
        val accountService: IECommerceHostService? = if (ServiceLoadMode.useMonsterPlugin()) {
            ServiceHub.loader.ensureLoaded()
            val startTime = SystemClock.elapsedRealtime()
            val service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(
                startTime, 1, IAccountDependencyService::class.java.name,
                service?.javaClass?.name, service != null,
            )
            service
        } else {
            ServiceHub.loader.ensureLoaded()
            ServiceHub.registry.getService(IAccountDependencyService::class.java)
        }
        val uid = (accountService as IAccountDependencyService).userId
        // A missing logger skips the event without error.
        pdpTracker.logger?.dispatch(PdpResponseHandler(), PdpLaneParamsFunction(trackParams, pdpTracker, uid, action, viewModel))
    }

    override fun onInviteLinkReady(linkUrl: String, action: String?, needKey: (String?) -> Unit) {
        val product = responseRef.element ?: return
        if (!product.isCodeOK()) return
        val data = UriProtector.parse(action)
        // needKey is invoked only on the full success path, and every early return in this method
        // leaves the caller without a callback.
        val extra = extraRef.element ?: return
        val extraJson = try {
            JSONObject(extra)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            return
        }
        // Only extras whose sc field equals the string AFFILIATE_UTM are rewritten.
        if (extraJson.opt("sc") != "AFFILIATE_UTM") {
            return
        }
        // For example, extra {"sc":"AFFILIATE_UTM","id":7} with linkUrl L becomes
        // {"sc":"L","id":7}, which is serialized and appended to the action URI as chain_key.
        extraJson.put("sc", linkUrl)
        val chainKey = ViewUtils2.toJsonString(extraJson)
        val newUri = UriQueryUtils.ensureParam(data, "chain_key").buildUpon()?.appendQueryParameter("chain_key", chainKey)?.build()
        needKey.invoke(newUri?.toString())
    }
}
