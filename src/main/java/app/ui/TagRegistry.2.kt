/*
 * Moves an FcpStandardizeState through its steps for one tag region, where each step takes the
 * previous state plus a wrapped parameter and returns a copy. The store's standard model is seeded
 * and the total and valid lists are rebuilt first. The region-type rule then produces the
 * requested slots and records filter reasons. A selection then fixes the occupied and displayed
 * components, and single components are later refreshed or hidden after consumption. Every step
 * reads, and mostly mutates, the ConditionData held in context.store under context.stateKey, so
 * without a stored model these steps change no conditions.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.banner.ClientStandardModel
import com.ss.android.ugc.aweme.feed.model.banner.ConditionData
import java.util.Collections

/**
 * 组件标准化状态流转：同步模型、计算请求 slot 的组件、更新 slot 占用与展示状态。
 */
object TagRegistry {

    /**
     * 从 ParamsMarker / StringDataHolder 中取出携带的数据，其他类型或无数据时返回 null。
     */
    fun <T> extractData(params: Any?): T? {
        // The cast to T is unchecked because of erasure, so a payload of the wrong type surfaces
        // only where the caller uses the result.
        return when (params) {
            is ParamsMarker -> params.data as T?
            is StringDataHolder -> params.data as T?
            else -> null
        }
    }

    /**
     * 同步组件状态：store 中没有模型时使用传入的模型并初始化各组件条件，
     * 再按模型重建全部组件与全局组件列表，并把全局组件移到当前区域容器。
     */
    fun syncComponentState(
        context: TagKey,
        commonStandardModel: () -> ClientStandardModel?,
        oldState: FcpStandardizeState
    ): FcpStandardizeState {
        // The stored model takes precedence over the supplied one. commonStandardModel is invoked
        // only when nothing is stored under stateKey, so these defaults are applied once, before
        // the model is first stored.
        var model: ClientStandardModel? = context.store.getStandardModel(context.stateKey)
        if (model == null) {
            // store 中尚无模型：使用新数据，并按默认值初始化各组件条件
            model = commonStandardModel()
            val conditionMap = model?.componentsConditionMap
            if (conditionMap != null) {
                // Example: slotConsumeTimes 2 with canDefaultApplySlot true gives canApplySlot
                // true. slotConsumeTimes 0, or canDefaultApplySlot false or null, gives false.
                conditionMap.forEach { (_, condition) ->
                    condition.canApplySlot = condition.slotConsumeTimes > 0 && condition.canDefaultApplySlot == true
                    condition.canApplyDisplay = condition.canDefaultApplyDisplay == true
                }
            }
        }

        // Both lists are seeded from the old totals and cleared only when a model exists, so with
        // no model at all the returned lists are built from these seeds.
        val locateData = ArrayList(oldState.totalComponents)
        val effectiveData = ArrayList(oldState.totalComponents)
        if (model != null) {
            locateData.clear()
            effectiveData.clear()

            val beforeUid = context.policy.getTrackId()
            val newComponents = model.componentsConditionMap

            // With a null policy no component counts as valid and no container is moved, while
            // totalComponents still lists every condition key.
            val policy = context.priorityProvider()
            // 所有组件计入 totalComponents，全局组件同时计入 validComponents
            val componentsConditionMap = model.componentsConditionMap
            if (componentsConditionMap != null) {
                // Both lists follow the iteration order of the condition map.
                for ((name, _) in componentsConditionMap) {
                    locateData.add(name)
                    if (policy?.globalComponentMap?.containsKey(name) == true) {
                        effectiveData.add(name)
                    }
                }
            }

            if (policy != null) {
                val trackId = context.policy.getTrackId()
                val regionKey = context.regionKey
                val stateFlowKey = context.stateKey
                FcpLogger.d(trackId) {
                    "sync global components $effectiveData to $regionKey, store: $stateFlowKey, priority: $policy"
                }

                // 不在当前区域的全局组件，从原容器移到当前区域容器
                val regionData = policy.containerMap?.get(regionKey)
                for (componentName in effectiveData) {
                    val globalComponent = policy.globalComponentMap?.get(componentName) ?: continue
                    val sourceContainerKey = globalComponent.matchedContainerKey
                    // Components already matched to this region stay where they are. For the
                    // others, the drop from the source container runs before the adopt into the
                    // region container, and a missing container on either side just skips that
                    // call.
                    if (sourceContainerKey == regionKey) continue
                    val sourceRegion = policy.containerMap?.get(sourceContainerKey)
                    FcpLogger.d(trackId) { "move $globalComponent from $sourceRegion to $regionData" }
                    sourceRegion?.dropChild(globalComponent, stateFlowKey)
                    regionData?.adoptChild(globalComponent, stateFlowKey)
                }
                FcpLogger.d(trackId) { "sync global components done" }
            }

            // The model is stored, including any defaults just applied, so later steps find it
            // under stateKey.
            context.store.putStandardModel(context.stateKey, model)
        }
        // Only the total and valid lists change; the request, occupied and displayed lists carry
        // over from oldState.
        return oldState.copy(
            totalComponents = locateData.toList(),
            validComponents = effectiveData.toList()
        )
    }

