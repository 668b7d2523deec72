package app.ui

import com.ss.android.ugc.IFcpTraceRecorderService
import com.ss.android.ugc.aweme.feed.model.banner.ClientStandardModel
import kotlin.jvm.internal.AFwS186S0000000_11
import kotlin.jvm.internal.AwS119S1200000_11
import kotlin.jvm.internal.AwS538S0100000_11

class SlotController(
    val slotId: String,
    fcpComponent: FcpComponent3,
    val policyListener: PolicyListener<*>,
    val fcpComponentHost: FcpComponentHost,
    val cachedPolicy: CachedPolicyFunction,
    val lifecycle: LifecycleVmRegistry,
    val policyCache: PolicyCacheImpl,
    val previewHolder: PreviewProgressHolder,
    val suppressed: Boolean,
    val registrySource: (()-> Registry)?
) : CellStateProvider, ComponentNode, AnnotationListener {
    val componentHost: ComponentHost5 = fcpComponent

    var onMountCallback : (() -> Unit)? = null
    var onUnmountCallback : (() -> Unit)? = null
    var assemMap: Map<String, ContentAssemProtocol>? = null

    val fcpTraceRecorder: LazyValue<*> = LazyValues.create(AFwS186S0000000_11.`get$arr$`(413))
    val storeHolder = fcpComponent.storeHolder()
    val updateTracker = fcpComponent.updateTracker

    init {
        if (!suppressed) policyListener.register(this)
    }

    override fun getChildren(): List<ComponentNode> {
        return emptyList()
    }

    override fun getAssems(ins: FcpNodeRegistry?): List<ContentAssemProtocol> {
        if (policyListener.getScene() != ins?.key) {
            return emptyList()
        }
        return assemMap?.values?.toList() ?: emptyList()
    }

    fun applySelection(selection: ComponentSelection?) {
        if(selection != null) {
            updateTracker.refresh()
            LongPressMapUtils.logDebug()

            updateTracker.refresh()
            LongPressMapUtils.logDebug()
            storeHolder?.dispatchAction(selection, "update_result_slot_action")
        }

        previewHolder.fcpStandardTemplateContext.run {
            priority++
        }

        previewHolder.children.values.forEach { progress ->
            progress.fcpStandardTemplateContext.run {
                priority++
            }
        }
    }

    override fun onSelection(selection: ComponentSelection?) {
        updateTracker.refresh()

        AwS538S0100000_11(selection, 1632)
        LongPressMapUtils.logDebug()

        if (suppressed) return

        applySelection(selection)
    }

    override fun calculateSlotComponents(list: List<String>, region: TagRegion?): List<String> {
        updateTracker.refresh()

        PolicyStartLogLambda(list)
        LongPressMapUtils.logDebug()

        updateTracker.refresh()
        LongPressMapUtils.logDebug()

        updateTracker.refresh()
        LongPressMapUtils.logDebug()

        storeHolder?.dispatchAction(list to region, "update_calculate_slot_component_action")

        val result = storeHolder?.tagPanel()?.componentKeys.orEmpty()

        updateTracker.refresh()
        PolicyEndLogLambda(result)
        LongPressMapUtils.logDebug()

        return result
    }

    fun updateMountSlot(componentKey: String?, shouldLoad: Boolean, isLandingPreload: Boolean) {
        if (shouldLoad) {
            updateTracker.refresh()
            LongPressMapUtils.logDebug()

            updateTracker.refresh()
            LongPressMapUtils.logDebug()

            val isPreviousKeyExisted = storeHolder?.tagPanel()?.componentKeys?.contains(componentKey) == true
            storeHolder?.dispatchAction(componentKey, "update_mount_slot_component_action")

            val isCurrentKeyExisted = storeHolder?.tagPanel()?.componentKeys?.contains(componentKey) == true

            if (!isPreviousKeyExisted && isCurrentKeyExisted) {
                policyListener.notifyListener(SecondPriorityMarker.INSTANCE, componentKey, isLandingPreload)
            }
        } else if (componentKey != null && componentKey.isNotEmpty()) {
            updateTracker.refresh()
            LongPressMapUtils.logDebug()

            updateTracker.refresh()
            LongPressMapUtils.logDebug()

            storeHolder?.dispatchAction(componentKey, "update_unmount_slot_handle_action")
        }
    }

    fun recordFcpTrace(componentKey: String?, shouldLoad: Boolean, isLandingPreload: Boolean) {
        val registry = registrySource?.invoke()
        (fcpTraceRecorder.value as IFcpTraceRecorderService?)?.recordTrace(registry, componentKey, "STANDARD", shouldLoad, isLandingPreload, null)
        (fcpTraceRecorder.value as IFcpTraceRecorderService?)?.commitTrace(registry)
    }

    fun shouldHandleSignal(
        targetStore: ComponentStoreHolder?,
        model: ClientStandardModel?,
        sceneKey: String?,
        signal: ExposureRecord3,
        state: ComponentState3?
    ): Boolean {
        if (sceneKey == null) return false
        val conditionData = model?.componentsConditionMap?.get(sceneKey)
            ?: return false

        AwS119S1200000_11(sceneKey, signal, this, 7)
        LongPressMapUtils.logDebug()

        val slices = componentHost.getContext().signalFilter

        // Timings shared by the component's condition and the incoming signal
        val matchedTimings = conditionData.outreachTimings?.intersect(signal.timing.orEmpty())

        val exposed = !matchedTimings.isNullOrEmpty()
                && slices(signal, sceneKey)

        state?.traceNode?.checkResult = BooleanCheckResult(
            exposed,
            if (!exposed) FcpTraceStateReason(
                "don't handle signal", mapOf(
                    "incoming_signal" to signal.timing,
                    "is_accepted" to false
                )
            ) else null
        )

        if (exposed) {
            targetStore?.dispatchAction(sceneKey, "update_mount_slot_component_action")

            updateTracker.refresh()

            model.componentsConditionMap
        }

        return exposed
    }

    override fun release() {}
}
