/*
 * Builds the requests and launch parameters for buying a single SKU from the SKU card, and either
 * opens the order submit page or prepares it. openOrderSubmit checks login, records tracking data,
 * optionally reports a preview order package, then wraps buildOrderSubmitRequestParam in
 * OrderSubmitEnterParams and hands them to OrderSubmitLauncher. startOrderSubmit instead builds a
 * BillInfoRequest through buildBillInfoRequest, passes it through applyPreloadInfo, and starts a
 * background preload keyed by a fresh request id that it returns. logCombinedSkuOrderParams
 * serializes the same kind of enter params into CartPreviewCache. The three request builders share
 * one pattern: each picks ids, falls back from delivery panel selections to product defaults, and
 * wraps exactly one OrderSKUDTO in one OrderShopDigest.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.preview.preload.dto.PreloadBillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.preview.preload.dto.PreloadCheckParam
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonDaInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonExtraInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopDigest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuCardStyleInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.UserVirtualInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitEnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitRequestParam
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECOspOptimizedV3
import com.ss.android.ugc.aweme.ecommerce.model.PlatformLinkBasedItem
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PlatformLinkInfo
import com.ss.android.ugc.aweme.ecommercebase.monitor.PageMonitor
import java.util.Collections
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * SKU Card 导航器 - 处理下单流程
 */
object SkuNavigator {

