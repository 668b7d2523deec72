/*
 * Turns product-pack data and the current selection into the state a SKU panel shows, and builds
 * the tracking maps and order entry that go with it. On the prefetch path, initSkuPanel stores the
 * pack from prefetched render parameters. On the full-data path, updateSkuData re-reads the pack,
 * resets tracking info and re-derives the checked ids. Both paths then call applySkuState, which
 * picks the checked ids, images and panel visibility. That pass also fills the tag counters and
 * maps that buildTrackParams reads back later. Each state write goes through updateSeaState, which
 * copies only the first half of the state pair and passes the second half through unchanged.
 */
package app.ui

import android.content.Context

import androidx.lifecycle.ViewModel

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CutPriceSKUPanel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

import java.util.Arrays

import kotlinx.coroutines.launch

/**
 * SKU 面板辅助类：面板初始化、SKU 数据更新、埋点参数构建与下单入口。
 */
object SkuPanelHelper {

    /**
     * 构建 SKU 追踪参数（Map 形式）。
     */
    fun <VM : ViewModel> buildTrackParams(view: SeaPdpView<VM>): Map<String, Any> {
        // Builds a fresh map on each call from the view's current pack, selection and tag
        // counters, so the values reflect whatever applySkuState last wrote.
        return mutableMapOf<String, Any>().apply {
            put(
                "sku_attr_cnt",
                view.productPack?.saleProps?.size ?: 0,
            )

            // Sums the value counts across all sale properties; for example, two properties with 3
            // and 4 values give 7, and a missing value list counts as 0.
            put(
                "sku_value_cnt",
                view.productPack?.saleProps?.fold(0) { acc, saleProp ->
                    acc + (saleProp.salePropValueList?.size ?: 0)
                } ?: 0,
            )

            // Only non-empty ids count as selected, so slots left as "" by applySkuState are
            // ignored here.
            val selectedSkuIds = view.selectedSkuIds?.filter { StringParser.isNotEmpty(it) }
            // Gives -1 when nothing is selected, 1 when every sale property has a selection (for
            // example 2 of 2), and 0 for a partial selection (1 of 2).
            put(
                "sku_default_type",
                if (selectedSkuIds.isNullOrEmpty()) {
                    -1
                } else {
                    if (selectedSkuIds.size == view.productPack?.saleProps?.size) 1 else 0
                },
            )

            val skuStockMap = view.skuStockMap
            // A map that exists but is empty is written as "{}" directly; a null or filled map
            // goes through AddCartTracker.toJsonString.
            put(
                "sku_tag_cnt",
                if (skuStockMap != null && skuStockMap.isEmpty()) "{}" else AddCartTracker.toJsonString(view.skuStockMap),
            )

            // Collects, in sale-property order, the tag values that applySkuState stored in
            // trackParams under each property value id.
            val selectedSkuPercentage = StringBuilder()
            val skuList = view.skuItem?.skuSalePropList
            var propDefaultSelectCnt = 0

            if (skuList != null) {
                var defaultSelectCnt = 0

                // Walks the property values of the current SKU item, counting how many are
                // selected and how many carry a promotion tag.
                skuList.forEach { item ->
                    view.selectedSkuIds?.firstOrNull { it == item.propValueId }?.let {
                        defaultSelectCnt++
                    }

                    view.promotionTags?.firstOrNull { it == item.propValueId }?.let {
                        propDefaultSelectCnt++
                    }

                    // A null value id is looked up as "", so it only matches a trackParams entry
                    // stored under the empty key.
                    val key = item.propValueId ?: ""
                    view.trackParams?.get(key)?.let {
                        // Joins the values with commas and no trailing separator; for example, tag
                        // values "95%" and "80%" give "95%,80%".
                        if (selectedSkuPercentage.isEmpty()) {
                            selectedSkuPercentage.append(it)
                        } else {
                            selectedSkuPercentage.append(",$it")
                        }
                    }
                }

                // Same -1/0/1 scheme as sku_default_type, but counted against the current SKU
                // item's property values. For example, 3 sale properties with 2 matched give 0.
                put("sku_default_cnt", if (defaultSelectCnt == 0) -1 else (if (defaultSelectCnt == view.productPack?.saleProps?.size) 1 else 0))
                // Tagged values of the current SKU are compared with view.stockStatus, which
                // applySkuState moves through setSelectedQuantity for each tagged sale property.
                put("selected_sku_tag_cnt", if (propDefaultSelectCnt == 0) -1 else (if (propDefaultSelectCnt == view.stockStatus) 1 else 0))
            } else {
                put("sku_default_cnt", -1)
                put("selected_sku_tag_cnt", if (propDefaultSelectCnt == 0) -1 else (if (propDefaultSelectCnt == view.stockStatus) 1 else 0))
            }

            // The key is left out entirely when no tag value matched, rather than written as an
            // empty string.
            if (selectedSkuPercentage.isNotEmpty()) {
                put("positive_review_tag_percentage", selectedSkuPercentage.toString())
            }
        }
    }

