/*
 * Immutable model for one summary bill row, holding display text, fee and original price styling,
 * popup content, sub-items, and an optional logo and link.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillItem
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PopupButton
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

/**
 * Defaulted parameters sit between required ones, so callers that skip itemFeeVal, hasDivider or
 * hasPopup must pass later arguments by name; equals and copy cover all 25 properties.
 */
data class SummaryBillItem constructor(
    val itemName: String,
    val itemFee: String,
    val itemFeeFont: Int?,
    val itemFeeColor: Int?,
    val itemFeeVal: String? = null,
    val link: String?,
    val logo: ImageUrlModel2?,
    val itemTextColor: Int?,
    val itemType: Int?,
    val itemText: String?,
    val subItems: List<BillItem>?,
    val itemExplain: String?,
    val popupExplain: ECRichText?,
    val popupButton: PopupButton?,
    val richTextItemName: ECRichText?,
    val hasDivider: Boolean = false,
    val hasPopup: Boolean = false,
    val popupBanner: List<Icon>?,
    val originalPrice: String?,
    val originalPriceFont: Int?,
    val originPriceColor: Int?,
    val popupStyle: Int?,
    val daInfo: String?,
    val itemNameEn: String? = null,
    val style: Int? = null,
) {
}
