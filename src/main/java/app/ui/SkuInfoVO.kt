/*
 * Holds the view data for one SKU card as an immutable data class whose constructor values are
 * fixed at creation, except the mutable skuCardExtInfo. A second group of mutable properties
 * declared in the class body is left unset or at defaults and must be assigned after construction.
 * Because a data class only uses constructor properties for equals, hashCode, toString and copy,
 * those body properties never affect equality, and a copy() resets them to their defaults. For
 * list diffing, item identity rests on skuId alone, while content equality comes from the
 * generated equals over the constructor values.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.PromotionView
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.osp.dto.InsuranceModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonProductPromotionInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BcmStandardTrack
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ComboSubSkuExpression
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderSku
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OrderShopDigest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSKUSaleProp
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ProductSafetyModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionSellingPoint
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.QuantityControlInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopPromotionActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuCardExtendInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuCardStyleInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsDisplayInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SnsInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PickTag
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLabelVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLogo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseNotice
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RangePrice
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SinglePriceItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.UserRight
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.PlatformLinkInfo
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import java.util.HashMap

/**
 *  Sku view data
 *
 *  @property [skuId]: sku id
 *  @property quantity: Purchase quantity, default 1
 *  @property [productImg] Product image
 *  @property [productTitle] Product title
 *  @property [productSpec] Product specifications
 *  @property [price] Product price
 *  @property [quantityLimit] Purchase quantity limit
 *  @property [lowStockWarning] Low stock warning
 *  @property [activityInfo] Activity information
 *  @property [promotionLogos] Promotional information Logo
 *  @property [purchaseNotice] Purchase reminders
 *  @property [userRight] User right
 *  @property [minBuyQuantity] Minimum purchase quantity
 *  @property [promotionLimitQuantity] Promotion purchase limit
 *  @property [sellerId] seller id
 *  @property [promotionView] Promotion view
 * */

data class SkuInfoVO(
    val skuId: String?,
    val quantity: Int = 1,
    val productImg: Image?,
    val productTitle: String?,
    val productSpec: String?,
    val price: String?,
    val quantityLimit: QuantityLimit,
    val lowStockWarning: String?,
    val activityInfo: PickTag?,
    val promotionLogos: List<PromotionLogo>?,
    val purchaseNotice: PurchaseNotice?,
    val userRight: UserRight?,
    val minBuyQuantity: Int?,
    val promotionLimitQuantity: Int?,
    val sellerId: String?,
    val promotionView: PromotionView?,
    val skuCardStyleInfo: SkuCardStyleInfo? = null,
    val isUseSkeleton: Boolean? = null,
    val isSingleSku: Boolean? = null,
    val displayType: Int? = null,
    val productRating: Float? = null,
    val salesVolume: String? = null,
    val packedSKUSaleProps: List<PackedSKUSaleProp>? = null,
    val bizType: Int? = null,
    val isAddonFreeShipping: Boolean? = null,
    val purchaseLimitType: Int? = null,
    val purchaseLimitToast: String? = null,
    val platformLinkInfo: PlatformLinkInfo? = null,
    val uniqueKey: String? = null,
    val discount: String?,
    val extra: Map<String, String>?,
    val quantityControlInfo: QuantityControlInfo? = null,
    // 赠品来源显示
    val giftFrom: String? = null,
    val authorId: Int? = null,
    val complianceLabels: List<Icon>? = null,
    val unitPriceDesc: String? = null,
    val stock: Int? = null,
    val insuranceModule: InsuranceModule? = null,
    val pFandPriceDesc: String? = null,
    val safetyModule: ProductSafetyModule? = null,
    val productSaleModes:List<Int>? = null,
    val promotionInfoList: List<AddonProductPromotionInfo>? = null,
    val comboSubSkuExpression: ComboSubSkuExpression? = null,
    val snsInfo: SnsInfo? = null,
    val snsDisplayInfo: SnsDisplayInfo? = null,
    // sku card extend info
    var skuCardExtInfo: SkuCardExtendInfo? = null,
) : BaseDiffItem() {
    // Body properties such as this index start at fixed defaults on every new instance and on
    // every copy(), so a caller that copies an item must reassign them if they should carry over.
    var selectedIndex = 0
    var skuLabel: String? = null
    var skuTag: String? = null
    var shopDigest: OrderShopDigest? = null
    var createOrderSku: CreateOrderSku? = null
    //seller info
    var sellerName: String? = null
    //price info
    var priceText: String? = null
    var priceUnit: String? = null
    //title info
    var subtitle: String? = null
    var iconUrl: String? = null
    //desc info
    var tagText: String? = null
    var descText: String? = null
    var skuPrice: SkuPrice? = null
    var giftSkus: List<GiftSkuInfo>? = null
    // Nested SKUs are held as further SkuInfoVO values in a mutable java.util.HashMap keyed by
    // String, so the map can be changed in place without creating a new outer item. Being a body
    // property, it plays no part in the outer item's equals.
    var childSkus: HashMap<String, SkuInfoVO>? = null
    var track: BcmStandardTrack? = null
    var shopPromotionActivity: ShopPromotionActivity? = null
    var sellingPoints: List<PromotionSellingPoint>? = null
    var bannerText: String? = null
    var limitCount: Int? = null
    var remainCount: Int? = null
    var rangePrice: RangePrice? = null
    var singlePriceItem: SinglePriceItem? = null
    var promotionLabel: PromotionLabelVO? = null
    var startTime: Int? = null
    var endTime: Int? = null

    // These counters are nullable but start at 0 rather than null, so code reading them has to
    // handle both an explicit null and the initial zero.
    var cartLimit: Int? = 0
    var maxCount: Int? = 0
    var soldCount: Int? = 0
    var ranking: Int? = 0
    // Starts as false rather than null, though null can still be assigned, so a check such as
    // isChecked == true treats null the same as unchecked.
    var isChecked: Boolean? = false

    // The safe calls make each comparison false when skuCardStyleInfo is null, so a missing style
    // returns false. For example, a style type of 2 also returns false, and a style type of 3
    // returns true.
    fun hasSpecialSkuCardStyle(): Boolean {
        // card style types 1, 3 and 4 count as special
        return skuCardStyleInfo?.skuCardStyleType == 1
                ||skuCardStyleInfo?.skuCardStyleType == 3
                ||skuCardStyleInfo?.skuCardStyleType == 4
    }

    // Two SKU items count as the same entry when their skuId values match, even if other fields
    // such as price or quantity differ; content changes are left to the data-class equals.
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return if (other is SkuInfoVO) {
            // Kotlin == on nullable strings treats two null values as equal, so two items that
            // both lack a skuId are reported as the same item.
            skuId == other.skuId
        } else {
            // When the other item is not a SkuInfoVO, the result depends on the other object's own
            // equals, called with this object as its argument.
            other == this
        }
    }
}