    /**
     * 携带当前 SKU 面板状态进入下单流程。
     */
    fun submitOrder(
        viewModel: SeaSkuPanelViewModel,
        activity: Context?,
        addressId: String?,
    ) {
        // Reads the pack, panel state and tracking holder from the view model at call time, so the
        // order page receives the selection as it stands when the user submits.
        val productPack = viewModel.packStruct
        val skuPanelState = viewModel.panelState
        val currentState = viewModel.paramsHolder
        // The event's result becomes the tracking map carried into the order entry parameters
        // below.
        val newTrackParams = currentState.tracker.trackEvent(
            "c1771.d3669",
            currentState.trackerParams,
        )

        val pdpEnterParamNew = SkuPanelStarter.toPdpEnterParam(viewModel.enterParams, newTrackParams)

        val pendingTimestamp = viewModel.pendingTimestamp
        // The click time is added only when one is pending; otherwise the key is absent.
        // trackParams is null-checked, so a missing map silently drops it.
        if (pendingTimestamp != null) {
            pdpEnterParamNew.trackParams?.put("start_click_time", pendingTimestamp)
        }

        val pdpEnterParams = viewModel.enterParams
        // A missing enter-parameter object is treated as not full screen.
        val isFullscreen = pdpEnterParams?.pdpFullScreen ?: false
        // The free-shipping flag falls back to 0 when getFreeShippingFlag cannot resolve a cached
        // value.
        OrderSubmitHelper.openOrderSubmit(
            activity,
            null,
            productPack,
            skuPanelState,
            pdpEnterParamNew,
            isFullscreen,
            addressId,
            0,
            pdpEnterParams?.pdpFrom,
            pdpEnterParams?.voucherTypeId,
            pdpEnterParams?.oneStepOrderType,
            getFreeShippingFlag(viewModel) ?: 0,
            0,
            2,
        )
    }

    /**
     * 获取免运费标记（从 SKU 缓存中读取）。
     */
    fun getFreeShippingFlag(viewModel: SeaSkuPanelViewModel): Int? {
        // With no checked ids there is no SKU to look up, so the result is null rather than 0.
        val checkedSkuIds = viewModel.panelState?.checkedSkuIds ?: return null
        // The checked ids are joined into a single string, which is then matched against the
        // pack's SKUs. The matched SKU's id goes into the cache key, not the raw selection.
        val selectedSkuIdStr = SkuIdJoiner.join(checkedSkuIds)
        // The key combines max quantity, resolved SKU id and address id. A missing SKU still
        // produces a key, with a null in the SKU slot.
        val freeShippingCacheKey = CacheKeyBuilder.build(
            viewModel.maxQuantity,
            viewModel.packStruct?.skus?.let { SkuUtilsKt.findSkuById(selectedSkuIdStr, it) }?.skuId,
            viewModel.addressId,
        )

        val cachedInfo = viewModel.cache.getCachedInfo(freeShippingCacheKey)

        // Only the first logistics entry is read. Its freeShipping true/false maps to 1/0, and an
        // empty list or missing field yields null.
        return cachedInfo?.shipping?.logistics?.let {
            it.firstOrNull()?.freeShipping?.let { freeShipping ->
                if (freeShipping) 1 else 0
            }
        }
    }

