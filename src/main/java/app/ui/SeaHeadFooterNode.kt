/*
 * Describes the footer of the head card as a tracked node, carrying tracking data and templates,
 * raw item data, a data context, its container and optional head features, all forwarded to
 * GodaV2Node.
 */
package app.ui

import com.bytedance.goda.v2.model.dto.EventParam
import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.dto.SeaPdpHeadFeatures

data class SeaHeadFooterNode(
    override val nodeId: String,
    override val trackData: TrackData?,
    override val trackTemplate: Map<String, EventParam>?,
    override val backupTrackTemplates: List<Map<String, EventParam>>? = null,
    override val itemData: n?,
    override val dataContext: GodaV2DataContext,
    override var itemDataModel: Any? = null,
    override val container: ContainerInfo3,
    val feature: SeaPdpHeadFeatures?,
) :
    GodaV2Node(nodeId, trackData, trackTemplate, null, itemData, dataContext, container, feature)
