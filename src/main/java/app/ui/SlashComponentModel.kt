/*
 * Holds one node of a page's component tree: its component data, its static event map and its
 * dynamic events. It applies server updates to that node in place. applyUpdate and mergeParams
 * first check that the incoming model targets this node, then pick an update type. They hand off
 * to mergeData for "append" and to mergeReplace for anything else, then stamp the chosen type onto
 * componentData. Because updates mutate componentData, events and dynamicEvents, the results of
 * equals and hashCode change after an update.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.data.EventModel
import com.ss.android.ugc.aweme.slash.data.SlashEvent
import com.ss.android.ugc.aweme.slash.data.SlashParam
import com.ss.android.ugc.aweme.slash.data.UpdateStrategy

/**
 * 组件数据模型
 */
class SlashComponentModel(
    val instanceId: String,
    var componentType: ComponentType8,
    val nodeType: NodeType2,
    var componentData: BaseComponentData?,
    var events: Map<String, EventModel>?,
    var dynamicEvents: List<SlashEvent>?,
    val attachedDataInfo: SlashAttachedDataInfo?
) {

    /** 简化构造  */
    constructor(
        instanceId: String, componentType: ComponentType8,
        nodeType: NodeType2, componentData: BaseComponentData?
    ) : this(instanceId, componentType, nodeType, componentData, null, null, null)

    /** 解析组件事件中的 SlashParam  */
    fun resolveSlashParam(): SlashParam? {
        // 从 dynamicEvents 中获取 refresh 事件的 SlashParam
        val refreshEvent = dynamicEvents?.firstOrNull { it.name == "refresh" }
        // A refresh event whose first action has no slashParam falls through to the events map
        // instead of returning null.
        if (refreshEvent != null) {
            val actions = refreshEvent.actions
            if (actions != null) {
                val action = ListUtils17.firstAction(actions)
                val slashParam = action?.slashParam
                if (slashParam != null) return slashParam
            }
        }
        // 从 events 中获取 SlashParam
        val eventMap = events
        if (eventMap != null) {
            // The first model's slashParam is returned even when it is null, so later entries in
            // the map are never consulted.
            val model = ListUtils17.firstModel(eventMap.values)
            if (model != null) return model.slashParam
        }
        return null
    }

    /** 按组件类型的合并规则合并数据（追加）  */
    fun mergeData(
        newData: SlashComponentModel?
    ) {
        val oldData = this.componentData
        // The merge rule comes from the spec registered for this node's component type, so the
        // same pair of data objects can merge differently per type.
        val spec = SlashCenter.componentSpecs[componentType]
        val merged = spec?.merger()?.merge(oldData, newData?.componentData)
        // 保留旧数据的自定义内容类型
        if (merged is BaseContentTypeData && oldData is BaseContentTypeData) merged.customContentType =
            oldData.customContentType

        SlashCenter.logger().log { "mergeData merged=$merged" }

        // 保留原始 instanceId、componentType 以及新数据的 extra
        if (merged != null) {
            // The merged object takes this node's instanceId and componentType, whatever the
            // merger produced. extra always comes from the incoming data and becomes null when the
            // incoming model or its data is null.
            merged.instanceId = instanceId
            merged.componentType = componentType
            merged.extra = newData?.componentData?.extra
        }

        SlashCenter.logger().log { "mergeData old=$oldData new=$newData" }

        this.componentData = merged
        // Event collections are replaced wholesale only when the incoming model carries them; a
        // null collection in the update keeps the current one.
        this.events = if (newData != null && newData.events != null) newData.events else events
        this.dynamicEvents =
            if (newData != null && newData.dynamicEvents != null) newData.dynamicEvents else dynamicEvents
    }

    /**
     * 替换
     */
    fun mergeReplace(incoming: SlashComponentModel?) {
        val oldData = componentData
        // An incoming model without componentData keeps the old data object, so a replace never
        // clears data. customContentType is then copied from old to new, which changes nothing
        // when both are the same object.
        val newData = if (incoming != null && incoming.componentData != null) incoming.componentData else oldData
        if (newData is BaseContentTypeData && oldData is BaseContentTypeData) (newData as BaseContentTypeData).customContentType =
            (oldData as BaseContentTypeData).customContentType
        this.componentData = newData
        this.events = if (incoming != null && incoming.events != null) incoming.events else events
        this.dynamicEvents =
            if (incoming != null && incoming.dynamicEvents != null) incoming.dynamicEvents else dynamicEvents
    }

    /** 应用 attached_data 节点的更新  */
    fun applyUpdate(
        newModel: SlashComponentModel,
        strategy: UpdateStrategy?
    ) {
        // Only attached-data nodes of this same component type are applied; anything else returns
        // silently without touching the node.
        if (newModel.nodeType != NodeType2.ATTACHED_DATA) return
        if (newModel.componentType != componentType) return
        // A missing strategy, or any updateType other than "append" including null, leads to a
        // replace.
        val updateType = if (strategy != null) strategy.updateType else null
        if ("append" == updateType) {
            mergeData(newModel)
        } else {
            mergeReplace(newModel)
        }
        if (componentData != null) {
            // Stamped after the merge, so it overrides whatever updateType the merged or incoming
            // data object carried before.
            componentData!!.updateType = updateType
        }
    }

    /**
     * 合并
     */
    fun mergeParams(
        stored: SlashComponentModel?,
        param: List<SlashParam?>?
    ) {
        // The stored model must match this node on instanceId, componentType and nodeType; any
        // mismatch leaves this node untouched.
        if (stored == null) return
        if (stored.instanceId != instanceId) return
        if (stored.componentType != componentType) return
        if (stored.nodeType != nodeType) return
        var lastUpdateType: String? = null
        if (param != null) {
            // Each param contributes the type of its first node update addressed to this instance,
            // and the last contributing param wins. For example, params [A: append, B: replace]
            // give replace, while [A: append, null] give append. No match at all leaves null,
            // which means replace.
            for (slashParam in param) {
                val nodeUpdateList = slashParam?.nodeUpdateList ?: continue
                // 每个参数取第一个指向本实例的节点更新
                val nodeUpdate = nodeUpdateList.firstOrNull { it.node == instanceId }
                if (nodeUpdate != null) {
                    lastUpdateType = nodeUpdate.type
                }
            }
        }
        if ("append" == lastUpdateType) {
            mergeData(stored)
        } else {
            mergeReplace(stored)
        }
        if (componentData != null) {
            componentData!!.updateType = lastUpdateType
        }
    }

    /**
     * 比较 instanceId、componentType、events 以及 data
     */
    override fun equals(obj: Any?): Boolean {
        // componentData is compared by areContentsTheSame, and two models with null data count as
        // equal. nodeType, dynamicEvents and attachedDataInfo are not compared.
        if (obj !is SlashComponentModel) return false
        return this.instanceId == obj.instanceId && componentType == obj.componentType && this.events == obj.events &&
                (componentData != null && componentData!!.areContentsTheSame(obj.componentData)
                        || (componentData == null && obj.componentData == null))
    }

    override fun hashCode(): Int {
        var result = instanceId.hashCode() * 31 + componentType.hashCode()
        result = result + if (events != null) events.hashCode() else 0
        result = result + if (dynamicEvents != null) dynamicEvents.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "SlashComponentModel(" +
                "instanceId=" + instanceId +
                ", componentType=" + componentType +
                ", nodeType=" + nodeType +
                ", data=" + componentData +
                ", events=" + events +
                ", dynamicEvents=" + dynamicEvents +
                ", attachedDataInfo=" + attachedDataInfo +
                ')'
    }
}
