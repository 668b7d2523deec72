/*
 * Routes the payment middle page into the pay-later flow. It fetches cashier data behind a loading
 * dialog, extracts a token, host, merchant id and merchant user id, and hands them with location
 * and tracking fields to the pipo service. Missing credentials lead to the pay_auth prompt, a
 * refused open or any thrown error leads to the jump prompt, and a successful open is reported and
 * closes the activity. Because both the function and runCatching are inline, the early return
 * leaves the whole function while the finally block still ends the trace.
 */
package app.ui

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.bnpl.BnplMiddleActivity
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.PaymentData
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pipo.IPipoService
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun BnplMiddleActivity<*, *, *>.routeToBnpl() {
    TraceSection.begin("BnplMiddleActivity@70bc.routeToBnpl$1")
    try {
        runCatching {
            DialogUtil.showDialog(loadingDialog.value)
            // The loading dialog is dismissed here on success and again in onFailure, so a failed
            // fetch does not leave it showing.
            val data: PaymentData? = CashierHolder.fetchCashier(sourceId, true)
            DialogUtil.dismissDialog(loadingDialog.value)

            val token = data?.pipoTokenInfo?.token
            val host = data?.pipoTokenInfo?.host
            val cashierData = data?.cashier?.let {
                try {
                    val gson = JsonUtils.gson
                    val config = AppContextHolder.getConfig()
                    // The target type comes from typeOf when the config flag is set, otherwise
                    // from a TypeToken; a result that is not a Cashier, or a thrown s, yields null
                    // and so fails the check below.
                    gson.fromJson<Any?>(
                        it,
                        if (config != null && config.useTypeOf) typeOf<Cashier>().javaType
                        else object : TypeToken<Cashier>() {}.type
                    ) as? Cashier
                } catch (e: s) {
                    null
                }
            }
            val mchId = cashierData?.merchantId
            val mchUserId = cashierData?.merchantUserId

            // All four values must be non-empty; a single missing value sends the user to the
            // pay_auth prompt on the main thread.
            if (token.isNullOrEmpty() || host.isNullOrEmpty() || mchId.isNullOrEmpty() || mchUserId.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    payAuth()
                }
                return
            }

            val pipoService = ServiceManager.get().getService(IPipoService::class.java)
            // With the plugin gate on, the location service is created by the plugin, and its
            // creation time, interface name, implementation class and success flag are reported;
            // otherwise it comes from the service registry.
            val locationService: IECommerceHostService? = if (MonsterPluginGate.isEnabled()) {
                AppContextHolder.ensureInitialized()
                val beginTime = SystemClock.elapsedRealtime()
                val iLocationServiceByMonster = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                MonitorReporter.buildInfo(
                    beginTime,
                    1,
                    ILocationDependencyService::class.java.name,
                    iLocationServiceByMonster?.javaClass?.name,
                    iLocationServiceByMonster != null
                )
                iLocationServiceByMonster
            } else {
                AppContextHolder.ensureInitialized()
                AppContextHolder.serviceRegistry.getService(ILocationDependencyService::class.java)
            }

            // A missing location service, or one of another type, gives an empty region code; null
            // tracking fields are sent as empty strings.
            if (!pipoService.openBnpl(
                    this@routeToBnpl,
                    token,
                    host,
                    sourceId ?: "",
                    mchId,
                    mchUserId,
                    (locationService as? ILocationDependencyService)?.getCurrentRegionCode() ?: "",
                    extraInfoSource,
                    targetPage,
                    mapOf(
                        "enter_time" to createTime,
                        "extra_info" to (extraInfo ?: ""),
                        "source_btm_token" to (sourceBtmToken ?: ""),
                        "track_id" to (trackId ?: ""),
                        "rendering_num" to (renderingNum ?: "")
                    )
                )
            ) {
                withContext(Dispatchers.Main) {
                    jump()
                }
            } else {
                // jump_cost is the wall-clock milliseconds since createTime, for example 1500 when
                // the page was created 1.5 seconds earlier.
                PaymentMonitor.report(
                    "rd_pipo_middle_jump",
                    mapOf(
                        "bnpl_source_id" to sourceId,
                        "jump_result" to "succeed",
                        "jump_cost" to "${(System.currentTimeMillis() - createTime)}"
                    )
                )
                finish()
            }
        }.onFailure {
            DialogUtil.dismissDialog(loadingDialog.value)
            withContext(Dispatchers.Main) {
                jump()
            }
        }
    } finally {
        TraceSection.end("BnplMiddleActivity@70bc.routeToBnpl$1")
    }
}
