/*
 * Confirms the auction checkout's prefilled payment method. A card whose popup elements include
 * the global CVV element is handed to the fill-CVV sheet. Any other method is sent as a
 * SetPrimaryPIRequest, built from the param map ids, a location service's priority region and the
 * method token. The response's error code and decision then choose among onDismiss, refreshState
 * and risk verification through AuctionVerifyCallback.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionAddressPayVM
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.SetPrimaryPIRequest
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.verify.IPipoVerifyCenterService

/**
 * Saves the prefilled payment method of the auction checkout as the primary one.
 *
 * A card that needs its CVV again is confirmed through the fill-CVV sheet instead. A REVIEW decision starts
 * the risk verification; a PASS (or no decision) runs [onDismiss]; any other outcome or failure calls
 * [refreshState].
 */
internal suspend fun AuctionAddressPayVM.savePrefillPaymentMethod(activity: HostActivity?, bizId: String, onDismiss: () -> Unit) {
    // Paired with TraceLogger.end in finally, so early returns and exceptions still close the
    // section.
    TraceLogger.begin("AuctionAddressPayVM@b013.savePrefillPaymentMethod\$1")
    try {
        val currentPaymentDidCCDC = paymentInfoItem
        // The map is null when there is no payment item. In that case every id read from it below
        // is null.
        val paramMap = currentPaymentDidCCDC?.paramMap?.toMutableMap()
        val needIDPopup = currentPaymentDidCCDC?.paymentInfo?.paymentMethod?.popupNeededElements
        if (needIDPopup != null && !needIDPopup.isEmpty() && needIDPopup.any { it.id == "eg_ccdc_global_cvv" }) {
            // The card asks for its CVV again, so it is confirmed through the fill-CVV sheet.
            val pm = currentPaymentDidCCDC?.paymentInfo?.paymentMethod
            // Without an activity there is no fragment manager to host the sheet, so the state is
            // refreshed instead.
            if (activity == null || pm == null) {
                refreshState()
                return
            }
            val enterParams = EnterParamsFactory.create(paramMap, enterSource)
            val screenH = ScreenUtils4.heightOf(activity).let { if (it > 0) it else ScreenUtils8.screenSize()[1] }
            // Example: screenH 2000 gives (2000 * 0.93).toInt() = 1860 before the offset is added.
            // toInt truncates, so 1999 gives 1859.
            val sheetHeightPx = (screenH * 0.93).toInt() + ScreenUtils8.offsetOf(activity)
            // onDismiss runs only when the result status equals FillCvvStatus.SUCCESS.name. Any
            // other result does nothing here.
            CCDCFillCVVSheetLauncher.show(
                activity.supportFragmentManager,
                sheetHeightPx,
                pm,
                enterParams,
                onResult = { result: FillCvvResult -> if (result.status == FillCvvStatus.SUCCESS.name) onDismiss() },
            )
            // On this path no SetPrimaryPI request is sent.
            return
        }
        // A missing map or key yields null. A non-String value makes the cast throw, and the catch
        // below turns that into refreshState.
        val sellerId = paramMap?.let { SafeMapGet.getOrNull("seller_id", it) as String? }
        val oecUserId = paramMap?.let { SafeMapGet.getOrNull("oec_user_id", it) as String? }
        val agreementId = paramMap?.let { SafeMapGet.getOrNull("agreement_id", it) as String? }
        val tccFlagEnabled: Boolean = EcomSaasSwitchGate.isEnabled()
        // Both branches call ensureInit. The switch-enabled path also reports the lookup time and
        // whether a service was found.
        val locationService = if (tccFlagEnabled) {
            ServiceLocator2.ensureInit()
            val startTimeOnDep = SystemClock.elapsedRealtime()
            val service = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
            EcomSaasReporter.reportServiceLookup(startTimeOnDep, 1, ILocationDependencyService::class.java.name, service?.javaClass?.name, service != null)
            service
        } else {
            ServiceLocator2.ensureInit()
            ServiceLocator2.registry.get(ILocationDependencyService::class.java)
        }
        val priorityRegion = locationService.getPriorityRegion()
        val request =
            SetPrimaryPIRequest(
                sellerId,
                oecUserId,
                agreementId,
                priorityRegion,
                currentPaymentDidCCDC?.paymentInfo?.paymentMethodInfo?.token,
                PaymentMethodMatcher.typeIds["auction"],
                bizId,
                null,
            )
        val response = PaymentApi.Companion.retrofit.create(PaymentApi::class.java).setPrimaryPaymentMethod(request)
        if (response.isCodeOK() && response.data != null) {
            // Only "0" or an empty string count as success. For example, "1001" or a null
            // errorCode leads to refreshState.
            if (response.data?.errorCode != "0" && response.data?.errorCode != "") {
                refreshState()
                return
            }
            // The decision is lowercased before it is compared with the VerifyDecision values.
            val decision = response.data?.decision?.lowercase()
            // Taken only for a non-null decision other than PASS. A null or PASS decision falls
            // through to onDismiss.
            if (decision != VerifyDecision.PASS.value && decision != null) {
                if (decision != VerifyDecision.REVIEW.value) {
                    refreshState()
                    return
                }
                val verifyId = response.data?.verifyId
                val riskVerifyInfo = response.data?.riskVerifyInfo
                // If riskVerifyInfo or the activity is missing, REVIEW returns without calling
                // onDismiss or refreshState.
                if (riskVerifyInfo != null) {
                    val verifyRequest =
                        PipoVerifyRequest(
                            VerifyData(SourceInfo(), null, riskVerifyInfo),
                            PageConfig(VerifyPageType.HALF_PAGE),
                        )
                    if (activity != null) {
                        val verifyService = ServiceManager.get().getService(IPipoVerifyCenterService::class.java)
                        // The view model, activity, verifyId and onDismiss go to
                        // AuctionVerifyCallback, which handles the verification outcome.
                        verifyService.startVerify(activity, verifyRequest, AuctionVerifyCallback(this, activity, verifyId, onDismiss))
                    }
                }
                return
            }
            onDismiss.invoke()
        } else {
            refreshState()
        }
    } catch (throwable: Throwable) {
        // State is refreshed before the error is reported.
        refreshState()
        ErrorReporter22.report(throwable, "auction_save_prefill_failed")
    } finally {
        TraceLogger.end("AuctionAddressPayVM@b013.savePrefillPaymentMethod\$1")
    }
}
