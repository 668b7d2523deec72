/*
 * Wraps a non-null list of selling-point items as a single value object.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem

data class SeaPdpSellingPointsLabelInfoVO(
    val sellingPoints: List<SeaPdpSellingPointsItem>
)
