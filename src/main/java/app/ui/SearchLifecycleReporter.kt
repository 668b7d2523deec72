/*
 * Sends search lifecycle debug events. Fragment events share a session id and a cost measured from
 * the session start; a session opens on "start" or on a recreated root "create" and ends on the
 * root "destroy". Activity events carry the optional flags given, and when ConfigPairB is on they
 * also measure the time from a recorded destroy to the next onResume. Both kinds of event are
 * posted through ExecutorHolder11's executor, and the object's fields carry state between calls.
 */
package app.ui

import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import java.util.UUID
import org.json.JSONObject

public object SearchLifecycleReporter {
  /**
   * 上次 destroy 的时间
   */
  private var lastDestroyTime: Long? = null

  /**
   * 本次生命周期的启动时间
   */
  private var sessionStartTime: Long = 0L

  /**
   * 一个上报的session id
   */
  private var sessionId: String = ""

  @JvmStatic
  public fun reportFragmentLifecycle(
    type: String?,
    isRecreate: Int,
    isSearchActivity: Int,
    fragmentName: String?,
    param: SearchResultParam?,
    requestFinished: Boolean?,
    drawFinished: Boolean?
  ) {
    if (!(SearchDebugLogGate.enabled.value as Boolean)) return

    // For example, type "create" with isRecreate 1 and fragmentName "root" starts a new session;
    // the same call with isRecreate 0 does not.
    if ("start" == type ||
      (isRecreate == 1 && "create" == type && "root" == fragmentName)) {
      sessionId = UUID.randomUUID().toString()
      sessionStartTime = System.currentTimeMillis()
    }

    val cost = System.currentTimeMillis() - sessionStartTime

    val item = JSONObject().apply {
      put("type", type)

      // With no session open, sessionStartTime is 0, so cost is left out instead of reporting the
      // time since the epoch.
      if (sessionStartTime != 0L) {
        put("cost", cost) // ms
      }

      put("session_id", sessionId)
      // Gives 1 for true and 0 for false or null.
      put("request_end", (requestFinished == true).compareTo(false))
      put("draw_end", (drawFinished == true).compareTo(false))
      put("is_recreate", isRecreate)

      put("enter_from", param?.searchEnterParam?.enterSearchFrom)
      put("enter_method", param?.enterMethod)
      put("keyword", param?.keyword)

      put("fragment", fragmentName)

      put("is_search_activity", isSearchActivity)
    }

    ExecutorHolder11.getExecutor().execute(DebugMobTask(item))

    // 以根fragment的destroy事件为结束事件来reset
    if ("destroy" == type && "root" == fragmentName) {
      sessionId = ""
      sessionStartTime = 0
    }
  }

  /**
   * 上报 Activity 生命周期事件的数据
   */
  @JvmStatic
  public fun reportActivityLifecycle(
    type: String?,
    isRecreate: Int,
    hasCreate: Int,
    isSearchActivity: Int,
    isFragmentFinish: Boolean? = null,
    isActivityFinish: Boolean? = null,
    isCurrentTopActivity: Boolean? = null,
    onBackPressedDestroy: Boolean? = null,
    isActiveFinish: Boolean? = null,
    destroyTime: Long? = null,
  ) {
    val extJson =
      JSONObject().apply {
        put("type", type)
        put("is_recreate", isRecreate)
        put("has_create", hasCreate)
        put("is_search_activity", isSearchActivity)

        isFragmentFinish?.let { put("is_fragment_finish", it) }
        isActivityFinish?.let { put("is_activity_finish", it) }
        isCurrentTopActivity?.let { put("is_current_top_activity", it) }
        onBackPressedDestroy?.let { put("on_back_pressed_destroy", it) }
        isActiveFinish?.let { put("is_active_finish", it) }

        // Returning from apply leaves out only the cost fields below; the event with the base
        // fields is still posted.
        if (!(ConfigPairB.enabled.value as Boolean)) return@apply

        // 以 destroyTime 作为 onResume 的基线。
        if (null != lastDestroyTime) {
          // Only the first onResume after a recorded destroy gets the cost, because
          // lastDestroyTime is then cleared. Example: destroy at 5000 and onResume at 5400 give
          // "400".
          if ("onResume" == type) {
            val cost = System.currentTimeMillis() - lastDestroyTime!!
            put("cost_before_onResume", cost.toString())
            lastDestroyTime = null
          }
        }

        // A non-null destroyTime marks a theme change and is stored as the baseline for the next
        // onResume.
        if (null != destroyTime) {
          put("has_user_change_theme", true)
          val cost = System.currentTimeMillis() - destroyTime
          put("cost_before_destroy", cost.toString())
          lastDestroyTime = destroyTime
        } else {
          put("has_user_change_theme", false)
        }
      }

    ExecutorHolder11.getExecutor().execute {
      extJson.let { AppLogNewUtils.onEventV3("search_rifle_activity_on_lifecycle", it) }
    }
  }
}
