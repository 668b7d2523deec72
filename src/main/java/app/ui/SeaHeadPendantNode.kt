/*
 * Describes one pendant of the head card as a tracked node, holding tracking data, raw item data,
 * a data context, its container and head features, plus an optional pendant style that is kept
 * only on this class.
 */
package app.ui

import com.bytedance.goda.v2.model.dto.EventParam
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.dto.PDPSeaHeaderPendantStyle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.dto.SeaPdpHeadFeatures

/**
 * Instances also appear nested in SeaPdpHeadContentItemNode.pendants and in
 * SeaPdpHeadNodeInfo.pendants.
 */
data class SeaHeadPendantNode(
    override val nodeId: String,
    override val trackData: TrackData?,
    override val trackTemplate: Map<String, EventParam>?,
    override val backupTrackTemplates: List<Map<String, EventParam>>? = null,
    override val itemData: n?,
    override val dataContext: GodaV2DataContext,
    override var itemDataModel: Any? = null,
    override val container: ContainerInfo3,
    val feature: SeaPdpHeadFeatures?,
    val style: PDPSeaHeaderPendantStyle?,
) :
    GodaV2Node(nodeId, trackData, trackTemplate, null, itemData, dataContext, container, feature)
