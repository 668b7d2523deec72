/*
 * Handles the SKU panel's add-to-cart callbacks. On dismiss it notifies the selector listener and,
 * in async add-cart mode, closes the panel. On a result it forwards to the listener, logs a
 * monitor event when not optimized, and sends a large tracking record and an AddToCart analytics
 * event. It then updates panel state on success, or logs and shows a toast for a failure that
 * carries exceptionUX. In async mode it finally broadcasts ec_cart_result_finish. The request-side
 * properties return null, and onStart and onCancel do nothing.
 */
package app.ui

import android.view.View
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.ecommerce.model.AddItemToCartEvent
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.EnterCartParam
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * The suppression covers the cast in init, which cannot be checked at runtime because the generic
 * argument is erased.
 */
@Suppress("UNCHECKED_CAST")
class SkuPanelAddToCartCallback(vm: SkuPanelAssemVM, val isOptimized: Boolean, val defaultQuantity: Int, val couponParams: Map<String?, Any?>?, val skuItem: SkuItem?, val selectedSkuItem: SkuItem?, val trackParams: Map<String?, Any?>?, val pageSource: String?, val extraTrackParams: Map<String?, Any?>?, val skuPanelId: String?, val anchorView: View?) : AddToCartCallback {
    /**
     * This is assigned once in init. Every callback reads enter params, panel state and product
     * pack through it when it fires, not when the callback is built.
     */
    val viewModel: SkuPanelHolder<ViewModel>
    /**
     * All three overridden properties return null, so this callback supplies no request, cart
     * entry parameters or custom view of its own.
     */
    override val addToCartRequest: AddToCartParams?
        get() = null

    override val enterCartParam: EnterCartParam?
        get() = null

    override val customView: View?
        get() = null

    override fun onStart() {}
    override fun onDismiss() {
        val skuSelectorListener = viewModel.getSkuSelectorListener()
        if (skuSelectorListener != null) {
            skuSelectorListener.onDismiss()
        }
        // The panel is closed from onDismiss only in async add-cart mode; in the other mode
        // nothing here closes it.
        if (SkuPanelUtils.isAsyncAddCart(viewModel)) {
            viewModel.updateState { viewModel.closeSkuPanel() }
        }
    }

