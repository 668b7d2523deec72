package app.ui

import android.view.ViewTreeObserver

import app.ecommerce.clicks.OspClickListener
import app.listeners.ScrollTouchListener

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment

import kotlin.jvm.internal.AFwS247S0000000_18

/**
 * Called with the result of the SKU panel data request.
 *
 * On [SkuResultStatus.SUCCESS] it sets up the panel views (scroll view, close button, size guide
 * entry) and reports `tiktokec_enter_page` the first time. On [SkuResultStatus.FAIL] it shows
 * the bottom container unless the close button sits outside the panel.
 */
class SkuPanelInitCallback(val fragment: SeaSkuPanelFragment) : Function2<StateContainer, Any?, Unit> {

    override fun invoke(container: StateContainer, state: Any?) {
        if (state == SkuResultStatus.SUCCESS) {
            container.withState(fragment.getViewModel()) { vm ->
                vm.setDisableThrottlePreventing(false)
            }

            // When the optimized init view setting is off, the widgets are bound here.
            val useOptimizedInitView = SettingsManager.getPrimaryProvider().getBoolean(
                31744, "ecom_sku_initview_optimize", true, false
            )
            if (!useOptimizedInitView) {
                fragment.bindWidgets()
            }

            val skuInfo = fragment.getViewModel().skuInfo
            fragment.updateBottomVisibility(skuInfo?.skuCommonConfig?.isCloseButtonOutsidePanel)

            // ScrollView setup
            fragment.scrollView?.setNestedScrollingEnabled(false)
            fragment.scrollView?.viewTreeObserver?.let { vto ->
                vto.addOnScrollChangedListener(fragment)
                ListenerUtils.registerObserver(
                    vto, fragment, ViewTreeObserver.OnScrollChangedListener::class.java
                )
            }
            fragment.scrollView?.setOnTouchListener(ScrollTouchListener(fragment, 4))

            ViewLayoutUtils.runOnPreDraw(fragment.scrollView) {
                fragment.calculateScrollViewHeight()
            }

            // Close button
            fragment.closeLayout?.let { closeView ->
                ViewUtils.setThrottledClick(
                    OspClickListener(fragment, 56, 42),
                    closeView
                )
            }

            // The size guide entry is shown only when it is outstanding, has an image and sits
            // at the top.
            val packStruct = fragment.getViewModel().packStruct
            val productBase = packStruct?.baseInfo
            val sizeGuide = productBase?.sizeGuide
            val showHeaderEntry = sizeGuide != null && sizeGuide.isOutstanding == true &&
                sizeGuide.sizeGuideImage != null &&
                sizeGuide.skuSizeGuideLoc == SizeGuide.SIZE_GUIDE_LOC_TOP

            if (showHeaderEntry) {
                ViewVisibilityUtils.showView(fragment.rootLayout)
                fragment.titleView?.text = sizeGuide!!.skuSizeGuideButtonText
                fragment.rootLayout?.let { rootLayout ->
                    ViewUtils.setThrottledClick(
                        OspClickListener(fragment, 57, 42),
                        rootLayout
                    )
                }
                ViewEventBinder.bind(
                    fragment,
                    ShowEvent(),
                    AFwS247S0000000_18.`get$arr$`(460)
                )
                if (SkuUiExperiment.isEnabled()) {
                    DimensionUtils.applyTopMargin(
                        PixelUtils.toPixelSize(DpConverter.dpToPx(8)),
                        fragment.rootLayout,
                    )
                }
            } else {
                ViewVisibilityUtils.hideView(fragment.rootLayout)
            }

            fragment.topOutsideView?.let { topOutsideView ->
                ViewLayoutUtils.runOnPreDraw(topOutsideView) {
                    fragment.topOutsideViewLayout()
                }
            }

            // The page enter event is reported only once.
            if (!fragment.needsRefresh) {
                fragment.needsRefresh = true

                val vm = fragment.getViewModel()

                // skuCount from salePropList size
                val skuInfo = vm.skuInfo
                val skuCount = skuInfo?.salePropList?.size ?: 0

                // Voucher info from the lane params → keys: coupon_id, coupon_type_id, coupon_type_info
                val bundleArgs = ViewIdResolver.findArgumentFragment(fragment)
                val laneParams = bundleArgs?.let { LaneParamsProvider.getLaneParams(it, "lib_track_builtin_lane_business") }
                val voucherDaJson = laneParams?.get("voucher_da_info") as? String
                val voucherDaMap = JsonMapUtils.parseMap(voucherDaJson)

                // originPrice (else realPrice)
                val price = vm.price
                val originPrice = when {
                    price == null -> null
                    price.originPrice.isNullOrEmpty() -> price.realPrice
                    else -> price.originPrice
                }

                // Number of sale prop values that have an image
                var imageCount = 0
                val packForImages = vm.packStruct
                val saleProps = packForImages?.saleProps
                if (packForImages != null && saleProps != null) {
                    for (i in saleProps.indices) {
                        val values = saleProps[i].salePropValueList
                        if (values != null) {
                            for (value in values) {
                                if (value.image != null) {
                                    imageCount++
                                }
                            }
                        }
                    }
                }

                // stringMap values joined by ","
                val stringMapValues = vm.stringMap
                val imageIds = stringMapValues?.values?.filterNotNull()
                    ?.joinToString(",")

                // pageType: clickFrom == 17 → "cut_price", else null
                val params = vm.enterParams
                val pageType = if (params?.clickFrom == 17) "cut_price" else null

                val enterFrom = vm.enterParams?.enterFrom
                val clickFrom = vm.enterParams?.clickFrom
                val sessionId = SessionIdGenerator2.generate(clickFrom, vm.enterParams?.trackParams)

                val couponId = voucherDaMap?.get("coupon_id") as? String
                val couponTypeId = voucherDaMap?.get("coupon_type_id") as? String
                val couponTypeInfo = voucherDaMap?.get("coupon_type_info") as? String

                // coupon_zone / benefit_type from the track params
                val trackParams = vm.enterParams?.trackParams
                val couponZone = trackParams?.get("coupon_zone") as? String
                val benefitType = trackParams?.get("benefit_type") as? String

                // discount — from selectedSku price
                val discount = vm.selectedSku?.price?.discount

                val has_promotion_info = if (vm.currentPackStruct()?.skuPanelBottomText != null) 1 else 0
                val has_sku_image = vm.getHasPropImageValues()
                val bigImageCardHasMarketingInfo = vm.isBigImageCardCustomMarketInfoEnable()
                val spmParams = vm.pageTracker.buildSpmParams("a2270.b9667")

                // clickSource — hardcoded "sku"
                val clickSource = "sku"

                val pdpUniqueId = params?.pdpUniqueId
                val firstOpen = vm.isFirstResume
                val packStruct = vm.packStruct
                val defaultValues = vm.skuDefaultValues
                val panelState = vm.skuPanelState

                // skuPrice from selectedSku
                val skuPrice = vm.selectedSku?.price?.realPrice?.getPriceStr() ?: ""

                // limitInfo from the track params' "sku_da_info"
                val skuDaJson = vm.enterParams?.trackParams?.get("sku_da_info")?.toString()
                val skuDaMap = skuDaJson?.let { JsonMapUtils.parseMap(it) }
                val limitInfo = skuDaMap

                val countMap = vm.countMap
                val store = vm.getUnselectedStore()
                val extraParams = store?.getExtraParams()

                EventLogger.logTrackEvent(
                    "tiktokec_enter_page",
                    SkuSummaryParamsBuilder(
                        skuCount, has_promotion_info, has_sku_image, imageCount, packStruct,
                        panelState, firstOpen, clickSource, enterFrom, sessionId, originPrice ?: "",
                        couponId, couponTypeId, couponTypeInfo, couponZone, benefitType, discount,
                        skuPrice, imageIds, pdpUniqueId, pageType, ArrayList(), extraParams,
                        limitInfo, countMap, spmParams, bigImageCardHasMarketingInfo, defaultValues
                    )
                )
            }
        } else if (state == SkuResultStatus.FAIL) {
            // Show the bottom container with its click unless the close button sits outside
            // the panel.
            val skuInfo = fragment.getViewModel().skuInfo
            val skuCommonConfig = skuInfo?.skuCommonConfig

            val closeOutside = (skuInfo != null && skuCommonConfig != null &&
                skuCommonConfig.isCloseButtonOutsidePanel == true)

            if (!closeOutside) {
                ViewVisibilityUtils.showView(fragment.bottomContainer)
                fragment.bottomContainer?.let { bottomContainer ->
                    ViewUtils.setThrottledClick(
                        OspClickListener(fragment, 58, 42),
                        bottomContainer
                    )
                }
            }
            fragment.getViewModel().reportSkuVisit(false)
        }
    }
}
