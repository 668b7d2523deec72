/*
 * Groups the head card's config, content entries, pendants and footer together with a data
 * context.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.dto.PDPSeaFacadeConfig

data class SeaPdpHeadNodeInfo(
    val config: PDPSeaFacadeConfig?,
    val itemNodes: List<SeaPdpHeadContentItemNode>?,
    val pendants: List<SeaHeadPendantNode>?,
    val footer: SeaHeadFooterNode?,
    val dataContext: GodaV2DataContext,
)
