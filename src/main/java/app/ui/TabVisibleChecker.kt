/*
 * Runs as a Runnable that completes a tab visibility JSON supplied by the caller, then reports it.
 * It may first promote an unset skipType to clean mode. It then writes the error status, the
 * hidden tab components, the entry type and the restriction flag into the same JSON, and copies it
 * into string params. An exception event goes out only when the check is not skipped, while
 * inspect results go out whenever the config enables them. run() wraps the work in a trace segment
 * guarded by ExceptionGuard.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IFeedDebugService
import com.ss.android.ugc.feed.platform.monitor.infra.FeedInfraTimingSensor
import com.ss.android.ugc.feed.platform.monitor.infra.FeedVisibilityOptConfig
import java.lang.ref.Reference
import org.json.JSONObject

class TabVisibleChecker(
    val entryType: EntryType,
    val json: JSONObject,
    val skipType: IntHolder,
    val hasException: Boolean,
    val topTabVisible: Boolean,
    val topIconVisible: Boolean,
    val bottomTabVisible: Boolean,
    val restricted: Boolean,
    val extraParams: Map<String, String>) : Runnable {

  fun checkTabVisible() {
    // Clean mode is only detected for these three entry types.
    if(entryType == EntryType.ENTRY_MAINPAGE_RESUMED || entryType == EntryType.ENTRY_RECORD || entryType == EntryType.ENTRY_SHOT) {
      val topTabErrorToken = json.optString("top_tab_container_error_token") ?: ""
      val topIconErrorToken = json.optString("top_icon_container_error_token") ?: ""
      val bottomTabErrorToken = json.optString("bottom_tab_container_error_token") ?: ""
      // Only an unset skipType (0) is replaced, so an existing skip reason is kept. The write goes
      // into the shared holder, so callers see it too.
      if(skipType.element == 0 && (topTabErrorToken.contains("feedcleancomponent") || topIconErrorToken.contains("feedcleancomponent") || bottomTabErrorToken.contains("feedcleancomponent"))) {
        skipType.element = SkipReason.CLEAN_MODE.id
      }
    }

    // A skip outranks an exception: skip set with an exception gives "-1", and no skip with an
    // exception gives "1".
    json.put("error", if(skipType.element > 0) "-1" else if(hasException) "1" else "0")
    val errorComponentList = arrayListOf<TabComponent>()
    if(!topTabVisible) errorComponentList.add(TabComponent.TOP_TAB)
    if(!topIconVisible) errorComponentList.add(TabComponent.TOP_ICON)
    if(!bottomTabVisible) errorComponentList.add(TabComponent.BOTTOM_TAB)
    // Hidden components are listed in a fixed order (top tab, top icon, bottom tab), joined by
    // commas, and give an empty string when all are visible.
    json.put("error_view_id", errorComponentList.joinToString(","))
    json.put("refer", entryType.value)
    json.put("restrict", if (restricted) "1" else "0")
    json.put("skip_type", skipType.element)

    // Extra params can overwrite any key set above, including error and skip_type.
    extraParams.forEach {
      json.put(it.key, it.value)
    }

    val extra = JSONObject()
    val params = ParamsBuilder().apply {
      json.keys().forEach {
        putString(it, json.get(it).toString())
      }
    }.params

    // Matches the "-1" rule above, so a skipped check never sends the exception event.
    if(hasException && skipType.element <= 0) {
      EventReporter.report("tab_visibility_exception_event", json, extra, extra)
      EventTracker.trackEventAll("tab_visibility_exception_event", params)
      val debugService = pluggableSpi(IFeedDebugService::class.java)
      if (debugService != null) {
        val reference: Reference<*>? = FeedInfraTimingSensor.hostRef
        val isContext = reference?.get() is Context
        debugService.notifyVisibilityError()
      }
      (TabVisibleMonitor.loggerLazy.value as VisibilityLogger).post(ErrorEvent(json))
    }

    // Independent of the exception and skip state, so both reports may go out for one check.
    if(FeedVisibilityOptConfig.isInspectEnabled()) {
      EventReporter.report("tab_visibility_inspect_result", json, extra, extra)
      EventTracker.trackEventAll("tab_visibility_inspect_result", params)
    }

    return
  }

  /**
   * end() is skipped when ExceptionGuard lets the throwable propagate.
   */
  override fun run() {
    // 以追踪段包裹任务, 异常由 ExceptionGuard 决定是否抛出
    RunnableTrace.begin("TabVisibleChecker@6e9d.checkTabVisible\$runnable\$1")
    try {
      checkTabVisible()
    } catch (e: Throwable) {
      if (!ExceptionGuard.shouldSwallow(e)) {
        throw e
      }
    }
    RunnableTrace.end("TabVisibleChecker@6e9d.checkTabVisible\$runnable\$1")
  }
}
