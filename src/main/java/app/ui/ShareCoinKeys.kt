/*
 * Holds a process-wide cache of touch points and the models parsed from them, reached through the
 * lazily created instance. updateTouchPoints takes a new batch: it drops cached Bubble models
 * whose keys were shown in the previous batch, sends some ids to the module service, dispatches
 * each point, shows in-app pushes or feed toasts for listed ids, notifies the post handlers, and
 * then refreshes the id map. The find and get methods read the maps and lists filled by it and by
 * createModel. reset clears the lookups but keeps shownTaskKeys and handledIds.
 */
package app.ui

import com.bytedance.touchpoint.api.model.BottomTabBubble
import com.bytedance.touchpoint.api.model.Bubble
import com.bytedance.touchpoint.api.model.FeedIncentiveToast
import com.bytedance.touchpoint.api.model.FeedToast
import com.bytedance.touchpoint.api.model.InAppPush
import com.bytedance.touchpoint.api.model.IncentiveSideBar
import com.bytedance.touchpoint.api.model.TaskEvent
import com.bytedance.touchpoint.api.model.TouchPoint
import com.bytedance.touchpoint.api.touchpoint.ITouchPointModuleService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class ShareCoinKeys {
  var touchPoints: MutableList<TouchPoint>? = null
  var taskEvents: MutableList<TaskEvent>? = null
  var pendingState: PendantModel? = null
  var lastTouchPoints: MutableList<TouchPoint>? = null

  /**
   * Latest point per id; a later point with the same id overwrites the earlier one.
   */
  val touchPointsById = hashMapOf<Int, TouchPoint>()
  val touchPointList: MutableList<TouchPoint?> = ArrayList()
  val modelsById = hashMapOf<Int, PendantData>()
  val modelsByType = hashMapOf<Int, MutableList<PendantData>>()

  /**
   * Keys of the form bubbleType_taskKey for Bubble items of the latest id-7 points; the next
   * update drops matching bubbles from the cached id-7 models and then clears the set.
   */
  val shownTaskKeys = mutableSetOf<String>()
  val handledIds = mutableSetOf<Int>()

  val tracker by lazy { ShareCoinProvider12() }

  val handlers = arrayListOf<TouchPointListener>(
    CoinTaskProvider(),
    ProfileIconProvider(),
    InAppPushProvider(),
    BubbleDataType(),
    ActivityTaskProvider(),
    TouchPointBannerParser(),
    PopupProvider4(),
    IncentiveCommonDataSource(),
    CoinBottomTabProvider(),
    IncentivePreloadProvider(),
    AdTimerPendantProvider(),
    SharePanelInfoProvider(),
    FeedTopToastProvider(),
    BottomTabBubbleLoader(),
    IncentiveShareCardDataType(),
    FeedBottomButtonDataType(),
    IncentiveShareTextLinkTouchPoint(),
    FeedToastProvider(),
    OnboardingLinkProvider(),
    FeedTimerPendantProvider(),
    AdNewStarTimerPendantProvider(),
    FeedTopTabDataSource(),
    AdTaskEventTimerPendantProvider(),
    PostDialogProvider(),
    IncentiveShortcutProvider(),
    DraftBoxDialogProvider(),
    ChristmasShareInfoProvider(),
    AdFeedTimerPendantDataSource(),
    SunshinePendantProvider(),
    SearchMultiCoinDataSource(),
    SearchCoinPeriodicDataSource(),
    ShortDramaProvider(),
    DramaBottomButtonDataType(),
    DetailTaskEventPendantDataSource(),
    AdLynxDialogProvider(),
    TimerPendantProvider(),
    IncentiveSwipeUpProvider(),
    CommonFeedButtonTouchPoint(),
  )

  val blockedHandlers = arrayListOf<Int>(
    6,
    36
  )

  /**
   * Called after every point is dispatched: non-Bubble handlers get the whole batch map once,
   * while the BubbleDataType handler gets each id-7 point alone with true as the last argument.
   */
  val postHandlers = arrayListOf<TouchPointListener>(
    BubbleDataType(),
    AdLynxDialogProvider()
  )

  /**
   * Points with these ids are parsed at once by createModel and shown as an in-app push or a feed
   * toast, depending on the parsed type.
   */
  val inAppPushIds = arrayListOf<Int>(
    6,
    35
  )

  val fallbackHandlers = arrayListOf<TouchPointListener>(
    PostDialogProvider(),
    DraftBoxDialogProvider(),
    CoinTaskProvider(),
    FeedTimerPendantProvider()
  )

  val listeners = arrayListOf<TouchPointTask>()

  /**
   * shownTaskKeys and handledIds survive, so bubble pruning still applies to the first update
   * after a reset.
   */
  fun reset() {
    touchPoints = null
    taskEvents = null
    pendingState = null
    lastTouchPoints = null
    touchPointsById.clear()
    modelsById.clear()
    modelsByType.clear()
    touchPointList.clear()
  }

  fun getLaunchPlanId(touchPointId: Int): Int? {
    return touchPointsById[touchPointId]?.launchPlanId
  }

  /**
   * Ids 5, 76 and 95 can hold several points told apart by launch plan: 5 scans touchPointList,
   * while 76 and 95 scan touchPoints for a matching id and plan. Any other id returns the single
   * cached entry and ignores launchPlanId. A null launchPlanId matches points whose plan is null.
   */
  fun findTouchPoint(touchPointId: Int, launchPlanId: Int?): TouchPoint? {
    if (touchPointId == 5) {
      var i = 0
      while (i < touchPointList.size) {
        val tp = touchPointList.get(i)
        if (tp?.launchPlanId == launchPlanId) return tp
        i++
      }
      return null
    }
    if (touchPointId == 76) {
      touchPoints?.forEach { tp ->
        if (tp.launchPlanId == launchPlanId && tp.touchPointId == 76) return tp
      }
      return null
    }
    if (touchPointId == 95) {
      touchPoints?.forEach { tp ->
        if (tp.launchPlanId == launchPlanId && tp.touchPointId == 95) return tp
      }
      return null
    }
    return touchPointsById[touchPointId]
  }

  /**
   * Linear scan where the first event with an equal key wins; a null or empty key returns null.
   */
  fun findTaskEvent(key: String?): TaskEvent? {
    if (key.isNullOrEmpty()) return null
    taskEvents?.forEach { ev ->
      if (ev.taskEventKey == key) return ev
    }
    return null
  }

  /**
   * The cast to T is unchecked, so a wrong T fails only where the caller uses the result.
   */
  fun <T : PendantData?> getModel(touchPointId: Int): T? {
    val model = modelsById.get(touchPointId)
    if (model !is PendantData) return null
    return model as T
  }

  fun <T : PendantData?> findModel(touchPointId: Int, launchPlanId: Int): T? {
    val list = modelsByType.get(touchPointId)
    if (list !is MutableList<*>) return null
    // Returns the first model with a matching launch plan, or null if the id has no list.
    return list.filterIsInstance<PendantData>().find { it.launchPlanId == launchPlanId }?.let { it as T }
  }

  fun <T : PendantData?> getModels(touchPointId: Int): List<T>? {
    val list = modelsByType.get(touchPointId)
    if (list !is MutableList<*>) return null
    // Returns the stored list object itself, so later changes to modelsByType for this id show
    // through it.
    return list as List<T>
  }

  /**
   * Any parse failure, including first() on an empty array, is caught and yields null. Id 44 also
   * records the point in touchPointsById as a side effect. Shared fields are copied from the
   * point; a missing launch plan becomes -1, and a missing name, ab versions or data become empty.
   */
  fun createModel(tp: TouchPoint): PendantData? {
    try {
      val data = when (tp.touchPointId) {
        6 ->
          JsonParser.parse(tp.data, Array<InAppPush>::class.java).first()
        7 ->
          JsonParser.parseList(Array<Bubble>::class.java, tp.data).first()
        36 ->
          JsonParser.parse(tp.data, BottomTabBubble::class.java)
        35 ->
          JsonParser.parse(tp.data, FeedIncentiveToast::class.java)
        38 ->
          JsonParser.parse(tp.data, FeedToast::class.java)
        44 -> {
          val list = JsonParser.parseList(Array<Bubble>::class.java, tp.data)
          touchPointsById[tp.touchPointId] = tp
          list.first()
        }
        93 ->
          JsonParser.parse(tp.data, IncentiveSideBar::class.java)
        else -> null
      }
      data?.apply {
        touchPointId = tp.touchPointId
        touchPointName = tp.touchPointName.orEmpty()
        launchPlanId = tp.launchPlanId ?: -1
        abVersions = tp.abVersions.orEmpty()
        customEventParams = tp.customEventParams
        product = tp.product
        this.data = tp.data.orEmpty()
      }
      return data
    } catch (e: Exception) {
      return null
    }
  }

  fun updateTouchPoints(tps: List<TouchPoint>) {
    // Drop cached bubbles whose keys were already shown
    if (modelsByType.containsKey(7)) {
      // Example: if the last batch showed a bubble of type 3 with task key "a", then "3_a" is in
      // shownTaskKeys and that cached bubble is dropped; a null taskKey gives "3_".
      val remaining = ArrayList<PendantData>()
      val cached = getModels<Bubble>(7)
      cached?.forEach { b ->
        val key = b.bubbleType.let { type ->
          val sb = StringBuilder()
          sb.append(type).append('_')
          sb.append(b.taskKey.orEmpty())
          sb.toString()
        }
        if (!shownTaskKeys.contains(key)) {
          remaining.add(b)
        }
      }
      modelsByType[7] = remaining
    }
    // Cleared before the batch below refills it, so pruning looks back only one batch.
    shownTaskKeys.clear()

    // Last point per id in this batch, used by the post handlers and by the final touchPointsById
    // update.
    val snapGroup = HashMap<Int, TouchPoint>()

    tps.forEach { tp ->
      when (tp.touchPointId) {
        4 -> {
          val module = pluggableSpi(ITouchPointModuleService::class.java)
          module?.showTouchPoint(tp)
        }
        // Id 78 is stored here because the final update skips it.
        78 -> {
          touchPointsById[tp.touchPointId] = tp
          val module = pluggableSpi(ITouchPointModuleService::class.java)
          module?.hideTouchPoint(tp)
        }
      }

      snapGroup[tp.touchPointId] = tp
      TouchPointDispatcher.dispatch(tp)

      if (inAppPushIds.contains(tp.touchPointId)) {
        val model = createModel(tp)
        if (model is InAppPush) {
          val module = pluggableSpi(ITouchPointModuleService::class.java)
          module?.showInAppPush(model)
        } else if (model is FeedIncentiveToast) {
          val module = pluggableSpi(ITouchPointModuleService::class.java)
          module?.showFeedToast(model)
        }
      }
    }

    postHandlers.forEach { h ->
      if (h !is BubbleDataType) h.onTouchPoints(snapGroup, emptyList(), false)
    }

    val bannerHandler = postHandlers.firstOrNull { it is BubbleDataType }
    if (bannerHandler != null) {
      val bannerPoints = tps.filter { it.touchPointId == 7 }
      bannerPoints.forEach { tp ->
        val list = JsonParser.parseList(Array<Bubble>::class.java, tp.data)
        list.forEach { item ->
          val key = item.bubbleType.let {
            val sb = StringBuilder()
            sb.append(it).append('_')
            sb.append(item.taskKey.orEmpty())
            sb.toString()
          }
          shownTaskKeys.add(key)
        }
        bannerHandler.onTouchPoints(mapOf(7 to tp), emptyList(), true)
      }
    }

    // Id 7 is never stored here, and ids missing from this batch keep their old entries because
    // the map is not cleared.
    snapGroup.forEach { (tid, tp) ->
      if (tp != null && tid != 7 && tid != 78) {
        touchPointsById[tid] = tp
      }
    }
  }

  companion object {
    /**
     * Created on first access under a lock, so concurrent first callers get the same object.
     */
    val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ShareCoinKeys() }
  }
}
