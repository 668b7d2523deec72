/*
 * Computes the next product detail page state from the previous one and a product pack. Along the
 * way it drives the view model's SKU selection, tracking flags, head-image preload and body list.
 * invoke runs in a fixed order: the single-SKU decision, an optional head-picture preload, the
 * body list build, an experiment SKU resync, and then one of two positional copies of the state.
 * The view model is shared mutable state, and flags such as isAnchorPending and skuPanelEnabled
 * are written during the reduction, so each call has side effects beyond its return value.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService

/**
 * Used as a plain state-update function. elementRef is read at entry and again before the body is
 * built, and only the value -1 lets the single-SKU branch and the body list run. singleSkuEnabled
 * also gates the single-SKU choice and is ORed with isMiniWindow for selectSku.
 */
class SeaPdpMainStateReducer(
    private val elementRef: IntHolder,
    private val productPack: ProductPackStruct?,
    private val viewModel: SeaPdpViewModel,
    private val singleSkuEnabled: Boolean,
    private val isReviewVisible: Boolean,
    private val cachedFlag: Boolean,
    private val isFirstLoad: Boolean,
    private val isRefresh: Boolean,
    private val isPrefetch: Boolean,
    private val isMiniWindow: Boolean,
) : (SeaPdpMainState) -> SeaPdpMainState {
    override fun invoke(it: SeaPdpMainState): SeaPdpMainState {
        val prev = it
        val element = elementRef.element
        // Single-SKU handling needs both the -1 element and a non-blank product id. Every other
        // case falls to the last else, which resets to the default selection.
        if (element == -1 && StringUtils.isNonBlank(productPack?.productId)) {
            val skus = productPack?.skus
            if (skus != null && skus.size == 1) {
                // Auto-selection happens unless singleSkuEnabled and PrefetchFlags are both on.
                // For example, singleSkuEnabled true with prefetch off still selects, while both
                // on take the default-selection branch.
                val shouldSelectSingleSku = !singleSkuEnabled || !PrefetchFlags.isEnabled()
                if (shouldSelectSingleSku) {
                    // The single-SKU mark goes to both the tracker object and the enter-parameter
                    // track map, as 1 here and 0 in the other branches, so both reporting paths
                    // agree.
                    viewModel.pdpTracker?.let { tracker ->
                        tracker.isSingleSku = true
                        tracker.params["is_single_sku"] = 1
                    }
                    viewModel.enterParam?.trackParams?.let { tracker ->
                        tracker["is_single_sku"] = 1
                    }
                    viewModel.skuPanelEnabled = true
                    val selectedSku = skus[0]
                    // Each sale prop contributes its value id, with null mapped to an empty
                    // string, so the array keeps one entry per prop. A null prop list leaves
                    // preSelectedIds null.
                    val preSelectedIds = selectedSku.skuSalePropList
                        ?.map { propItem -> propItem.propValueId.orEmpty() }
                        ?.toTypedArray()
                    val activityStock = skus[0].skuQuantityProperty?.defaultAddCartQuantity ?: 1
                    val minBuyQuantity = skus[0].minBuyQuantity ?: 1
                    // The starting count is the larger of the two values, each defaulting to 1. A
                    // minBuyQuantity of 3 with a defaultAddCartQuantity of 1 gives 3, and a
                    // missing minimum with a default quantity of 2 gives 2.
                    val defaultCount = maxOf(minBuyQuantity, activityStock)
                    viewModel.reportButtonDynamicData(null, selectedSku, true)

                    // Only a non-null product id builds the panel state. The remaining
                    // SkuPanelState fields are filled with null, zero, empty or false. The second
                    // selectSku argument is false here and true in the later re-selection.
                    productPack?.productId?.let { productId ->
                        viewModel.selectSku(
                            SkuPanelState(
                                productId,
                                selectedSku?.skuId,
                                selectedSku?.warehouseId,
                                selectedSku?.voucherInfo,
                                preSelectedIds,
                                defaultCount,
                                null, null, false, 0,
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null,
                                0, "", null, false, null, null, null
                            ),
                            false,
                            isRefresh,
                            isFirstLoad,
                            isPrefetch,
                            singleSkuEnabled || isMiniWindow
                        )
                    }
                } else {
                    // This is the same reset as in the two branches below: default selection,
                    // single-SKU flags cleared, panel disabled, and button data reported from the
                    // whole pack rather than from one SKU.
                    viewModel.resolveDefaultSkuSelection()
                    viewModel.pdpTracker?.let { tracker ->
                        tracker.isSingleSku = false
                        tracker.params["is_single_sku"] = 0
                    }
                    viewModel.skuPanelEnabled = false
                    viewModel.enterParam?.trackParams?.let { tracker ->
                        tracker["is_single_sku"] = 0
                    }
                    viewModel.reportButtonDynamicData(productPack, null, false)
                }
            } else {
                viewModel.resolveDefaultSkuSelection()
                viewModel.pdpTracker?.let { tracker ->
                    tracker.isSingleSku = false
                    tracker.params["is_single_sku"] = 0
                }
                viewModel.skuPanelEnabled = false
                viewModel.enterParam?.trackParams?.let { tracker ->
                    tracker["is_single_sku"] = 0
                }
                viewModel.reportButtonDynamicData(productPack, null, false)
            }
        } else {
            viewModel.resolveDefaultSkuSelection()
            viewModel.pdpTracker?.let { tracker ->
                tracker.isSingleSku = false
                tracker.params["is_single_sku"] = 0
            }
            viewModel.skuPanelEnabled = false
            viewModel.enterParam?.trackParams?.let { tracker ->
                tracker["is_single_sku"] = 0
            }
            viewModel.reportButtonDynamicData(productPack, null, false)
        }

        // The head-image preload runs only when neither isAnchorPending nor loadingInFlight is
        // set. isAnchorPending is set true further down, so later reductions skip this block while
        // it stays true.
        if (!viewModel.isAnchorPending && !viewModel.loadingInFlight) {
            val current = viewModel.headPicHelper.value
            val previewInfo: PdpPreviewInfo? = viewModel.previewInfo
            val preSelectedProps = viewModel.enterParam?.checkedSkuIds?.toTypedArray()
            val pack = productPack
            val scope = viewModel.brickContext

            if (PdpHeadPicOptConfig.isHeadPicOptEnabled()) {
                // Resolve the application service, timing the plugin-based lookup when it is used.
                val service: IECommerceHostService?
                if (ServiceLoaderConfig.isMonsterPluginEnabled()) {
                    // ensureInit runs before either lookup. On the plugin path, the start time
                    // from elapsedRealtime, the interface name and whether a service came back are
                    // passed to ServiceLoadMonitor.
                    ServiceRegistry.initializer.ensureInit()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                    ServiceLoadMonitor.report(
                        elapsedRealtime,
                        1,
                        IApplicationDependencyService::class.java.name,
                        service?.javaClass?.name,
                        service != null
                    )
                } else {
                    ServiceRegistry.initializer.ensureInit()
                    service = ServiceRegistry.serviceManager.getService(IApplicationDependencyService::class.java)
                }
                // A missing service, or one that does not implement IApplicationDependencyService,
                // gives a null app, and a null app skips the preload.
                val app = (service as? IApplicationDependencyService)?.application
                val saleProps: MutableList<SaleProp>? = pack?.saleProps
                val isSkuConvert = SkuUtils.isSkuMatched(saleProps, preSelectedProps)
                val previewCover = previewInfo?.cover
                if (app != null && previewInfo != null && !previewCover.isNullOrBlank()) {
                    val previewCoverIndex = previewInfo.coverIndex
                    // Only the first preselected id is matched. If matched and the pack has
                    // head-pic opt on, the target is the first image of the skc with that id. If
                    // matched otherwise, it is that value's image in the first sale prop that has
                    // images. If unmatched with opt on, it is the first image of the skc from
                    // ListUtils.getLastSkc. In any other case there is no target.
                    val targetImage = when {
                        isSkuConvert && pack != null && pack.isHeadPicOptEnabled() ->
                            pack.skcInfo?.skcList
                                ?.firstOrNull { it.skcId == preSelectedProps?.let { ids -> ArrayUtils.getAt(0, ids) } }
                                ?.skcImages?.let { ListUtils.getFirstImage(it) }
                        isSkuConvert && pack != null ->
                            pack.saleProps?.firstOrNull { it.hasImage == true }?.salePropValueList
                                ?.firstOrNull { it.propValueId == preSelectedProps?.let { ids -> ArrayUtils.getAt(0, ids) } }
                                ?.image
                        !isSkuConvert && pack != null && pack.isHeadPicOptEnabled() ->
                            pack.skcInfo?.skcList?.let { ListUtils.getLastSkc(it) }?.skcImages?.let {
                                ListUtils.getFirstImage(it)
                            }
                        else -> null
                    }
                    // With no target image, the base image at the preview cover index is used
                    // instead, so the preload still pairs the cover with a product image when one
                    // exists.
                    val uri = (targetImage ?: pack?.baseInfo
                        ?.images
                        ?.let { images -> ListUtils.getAt(previewCoverIndex, images) })
                        ?.uri

                    if (!uri.isNullOrBlank() && previewCover.isNotBlank()) {
                        PdpImageCache.loadImage(
                            scope,
                            app,
                            pack?.productId,
                            previewCover,
                            uri,
                            true,
                            true,
                            null
                        )
                    }
                }
            }
        }

        viewModel.resolvePreOrderInfo()
        // Body items are built only for element -1, and any other value gives an empty list. That
        // list is both stored on the view model and returned as the new content list.
        var data = if (elementRef.element == -1) {
            viewModel.buildListBody(productPack, false, isReviewVisible, cachedFlag, singleSkuEnabled, isFirstLoad)
        } else {
            emptyList()
        }
        viewModel.bodyList = data
        val currentSkc = viewModel.isAnchorPending
        if (!currentSkc && !viewModel.loadingInFlight) {
            viewModel.isAnchorPending = true
        }
        // Under the experiment, the pack's default selection replaces the checked ids when
        // present, and the existing ids stay otherwise. The joined ids are resolved against the
        // SKUs through SkuUtilsKt.countAvailableStock, and the panel's id, warehouse, voucher,
        // link and quantity are copied from the result. All of these become null when the view
        // model has no SKU list.
        if (viewModel.isSkuSelectExperiment()) {
            viewModel.skuPanelState?.checkedSkuIds = productPack?.defaultSelection?.selectedProps?.toTypedArray()
                ?: viewModel.skuPanelState?.checkedSkuIds
            viewModel.skuPanelState?.checkedSkuIds?.let { checked ->
                val now = SkuIdJoiner.join(checked)
                val current = viewModel.productPack?.skus?.let { skus ->
                    val sifnificatseId = SkuUtilsKt.countAvailableStock(now, skus)
                    sifnificatseId
                }
                viewModel.skuPanelState?.let {
                    it.skuId = current?.skuId
                    it.warehouseId = current?.warehouseId
                    it.voucherInfo = current?.voucherInfo
                    it.link = current?.link
                    it.productQuantity = SkuUtils.productQuantity(it, current)
                }
            }
        }
        // A blocked page keeps every previous field except three: the element, the flag after
        // shareInfo (set false) and blockInfo. The freshly built body list, review and bottom bar
        // are not applied, and the SKU re-selection below is skipped.
        if (productPack != null && productPack.blockPageInfo != null) {
            return prev.copy(
                prev.isFullScreen, prev.bottomBarVO, prev.tabs, prev.dismiss, prev.sheetState,
                prev.reviewInfo, prev.contentList, prev.bottomSheetSlideOffset, prev.creatorSheetVO,
                prev.scrollOrientation, prev.creatorSheetSlideOffset, prev.scrollOffset, prev.seaFocusTabAction,
                prev.selectedTabName, elementRef.element, prev.firstHeaderImageReady, prev.flashSaleState,
                prev.flashSaleCountDown, prev.voucherCountdown, prev.cartTip, prev.cartEntry,
                prev.reminderButtonState, prev.skuImageSelectState, prev.addonFloatViewViewVO, prev.bodyContent,
                prev.shareInfo, false, productPack.blockPageInfo, prev.skuSelectedIds, prev.affiliatePromoteTip,
                prev.showFloatShop, prev.showFavoriteGuide, prev.shopInfo, prev.protectionProgramText,
                prev.freeShippingBubble, prev.showShippingTag, prev.bizEnvChange, prev.userRight,
                prev.headSelectedImage, prev.slideToPaymentModule, prev.lynxAirItemName, prev.exceptionUX,
                prev.lynxPopupState, prev.bottomFloatingState, prev.seaEntranceBubble,
                prev.bottomMynaBannerState, prev.mediaWindow
            )
        } else {
            // An existing checked SKU is re-applied through selectSku, and the previous bottom bar
            // is kept. Without one, a new bar is built from the pack, or the bar is null when
            // there is no pack.
            if (viewModel.hasCheckedSku()) {
            viewModel.selectSku(
                viewModel.skuPanelState,
                true,
                isRefresh,
                isFirstLoad,
                isPrefetch,
                singleSkuEnabled || isMiniWindow
            )
        }
            val currentElement = elementRef.element
            val bottomBarVO = if (viewModel.hasCheckedSku()) prev.bottomBarVO else productPack?.let { pack ->
                BottomBarFactory.create(
                    pack,
                    null,
                    null,
                    null,
                    null,
                    pack.buyButtonInterestId,
                    pack.buttonDynamicData,
                    true
                )
            }
            // Besides the bar, element and body list, this copy takes review, share info, seller
            // info, protection text, user right and entrance bubble from the pack. Each of these
            // becomes null when the pack is null.
            return prev.copy(
                prev.isFullScreen, bottomBarVO, prev.tabs, prev.dismiss, prev.sheetState, productPack?.review, data,
                prev.bottomSheetSlideOffset, prev.creatorSheetVO, prev.scrollOrientation,
                prev.creatorSheetSlideOffset, prev.scrollOffset, prev.seaFocusTabAction, prev.selectedTabName,
                currentElement, prev.firstHeaderImageReady, prev.flashSaleState, prev.flashSaleCountDown,
                prev.voucherCountdown, prev.cartTip, prev.cartEntry, prev.reminderButtonState,
                prev.skuImageSelectState, prev.addonFloatViewViewVO, prev.bodyContent, productPack?.shareInfo, false,
                prev.blockInfo, prev.skuSelectedIds, prev.affiliatePromoteTip, prev.showFloatShop,
                prev.showFavoriteGuide, productPack?.sellerInfo, productPack?.bottomArea?.protectionProgramText,
                prev.freeShippingBubble, prev.showShippingTag, prev.bizEnvChange, productPack?.userRight,
                prev.headSelectedImage, prev.slideToPaymentModule, prev.lynxAirItemName, prev.exceptionUX,
                prev.lynxPopupState, prev.bottomFloatingState, productPack?.entranceBubble,
                prev.bottomMynaBannerState, prev.mediaWindow
            )
        }
    }
}
