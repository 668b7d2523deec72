/*
 * Builds and fills the state of a SKU selection panel kept in a SkuPanelHost, and derives tracking
 * parameters, the header image and the order-submit navigation from that state. Data enters in one
 * of two ways. initSkuPanel takes render parameters that are passed in, and applyProductInfo takes
 * a loaded ProductPackStruct. Both normalize the product and register it with ModuleRegistry, and
 * only when its product id matches the host's enter params do they build a SkuInfo and
 * SkuPanelState and call populateSkuState. populateSkuState writes selected prop ids, tag counts,
 * prices, images and quantity into the host and pushes them into SkuState through copy transforms.
 * buildSkuTrackParams and submitFromPanel then read what it left behind, so they give meaningful
 * output only after it has run.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.ImageSelectData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpProductMeasurementModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPriceV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RangePrice
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellingPointGroup
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import unnamed.FeatureToggles

object SkuPanelUtils {

    /**
     * Collects panel statistics into an insertion-ordered map for tracking. sku_attr_cnt is the
     * number of sale properties and sku_value_cnt is the total number of values across them, where
     * a property with a null value list counts 0. For example, properties with 3 and 4 values give
     * 2 and 7.
     */
    fun <VM : ViewModel> buildSkuTrackParams(hh: SkuPanelHost<VM>): Map<String, Any> {
        val params = LinkedHashMap<String, Any>()
        params["sku_attr_cnt"] = hh.productPack?.saleProps?.size ?: 0
        params["sku_value_cnt"] = hh.productPack?.saleProps?.sumOf { it.salePropValueList?.size ?: 0 } ?: 0
        // selectedPropIds is filled by populateSkuState with one slot per sale property, and a
        // slot is empty when nothing is chosen, so this counts the properties that have a choice.
        val defaultSelectedCount = hh.selectedPropIds?.count { StringChecks.isNotEmpty(it) } ?: 0
        // The result is -1 when no property has a choice, 1 when every sale property has one (2 of
        // 2), and 0 for a partial choice (1 of 2).
        params["sku_default_type"] = if (defaultSelectedCount == 0) {
            -1
        } else {
            val isDefaultSelected = defaultSelectedCount == hh.productPack?.saleProps?.size
            if (isDefaultSelected) 1 else 0
        }
        // Only an empty, non-null map gives the literal "{}". A null map is passed on to
        // tagCountJson as it is.
        params["sku_tag_cnt"] = if (hh.skuCountMap?.isEmpty() == true) {
            "{}"
        } else {
            ModuleRegistry.tagCountJson(hh.skuCountMap)
        }
        val labels = StringBuilder()
        val skuSalePropList = hh.selectedSkuItem?.skuSalePropList
        // Number of selected values that carry a sale tag
        var taggedSelectedCount = 0
        val defaultCountType: Int
        if (skuSalePropList != null) {
            var preselectedCount = 0
            // Walks the sale prop values of the selected SKU item. It counts those that are also
            // in selectedPropIds and those in selectedNames, which populateSkuState fills with the
            // ids of tagged values, and it collects their extraTags labels.
            for (item in skuSalePropList) {
                if (hh.selectedPropIds?.firstOrNull { it == item.propValueId } != null) {
                    preselectedCount++
                }
                if (hh.selectedNames?.firstOrNull { it == item.propValueId } != null) {
                    taggedSelectedCount++
                }
                // A value with a null id is looked up under the empty-string key.
                val label = hh.extraTags?.get(item.propValueId.orEmpty())
                if (label != null) {
                    // The labels are joined with commas and have no leading comma: "a", then
                    // "a,b".
                    if (labels.isEmpty()) {
                        labels.append(label)
                    } else {
                        labels.append(StringBuilderUtils.newStringBuilder(StringBuilderUtils.newBuilder().append(',').append(label)))
                    }
                }
            }
            // Uses the same -1/1/0 scheme as sku_default_type, but counts only the values that
            // belong to the selected SKU item. Without a selected item, or with a null prop list,
            // the result is -1.
            defaultCountType = if (preselectedCount == 0) {
                -1
            } else if (preselectedCount == hh.productPack?.saleProps?.size) {
                1
            } else {
                0
            }
        } else {
            defaultCountType = -1
        }
        params["sku_default_cnt"] = defaultCountType
        // The result is -1 when no selected value carries a tag, 1 when the tagged count equals
        // hh.minQuantity, and 0 otherwise.
        params["selected_sku_tag_cnt"] = if (taggedSelectedCount == 0) {
            -1
        } else if (taggedSelectedCount == hh.minQuantity) {
            1
        } else {
            0
        }
        // The key is present only when at least one selected value had an extraTags label.
        if (labels.isNotEmpty()) {
            params["positive_review_tag_percentage"] = labels.toString()
        }
        return params
    }

    /**
     * Makes a shallow copy that keeps insertion order. A null input gives an empty map, and the
     * keys and values are shared with the source, not cloned.
     */
    fun copyMap(map: LinkedHashMap<Any?, Any?>?): LinkedHashMap<Any?, Any?> {
        return linkedMapOf<Any?, Any?>().apply {
            map?.forEach { (key, value) -> put(key, value) }
        }
    }

    /** Returns 1 or 0 for the first logistic option's free-shipping flag, or null when it is unknown. */
    fun <VM : ViewModel> getFreeShipping(hh: SkuPanelHost<VM>): Int? {
        hh.selectedSkuItem
        // Only the first logistics option is read. A null anywhere along the chain, or an empty
        // list, returns null, and submitFromPanel turns that null into 0.
        val freeShipping = hh.moduleData?.shipping?.logistics?.firstOrNull()?.freeShipping ?: return null
        return if (freeShipping) 1 else 0
    }

    fun <VM : ViewModel> isAsyncAddCart(hh: SkuPanelHost<VM>): Boolean {
        // Both flags must hold. A null enter params or a null isAsyncAddCart counts as false.
        return ExperimentSettings.get().addCartOpt && hh.enterParams?.isAsyncAddCart == true
    }

    /**
     * Resolves the panel header image from the first sale property whose hasImage is true. When no
     * property has an image, it returns null.
     */
    fun <VM : ViewModel> selectSkuImage(hh: SkuPanelHost<VM>, checkedSkuIds: Array<String>): ImageSelectData? {
        val salePropWithImage = hh.productPack?.saleProps
            ?.withIndex()
            ?.firstOrNull { it.value.hasImage == true }
            ?: return null
        val imageIndex = salePropWithImage.index
        val property = salePropWithImage.value
        // Takes the first value of that property whose id appears anywhere in checkedSkuIds. The
        // match does not depend on position.
        val selectedValueId = property.salePropValueList?.firstOrNull {
            checkedSkuIds.indexOf(it.propValueId) >= 0
        }?.propValueId
        val selectedImageWithIndex = property.salePropValueList
            ?.withIndex()
            ?.firstOrNull { it.value.propValueId == selectedValueId }
        // With no matching value, the host's main image is used and resolvedIndex becomes -1.
        val resolvedImage = if (selectedImageWithIndex == null) {
            hh.mainImage
        } else {
            selectedImageWithIndex.value.image
        }
        val resolvedIndex = selectedImageWithIndex?.index ?: -1
        // SKU-card products always report the SKC type with index 0, whatever was matched.
        return if (hh.productPack?.isSkuCard == true) {
            ImageSelectData(resolvedImage, ImageSource.SKU_ENTRANCE, SkuImageType.SKC, 0)
        } else {
            // Here checkedSkuIds is indexed by the image property's position. If that slot is
            // missing or blank, the index is -1 even when a value matched elsewhere. For example,
            // with the image property at position 1 and checked ids ["a", ""], the requested id is
            // "" and the index is -1.
            val requestedSkuId = checkedSkuIds.getOrNull(imageIndex)
            val imageIndexForSku = if (requestedSkuId.isNullOrBlank()) -1 else resolvedIndex
            ImageSelectData(resolvedImage, ImageSource.SKU_ENTRANCE, SkuImageType.SKU, imageIndexForSku)
        }
    }

    /**
     * Seeds the panel from render parameters that are passed in, so the panel can be filled
     * without waiting for a load.
     */
    fun <VM : ViewModel> initSkuPanel(hh: SkuPanelHost<VM>, params: SkuPanelStarter.SkuRenderParams?) {
        var productPack = params?.productInfoPack
        // The raw pack is registered before normalization. The normalized result replaces it only
        // when normalize returns non-null.
        productPack?.let(ModuleRegistry::registerProduct)
        ProductInfoNormalizer.normalize(productPack)?.let { productPack = it }
        hh.productPack = productPack
        // The state's productInfoPack is written even when params is null, in which case it
        // becomes null.
        hh.updateSkuState { copy(productInfoPack = productPack) }
        // Full state is built only when the render parameters target the same product as the enter
        // params. Otherwise only the product pack is stored.
        if (params != null && params.productId == hh.enterParams?.productId) {
            hh.callbackStrategy = CacheSource.PREFETCH_FULL
            val skuInfo = SkuInfo(params.skuList, params.salePropList, productPack?.skuCommonConfig)
            // The constructor arguments are positional and their order must match SkuPanelState.
            // The nulls leave fields unset, while checked ids, quantity, purchase method and
            // pre-select data come from the params.
            val panelState = SkuPanelState(
                params.productId, null, null, null, params.checkedSkuIds, params.productQuantity,
                params.purchaseMethodType, params.periodText, false, 0, null, null, null, null, null, null, null,
                null, null, null, null, params.clickSpecGroupIds, null, null, null, null, null, null, null, null,
                params.isDefaultPreSelect, params.defaultPreSelectType, params.defaultPreSelectSkuIds,
                params.isSkuManuallySelected, null, null, null,
            )
            populateSkuState(
                hh,
                skuInfo,
                params.price,
                params.priceV2,
                params.mainPicture,
                panelState,
                params.sellerId,
                params.addToCartButton,
                params.paymentModule,
                params.selectedAddressId,
                productPack?.favoriteStatus == 1,
                params.pdpProductMeasurementModule,
                params.skuSellingPointGroup,
            )
            // Marks the data as SUCCESS with fromCache false.
            dispatchResult(hh, SkuDataState.SUCCESS)
        }
    }

    /**
     * fromCache is always false here. applyProductInfo writes its own fromCache flag instead of
     * calling this.
     */
    fun dispatchResult(hh: SkuPanelHost<*>, status: SkuDataState) {
        hh.updateSkuState { copy(futureDataType = status, fromCache = false) }
    }

    fun <VM : ViewModel> updateSkuState(hh: SkuPanelHost<VM>, transform: SkuState.() -> SkuState) {
        hh.updateSkuState(transform)
    }

    fun <VM : ViewModel> applyProductInfo(
        hh: SkuPanelHost<VM>,
        productPack: ProductPackStruct,
        storeCache: Boolean,
    ) {
        // Clears the loading flag first, so it is reset even when the product id check below
        // fails.
        hh.loading = false
        // Falls back to the raw pack when normalize returns null.
        val selectedProductPack = ProductInfoNormalizer.normalize(productPack) ?: productPack
        hh.productPack = selectedProductPack
        // exceptionUX is pushed only when it is non-null, so any earlier value in the state is
        // left as it was.
        hh.productPack?.exceptionUX?.let {
            hh.updateSkuState { copy(exceptionUX = it) }
        }
        hh.oneClickPayContext = selectedProductPack.ocpContext
        // Keep only the requested ids that still exist among the product's sale property values
        val defaultSelectedSkuIds = if (hh.productPack != null) {
            // For example, with sale props color [red, blue] and size [S, M] and requested ids
            // ["blue", "X"], the result is ["blue"]. There is at most one id per property, so the
            // array can be shorter than the sale props and lose positional alignment.
            if (hh.enterParams?.checkedSkuIds != null) {
                var propValueIds: List<String> = hh.enterParams?.checkedSkuIds?.toList() ?: emptyList()
                if (propValueIds.isNotEmpty()) {
                    val requestedIds = propValueIds
                    propValueIds = hh.productPack?.saleProps.orEmpty()
                        .mapNotNull { property ->
                            property.salePropValueList
                                ?.firstOrNull { requestedIds.contains(it.propValueId) }
                                ?.propValueId
                        }
                }
                propValueIds.toTypedArray()
            } else {
                null
            }
        } else {
            hh.enterParams?.checkedSkuIds
        }
        // Registration and the default selection are applied to the registry before the render
        // params are assembled.
        ModuleRegistry.registerProduct(selectedProductPack)
        ModuleRegistry.applySelection(selectedProductPack, defaultSelectedSkuIds)
        hh.productPack?.bcmStandardTrack?.chainParam?.let { hh.bcmHelper.setBcmPageParams(it) }

        val baseInfo = selectedProductPack.baseInfo
        // Rebuilds render params from the loaded product in the positional order SkuRenderParams
        // expects. A missing product id becomes "0", the filtered ids become checkedSkuIds, and
        // the address slot prefers hh.skuSubTitle over the product's default address id.
        val paramsFromProduct = SkuPanelStarter.SkuRenderParams(
            selectedProductPack.productId ?: "0",
            defaultSelectedSkuIds,
            hh.enterParams?.productQuantity,
            selectedProductPack.skus,
            selectedProductPack.saleProps,
            hh.enterParams?.enterFrom,
            baseInfo?.priceInfo,
            baseInfo?.priceInfoV2,
            baseInfo?.images?.getOrNull(0),
            selectedProductPack.sellerInfo?.sellerId,
            selectedProductPack.addToCartButton,
            selectedProductPack.pdpPaymentModule,
            selectedProductPack,
            hh.skuSubTitle ?: selectedProductPack.defaultAddressId,
            null,
            selectedProductPack.pdpProductMeasurementModule,
            selectedProductPack.bubbleSellingPoints?.skuSellingPoints,
            null,
            null,
            0,
            "",
            null,
            false,
            null,
        )
        // This is the same product-id gate as in initSkuPanel. For a different product, nothing
        // below runs and the state is not marked SUCCESS.
        if (paramsFromProduct.productId == hh.enterParams?.productId) {
            // Keeps the panel's current checked ids when they still fit the product's sale props,
            // so a reload does not undo the current choice. Otherwise it falls back to the
            // filtered requested ids.
            val updatedCheckedSkuIds = if (AddToCartHelper.isSkuSelectionMatch(selectedProductPack.saleProps, hh.panelState?.checkedSkuIds)) {
                hh.panelState?.checkedSkuIds
            } else {
                paramsFromProduct.checkedSkuIds
            }
            val skuInfo = SkuInfo(
                paramsFromProduct.skuList,
                paramsFromProduct.salePropList,
                hh.productPack?.skuCommonConfig,
            )
            val panelState = SkuPanelState(
                paramsFromProduct.productId, null, null, null, updatedCheckedSkuIds,
                paramsFromProduct.productQuantity, null, null, false, 0, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, 0, "", null, false,
                null, null, null,
            )
            populateSkuState(
                hh,
                skuInfo,
                paramsFromProduct.price,
                paramsFromProduct.priceV2,
                paramsFromProduct.mainPicture,
                panelState,
                paramsFromProduct.sellerId,
                paramsFromProduct.addToCartButton,
                paramsFromProduct.paymentModule,
                hh.skuSubTitle ?: selectedProductPack.defaultAddressId,
                selectedProductPack.favoriteStatus == 1,
                paramsFromProduct.pdpProductMeasurementModule,
                paramsFromProduct.skuSellingPointGroup,
            )
            // Unlike dispatchResult, this passes storeCache through as fromCache.
            hh.updateSkuState { copy(futureDataType = SkuDataState.SUCCESS, fromCache = storeCache) }
        }
    }

    /**
     * Opens order submission with the current product, panel state and enter params. The tracking
     * chain is built from the BCM helper's chain key and params and is embedded into a fresh PDP
     * enter param.
     */
    fun <OwnerVM : ViewModel, VM : ViewModel> submitFromPanel(hh: SkuPanelHost<VM>, context: Context, cartInfo: String?, buyType: Int) {
        val productPack = hh.productPack
        val panelState = hh.panelState
        val enterParams = hh.enterParams
        val bcmHelper = hh.bcmHelper
        val chainKey = bcmHelper.chainKey()
        val bcmParams = bcmHelper.bcmParams
        val bcmChain = bcmHelper.chainBuilder.build(chainKey, bcmParams)
        val pdpEnterParam = SkuPanelStarter.buildPdpEnterParam(enterParams, bcmChain)
        // start_click_time is added only when lastUpdateTime is non-null, and it is skipped
        // silently when trackParams is null.
        hh.lastUpdateTime?.let { startClickTime ->
            pdpEnterParam.trackParams?.put("start_click_time", startClickTime)
        }
        val pdpFullScreen = hh.enterParams?.pdpFullScreen ?: false
        val pdpFrom = hh.enterParams?.pdpFrom
        val voucherTypeId = hh.enterParams?.voucherTypeId
        val oneStepOrderType = hh.enterParams?.oneStepOrderType
        // An unknown free-shipping flag is sent as 0.
        val freeShipping = getFreeShipping(hh) ?: 0
        val insuranceInfo = hh.insuranceInfo
        val textScale = hh.priceFormatter.textScale()
        val recipientInfo = hh.recipientStore?.toUserVirtualInfo()
        // The arguments are positional apart from recipientInfo. The literals 0 and 2 are passed
        // through unchanged.
        SkuNavigator.openOrderSubmit(
            context,
            null,
            productPack,
            panelState,
            pdpEnterParam,
            pdpFullScreen,
            cartInfo,
            0,
            pdpFrom,
            voucherTypeId,
            oneStepOrderType,
            freeShipping,
            buyType,
            2,
            insuranceInfo,
            textScale,
            recipientInfo = recipientInfo,
        )
    }

    /**
     * Writes one product's SKU data into the host. In order, it resolves the checked ids, counts
     * sale tags, stores prices and flags, sets the layout, resolves the displayed price, and picks
     * the images. It finishes with the quantity or preselection and a refresh.
     */
    fun <VM : ViewModel> populateSkuState(
        hh: SkuPanelHost<VM>,
        skuInfo: SkuInfo,
        productPrice: ProductPrice?,
        priceV2: List<ProductPriceV2>?,
        mainImage: Image?,
        panelState: SkuPanelState,
        sellerId: String?,
        addToCartButton: AddToCartButton?,
        paymentModule: PdpPaymentModule?,
        selectedAddressId: String?,
        isFavorite: Boolean,
        measurement: PdpProductMeasurementModule?,
        skuSellingPointGroup: SellingPointGroup?,
    ) {
        hh.skuInfo = skuInfo
        hh.coverImage = mainImage
        // Per sale property: the checked id if present, otherwise the default-selected value's id
        val defaultSelectedPropIds = buildList {
            hh.productPack?.saleProps?.forEachIndexed { index, property ->
                val selectedValue = property.salePropValueList?.firstOrNull { it.isDefaultSelected == true }
                // Slots past the end of checkedSkuIds count as empty. For example, with 3 sale
                // props and checked ["a", ""], the result is ["a", default-of-second-or-"",
                // default-of-third-or-""].
                val selectedId = if (index < (panelState.checkedSkuIds?.size ?: 0)) {
                    panelState.checkedSkuIds?.get(index).orEmpty()
                } else {
                    ""
                }
                val resolvedId = if (StringChecks.isNotEmpty(selectedId)) selectedId else selectedValue?.propValueId.orEmpty()
                add(resolvedId)
            }
        }.toTypedArray()
        // The array length always equals the number of sale props and replaces the panel's checked
        // ids. With no sale props it is empty.
        panelState.checkedSkuIds = defaultSelectedPropIds
        // This is a copy, so later edits to panelState.checkedSkuIds do not change
        // selectedPropIds.
        hh.selectedPropIds = defaultSelectedPropIds.copyOf()

        hh.productPack?.saleProps?.forEach { property ->
            val propValueList = property.salePropValueList
            if (propValueList != null) {
                var hasTag = false
                for (valueItem in propValueList) {
                    val salePropTag = valueItem.salePropTag
                    if (salePropTag != null) {
                        // Tags without a name are counted under "hot". The map is not cleared in
                        // this function, so each call adds to the existing counts, and nothing is
                        // counted when the map is null.
                        val key = salePropTag.tagName ?: "hot"
                        val count = hh.skuCountMap?.get(key) ?: 0
                        hh.skuCountMap?.put(key, count + 1)
                        val tagValue = salePropTag.tagValue
                        if (tagValue != null) {
                            val propValueId = valueItem.propValueId
                            if (propValueId != null) {
                                // The tag value is stored under the value id, and
                                // buildSkuTrackParams reads it back as a tracking label.
                                hh.extraTags?.put(propValueId, tagValue)
                            }
                        }
                        // Tagged value ids go into selectedNames, which feed selected_sku_tag_cnt
                        // in buildSkuTrackParams.
                        valueItem.propValueId?.let { hh.selectedNames?.add(it) }
                        hasTag = true
                    } else if (!hasTag) {
                        continue
                    }
                    hh.selectedQuantity = hh.minQuantity + 1
                }
            }
        }
        // The panel state is stored only after its checked ids have been rewritten above.
        hh.panelState = panelState
        hh.setCurrentPrice(productPrice)
        hh.setCurrentPriceV2(priceV2)
        hh.addToCartButton = addToCartButton
        hh.setPreSelectSkuId(sellerId)
        hh.setPdpName(selectedAddressId)
        // This is true only for exactly one SKU, and a null SKU list gives false. The same value
        // is copied into the panel's isSingleSku.
        hh.couponChecked = skuInfo.skuList?.size == 1
        hh.panelState?.isSingleSku = hh.couponChecked
        hh.panelState?.bizType = hh.enterParams?.bizType
        // Set when the payment module lists at least one installment plan.
        hh.loadingVisible = paymentModule?.bnplInfo?.installmentPlans.orEmpty().isNotEmpty()
        hh.measurement = measurement

        hh.showSellingPoints(skuSellingPointGroup)
        // Resolves the page template and layout for the product's biz type, and launches an
        // identity task for them on the worker dispatcher.
        hh.productPack?.let { productPackStruct ->
            val pageTemplate = PageTemplateResolver.resolveTemplate(BizTypeHelper.toBizKey(productPackStruct.bizType), "sku")
            val skuLayout = EnterInfoFactory.create(pageTemplate, "sku", BizTypeHelper.toSceneKey(productPackStruct.bizType))
            CoroutineLauncher.launchTask(
                BackgroundScope.instance,
                CoroutineDispatchers.worker,
                null,
                SkuIdentityTask(skuLayout, pageTemplate, null),
                2,
            )
            // The layout is swapped, and the state reset, only when the layout differs from the
            // current view's layout.
            if (skuLayout != hh.skuLayoutView) {
                hh.skuLayout = skuLayout
                hh.updateSkuState { reset(8) }
            }
            productPackStruct.bcmStandardTrack?.trackParam?.let { ModuleRegistry.trackParams.putAll(it) }
            productPackStruct.bcmStandardTrack?.chainParam?.let { hh.bcmHelper.setBcmPageParams(it) }
        }

        // Prices are resolved in three layers. First come the productPrice fields, then a
        // subscribe override taken from hh.priceList, and last the priceV2 entry that matches the
        // delivered type. A later layer wins, so with subscribe selected and a matching priceV2
        // entry present, the priceV2 values are shown.
        val subscribePriceV2 = hh.priceList?.firstOrNull { it.priceType == PurchaseType.SUBSCRIBE.value }
        val isSubscribeSelected = panelState.purchaseMethod == PurchaseType.SUBSCRIBE.value
        // The icon flag comes from the subscribe price when subscribe is selected, and from
        // productPrice otherwise.
        var needDisplayIcon = if (isSubscribeSelected) subscribePriceV2?.needIcon else productPrice?.needIcon
        var activityPrice = productPrice?.realPrice
        var originalPrice = productPrice?.originPrice
        var discountText = productPrice?.discount
        var priceUnitText = productPrice?.unitPriceDescription
        if (isSubscribeSelected && FeatureToggles.isEnabled() && subscribePriceV2 != null) {
            val subscribeRange = subscribePriceV2.rangePrice
            // A range price takes precedence over the min price. In the range case, the discount
            // and unit text keep their productPrice values.
            if (subscribeRange != null) {
                activityPrice = subscribeRange.realPriceText()
                originalPrice = subscribeRange.originPriceText()
            } else {
                val subscribeMin = subscribePriceV2.minPrice
                if (subscribeMin != null) {
                    activityPrice = subscribeMin.realPriceText()
                    originalPrice = subscribeMin.originPriceText()
                    // The discount text is built as '-' followed by discountFormat.
                    discountText = StringBuilderUtils.newStringBuilder(StringBuilderUtils.newBuilder().append('-').append(subscribeMin.discountFormat))
                    priceUnitText = subscribeMin.unitPriceDescription
                }
            }
        }
        // The panel's purchase method wins over the product's default purchase type. The result is
        // also stored in the state at the end.
        val deliveredType = panelState.purchaseMethod ?: hh.productPack?.baseInfo?.defaultSelectedPurchaseType
        var taxDescription = productPrice?.taxDescription
        var depositFeeDesc: String? = null
        var priceForCoupon: CharSequence? = null
        // When a priceV2 entry matches, the range branch clears the unit text. The tax and deposit
        // texts are overwritten even when the entry's values are null.
        if (FeatureToggles.isEnabled() && priceV2 != null) {
            val selectedPriceV2 = priceV2.firstOrNull { it.priceType == deliveredType }
            if (selectedPriceV2 != null) {
                needDisplayIcon = selectedPriceV2.needIcon
                val selectedPriceV2Range = selectedPriceV2.rangePrice
                if (selectedPriceV2Range != null) {
                    activityPrice = selectedPriceV2Range.realPriceText()
                    discountText = selectedPriceV2Range.discountText()
                    originalPrice = selectedPriceV2Range.originPriceText()
                    priceUnitText = null
                    priceForCoupon = RangePrice.buildPriceText(selectedPriceV2Range)
                } else {
                    val selectedPriceV2Single = selectedPriceV2.minPrice
                    if (selectedPriceV2Single != null) {
                        activityPrice = selectedPriceV2Single.realPriceText()
                        discountText = selectedPriceV2Single.discountText()
                        originalPrice = selectedPriceV2Single.originPriceText()
                        priceUnitText = selectedPriceV2Single.unitPriceDescription
                        priceForCoupon = selectedPriceV2Single.buildPriceText(72, 12, 72)
                    }
                }
                taxDescription = selectedPriceV2.taxIncludeDesc
                depositFeeDesc = selectedPriceV2.depositFeeDesc
            }
        }
        // The after-coupon price comes from the first priceV2 entry, whatever its price type.
        val couponPriceInfo = PriceCouponInfo(
            hh.productPack?.baseInfo?.priceAfterCouponConfig?.template,
            priceV2?.firstOrNull()?.minAfterCouponPrice,
            hh.productPack?.baseInfo?.priceAfterCouponConfig?.schema,
        )
        // The price prefix is shown only while no SKU id is chosen on the panel.
        val pricePrefix = if (panelState.skuId == null) {
            hh.productPack?.baseInfo?.priceInfo?.pricePrefix
        } else {
            null
        }
        // Insurance from the enter params is applied only when the host has none yet.
        if (hh.insuranceInfo == null) {
            hh.setInsuranceForSku(hh.skuId, hh.enterParams?.selectedInsuranceInfo)
        }
        // The product's recipient info is applied first. Recipient data from the enter params is
        // applied after it, together with its validity flag.
        hh.recipientStore?.let { recipientStore ->
            hh.productPack?.recipientInfo?.let { recipientStore.recipientInfo = it }
        }
        hh.enterParams?.recipientInfo?.recipientData?.let { recipientData ->
            hh.recipientStore?.updateRecipientData(
                recipientData,
                hh.enterParams?.recipientInfo?.isValid == true,
            )
        }
        // All resolved price texts go into the state in one copy.
        hh.updateSkuState {
            copy(
                needIcon = needDisplayIcon,
                realPrice = activityPrice,
                priceText = priceForCoupon,
                couponPriceInfo = couponPriceInfo,
                unitPriceDescription = priceUnitText,
                discount = discountText,
                originPrice = originalPrice,
                depositFeeDesc = depositFeeDesc,
                paymentModule = paymentModule,
                pricePrefix = pricePrefix,
            )
        }
        val showSkuImage = hh.skuInfo
        if (showSkuImage != null && showSkuImage.hasSkuImages(hh.enterParams?.bizType)) {
            // Starts from the main image, and replaces it with the image of the SKU that matches
            // the checked ids when one is found.
            var selectedImage = hh.mainImage
            val checkedSkuIds = hh.panelState?.checkedSkuIds
            if (checkedSkuIds != null) {
                hh.skuInfo?.let { skuInfoItem ->
                    AddToCartHelper.findSkuImage(
                        checkedSkuIds.toList(),
                        false,
                        skuInfoItem.salePropList,
                        skuInfoItem.skuList,
                    )?.let { selectedImage = it }
                }
            }
            selectedImage?.let { image ->
                hh.setSkuImage(image)
                hh.images.add(image)
            }
            // Adds every other SKU's original image. Equal images among different SKUs are not
            // deduplicated, and hh.images is not cleared in this function.
            hh.skuInfo?.skuList
                ?.filter { it.originalImage != selectedImage }
                ?.forEach { skuItem ->
                    skuItem.originalImage?.let { hh.images.add(it) }
                }
        } else {
            // Used when the SKU images are not shown. If the first sale prop has images, its first
            // value's image becomes the SKU image and all value images and texts are collected.
            // Otherwise the main image is used, and an empty prop list adds nothing.
            val salePropList = hh.skuInfo?.salePropList
            if (salePropList != null && salePropList.isNotEmpty()) {
                val firstSaleProp = salePropList.firstOrNull()
                val propValueList = firstSaleProp?.salePropValueList
                if (firstSaleProp?.hasImage == true && propValueList != null && propValueList.isNotEmpty()) {
                    hh.setSkuImage(propValueList.firstOrNull()?.image)
                    propValueList.forEach { saleProp ->
                        saleProp.image?.let { hh.images.add(it) }
                        val propValueText = saleProp.propValue
                        if (propValueText != null) {
                            hh.selectedValues.add(propValueText)
                        }
                    }
                } else {
                    hh.mainImage?.let { firstImage ->
                        hh.setSkuImage(firstImage)
                        hh.images.add(firstImage)
                    }
                }
            }
        }
        // The quantity defaults to 1 when the panel state has none.
        val buyQuantity = panelState.productQuantity ?: 1
        val preselectedSkuIds = hh.assemblyVm.preselectedSkuIds(hh.enterParams)
        // Preselected SKU ids from the assembly view model take priority, and in that case the
        // quantity update is not made.
        if (preselectedSkuIds != null) {
            hh.updateSelection(false, preselectedSkuIds)
        } else {
            hh.updateQuantityAt(buyQuantity, QuantityUpdateOptions(false, true))
        }
        // The panel is refreshed before the final state copy, which stores the favorite flag, the
        // tax text, the purchase method and the SkuInfo.
        hh.refreshPanel()
        hh.updateSkuState {
            copy(
                isFavorite = isFavorite,
                taxDescription = taxDescription,
                purchaseMethod = deliveredType,
                skuInfo = skuInfo,
            )
        }
    }
}