    /**
     * 获取 SKU 信息缓存。
     */
    fun <VM : ViewModel> getSkuInfoCache(view: SeaPdpView<VM>): SeaPackSkuInfoCache? {
        // The key is built from the view's max quantity, current SKU item id and priceText, in
        // that order.
        val cacheKey = CacheKeyBuilder.build(
            view.maxQuantity,
            view.skuItem?.skuId,
            view.priceText,
        )

        return view.skuBinder.getCachedInfo(cacheKey)
    }

    // ========== SKU 面板初始化（快速路径）==========

    /**
     * 使用预取的渲染参数初始化 SKU 面板。
     */
    fun <VM : ViewModel> initSkuPanel(view: SeaPdpView<VM>, params: SkuPanelStarter.SkuRenderParams?) {
        // Held in a var because normalization below may replace it with a different pack.
        var productPack = params?.productInfoPack
        productPack?.let { AddCartTracker.trackProduct(it) }

        // The prefetched tracking map holds two nested maps under reserved keys plus plain
        // entries. It is copied into a LinkedHashMap so removing those keys leaves the caller's
        // map untouched and keeps the entry order.
        params?.skuCoreBizDaInfo?.let { bizDaInfo ->
            view.skuSelector?.apply {
                val newMap = LinkedHashMap(bizDaInfo)
                // The server-side nested map is merged into serverDaInfo and removed from the
                // copy, so it does not also land in coreBizDaInfo.
                val serverBizDaInfo = newMap.remove("key_server_core_biz_da_info")
                if (serverBizDaInfo != null) {
                    serverDaInfo.putAll(serverBizDaInfo)
                }

                val clientBizDaInfo = newMap.remove("key_client_core_biz_da_info")
                if (clientBizDaInfo != null) {
                    clientDaInfo.putAll(clientBizDaInfo)
                }

                // 其余条目统一作为核心业务埋点信息
                coreBizDaInfo.putAll(newMap)
            }
        }

        // Runs after the prefetched split above, so any key also present in the pack's JSON
        // tracking string overwrites the prefetched server value.
        view.skuSelector?.let { daBinder ->
            productPack?.skuPanelData?.seaCoreBizDaInfo?.let { coreBizDaInfo ->
                JsonMapUtils.parseMap(coreBizDaInfo)?.let { map ->
                    daBinder.serverDaInfo.putAll(map)
                }
            }
        }

        // When normalization yields a pack, it replaces the prefetched one and the normalizer's
        // default SKU id becomes the view's selected id. Otherwise the original pack is kept.
        ProductInfoNormalizer.normalize(productPack)?.let {
            productPack = it
            view.setSelectedSkuId(ProductInfoNormalizer.defaultSkuId())
        }

        // The pack is stored on the view and in the sea state even when the product-id check below
        // fails, so the panel still has product data.
        view.productPack = productPack

        view.updateSeaState { current, _ ->
            current.first.copy(
                productInfoPack = productPack,
            ) to current.second
        }

        if (params != null) {
            // Render parameters for a different product than the one entered are not applied, so a
            // stale prefetch cannot fill this page's SKU state.
            if (params.productId == view.enterParams?.productId) {
                view.setPdpLayout(CacheStrategy.PREFETCH_FULL)
                view.setPriceDisplay(PriceDisplayType.NORMAL)
                // The SKU list and sale properties come from the prefetched parameters, while the
                // common config comes from the possibly normalized pack.
                val skuInfo = SkuInfo(
                    params.skuList,
                    params.salePropList,
                    productPack?.skuCommonConfig,
                )

                val price = params.price
                val image = params.mainPicture
                // Most constructor slots stay null; only product id, checked ids, quantity,
                // clicked spec groups and the pre-selection fields come from the prefetched
                // parameters.
                val state = SkuPanelState(
                    params.productId, null, null, null, params.checkedSkuIds, params.productQuantity, null, null, false, 0,
                    null, null, null, null, null, null, null, null, null, null, null,
                    params.clickSpecGroupIds,
                    null, null, null, null, null, null, null, null,
                    params.isDefaultPreSelect,
                    params.defaultPreSelectType,
                    params.defaultPreSelectSkuIds,
                    params.isSkuManuallySelected,
                    null, null, null,
                )

                // Passing isFastPath = true makes applySkuState fill missing selections with
                // default values and count sale-property tags.
                applySkuState(
                    view = view,
                    skuInfo = skuInfo,
                    filterPrice = price,
                    initImage = image,
                    initialSkuState = state,
                    sourceToken = params.sellerId,
                    addToCartButtonStateInfo = params.addToCartButton,
                    paymentModule = params.paymentModule,
                    shopId = params.selectedAddressId,
                    cutPriceSkuConfig = productPack?.cutPriceLayerData?.cutPriceSkuPanel,
                    isFastPath = true,
                )

                // Marks SKU data as loaded with data = false, whereas updateSkuData passes its
                // needBindLogistic flag in the same slot.
                view.updateSeaState { current, _ ->
                    current.first.copy(
                        skuDataState = LoadState(
                            data = false,
                            loadStatus = SkuDataState.SUCCESS,
                        ),
                    ) to current.second
                }
            }
        }
    }

