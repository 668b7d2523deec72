/*
 * Groups banner info, button text, schema and style, all nullable, with a non-null split-line
 * flag.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBannerInfo

data class SeaPromotionResourceBannerVO(
    val bannerInfo: EntranceBannerInfo?,
    val buttonText: String?,
    val schema: String?,
    val style: Int?,
    val isShowSplitLine: Boolean
)
