/*
 * Describes one entry of the head card's content list as a tracked node; besides the common
 * tracking data, item data, context, container and features, it keeps its own pendant nodes and a
 * list-item style, and neither is passed to GodaV2Node.
 */
package app.ui

import com.bytedance.goda.v2.model.dto.EventParam
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.dto.PDPSeaHeaderListItemStyle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.dto.SeaPdpHeadFeatures

/**
 * SeaHeadItemDiffCallback matches entries by equality, which covers all constructor properties, so
 * reassigning itemDataModel changes that result.
 */
data class SeaPdpHeadContentItemNode(
    override val nodeId: String,
    override val trackData: TrackData?,
    override val trackTemplate: Map<String, EventParam>?,
    override val backupTrackTemplates: List<Map<String, EventParam>>? = null,
    override val itemData: n?,
    override val dataContext: GodaV2DataContext,
    override var itemDataModel: Any? = null,
    override val container: ContainerInfo3,
    val feature: SeaPdpHeadFeatures?,
    val pendants: List<SeaHeadPendantNode>?,
    val style: PDPSeaHeaderListItemStyle?,
) : GodaV2Node(nodeId, trackData, trackTemplate, null, itemData, dataContext, container, feature)