    // ========== SKU 数据更新 ==========
    fun <VM : ViewModel> updateSkuData(
        view: SeaPdpView<VM>,
        productInfoPack: ProductPackStruct,
        needBindLogistic: Boolean,
        isFastPath: Boolean,
    ) {
        // On the prefetch path the add-to-cart loading indicator is cleared as soon as data
        // arrives.
        if (isFastPath) {
            view.setAddToCartLoading(false)
        }

        // Like initSkuPanel, a normalized pack replaces the input and resets the selected id to
        // the normalizer's default. Otherwise the input pack is used as is.
        var actualProductInfoPack = ProductInfoNormalizer.normalize(productInfoPack)

        if (actualProductInfoPack != null) {
            view.setSelectedSkuId(ProductInfoNormalizer.defaultSkuId())
        } else {
            actualProductInfoPack = productInfoPack
        }

        view.productPack = actualProductInfoPack

        // The cache and loaded-flag steps apply only to the full-data path.
        if (!isFastPath) {
            // 清空 SKU 信息缓存
            view.skuBinder.tracker.clear()
            // If the panel already holds a non-empty SKU id, the method stops here. The new pack
            // is stored, but the selection, tracking and panel state are not reapplied.
            if (StringParser.isNotEmpty(view.skuPanelState?.skuId)) {
                return
            }
            if (view is SeaSkuPanelViewModel) {
                view.isFullDataLoaded = true
            }
        }

        // A pack that carries exception UX pushes it into the sea state before any SKU state is
        // built.
        view.productPack?.exceptionUX?.let { exceptionUX ->
            view.updateSeaState { current, _ ->
                current.first.copy(
                    skuErrorUX = exceptionUX,
                ) to current.second
            }
        }

        // init sku selected ids
        val initSkuIds = if (view.productPack != null) {
            // Null entered ids give null, an empty list gives an empty array, and a non-empty list
            // is filtered against the pack's sale properties.
            if (view.enterParams?.checkedSkuIds != null) {
                val checkedSkuIds = view.enterParams?.checkedSkuIds?.toList() ?: emptyList()
                if (checkedSkuIds.isNotEmpty()) {
                    // 仅保留在商品销售属性中存在的已选 id
                    ArrayList<String>().apply {
                        // Used only as a set for membership checks on the entered ids.
                        val validSkuIdMap = HashMap<String?, String?>()
                        checkedSkuIds.forEach {
                            validSkuIdMap[it] = it
                        }
                        // For each sale property, keeps the first of its values whose id was
                        // entered, so the result follows property order and drops unknown ids. For
                        // example, entered [red, XL, foo] with color {blue, red} and size {L, XL}
                        // gives [red, XL].
                        view.productPack?.saleProps?.forEach { saleAttribute ->
                            saleAttribute.salePropValueList?.firstOrNull { validSkuIdMap[it.propValueId] != null }?.propValueId?.let { propValueId ->
                                add(propValueId)
                            }
                        }
                    }
                } else {
                    checkedSkuIds
                }.toTypedArray()
            } else {
                null
            }
        } else {
            view.enterParams?.checkedSkuIds
        }

        // Tracks the resolved pack and the filtered ids before the panel state is built.
        AddCartTracker.trackProduct(actualProductInfoPack)
        AddCartTracker.trackSelection(actualProductInfoPack, initSkuIds)
        // Server tracking info is cleared first, so nothing from an earlier pack survives the
        // refresh.
        view.skuSelector?.let { daBinder ->
            daBinder.serverDaInfo.clear()
            actualProductInfoPack.seaCoreBizDaInfo?.let { coreBizDaInfo ->
                JsonMapUtils.parseMap(coreBizDaInfo)?.let { map ->
                    daBinder.serverDaInfo.putAll(map)
                }
            }
            // Panel-level tracking JSON is merged after the pack-level JSON, so its keys win on
            // conflict.
            actualProductInfoPack.skuPanelData?.seaCoreBizDaInfo?.let { coreBizDaInfo ->
                JsonMapUtils.parseMap(coreBizDaInfo)?.let { map ->
                    daBinder.serverDaInfo.putAll(map)
                }
            }
            // Payment tracking is stored under its own key. Null is passed when the module or its
            // JSON string is missing.
            daBinder.putPaymentDaInfo(
                "key_pdp_payment_module",
                actualProductInfoPack.pdpPaymentModule?.pdpDaInfo?.let { coreBizDaInfo -> JsonMapUtils.parseMap(coreBizDaInfo) },
            )
        }
        view.productPack?.bcmStandardTrack?.chainParam?.let {
            view.bcmTracker.trackChain(it)
        }

        // A pack without a product id uses "0", which will not match the entered product id in the
        // check below.
        val productId = actualProductInfoPack.productId ?: "0"
        val quantity = view.enterParams?.productQuantity
        val list = actualProductInfoPack.skus
        val list2 = actualProductInfoPack.saleProps
        val enterFrom = view.enterParams?.enterFrom
        val price = actualProductInfoPack.baseInfo?.priceInfo
        val image = actualProductInfoPack.baseInfo?.images?.getOrNull(0)
        val sourceToken = actualProductInfoPack.sellerInfo?.sellerId
        val initAddToCartButtonStateInfo = actualProductInfoPack.addToCartButton
        val initPaymentModule = actualProductInfoPack.pdpPaymentModule
        val shopId2 = view.priceText ?: actualProductInfoPack.defaultAddressId
        // The render parameters are built positionally with the same field set initSkuPanel
        // receives from prefetch. They are applied only when the product id matches the entered
        // one.
        SkuPanelStarter.SkuRenderParams(
            productId,
            initSkuIds,
            quantity,
            list,
            list2,
            enterFrom,
            price,
            null,
            image,
            sourceToken,
            initAddToCartButtonStateInfo,
            initPaymentModule,
            actualProductInfoPack,
            shopId2,
            null, null, null, null, null,
            0,
            "",
            null,
            false,
            null,
        ).let { initSkuParams ->
            if (initSkuParams.productId == view.enterParams?.productId) {
                // A selection already on the panel is kept when it is still valid for the new sale
                // properties, so a refresh does not discard what the user picked. Otherwise the
                // filtered entered ids are used.
                val initialSkuIds = if (SkuUtils.isSaleSelectionValid(actualProductInfoPack.saleProps, view.skuPanelState?.checkedSkuIds)) {
                    view.skuPanelState?.checkedSkuIds
                } else {
                    initSkuParams.checkedSkuIds
                }

                val skuInfo = SkuInfo(
                    initSkuParams.skuList,
                    initSkuParams.salePropList,
                    view.productPack?.skuCommonConfig,
                )

                val price = initSkuParams.price
                val image = initSkuParams.mainPicture
                // Same constructor shape as in initSkuPanel, with the checked ids chosen just
                // above.
                val state = SkuPanelState(
                    initSkuParams.productId, null, null, null, initialSkuIds, initSkuParams.productQuantity, null, null, false, 0,
                    null, null, null, null, null, null, null, null, null, null, null,
                    initSkuParams.clickSpecGroupIds,
                    null, null, null, null, null, null, null, null,
                    initSkuParams.isDefaultPreSelect,
                    initSkuParams.defaultPreSelectType,
                    initSkuParams.defaultPreSelectSkuIds,
                    initSkuParams.isSkuManuallySelected,
                    null, null, null,
                )

                val sourceToken2 = initSkuParams.sellerId
                val addToCartButtonStateInfo2 = initSkuParams.addToCartButton
                val paymentModule = initSkuParams.paymentModule
                // The shop id prefers priceText and falls back to the pack's default address id,
                // matching the value set in the render parameters.
                val shopId3 = view.priceText ?: actualProductInfoPack.defaultAddressId
                val i = actualProductInfoPack.cutPriceLayerData?.cutPriceSkuPanel

                // isFastPath is passed through, so the full-data path skips default filling and
                // tag counting.
                applySkuState(
                    view = view,
                    skuInfo = skuInfo,
                    filterPrice = price,
                    initImage = image,
                    initialSkuState = state,
                    sourceToken = sourceToken2,
                    addToCartButtonStateInfo = addToCartButtonStateInfo2,
                    paymentModule = paymentModule,
                    shopId = shopId3,
                    cutPriceSkuConfig = i,
                    isFastPath = isFastPath,
                )

                // The loaded state carries needBindLogistic as its data flag.
                view.updateSeaState { current, _ ->
                    current.first.copy(
                        skuDataState = LoadState(
                            data = needBindLogistic,
                            loadStatus = SkuDataState.SUCCESS,
                        ),
                    ) to current.second
                }
            }
        }
    }