    /**
     * 计算请求 slot 的组件：按区域类型执行标准化规则，标记各组件能否申请 slot，并向过滤器登记过滤原因。
     */
    fun calculateStandard(
        context: TagKey,
        commonStandardModel: FcpStandardizeState,
        params: Any?,
    ): FcpStandardizeState {
        val storeModel = context.store.getStandardModel(context.stateKey)
        // params must wrap a Pair of the candidate component names and the region. Without it the
        // input is empty and no region type is known.
        val data = extractData<Pair<List<String>?, TagRegion?>>(params)
        val inputComponents = data?.first ?: emptyList()
        val occupiedSlotComponents = commonStandardModel.occupiedSlotComponents
        // The rule is chosen by regionType, "n_1" or "m_n_area". An unknown or null type leaves
        // the request list empty, except for a debug-selected component appended below.
        val standardize = handlers[data?.second?.regionType]
            ?.invoke(context, data?.second, inputComponents, occupiedSlotComponents)
            ?: mutableListOf()

        // When there is no model, or its map is not a LinkedHashMap, an empty map is used, so no
        // condition is updated and nothing is appended.
        val conditions = storeModel?.componentsConditionMap as? LinkedHashMap<String, ConditionData>
            ?: LinkedHashMap()
        var globalCanOpen: String? = ""
        val debugConfig = if (DebugSwitch.isEnabled()) {
            FcpStandardDebugHolder.config
        } else {
            null
        }
        // Debug selection happens only when the debug switch is on and the debug config is
        // enabled.
        if (debugConfig?.enable == true) {
            val debugLinks = if (DebugSwitch.isEnabled()) {
                FcpStandardDebugHolder.config
            } else {
                null
            }?.globalStandardList.orEmpty()
            // 取第一个已启用且在模型中存在的调试组件
            for (link in debugLinks) {
                val condition = conditions[link.key] ?: continue
                if (link.enable) {
                    globalCanOpen = link.key
                    break
                }
            }
        }
        // 只有输入中的组件可申请 slot；调试选中的组件追加到请求列表
        for (currentComponent in conditions.keys) {
            // This overwrites canApplySlot on every stored condition, including values set earlier
            // by syncComponentState or updateSingleComponent, whatever the rule returned.
            conditions[currentComponent]?.canApplySlot = inputComponents.contains(currentComponent)
            if (currentComponent == globalCanOpen) {
                standardize.add(currentComponent)
            }
        }

        val standardLog = "calculate standard ${context.regionKey} ${context.policy?.getTrackId()}; input:" +
            "${inputComponents.joinToString()}; final request:${standardize.joinToString()}"
        FcpLogger.d(context.policy.getTrackId()) { "final request: $standardize" }
        val totalComponents = commonStandardModel.totalComponents
        val validComponents = commonStandardModel.validComponents
        val requestSlotComponents = standardize.toList()

        // Filter reasons are recorded only when the context has a data holder; the returned state
        // is the same either way.
        val filterManager = context.dataHolder
        if (filterManager != null) {
            val containerType = when (context.key) {
                "high_tag" -> ContainerType5.HIGH_TAG
                "bottom_button" -> ContainerType5.BOTTOM_BUTTON
                "annotation_container" -> ContainerType5.ANNOTATION_CONTAINER
                "meta_tag" -> ContainerType5.META_TAG
                "info_bar" -> ContainerType5.INFO_BAR
                else -> ContainerType5.BOTTOM_BUTTON // 兜底
            }
            // Runs before any addFilter for this container in the current calculation.
            filterManager.resetContainer(containerType)

            // 全部组件登记为服务端下发数据
            filterManager.addFilter(containerType, FilterType3.SERVER_DATA, totalComponents)

            // These components carry GLOBAL frequency, exit or dispersion filters, and they are
            // kept out of the business and priority reasons below.
            val failComponents = filterManager.collectFilters(
                ContainerType5.GLOBAL,
                listOf(
                    FilterType3.FREQUENCY_FILTER,
                    FilterType3.EXIT_FILTER,
                    FilterType3.DISPERSION_FILTER
                )
            )

            // ENABLE = 全部组件 + 有效组件 + 全局过滤掉的组件
            val enableC1 = totalComponents.plus(validComponents)
            // The lists are concatenated, not merged. Example: totals [a,b], valid [b] and failed
            // [c] give [a,b,b,c].
            val enableCn = enableC1.plus(failComponents)
            filterManager.addFilter(containerType, FilterType3.ENABLE_FILTER, enableCn)

            // 未被全局过滤的有效组件：不在输入中 -> BUSINESS，未请求 slot -> PRIORITY
            for (tag in validComponents) {
                // Example: valid [a,b], input [a], request [] and failed [] give b
                // BUSINESS_FILTER, because it was not an input, and a PRIORITY_FILTER, because the
                // rule did not request it. A failed component gets neither.
                if (!inputComponents.contains(tag) && !failComponents.contains(tag)) {
                    filterManager.addFilter(containerType, FilterType3.BUSINESS_FILTER, Collections.singletonList(tag))
                } else {
                    if (!requestSlotComponents.contains(tag) && !failComponents.contains(tag)) {
                        filterManager.addFilter(containerType, FilterType3.PRIORITY_FILTER, Collections.singletonList(tag))
                    }
                }
            }
        }

        // Only requestSlotComponents takes a new value. requestDisplayedComponents is kept from
        // the incoming state.
        return commonStandardModel.copy(
            requestSlotComponents = standardize.toList(),
            totalComponents = totalComponents,
            validComponents = validComponents,
            occupiedSlotComponents = occupiedSlotComponents
        )
    }

