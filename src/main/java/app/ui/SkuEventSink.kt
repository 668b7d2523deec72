/*
 * Runs a one-click checkout from a SKU panel. startOneClickPay opens a payment-method selector,
 * and onPaymentMethodSelected launches createOrder. createOrder builds and submits the order,
 * hands the cashier to payLauncher and registers for three event-center events. fetchBillInfo
 * loads bill info, caches it by the JSON of the request, and is refetched by onCouponClaimed after
 * voucher or activity changes. Outcomes come back through onPollResult, onPayFinished and onEvent,
 * which report events, open success or failure pages, retry the cashier at most once, or show the
 * fallback and dismiss. lastOrderIds, resultState, retryParams, retryTrackParams and
 * cashierRetried are shared across these calls, and releasePayListeners undoes the event
 * registration.
 */
package app.ui

import android.content.Context
import android.util.LruCache
import android.view.View
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX
import com.ss.android.ugc.aweme.ecommerce.base.coupon.ActivityUserSelection
import com.ss.android.ugc.aweme.ecommerce.base.coupon.CouponClaimedEvent
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.OneClickPayContext
import com.ss.android.ugc.aweme.ecommerce.base.oneclickpay.RdOneClickPayEvent
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentResult
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopRequestParam
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PaymentExtra
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PriceInfoRequestParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherInfoNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherMeta
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.PipoPackageDiffSPI
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.UUID
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One-click-pay flow of the SKU panel: loads the bill info, creates the order, starts the cashier
 * and handles payment results and payment events.
 */
