/*
 * Helpers for Slash assem components: tag lookup and reuse checks by type, event-source
 * registration under the component's scope, and view binding whose observers depend on the paging
 * state.
 */
package app.ui

import android.view.View
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.reused.ReusedAssem
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

object SlashComponentUtils {
  fun <T : BaseComponentData> getAssemTag(component: SlashAssemComponent<T>): String? {
    return (component as? AssemHost<*>)?.assemTagInternal
  }

  fun <T : BaseComponentData> isReusedAssem(component: SlashAssemComponent<T>): Boolean {
    if (component is ReusedAssem) {
      return true
    }
    // A UIAssem also counts as reused when its parent is a ReusedAssem.
    if (component is UIAssem && (component as AssemHost<*>).parent is ReusedAssem) {
      return true
    }
    return false
  }

  fun registerSource(component: SlashAssemComponent<*>) {
    val events = component.eventModels
    // Registration needs event models and an AssemHost with a scope; the log call runs either way.
    if (events != null && component is AssemHost<*>) {
      AbilityRegistry.getScope(component)?.let {
        SourceRegistry.register(it, SlashEventsSource(events), SlashEventsSource::class.java, "source_default_key")
      }
    }
    SlashComponentRegistry.getLogger().log { logRegister(component) }
  }

  fun <T : BaseComponentData> bindComponent(component: SlashAssemComponent<T>, viewGroup: View, config: Config?) {
    component.bindView(viewGroup, config)
    // Key and data observers attach only when no more data remains or a load-more is in progress;
    // a null pageId observes under an empty id.
    if (!component.hasMoreData() || component.isLoadingMore) {
      component.getPageHost()?.observeKey(component.pageId ?: "", component) {
        component.componentKey = it
      }
      component.getPageHost()?.observeData(component.pageId ?: "", component) { component.onDataUpdated(it) }
    }
    // Clicks are wired only once no more data remains.
    if (!component.hasMoreData()) {
      viewGroup.clicked { component.onViewClicked() }
    }
    SlashComponentRegistry.getLogger().log { logBind(component) }
  }
}