    /**
     * 打开下单页
     * defaultMask 中置位的参数使用默认值
     */
    @JvmStatic
    fun openOrderSubmit(
        navigator: SkuNavigator,
        context: Context,
        logisticsData: DeliveryPanelStarter.PackedDeliverySelectResult?,
        productPackStruct: ProductPackStruct?,
        skuPanelState: SkuPanelState?,
        enterParam: IPdpStarter.PdpEnterParam?,
        isFullScreen: Boolean,
        requestId: String?,
        scene: Int?,
        enterMethod: String?,
        promotionIdsJson: String?,
        oneStepOrderType: Int?,
        enterType: Int?,
        entranceAbTestType: Int,
        maxItemCountPerOrder: Int,
        insuranceInfo: InsuranceInfo?,
        shopVoucherClickButtonRatio: Float?,
        productUIInfo: SkuCardStyleInfo?,
        virtualInfo: UserVirtualInfo?,
        defaultMask: Int
    ) {
        // Each set bit in defaultMask discards the caller's argument and uses the default next to
        // it. For example, defaultMask = 0x2100 sets 0x100 and 0x2000, so enterMethod becomes null
        // and maxItemCount becomes 1, while every other argument passes through. Bits below 0x100
        // are not read here, and the bit values differ from those in buildBillInfoRequest and
        // logCombinedSkuOrderParams.
        val requestEnterMethod = if ((defaultMask and 0x100) != 0) null else enterMethod
        val requestPromotionIds = if ((defaultMask and 0x200) != 0) null else promotionIdsJson
        val requestOneStepOrderType = if ((defaultMask and 0x400) != 0) null else oneStepOrderType
        val requestEnterType = if ((defaultMask and 0x800) != 0) null else enterType
        // Unlike the other masked values, these two defaults are not null: the AB test type falls
        // back to 0 and the per-order item limit falls back to 1.
        val abTestType = if ((defaultMask and 0x1000) != 0) 0 else entranceAbTestType
        val maxItemCount = if ((defaultMask and 0x2000) != 0) 1 else maxItemCountPerOrder
        val requestInsuranceInfo = if ((defaultMask and 0x4000) != 0) null else insuranceInfo
        val voucherClickRatio = if ((defaultMask and 0x8000) != 0) null else shopVoucherClickButtonRatio
        val requestProductUIInfo = if ((defaultMask and 0x10000) != 0) null else productUIInfo
        val requestVirtualInfo = if ((defaultMask and 0x20000) != 0) null else virtualInfo
        // The login gate runs after the mask is resolved but before any route lookup, tracking or
        // preview report. A false result ends the call with nothing tracked and nothing launched.
        if (!checkLogin(context)) return
        // This is the same template lookup that startOrderSubmit uses for clientTemplate, but here
        // it is keyed by the scene argument rather than enterParam.bizType.
        PdpRouteBuilder.resolveTemplate(PdpRouteBuilder, BizTypeHelper.toBizType(scene), "order_submit", null, null, 12)

        // One map is built here and used twice: it goes to PaymentTracker now and into
        // OrderSubmitEnterParams later, so both receive the same entries.
        val trackMap = buildTrackMap(enterParam, productPackStruct, isFullScreen)
        PaymentTracker.trackSkuParams(trackMap)
        // 组装预览用的店铺与商品数据并上报
        if (ECOspOptimizedV3.isPreview()) {
            // The selected SKU is found by matching skuPanelState.skuId against the product's SKU
            // list. With no panel state or no match, selectedSku is null and every field derived
            // from it below falls back or stays null.
            val selectedSku = productPackStruct?.skus?.firstOrNull { it.skuId == skuPanelState?.skuId }
            val selectedProps = ArrayList<String>()
            var selectedValue: SalePropValue? = null
            // For each sale property of the chosen SKU, the product-level property and its value
            // are looked up by id, the value text is collected, and the first matched value is
            // kept for its image. Example: SKU props color=Red and size=M give selectedProps [Red,
            // M]. joinToString's default separator then yields skuLabel "Red, M", and the image
            // comes from the Red value.
            selectedSku?.skuSalePropList?.forEach { prop ->
                val matchedProp = productPackStruct?.saleProps?.find { it.propId == prop.propId }
                val matchedValue = matchedProp?.salePropValueList?.find { it.propValueId == prop.propValueId }
                if (selectedValue == null) selectedValue = matchedValue
                matchedValue?.propValue?.let { selectedProps.add(it) }
            }
            val skuId = selectedSku?.skuId
            // With no panel state the preview shows a quantity of 1.
            val quantity = skuPanelState?.productQuantity ?: 1
            // If the first matched property value has no image, the product's first base image is
            // used.
            val imageToUse = selectedValue?.image ?: productPackStruct?.baseInfo?.images?.firstOrNull()
            val skuLabel = selectedProps.joinToString()
            // The real price string is preferred, and the original price is shown only when there
            // is none.
            val price = selectedSku?.price?.realPrice?.priceStr ?: selectedSku?.price?.originalPrice

            // This builds the single SKU entry of the preview. The quantity limit is fixed at 1
            // through Int.MAX_VALUE, and the alert limit style is always on.
            val skuData = ClickCallback(
                skuId = skuId,
                quantity = quantity,
                image = imageToUse,
                title = productPackStruct?.baseInfo?.title,
                skuLabel = skuLabel,
                price = price,
                quantityLimit = QuantityLimit(1, Int.MAX_VALUE),
                lowStockWarningText = selectedSku?.lowStockWarning,
                purchaseNotice = selectedSku?.purchaseNotice,
                minQuantityText = selectedSku?.minBuyQuantity,
                purchaseLimitText = selectedSku?.promotionLimitQuantity,
                sellerId = productPackStruct?.sellerInfo?.sellerId,
                isAlertLimitStyle = true,
                discountContent = selectedSku?.price?.pFandPriceDesc
            )
            // 组装价格字段，兼容折扣/原价样式
            skuData.originalPrice = selectedSku?.price?.originalPrice
            // The style fields are assigned after construction because ClickCallback takes them as
            // properties, not constructor arguments.
            skuData.originalPriceColor = selectedSku?.price?.originalPriceColor
            skuData.originalPriceFont = selectedSku?.price?.originalPriceFont
            skuData.discountColor = selectedSku?.price?.discountColor
            skuData.discountFont = selectedSku?.price?.discountFont
            skuData.frontLoadDiscount = selectedSku?.price?.frontLoadDiscount

            // The logistic comes from a three-step fallback: first the one the user selected in
            // the delivery panel, then the panel's first offered option, then the first shipping
            // logistic on the product.
            val logistics = logisticsData?.selectedLogistic
                ?: logisticsData?.logistics?.firstOrNull()
                ?: productPackStruct?.shipping?.logistics?.firstOrNull()
            // The flag is set before the package is built, so the seller entry made by
            // OrderSellerBuilder gets the flagged logistic.
            logistics?.isUseSkeleton = true

            // The preview package holds one seller showcase containing one SKU, and the seller id
            // doubles as the package id.
            val orderPackage = OrderPackage(
                packageId = productPackStruct?.sellerInfo?.sellerId,
                sellerAvatar = productPackStruct?.sellerInfo?.avatar,
                sellerName = productPackStruct?.sellerInfo?.name,
                submitShowcases = Collections.singletonList(OrderSellerBuilder.build(
                    productPackStruct?.sellerInfo?.sellerId,
                    logistics,
                    Collections.singletonList(skuData)
                )),
                clickEntrance = productPackStruct?.sellerInfo?.storeLabel?.officialLabel,
                isMultiSkuPreview = true
            )
            // The prebuilt package is handed over as a lambda and reported under the caller's
            // requestId.
            OrderSubmitReporter.reportOrderState(requestId) { orderPackage }
        }
        // The product's buy-now schema is passed to the launcher along with the params.
        val schema = productPackStruct?.schemaInfo?.buyNowSchema
        // A PlatformLinkInfo is always built here, but buildOrderSubmitRequestParam places it on
        // the SKU only when the product is on a linked platform.
        val requestParam = buildOrderSubmitRequestParam(
            logisticsData, productPackStruct, skuPanelState, enterParam,
            requestPromotionIds, requestOneStepOrderType,
            PlatformLinkInfo(skuPanelState?.skuId, productPackStruct?.productId, productPackStruct?.sellerInfo?.platformSellerId),
            requestInsuranceInfo, requestProductUIInfo, requestVirtualInfo
        )
        val shippingAddress = logisticsData?.selectedArea
        val chainKey = enterParam?.chainKey
        val installment = skuPanelState?.installmentPlan?.tenure
        val btmToken = enterParam?.btmToken
        // The SKU key uses the panel's SKU id and the product id even for linked products, whose
        // request SKU instead carries the supply ids.
        val skuKey = PlatformLinkBasedItem(skuPanelState?.skuId, productPackStruct?.productId, productPackStruct?.sellerInfo?.platformSellerId)
        // The arguments are positional. The masked promotion ids go in both here and inside
        // requestParam, and the shared trackMap travels with the params.
        val params = OrderSubmitEnterParams(
            requestParam,
            null,
            shippingAddress,
            chainKey,
            trackMap,
            null,
            0,
            null,
            requestEnterMethod,
            maxItemCount,
            requestPromotionIds,
            scene,
            installment,
            requestEnterType,
            null,
            null,
            btmToken,
            skuKey,
            false,
            null,
            voucherClickRatio
        )
        // The item limit is passed both inside params and as a separate argument. startOrderSubmit
        // sets billInfoRepoId only on its own copy of the panel state, so the caller's
        // skuPanelState carries that id here only if the caller put it there.
        OrderSubmitLauncher.openOrderSubmit(context, params, requestId, schema, skuPanelState?.billInfoRepoId, abTestType, maxItemCount)
    }