    /**
     * 更新单个组件：按剩余可消费次数重置 slot 与展示条件，并根据是否占用 slot 更新展示列表。
     */
    fun updateSingleComponent(
        context: TagKey,
        commonStandardModel: FcpStandardizeState,
        params: Any?
    ): FcpStandardizeState {
        // params must carry the component name as a String. A null or empty name, or a name with
        // no stored condition, returns the lists unchanged.
        val componentName = extractData<String>(params)
        val storeModel = context.store.getStandardModel(context.stateKey)
        val componentData = storeModel?.componentsConditionMap?.get(componentName)

        val allControlComponents = ArrayList(commonStandardModel.requestSlotComponents)
        val occupiedSlotComponents = ArrayList(commonStandardModel.occupiedSlotComponents)
        val allDisplayComponents = ArrayList(commonStandardModel.requestDisplayedComponents)

        if (!componentName.isNullOrEmpty() && componentData != null) {
            // Both permissions are recomputed from the remaining count alone, ignoring the default
            // flags used when seeding. For example, slotConsumeTimes 1 enables both and 0 disables
            // both.
            componentData.canApplySlot = componentData.slotConsumeTimes > 0
            componentData.canApplyDisplay = componentData.canApplySlot

            val beforeUid = context.policy.getTrackId()
            if (componentData.canApplySlot) {
                if (!allControlComponents.contains(componentName)) {
                    // Adds are guarded, so this name never appears twice in the request or display
                    // list.
                    allControlComponents.add(componentName)
                }
            } else {
                // A component that can no longer apply leaves both the request and occupied lists,
                // which also drops it from display below.
                allControlComponents.remove(componentName)
                occupiedSlotComponents.remove(componentName)
            }

            // 仍占用 slot 的组件才计入展示
            if (occupiedSlotComponents.contains(componentName)) {
                // Display follows occupation, not canApplyDisplay, so a component that may apply
                // but holds no slot is removed from the displayed list.
                DebugRecorder.record(
                    beforeUid,
                    componentName,
                    ActionState3.FINALSHOW,
                    DecisionStatus.SUCCEED,
                    "Can show, and real visibility is visiable"
                )
                if (!allDisplayComponents.contains(componentName)) {
                    allDisplayComponents.add(componentName)
                }
            } else {
                DebugRecorder.record(
                    beforeUid, componentName,
                    ActionState3.FINALSHOW, DecisionStatus.FAILED, "Unknow reason"
                )
                allDisplayComponents.remove(componentName)
            }

            FcpLogger.d(context.policy.getTrackId()) { "update component $componentName: $componentData" }
        }
        return commonStandardModel.copy(
            requestSlotComponents = allControlComponents.toList(),
            occupiedSlotComponents = occupiedSlotComponents.toList(),
            requestDisplayedComponents = allDisplayComponents.toList()
        )
    }

