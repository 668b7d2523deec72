/*
 * Drives an Anole-rendered search ad across one or more named slots. removeCallback supplies the
 * aweme, context, container, tracking info, config and extra JSON, and bind() reads these to build
 * one manager, guarded by the bound flag. attachContainer mounts each slot at most once, tracked
 * in loadedSlots, and after each mount posts a business event to the main thread. Window attach
 * and detach post PlayStateEvent and, for feedType 116, toggle the player modules of the brand
 * zone cached containers. onDestroy unmounts every loaded slot, releases the manager and resets
 * the flags so a later bind builds afresh.
 */
package app.ui

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.google.gson.n
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.IAnoleService
import com.ss.android.ugc.aweme.commercialize.video.IVideoPlayTaskManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class SearchAdAnolePresenter : AnoleContainer {

  private var aweme: Aweme? = null
  private var context: Context? = null
  private var playerModule: AdVideoController? = null
  private var listener: PresenterListener? = null

  private var anoleManager: IAnoleManager? = null
  private val shareInfo = AdShareInfo(null)
  private var slotContainer: ViewGroup? = null
  private var dismissCode: Int? = null

  private var adTrackInfo: JsbHandler? = null
  private var anoleConfig: ComponentListener? = null
  private var extraJson: n? = null

  private val componentContext = AnoleComponentContext(this)

  /**
   * Derived from the slot container's context, so it depends on slotContainer being set by
   * removeCallback before initObservers reads it.
   */
  private val lifecycleOwnerLazy = LazyFactory2.create { slotContainer?.context?.findActivity() }
  var videoPlayTaskManager: IVideoPlayTaskManager? = null

  private var mountedView: View? = null

  /**
   * Names of slots currently mounted into the manager. Cleared in onDestroy.
   */
  private val loadedSlots = mutableSetOf<String>()
  /**
   * Stops bind from building a second manager until onDestroy resets it.
   */
  private var bound = false
  private var attached = false
  private var eventPosted = false

  override fun getObserverHost(): Any = componentContext

  override fun getShareInfo(): AdShareInfo = shareInfo

  override fun clearDismissCode() { dismissCode = null }

  override fun getDismissCode(): Int? = dismissCode

  override fun initialize() {}

  /**
   * Example: if slot "a" is loaded and its new container has no children, "a" is dropped from the
   * set and remounted. If the container still has children, nothing is mounted and no event is
   * reported. With a null container and a loaded slot, the slot stays loaded.
   */
  override fun attachContainer(slot: String, container: ViewGroup?) {
    var mounted = false
    if (container != null && container.childCount == 0 && loadedSlots.contains(slot)) {
      loadedSlots.remove(slot)
    }
    if (!loadedSlots.contains(slot)) {
      if (container != null) {
        // Old children are removed so the mount starts from an empty container.
        ViewUtils.clearChildren(container)
      }
      anoleManager?.mount(container, slot, null)
      mounted = true
      mountedView = container
      loadedSlots.add(slot)
      anoleManager?.hostWillAppear()
    }
    // The report runs on a later main-thread pass, and only when this call performed a mount.
    MainThreadExecutor3.post {
      if (mounted) {
        onEventReport(slot)
      }
    }
  }

  fun isSearchAd(): Boolean {
    return aweme?.let(AdUtils::isSearchCardAd) == true ||
      aweme?.let(AdUtils::isSearchFlowAd) == true
  }

  fun postBusinessEvent() {
    anoleManager?.let {
      val anoleEvent = AnoleFromBusinessEvent
      // message text only, not printed
      "postEventToAnole,AnoleFromBusinessEvent= $anoleEvent"
      it.postEvent(anoleEvent)
    }
    // Set even when no manager exists to receive the event.
    eventPosted = true
  }

  override fun onHostVisible() {
    if (isSearchAd()) {
      postBusinessEvent()
    }
  }

  override fun getSlotHeader(): ActionListener11? = null

  /**
   * Depends on removeCallback having supplied context and aweme. If any required value is missing,
   * the manager stays null and bound stays false, so a later call retries.
   */
  override fun bind() {
    if (bound) {
      return
    }
    anoleManager = if (context != null && aweme != null && aweme?.awemeRawAd != null && aweme?.aid != null) {
      val anoleAdModel = AnoleAdModel(
        aid = aweme?.aid!!,
        groupId = aweme?.groupId,
        aweme = aweme!!,
        awemeRawAd = aweme?.awemeRawAd!!,
        extraJson = extraJson
      )
      bound = true
      aweme?.awemeRawAd?.let {
        // feedType 106, 115 or 116, or searchFormatType 23, runs the preparer before the manager
        // is created. The first match wins, and other ads skip preparation.
        when {
          it.searchAdInfo?.feedType == 106 -> {
            AnoleAdPreparer.prepare(ServiceManager.get().getService(IAnoleService::class.java), anoleAdModel)
          }

          it.searchAdInfo?.searchFormatType?.toInt() == 23 -> {
            AnoleAdPreparer.prepare(ServiceManager.get().getService(IAnoleService::class.java), anoleAdModel)
          }

          it.searchAdInfo?.feedType == 115 -> {
            AnoleAdPreparer.prepare(ServiceManager.get().getService(IAnoleService::class.java), anoleAdModel)
          }

          it.searchAdInfo?.feedType == 116 -> {
            AnoleAdPreparer.prepare(ServiceManager.get().getService(IAnoleService::class.java), anoleAdModel)
          }

          else -> null
        }
      }
      // The view component captures slotContainer as it stands at bind time.
      ServiceManager.get().getService(IAnoleService::class.java).createAnoleManager(
        context,
        setOf("feed", "search_outflow"),
        anoleAdModel,
        SearchAnoleViewComponent(this, slotContainer),
        AnoleConfig(anoleConfig)
      )
    } else null
  }

  override fun onDestroy() {
    // message text only, not printed
    "[onDestroy] aid = ${aweme?.aid} reqid = ${aweme?.requestId}, ${Log.getStackTraceString(Throwable())}"
    // If still attached, a stopped play state and hidden brand zone are posted before teardown,
    // mirroring onViewDetachedFromWindow.
    if (attached) {
      anoleManager?.postEvent(PlayStateEvent(false))
      dispatchBrandZoneVisibility(false)
      attached = false
    }
    anoleManager?.hostWillDisappear()
    // Each loaded slot is unmounted before release. The set is cleared afterwards so
    // attachContainer will mount again.
    for (slot in loadedSlots) {
      anoleManager?.unmount(slot)
    }
    anoleManager?.release()
    loadedSlots.clear()
    mountedView = null
    attached = false
    bound = false
  }

  override fun onViewAttachedToWindow() {
    // This guard keeps repeated attach calls from posting a duplicate PlayStateEvent(true).
    if (attached) return
    anoleManager?.postEvent(PlayStateEvent(true))
    dispatchBrandZoneVisibility(true)
    attached = true
  }

  override fun onViewDetachedFromWindow() {
    if (attached) {
      anoleManager?.postEvent(PlayStateEvent(false))
      dispatchBrandZoneVisibility(false)
      attached = false
    }
  }

  override fun getPlayerModule(): AdVideoController? = playerModule

  /**
   * Each call builds a new module and replaces the previous one. It is configured with
   * TrackedEvent.BREAK mapped to false, and its observers are wired immediately.
   */
  override fun createPlayerModule(playbackState: AdPlaybackState): AdVideoController {
    val logLevel = LogConfig.LEVEL
    val module = SearchPlayerModules.create(playbackState)
    playerModule = module
    module.updateConfig(
      PlayerModuleConfig(null, PageConfig5(true, mapOf(TrackedEvent.BREAK to false), null, null))
    )
    initObservers(module)
    return module
  }

  override fun createAndInitObservers(playbackState: AdPlaybackState) {
    createPlayerModule(playbackState)
  }

  override fun addCallback(listener: PresenterListener) {
    this.listener = listener
  }

  /**
   * Copies the task's aweme, context, container, tracking info, config and extra JSON into the
   * fields bind() reads. Call it before bind().
   */
  override fun removeCallback(task: AdAwemeEventTask) {
    aweme = task.aweme
    context = task.context
    slotContainer = task.container
    adTrackInfo = task.adTrackInfo
    anoleConfig = task.anoleConfig
    extraJson = task.extraJson
  }

  override fun getAnoleManager(): IAnoleManager? = anoleManager

  override fun resetState() {
    anoleManager?.postEvent(ResetStateEvent())
  }

  override fun initObservers(module: AdVideoController) {
    // message text only, not printed
    "initObservers playerModule=$module"
    val logLevel = LogConfig.LEVEL
    videoPlayTaskManager = module.videoPlayTaskManager
    // A null owner is passed through unchanged.
    module.observeFullyDrawn(lifecycleOwnerLazy.value as LifecycleOwner?, mapOf(
      PlayerPrepareEvent to { videoPlayTaskManager?.onPrepared() },
      PlayerPauseEvent to { videoPlayTaskManager?.onPause() },
      PlayerStopEvent to { videoPlayTaskManager?.onStop() }
    ))
  }

  override fun onEventReport(eventName: String?) {
    postBusinessEvent()
  }

  override fun onBeforeEnterDetailPage() {
    val feedType = aweme?.let { AwemeRawAdUtils.getRawAd(it) }?.searchAdInfo?.feedType
    val cacheKey = aweme?.let { AwemeRawAdUtils.getRawAd(it) }?.searchAdInfo?.searchAdCacheKey
    val outSideEventList = playerModule?.adListeners ?: LinkedHashSet()
    // message text only, not printed
    "beforeEnterDetailPage feedType=$feedType, cacheKey=$cacheKey, outSideEventList=$outSideEventList, outSideEventList size = ${outSideEventList.size}"
    val logLevel = LogConfig.LEVEL
    // Only feedType 116 copies the module's listeners and buffering state into shareInfo. Without
    // a module these become an empty set and 0.
    if (feedType == 116) {
      shareInfo.outSideEventList = outSideEventList
      shareInfo.bufferingState = playerModule?.bufferingState ?: 0
    }
  }

  /**
   * Acts only on ads with feedType 116. It reads a JSON list of cache keys from the ad's extra
   * params, looks up each cached container, and forwards attach or detach to its player module.
   * Keys with no registered container are skipped.
   */
  fun dispatchBrandZoneVisibility(isVisible: Boolean) {
    val aweme = aweme ?: return
    val rawAd = AwemeRawAdUtils.getRawAd(aweme) ?: return
    val feedType = rawAd.searchAdInfo?.feedType
    if (rawAd.searchAdInfo == null || feedType == null || 116 != feedType) {
      return
    }
    // Exceptions from parsing or lookup are caught and discarded, so a visibility change never
    // throws out of this method.
    runCatching {
      val extraParams = rawAd.searchAdExtraParams ?: return
      val brandZoneCacheKeys = extraParams["search_ad_brand_zone_dynamic_cache_list"]
      if (brandZoneCacheKeys.isNullOrEmpty()) return
      @Suppress("UNCHECKED_CAST")
      val cacheKeySet =
        GsonUtils.fromJson(brandZoneCacheKeys, StringListTypeToken().type) as List<String>?
      if (cacheKeySet.isNullOrEmpty()) return
      for (key in cacheKeySet) {
        val preloadItem = PlaybackRegistry.DEFAULT.getService()?.getContainer(key) ?: continue
        if (isVisible) {
          preloadItem.getPlayerModule()?.onViewAttachedToWindow()
        } else {
          preloadItem.getPlayerModule()?.onViewDetachedFromWindow()
        }
      }
    }.recover {
    }
  }
}
