/*
 * Hosts a mix-layout page for one game search result card. It registers three sub-card types and
 * seeds common and tracking data, then loadData feeds the DSL and the raw JSON to the page, and
 * parseGameInfo keeps gameInfo in step with the "game_info" entry. While the page is shown, two
 * lazily created suppliers are registered with the tab controller and given a callback that merges
 * pushed JSON into the page and refreshes it. On destroy they are unregistered and the cached
 * schema for schemeUrl is removed. setSourceUrl derives tracking data and game ids from the URL
 * and posts a delayed schema load.
 */
package app.ui

import android.content.Context
import android.util.Size
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.activity.SearchGameActivityCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gameinfo.SearchGameInfoCard
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.card.search.gift.SearchGameGiftCard
import com.bytedance.android.livesdk.game.model.GameStationGameInfo
import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipEnterFromConfig
import com.bytedance.bpea.transmit.hook.HandlerHook
import java.net.URLDecoder
import kotlin.jvm.functions.Function1
import org.json.JSONObject

/**
 * loadData posts a failure unless dsl and rawData both pass ViewJsonUtils.isValidString;
 * onClickCallback may be null, and then click events are dropped.
 */
class SearchEntityCard(
  context: Context,
  fragment: Fragment,
  val dsl: String,
  val rawData: String,
  val onClickCallback: Function1<String, Unit>?
) : BaseMixPageHost(context, "game_entity_card"), ViewBindable {

  /**
   * Written only by setSourceUrl; it is the route for "open_game_detail" and the cache key that is
   * cleared in onPageDestroy.
   */
  var schemeUrl: String? = null
  /**
   * Filled by parseGameInfo; when present, its tag id and id take priority over the URL parameters
   * in setSourceUrl.
   */
  var gameInfo: GameStationGameInfo? = null
  /**
   * Holds the callback made in the latest onPageShow, so onPageDestroy can pass it back to both
   * suppliers before it is cleared.
   */
  var dataUpdater: Function1<Any, Unit>? = null
  /**
   * Empty until set; setSourceUrl copies it into tracking data, so it must be set before that
   * call.
   */
  var searchId: String = ""
  var searchResultId: String = ""

  /**
   * Built on first access of value, then cast to JsCallbackBridge and to ServiceLifecycle, so the
   * supplier has to be both types.
   */
  val activityListener = LazyFactory.create {
    GameRewardListSupplier(this)
  }
  val giftListener = LazyFactory.create {
    GameRewardStateSupplier(this)
  }

  /**
   * Replaced wholesale by loadData, then extended key by key by the pushed-data callback;
   * parseGameInfo reads "game_info" from it.
   */
  var jsonData: JSONObject = JSONObject()

  init {
    val iPresenter = mixPage.presenter
    iPresenter.register("search_game_info_abstract_card", SearchGameInfoCard::class.java, null)
    iPresenter.register("search_game_activity_card", SearchGameActivityCard::class.java, null)
    iPresenter.register("search_game_gift_card", SearchGameGiftCard::class.java, null)

    MixDataHelper.putData(this.commonData, "biz_name", "game_entity_card")
    MixDataHelper.putData(this.commonData, "scene", 18)
    MixDataHelper.putData(this.commonData, "enter_from", "general_search")
    MixDataHelper.putData(this.commonData, "game_first_scene", "1006")
    MixDataHelper.putData(this.commonData, "game_second_scene", "10060002")
    // Falls back to 1000 when the config has no "general_search" entry; a non-numeric config value
    // makes the cast throw during construction.
    val enterFromId = ((GameLivePartnershipEnterFromConfig.config["general_search"] ?: 1000) as Number).toInt()
    MixDataHelper.putData(this.commonData, "enter_from_id", enterFromId)

    val dataTracking = this.trackingParams
    // Reads back the "general_search" just written, so common and tracking data carry the same
    // enter_from.
    val eventMap = MixDataHelper.getDataString(this.commonData, "enter_from")
    MixDataHelper.putAllData(
      dataTracking,
      mapOf(
        Pair("enter_from", eventMap),
        Pair("game_first_scene", "1006"),
        Pair("game_second_scene", "10060002")
      )
    )
    setFragment(fragment)

    registerEvent("didClickSearchGameInfoBg")
    registerEvent("didClickSearchGameInfoBtn")
    registerEvent("didClickSearchGameActivityLink")
    registerEvent("didClickSearchGameGiftItem")
    registerEvent("open_game_detail")

    this.mixPage.typeResolver = ConstantTypeResolver()
    this.mixPage.contentView.size = Size(-1, -2)
    this.mixPage.removeStateListener(this)
  }

  override fun addFragment(dialogFragment: FragmentManager) {}

  /**
   * Returns an empty placeholder with full width and zero height; the visible content comes from
   * the mix page instead.
   */
  override fun createView(viewGroup: ViewGroup): View = View(this.context).apply {
    ViewUtils.applyLayoutParams(this, ViewGroup.LayoutParams(-1, 0))
  }

  override fun onPause() {}

  /**
   * Work is posted to the page view's queue instead of run inline; hiding the card triggers
   * nothing.
   */
  override fun onVisibilityChanged(isVisible: Boolean) {
    if (isVisible) {
      HandlerHook.viewPost(this.mixPage.view, GameCardVisibleTask(this))
    }
  }

  override fun onUnbind() {}

  override fun createViewWithArgs(viewGroup: ViewGroup, args: ExpandCardAction): View = View(this.context).apply {
    ViewUtils.applyLayoutParams(this, ViewGroup.LayoutParams(-1, 0))
  }

  /**
   * The schema cached under CapsuleKeyBuilder.buildKey(schemeUrl) is removed and destroyed before
   * the superclass teardown; the supplier unregistration mirrors onPageShow.
   */
  override fun onPageDestroy() {
    schemeUrl?.let { url ->
      SchaFusionThread.instance.cachedSchemas.remove(CapsuleKeyBuilder.buildKey(url))?.destroy()
    }
    super.onPageDestroy()
    dataUpdater?.let {
      (activityListener.value as JsCallbackBridge).addOnSuccessListener(it)
      (giftListener.value as GameDetailPageCallbacks).setOnShowListener(it)
    }
    dataUpdater = null
    this.mixPage.tabController.unregisterLifecycle(JsCallbackBridge::class.java, activityListener.value as ServiceLifecycle<GameTabEntityCard>)
    this.mixPage.tabController.unregisterLifecycle(GameDetailPageCallbacks::class.java, giftListener.value as ServiceLifecycle<GameTabEntityCard>)
  }

  /**
   * Each call builds a new callback and replaces dataUpdater, so only the latest one can be passed
   * back on destroy.
   */
  override fun onPageShow() {
    super.onPageShow()
    this.mixPage.tabController.registerLifecycle(JsCallbackBridge::class.java, activityListener.value as ServiceLifecycle<GameTabEntityCard>)
    this.mixPage.tabController.registerLifecycle(GameDetailPageCallbacks::class.java, giftListener.value as ServiceLifecycle<GameTabEntityCard>)

    // Merges pushed data into the page and refreshes it when anything was applied
    val callback: Function1<Any, Unit> = fun(data: Any?) {
      // Throws ClassCastException unless data is a JSONObject. Keys whose value is missing are
      // skipped. For {"game_info":{…},"x":1}, both keys are merged, game info is parsed again
      // once, and the page refreshes once.
      val jsonObj = data as JSONObject
      var hasData = false
      val keys = jsonObj.keys()
      while (keys.hasNext()) {
        val key = keys.next()
        val element = jsonObj.opt(key) ?: continue
        MixDataHelper.putRawNestedData(this@SearchEntityCard.getMixPage(), key, element)
        this@SearchEntityCard.jsonData.put(key, element)
        if (key == "game_info") {
          this@SearchEntityCard.parseGameInfo()
        }
        hasData = true
      }
      if (hasData) {
        this@SearchEntityCard.getMixPage().refresh()
      }
    }
    dataUpdater = callback
    (activityListener.value as JsCallbackBridge).registerOnSuccessListener(callback)
    (giftListener.value as GameDetailPageCallbacks).registerOnShowListener(callback)
  }

  override fun handleEvent(data: Any?, eventType: String) {
    when (eventType) {
      "didClickSearchGameInfoBg" -> onClickCallback?.invoke("click_game_info_bg")
      "didClickSearchGameInfoBtn" -> onClickCallback?.invoke("click_game_info_btn")
      "didClickSearchGameActivityLink" -> onClickCallback?.invoke("click_game_info_activity_link")
      "didClickSearchGameGiftItem" -> onClickCallback?.invoke("click_game_info_gift_item")
      "open_game_detail" -> {
        // Nothing happens without a schemeUrl, or when the service has no partnershipRoomInfo.
        val url = this.schemeUrl ?: return
        val partnershipService = ServiceLocator.get(IGamePartnershipService::class.java)
        partnershipService.partnershipRoomInfo?.route(this.context, url, emptyMap())
      }
    }
  }

  /**
   * refresh is ignored. Malformed rawData fails in the JSONObject constructor and posts a failure
   * with that error's message. parseGameInfo does not throw, because it catches its own errors.
   */
  override fun loadData(refresh: Boolean) {
    if (!ViewJsonUtils.isValidString(this.dsl) || !ViewJsonUtils.isValidString(this.rawData)) {
      this.postState(DslResults.failure(-1, "dsl or rawData is invalid"), true)
      return
    }
    try {
      this.jsonData = JSONObject(this.rawData)
      parseGameInfo()
      this.postState(DslResults.success(DSLModel(this.dsl, this.jsonData)), true)
    } catch (ex: Exception) {
      this.postState(DslResults.failure(-1, ErrorMessages.errorMessage(ex)), true)
    }
  }

  /**
   * An unchanged url returns early, so repeated calls neither rebuild tracking data nor post the
   * loader again. A change to null skips the parameter block but still posts the loader.
   */
  fun setSourceUrl(url: String?) {
    val noChange = url == schemeUrl
    schemeUrl = url
    if (noChange) return

    url?.let { rawUrl ->
      MixDataHelper.putData(this.commonData, "source_entrance", "search_entity_card")
      val partnershipUri = PinCardUriBuilder.buildFromUri(rawUrl)
      runCatching {
        val source = partnershipUri.getParam("source_entrance")
        if (!source.isNullOrEmpty()) {
          MixDataHelper.putData(this.commonData, "source_entrance", source)
        }
      }
      runCatching {
        val trackingJson = JSONObject().apply {
          put("game_first_scene", "1006")
          put("game_second_scene", "10060002")
          put("search_id", this@SearchEntityCard.searchId)
          put("search_result_id", this@SearchEntityCard.searchResultId)
        }
        // The same four tracking keys go into log_extra as one decoded JSON string and into
        // trackingParams as separate string values.
        MixDataHelper.putData(
          this.commonData,
          "log_extra",
          URLDecoder.decode(trackingJson.jsonToString(), "UTF-8")
        )
        val map = mutableMapOf<String, String>().apply {
          val keys = trackingJson.keys()
          while (keys.hasNext()) {
            val k = keys.next()
            put(k, trackingJson.opt(k)?.toString().orEmpty())
          }
        }
        MixDataHelper.putAllData(this.trackingParams, map)
      }
      val gameTagNameParam = partnershipUri.getParam("game_tag_name").orEmpty()
      // gameInfo fields win; URL parameters fill in when no game info was parsed, and a missing
      // parameter becomes "".
      val gameTagId = gameInfo?.gameTagId ?: partnershipUri.getParam("game_tag_id").orEmpty()
      val gameIdParam = gameInfo?.idStr ?: partnershipUri.getParam("game_id").orEmpty()
      // Unlike the other values this one is not defaulted to "", so host_id may be stored as null.
      val hostId = partnershipUri.getParam("host_id")

      MixDataHelper.putAllData(
        this.commonData,
        mapOf(
          "game_tag_name" to gameTagNameParam,
          "game_tag_id" to gameTagId,
          "game_id" to gameIdParam,
          "host_id" to hostId
        )
      )
    }
    // The schema loader runs 250 ms later on the page view.
    HandlerHook.viewPostDelay(this.mixPage.view, DelayedGameSchemaLoader(this), 250L)
  }

  /**
   * Any exception, such as a Gson parse error, is swallowed by runCatching, and the fields written
   * before the failure stay as they are.
   */
  fun parseGameInfo() {
    runCatching {
      val infoObj = this.jsonData.opt("game_info") as? JSONObject
      val infoStr = infoObj.toString()
      gameInfo = if (infoStr.isNotEmpty()) {
        val type = GameStationGameInfoTypeToken().type
        GsonHolder.get().fromJson<GameStationGameInfo>(infoStr, type)
      } else {
        null
      }

      // Shared page data receives the whole object, and common data the name, id and tag id;
      // tracking then copies game_id and game_name back out of common data.
      gameInfo?.let {
        val shareData = MixDataHelper.getShareHandle(this.mixPage)
        MixDataHelper.putData(shareData, "game_info", it)
        MixDataHelper.putData(this.commonData, "game_name", it.name)
        MixDataHelper.putData(this.commonData, "game_id", it.idStr)
        MixDataHelper.putData(this.commonData, "game_tag_id", it.gameTagId)

        val dataTracking = this.trackingParams
        MixDataHelper.putAllData(
          dataTracking,
          mapOf(
            "game_id" to MixDataHelper.getDataString(this.commonData, "game_id"),
            "game_name" to MixDataHelper.getDataString(this.commonData, "game_name")
          )
        )
      }

      val ctaInfo = gameInfo?.gameCtaInfo
      // is_registered_user is written only when ctaType is 1, as false when the flag is absent;
      // for other types any earlier value stays.
      if (ctaInfo?.ctaType == 1) {
        val shareDataCta = MixDataHelper.getShareHandle(this.mixPage)
        val registered = gameInfo?.gameCtaInfo?.isRegisteredUser ?: false
        MixDataHelper.putData(shareDataCta, "is_registered_user", registered)
      }
    }
  }
}
