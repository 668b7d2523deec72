/*
 * Feeds Slash page and component events into TrackerBinder2 so that track info collects a log
 * action at each stage. onCreate binds the host to a page key; the request-start, success, error
 * and response-update callbacks then append actions to the host. On view attach, components get
 * track info under a key from resolveTrackKey, unless the key is null or they are glue slots,
 * which are only logged.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.aweme.slash.component.glue.BaseSlashGlueSlotAssemComponent
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import com.ss.android.ugc.aweme.tracker.PrfTrackerSettingsModel

/**
 * Slash 页面及组件的打点插件
 */
class SlashTrackerPlugin : PoiBaseAssem(), LifecycleAware,
    SlashRequestListener, SlashLifecycleListener {
    val _loadedYamlNames: MutableList<String> = ArrayList()
    /**
     * Loaded lazily, on the first block-list check that takes the width branch.
     */
    private val trackerSettings by lazy {
        SettingsManager.getInstance().getSettingsModel(PrfTrackerSettingsModel::class.java)
    }

    /** 不拼接 pageKey 前缀的组件类型 */
    val skipComponentTypes = ListUtils.listOf("poi_detail_recommend_dishes", "poi_detail_video_list", "poi_detail_header", "poi_detail_discovery", "poi_detail_ymal", "poi_detail_reviews", "multi_merchant_product_shelf", "poi_detail_shelves", "header_info")

    /**
     * pageModuleName 有效时使用 pageModuleName，否则使用 pageKey
     */
    override fun onCreate() {
        // Nothing happens without a host; the page key falls back to an empty string, and binding
        // runs before the loaded action is added.
        host?.let { hostAssem ->
            val sb = hostAssem.getStateHolder()
            val key = sb.config?.pageModuleName?.takeIf { TextChecker.isValid(it) } ?: sb.pageKey ?: ""
            TrackerBinder2.bindTrackInfo(hostAssem, pageKey = key, moduleTitle = sb.config?.moduleTitle)
            TrackerBinder2.updateTrackInfo(hostAssem, action = { logAssemLoaded(hostAssem) })
        }
    }

    /**
     * Success, request start, error and response updates each add one log action to the host's
     * track info, and do nothing when host is null.
     */
    override fun onSuccess(closedAssem: String?) {
        host?.let { plugin ->
            TrackerBinder2.updateTrackInfo(plugin, action = { logLoadSuccess() })
        }
    }

    override fun onRequestStart(docId: SlashRequestParam, assemId: String?) {
        host?.let { plugin ->
            TrackerBinder2.updateTrackInfo(plugin, action = { logLoaded() })
        }
    }

    override fun onComponentBound(component: SlashComponentView<*>, cell: BaseComponentData?) {

        SlashComponentRegistry.getLogger().log { logBound(component) }

        // 跳过 GlueSlot 类型
        if (component is BaseSlashGlueSlotAssemComponent) {
            SlashComponentRegistry.getLogger().log { logBoundGlueSlot(component) }
        } else {
            TrackerBinder2.updateTrackInfo(component, action = { logBoundAction() })
        }
    }

    override fun onViewAttached(component: SlashComponentView<*>, view: View) {
        // The component's pageId serves as the component id for key resolution.
        val resolved = resolveTrackKey(component.cell?.componentType, component.pageId)
        if (resolved == null) {
            // An unresolved key stops here, so nothing is bound for that view.
            SlashComponentRegistry.getLogger().logWithTag("PrfTrackerPlugin") { logAttachedSkip(component) }
            return
        }

        SlashComponentRegistry.getLogger().log { logAttachedDetail(resolved, component) }

        // 跳过 GlueSlot 类型
        if (component is BaseSlashGlueSlotAssemComponent) {
            SlashComponentRegistry.getLogger().log { logAttachedGlueSlot(component) }
        } else {
            // Binds the resolved key and id with the page host's module title and the attached
            // view, then adds the attached action.
            TrackerBinder2.bindTrackInfo(component, resolved.first, resolved.second, moduleTitle = component.getPageHost()?.getStateHolder()?.config?.moduleTitle, view = view)
            TrackerBinder2.updateTrackInfo(component, action = { logAttached(view) })
        }
    }

    /**
     * Returns (trackKey, componentId), or null for a null type, for an empty type name with no id,
     * or for a blocked id.
     */
    fun resolveTrackKey(contentType: ComponentType?, componentId: String?): Pair<String, String?>? {
        contentType ?: return null
        var contentName = SlashComponentRegistry.componentSpecs[contentType]?.typeName() ?: ""
        if (contentName.isEmpty()) {
            if (componentId.isNullOrEmpty()) {
                SlashComponentRegistry.getLogger().log { logAttachedWarn() }
                return null
            }
        }
        // With a non-empty id, names outside the skip list become pageKey_id: pageKey "poi" and id
        // "c1" turn "banner" into "poi_c1", while "poi_detail_header" stays as is.
        if (!componentId.isNullOrEmpty() && !skipComponentTypes.contains(contentName)) {
            contentName = "${host?.getStateHolder()?.pageKey}_$componentId"
        }
        // 判断屏蔽
        if (STLogUtils.getAppWidthDp() >= 1) {
            if (CollectionUtils.contains(trackerSettings.blockList, componentId)) {
                SlashComponentRegistry.getLogger().log { logSettingsHitFold() }
                return null
            }
        } else {
            if (CollectionUtils.contains(PrfTrackerConfig.settings.blockList, componentId)) {
                SlashComponentRegistry.getLogger().log { logSettingsHitSingle() }
                return null
            }
        }
        return contentName to componentId
    }

    override fun onResponseUpdated(response: SlashApiResponse, assemId: String?) {
        host?.let {
            // Only this action takes an argument, which is passed with the response to the log
            // call.
            TrackerBinder2.updateTrackInfo(it, action = { docId -> logResponseUpdatedSelf(response, docId) })
        }
    }

    override fun onRequestError(ex: Throwable, callback: SlashCallback, assemId: String?) {
        host?.let { plugin ->
            TrackerBinder2.updateTrackInfo(plugin, action = { logLoadErrorAutoReport() })
        }
    }

    /**
     * This and the callbacks below are empty, so page loads, page errors, page lifecycle, clicks,
     * raw responses and lifecycle events add no tracking.
     */
    override fun onPageLoaded(componentsResponse: ComponentsResponse, assemId: String?) {}

    override fun onPageError(componentsResponse: ComponentsResponse, callback: SlashCallback, isRetriable: Boolean, assemId: String?) {}
    override fun onPageCreated(component: SlashComponentView<*>) {}
    override fun onPageResumed(component: SlashComponentView<*>) {}
    override fun onDestroy() {}

    override fun onPageDestroyed(component: SlashComponentView<*>) {}

    override fun onComponentClicked(component: SlashComponentView<*>, cell: BaseComponentData?) {}

    override fun onResponseReceived(response: SlashApiResponse, assemId: String?) {}

    // LifecycleAware 默认空实现
    override fun onLoadStart() {}

    override fun onLoadEnd() {}

    override fun onAttach() {}

    override fun onViewCreated(view: View) {}

    override fun onDetach() {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onHiddenChanged(hidden: Boolean) {}

    override fun onDestroyView() {}
}