    override fun onCancel() {}
    override fun onAddToCartResult(result: AddToCartResult?) {
        val skuSelectorListener = viewModel.getSkuSelectorListener()
        if (skuSelectorListener != null) {
            skuSelectorListener.onAddToCartResult(result)
        }

        // The no-net monitor event is sent only when isOptimized is false.
        if (!isOptimized) {
            val serviceMonitorParams = LinkedHashMap<String, Any>()
            serviceMonitorParams["monitor_name"] = "rd_add_cart_optimize_event"
            serviceMonitorParams["monitor_type"] = "rd_add_cart_no_net_success"
            EventTracker.trackEvent("tiktok_gec_monitor_event", serviceMonitorParams)
        }

        val data = result?.data
        val cartServerId = data?.cartItemId
        val enterFrom = EnterSourceResolver.resolve(
            viewModel.getEnterParams()?.clickFrom,
            viewModel.getEnterParams()?.trackParams
        )
        val skuId = viewModel.getPanelState()?.skuId
        // Comparing with TRUE turns a null coupon-checked value into false, so the tracker gets 0.
        val couponChecked = java.lang.Boolean.TRUE == viewModel.getCouponChecked()
        val cartForm = CartFormResolver.resolveCartForm(
            viewModel.getEnterParams()?.clickFrom,
            viewModel.getEnterParams()?.trackParams
        )

        // This is a nullable Boolean: a null result yields null, which every later check treats
        // the same as failure.
        val success = result?.isCodeOK()
        var errorCode: String? = null
        // On success errorCode is an empty string. Otherwise it is the result code as text, for
        // example 500 becomes "500", or null when the result or its code is null.
        if (success == true) {
            errorCode = ""
        } else {
            errorCode = result?.code?.toString()
        }
        val stockCount = viewModel.getPanelState()?.productQuantity
        // Missing counts fall back to defaults. With data null and defaultQuantity 1,
        // modifiedStockCount is 0 and purchaseGoodsNum is 1.
        val modifiedStockCount = data?.preSkuCount ?: 0
        val purchaseGoodsNum = data?.postSkuCount ?: defaultQuantity
        val currentPage = viewModel.getEnterParams()?.enterFrom
        val key = viewModel.getProductPack()?.daInfoKey
        val useCustomBottomText: Boolean = viewModel.getProductPack()?.skuPanelBottomText != null
        val maxQuantity: Int = viewModel.getMaxQuantity()
        val couponId = couponParams?.get("coupon_id") as String?
        val couponTypeId = couponParams?.get("coupon_type_id") as String?
        val couponTypeInfo = couponParams?.get("coupon_type_info") as String?

        val bizContext = skuItem?.let { skuItem ->
            SkuItemPriceMapper.toPriceInfo(skuItem)
        }
        val singleSkuStatus = viewModel.getSkuInfo() != null
        val rightsDaInfo = viewModel.getProductPack()?.let { pack ->
            RightsDaInfoFactory.buildHeaderBannerDaInfo(pack)
        }
        val buyButtonPositionDaInfo = viewModel.getProductPack()?.promotionEntrance?.daInfo

        val bottomBtnIos = viewModel.getProductPack()?.skuPanelBottomText != null
        val productDaInfo = viewModel.getProductPack()?.daInfo

        val profileId =
            viewModel.getBcmHelper().getParams(viewModel.getBcmHelper().getKey())

        // schemaChainKey wins. Otherwise visitReportParams["chain_key"] is used only if it is a
        // String; any other type gives null.
        val chainKey = viewModel.getEnterParams()
            ?.schemaChainKey ?: (viewModel.getEnterParams()?.visitReportParams?.get("chain_key") as? String)

        val skuSupply = selectedSkuItem?.skuSupply
        val pdpUniqueId = viewModel.getEnterParams()?.pdpUniqueId
        val skuTrackParams = SkuPanelUtils.buildSkuTrackParams(viewModel)

        // The logistic chosen in the submit helper's packed result is preferred. Only when that is
        // null does the first shipping logistic of the product pack serve as the fallback.
        val logisticTrackDTO: LogisticDTO? = viewModel.getSubmitHelper()?.packedResult?.selectedLogistic
            ?: viewModel.getProductPack()?.shipping?.logistics?.let { logistics ->
                ListUtils.firstItem(logistics)
            }

        val panelState = viewModel.getPanelState()
        val seller = viewModel.getProductPack()?.userRight
        val insurance = viewModel.getPanelState()?.selectedInsuranceInfo
        // Every argument is positional, including the literal "sku", the 1 and the nulls, so the
        // order must match trackAddToCart's parameter list.
        AddonTrackHolder.trackAddToCart(
            cartServerId,
            enterFrom,
            skuId,
            if (couponChecked) 1 else 0,
            cartForm,
            if (success == true) 1 else 0,
            errorCode,
            stockCount,
            modifiedStockCount,
            purchaseGoodsNum,
            "sku",
            currentPage,
            trackParams,
            key,
            null,
            if (useCustomBottomText) 1 else 0,
            maxQuantity,
            couponId,
            couponTypeId,
            couponTypeInfo,
            bizContext,
            singleSkuStatus,
            rightsDaInfo,
            buyButtonPositionDaInfo,
            bottomBtnIos,
            productDaInfo,
            pageSource,
            profileId,
            null,
            chainKey,
            1,
            extraTrackParams,
            skuSupply,
            pdpUniqueId,
            skuPanelId,
            null,
            skuTrackParams,
            logisticTrackDTO,
            panelState,
            seller,
            insurance,
            null
        )

        val product = viewModel.getProductPack()
        // price of the SKU currently selected in the panel
        var sku: SkuPrice? = null
        // This finds the first SKU whose skuId equals the panel's skuId, case-sensitively. sku
        // stays null when there are no SKUs or none matches.
        val skus = viewModel.getProductPack()?.skus
        if (skus != null) {
            for (item in skus) {
                if (item.skuId.equals(viewModel.getPanelState()?.skuId, ignoreCase = false)) {
                    sku = item.price
                    break
                }
            }
        }

        // The quantity logged with AddToCart defaults to 1 when the panel state or its quantity is
        // null.
        val num = viewModel.getPanelState()?.productQuantity ?: 1
        val defaultTrackParams = viewModel.getEnterParams()?.trackParams
        val previousPage = viewModel.getEnterParams()?.trackParams?.get("previous_page") as String?
            ?: viewModel.getEnterParams()?.enterFrom

        // The default track params are used when the enter params have no track params of their
        // own.
        val finalMap = defaultTrackParams ?: AddonTrackHolder.defaultTrackParams
        Api.logEvent("AddToCart") {
            AddToCartEventParams.build(num, product, sku, previousPage, finalMap)
        }

        if (result != null && result.isCodeOK()) {
            val data = result.data
            // cartEntry and exceptionUX are overwritten only when the response carries them.
            // cartItemId and extraInfo are always assigned, so they become null when data lacks
            // them.
            if (data?.cartEntry != null) {
                viewModel.getPanelState()?.cartEntry = data.cartEntry
            }

            if (data?.exceptionUX != null) {
                viewModel.getPanelState()?.exceptionUX = data.exceptionUX
            }

            viewModel.getPanelState()?.cartItemId = data?.cartItemId
            viewModel.getPanelState()?.extraInfo = data?.let { AddToCartRequestBuilder.extractAddItemData(it) }?.extra

            // In non-async mode the success state is pushed through updateState here. In async
            // mode it is handled elsewhere, and the panel is closed from onDismiss.
            if (!SkuPanelUtils.isAsyncAddCart(viewModel)) {
                viewModel.updateState { viewModel.onAddToCartSucceeded() }
            }

            val cartPreloadConfig = CartPreloadConfigHolder.getConfig()
            val shouldPreload = cartPreloadConfig?.enableAtcPreloadAllScene == true
            // Preloading runs when enableAtcPreloadAllScene is anything but true, including when
            // the config itself is null.
            if (!shouldPreload) {
                CartPreloader.preload(
                    null,
                    viewModel.getEnterParams()?.buyerAddrId,
                    viewModel.getEnterParams()?.trackParams
                )
            }
        } else if (data != null && data.exceptionUX != null) {
            // This branch is reached only for a result that is not OK and whose data has
            // exceptionUX; other failures log no toast event. The LinkedHashMap copy keeps the
            // shared default params unchanged.
            val eventParams = LinkedHashMap<String, Any?>(AddonTrackHolder.defaultTrackParams)
            eventParams["popup_name"] = "add_cart_fail"
            val cartFormEvent = CartFormResolver.resolveCartForm(
                viewModel.getEnterParams()?.clickFrom,
                null
            )
            // cart_form is added only when the resolved form is non-null and not blank.
            if (cartFormEvent != null && !cartFormEvent.isBlank()) {
                eventParams["cart_form"] = cartFormEvent
            }

            val couponChecked = viewModel.getCouponChecked()
            if (couponChecked != null) {
                eventParams["is_single_sku"] = if (couponChecked) 1 else 0
            }

            val daInfo = data.exceptionUX?.toastContent?.daInfo
            if (daInfo != null) {
                // The daInfo JSON is parsed into a map, and each entry is written as a string. A
                // key such as popup_name in it would replace the value set above.
                val da = JsonMapUtils.parseMap(daInfo)
                if (da != null) {
                    for ((key, value) in da.entries) {
                        eventParams[key] = value.toString()
                    }
                }
            }

            JsonEventParams.logEvent("tiktokec_toast_show", eventParams)
            NoNetHandler.showToast(anchorView, data.exceptionUX?.toastContent?.message)
        }

        // The broadcast reports false when the result is null, along with the product id from the
        // enter params.
        if (SkuPanelUtils.isAsyncAddCart(viewModel)) {
            ServiceManager.get()
                .getService(IEventCenter::class.java).send(
                    "ec_cart_result_finish", JsonMapUtils.toJson(
                        AddItemToCartEvent(
                            result?.isCodeOK() ?: false,
                            viewModel.getEnterParams()?.productId
                        )
                    )
                )
        }
    }

    /**
     * The vm argument is cast once here, and viewModel has no other assignment.
     */
    init {
        this.viewModel = vm as SkuPanelHolder<ViewModel>
    }
}