    // ========== 统一状态更新 ==========

    /**
     * 将 SKU 信息、价格、图片及选中状态写入视图。
     *
     * @param isFastPath 为 true 时补全默认选中项并统计销售属性标签
     */
    fun <VM : ViewModel> applySkuState(
        view: SeaPdpView<VM>,
        skuInfo: SkuInfo,
        filterPrice: ProductPrice?,
        initImage: Image?,
        initialSkuState: SkuPanelState,
        sourceToken: String?,
        addToCartButtonStateInfo: AddToCartButton?,
        paymentModule: PdpPaymentModule?,
        shopId: String?,
        cutPriceSkuConfig: CutPriceSKUPanel?,
        isFastPath: Boolean,
    ) {
        // The SKU info is set on the view first, because the image steps below read view.skuInfo
        // rather than the parameter.
        view.skuInfo = skuInfo

        view.setCoverImage(initImage)

        // Default filling and tag counting run only on the prefetch path. On the other path the
        // view keeps its own panel state.
        if (isFastPath) {
            val list = mutableListOf<String>()
            // Builds one id per sale property by position. A checked id at the same index wins, an
            // empty slot falls back to the value flagged isDefaultSelected, and anything else
            // becomes "". For example, checked [red] with a size property whose default is L gives
            // [red, L].
            view.productPack?.saleProps?.forEachIndexed { index, saleProp ->
                val defaultSelect = saleProp.salePropValueList?.firstOrNull { it.isDefaultSelected == true }
                val propValueId = if (initialSkuState.checkedSkuIds == null || index >= initialSkuState.checkedSkuIds!!.size) {
                    ""
                } else {
                    initialSkuState.checkedSkuIds!![index]
                }

                // 未传入选中值时回退到默认选中的属性值
                val selectId = if (!StringParser.isNotEmpty(propValueId)) {
                    defaultSelect?.propValueId ?: ""
                } else {
                    propValueId
                }

                list.add(selectId)
            }

            val array = list.toTypedArray()
            // The filled ids are written back into initialSkuState, which is later set on the view
            // and placed in the installment data.
            initialSkuState.checkedSkuIds = array
            // The view receives a copy, so later writes to the state's array do not change the
            // view's selected ids.
            view.setSelectedSkuIdsArray(Arrays.copyOf(array, array.size))

            // These counters feed buildTrackParams: skuStockMap becomes sku_tag_cnt, trackParams
            // gives the tag percentages, and promotionTags gives the selected tag count.
            view.productPack?.saleProps?.forEach { saleAttribute ->
                var hasTag = false
                saleAttribute.salePropValueList?.forEach { saleAttributeValue ->
                    saleAttributeValue.salePropTag?.let { tag ->
                        val tagName = tag.tagName ?: "hot"
                        // Counts tagged values per tag name, treating an unnamed tag as "hot". The
                        // count is skipped when skuStockMap is null.
                        view.skuStockMap?.let { map ->
                            val count = if (map[tagName] != null) map[tagName]!! else 0
                            view.skuStockMap?.set(tagName, count + 1)
                        }

                        tag.tagValue?.let { tagValue ->
                            saleAttributeValue.propValueId?.let { value ->
                                view.trackParams?.set(value, tagValue)
                            }
                        }

                        saleAttributeValue.propValueId?.let { value ->
                            view.promotionTags?.add(value)
                        }

                        hasTag = true
                    }
                }

                // stockStatus is moved once per sale property that has at least one tagged value,
                // however many of its values are tagged.
                if (hasTag) {
                    view.setSelectedQuantity(view.stockStatus + 1)
                }
            }

            // On the prefetch path the filled state becomes the panel state, which the steps below
            // read back through view.skuPanelState.
            view.setSkuPanelState(initialSkuState)
        }

        view.setProductPrice(filterPrice)
        view.setAddToCartButtonState(addToCartButtonStateInfo)
        view.setSourceToken(sourceToken)
        view.setShopId(shopId)
        // Installments are enabled only when there is exactly one SKU; a null list counts as not
        // enabled.
        view.isInstallmentEnabled = (skuInfo.skuList?.size == 1)

        // These writes target whatever panel state the view now holds: the fresh one on the
        // prefetch path, the existing one otherwise.
        view.skuPanelState?.isSingleSku = view.canBuyNow
        view.skuPanelState?.bizType = view.enterParams?.bizType

        view.productPack?.let { productPack ->
            // Market render tracking.
            val traceId = MarketRenderTracker.startTrace(BizTypeMapper.toScene(productPack.bizType), "sku")
            // The trace is started on the calling thread, and its report is sent from a coroutine
            // on the background dispatcher, so this method does not wait for it.
            val renderReport = MarketRenderReport.create(traceId, "sku", BizTypeMapper.toSceneName(productPack.bizType))
            AppScope.instance.launch(AppDispatchers.background) {
                renderReport.send(traceId)
            }

            // Commerce analytics.
            productPack.bcmStandardTrack?.let { bcm ->
                bcm.trackParam?.let { tp -> AddCartTracker.trackParamStore.putAll(tp) }
                // Like updateSkuData, this reports the pack's chain parameter, so on that path it
                // is reported twice.
                bcm.chainParam?.let { cp -> view.bcmTracker.trackChain(cp) }
            }
        }

        // The installment data uses initialSkuState, not view.skuPanelState, even on the full-data
        // path where the two can differ.
        view.updateSeaState { current, _ ->
            current.first.copy(
                installmentData = FromPdpBinding(
                    price = filterPrice,
                    skuPanelState = initialSkuState,
                    paymentModule = paymentModule,
                    cutPriceSkuPanel = cutPriceSkuConfig,
                    bizType = view.enterParams?.bizType,
                ),
            ) to current.second
        }

        // Set image configs from the SKU info.
        val currentSkuInfo = view.skuInfo
        // When the SKU info matches the entered business type, the display image comes from the
        // checked SKUs. Otherwise it comes from the first sale property's images.
        if (currentSkuInfo != null && currentSkuInfo.matchesBizType(view.enterParams?.bizType)) {
            val coverImage = view.mainPicture
            val foundImage = view.skuPanelState?.checkedSkuIds?.let { checkedSkuIds ->
                view.skuInfo?.let { skuPackInfo ->
                    SkuUtils.findImage(
                        checkedSkuIds.asList(),
                        false,
                        skuPackInfo.salePropList,
                        skuPackInfo.skuList,
                    )
                }
            }
            // Falls back to the main picture when no SKU image matches the checked ids.
            val initImageInternal = foundImage ?: coverImage
            if (initImageInternal != null) {
                view.setDisplayImage(initImageInternal)
                view.imageCovers.add(initImageInternal)
            }

            // Adds the original image of every SKU except those equal to the chosen image. Several
            // SKUs sharing one other image each add it again.
            view.skuInfo?.skuList?.let { list ->
                val skuItems = mutableListOf<SkuItem>()
                list.forEach { item ->
                    if (item.originalImage != initImageInternal) {
                        skuItems.add(item)
                    }
                }

                skuItems.forEach { skuItem ->
                    skuItem.originalImage?.let { view.imageCovers.add(it) }
                }
            }
        } else {
            // This branch does nothing when the sale-property list is null or empty.
            view.skuInfo?.salePropList?.takeIf { it.isNotEmpty() }?.let { list ->
                val firstProp = list.firstOrNull()
                val values = firstProp?.salePropValueList
                // The first property's images are used only when it is flagged hasImage and has
                // values. Its first value's image becomes the display image, even if that image is
                // null.
                if (firstProp != null && firstProp.hasImage == true && values != null && values.isNotEmpty()) {
                    view.setDisplayImage(values.firstOrNull()?.image)

                    values.forEach { saleAttributeValue ->
                        saleAttributeValue.image?.let { view.imageCovers.add(it) }
                        // Each value's propValue is recorded alongside its image, in value order.
                        saleAttributeValue.propValue?.let { view.imageIdMap.add(it) }
                    }
                } else {
                    view.mainPicture?.let { cover ->
                        view.setDisplayImage(cover)
                        view.imageCovers.add(cover)
                    }
                }
            }
        }

        // Resolve selected ids; show the panel when none can be resolved
        val selectedQuantity = initialSkuState.productQuantity ?: 1
        // Read after setSkuPanelState on the prefetch path, so these are the filled ids there.
        val selectedSkuIds = view.skuPanelState?.checkedSkuIds

        // The run block lets each branch stop early with return@run while still reaching the final
        // state update below.
        run {
            val bundleIds: Array<String>?
            if (view.isSkuPanelVisible) {
                // While the panel is visible, aligned SKC default ids take priority. When there
                // are none, the current checked ids are used.
                val aligned = SkcDefaultSelector.getSkcDefaultSelectedIds(view.productPack, selectedSkuIds)
                if (aligned != null) {
                    view.setSkuSelectable(false, aligned)
                    return@run
                }
                bundleIds = selectedSkuIds
            } else {
                // When hidden, a prefetch with exactly one SKU that has positive stock selects all
                // of that SKU's property values. A null or zero stock keeps the checked ids.
                val item: SkuItem? = if (isFastPath && skuInfo.skuList?.size == 1) {
                    skuInfo.skuList?.getOrNull(0)
                } else {
                    null
                }

                val count = item?.stockNum
                bundleIds = if (item == null || count == null || count <= 0) {
                    selectedSkuIds
                } else {
                    // 单 SKU 且有库存时直接选中其全部属性值
                    skuInfo.skuList?.getOrNull(0)?.skuSalePropList?.map { it.propValueId ?: "" }?.toTypedArray()
                }
            }

            // Any resolved ids are applied as the selection. Only when none exist is the panel
            // shown, with quantity defaulting to 1.
            if (bundleIds != null) {
                view.setSkuSelectable(false, bundleIds)
                return@run
            }
            view.showSkuPanel(selectedQuantity, LoadingState(false, true))
        }

        // Runs on every path, storing the SKU info and the view's current panel state in the sea
        // state.
        view.updateSeaState { current, _ ->
            current.first.copy(
                skuInfo = skuInfo,
                skuPanelState = view.skuPanelState,
            ) to current.second
        }
    }
}
