/*
 * Content-assem form of the base factory that also carries a content view id, a stub layout and an
 * optional root view. Its final currentAssem and bindAssem keep subclasses from changing how the
 * assem is resolved or bound.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.assem.arch.reused.ReusedUIContentAssem

/**
 * 通用的 [ReusedAssem] 绑定过程
 * @see ReusedAssem
 */
open class SkylightRequestBuilder : BaseReusedAssemFactory<ReusedUIContentAssem<out PagingMarker>>() {

    var contentAssem: ReusedUIContentAssem<out PagingMarker>? = null

    final override val currentAssem: ReusedUIContentAssem<out PagingMarker>?
        get() = contentAssem

    var contentViewId: Int = 0

    var contentLayer: Int = 0

    var rootView: View? = null

    /**
     * The assem must be a ReusedUIContentAssem or the cast throws. Unlike the base, this copies
     * the view settings and processors; rootView is written only when set, and processors only
     * when the registry is non-empty.
     */
    final override fun bindAssem(assem: ReusedAssem<*>) {
        assem as ReusedUIContentAssem<*>
        assem.extraParams.putAll(extras)
        assem.active = priorityLevel == PriorityLevel.NORMAL
        assem.contentViewId = contentViewId
        assem.contentViewStubLayoutId = contentLayer
        rootView?.let {
            assem.contentRootView = it
        }
        assem.priorityLevel = priorityLevel
        val map = registry.processors
        if (map.isNotEmpty()) {
            assem.addProcessors(map)
        }
        assem.vmMapping.putAll(vmMappingHolder.mapping)
    }

}