    /**
     * 应用选择结果：选中且在模型中存在的组件占用 slot，其中可展示的组件计入展示列表。
     */
    fun applySelection(
        context: TagKey,
        commonStandardModel: FcpStandardizeState,
        params: Any?
    ): FcpStandardizeState {
        val storeModel = context.store.getStandardModel(context.stateKey)
        // params must carry a ComponentSelection. Without one, nothing is occupied and the
        // displayed list comes back empty.
        val selection = extractData<ComponentSelection>(params)
        val occupiedSlotComponents = ArrayList<String>()
        val allDisplayComponents = ArrayList<String>()

        val inputTags = selection?.inputComponents?.map { it.componentName }
        // Selected names without a stored condition are dropped, so the occupied list keeps only
        // modelled components, in selection order.
        inputTags?.forEach { tag ->
            if (storeModel?.componentsConditionMap?.get(tag) != null) {
                occupiedSlotComponents.add(tag)
            }
        }

        val allConditions = storeModel?.componentsConditionMap
        // Only totalComponents is walked. A selected component missing from the totals still
        // occupies a slot but is neither displayed nor recorded, and each listed component with a
        // condition gets canApplySlot set to whether it was selected.
        commonStandardModel.totalComponents.forEach {
            val isSelected = occupiedSlotComponents.contains(it)
            val model = allConditions?.get(it)?.also { m ->
                m.canApplySlot = isSelected
            }

            val beforeUid = context.policy.getTrackId()

            if (model == null) return@forEach
            // A component is displayed only when it is both selected and allowed to display.
            if (isSelected && model.canApplyDisplay) {
                allDisplayComponents.add(it)

                DebugRecorder.record(
                    beforeUid, it, ActionState3.FINALSHOW, DecisionStatus.SUCCEED,
                    "Can show, and real visibility is visiable"
                )

                return@forEach
            }
            // Any component without display permission is recorded as waiting, while an unselected
            // component that may display produces no record.
            if (!model.canApplyDisplay) {
                DebugRecorder.record(
                    beforeUid, it, ActionState3.FINALSHOW, DecisionStatus.FAILED,
                    "Waiting for signal"
                )
            }
        }
        // requestSlotComponents is kept from the previous state; the occupied and displayed lists
        // are rebuilt from scratch on each call.
        return commonStandardModel.copy(
            occupiedSlotComponents = occupiedSlotComponents.toList(),
            requestDisplayedComponents = allDisplayComponents.toList()
        )
    }

    /**
     * 隐藏已被用户消费的组件；允许释放 slot 时扣减可消费次数并释放 slot。
     */
    fun hideConsumedComponent(
        context: TagKey,
        preState: FcpStandardizeState,
        params: Any?
    ): FcpStandardizeState {
        val storeModel = context.store.getStandardModel(context.stateKey)
        // params must carry the consumed component's name as a String. A null or empty name
        // returns the lists unchanged.
        val componentName = extractData<String>(params)
        val controlComponents = ArrayList(preState.requestSlotComponents)
        val allDisplayComponents = ArrayList(preState.requestDisplayedComponents)
        val occupiedSlotComponents = ArrayList(preState.occupiedSlotComponents)

        val beforeUid = context.policy.getTrackId()
        if (!componentName.isNullOrEmpty()) {
            DebugRecorder.record(
                beforeUid, componentName,
                ActionState3.FINALSHOW, DecisionStatus.FAILED, "User Consumed, and real visibility is gone"
            )

            // The component leaves the display list even when it has no stored condition data.
            allDisplayComponents.remove(componentName)
            val componentData = storeModel?.componentsConditionMap?.get(componentName)
            if (componentData != null) {
                componentData.canApplyDisplay = false
                // Only a component whose canDefaultReleaseSlot is true gives up its slot. For
                // example, slotConsumeTimes 2 becomes 1 and the component leaves the occupied and
                // request lists, and a later updateSingleComponent re-enables it while the count
                // stays above 0. Otherwise the component keeps its slot and only loses display
                // permission.
                if (componentData.canDefaultReleaseSlot == true) {
                    componentData.slotConsumeTimes -= 1
                    componentData.canApplySlot = false
                    occupiedSlotComponents.remove(componentName)
                    controlComponents.remove(componentName)
                }
                FcpLogger.d(context.policy.getTrackId()) { "hide consumed $componentName: $componentData" }
            } else {
                FcpLogger.d(context.policy.getTrackId()) { "hide consumed $componentName: no condition data" }
            }
        }
        return preState.copy(
            requestSlotComponents = controlComponents.toList(),
            occupiedSlotComponents = occupiedSlotComponents.toList(),
            requestDisplayedComponents = allDisplayComponents.toList()
        )
    }

    /**
     * regionType -> 标准化规则。
     */
    val handlers: Map<String, (TagKey, TagRegion?, List<String>, List<String>) -> MutableList<String>> =
        mutableMapOf(
            "n_1" to ::standardizeN1,
            "m_n_area" to ::standardizeMnArea
        )
}