class SkuEventSink(
    val context: Context,
    val entranceParams: SkuEntranceParams,
    val oneClickPayContext: OneClickPayContext?,
    val sourcePage: String?
) : PayResultListener, EventCenterListener {

    /**
     * Panel callbacks used to dismiss, show the fallback and stop the pay loading state; while
     * null, every such call is skipped.
     */
    var actions: SkuPanelActions? = null
    /**
     * Key under which a type-2 coupon claim is stored in voucherCache. onCouponClaimed clears it
     * on every path that reaches its end or its unknown-type branch.
     */
    var lastVoucherKey: String? = null
    /**
     * Result data for the success page; openPaySuccessPage does nothing while this is null.
     */
    var paymentResultInfo: OneClickPayResult? = null
    /**
     * Only ever set to true, by onCouponClaimed, so once an activity change happens every later
     * bill request reports it together with activitySelection.
     */
    var activityChanged: Boolean = false
    var activitySelection: ActivityUserSelection? = null
    /**
     * Like activityChanged, this only ever becomes true and is sent in every later bill request.
     */
    var voucherChanged: Boolean = false
    /**
     * Id of the method chosen in the selector, reported in order and payment events.
     */
    var selectedPaymentMethodId: String? = null
    /**
     * First order id of the most recently created order, or null before any order succeeds.
     */
    var currentOrderId: String? = null
    @Volatile
    var billInfoLoading: Boolean = false
    /**
     * Set by startOneClickPay and reset when selection is cancelled or fails, so a second tap
     * cannot start a parallel checkout.
     */
    var paymentInProgress: Boolean = false
    /**
     * Payment info and ids of the last created order, which openPayFailResult needs to build its
     * URL.
     */
    var payOrder: PayOrder? = null
    /**
     * Copy of the last bill data fetchBillInfo returned; retryCashier reads its total for the
     * currency and price query parameters.
     */
    var billInfo: BillInfoData? = null
    /**
     * Once true, canRetryCashier returns false, so each instance retries the cashier at most once.
     */
    var cashierRetried: Boolean = false
    /**
     * Makes the payment-cancel event take effect only once.
     */
    var paymentCancelHandled: Boolean = false
    /**
     * Tracker created on the first getPaymentTracker call and returned on later ones.
     */
    var ocpLogEntry: PaymentTracker? = null
    /**
     * Holds up to 10 bill responses, keyed by the JSON of the full bill request. Least recently
     * used entries are evicted first.
     */
    val lazyCache = lazy { LruCache<String, BillInfoResponse>(10) }
    /**
     * One repository instance serves bill fetching, order creation and, through bindRepository,
     * the pay launcher.
     */
    val lazyRepo = lazy { OrderSubmitRepository() }
    /**
     * Receives this instance, which implements PayResultListener, as the target of pay results.
     */
    val payLauncher = PayConfig(this)
    /**
     * Vouchers from the latest type-1 coupon claim. Each such claim replaces the list as a whole,
     * and it feeds the default promotion ids and voucher metas of bill requests.
     */
    val billTrackList: MutableList<VoucherInfoNew> = ArrayList()
    /**
     * Vouchers from type-2 claims, one list per lastVoucherKey. Every stored list is merged into
     * default bill requests.
     */
    val voucherCache: HashMap<String, List<VoucherInfoNew>> = HashMap()
    /**
     * Random UUID made once per startOneClickPay. It serves as the session id in create-order
     * requests, events and payment reports.
     */
    var lastOrderIds: String = ""
    /**
     * Reason passed to showFallback; startOneClickPay sets it, and it stays "unknown" until then.
     */
    var fallbackReason: String = "unknown"
    /**
     * source_page_type from the host's enter params, captured in fetchBillInfo. The value "live"
     * makes payment success also post ec_pdp_dismiss.
     */
    var sourcePageType: String = ""
    /**
     * Order and bill data kept for result handling. Most fields are filled only while
     * PayBeforeRealOrder is enabled, yet createOrder always reads it for the launcher's request
     * params, and onPollResult always reads it for analytics.
     */
    val resultState: OrderResultState = OrderResultState()
    /**
     * Retry context recorded at order creation, only while canRetryCashier allowed it then.
     * retryCashier reads its combo id, order ids and last pay order id.
     */
    val retryParams: PaymentRequestParams = PaymentRequestParams()
    /**
     * Track params of the latest createOrder call, which a later cashier retry reuses.
     */
    val retryTrackParams: HashMap<String, Any> = HashMap()

    /**
     * The opt-in is required by typeOf<Cashier>().javaType in the cashier parsing below.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun createOrder(
        host: SkuPanelHost<*>,
        data: BillInfoData,
        trackParams: HashMap<String, Any>,
        method: PaymentMethod,
        methodInfo: PaymentMethodInfo,
        paymentInfo: PaymentInfo?
    ) {
        // The start time captured here becomes the request timestamp as a string.
        val repository = lazyRepo.value
        val currentTimeMillis = System.currentTimeMillis()
        val priceParams: PriceInfoRequestParams
        // With the summary optimization, the options resolved from paymentInfo and the bill's
        // payment methods are passed to buildSummary in the order second, first, third. Without
        // it, the summary is built for methodInfo.id with the third argument true.
        if (OcpSettings.get().enablePaymentSummaryOptimize) {
            val summaryOptions = PaymentMethodHelper.resolveSummaryOptions(paymentInfo, false, data.paymentMethods, true)
            val summary = BillSummaryUtils.buildSummary(
                data, summaryOptions.second, summaryOptions.first, summaryOptions.third, null, null
            )
            priceParams = PriceInfoRequestParams(
                summary?.billItems, summary?.total, summary?.paymentBeforePayPromotion, null
            )
        } else {
            val billItems = BillSummaryUtils.buildSummary(data, methodInfo.id, true, null, null, null)?.billItems
            val total = BillSummaryUtils.buildSummary(data, methodInfo.id, true, null, null, null)?.total
            val beforePromotion = BillSummaryUtils.buildSummary(data, methodInfo.id, true, null, null, null)
                ?.paymentBeforePayPromotion
            priceParams = PriceInfoRequestParams(billItems, total, beforePromotion, null)
        }

        // Selected vouchers are gathered from the platform promotion first and then from each shop
        // order, in that order. Duplicates are not removed.
        val selectedVouchers = ArrayList<VoucherInfoNew>()
        val platformVouchers = data.platformPromotion?.voucherSelectedInfo
        if (platformVouchers != null) {
            selectedVouchers.addAll(platformVouchers)
        }
        val newShopOrders = data.newShopOrders
        if (newShopOrders != null) {
            for (shopOrder in newShopOrders) {
                val shopVouchers = shopOrder.voucherSelectedInfo
                if (shopVouchers != null) {
                    selectedVouchers.addAll(shopVouchers)
                }
            }
        }

        // The create-order request carries a fresh PaymentInfo for the chosen method. Its second
        // boolean is true, while the one built after success passes false there.
        val newPaymentInfo = PaymentInfo(
            methodInfo, method, null, true, null, null, null, null, null, LinkedHashMap<String, String>(), null
        )
        // In pay-before-real-order mode, a copy of the payment info is kept in resultState so that
        // polling and the launcher's request params can see it.
        val payBeforeOrder = PayBeforeRealOrder.isEnabled()
        if (payBeforeOrder) {
            resultState.paymentInfo = newPaymentInfo.copy()
        }
        // Redirect that carries source_from=poll_order_one_click_pay. It is used only in
        // pay-before-real-order mode; otherwise the plain pay_result URL is sent.
        val payResultUrl = UrlUtils.appendQuery(
            "aweme://ec/pay_result", hashMapOf("source_from" to "poll_order_one_click_pay")
        ).toString()
        val clientParams = LinkedHashMap<String, Any>()
        val innerParams = LinkedHashMap<String, Any>()
        // Client params nest the pay-before-real-order value under the "param" key.
        innerParams["ecom_pay_before_real_order"] = PayBeforeRealOrder.value()
        clientParams["param"] = innerParams
        // A new random id is used for each order attempt.
        val paymentExtra = PaymentExtra(UUID.randomUUID().toString(), null, null)
        val timestamp = currentTimeMillis.toString()

        // Builds one request entry per selected main order in each shop order. Shops without
        // mainOrderInfos and unselected main orders are skipped, and a main order with no packed
        // SKUs still gets an entry with an empty SKU list.
        val orderShops = ArrayList<OrderShopRequestParam>()
        val shopOrders = data.newShopOrders
        if (shopOrders != null) {
            for (shopOrder in shopOrders) {
                val mainOrderInfos = shopOrder.mainOrderInfos ?: continue
                for (mainOrder in mainOrderInfos) {
                    if (!OrderSubmitBillKt.isOrderSelected(mainOrder)) continue
                    val skus = ArrayList<CreateOrderSku>()
                    val packedSkus = mainOrder.packedSkus
                    if (packedSkus != null) {
                        for (sku in packedSkus) {
                            // A SKU with no price gets a SkuPrice built from fixed constructor
                            // arguments, so every CreateOrderSku carries a price object.
                            val price = sku.price ?: SkuPrice(
                                null, null, null, null, null, null, null, null,
                                15, 14, 11, 12, false, null, null, null
                            )
                            val sourceType = IPdpStarter.getSourceType(null)
                            // Missing product and SKU ids become empty strings, and a missing
                            // amount becomes 1.
                            skus.add(
                                CreateOrderSku(
                                    sku.productId ?: "", sku.skuId ?: "", sku.skuAmount ?: 1, price, null, "{}",
                                    sku.cartItemId, sourceType, sku.userRight, sku.sourceInfo, "null", sku.bundleId,
                                    sku.aggregationKey, sku.aggregationCount, sku.productPlatformLevel1,
                                    sku.channelReserveKey, null, sku.platformLinkInfo, null, null, null, null
                                )
                            )
                        }
                    }
                    // Takes the delivery option of the logistics entry whose service id equals the
                    // selected one. For example, with entries A and B and selected B, B's option
                    // is used; with no match or no logistics list it is 0.
                    val deliveryOption = mainOrder.logistics
                        ?.firstOrNull { it.logisticsServiceId == mainOrder.selectedLogisticsServiceId }
                        ?.deliveryOption ?: 0
                    orderShops.add(
                        OrderShopRequestParam(
                            skus, shopOrder.sellerId ?: "", mainOrder.warehouseId ?: "", deliveryOption,
                            mainOrder.selectedLogisticsServiceId ?: "", null, null, null
                        )
                    )
                }
            }
        }

        // An order without a shipping address is sent with an empty address id.
        val addressId = data.shippingAddress?.shippingAddress?.addressId ?: ""
        // Each voucher is sent with the instance key of its first instance, or "" when it has
        // none; missing voucher and type ids also become "".
        val vouchers = selectedVouchers.map { voucher ->
            Voucher(
                voucher.voucherId ?: "",
                voucher.voucherTypeId ?: "",
                voucher.instanceInfoList?.firstOrNull()?.instanceKey ?: "",
                voucher.claimUserType,
                voucher.costType
            )
        }
        val orderSecret = data.orderSecret
        val orderMethodInfo = PaymentInfoUtils.toPaymentMethodInfo(newPaymentInfo)
        val redirectUrl = if (payBeforeOrder) payResultUrl else "aweme://ec/pay_result"
        val spi = pluggableSpi(PipoPackageDiffSPI::class.java)
        val scheme = spi?.getAppScheme()
        // The middle-page URL is the app scheme from the SPI followed by the middle-page path,
        // with the plain pay_result URL as its url query value.
        val middlePageUrl = "$scheme" + UriUtils.appendQuery(
            UriProtector.parse("://ec/order/middle_page"), Pair("url", "aweme://ec/pay_result")
        )
        val riskControlParam = PaymentMethodHelper.buildRiskControlParam(newPaymentInfo.paymentMethod)
        val address = data.shippingAddress?.shippingAddress
        val commuteType = method.getCommuteInfo(false)?.commuteType
        val requestId = data.requestId
        val scenes = intArrayOf(8)
        val createOrderInfoFromBill = data.createOrderInfoFromBill
        val pageSourceInfo = PageSourceManager.getPageSourceInfo()
        val pageSourceJson = if (pageSourceInfo != null) JsonHelper.toJson(pageSourceInfo) else null
        val cpfElem = data.cpfInfo?.cpfElems?.firstOrNull()
        val sessionId = lastOrderIds
        val bonusModule = data.bonusModule
        // The bonus flag comes from bonusModule when that module exists, even if its bonusInfo is
        // null. The platform promotion is consulted only when bonusModule itself is absent.
        val useBonusRedeem = if (bonusModule != null) {
            bonusModule.bonusInfo?.useBonusRedeem
        } else {
            data.platformPromotion?.bonusInfo?.useBonusRedeem
        }
        // Asks the server to skip its duplicate-order check for this request.
        val extraParams = JsonHelper.toJson(mapOf("skip_duplicated_order_check" to true))
        // Under the experiment, the extra is combined with the payment info through attachExtra;
        // otherwise it is sent as built.
        val finalExtra = if (PaymentExtraExperiment.isEnabled()) {
            PaymentInfoUtils.attachExtra(newPaymentInfo, paymentExtra)
        } else {
            paymentExtra
        }
        // The BTM code depends only on whether the panel was entered from the PDP.
        val btmCode = if (entranceParams.fromPdp) "c0520.d64130" else "c1771.d3261"
        val btmToken = entranceParams.btmHelper.createToken(btmCode, null)
        val scene = TrackSceneHelper.buildScene("order_submit", "payment")
        // Post-order schema params are sent only under the experiment. They carry the session id,
        // track params, intercept flag and a channel type: pay_and_bindcard when the user chose to
        // save the method, otherwise pay.
        val postOrderSchemaParams = if (PostOrderSchemaExperiment.isEnabled()) {
            PostOrderSchemaHelper.buildParams(
                lastOrderIds, buildTrackParams(host), PayInterceptConfig.isNeedIntercept(), "one_click_pay",
                if (methodInfo.isChooseSave == true) "pay_and_bindcard" else "pay", method.getPayType(), null
            )
        } else {
            null
        }
        val paymentMethods = data.paymentMethods
        // Consultation params come from the bill's payment methods and their consultation id, and
        // device info is then added for this context.
        val consultParams = PaymentConsultHelper.buildConsultParams(
            paymentMethods, paymentMethods?.consultationId, null
        )
        PaymentMethodHelper.appendDeviceInfo(context, consultParams)
        // Every argument is positional, so moving one shifts its value into a different request
        // field.
        val request = CreateOrderRequest(
            timestamp, orderShops, priceParams, addressId, vouchers, orderSecret, true, orderMethodInfo, redirectUrl,
            middlePageUrl, extraParams, null, 3, riskControlParam, address, commuteType, null, null, requestId,
            scenes, null, createOrderInfoFromBill, pageSourceJson, cpfElem, sessionId, useBonusRedeem, null,
            clientParams, finalExtra, null, btmToken, null, null, null, null, null, consultParams, scene,
            postOrderSchemaParams, null, null, null, null
        )
        // Suspends until the server responds; everything below runs after it.
        val response = repository.createOrder(request, null)

        // The retry params are replaced before the outcome is known, so a later retryCashier
        // always uses this attempt's track params.
        retryTrackParams.clear()
        retryTrackParams.putAll(trackParams)
        // The submit is logged once per attempt, before the response is checked, so failed submits
        // are logged as well.
        OrderSubmitTracker.logSubmitOrder(
            false, false, currentOrderId ?: "", true, "", "", trackParams, method.getPayType(), 0, 0L, "-1",
            null, null, null, null,
            isFromCart = false,
            isOneClickPay = true,
            paymentMethodId = selectedPaymentMethodId,
            shopOrders = data.newShopOrders
        )

        // Success requires both an OK code and non-null data; anything else takes the error branch
        // at the end.
        if (response.isCodeOK() && response.data != null) {
            if (PayBeforeRealOrder.isEnabled()) {
                val orderData = response.data
                if (orderData != null) {
                    // Records the created order for the result polling, with orderStatus reset to
                    // 0. Entrance info and previous page fall back to "" when they are missing or
                    // not strings.
                    resultState.comboId = orderData.comboId
                    resultState.orderIds = orderData.orderIds
                    resultState.logId = orderData.logId
                    resultState.paymentMethod = method.copy()
                    resultState.entranceInfo = trackParams["entrance_info"] as? String ?: ""
                    resultState.previousPage = trackParams["previous_page"] as? String ?: ""
                    resultState.createOrderInfoFromBill = data.createOrderInfoFromBill
                    resultState.orderStatus = 0
                }
            }
            val postOrderSchemas = response.data?.postOrderSchemas
            if (postOrderSchemas != null) {
                // Post-order schemas from the response are passed on with the session id and the
                // chosen method id.
                PaymentTimer.handlePostOrderSchemas(
                    lastOrderIds, postOrderSchemas, selectedPaymentMethodId, null, false, null
                )
            }
            // On a lock conflict the method returns before the cashier starts and before any event
            // listener is registered.
            if (response.data?.createOrderLockConflict == true) {
                return
            }
            // The retry context is saved only while a retry is still possible; otherwise
            // retryParams keeps its earlier values.
            if (canRetryCashier()) {
                val orderData = response.data
                val retrySessionId = lastOrderIds
                val createTime = System.currentTimeMillis()
                retryParams.comboId = orderData?.comboId
                retryParams.orderIds = orderData?.orderIds
                retryParams.logId = orderData?.logId
                retryParams.missCashback = orderData?.missCashback
                val cashierJson = orderData?.cashier
                var chargeId: String? = null
                if (cashierJson != null) {
                    var cashier: Cashier? = null
                    try {
                        val gson = JsonHelper.gson()
                        val typeConfig = GsonTypeConfig.get()
                        // The cashier arrives as JSON. Depending on the config, the target type
                        // comes from Kotlin reflection or from a Gson TypeToken; both describe
                        // Cashier.
                        val parsed = GsonProtectorUtils.fromJson(
                            gson,
                            cashierJson,
                            if (typeConfig != null && typeConfig.useReflectType) {
                                typeOf<Cashier>().javaType
                            } else {
                                object : TypeToken<Cashier>() {}.type
                            }
                        )
                        cashier = parsed as? Cashier
                    } catch (e: s) {
                        // An unparsable cashier leaves the charge id empty.
                    }
                    // The charge id from the parsed cashier becomes lastPayOrderId, which
                    // retryCashier sends as last_pay_order_id.
                    chargeId = cashier?.paymentParams?.chargeId
                }
                retryParams.lastPayOrderId = chargeId
                retryParams.sessionId = retrySessionId
                retryParams.createTime = createTime
                retryParams.paymentInfo = paymentInfo
                retryParams.retryCount = 0
                // The half-price flag is true only when source_page_type is exactly
                // fifty_percent_off_campaign.
                retryParams.isHalfPriceCampaign = trackParams["source_page_type"] == "fifty_percent_off_campaign"
            }

            val orderData = response.data
            PaymentTimer.orderCreatedTime = System.currentTimeMillis()
            // Only the first order id is tracked; when the order list is missing or empty it is
            // null.
            currentOrderId = orderData?.orderIds?.firstOrNull()
            val payResult = orderData?.newPayInfo?.payResult
            // The pay result is reported as its enum ordinal plus one. The first constant gives 1,
            // the third gives 3, and a missing pay result gives -1.
            val payResultCode = if (payResult != null) payResult.ordinal + 1 else -1
            RdOneClickPayEvent(
                "order_created",
                lastOrderIds,
                oneClickPayContext?.paymentId ?: "unknown",
                oneClickPayContext?.mainOrderId ?: "unknown",
                method.id,
                currentOrderId,
                payResultCode,
                null,
                null,
                null,
                null,
                sourcePage ?: "unknown"
            ).send()

            // A second PaymentInfo for the same method, with false as its third argument, goes
            // both to payOrder and to the cashier.
            val orderPaymentInfo = PaymentInfo(
                methodInfo, method, false, true, null, null, null, null, null, LinkedHashMap<String, String>(), null
            )
            // Saved so that openPayFailResult can later build the result URL for this order.
            payOrder = PayOrder(orderPaymentInfo, orderData?.comboId, orderData?.orderIds?.firstOrNull())
            // The server's jump schema is parsed and rebuilt before being passed to the cashier.
            val jumpUrl = UriProtector.parse(orderData?.jumpSchema_url).buildUpon().toString()
            // The launcher gets the shared repository and request params taken from resultState.
            // Without pay-before-real-order, those params hold whatever resultState already had.
            payLauncher.bindRepository(lazyRepo.value)
            payLauncher.setRequestParams(
                PaymentRequestParams(
                    orderIds = resultState.orderIds,
                    comboId = resultState.comboId,
                    isPreOrder = resultState.isPreOrder,
                    logId = resultState.logId,
                    paymentInfo = resultState.paymentInfo,
                    orderStatus = resultState.orderStatus,
                    createOrderInfoFromBill = resultState.createOrderInfoFromBill
                ),
                PayInterceptConfig.isNeedIntercept(),
                scene = "one_click_pay"
            )
            // Starts the cashier with the order's cashier data, a new request id, the session id
            // and the result and order-detail URLs. OcpPayCallback receives the outcome, and the
            // lambda lets the launcher dismiss the panel.
            payLauncher.startPay(
                context, orderData?.cashier, UUID.randomUUID().toString(), orderData?.newPayInfo,
                orderData?.orderIds, orderData?.comboId, orderPaymentInfo, PayInterceptConfig.isNeedIntercept(),
                trackParams, jumpUrl, null, lastOrderIds, oneClickPayContext, "aweme://ec/pay_result",
                PaymentTimer.buildOrderDetailUrl(PageType.ORDER_DETAIL.value, lastOrderIds),
                OcpPayCallback(this, trackParams), null, { actions?.dismiss() }, null, null, false, false, 0L,
                "one_click_pay"
            )
            // Listens for cancel, middle-page success and interruption; releasePayListeners
            // unregisters these same three names.
            val center = pluggableSpi(IEventCenter::class.java)
            if (center != null) {
                center.register("ec_ocp_payment_cancel", this)
                center.register("ec_pay_middle_successed", this)
                center.register("ec_payment_interrupted", this)
            }
        } else {
            // The failure event carries the server code and message. Listeners are then released
            // and the fallback is shown before the panel is dismissed.
            RdOneClickPayEvent(
                "error",
                lastOrderIds,
                oneClickPayContext?.paymentId ?: "unknown",
                oneClickPayContext?.mainOrderId ?: "unknown",
                selectedPaymentMethodId,
                null,
                null,
                null,
                "order creation failed",
                response.code,
                response.message,
                sourcePage ?: "unknown"
            ).send()
            releasePayListeners()
            actions?.showFallback(fallbackReason)
            actions?.dismiss()
        }
    }

    /**
     * Returns the bill response for the panel, or null when a fetch is already running or the
     * request fails. Null promotionIds or voucherMetas mean "derive them from the stored voucher
     * selections".
     */
    suspend fun fetchBillInfo(
        host: SkuPanelHost<*>,
        view: View?,
        promotionIds: List<String>?,
        voucherMetas: List<VoucherMeta>?,
        changeInfo: ChangeInfo?,
        forceRefresh: Boolean
    ): BillInfoResponse? {
        // A concurrent call gets null, the same result as a failure, and shows no error UI.
        if (billInfoLoading) {
            return null
        }
        billInfoLoading = true
        sourcePageType = host.enterParams()?.trackParams?.get("source_page_type")?.toString() ?: ""
        val pdpEnterParam = SkuPanelStarter.toPdpEnterParam(host.enterParams(), null)
        // By default the promotion ids come from every cached type-2 list and then from
        // billTrackList; vouchers without a promotion id are skipped. An empty selection sends an
        // empty list, not null.
        var selectedPromotionIds = promotionIds
        if (promotionIds == null) {
            val selectedVouchers = ArrayList<VoucherInfoNew>()
            voucherCache.values.forEach { selectedVouchers.addAll(it) }
            billTrackList.forEach { selectedVouchers.add(it) }
            val ids = ArrayList<String>()
            selectedPromotionIds = ids
            for (voucher in selectedVouchers) {
                val promotionId = voucher.promotionId
                if (promotionId != null) {
                    ids.add(promotionId)
                }
            }
        }
        // By default the voucher metas come from the same vouchers, each with its type id, voucher
        // id and first instance key.
        var selectedVoucherMetas = voucherMetas
        if (voucherMetas == null) {
            val metas = ArrayList<VoucherMeta>()
            selectedVoucherMetas = metas
            voucherCache.values.forEach { vouchers ->
                vouchers.forEach {
                    metas.add(VoucherMeta(it.voucherTypeId, it.voucherId, it.instanceInfoList?.firstOrNull()?.instanceKey))
                }
            }
            billTrackList.forEach {
                metas.add(VoucherMeta(it.voucherTypeId, it.voucherId, it.instanceInfoList?.firstOrNull()?.instanceKey))
            }
        }
        // The bill request starts from an empty delivery selection.
        val deliveryResult = DeliveryPanelStarter.PackedDeliverySelectResult(
            null, null, null, null, null, null, false, null, null
        )
        val productPack = host.productPack()
        val panelState = host.panelState()
        val voucherTypeId = host.enterParams()?.voucherTypeId
        val oneStepOrderType = host.enterParams()?.oneStepOrderType
        val trafficSource = TrafficSourceHelper.resolveSource(SourceFrom.of(0), "order_submit")
        // Asks for the flash-sale activity unless the cached product status has saleState 3. For
        // example, with no cached status and flash-sale id F1, the list is [F1]. The id from
        // promotionWaist wins over flashSale.activityId.
        val activityIds: List<String>? = if (productPack != null) {
            val productId = productPack.productId
            val productStatus = if (productId != null) ProductStatusCache.get(productId) else null
            val flashSaleId = productPack.promotionWaist?.compatibleParams?.flashSaleId
                ?: productPack.flashSale?.activityId
            if ((productStatus == null || productStatus.saleState != 3) && flashSaleId != null) {
                Collections.singletonList(flashSaleId)
            } else {
                null
            }
        } else {
            null
        }
        val request = OrderSubmitParamsBuilder.buildBillInfoRequest(
            deliveryResult, productPack, panelState, pdpEnterParam, activityIds, voucherTypeId, trafficSource,
            oneStepOrderType
        )
        // The address comes from the product pack's default address, or else from the
        // one-click-pay context.
        val addressId = host.productPack()?.defaultAddressId ?: oneClickPayContext?.buyerAddressId
        val ocpContext = oneClickPayContext
        // The context's payment id and token are sent as the preselected payment method.
        val ocpMethodInfo = if (ocpContext != null) {
            PaymentMethodInfo(
                ocpContext.paymentId, ocpContext.paymentToken, null, false, null, null, null, null, null, null,
                null, null, null, null, null, null, null
            )
        } else {
            null
        }
        val ocpContextJson = if (oneClickPayContext != null) JsonHelper.toJson(oneClickPayContext) else null
        // The copy keeps the builder's values except for the address, the 3 in second position,
        // the promotion ids and voucher metas, voucherChanged, the OCP method info and context
        // JSON, changeInfo, and the activity selection and flag.
        val billRequest = request.copy(
            addressId, 3, request.orderShop, request.withProductInfo,
            request.withSellerInfo, request.withAddressInputItem, request.withPreRiskParam, selectedPromotionIds,
            voucherChanged, request.claimVoucherTypeIds, request.claimVoucherMetas, request.isNewPayment,
            ocpMethodInfo, request.orderRequestParams, request.serverIssuedParams, request.activityIds,
            request.selectedAddonSKUIds, request.trafficSourceList, request.noticeVoucherTypeId,
            request.addOnProductInfos, request.oneStepOrderType, request.isFromFollow, request.billInfoParams,
            selectedVoucherMetas, request.preLogId, request.pageSourceInfo, request.clientTemplate,
            request.useBonusRedeem, request.extraInfo, changeInfo, activitySelection, activityChanged,
            request.needCheckAddressUpgrade, ocpContextJson, request.addonPanelSnapInfo, request.ospScene,
            request.selectAddonOrderSkus, request.shippingAddressParam, request.emailAuthorizationSnapInfo,
            request.retryTime, request.flowType, request.addonScene, request.hideShippingAddonPanel,
            request.billInfoClientParam, request.identityInfo, request.paymentParam, request.payTrackInfo,
            request.couponSelectedStatus, request.financingDetails, request.previousPayOrderId,
            request.pipoErrorCodeParams, request.payRiskControlParams, request.withDonation,
            request.refundableSampleSelectStatus, request.displayedAddonProductId, request.ageConfirmStatus
        )
        // The key is the JSON of the whole request, so any difference in vouchers, flags or change
        // info gets its own cache entry.
        val cacheKey = JsonHelper.toJson(billRequest)
        if (!forceRefresh) {
            // A cache hit stores a copy of its data in billInfo but returns the cached response
            // object itself. onCouponClaimed always forces a refresh, so it never reads the cache.
            val cached = lazyCache.value.get(cacheKey)
            if (cached != null) {
                billInfoLoading = false
                billInfo = cached.data?.copy()
                return cached
            }
        }
        val repository = lazyRepo.value
        val trackParams = buildTrackParams(host)
        trackParams["one_click_pay"] = "1"
        val response = repository.fetchBillInfo(billRequest, true, trackParams, false, null, null)

        // A response counts as successful only with an OK code, non-null data and no exceptionUX;
        // otherwise the code falls through to the error UI below.
        if (response != null && response.isCodeOK()) {
            val responseData = response.data
            if (responseData != null && responseData.exceptionUX == null) {
                // While this setting is on (its default), the payment methods and the credit
                // info's method and recommended lists are converted before caching. The converted
                // response is what later cache hits return.
                if (SettingsManager.getInstance().getBooleanValue("ec_payment_ocp_bill_info_convert", true)) {
                    val paymentMethods = responseData.paymentMethods
                    val convertedPaymentMethods = if (paymentMethods != null) {
                        val methods = PaymentMethodConverter.convert(paymentMethods.paymentMethods)
                        val creditInfo = response.data?.paymentMethods?.creditInfo
                        // Credit info is copied with both of its lists converted; without credit
                        // info the converted methods carry null.
                        val convertedCreditInfo = if (creditInfo != null) {
                            val recommended = PaymentMethodConverter.convert(creditInfo.recommendPaymentMethods)
                            val creditMethods = response.data?.paymentMethods?.creditInfo?.paymentMethods
                            creditInfo.copy(
                                paymentMethods = PaymentMethodConverter.convert(creditMethods),
                                recommendPaymentMethods = recommended
                            )
                        } else {
                            null
                        }
                        paymentMethods.copy(paymentMethods = methods, creditInfo = convertedCreditInfo)
                    } else {
                        null
                    }
                    val convertedData = responseData.copy(paymentMethods = convertedPaymentMethods)
                    if (PayBeforeRealOrder.isEnabled()) {
                        resultState.billInfo = convertedData.copy()
                    }
                    // The rebuilt response keeps the server code and message but passes null as
                    // its fourth argument.
                    val convertedResponse = BillInfoResponse(response.code, response.message, convertedData, null)
                    lazyCache.value.put(cacheKey, convertedResponse)
                    billInfoLoading = false
                    billInfo = convertedResponse.data?.copy()
                    return convertedResponse
                }
                // The unconverted path stores and returns the server response as it came.
                if (PayBeforeRealOrder.isEnabled()) {
                    val data = response.data
                    if (data != null) {
                        resultState.billInfo = data.copy()
                    }
                }
                lazyCache.value.put(cacheKey, response)
                billInfoLoading = false
                billInfo = response.data?.copy()
                return response
            }
        }
        // Error UI needs a view. An exceptionUX goes to the shared handler with a loading
        // restorer; any other failure shows a generic toast.
        if (view != null) {
            val exceptionUX = response?.data?.exceptionUX
            if (response != null && exceptionUX != null) {
                ExceptionUxHandler.handle(
                    ExceptionScene.FROM_OSP, view.context, response.code.toString(), exceptionUX, true, {}, {},
                    loadingRestorer = LoadingStateRestorer(view, true),
                    trackParams = buildTrackParams(host)
                )
            } else {
                val toast = ViewToastBuilder(view)
                toast.setMessage(context.getString(R.string.sfu))
                toast.show()
            }
        }
        // Reached for network or server failures and for responses that carry exceptionUX.
        billInfoLoading = false
        return null
    }

    /**
     * Returns null while OCP logging is off. Otherwise the tracker made on the first call is
     * reused, and the params of later calls are ignored.
     */
    fun getPaymentTracker(params: Map<String, Any?>?): PaymentTracker? {
        if (!OcpSettings.get().enableOcpLog) {
            return null
        }
        val tracker = ocpLogEntry
        if (tracker != null) {
            return tracker
        }
        // The params are copied, so later changes to the caller's map do not reach the tracker.
        val trackParams = HashMap<String, Any?>()
        if (params != null) {
            trackParams.putAll(params)
        }
        val enterParams = EnterParams(
            null, null, null, null, null, false, null, trackParams, null, null, null, null,
            null, null, null, null, null, null, null, null, false, null, null, false, null, false,
            null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, false,
            false, null, false, false, false
        )
        // Marks the tracker as entered from the OCP panel.
        enterParams.enterFrom = PaySource.OCP_PANEL
        val newTracker = PaymentTracker(enterParams)
        ocpLogEntry = newTracker
        return newTracker
    }

    /**
     * Selector callback: a cancel resets the loading state, an error shows the fallback, and a
     * success starts order creation.
     */
    fun onPaymentMethodSelected(
        host: SkuPanelHost<*>,
        data: BillInfoData,
        trackParams: HashMap<String, Any>,
        result: PaymentSelectResult
    ) {
        // Without a one-click-pay context every outcome is ignored, and paymentInProgress is not
        // reset here.
        val ocpContext = oneClickPayContext ?: return
        val status = result.status
        // A user cancel clears the in-progress flag and the loading spinner but leaves the panel
        // open and shows no fallback.
        if (status == SelectStatus.USER_CANCEL) {
            RdOneClickPayEvent(
                "cancelled",
                lastOrderIds,
                ocpContext.paymentId ?: "unknown",
                ocpContext.mainOrderId ?: "unknown",
                null,
                null,
                null,
                null,
                "user cancelled payment selection",
                null,
                null,
                sourcePage ?: "unknown"
            ).send()
            paymentInProgress = false
            releasePayListeners()
            val panelActions = actions
            if (panelActions != null) {
                panelActions.panelVm.skuPanel().setPayLoading(false)
            }
            return
        }
        // Any status other than SUCCESS or USER_CANCEL is treated as an error and shows the
        // fallback without dismissing.
        if (status != SelectStatus.SUCCESS) {
            RdOneClickPayEvent(
                "error",
                lastOrderIds,
                ocpContext.paymentId ?: "unknown",
                ocpContext.mainOrderId ?: "unknown",
                null,
                null,
                null,
                null,
                "payment selection error",
                null,
                null,
                sourcePage ?: "unknown"
            ).send()
            paymentInProgress = false
            releasePayListeners()
            actions?.showFallback(fallbackReason)
            return
        }
        val paymentMethod = result.paymentMethod
        val methodInfo = result.methodInfo
        // A success without both a method and its info does nothing further.
        if (paymentMethod != null && methodInfo != null) {
            host.updatePaymentInfo(result.paymentInfo)
            selectedPaymentMethodId = paymentMethod.id
            // Payment timing restarts from the moment a method is selected.
            PaymentTimer.resetPayTimes()
            PaymentTimer.paySelectTime = System.currentTimeMillis()
            // createOrder suspends and this callback does not, so it runs in a coroutine on the
            // main dispatcher, in GlobalScope rather than a panel scope.
            GlobalScope.launch(Dispatchers.Main) {
                createOrder(host, data, trackParams, paymentMethod, methodInfo, result.paymentInfo)
            }
        }
    }

    /**
     * Returns the refreshed bill response after a coupon change, or null when the event lacks ids
     * or type, when nothing changed, or when the type is unknown.
     */
    suspend fun onCouponClaimed(event: CouponClaimedEvent, vm: SkuPanelAssemVM, view: View?): BillInfoResponse? {
        val voucherIds = event.voucherIds ?: return null
        val voucherType = event.voucherType ?: return null
        val selection = event.activityUserSelection
        // A missing couponUpdateInfo counts as no voucher change and no activity change.
        val isVoucherChanged = event.couponUpdateInfo?.voucherChanged ?: false
        var isActivityChanged = false
        val activityChangedValue = event.couponUpdateInfo?.activityChanged
        // The activity flag is stored only when true, so an event reporting false never clears an
        // earlier change.
        if (activityChangedValue != null) {
            isActivityChanged = activityChangedValue
            if (isActivityChanged) {
                activityChanged = true
                activitySelection = selection
            }
        }
        var result: BillInfoResponse? = null
        // Voucher changes take priority, so an event that changes both vouchers and activity
        // refetches once through its voucher-type branch.
        if (isVoucherChanged) {
            voucherChanged = true
            when (voucherType) {
                // Type 1 replaces the tracked vouchers and refetches with the merged default
                // selection.
                1 -> {
                    billTrackList.clear()
                    billTrackList.addAll(voucherIds)
                    val changeInfo = ChangeInfo(ChangeType.SELECT_VOUCHER.value, null, null, null)
                    result = fetchBillInfo(vm, view, null, null, changeInfo, true)
                }
                // Type 2 stores the vouchers under the key set before the claim. With no key,
                // nothing is stored or fetched and the result is null.
                2 -> {
                    val key = lastVoucherKey
                    if (key != null) {
                        voucherCache[key] = voucherIds
                        val changeInfo = ChangeInfo(ChangeType.SELECT_VOUCHER.value, null, null, null)
                        result = fetchBillInfo(vm, view, null, null, changeInfo, true)
                    }
                }
                // Type 3 sends these vouchers' promotion ids and metas directly. They are not
                // stored, so later default requests do not include them.
                3 -> {
                    val promotionIds = ArrayList<String>()
                    for (voucher in voucherIds) {
                        val promotionId = voucher.promotionId
                        if (promotionId != null) {
                            promotionIds.add(promotionId)
                        }
                    }
                    val metas = ArrayList<VoucherMeta>()
                    for (voucher in voucherIds) {
                        VoucherMeta(null, null, null)
                        val instanceKey = voucher.instanceInfoList?.firstOrNull()?.instanceKey
                        metas.add(VoucherMeta(voucher.voucherTypeId, voucher.voucherId, instanceKey))
                    }
                    val changeInfo = ChangeInfo(ChangeType.SELECT_VOUCHER.value, null, null, null)
                    result = fetchBillInfo(vm, view, promotionIds, metas, changeInfo, true)
                }
                else -> {
                    // Unknown voucher types clear the key and return null without fetching.
                    lastVoucherKey = null
                    return null
                }
            }
        } else if (isActivityChanged) {
            val changeInfo = ChangeInfo(ChangeType.SELECT_VOUCHER.value, null, null, null)
            result = fetchBillInfo(vm, view, null, null, changeInfo, true)
        }
        lastVoucherKey = null
        return result
    }

    /**
     * Opens the payment result page marked as failed. Nothing happens before an order has been
     * created, because payOrder is still null.
     */
    fun openPayFailResult(context: Context, message: String) {
        val order = payOrder
        if (order != null) {
            // The URL identifies the last created order and marks it as coming from one-click pay.
            val url = PayResultUrlBuilder.build(order.paymentInfo, order.comboId, order.orderId, fromOneClickPay = true)
            val result = PaymentResult("fail", message)
            val builder = SchemaBuilder(url)
            // The H5 pay route and the JSON of the fail result with its message are added to the
            // URL.
            builder.appendParams(
                3,
                hashMapOf(
                    "pay_route" to "h5",
                    "pay_result" to JsonHelper.toJson(result)
                )
            )
            SmartRouter.buildRoute(context, builder.build()).open()
        }
    }

    /**
     * Routes to the one-click-pay after-sale popup page, with the payment details as a single
     * query string.
     */
    fun openPaySuccessPage() {
        val result = paymentResultInfo ?: return
        // pay_and_bindcard is reported only when the user chose to save the method; a missing flag
        // counts as pay.
        val channelType = if (result.paymentInfo?.paymentMethodInfo?.isChooseSave == true) {
            "pay_and_bindcard"
        } else {
            "pay"
        }
        val payType = result.paymentInfo?.paymentMethod?.getPayType().toString()
        val btmCode = if (entranceParams.fromPdp) "c0520.d64130" else "c1771.d3261"
        val sourceBtmToken = entranceParams.btmHelper.createSourceToken(btmCode, entranceParams.bcmParams)
        // Parameters are joined as key=value pairs with &. For example, usLocalization true gives
        // us_localization=1, and a null value is written as "null".
        val query = mapOf(
            "payment_status" to "success",
            "pay_source" to result.paySource,
            "channel_type" to channelType,
            "pay_type" to payType,
            "pay_request_id" to result.payRequestId,
            "us_localization" to if (result.usLocalization == true) 1 else 0,
            "main_order_id" to result.orderIds?.firstOrNull(),
            "last_main_order_id" to result.oneClickPayContext?.mainOrderId,
            "source_btm_token" to sourceBtmToken
        ).entries.map { "${it.key}=${it.value}" }.joinToString("&")
        // The popup is addressed by group and page key, and the whole query travels in
        // roma_url_query.
        val builder = UrlBuilder("aweme://roma_redirect")
        builder.addParam("roma_group_key", "roma_schema_group_aftersale_popup")
        builder.addParam("roma_page_key", "roma_schema_page_one_click_pay")
        builder.addParam("roma_url_query", query)
        SmartRouter.buildRoute(context, builder.build()).open()
    }

    /**
     * Opens the handle_pay page again for the existing order, using the retry context saved at
     * order creation.
     */
    fun retryCashier(trackParams: HashMap<String, Any>) {
        try {
            // The flag is set first, so even a failed attempt uses up the single retry.
            cashierRetried = true
            val query = LinkedHashMap<String, String>()
            // The retry type comes from a setting with default 0 and is sent both in the track
            // params and as a query parameter.
            val retryCashierType = SettingsManager.getInstance()
                .getIntValue("pipo_ec_eu_retry_cashier_type", 0).toString()
            query["source"] = "ordersubmit"
            val params = HashMap<String, Any>()
            params.putAll(trackParams)
            params["previous_page"] = "sku"
            params["ocp_retry_cashier_type"] = retryCashierType
            // Configured keys are removed from the copied track params before they are serialized.
            val paramKeysToBeRemoved = OcpSettings.get().paramKeysToBeRemoved
            if (paramKeysToBeRemoved != null) {
                for (key in paramKeysToBeRemoved) {
                    params.remove(key)
                }
            }
            query["trackParams"] = SafeJson.stringify(JSONObject(params))
            val comboId = retryParams.comboId
            if (comboId != null) {
                query["combo_id"] = comboId
            }
            val orderIds = retryParams.orderIds
            if (orderIds != null) {
                // order_id is the first id, and order_ids is the list's string form; for example
                // ids a and b give order_id=a and order_ids=[a, b].
                val orderIdsText = orderIds.toString()
                query["order_id"] = retryParams.orderIds?.firstOrNull() ?: ""
                query["order_ids"] = orderIdsText
            }
            val lastPayOrderId = retryParams.lastPayOrderId
            if (lastPayOrderId != null) {
                query["last_pay_order_id"] = lastPayOrderId
            }
            // Currency and price come from the last fetched bill, or "" when none is stored.
            query["currency"] = billInfo?.summary?.total?.currency ?: ""
            query["price"] = billInfo?.summary?.total?.priceStr ?: ""
            query["price_val"] = billInfo?.summary?.total?.priceVal ?: ""
            query["is_need_intercept"] = PayInterceptConfig.isNeedIntercept().toString()
            query["retry_cashier_type"] = retryCashierType
            val ocpContext = oneClickPayContext
            if (ocpContext != null) {
                val ocpContextJson = JsonHelper.toJson(ocpContext)
                if (ocpContextJson != null) {
                    query["ocp_context"] = ocpContextJson
                }
            }
            // Values are joined as key=value pairs with & and are not encoded here.
            val queryText = query.entries.joinToString("&") { "${it.key}=${it.value}" }
            val url = if (queryText.length > 0) "aweme://ec/handle_pay?$queryText" else "aweme://ec/handle_pay"
            SmartRouter.buildRoute(context, url).open()
        } catch (e: Exception) {
            // Any exception while building or opening the route is reported rather than thrown.
            CrashReporter.ensureNotReachHere()
        }
    }

    /**
     * Entry point for one-click pay. A call made while a payment is already in progress is
     * ignored.
     */
    fun startOneClickPay(host: SkuPanelHost<*>, data: BillInfoData, reason: String): Unit {
        if (paymentInProgress) {
            return
        }
        fallbackReason = reason
        paymentInProgress = true
        // Each attempt gets a new session id before the selector opens.
        lastOrderIds = UUID.randomUUID().toString()
        val trackParams = buildTrackParams(host)
        // The selector receives the host's current payment info as its preselection and reports
        // back through onPaymentMethodSelected.
        PaymentMethodSelector.show(context, data, trackParams, true, host.paymentInfo()) { result ->
            onPaymentMethodSelected(host, data, trackParams, result)
        }
    }

    /**
     * Needs both the OCP setting and the experiment to be on and no retry used yet; true only
     * before the first retryCashier call.
     */
    fun canRetryCashier(): Boolean {
        return OcpSettings.get().enableRetryCashier && RetryCashierExperiment.isEnabled() && !cashierRetried
    }

    /**
     * True only with a context whose payMethodSelectEnable is exactly 1 and with the switch
     * setting on (default false).
     */
    fun isPaymentSwitchEnabled(): Boolean {
        val ocpContext = oneClickPayContext ?: return false
        val payMethodSelectEnable = ocpContext.payMethodSelectEnable
        return payMethodSelectEnable != null && payMethodSelectEnable == 1 &&
            SettingsManager.getInstance().getBooleanValue("ecom_checkout_ocp_enable_payment_switch", false)
    }

    /**
     * The launcher is released even when no event center is available; only the unregistration is
     * skipped then.
     */
    fun releasePayListeners() {
        payLauncher.release()
        val center = pluggableSpi(IEventCenter::class.java) ?: return
        center.unregister("ec_ocp_payment_cancel", this)
        center.unregister("ec_pay_middle_successed", this)
        center.unregister("ec_payment_interrupted", this)
    }

    /**
     * Handles the polled order status: it records analytics, dismisses the panel, and then opens
     * the success page, reports the result, or shows the failure handling.
     */
    override fun onPollResult(originStatus: PollStatus, msg: String?, exceptionUX: ExceptionUX?,
            retryInfo: OrderRetryInfo?, extra: String?, payResultEvent: EcomPaymentInterceptor.PayResultEvent?,
            commonPayEvent: EcomPaymentInterceptor.CommonPayResultEvent?) {
        // Price and pay type come from resultState and are empty when it was not filled.
        val price = resultState.billInfo?.summary?.total?.priceVal ?: ""
        val pm = resultState.paymentMethod?.getPayType() ?: ""
        val analyticsParams = OrderSubmitEventParams.build(
            resultState.entranceInfo, price, pm, true, null, resultState.previousPage,
            if (resultState.billInfo?.isMultiShop() == true) 1 else 0, 1, null
        )

        // The panel is dismissed before any status is handled.
        actions?.dismiss()

        // Every poll result posts an OCP event with the session id, message, retry info and
        // exceptionUX.
        val ocpEvent = OcpPayResultEvent()
        ocpEvent.setParams { params ->
            params["session_id"] = lastOrderIds
            params["msg"] = msg
            params["retry_info"] = retryInfo
            params["exception_ux"] = exceptionUX
        }
        ocpEvent.post(false)

        when (originStatus) {
            PollStatus.POLL_SUCCESS, PollStatus.POLL_CANCEL_SUCCESS -> {
                val resultEvent = OrderSubmitResultEvent()
                resultEvent.setParams { params -> params.putAll(analyticsParams) }
                resultEvent.post(false)
                // When a common pay event is present, the result is reported under the session id
                // and the method returns before the success page opens.
                if (commonPayEvent != null) {
                    val payType = commonPayEvent.payType
                    val needCheckOfflinePayStatus = commonPayEvent.getPayParamsFromStorage == true
                    PaymentTimer.reportPayResult(
                        lastOrderIds, payType, null,
                        needCheckOfflinePayStatus,
                        true,
                        true
                    )
                    return
                }

                PaymentTimer.paySuccessTime = System.currentTimeMillis()
                OrderSubmitTracker.reportPaySuccess(null, null, null)
                openPaySuccessPage()
                // In the live scene the PDP is dismissed once payment succeeds.
                if (oneClickPayContext != null &&
                    oneClickPayContext.payMethodSelectEnable == 1 &&
                    sourcePageType == "live"
                ) {
                    EventCenter.getInstance().post("ec_pdp_dismiss", "{}")
                    return
                }
            }

            PollStatus.POLL_FAIL, PollStatus.POLL_TIMEOUT -> {
                val resultEvent = OrderSubmitResultEvent()
                resultEvent.setParams { params ->
                    params.putAll(analyticsParams)
                    params["fail_reason"] = msg
                }
                resultEvent.post(false)
                // The toast uses the exceptionUX toast message when there is one; otherwise it
                // uses a string resource.
                var errorMsg = if (exceptionUX != null) {
                    val toastContent = exceptionUX.toastContent
                    if (toastContent != null) toastContent.message else null
                } else {
                    null
                }
                errorMsg = errorMsg ?: context.getString(R.string.ht5)

                // The toast needs an Activity, so without one it is skipped.
                val activity = ActivityResolver.findActivity(context)
                if (activity != null) {
                    val toast = ToastBuilder(activity)
                    toast.setMessage(errorMsg)
                    toast.show()
                }

                // Outside the US and outside contexts with payMethodSelectEnable 1, the failure is
                // reported or the fail page opens. In the US, or with that switch on, the fallback
                // is shown instead.
                if (!OrderSubmitBillKt.isUsRegion() &&
                    !(oneClickPayContext != null && oneClickPayContext.payMethodSelectEnable == 1)
                ) {
                    if (commonPayEvent != null) {
                        // This path reports under the pay request id with the error message,
                        // whereas the success path reports under the session id.
                        val payRequestId = commonPayEvent.payRequestId
                        val payType = commonPayEvent.payType
                        val needCheckOfflinePayStatus = commonPayEvent.getPayParamsFromStorage == true
                        PaymentTimer.reportPayResult(
                            payRequestId, payType, errorMsg ?: "",
                            needCheckOfflinePayStatus,
                            true,
                            false
                        )
                        return
                    }
                    openPayFailResult(context, errorMsg ?: "")
                    return
                }
                actions?.showFallback(fallbackReason)
            }
        }
    }

    override fun onPayResultReceived(success: Boolean, pageType: String?, helpCenterUrl: String?, method: Int?,
            postOrderSchema: Any?, postOrderSchemaJson: Any?, payType: String?, isTimeout: Boolean,
            errorMessage: String?) {
        // No-op
    }

    /**
     * Handles the cashier outcome: it records a success or error event, releases listeners, and
     * opens the success page, fail page, retry or fallback.
     */
    override fun onPayFinished(success: Boolean, sdkPermissionFail: Boolean, payRequestId: String?, errorCode: String?,
            commonPayEvent: EcomPaymentInterceptor.CommonPayResultEvent?) {
        // Dismisses when success comes without an SDK permission failure, and on any failure
        // unless a retry is still possible. A success with an SDK permission failure keeps the
        // panel open.
        if (!success || !sdkPermissionFail) {
            if (!canRetryCashier() || success) {
                actions?.dismiss()
            }
        }

        if (success) {
            RdOneClickPayEvent(
                "success",
                lastOrderIds,
                oneClickPayContext?.paymentId ?: "unknown",
                oneClickPayContext?.mainOrderId ?: "unknown",
                selectedPaymentMethodId,
                currentOrderId,
                null,
                null,
                null,
                null,
                null,
                sourcePage ?: "unknown"
            ).send()
            // Listeners are released on success whether or not the SDK permission failed.
            releasePayListeners()
            // An SDK permission failure skips the success page and the live-scene dismiss.
            if (!sdkPermissionFail) {
                openPaySuccessPage()
                // In the live scene the PDP is dismissed once payment is fully complete.
                if (oneClickPayContext != null &&
                    oneClickPayContext.payMethodSelectEnable == 1 &&
                    sourcePageType == "live"
                ) {
                    EventCenter.getInstance().post("ec_pdp_dismiss", "{}")
                }
            }
        } else {
            // An errorCode that does not parse as an integer is reported as null.
            RdOneClickPayEvent(
                "error",
                lastOrderIds,
                oneClickPayContext?.paymentId ?: "unknown",
                oneClickPayContext?.mainOrderId ?: "unknown",
                selectedPaymentMethodId,
                currentOrderId,
                null,
                null,
                "payment failed",
                errorCode?.toIntOrNull(),
                null,
                sourcePage ?: "unknown"
            ).send()

            // Outside the US, a missing context or payMethodSelectEnable other than 1 opens the
            // fail page, with the error code as its message.
            if (!OrderSubmitBillKt.isUsRegion()) {
                val ocpContext = oneClickPayContext
                if (ocpContext == null) {
                    releasePayListeners()
                    openPayFailResult(context, errorCode ?: "")
                    return
                }
                val payMethodSelectEnable = ocpContext.payMethodSelectEnable
                if (payMethodSelectEnable == null || payMethodSelectEnable != 1) {
                    releasePayListeners()
                    openPayFailResult(context, errorCode ?: "")
                    return
                }
            }
            // Otherwise a retry is attempted once, and after that the fallback is shown and the
            // panel dismissed.
            if (canRetryCashier()) {
                retryCashier(retryTrackParams)
                return
            }
            releasePayListeners()
            actions?.showFallback(fallbackReason)
            actions?.dismiss()
        }
    }

    override fun onPayPending() {
        // No-op
    }

    /**
     * Reacts to the three event-center events that createOrder registers for.
     */
    override fun onEvent(eventName: String, data: String?) {
        when (eventName) {
            "ec_pay_middle_successed" -> {
                // Middle-page success only dismisses the panel; listeners stay registered.
                actions?.dismiss()
            }
            "ec_ocp_payment_cancel" -> {
                // The cancel event is handled only once per session.
                if (paymentCancelHandled) return
                // Listeners are released and the fallback is shown before the panel is dismissed.
                paymentCancelHandled = true
                releasePayListeners()
                actions?.showFallback(fallbackReason)
                actions?.dismiss()
            }
            "ec_payment_interrupted" -> {
                // An interruption retries the cashier if that is still possible, and otherwise
                // shows the fallback and dismisses.
                if (canRetryCashier()) {
                    retryCashier(retryTrackParams)
                    return
                }
                actions?.showFallback(fallbackReason)
                actions?.dismiss()
            }
        }
    }

    companion object {
        @JvmStatic
        fun buildTrackParams(host: SkuPanelHost<*>): HashMap<String, Any> {
            val pdpFullScreen = host.enterParams()?.pdpFullScreen ?: false
            val pdpEnterParam = SkuPanelStarter.toPdpEnterParam(host.enterParams(), null)
            val trackParams = OrderSubmitParamsBuilder.buildTrackParams(pdpEnterParam, host.productPack(), pdpFullScreen)
            trackParams["one_click_pay"] = "1"
            trackParams["page_name"] = "sku"
            trackParams["checkout_type"] = "one_click_pay"
            // entrance_info is parsed as a map, gets checkout_type added, and is stored back as
            // JSON. If it cannot be parsed, or serialization gives null, it becomes "{}".
            val entranceInfo = JsonHelper.parseMap("entrance_info", trackParams)
            val entranceInfoJson = if (entranceInfo != null) {
                entranceInfo["checkout_type"] = "one_click_pay"
                JsonHelper.toJson(entranceInfo) ?: "{}"
            } else {
                "{}"
            }
            trackParams["entrance_info"] = entranceInfoJson
            return trackParams
        }
    }
}
