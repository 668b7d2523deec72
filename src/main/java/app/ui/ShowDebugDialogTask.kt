/*
 * Bundles fifteen small jobs into one Runnable, picking the job by kind and reading its inputs
 * from the two untyped slots p and q. Most jobs run inside a trace section and a try block that
 * swallows a throwable only when CrashGuard judges it ignorable and rethrows the rest; run5 and
 * run7 have no such guard. The jobs cover event logging, toasts, callbacks, layout preloading,
 * listener-leak and memory reports, caption lazy-load decisions, a countdown, and bill-info chunk
 * failure handling. The caller must put the values a kind expects into p and q, because every job
 * casts them without checking.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.ChunkConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import org.json.JSONObject

class ShowDebugDialogTask(var p: Any?, var q: Any?, val kind: Int) : Runnable {
  /**
   * Leaves q null, so this form suits only kinds that read nothing from q, such as kind 7.
   */
  constructor(p: Map<*, *>, kind: Int) : this(p, null, kind)

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when (kind) {
      0 -> run0()
      1 -> run1()
      2 -> run2()
      3 -> run3()
      4 -> run4()
      5 -> run5()
      6 -> run6()
      7 -> run7()
      8 -> run8()
      9 -> run9()
      10 -> run10()
      11 -> run11()
      12 -> run12()
      13 -> run13()
      14 -> run14()
      else -> Unit
    }
  }

  /**
   * The kind prefix tells instances apart when they are printed.
   */
  override fun toString(): String = kind.toString() + "_" + super.toString()

  @Suppress("UNCHECKED_CAST")
  fun run0() {
    TraceSection.begin("MultiViewModel@a25.reportActivityAction\$2")
    try {
      // q holds the event name and p holds the parameter map.
      EventLogger13.logEvent((q as ObjectHolder<*>).element as String, p as Map<String, String>)
    } catch (e: Throwable) {
      // Rethrows anything CrashGuard does not deem ignorable; the trace section is ended only when
      // no throwable escapes.
      if (!CrashGuard.isIgnorable(e)) {
        throw e
      }
    }
    TraceSection.end("MultiViewModel@a25.reportActivityAction\$2")
  }

  fun run1() {
    TraceSection.begin("IMDebugUtilKt@ec80.debugToast\$1")
    try {
      // q must be the Fragment the toast is built on, and the text comes from p's holder.
      val builder = ToastBuilder3(q as Fragment)
      builder.setMessage((p as ObjectHolder<*>).element as CharSequence)
      builder.show()
    } catch (e: Throwable) {
      if (!CrashGuard.isIgnorable(e)) {
        throw e
      }
    }
    TraceSection.end("IMDebugUtilKt@ec80.debugToast\$1")
  }

  @Suppress("UNCHECKED_CAST")
  fun run10() {
    TraceSection.begin("RouterHelper@9760.reportActivityEntranceAction\$1")
    try {
      EventLogger13.logEvent((q as ObjectHolder<*>).element as String, p as Map<String, String>)
    } catch (e: Throwable) {
      if (!CrashGuard.isIgnorable(e)) {
        throw e
      }
    }
    TraceSection.end("RouterHelper@9760.reportActivityEntranceAction\$1")
  }

  fun run11() {
    TraceSection.begin("OrderSubmitAssemViewModel@f79d.handleBillInfoChunkAsync\$2\$2\$runnable\$1")
    try {
      handleBillInfoChunk()
    } catch (e: Throwable) {
      if (!CrashGuard.isIgnorable(e)) {
        throw e
      }
    }
    TraceSection.end("OrderSubmitAssemViewModel@f79d.handleBillInfoChunkAsync\$2\$2\$runnable\$1")
  }

  fun run12() {
    TraceSection.begin("MemoryDumpsysDebug@b178.start\$1\$action\$1")
    try {
      reportMemoryDumpsys()
    } catch (e: Throwable) {
      if (!CrashGuard.isIgnorable(e)) {
        throw e
      }
    }
    TraceSection.end("MemoryDumpsysDebug@b178.start\$1\$action\$1")
  }

  @Suppress("UNCHECKED_CAST")
  fun run13() {
    TraceSection.begin("InterestNetworkUtils@1823.postIsTagsUpdateAsync\$2\$1")
    try {
      // The callback receives true only when the response status code is 0; a null callback means
      // nothing is reported.
      val func = q as ((Boolean) -> Any?)?
      if (func != null) {
        func((p as BaseResponse).status_code == 0)
      }
    } catch (e: Throwable) {
      if (!CrashGuard.isIgnorable(e)) {
        throw e
      }
    }
    TraceSection.end("InterestNetworkUtils@1823.postIsTagsUpdateAsync\$2\$1")
  }

  @Suppress("UNCHECKED_CAST")
  fun run14() {
    TraceSection.begin("EventNotifyManager@ab61.onViewClick\$1")
    // Removes the view's hash from the manager's set of views being clicked.
    try {
      ((p as EventNotifyManager).clickingViewHashes as HashSet<Int>).remove((q as View).hashCode())
    } catch (e: Throwable) {
      if (!CrashGuard.isIgnorable(e)) {
        throw e
      }
    }
    TraceSection.end("EventNotifyManager@ab61.onViewClick\$1")
  }

  @Suppress("UNCHECKED_CAST")
  fun run2() {
    TraceSection.begin("KtUtil@f1ff.doAfterHasSize\$1")
    // q is the callback and p is the view passed to it.
    try {
      (q as (View) -> Any?)(p as View)
    } catch (e: Throwable) {
      if (!CrashGuard.isIgnorable(e)) {
        throw e
      }
    }
    TraceSection.end("KtUtil@f1ff.doAfterHasSize\$1")
  }

  @Suppress("UNCHECKED_CAST")
  fun run3() {
    TraceSection.begin("FetchFeedDetectorManager\$FeedNullNetNotifyUIHelper@d18f.toToShowNotifyBar\$1")
    // The bar is marked shown before the waiting callbacks are told, each with true, in list
    // order.
    try {
      (q as FeedNullNetNotifyUIHelper).notifyBarShown.set(true)
      val list = p as List<(Boolean) -> Any?>
      for (function in list) {
        function(true)
      }
    } catch (e: Throwable) {
      if (!CrashGuard.isIgnorable(e)) {
        throw e
      }
    }
    TraceSection.end("FetchFeedDetectorManager\$FeedNullNetNotifyUIHelper@d18f.toToShowNotifyBar\$1")
  }

  fun run4() {
    TraceSection.begin("AIGCRecordingAnimationScene@abac.showAndStart\$1")
    try {
      updateCountdown()
    } catch (e: Throwable) {
      if (!CrashGuard.isIgnorable(e)) {
        throw e
      }
    }
    TraceSection.end("AIGCRecordingAnimationScene@abac.showAndStart\$1")
  }

  @Suppress("UNCHECKED_CAST")
  fun run5() {
    val l0 = (q as Map<String, List<Any?>>)
    val l1 = (p as Map<String, List<Any?>>)
    TraceSection.begin("SdkMonitorWrapper@f316.reportBizScenes\$1L")
    // Entries of l0 whose items are not all covered by the matching list in l1
    val map = LinkedHashMap<String, List<Any?>>()
    // Entries in q whose key is absent from p are copied whole. For shared keys, only the items
    // missing from p's list are kept, and a key with nothing missing is dropped. For example, q
    // {a=[1,2], b=[3]} and p {a=[1]} give {a=[2], b=[3]}.
    for (value in l0.entries) {
      val key = value.key
      val value2 = value.value
      val list = l1[key]
      if (list != null) {
        val missing = ArrayList<Any?>()
        for (item in value2) {
          if (!list.contains(item)) {
            missing.add(item)
          }
        }
        if (missing.isNotEmpty()) {
          map[key] = missing
        }
        continue
      }
      map[key] = value2
    }
    val jSONObject = JSONObject()
    // The result is sent nested under "missing".
    jSONObject.put("missing", JSONObject(map))
    EventReporter2.monitorEvent(EventReporter2.INSTANCE, "biz_scenes", jSONObject, null, 12)
    TraceSection.end("SdkMonitorWrapper@f316.reportBizScenes\$1L")
  }

  @Suppress("UNCHECKED_CAST")
  fun run6() {
    TraceSection.begin("SearchUltimatePreInflater@2929.preloadLayoutsNew\$1")
    try {
      val map = q as Map<String?, Number>
      val context = p as Context
      for (value in map.entries) {
        val key = value.key
        // Counts are truncated to Int, and a count of zero or less preloads nothing; null layout
        // keys are skipped.
        val value2 = value.value.toInt()
        if (key != null) {
          for (i in 0 until value2) {
            ViewInflater.preload(context, key)
          }
        }
      }
    } catch (e: Throwable) {
      if (!CrashGuard.isIgnorable(e)) {
        throw e
      }
    }
    TraceSection.end("SearchUltimatePreInflater@2929.preloadLayoutsNew\$1")
  }

  @Suppress("UNCHECKED_CAST")
  fun run7() {
    val l1 = (p as HashMap<Any?, IntArray>)
    TraceSection.begin("ObserverReporter@f374.checkFlushData\$1L")
    for (value in l1.entries) {
      val id = value.key
      val countArray = value.value
      // Each array holds the add count, the remove count and the listener type at indexes 0 to 2.
      val addCount = countArray[0]
      val removeCount = countArray[1]
      if (addCount > removeCount) {
        val type = countArray[2]
        // A failure while building or sending one report is dropped, and the loop moves on to the
        // next listener.
        try {
          val json = JSONObject().apply {
            put("listener_name", id)
            put("add_count", addCount)
            // This field carries the surplus of adds over removes, e.g. 5 adds and 3 removes
            // report 2.
            put("remove_count", addCount - removeCount)
            put("listener_type", type);
          }
          PerfEventReporter.report("prf_viewtree_obs_leak_report", json, null, null);
        } catch (e: Exception) {
        }
      }
    }
    TraceSection.end("ObserverReporter@f374.checkFlushData\$1L")
  }

  @Suppress("UNCHECKED_CAST")
  fun run8() {
    TraceSection.begin("ParamsCheckV2Handler@7bb.checkParamsV2\$1\$4")
    try {
      (q as ((Map<String, String>?) -> Any?)?)?.invoke(p as Map<String, String>?)
    } catch (e: Throwable) {
      if (!CrashGuard.isIgnorable(e)) {
        throw e
      }
    }
    TraceSection.end("ParamsCheckV2Handler@7bb.checkParamsV2\$1\$4")
  }

  fun run9() {
    TraceSection.begin("CaptionLazyLoadController@4d0a.makeDecisions\$1")
    try {
      makeDecisions()
    } catch (e: Throwable) {
      if (!CrashGuard.isIgnorable(e)) {
        throw e
      }
    }
    TraceSection.end("CaptionLazyLoadController@4d0a.makeDecisions\$1")
  }

  fun updateCountdown() {
    val l0 = (q as IntHolder)
    val l1 = l0.element
    // While the counter is at most 3, it is shown as two-digit seconds (2 becomes "00:02"), then
    // this same task is posted again after one second. Because kind stays 4, the repost comes back
    // here.
    if (l1 <= 3) {
      (p as AigcRecordingAnimationScene).timerText?.let {
        it.setText(UiHelpers.format("00:%02d", *arrayOf<Any?>(l1)))
      }
      l0.element++
      (p as AigcRecordingAnimationScene).timerHandler?.let {
        // Without a handler no repost happens, so the countdown stops at the current value.
        UiHelpers.postDelayed(1_000L, it, this)
      }
    } else {
      (p as AigcRecordingAnimationScene).timerText?.let {
        // Once the counter passes 3, the timer text is hidden (8 is View.GONE) and nothing further
        // is posted.
        UiHelpers.setVisibility(it, 8)
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun makeDecisions() {
    val awemes = q as List<Aweme>
    val duration = p as Int?
    for (aweme in awemes) {
      // Default decision used when no cached entry or matching config exists; a fresh one is made
      // for each video.
      var decision = CacheEntry4(duration, 2)
      // Videos without an id or a first caption timestamp get no decision stored.
      val id = aweme.aid ?: continue
      val ptsStart = CaptionHelper.getFirstCaptionPts(aweme) ?: continue
      // A failed cache lookup counts as a miss.
      val cached = try {
        CaptionLazyLoadController.decisionCache.lookup(id)
      } catch (e: Throwable) {
        null
      }
      val reason = cached ?: run {
        val configs = CaptionLazyLoadSettings.configs
        if (configs != null) {
          // First config whose precondition and load-ahead strategy both fit the first pts
          val matched = configs.asList().firstOrNull { config ->
            val precon = config.precondition
            val startPts = precon?.firstPtsStart ?: -1
            val endPts = precon?.firstPtsEnd ?: -1
            val loadAhead = config.strategy?.triggerLoadAhead ?: -1L
            // A config matches when the first pts is positive, not before its start, before its
            // end unless the end is -1, and later than a positive load-ahead.
            ptsStart > 0L && ptsStart >= startPts && (endPts == -1 || ptsStart < endPts) &&
              loadAhead > 0L && ptsStart > loadAhead
          }
          val strategy = matched?.strategy
          if (strategy != null) {
            // Loading is triggered ahead of the first caption, e.g. pts 5000 with a load-ahead of
            // 2000 gives 3000.
            decision = CacheEntry4(true, ptsStart - strategy.triggerLoadAhead, duration)
          }
        }
        decision
      }
      try {
        // Cached and new decisions are both written back; a failing store is ignored.
        CaptionLazyLoadController.decisionCache.store(id, reason)
      } catch (e: Throwable) {
      }
    }
  }

  fun handleBillInfoChunk() {
    val viewModel = (q as OrderSubmitAssemViewModel)
    // A completed chunk moves state to reducer 264; otherwise reducer 265 is applied and the
    // partial bill info is reset.
    if (viewModel.billInfoChunk?.completed == true) viewModel.setState(StateReducers.reducerAt(264))
    else {
      viewModel.setState(StateReducers.reducerAt(265))
      viewModel.resetBillInfo()
    };
    // Reducer 266 is applied only when the chunk config asks for loading display; the loading flag
    // is cleared and p's throwable is reported in every case.
    if ((ChunkConfigProvider.config.value as ChunkConfig).showLoading) viewModel.setState(StateReducers.reducerAt(266));
    viewModel.setBillInfoLoading(false)
    ErrorReporter19.reportThrowable(p as Throwable)
  }

  @Suppress("UNCHECKED_CAST")
  fun reportMemoryDumpsys() {
    (q as IntHolder).element++
    val data = p as Array<String>
    // The counter has already been advanced, so a run that finds no merged counts still uses up an
    // index, and each later run logs with an index one higher.
    val dataTypes = MemoryDumpsysDebug.mergeCounts(*(data)) ?: return
    if (dataTypes.isEmpty()) {
      return
    }
    val l1 = q as IntHolder
    // Logs one event per merged entry, all sharing this run's index.
    for (value in dataTypes.entries) {
      val key = value.key;
      val value2 = (value.value as Number).toLong()
      val json = JSONObject().apply {
        put("name", key)
        put("count", value2)
        put("index", l1.element);
      }
      MonitorReporter4.appendCommonParams(json)
      EventLogger13.logJsonEvent("memory_dumpsys_debug", json)
    }
  }
}
