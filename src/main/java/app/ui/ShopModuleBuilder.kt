/*
 * Builds the seller section of the product page as an ordered list of view models: a divider, an
 * optional shop title, seller items, a spotlight card or slogan, shop recommendations and a bundle
 * deal. It returns an empty list when the section or the seller is hidden. The recommendation and
 * bundle decisions are computed first from pack and view-model state. dataExist then gates the
 * bundle on its load state.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.spotlight.SpotlightVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfoResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Padding
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Builder for the shop section modules.
 *
 * 模块可见性判定 + 卖家区 / spotlight / 店铺推荐 / bundle 区组装
 */
class ShopModuleBuilder : BaseModule() {

    /**
     * This is one shared spacer instance. It can appear twice in one list: before the seller info
     * and before the shop recommendation.
     */
    val spanItem = SpanItem(0f, true, R.attr.zb)

    override fun buildModules(viewModel: PdpViewModel, extraParams: Any?): List<Any> {
        val params = extraParams as ProductPackParams
        val result = mutableListOf<Any>()
        SettingsManager.LIZLLL()
        // When this check returns true, only params.isHidden matters. Otherwise a pack with status
        // 3 also stays hidden until params.isSkuReady; for example, status 3 with isSkuReady false
        // gives an empty list.
        val isVisible = if (SettingsManager.LIZ("ec_fix_pdp_module_missing", true)) {
            !params.isHidden
        } else {
            if (params.isHidden) {
                false
            } else {
                val invisibleWhenNoSku = viewModel.productPackStruct?.status == 3
                !(invisibleWhenNoSku && !params.isSkuReady)
            }
        }
        val productPackStruct = params.productPack
        if (!isVisible) return result

        val sellerInfoNull = productPackStruct.sellerInfo
        // True when seller info is absent or not marked hidden, and then a divider starts the
        // list. A seller marked hidden ends the build with an empty list.
        val isHide = sellerInfoNull == null || sellerInfoNull.isHide != true
        if (isHide) {
            result.add(CardDividerStyles.DIVIDER_STYLE_DEFAULT)
        } else {
            return result
        }

        // A shopRecommend that is still null in the view model counts as valid. Only a present but
        // invalid one suppresses the recommendation.
        val hasShopRecommend = (productPackStruct.sellerInfo?.shopRecommend?.isRecommend == true &&
            (viewModel.shopRecommend == null || viewModel.shopRecommend!!.isValid()))
        val hasBundle = viewModel.bundleFeature.isEnabled &&
            productPackStruct.bundleBrief?.position == BundlePosition.UNDER_SELLER.value
        val showNewShopIdentity = productPackStruct.sellerInfo?.shopIdentityExperiment == 0

        if (showNewShopIdentity) {
            val globalTitleVO = GlobalTitleVO(
                1,
                R.string.ua5,
                null as String?
            ).apply {
                padding = Padding(
                    DimensionUtils.dp(16f),
                    DimensionUtils.dp(0),
                    DimensionUtils.dp(16f),
                    DimensionUtils.dp(16f)
                )
                action = { viewModel.pdpService?.routePdpPreview(productPackStruct, 4) }
            }
            result.add(globalTitleVO)
        }

        if (productPackStruct.sellerInfo?.isSESExperience == true && !productPackStruct.sellerInfo?.name.isNullOrBlank()) {
            result.add(SesSellerItemFactory.create(productPackStruct))
            if (productPackStruct.sellerInfo?.shopIdentityExperiment == 0 &&
                productPackStruct.sellerInfo?.shopPerformance != null
            ) {
                if (productPackStruct.sellerInfo?.shopBackground == null) {
                    result.add(spanItem)
                }
                result.add(SellerInfoMapper.mapSellerInfo(productPackStruct))
            }
        } else {
            val sellerName = productPackStruct.sellerInfo?.name
            if (sellerName != null && sellerName.isNotBlank()) {
                result.add(SellerNameItemFactory.create(productPackStruct))
            }
        }

        // Without the gate or a ready share helper, the self-operated slogan is shown instead.
        // With both but no spotlight card, or an "error" status, neither is added.
        if (SpotlightGate.isEnabled() && viewModel.shareHelper.isReady) {
            val spotlightConfig = SpotlightCardFinder.getSpotlightCard()
            if (spotlightConfig != null && viewModel.shareHelper.status != "error") {
                PdpLogger.logWarn("ShopProfile: spotlightConfig, schema=${spotlightConfig.schema}")
                result.add(
                    LynxCardVO(
                        schema = spotlightConfig.schema ?: "",
                        dynamicParams = JsonUtils.toJson(viewModel.shareHelper.getSharePath()),
                        target = "pdp_spotlight",
                        `type` = BrickType.SPOTLIGHT.value
                    )
                )
            }
        } else {
            productPackStruct.selfOperatedSloganInfo?.let { sloganInfo ->
                result.add(SpotlightVO(sloganInfo))
            }
        }

        if (hasShopRecommend) {
            result.add(spanItem)
            // Built from the view model's struct rather than params.productPack. If that struct is
            // null, nothing is added, although the spacer already was.
            viewModel.productPackStruct?.let { struct ->
                val bundleInfo = viewModel.shopRecommend
                val shopInfo = ShopRecommendFactory.build(struct, bundleInfo?.data)
                if (shopInfo != null) {
                    result.add(shopInfo)
                }
            }
        }

        if (hasBundle && dataExist(viewModel, viewModel.bundleInfo)) {
            val bundleInfo = viewModel.bundleInfo
            // bundleInfo.data can still be null here, because dataExist passes without a valid
            // response when no load is pending.
            val bundle = BundleDealVoMapper.toBundleDealVO(bundleInfo?.data)
            result.add(bundle)
        }

        return result
    }

    // While the bundle request is pending, only a valid response may be shown.
    private fun dataExist(viewModel: PdpViewModel, data: BundleInfoResponse?): Boolean {
        if (viewModel.bundleLoadPending && data?.isValid() != true) {
            return false
        }
        return viewModel.productPackStruct != null
    }
}
