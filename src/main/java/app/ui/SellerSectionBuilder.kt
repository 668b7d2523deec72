/*
 * Turns the seller module card data into the ordered items of the product page's seller section.
 * If the slice is hidden or the card is missing or not explicitly visible, an empty list is
 * returned. An optional title comes first. The new seller experience then adds the module itself,
 * plus a divider and a performance card when the experiment settings allow it. Otherwise a single
 * legacy seller info row is built.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Padding
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.tiktok.lite.R

class SellerSectionBuilder : BaseModule<PdpViewModel, SectionSliceState>() {
    override fun buildSectionList(vm: PdpViewModel, sliceState: SectionSliceState): List<Any> {
        val list = mutableListOf<Any>()
        // Null when config is null or the card data is not a USSESSellerModuleVO, which leads to
        // the empty return below.
        val sellerVO = config?.cardData?.data as? USSESSellerModuleVO
        // Only an explicitly visible seller module is rendered
        if (sliceState.isHidden || sellerVO == null || sellerVO.isHide != false) {
            return list
        }
        if (sellerVO.shouldShowTitle()) {
            list.add(
                GlobalTitleVO(1, R.string.ua5, null).apply {
                    padding = Padding(16.dp, 8.dp, 16.dp, 16.dp)
                    // Tapping the title logs a shop module click for this seller.
                    action = { vm.logShopModuleClick(sellerVO) }
                }
            )
        }
        if (sellerVO.isNewSESExperience) {
            list.add(sellerVO)
            // The performance card needs shopIdentityExperiment 0 or pdp style 1, and also a
            // non-null shopPerformance.
            if (sellerVO.shopIdentityExperiment == 0 ||
                sellerVO.shopIdentityExperimentPdpStyle == 1
            ) {
                sellerVO.shopPerformance?.let { performanceInfo ->
                    list.add(DividerConstants.DEFAULT_DIVIDER)
                    list.add(
                        ShopPerformanceItem(
                            sellerId = sellerVO.sellerId,
                            rating = sellerVO.rating,
                            brandLabelList = sellerVO.brandLabels,
                            shopDetailInfoList = sellerVO.shopDetailInfos,
                            shopPerformance = performanceInfo
                        )
                    )
                }
            }
        } else {
            // An "items_num" entry with countShowContent "120" and content "items" yields "120
            // items"; with no such entry, or a null list, itemNum is null.
            val itemNum = sellerVO.shopDetailInfos?.firstOrNull { it.key == "items_num" }?.let {
                buildString {
                    append(it.countShowContent)
                    append(' ')
                    append(it.content)
                }
            }
            // The legacy layout is one row that carries avatar, name, rating, links, official
            // label, item count and the message button text.
            list.add(
                SellerInfoItem(
                    sellerId = sellerVO.sellerId,
                    icon = sellerVO.avatar,
                    title = sellerVO.sellerName,
                    rating = sellerVO.rating,
                    content = sellerVO.link,
                    link = sellerVO.shopLink,
                    officialLabel = sellerVO.storeLabel?.officialLabel,
                    shopItem = itemNum,
                    fromVerticalStyle = false,
                    privateMessageText = sellerVO.imButtonText,
                    aboutShopInfo = sellerVO.aboutShopLink
                )
            )
        }
        return list
    }
}
