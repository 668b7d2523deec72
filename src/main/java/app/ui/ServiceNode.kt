/*
 * Models a service node that has no children or style. It carries tracking data, item data and
 * mutable actionData through ActionHolder, and ComponentEvent3 receives nodeId as the event name.
 */
package app.ui

import com.bytedance.goda.v2.model.dto.EventParam
import com.google.gson.n

/**
 * actionData is a var, so a holder can replace it after the node is built.
 */
data class ServiceNode(
    override val nodeId: String,
    override val trackData: TrackData?,
    override val trackTemplate: Map<String, EventParam>?,
    override val backupTrackTemplates: List<Map<String, EventParam>>? = null,
    override val itemData: n?,
    val itemDataModel: Any?,
    override val dataContext: GodaV2DataContext,

    override var actionData: Map<String, Any>?
) : ComponentEvent3(
    eventName = nodeId,
    eventData = itemData,
    trackData = trackData,
    trackTemplate = trackTemplate,
    backupTrackTemplates = null,
    dataContext = dataContext,
    itemDataModel = itemDataModel
), ActionHolder