    /**
     * Builds the single-shop, single-SKU request sent to order submit. It derives flash sale ids
     * the same way getFlashSaleIds does, attaches the cart item id only for the add-cart toast
     * entrance, and carries insurance, UI and virtual info unchanged.
     */
    @JvmStatic
    fun buildOrderSubmitRequestParam(
        logisticsData: DeliveryPanelStarter.PackedDeliverySelectResult?,
        productPackStruct: ProductPackStruct?,
        skuPanelState: SkuPanelState?,
        enterParam: IPdpStarter.PdpEnterParam?,
        promotionIdsJson: String?,
        oneStepOrderType: Int?,
        platformLinkInfo: PlatformLinkInfo?,
        insuranceInfo: InsuranceInfo?,
        productUIInfo: SkuCardStyleInfo?,
        virtualInfo: UserVirtualInfo?
    ): OrderSubmitRequestParam {
        // A timer is looked up only when the product has an id; otherwise timer stays null.
        val timer = if (productPackStruct != null && productPackStruct.productId != null) CountdownTracker.getOrCreateTimer(productPackStruct.productId!!) else null
        // The flash sale id from the promotion waist's compatible params is preferred over the
        // flash sale's activity id.
        val promoId = productPackStruct?.let { it.promotionWaist?.compatibleParams?.flashSaleId ?: it.flashSale?.activityId }
        // The promo id is sent unless a timer exists with state 3. Example: with no timer and
        // promo "A", flashSaleIds is [A]; with a state-3 timer it is null; with no promo id it is
        // always null.
        val flashSaleIds = if ((timer == null || timer.state != 3) && promoId != null) Collections.singletonList(promoId) else null

        val selectedSku = if (productPackStruct != null) AddToCartHelper.findSku(productPackStruct, skuPanelState?.skuId) else null
        // The flag defaults to false when there is no enter param or the value is missing.
        val isFromAddonPanel = enterParam?.isFromPdpAddCartAfterToastEntrance ?: false
        // The address selected in the delivery panel wins, and the product's default address is
        // the fallback.
        val buyerAddrId = logisticsData?.selectedBuyerAddressId ?: productPackStruct?.defaultAddressId
        val orderShops = arrayListOf<OrderShopDigest>()
        // The seller info id is preferred over the product's top-level seller id.
        val shopId = productPackStruct?.let { it.sellerInfo?.sellerId ?: it.sellerId }
        val orderSkus = arrayListOf<OrderSKUDTO>()

        // On a linked platform both ids come from the selected SKU's supply record, so a SKU that
        // cannot be found leaves both pid and sid null. Otherwise the product id and the panel's
        // SKU id are used.
        val isLinked = AddToCartHelper.isLinkedPlatform(productPackStruct)
        val pid = if (isLinked) selectedSku?.skuSupply?.productId else productPackStruct?.productId
        val sid = if (isLinked) selectedSku?.skuSupply?.skuId else skuPanelState?.skuId
        // The service id of the panel's selected logistic wins over the product's default
        // logistic.
        val logisticsServiceId = logisticsData?.selectedLogistic?.logisticsServiceId ?: productPackStruct?.logistic?.logisticsServiceId
        orderSkus.add(OrderSKUDTO(
            pid,
            sid,
            skuPanelState?.productQuantity,
            if (isFromAddonPanel && skuPanelState != null) skuPanelState.cartItemId else null,
            IPdpStarter.resolveOrderType(enterParam?.trackParams),
            enterParam?.sourceInfo,
            buildEntranceInfoJson(enterParam?.trackParams),
            enterParam?.chainKey,
            enterParam?.trackParams?.get("author_id").toString(),
            logisticsServiceId,
            null,
            null,
            skuPanelState?.warehouseId,
            null,
            null,
            null,
            productUIInfo,
            null,
            null,
            if (isLinked) platformLinkInfo else null,
            productPackStruct?.getSnsInfo(skuPanelState),
            insuranceInfo,
            null,
            null,
            null,
            virtualInfo
        ))
        // The delivery option uses the same fallback order as the logistics service id.
        orderShops.add(OrderShopDigest(shopId, orderSkus, logisticsData?.selectedLogistic?.deliveryOption ?: productPackStruct?.logistic?.deliveryOption))

        // Voucher type ids and metas both come from the panel's voucher info. is_from_follow
        // counts only when it is stored as a Boolean, so a string "true" becomes false. log_id is
        // read from whichever page monitor is current at call time.
        return OrderSubmitRequestParam(
            buyerAddrId,
            orderShops,
            enterParam?.orderRequestParams,
            promotionIdsJson,
            VoucherUtils.filterUnclaimedTypeIds(skuPanelState?.voucherInfo),
            VoucherUtils.extractVoucherMetas(skuPanelState?.voucherInfo),
            flashSaleIds,
            0L,
            0L,
            0L,
            null,
            oneStepOrderType,
            (enterParam?.requestParams?.get("is_from_follow") as? Boolean) ?: false,
            null,
            PageMonitor.current()?.params?.get("log_id"),
            productPackStruct?.billInfoParams,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * defaultMask 中置位的参数使用默认值
     */
    @JvmStatic
    fun buildBillInfoRequest(
        navigator: SkuNavigator,
        logisticsData: DeliveryPanelStarter.PackedDeliverySelectResult?,
        productPackStruct: ProductPackStruct?,
        skuPanelState: SkuPanelState?,
        enterParam: IPdpStarter.PdpEnterParam?,
        promoIds: List<String>?,
        noticeVoucherTypeId: String?,
        clientTemplate: Int,
        oneStepOrderType: Int?,
        supressBonusSelection: Boolean,
        defaultMask: Int
    ): BillInfoRequest {
        // Builds the bill info request for the same single SKU. Here bit 0x20 clears
        // noticeVoucherTypeId, 0x80 clears oneStepOrderType, and 0x100 forces bonus suppression
        // off. Example: startOrderSubmit passes 416 = 0x100 + 0x80 + 0x20, so all three take their
        // defaults and voucher claims stay on.
        val requestNoticeVoucherTypeId = if ((defaultMask and 0x20) != 0) null else noticeVoucherTypeId
        val requestOneStepOrderType = if ((defaultMask and 0x80) != 0) null else oneStepOrderType
        val suppressBonus = if ((defaultMask and 0x100) != 0) false else supressBonusSelection

        val selectedSku = if (productPackStruct != null) AddToCartHelper.findSku(productPackStruct, skuPanelState?.skuId) else null
        val buyerAddrId = logisticsData?.selectedBuyerAddressId ?: productPackStruct?.defaultAddressId
        val orderShops = arrayListOf<OrderShopDigest>()
        val shopId = productPackStruct?.let { it.sellerInfo?.sellerId ?: it.sellerId }
        val orderSkus = arrayListOf<OrderSKUDTO>()

        val isLinked = AddToCartHelper.isLinkedPlatform(productPackStruct)
        val pid = if (isLinked) selectedSku?.skuSupply?.productId else productPackStruct?.productId
        val sid = if (isLinked) selectedSku?.skuSupply?.skuId else skuPanelState?.skuId
        val logisticsServiceId = logisticsData?.selectedLogistic?.logisticsServiceId ?: productPackStruct?.logistic?.logisticsServiceId
        // This differs from the order submit SKU: it has no cart item id, no insurance, UI or
        // virtual info, and carries a mutable copy of the panel's checked SKU ids. The linked
        // PlatformLinkInfo is built inline.
        orderSkus.add(OrderSKUDTO(
            pid,
            sid,
            skuPanelState?.productQuantity,
            null,
            IPdpStarter.resolveOrderType(enterParam?.trackParams),
            enterParam?.sourceInfo,
            buildEntranceInfoJson(enterParam?.trackParams),
            enterParam?.chainKey,
            enterParam?.trackParams?.get("author_id").toString(),
            logisticsServiceId,
            null,
            null,
            skuPanelState?.warehouseId,
            null,
            null,
            null,
            null,
            null,
            null,
            if (isLinked) PlatformLinkInfo(skuPanelState?.skuId, productPackStruct?.productId, productPackStruct?.sellerInfo?.platformSellerId) else null,
            productPackStruct?.getSnsInfo(skuPanelState),
            null,
            null,
            null,
            skuPanelState?.checkedSkuIds?.toMutableList(),
            null
        ))
        // Exactly one shop digest is added, holding the one SKU.
        orderShops.add(OrderShopDigest(shopId, orderSkus, logisticsData?.selectedLogistic?.deliveryOption ?: productPackStruct?.logistic?.deliveryOption))

        val orderRequestParams = enterParam?.orderRequestParams
        // When bonus selection is suppressed, both voucher claim lists are null, even if the panel
        // has voucher info.
        val claimVoucherTypeIds = if (!suppressBonus) VoucherUtils.filterUnclaimedTypeIds(skuPanelState?.voucherInfo) else null
        val claimVoucherMetas = if (!suppressBonus) VoucherUtils.extractVoucherMetas(skuPanelState?.voucherInfo) else null
        val trafficSourceList = TrafficSourceFactory.buildSourceIndexes(enterParam?.trackParams)
        val isFromFollow = (enterParam?.requestParams?.get("is_from_follow") as? Boolean) ?: false
        val preLogId = PageMonitor.current()?.params?.get("log_id")
        val billInfoParams = productPackStruct?.billInfoParams
        // The page source is serialized to JSON only when PageSourceHelper returns one; otherwise
        // it is null.
        val pageSourceInfo = PageSourceHelper.getPageSource()?.let { JsonUtils.toJson(it) }
        val extraInfo = buildAddonExtraInfo(enterParam?.trackParams)
        // A LinkedHashMap keeps insertion order, so the tenure entry, when present, comes before
        // the retention entry.
        val paymentParamMap = LinkedHashMap<String, String>()
        val tenure = skuPanelState?.installmentPlan?.tenure
        // The installment tenure is included only if InstallmentHelper accepts it. Any other
        // tenure is dropped silently.
        if (tenure != null && InstallmentHelper.isValidTenure(tenure)) {
            paymentParamMap["pdp_bnpl_selected_tenure"] = tenure
        }
        // The setting defaults to true, so the retention position is added unless the setting is
        // explicitly off.
        if (SettingsManager.getInstance().getBooleanValue("ecom_checkout_add_retention_payment_params", true)) {
            paymentParamMap["retain_params_position"] = "order_submit"
        }
        // An empty map is turned into null. With no valid tenure and the setting off, paymentParam
        // is null; with a valid tenure and the setting on, it has two entries.
        val paymentParam = if (paymentParamMap.isEmpty()) null else paymentParamMap
        val payRiskControlParams = IconFactory.getRiskControlParamIfEnabled()
        val withPreRiskParam = DefaultValues.isPreRiskEnabled()

        // Matching the copy call in applyPreloadInfo position by position: buyType is 0, the three
        // with-flags are true, promoIds fill activityIds, changeInfo starts null, and
        // needCheckAddressUpgrade is true.
        return BillInfoRequest(
            buyerAddrId,
            0,
            orderShops,
            true, true, true, withPreRiskParam,
            null,
            null,
            claimVoucherTypeIds,
            claimVoucherMetas,
            true,
            null,
            orderRequestParams,
            null,
            promoIds,
            null,
            trafficSourceList,
            requestNoticeVoucherTypeId,
            null,
            requestOneStepOrderType,
            isFromFollow,
            billInfoParams,
            null,
            preLogId,
            pageSourceInfo,
            clientTemplate,
            false,
            extraInfo,
            null,
            null,
            null,
            true,
            null, null, null, null, null, null, null, null, null, null, null, null,
            paymentParam,
            null, null, null, null, null,
            payRiskControlParams,
            null, null, null, null
        )
    }

    /**
     * Returns the request id under which the bill info preload is tracked. The request is built
     * synchronously, but the preload itself runs in the background.
     */
    fun startOrderSubmit(
        productPackStruct: ProductPackStruct?,
        logisticsData: DeliveryPanelStarter.PackedDeliverySelectResult?,
        skuPanelState: SkuPanelState?,
        enterParam: IPdpStarter.PdpEnterParam?,
        isFullScreen: Boolean
    ): String {
        // The id is the fixed order submit route prefix followed directly by a random UUID, with
        // no separator. The pooled builder's release returns the built string.
        val requestId = StringBuilderPool.release(StringBuilderPool.obtain().append("aweme://ec/order_submit_v2").append(UUID.randomUUID()))
        val timer = if (productPackStruct != null && productPackStruct.productId != null) CountdownTracker.getOrCreateTimer(productPackStruct.productId!!) else null
        // A copy carries the new id into the bill request, and the caller's panel state is left
        // unchanged.
        val panelState = skuPanelState?.copy(billInfoRepoId = requestId)

        var billInfoRequest = buildBillInfoRequest(
            this, logisticsData, productPackStruct, panelState, enterParam,
            if (timer != null) {
                val promoId = productPackStruct?.let { it.promotionWaist?.compatibleParams?.flashSaleId ?: it.flashSale?.activityId }
                if (timer.state != 3 && promoId != null) Collections.singletonList(promoId) else null
            } else null,
            null,
            PdpRouteBuilder.resolveTemplate(PdpRouteBuilder, BizTypeHelper.toBizType(enterParam?.bizType), "order_submit", null, null, 12),
            null, false, 416
        )
        // The request gains a preload ChangeInfo only if a matching preload cache entry already
        // exists; otherwise it is returned as is.
        billInfoRequest = applyPreloadInfo(billInfoRequest)

        // The tracker is obtained before the launch, so the background job and the returned id
        // refer to the same tracked request.
        val tracker = OrderSubmitTracker5.track(requestId)
        val trackMap = buildTrackMap(enterParam, productPackStruct, isFullScreen)
        PaymentTracker.trackSkuParams(trackMap)
        // The preload runs on the io dispatcher in the global scope, which is why the method
        // returns without waiting for it.
        CoroutineScopes.global.launch(CoroutineDispatchers.io) {
            tracker.preload(billInfoRequest, trackMap)
        }
        return requestId
    }

    /**
     * 组合SKU购买：序列化下单参数并写入缓存
     * defaultMask 中置位的参数使用默认值
     */
    @JvmStatic
    fun logCombinedSkuOrderParams(
        navigator: SkuNavigator,
        logisticsData: DeliveryPanelStarter.PackedDeliverySelectResult?,
        productPackStruct: ProductPackStruct?,
        skuPanelState: SkuPanelState?,
        enterParam: IPdpStarter.PdpEnterParam?,
        isFullScreen: Boolean,
        scene: Int?,
        promotionIdsJson: String?,
        enterType: Int?,
        virtualInfo: UserVirtualInfo?,
        defaultMask: Int
    ) {
        // Mask bits here are 0x40, 0x80, 0x200 and 0x400. Bit 0x40 replaces the fixed "buy_now"
        // enter method with null rather than clearing a caller argument.
        val enterMethod = if ((defaultMask and 0x40) != 0) null else "buy_now"
        val requestPromotionIds = if ((defaultMask and 0x80) != 0) null else promotionIdsJson
        val requestEnterType = if ((defaultMask and 0x200) != 0) null else enterType
        val requestVirtualInfo = if ((defaultMask and 0x400) != 0) null else virtualInfo

        val platformLinkInfo = PlatformLinkInfo(skuPanelState?.skuId, productPackStruct?.productId, productPackStruct?.sellerInfo?.platformSellerId)
        val trackMap = buildTrackMap(enterParam, productPackStruct, isFullScreen)
        // One-step order type, insurance and product UI info are always null for combined SKU
        // orders.
        val requestParam = buildOrderSubmitRequestParam(
            logisticsData, productPackStruct, skuPanelState, enterParam,
            requestPromotionIds, null, platformLinkInfo, null, null, requestVirtualInfo
        )
        val shippingAddress = logisticsData?.selectedArea
        val chainKey = enterParam?.chainKey
        val installment = skuPanelState?.installmentPlan?.tenure
        val btmToken = enterParam?.btmToken
        val skuKey = PlatformLinkBasedItem(skuPanelState?.skuId, productPackStruct?.productId, productPackStruct?.sellerInfo?.platformSellerId)
        // The linked flag is null when there is no product, and a Boolean otherwise.
        val linked = if (productPackStruct != null) AddToCartHelper.isLinkedPlatform(productPackStruct) else null
        // The item limit is fixed at 1, the panel's purchase method is passed, and the voucher
        // click ratio slot is null.
        val params = OrderSubmitEnterParams(
            requestParam,
            null,
            shippingAddress,
            chainKey,
            trackMap,
            null,
            0,
            null,
            enterMethod,
            1,
            requestPromotionIds,
            scene,
            installment,
            requestEnterType,
            null,
            null,
            btmToken,
            skuKey,
            linked,
            skuPanelState?.purchaseMethod,
            null
        )
        // The params are stored as a JSON string under this namespace and key, not launched.
        CartPreviewCache.cacheValue(
            "combined_sku_order_submit_params",
            "combined_sku_order_req_params",
            JsonUtils.toJson(params)
        )
    }

    /**
     * 检查登录状态
     */
    @JvmStatic
    fun checkLogin(context: Context): Boolean {
        // 开关打开时跳过登录检查
        if (SettingsManager.getInstance().getBooleanValue("ecom_osp_check_login_switch", false)) return true
        // With the skip switch off, the Activity is resolved from the given context.
        val activity: Activity? = ActivityResolver.findActivity(context)
        if (activity == null) {
            // A missing Activity is reported as ERR31, but the check still passes, so the caller
            // continues as if logged in.
            ErrorReporter.report(ErrorCode.ERR31, RuntimeException("OrderSubmitStarter checkLogin activity == null!"), null)
            return true
        }
        var loggedIn = false
        // loggedIn becomes true only if requireLogin invokes the callback with true before it
        // returns. If the callback fires later, this method has already returned false.
        ActivityDialogHelper.requireLogin({ loggedIn = it }, activity, null)
        return loggedIn
    }

    /**
     * 构建预取单请求
     */
    @JvmStatic
    fun buildPreloadBillInfoRequest(
        logisticsData: DeliveryPanelStarter.PackedDeliverySelectResult?,
        productPackStruct: ProductPackStruct?,
        skuPanelState: SkuPanelState?,
        enterParam: IPdpStarter.PdpEnterParam?,
        clientTemplate: Int
    ): PreloadBillInfoRequest {
        // Builds the SKU and shop exactly as buildBillInfoRequest does, including checked SKU ids
        // and inline link info.
        val selectedSku = if (productPackStruct != null) AddToCartHelper.findSku(productPackStruct, skuPanelState?.skuId) else null
        val buyerAddrId = logisticsData?.selectedBuyerAddressId ?: productPackStruct?.defaultAddressId
        val orderShops = arrayListOf<OrderShopDigest>()
        val shopId = productPackStruct?.let { it.sellerInfo?.sellerId ?: it.sellerId }
        val orderSkus = arrayListOf<OrderSKUDTO>()

        val isLinked = AddToCartHelper.isLinkedPlatform(productPackStruct)
        val pid = if (isLinked) selectedSku?.skuSupply?.productId else productPackStruct?.productId
        val sid = if (isLinked) selectedSku?.skuSupply?.skuId else skuPanelState?.skuId
        val logisticsServiceId = logisticsData?.selectedLogistic?.logisticsServiceId ?: productPackStruct?.logistic?.logisticsServiceId
        orderSkus.add(OrderSKUDTO(
            pid,
            sid,
            skuPanelState?.productQuantity,
            null,
            IPdpStarter.resolveOrderType(enterParam?.trackParams),
            enterParam?.sourceInfo,
            buildEntranceInfoJson(enterParam?.trackParams),
            enterParam?.chainKey,
            enterParam?.trackParams?.get("author_id").toString(),
            logisticsServiceId,
            null,
            null,
            skuPanelState?.warehouseId,
            null,
            null,
            null,
            null,
            null,
            null,
            if (isLinked) PlatformLinkInfo(skuPanelState?.skuId, productPackStruct?.productId, productPackStruct?.sellerInfo?.platformSellerId) else null,
            productPackStruct?.getSnsInfo(skuPanelState),
            null,
            null,
            null,
            skuPanelState?.checkedSkuIds?.toMutableList(),
            null
        ))
        orderShops.add(OrderShopDigest(shopId, orderSkus, logisticsData?.selectedLogistic?.deliveryOption ?: productPackStruct?.logistic?.deliveryOption))

        // The risk control param is always built here, whereas buildBillInfoRequest uses the
        // enabled-only variant. A missing source_page_type becomes an empty string.
        return PreloadBillInfoRequest(
            buyerAddrId,
            orderShops,
            0,
            TrafficSourceFactory.buildSourceIndexes(enterParam?.trackParams),
            null,
            (enterParam?.requestParams?.get("is_from_follow") as? Boolean) ?: false,
            PageMonitor.current()?.params?.get("log_id"),
            productPackStruct?.billInfoParams,
            PageSourceHelper.getPageSource()?.let { JsonUtils.toJson(it) },
            clientTemplate,
            true,
            buildAddonExtraInfo(enterParam?.trackParams),
            IconFactory.buildRiskControlParam(null),
            PreloadCheckParam((enterParam?.trackParams?.get("source_page_type"))?.toString() ?: ""),
            null
        )
    }

    /**
     * 构建addonExtraInfo
     */
    @JvmStatic
    fun buildAddonExtraInfo(trackParams: Map<String, Any?>?): AddonExtraInfo {
        // Each tracking key that is missing or null becomes an empty string, and present values
        // are converted with toString. Note that AddonDaInfo takes enterFrom before enterFromInfo.
        val enterFromInfo = (trackParams?.get("enter_from_info"))?.toString() ?: ""
        val enterFrom = (trackParams?.get("enter_from"))?.toString() ?: ""
        val enterFromMerge = (trackParams?.get("enter_from_merge"))?.toString() ?: ""
        val previousPage = (trackParams?.get("previous_page"))?.toString() ?: ""
        return AddonExtraInfo(AddonDaInfo(enterFrom, enterFromInfo, enterFromMerge, previousPage))
    }

    /**
     * 构建入口信息JSON
     */
    @JvmStatic
    fun buildEntranceInfoJson(trackParams: Map<String, Any?>?): String {
        // The nested entrance_info map is read from the track params, with an empty map when it is
        // absent.
        val entranceInfo = JsonUtils.getMapFromMap("entrance_info", trackParams) ?: EcommerceUtils.emptyMap()
        val allowSet = OrderConfigProvider.config().orderEntranceInfoKeys
        val filtered = LinkedHashMap<Any?, Any?>()
        // Only keys in the configured allow set are kept, and the LinkedHashMap keeps their
        // original order. Example: {a:1, b:2, c:3} with allow set {a, c} serializes as
        // {"a":1,"c":3}.
        entranceInfo.forEach { (k, v) ->
            if (allowSet.contains(k)) filtered[k] = v
        }
        return JsonUtils.toJson(filtered)
    }

    /**
     * 构建追踪埋点数据
     */
    @JvmStatic
    fun buildTrackMap(
        enterParam: IPdpStarter.PdpEnterParam?,
        productPackStruct: ProductPackStruct?,
        isFullScreen: Boolean
    ): HashMap<String, Any> {
        val trackMap = HashMap<String, Any>()
        // The caller's track params are copied first, so the fixed keys below overwrite any
        // same-named entries, except previous_page, which is only filled when absent.
        enterParam?.trackParams?.let { trackMap.putAll(it) }
        // A product with no status is reported with product_type "1".
        val status = productPackStruct?.status ?: 1
        trackMap["product_type"] = status.toString()
        trackMap["page_show_type"] = if (isFullScreen) "full_screen" else "half_screen"
        if (!trackMap.containsKey("previous_page")) {
            trackMap["previous_page"] = "product_detail"
        }
        // Blank price strings are treated the same as missing ones.
        val originalPrice = productPackStruct?.baseInfo?.priceInfo?.originPrice?.takeIf { it.isNotBlank() }
        val realPrice = productPackStruct?.baseInfo?.priceInfo?.realPrice?.takeIf { it.isNotBlank() }
        val discount = productPackStruct?.baseInfo?.priceInfo?.discount?.takeIf { it.isNotBlank() }
        // Example: no origin price, discount "10%", real price "9.99" gives original_price "" and
        // sale_price "9.99". With no discount, original_price is "9.99" and sale_price is not set.
        trackMap["original_price"] = originalPrice ?: (if (discount != null) "" else realPrice ?: "")
        if (discount != null) {
            trackMap["sale_price"] = realPrice ?: ""
        }
        trackMap["is_mix_product"] = productPackStruct?.extra?.get("mix_product_type") ?: ""
        val logExtraList = arrayListOf<Map<String, Any?>>()
        // Log extras are gathered from the activity info first, then from each promotion item;
        // entries whose parse returns null are skipped.
        JsonUtils.parseMap(productPackStruct?.activityInfo?.logExtra)?.let { logExtraList.add(it) }
        productPackStruct?.promotionView?.promotion_items?.forEach {
            JsonUtils.parseMap(it.log_extra)?.let { logExtraList.add(it) }
        }
        CouponEventHelper.appendLogExtras(logExtraList, trackMap)
        // flashsale_status and logo_type are added only when the product provides a value, and a
        // blank label type is skipped.
        if (productPackStruct != null) {
            val flashSaleStatus = productPackStruct.getFlashSaleStatus()
            if (flashSaleStatus != null) trackMap["flashsale_status"] = flashSaleStatus
            val labelType = productPackStruct.sellerInfo?.storeLabel?.officialLabel?.labelTypeStr
            if (!labelType.isNullOrBlank()) trackMap["logo_type"] = labelType
        }
        return trackMap
    }

    /**
     * Returns the request unchanged unless a preload setting is on, the cache has an entry for
     * this buy type and cache key, and that entry's type is PRELOAD_API or PRELOAD_FULL_DATA_API.
     */
    @JvmStatic
    fun applyPreloadInfo(billInfoRequest: BillInfoRequest): BillInfoRequest {
        val fullDataEnabled = OspPreloadSettings.isFullDataPreloadEnabled()
        val jsbEnabled = PreloadSettings.isJsbPreloadEnabled()
        if (!fullDataEnabled && !jsbEnabled) return billInfoRequest
        // The key is computed from the request before changeInfo is replaced, so it matches the
        // key of the request as it was built.
        val cacheKey = billInfoRequest.genCacheKey(null)
        if (!PdpCleaner.containsKey(billInfoRequest.getBuyType(), cacheKey)) return billInfoRequest
        val cacheData = PdpCleaner.get(billInfoRequest.getBuyType(), cacheKey) ?: return billInfoRequest
        val preloadType = cacheData.type
        val isPreload = preloadType == PreloadType.PRELOAD_API || preloadType == PreloadType.PRELOAD_FULL_DATA_API
        if (!isPreload) return billInfoRequest
        // The cached response data must be a BillInfoData or null; any other type makes this cast
        // throw. Its requestId is recorded with the PRELOAD change type.
        val changeInfo = ChangeInfo(ChangeType.PRELOAD.value, (cacheData.response?.data as BillInfoData?)?.requestId, null, null)
        // Every field is copied unchanged except changeInfo.
        return billInfoRequest.copy(
            billInfoRequest.buyerAddrId, billInfoRequest.buyType, billInfoRequest.orderShop,
            billInfoRequest.withProductInfo, billInfoRequest.withSellerInfo, billInfoRequest.withAddressInputItem,
            billInfoRequest.withPreRiskParam, billInfoRequest.promotionIds, billInfoRequest.useUserSelection,
            billInfoRequest.claimVoucherTypeIds, billInfoRequest.claimVoucherMetas, billInfoRequest.isNewPayment,
            billInfoRequest.paymentMethod, billInfoRequest.orderRequestParams, billInfoRequest.serverIssuedParams,
            billInfoRequest.activityIds, billInfoRequest.selectedAddonSKUIds, billInfoRequest.trafficSourceList,
            billInfoRequest.noticeVoucherTypeId, billInfoRequest.addOnProductInfos, billInfoRequest.oneStepOrderType,
            billInfoRequest.isFromFollow, billInfoRequest.billInfoParams, billInfoRequest.selectedVoucherMetas,
            billInfoRequest.preLogId, billInfoRequest.pageSourceInfo, billInfoRequest.clientTemplate, billInfoRequest.useBonusRedeem,
            billInfoRequest.extraInfo, changeInfo, billInfoRequest.activityUserSelection, billInfoRequest.useActivityUserSelection,
            billInfoRequest.needCheckAddressUpgrade, billInfoRequest.oneClickPayContextString,
            billInfoRequest.addonPanelSnapInfo, billInfoRequest.ospScene, billInfoRequest.selectAddonOrderSkus,
            billInfoRequest.shippingAddressParam, billInfoRequest.emailAuthorizationSnapInfo, billInfoRequest.retryTime,
            billInfoRequest.flowType, billInfoRequest.addonScene, billInfoRequest.hideShippingAddonPanel,
            billInfoRequest.billInfoClientParam, billInfoRequest.identityInfo, billInfoRequest.paymentParam,
            billInfoRequest.payTrackInfo, billInfoRequest.couponSelectedStatus, billInfoRequest.financingDetails,
            billInfoRequest.previousPayOrderId, billInfoRequest.pipoErrorCodeParams, billInfoRequest.payRiskControlParams,
            billInfoRequest.withDonation, billInfoRequest.refundableSampleSelectStatus, billInfoRequest.displayedAddonProductId,
            billInfoRequest.ageConfirmStatus
        )
    }

    /**
     * Applies the same flash sale rule as buildOrderSubmitRequestParam. Example: no timer and
     * flashSaleId "A" gives [A]; a timer in state 3 or no promo id gives null; a null struct gives
     * null.
     */
    @JvmStatic
    fun getFlashSaleIds(struct: ProductPackStruct?): List<String>? {
        if (struct != null) {
            val productId = struct.productId
            val timer = if (productId != null) CountdownTracker.getOrCreateTimer(productId) else null
            val promoId = struct.promotionWaist?.compatibleParams?.flashSaleId ?: struct.flashSale?.activityId
            if ((timer == null || timer.state != 3) && promoId != null) {
                return Collections.singletonList(promoId)
            }
        }
        return null
    }

}
