/*
 * Reacts to each submit-order Async result, but only when isSku is true. On Loading it prepares
 * the fragment's presenter. On Success with status_code 0 and an order id, it builds an
 * order-detail URL and passes it, with the pay result info, to the presenter's validateInput. On
 * Fail it refreshes the page and shows a toast. Responses with status_code 0 and every failure
 * each send one submit-order event through OrderSubmitEventReporter, with most fields read from
 * the fragment's component data; the passed state only feeds PageFinder.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.poi.experiment.TiktokPoiLynxSettings
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitSlashFragment
import com.ss.android.ugc.aweme.poi.osp.repo.model.CouponModuleData
import com.ss.android.ugc.aweme.poi.osp.repo.model.NavigationBarData
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderSummaryData
import com.ss.android.ugc.aweme.poi.osp.repo.model.SkuListData
import com.ss.android.ugc.aweme.poi.osp.repo.model.SubmitOrderResponse
import com.ss.android.ugc.tiktok.lite.R

/**
 * Handler for the result of order submission
 */
class SubmitOrderResultHandler(
    private val fragment: PoiOrderSubmitSlashFragment
) : Function3<PoiOrderSubmitState, Async<SubmitOrderResponse?>, Boolean?, Unit> {
    override fun invoke(
        state: PoiOrderSubmitState,
        async: Async<SubmitOrderResponse?>,
        isSku: Boolean?
    ) {
        // A null or false isSku ends handling here, so the result gets no logging, no presenter
        // work and no event reporting.
        if (isSku != true) return
        when (async) {
            is Loading -> {
                val context = fragment.context
                // Presenter setup needs a context, so when the fragment has no context this step
                // is skipped, not deferred.
                if (context != null) {
                    fragment.getPresenter()?.initWithContext(context)
                }
            }

            is Success -> {
                FeedLogger.log("poi", "osp submit order request success")
                val response = async.value
                // The track params get the order id even when the response is null or failed; in
                // that case a null id is passed.
                fragment.fillOrderTrackParams(response?.orderId)
                // Only status_code 0 counts as an answered request; a null response or any other
                // code falls through to the final else.
                if (response != null && response.status_code == 0) {
                    // A non-empty order id means the order was created; otherwise the response is
                    // handled as an exception case below.
                    if (!response.orderId.isNullOrEmpty()) {
                        fragment.submitFinished = true
                        // An absent pay result info becomes an empty string, which is what
                        // validateInput receives.
                        val payResultInfo = response.payResultInfo ?: ""
                        // When no schema is configured for this key, schemaUrl stays null and
                        // validateInput gets an empty URL instead.
                        val schema = TiktokPoiLynxSettings.getSchema("poi_order_detail")
                        // add params to open url
                        val schemaUrl = schema?.let {
                            // A linked map keeps insertion order, so the query parameters are
                            // appended in the order they are listed here.
                            val params = linkedMapOf<String, Any?>()
                            params["order_id"] = response.orderId
                            params["enter_from"] = "order_submit_page"
                            params["pt_info"] = fragment.ptInfo
                            params["poi_detail_enter_from"] = fragment.getPoiDetailEnterFrom()
                            params["poi_detail_enter_method"] = fragment.getPoiDetailEnterMethod()
                            params["pdp_enter_from"] = fragment.getPdpEnterFrom()
                            params["pdp_enter_method"] = fragment.getPdpEnterMethod()
                            params["order_submit_enter_from"] = fragment.enterFrom
                            params["order_submit_enter_method"] = fragment.enterMethod
                            params["collect_info"] = fragment.getCollectInfo()
                            params["track_info"] = fragment.trackInfo
                            val uri = UriProtector.parse(schema).buildUpon()
                            for ((k, v) in params) {
                                // Only Boolean, Number and non-empty String values are appended,
                                // and nulls and other types are dropped. For example, if ptInfo is
                                // null or "", the URL carries no pt_info parameter.
                                when (v) {
                                    is Boolean -> uri.appendQueryParameter(k, v.toString())
                                    is Number -> uri.appendQueryParameter(k, v.toString())
                                    is String -> {
                                        if (v.isNotEmpty()) {
                                            uri.appendQueryParameter(k, v)
                                        }
                                    }
                                }
                            }
                            uri.toString()
                        }
                        val context = fragment.context
                        if (context != null) {
                            val presenter = fragment.getPresenter()
                            // Re-initialization is skipped while an existing presenter reports
                            // that it is loading, so its ongoing work is not restarted. With no
                            // presenter, the call below does nothing.
                            if (presenter == null || !presenter.isLoading()) {
                                fragment.getPresenter()?.initWithContext(context)
                            }
                        }
                        // A missing presenter counts as false, which takes the open-detail path
                        // below.
                        var shouldGoNext = fragment.getPresenter()?.validateInput(
                            payResultInfo,
                            schemaUrl ?: "",
                            BtmTokenHelper.getJumpSourceToken(
                                pageTag = "c4600.d52459",
                                jumperPage = PageFinder.via(fragment),
                                finderReport = null
                            )
                        ) ?: false
                        // When validateInput does not allow going on, the order detail opens at
                        // once with the current time and a string resource, and the fragment
                        // finishes itself. Otherwise only the shouldGoNext flag is set on the
                        // fragment.
                        if (!shouldGoNext) {
                            val currentTime = System.currentTimeMillis()
                            fragment.openOrderDetailAndFinishSelf(
                                currentTime,
                                fragment.getString(R.string.squ)
                            )
                        } else {
                            fragment.shouldGoNext = true
                        }
                    } else {
                        // Without an order id, only a response that carries exceptionUx refreshes
                        // the page and shows exception handling. One without it leaves the page
                        // unchanged but is still reported below.
                        if (response.exceptionUx != null) {
                            if (fragment.context != null) {
                                fragment.getPresenter()?.refreshPage()
                            }
                            fragment.handleExceptionUx(response.exceptionUx)
                        }
                    }
                    // These two values decide the event's status fields. A present order id gives
                    // status "await_payment" and success true, and a non-empty exceptionUx code
                    // sets the error flag and is passed as the code.
                    val errorCode = response.exceptionUx?.code
                    val orderId = response.orderId

                    // A missing component gives null here, and its event fields fall back to null,
                    // or to an empty string for product quantities.
                    val skuListData = fragment.getValue(ComponentType("osp_buy_sku_info")) as SkuListData?
                    val footerData = fragment.getValue(ComponentType("osp_footer")) as OrderSummaryData?
                    val priceBreakdownData = footerData?.getPriceBreakdownData(fragment.getPresenter())
                    OrderSubmitEventReporter.reportSubmitOrder(
                        fragment.poiId,
                        fragment.getPoiDetailEnterFrom(),
                        fragment.getPoiDetailEnterMethod(),
                        fragment.getPdpEnterFrom(),
                        fragment.getPdpEnterMethod(),
                        fragment.enterFrom,
                        fragment.enterMethod,
                        fragment.getCollectInfo(),
                        priceBreakdownData?.subPrices,
                        priceBreakdownData?.totalPrice,
                        fragment.getPresenter()?.getParams(),
                        skuListData?.mobProductQuantities ?: "",
                        orderId ?: "",
                        if (!orderId.isNullOrEmpty()) "await_payment" else "",
                        !orderId.isNullOrEmpty(),
                        !errorCode.isNullOrEmpty(),
                        errorCode,
                        fragment.getExtraParams(),
                        fragment.getSubmitParams(),
                        BtmTokenHelper.getBtmToken(PageFinder.via(state), "c4600.d52459", null),
                        fragment.getVm().passportLoginData?.userId,
                        fragment.getVm().passportLoginData?.isNewUser,
                        skuListData?.skuPrice,
                        (fragment.getValue(ComponentType("osp_coupon_module")) as CouponModuleData?)?.couponTrackInfo,
                        fragment.getPayRequestId(),
                        fragment.getOrderAttribute().value,
                        (fragment.getValue(ComponentType("osp_navigation_bar")) as NavigationBarData?)?.mobAtmosphereTagIds,
                        skuListData?.isOutOfStock,
                        PageFinder.via(state),
                        fragment.getOneClickBookingTypeAble(),
                        fragment.getOneClickBookingTypeActual()
                    )
                    // In the Success branch this tracking runs only when exceptionUx is present,
                    // while the Fail branch always runs it.
                    if (response.exceptionUx != null) {
                        PoiOrderSubmitSlashFragment.trackUserMovingLine()
                    }
                } else {
                    // A null response or a non-zero status_code only refreshes the page, and no
                    // event is reported for it.
                    if (fragment.context != null) {
                        fragment.getPresenter()?.refreshPage()
                    }
                }
            }

            is Fail -> {
                FeedLogger.log("poi", "osp submit order request fail")
                // The refresh and the toast need a context, but the event below is reported either
                // way.
                if (fragment.context != null) {
                    fragment.getPresenter()?.refreshPage()
                    val toast = ToastBuilder(fragment)
                    toast.setText(R.string.squ)
                    toast.show()
                }
                val throwable = async.error
                // event
                val skuListData = fragment.getValue(ComponentType("osp_buy_sku_info")) as SkuListData?
                val footerData = fragment.getValue(ComponentType("osp_footer")) as OrderSummaryData?
                val priceBreakdownData = footerData?.getPriceBreakdownData(fragment.getPresenter())
                // A failure is reported with an empty order id and status, success false, and the
                // error flag true. The error code comes from the throwable, so one that is not an
                // ErrorCodeProvider, or that has a null code, is reported as "-1".
                OrderSubmitEventReporter.reportSubmitOrder(
                    fragment.poiId,
                    fragment.getPoiDetailEnterFrom(),
                    fragment.getPoiDetailEnterMethod(),
                    fragment.getPdpEnterFrom(),
                    fragment.getPdpEnterMethod(),
                    fragment.enterFrom,
                    fragment.enterMethod,
                    fragment.getCollectInfo(),
                    priceBreakdownData?.subPrices,
                    priceBreakdownData?.totalPrice,
                    fragment.getPresenter()?.getParams(),
                    skuListData?.mobProductQuantities ?: "",
                    "",
                    "",
                    false,
                    true,
                    (throwable as? ErrorCodeProvider)?.errorCode?.toString() ?: "-1",
                    fragment.getExtraParams(),
                    fragment.getSubmitParams(),
                    BtmTokenHelper.getBtmToken(PageFinder.via(state), "c4600.d52459", null),
                    fragment.getVm().passportLoginData?.userId,
                    fragment.getVm().passportLoginData?.isNewUser,
                    skuListData?.skuPrice,
                    (fragment.getValue(ComponentType("osp_coupon_module")) as CouponModuleData?)?.couponTrackInfo,
                    fragment.getPayRequestId(),
                    fragment.getOrderAttribute().value,
                    (fragment.getValue(ComponentType("osp_navigation_bar")) as NavigationBarData?)?.mobAtmosphereTagIds,
                    skuListData?.isOutOfStock,
                    PageFinder.via(state),
                    fragment.getOneClickBookingTypeAble(),
                    fragment.getOneClickBookingTypeActual()
                )
                PoiOrderSubmitSlashFragment.trackUserMovingLine()
            }

            else -> {}
        }
    }
}
