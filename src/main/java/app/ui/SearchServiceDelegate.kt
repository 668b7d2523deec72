/*
 * Routes each search-service call to one implementation, looked up from ServiceManager a single
 * time when the object is first initialized. Every override is an expression body that passes its
 * arguments, in declared order and with no checks or conversion, to the same-named method on
 * `service`, and returns that call's result as is. The object keeps no state beyond that one
 * reference. Any required call order, caching, threading or null handling therefore comes from the
 * looked-up implementation, not from this layer.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.assem.arch.view.UIContentAssem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.e
import com.google.gson.n
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.discover.abtest.SearchSecurityControlValue
import com.ss.android.ugc.aweme.discover.helper.LastSearch
import com.ss.android.ugc.aweme.discover.mob.ISearchResultStatistics
import com.ss.android.ugc.aweme.discover.model.FeedbackMultipleChoice
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.search.PromotionInfo
import com.ss.android.ugc.aweme.feed.model.search.SmartSearchInfoStruct
import com.ss.android.ugc.aweme.feed.model.search.VisualSearchInfoStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.keyword.SearchKeywordPresenter
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.NimbleMobAbility
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData
import com.ss.android.ugc.aweme.search.entry.visualsearch.ability.VisualSearchTagAbility
import com.ss.android.ugc.aweme.search.middle.BaseDiscoverAndSearchFragmentNew
import com.ss.android.ugc.aweme.search.model.ECProductEntityModel
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData
import com.ss.android.ugc.aweme.search.smartsearch.model.RectangleF
import com.ss.android.ugc.aweme.search.source.neo.IMusicSearchContextAbility
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import com.ss.android.ugc.aweme.search.visualsearch.history.model.VisualSearchHistoryDataItem
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent

import java.lang.ref.WeakReference

import app.lynx.LynxContext

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.AwS574S0100000_12

import org.json.JSONObject

/** Forwards every [ISearchService] call to the implementation registered in [ServiceManager]. */
object SearchServiceDelegate : ISearchService {

    @JvmField
    val service = ServiceManager.get().getService(ISearchService::class.java)

    override fun getAssemSlotKey(): AssemSlotKey = service.getAssemSlotKey()

    /**
     * The nullable payload goes on as given, null included. The delegate never inspects it, so the
     * service alone decides what a null payload means.
     */
    override fun bindAwemePayload(aweme: Aweme, payload: Any?) = service.bindAwemePayload(aweme, payload)

    /**
     * Both arguments are plain strings, so swapping them at a call site still compiles. The
     * delegate keeps whatever order it receives, so argument order is the caller's responsibility
     * here and in every multi-string method below.
     */
    override fun setSearchExtra(text: String, text1: String) = service.setSearchExtra(text, text1)

    override fun getAwemePosition(aweme: Aweme): Int = service.getAwemePosition(aweme)

    /**
     * The same Bundle reference reaches the service, and this method makes no copy. If the caller
     * edits the bundle after the call, those edits are shared with anything the service kept.
     */
    override fun openSearchFromAweme(aweme: Aweme, activity: HostActivity, fragment: Fragment, bundle: Bundle, entryType: SearchEntryType) = service.openSearchFromAweme(aweme, activity, fragment, bundle, entryType)

    /**
     * No listener list is kept here. How long the callback stays registered, and how it is later
     * released, is decided entirely by the service.
     */
    override fun addSearchListener(callback: SearchListenerCallback) = service.addSearchListener(callback)

    /**
     * No answer is cached. Each call reaches the service again, so repeated checks reflect the
     * service's current state rather than a value captured earlier.
     */
    override fun isSearchInitialized(): Boolean = service.isSearchInitialized()

    /**
     * The smart-search entry, bubble and card methods take the same parameter shape. Only
     * showSmartSearchBubble declares its activity nullable, so a null HostActivity can be passed
     * there but not to showSmartSearchEntry or showSmartSearchCard.
     */
    override fun showSmartSearchEntry(aweme: Aweme, activity: HostActivity, fragment: Fragment, text: String, smartSearchInfo: SmartSearchInfoStruct?): Boolean = service.showSmartSearchEntry(aweme, activity, fragment, text, smartSearchInfo)

    override fun bindFeedSearchBar(feedParam: FeedParam2, aweme: Aweme, container: ViewGroup, value: Int) = service.bindFeedSearchBar(feedParam, aweme, container, value)

    override fun registerPageChangeListener(text: String, fragment: Fragment, listener: AwemePageChangeListener) = service.registerPageChangeListener(text, fragment, listener)

    override fun logSearchClick(text: String, text1: String, text2: String) = service.logSearchClick(text, text1, text2)

    override fun isSearchEnabled(): Boolean = service.isSearchEnabled()

    override fun isSuggestEnabled(): Boolean = service.isSuggestEnabled()

    /**
     * getReusedAssemType, getReusedListAssemType and getReusedHeaderAssemType share the same
     * projected return type. The compiler cannot catch a call to the wrong one, so the call site
     * must choose the right getter. The out projections let callers read these types but not pass
     * narrower ones back in.
     */
    override fun getReusedAssemType(): AssemType<out ReusedUIAssem<out PagingMarker>> = service.getReusedAssemType()

    /**
     * The parameter order here is (feedParam, fragment, aweme), while canShowFeedSearch takes
     * (aweme, feedParam). Because the types differ, a mix-up fails to compile rather than passing
     * silently.
     */
    override fun shouldShowFeedSearchBar(feedParam: FeedParam2, fragment: Fragment, aweme: Aweme): Boolean = service.shouldShowFeedSearchBar(feedParam, fragment, aweme)

    override fun showAnchorPopup(fragment: Fragment, view: View, aweme: Aweme, text: String, text1: String, value: Int) = service.showAnchorPopup(fragment, view, aweme, text, text1, value)

    override fun updateSearchState(text: String, text1: String, flag: Boolean) = service.updateSearchState(text, text1, flag)

    /**
     * Both leading parameters are EcTakePhotoActivity, and text through text8 are all String. The
     * arguments are forwarded strictly by position, so reordering either group at a call site
     * compiles but hands the service different values.
     */
    override fun startPhotoSearch(activity: EcTakePhotoActivity, activity1: EcTakePhotoActivity, bitmap: Bitmap, text: String, scene: BitmapCompressScene?, text1: String, text2: String, text3: String, text4: String, text5: String, text6: String, value: Int, text7: String, text8: String, params: Map<String, String>) = service.startPhotoSearch(activity, activity1, bitmap, text, scene, text1, text2, text3, text4, text5, text6, value, text7, text8, params)

    override fun logPhotoSearch(text: String, text1: String) = service.logPhotoSearch(text, text1)

    /**
     * Callers should use the returned Aweme. Whether it is the argument itself or a new object is
     * up to the service, because the delegate returns exactly what it receives.
     */
    override fun transformAweme(aweme: Aweme): Aweme = service.transformAweme(aweme)

    /**
     * The callback object passes through unchanged, and the delegate keeps no reference to it
     * after the call returns.
     */
    override fun setResultCallback(callback: AwS574S0100000_12) = service.setResultCallback(callback)

    override fun getMusicSearchContextAbility(): IMusicSearchContextAbility = service.getMusicSearchContextAbility()

    override fun createSearchContextAbility(param: SearchResultParam): ISearchContextAbility = service.createSearchContextAbility(param)

    /**
     * Both the fragment and the activity may be null. The Boolean result comes straight from the
     * service, with no default applied for null inputs.
     */
    override fun handlePublishSearch(model: PublishModel, fragment: SafFragment?, activity: HostActivity?): Boolean = service.handlePublishSearch(model, fragment, activity)

    override fun getSearchSessionId(): String = service.getSearchSessionId()

    /**
     * Nothing here guards against a second init() or against other calls made before it. Any such
     * ordering rule, including for preload and preloadSearchResult, is enforced only by the
     * service, if at all.
     */
    override fun init() = service.init()

    override fun getNoticeNetworkPartner(): NoticeNetworkPartner = service.getNoticeNetworkPartner()

    override fun getSearchEnterFrom(): String = service.getSearchEnterFrom()

    override fun setSearchFlag(text: String, flag: Boolean) = service.setSearchFlag(text, flag)

    /**
     * createLynxUi, createLynxListUi, createLynxCardUi and createLynxVideoUi all map a LynxContext
     * to a LynxUI<*>. Type checking cannot tell them apart, so the call site must pick the right
     * factory. The star projection means callers cannot rely on the UI's element type.
     */
    override fun createLynxUi(lynxContext: LynxContext): LynxUI<*> = service.createLynxUi(lynxContext)

    override fun preload() = service.preload()

    override fun logSearchResultShow(text: String, text1: String, text2: String, text3: String) = service.logSearchResultShow(text, text1, text2, text3)

    /**
     * The return type is non-null Intent, and the delegate adds no fallback. The activity and uri
     * are passed as received.
     */
    override fun buildSearchIntent(activity: Activity, uri: Uri): Intent = service.buildSearchIntent(activity, uri)

    override fun getSearchKeyword(): String = service.getSearchKeyword()

    override fun setSearchTab(value: Int) = service.setSearchTab(value)

    override fun isSearchAweme(aweme: Aweme): Boolean = service.isSearchAweme(aweme)

    /**
     * This can return null as well as true or false, and the delegate does not map null to a
     * default. Callers must handle all three states.
     */
    override fun getSearchSwitch(): Boolean? = service.getSearchSwitch()

    override fun isVisualSearchEnabled(): Boolean = service.isVisualSearchEnabled()

    override fun createLynxListUi(lynxContext: LynxContext): LynxUI<*> = service.createLynxListUi(lynxContext)

    override fun isMusicSearchEnabled(): Boolean = service.isMusicSearchEnabled()

    override fun isEcommerceSearchEnabled(): Boolean = service.isEcommerceSearchEnabled()

    /**
     * Among the lookups for a search context ability, getCurrentSearchContextAbility,
     * createSearchContextAbility, findSearchContextAbility, getLifecycleSearchContextAbility and
     * getExtraSearchContextAbility are declared non-null. getLatest, getAweme, getDefault and
     * getView are declared nullable. The delegate keeps these declarations, so null checks are
     * needed only for the nullable four.
     */
    override fun getCurrentSearchContextAbility(): ISearchContextAbility = service.getCurrentSearchContextAbility()

    override fun getFragmentFilter(): FragmentFilter2 = service.getFragmentFilter()

    override fun isInSearchPage(): Boolean = service.isInSearchPage()

    override fun logSearchResultClick(text: String, text1: String, text2: String, text3: String, flag: Boolean) = service.logSearchResultClick(text, text1, text2, text3, flag)

    override fun createLynxCardUi(lynxContext: LynxContext): LynxUI<*> = service.createLynxCardUi(lynxContext)

    override fun setLastSearch(lastSearch: LastSearch?) = service.setLastSearch(lastSearch)

    override fun clearLastSearch() = service.clearLastSearch()

    override fun isTrendingEnabled(): Boolean = service.isTrendingEnabled()

    override fun isHistoryEnabled(): Boolean = service.isHistoryEnabled()

    /**
     * The list is the service's own object, returned without copying. Kotlin's read-only List type
     * limits only what callers can call on it, not what the service may change later.
     */
    override fun getLynxElements(): List<LynxElementBase> = service.getLynxElements()

    override fun isSearchActivity(context: Context): Boolean = service.isSearchActivity(context)

    /**
     * The owner can be any non-null object, and the result is declared non-null. Which owners
     * yield an ability is up to the service.
     */
    override fun findSearchContextAbility(owner: Any): ISearchContextAbility = service.findSearchContextAbility(owner)

    override fun isSuggestionPanelEnabled(): Boolean = service.isSuggestionPanelEnabled()

    override fun createLynxVideoUi(lynxContext: LynxContext): LynxUI<*> = service.createLynxVideoUi(lynxContext)

    /**
     * Unlike most pass-through extras in this class, `extra` here is non-null Any, so callers must
     * supply some object even when nothing extra applies.
     */
    override fun openSearchSchema(context: Context, uri: Uri, bundle: Bundle, extra: Any) = service.openSearchSchema(context, uri, bundle, extra)

    override fun getEffectSearchController(): EffectSearchController = service.getEffectSearchController()

    override fun isLynxSearchEnabled(): Boolean = service.isLynxSearchEnabled()

    override fun getLynxBehaviorClasses(): Map<String, Class<*>> = service.getLynxBehaviorClasses()

    /**
     * A null tab index passes through as null. Callers must not assume a default such as zero.
     */
    override fun getSearchTabIndex(): Int? = service.getSearchTabIndex()

    override fun getUserSearchType(user: User): Int? = service.getUserSearchType(user)

    /**
     * A null type is accepted and forwarded as null. What map comes back for it is up to the
     * service, but the declared result is never null.
     */
    override fun getSearchParamsByType(value: Int?): Map<String, String> = service.getSearchParamsByType(value)

    override fun isSearchResultPreloadEnabled(): Boolean = service.isSearchResultPreloadEnabled()

    /**
     * The text-extra openers take different parameter lists. This one takes (context, text,
     * textExtra, params, aweme, flag), openTextExtraSearchPage drops aweme and flag,
     * openTextExtraSearchWithFrom adds text1 instead, and openTextExtraFromAweme puts textExtra
     * second. Copying arguments between them needs care.
     */
    override fun openTextExtraSearch(context: Context, text: String, textExtra: TextExtraStruct?, params: Map<String, String>, aweme: Aweme, flag: Boolean) = service.openTextExtraSearch(context, text, textExtra, params, aweme, flag)

    /**
     * Every parameter after fragment except the two strings text and text1 is nullable, and each
     * null is forwarded untouched. The service decides which missing pieces still allow the anchor
     * to show.
     */
    override fun showSearchAnchor(aweme: Aweme, activity: HostActivity?, fragment: Fragment, text: String, descInfo: VideoDescInfo?, text1: String, fcpStruct: SearchFcpStruct?, smartSearchInfo: SmartSearchInfoStruct?, visualSearchInfo: VisualSearchInfoStruct?, clickSource: ClickSource?): Boolean = service.showSearchAnchor(aweme, activity, fragment, text, descInfo, text1, fcpStruct, smartSearchInfo, visualSearchInfo, clickSource)

    /**
     * The share package is nullable and is passed on as given. The user and text are required.
     */
    override fun shareToUser(user: IMUser, sharePackage: SharePackage?, text: String) = service.shareToUser(user, sharePackage, text)

    override fun openTextExtraSearchPage(context: Context, text: String, textExtra: TextExtraStruct?, params: Map<String, String>) = service.openTextExtraSearchPage(context, text, textExtra, params)

    override fun isSearchKeywordValid(text: String): Boolean = service.isSearchKeywordValid(text)

    /**
     * The arguments are forwarded strictly by position through the long run of same-typed
     * parameters, such as text3 to text13, value to value5 and flag to flag5. Compared with
     * startImageSearch, text2 here is nullable and comes before flag, whereas there it is non-null
     * and comes after flag, so a call cannot simply be moved across.
     */
    override fun startVisualSearch(activity: HostActivity?, context: Context, bitmap: Bitmap?, aweme: Aweme, text: String, text1: String, text2: String?, flag: Boolean, longValue: Long?, bitmaps: List<Bitmap>, value: Int?, value1: Int?, value2: Int?, value3: Int?, longValue1: Long?, text3: String?, text4: String?, text5: String?, text6: String, text7: String, text8: String, text9: String, text10: String, flag1: Boolean, flag2: Boolean, text11: String, rect: RectangleF?, value4: Int, text12: String?, flag3: Boolean, flag4: Boolean, value5: Int?, text13: String, flag5: Boolean) = service.startVisualSearch(activity, context, bitmap, aweme, text, text1, text2, flag, longValue, bitmaps, value, value1, value2, value3, longValue1, text3, text4, text5, text6, text7, text8, text9, text10, flag1, flag2, text11, rect, value4, text12, flag3, flag4, value5, text13, flag5)

    /**
     * The result is a nullable, mutable HashMap. Callers must handle null, and any edits they make
     * change the same map object the service returned.
     */
    override fun buildSearchLogParams(text: String, text1: String, text2: String): HashMap<String, String>? = service.buildSearchLogParams(text, text1, text2)

    /**
     * Both the bitmap and the result are nullable. A null result comes straight from the service,
     * with no fallback request built here.
     */
    override fun createImageSearchRequest(context: Context, bitmap: Bitmap?): ImageSearchRequest? = service.createImageSearchRequest(context, bitmap)

    override fun getSearchAssem(): SearchAssem = service.getSearchAssem()

    override fun getAwemeEventParamsProvider(): AwemeEventParamsProvider = service.getAwemeEventParamsProvider()

    /**
     * The first map carries Any values and the next three carry String values. Swapping the three
     * String maps compiles, so their order must match what the service expects.
     */
    override fun showSearchFeedbackDialog(manager: FragmentManager, params: Map<String, Any>, params1: Map<String, String>, params2: Map<String, String>, params3: Map<String, String>) = service.showSearchFeedbackDialog(manager, params, params1, params2, params3)

    override fun isFeedbackEnabled(): Boolean = service.isFeedbackEnabled()

    override fun getSearchBarAssemType(): AssemType<out AssemHost> = service.getSearchBarAssemType()

    override fun getCommonSearchParams(): Map<String, String> = service.getCommonSearchParams()

    override fun getSearchRequestId(): String = service.getSearchRequestId()

    /**
     * Takes (aweme, feedParam), the reverse of the leading order used by shouldShowFeedSearchBar.
     */
    override fun canShowFeedSearch(aweme: Aweme, feedParam: FeedParam2): Boolean = service.canShowFeedSearch(aweme, feedParam)

    override fun isFeedSearchEnabled(): Boolean = service.isFeedSearchEnabled()

    override fun getFeedOverlay(): FeedOverlay = service.getFeedOverlay()

    override fun showSmartSearchBubble(aweme: Aweme, activity: HostActivity?, fragment: Fragment, text: String, smartSearchInfo: SmartSearchInfoStruct?): Boolean = service.showSmartSearchBubble(aweme, activity, fragment, text, smartSearchInfo)

    /**
     * Pair is kotlin.Pair, so callers read the two sizes as first and second. Which one is width
     * and which is height is defined by the service.
     */
    override fun getCompressSize(scene: BitmapCompressScene): Pair<Int, Int> = service.getCompressSize(scene)

    override fun resetSearchState() = service.resetSearchState()

    override fun handleSearchItems(items: List<Map<String, Any>>, flag: Boolean): Boolean = service.handleSearchItems(items, flag)

    override fun isSearchScene(text: String): Boolean = service.isSearchScene(text)

    override fun shouldInterceptSearch(text: String, text1: String): Boolean = service.shouldInterceptSearch(text, text1)

    /**
     * flag and flag1 are adjacent Booleans that are forwarded by position, so swapping them at a
     * call site compiles without complaint.
     */
    override fun recordLoadPhase(phase: LoadPhase, text: String, flag: Boolean, flag1: Boolean, tag: ChunkTag) = service.recordLoadPhase(phase, text, flag, flag1, tag)

    override fun getSearchSource(): String = service.getSearchSource()

    /**
     * The result is passed through as an untyped, nullable value. Any casting or interpretation
     * happens in the service.
     */
    override fun onSearchResult(result: Any?) = service.onSearchResult(result)

    override fun createSearchView(value: Int, parent: ViewGroup): View = service.createSearchView(value, parent)

    /**
     * This signature is close to logProductClick but not the same. Here value2 and a params map
     * follow value1, and text17 is non-null. logProductClick instead has an extra flag2 and takes
     * a nullable text17. Arguments therefore cannot be copied between the two calls unchanged.
     */
    override fun logProductShow(aweme: Aweme, text: String, text1: String, text2: String, text3: String, text4: String, text5: String, text6: String, text7: String, promotionInfo: PromotionInfo?, text8: String, text9: String, text10: String, text11: String, text12: String, value: Int?, text13: String, text14: String, value1: Int?, value2: Int?, flag: Boolean?, flag1: Boolean?, params: Map<String, String>, text15: String, text16: String, text17: String, flag2: Boolean?, text18: String?, placeholder: FeedBarPlaceholder, text19: String) = service.logProductShow(aweme, text, text1, text2, text3, text4, text5, text6, text7, promotionInfo, text8, text9, text10, text11, text12, value, text13, text14, value1, value2, flag, flag1, params, text15, text16, text17, flag2, text18, placeholder, text19)

    override fun setSearchPosition(value: Int) = service.setSearchPosition(value)

    /**
     * The nullable Int comes second, before eight consecutive strings that are forwarded strictly
     * in order.
     */
    override fun logAwemeSearchEvent(aweme: Aweme, value: Int?, text: String, text1: String, text2: String, text3: String, text4: String, text5: String, text6: String, text7: String) = service.logAwemeSearchEvent(aweme, value, text, text1, text2, text3, text4, text5, text6, text7)

    override fun onSearchPageExit() = service.onSearchPageExit()

    override fun isAnchorVisible(aweme: Aweme, text: String): Boolean = service.isAnchorVisible(aweme, text)

    override fun updateAwemeSearchState(aweme: Aweme, flag: Boolean) = service.updateAwemeSearchState(aweme, flag)

    override fun openSearchWithAweme(context: Context, text: String, aweme: Aweme, text1: String, text2: String) = service.openSearchWithAweme(context, text, aweme, text1, text2)

    override fun getSearchResultStatistics(): ISearchResultStatistics = service.getSearchResultStatistics()

    override fun getSearchDependency(): SearchDependency = service.getSearchDependency()

    /**
     * The parameter order is (Long, Bitmap?, String?), while saveSearchImage takes (Long, String,
     * ByteArray?). The string moves position and changes nullability between the two methods.
     */
    override fun saveSearchBitmap(longValue: Long, bitmap: Bitmap?, text: String?) = service.saveSearchBitmap(longValue, bitmap, text)

    /**
     * Only feedParam may be null. The lifecycle owner, aweme and params are required.
     */
    override fun bindSearchLifecycle(owner: LifecycleOwner, aweme: Aweme, params: Map<String, String>, feedParam: FeedParam2?) = service.bindSearchLifecycle(owner, aweme, params, feedParam)

    /**
     * Returns whatever Fragment the service builds. The delegate does not attach or commit it.
     */
    override fun createSearchMiddleFragment(fragment: Fragment, host: SearchMiddleHost): Fragment = service.createSearchMiddleFragment(fragment, host)

    override fun getSearchParams(): SearchParams2 = service.getSearchParams()

    override fun getSearchTabName(): String = service.getSearchTabName()

    override fun logAnchorClick(aweme: Aweme, value: Int?, text: String, text1: String, flag: Boolean) = service.logAnchorClick(aweme, value, text, text1, flag)

    override fun getSearchPageType(): String = service.getSearchPageType()

    /**
     * The argument has a read-only Map type, so any additions appear only in the returned map.
     * Callers should use the result rather than the map they passed in.
     */
    override fun appendSearchParams(params: Map<String, String>): Map<String, String> = service.appendSearchParams(params)

    override fun setSearchUri(uri: Uri?) = service.setSearchUri(uri)

    /**
     * The load callback may be null. The loader is still returned non-null, as declared.
     */
    override fun createSearchResultLoader(param: SearchResultParam, presenter: SearchKeywordPresenter, callback: SearchLoadCallback?): SearchResultLoader = service.createSearchResultLoader(param, presenter, callback)

    /**
     * longValue and longValue1 are adjacent Longs forwarded by position, so swapping them at a
     * call site is not caught by the compiler.
     */
    override fun logSearchDuration(value: Int, text: String, flag: Boolean, text1: String, longValue: Long, longValue1: Long) = service.logSearchDuration(value, text, flag, text1, longValue, longValue1)

    override fun onSearchPageEnter() = service.onSearchPageEnter()

    /**
     * The urls list and the two ints go through unchanged. The compression scene may be null.
     */
    override fun preloadImages(urls: List<String>, value: Int, value1: Int, scene: BitmapCompressScene?) = service.preloadImages(urls, value, value1, scene)

    override fun isSameSearch(text: String, text1: String): Boolean = service.isSameSearch(text, text1)

    override fun isSearchBarVisible(): Boolean = service.isSearchBarVisible()

    /**
     * The result is a nullable, mutable HashMap with Any values. Callers must handle null and cast
     * the values themselves.
     */
    override fun getSearchExtraParams(text: String, text1: String): HashMap<String, Any>? = service.getSearchExtraParams(text, text1)

    override fun getEventRecorder(text: String): JsonEventRecorder = service.getEventRecorder(text)

    override fun setSearchVisible(flag: Boolean) = service.setSearchVisible(flag)

    override fun isEcommerceAweme(aweme: Aweme): Boolean = service.isEcommerceAweme(aweme)

    override fun isImageSearchEnabled(): Boolean = service.isImageSearchEnabled()

    /**
     * Registration takes a non-null context, while unregisterSearchResultContext accepts null.
     * Matching the two calls up is left to the service.
     */
    override fun registerSearchResultContext(resultContext: SearchResultContext) = service.registerSearchResultContext(resultContext)

    override fun getPlaybackStatsReporter(): PlaybackStatsReporter = service.getPlaybackStatsReporter()

    override fun isPlaybackReportEnabled(): Boolean = service.isPlaybackReportEnabled()

    /**
     * All six arguments are required and are handed over together in this order. The delegate
     * binds nothing to the view itself.
     */
    override fun bindNimbleCard(card: NimbleCardModel, params: Map<String, Any>, data: Any, view: View, callbacks: NimbleImageCallbacks, ability: NimbleMobAbility) = service.bindNimbleCard(card, params, data, view, callbacks, ability)

    override fun showSearchTip(view: View, text: String, text1: String, value: Int, aweme: Aweme, flag: Boolean) = service.showSearchTip(view, text, text1, value, aweme, flag)

    override fun isRelatedSearchEnabled(): Boolean = service.isRelatedSearchEnabled()

    override fun setBottomBarView(value: Int, view: View?) = service.setBottomBarView(value, view)

    override fun bindCardData(view: View, binder: CardDataBinder) = service.bindCardData(view, binder)

    override fun isCardEnabled(): Boolean = service.isCardEnabled()

    override fun isSearchFragment(activity: Activity, fragment: Fragment): Boolean = service.isSearchFragment(activity, fragment)

    override fun setSearchFrom(text: String) = service.setSearchFrom(text)

    override fun hasSearchAnchor(aweme: Aweme): Boolean = service.hasSearchAnchor(aweme)

    override fun getSearchHint(context: Context) = service.getSearchHint(context)

    override fun isHintEnabled(): Boolean = service.isHintEnabled()

    /**
     * The callback receives a View that may be null plus four strings, and the callback itself may
     * be null. This method returns a non-null PopupTask3, while createSearchPopup returns a
     * nullable one.
     */
    override fun showSearchPopup(activity: HostActivity, view: View, text: String, callback: FiveArgCallback<in View?, in String, in String, in String, in String, Unit>?): PopupTask3 = service.showSearchPopup(activity, view, text, callback)

    override fun setSearchId(text: String) = service.setSearchId(text)

    override fun createSharePanelItem(text: String, text1: String, text2: String, aweme: Aweme): SharePanelItem = service.createSharePanelItem(text, text1, text2, aweme)

    override fun logSharePanelShow(text: String) = service.logSharePanelShow(text)

    override fun canShareAweme(aweme: Aweme, text: String): Boolean = service.canShareAweme(aweme, text)

    /**
     * The byte array reference is passed as is, and null is allowed.
     */
    override fun saveSearchImage(longValue: Long, text: String, bytes: ByteArray?) = service.saveSearchImage(longValue, text, bytes)

    /**
     * The callback is optional. The delegate never invokes it, so whether and when it runs depends
     * on the service.
     */
    override fun checkSearchAvailable(callback: ((Boolean) -> Unit)?) = service.checkSearchAvailable(callback)

    override fun isSearchUrl(text: String): Boolean = service.isSearchUrl(text)

    override fun isVisualSearchAweme(aweme: Aweme): Boolean = service.isVisualSearchAweme(aweme)

    override fun logVisualSearch(text: String, text1: String) = service.logVisualSearch(text, text1)

    override fun preloadAwemeSearch(aweme: Aweme) = service.preloadAwemeSearch(aweme)

    override fun isSearchSchema(text: String): Boolean = service.isSearchSchema(text)

    override fun openSearchHistory(context: Context) = service.openSearchHistory(context)

    override fun isGuessEnabled(): Boolean = service.isGuessEnabled()

    override fun openSearchPage(context: Context, bundle: Bundle) = service.openSearchPage(context, bundle)

    /**
     * Every parameter is nullable and all of them go through unchecked. The service decides which
     * combinations of missing values it can still open.
     */
    override fun openSearchResult(context: Context?, text: String?, text1: String?, params: Map<String, String>?, extras: Map<String, Any>?, aweme: Aweme?, fragment: Fragment?) = service.openSearchResult(context, text, text1, params, extras, aweme, fragment)

    /**
     * Both halves of the returned pair are nullable. Callers need to check first and second
     * separately.
     */
    override fun handleActivityResult(activity: Activity, value: Int, intent: Intent): Pair<Int?, String?> = service.handleActivityResult(activity, value, intent)

    override fun getResultHighlighter(): ResultHighlighter = service.getResultHighlighter()

    override fun registerAwemeActionListener(text: String, fragment: Fragment?, listener: AwemeActionListener2) = service.registerAwemeActionListener(text, fragment, listener)

    /**
     * Takes a nullable entry type and two Booleans. tryOpenAwemeSearch instead takes a Fragment
     * and no flags, so the two are not interchangeable.
     */
    override fun tryOpenSearch(context: Context, aweme: Aweme, text: String, entryType: SearchEntryType?, flag: Boolean, flag1: Boolean): Boolean = service.tryOpenSearch(context, aweme, text, entryType, flag, flag1)

    override fun openCommentSearch(comment: Comment?, aweme: Aweme?, text: String?) = service.openCommentSearch(comment, aweme, text)

    override fun getSearchBarAlpha(): Float = service.getSearchBarAlpha()

    override fun onSearchBarShown() = service.onSearchBarShown()

    override fun getSearchEntrance(): String = service.getSearchEntrance()

    override fun setSearchBarStyle(value: Int) = service.setSearchBarStyle(value)

    override fun getAutoScrollState(): AutoScrollState = service.getAutoScrollState()

    /**
     * The three Longs are consecutive and forwarded by position. Only the final Int may be null.
     */
    override fun openProductSearch(activity: Activity, text: String, text1: String, longValue: Long, longValue1: Long, longValue2: Long, value: Int?) = service.openProductSearch(activity, text, text1, longValue, longValue1, longValue2, value)

    override fun logAwemeAction(aweme: Aweme?, text: String?, extra: Any?) = service.logAwemeAction(aweme, text, extra)

    override fun onSearchEvent(event: Any?) = service.onSearchEvent(event)

    /**
     * Null can appear at two levels: the whole map may be null, and individual values in it may be
     * null. Every input may also be null.
     */
    override fun buildTrackParams(text: String?, text1: String?, text2: String?, text3: String?, params: Map<String, String>?): Map<String, Any?>? = service.buildTrackParams(text, text1, text2, text3, params)

    /**
     * The two HostActivity parameters and the four Doubles are forwarded strictly by position, so
     * reordering them at a call site compiles and changes what the service receives.
     */
    override fun openVisualSearchHistory(activity: HostActivity, activity1: HostActivity, bitmap: Bitmap, value: Double, value1: Double, value2: Double, value3: Double, text: String, text1: String, text2: String, item: VisualSearchHistoryDataItem, value4: Int?, entrySource: EntrySource2, value5: Int?, text3: String) = service.openVisualSearchHistory(activity, activity1, bitmap, value, value1, value2, value3, text, text1, text2, item, value4, entrySource, value5, text3)

    override fun isVisualSearchHistoryEnabled(): Boolean = service.isVisualSearchHistoryEnabled()

    override fun logVisualSearchHistory(value: Int?, text: String) = service.logVisualSearchHistory(value, text)

    /**
     * addAnchorView takes a container and returns nothing. createAnchorView takes no container,
     * adds an optional onClick lambda and returns a nullable View, so callers of the latter must
     * handle null.
     */
    override fun addAnchorView(container: ViewGroup, context: Context, aweme: Aweme, text: String, text1: String, flag: Boolean, longValue: Long, flag1: Boolean, value: Int?) = service.addAnchorView(container, context, aweme, text, text1, flag, longValue, flag1, value)

    override fun findKeywordEntry(text: String): KeywordEntry? = service.findKeywordEntry(text)

    override fun clearSearchHistory() = service.clearSearchHistory()

    override fun setFragmentVisible(fragment: Fragment, flag: Boolean) = service.setFragmentVisible(fragment, flag)

    override fun releaseSearch() = service.releaseSearch()

    /**
     * Both aweme and task may be null. The entry and fragment are required.
     */
    override fun scrollDetailPager(entry: SearchTreeEntry, fragment: Fragment, aweme: Aweme?, task: DetailPagerScrollTask?) = service.scrollDetailPager(entry, fragment, aweme, task)

    override fun openShopSearch(activity: Activity, text: String, longValue: Long, text1: String) = service.openShopSearch(activity, text, longValue, text1)

    /**
     * The result is typed Any. Callers must cast it to the concrete type the service produces.
     */
    override fun createFeedSearchData(aweme: Aweme, feedParam: FeedParam2): Any = service.createFeedSearchData(aweme, feedParam)

    /**
     * Unlike startVisualSearch, text2 here is non-null and comes after flag, and the list of extra
     * bitmaps is absent.
     */
    override fun startImageSearch(activity: HostActivity?, context: Context, bitmap: Bitmap?, aweme: Aweme, text: String, text1: String, flag: Boolean, text2: String, longValue: Long?, value: Int?, value1: Int?, value2: Int?, value3: Int?, longValue1: Long?, text3: String, text4: String, flag1: Boolean, text5: String, value4: Int?, text6: String) = service.startImageSearch(activity, context, bitmap, aweme, text, text1, flag, text2, longValue, value, value1, value2, value3, longValue1, text3, text4, flag1, text5, value4, text6)

    override fun isSearchContext(context: Context): Boolean = service.isSearchContext(context)

    override fun onAppBackground() = service.onAppBackground()

    override fun openTextExtraFromAweme(context: Context, textExtra: TextExtraStruct?, aweme: Aweme, text: String, text1: String, text2: String, value: Int?, value1: Int) = service.openTextExtraFromAweme(context, textExtra, aweme, text, text1, text2, value, value1)

    override fun getSearchChannel(): String = service.getSearchChannel()

    /**
     * Both the array and its absence (null) pass through. The out projection means callers can
     * read plugin classes from the array but cannot store new ones into it through this type.
     */
    override fun getAdSparkPlugins(): Array<out Class<out AdSparkPlugin>>? = service.getAdSparkPlugins()

    override fun createSearchPopup(view: View, activity: HostActivity): PopupTask3? = service.createSearchPopup(view, activity)

    override fun logSearchTime(longValue: Long, text: String, flag: Boolean) = service.logSearchTime(longValue, text, flag)

    /**
     * The fragment must be a BaseDiscoverAndSearchFragmentNew, and all three arguments are
     * required.
     */
    override fun attachSearchFragment(activity: HostActivity, fragment: BaseDiscoverAndSearchFragmentNew, param: SearchResultParam) = service.attachSearchFragment(activity, fragment, param)

    override fun isBlockedKeyword(text: String): Boolean = service.isBlockedKeyword(text)

    override fun openSearchResultPage(context: Context, fragment: Fragment, param: SearchResultParam) = service.openSearchResultPage(context, fragment, param)

    override fun setSearchExtraParams(params: Map<String, String>) = service.setSearchExtraParams(params)

    /**
     * showImagePreview takes URL strings and a flag. openImagePreview takes ImageData items, an
     * index and a HashMap of params, so the two do not share call sites.
     */
    override fun showImagePreview(fragment: Fragment, urls: List<String>, flag: Boolean, activity: Activity, text: String) = service.showImagePreview(fragment, urls, flag, activity, text)

    override fun isPreviewEnabled(): Boolean = service.isPreviewEnabled()

    override fun setSearchBarEnabled(flag: Boolean) = service.setSearchBarEnabled(flag)

    override fun getSearchBarText(): String = service.getSearchBarText()

    override fun showSearchBar() = service.showSearchBar()

    override fun isSearchTab(text: String): Boolean = service.isSearchTab(text)

    override fun hideSearchBar() = service.hideSearchBar()

    override fun isAwemeFromSearch(aweme: Aweme, text: String): Boolean = service.isAwemeFromSearch(aweme, text)

    override fun getVisualSearchTagAbility(entry: SearchTreeEntry): VisualSearchTagAbility = service.getVisualSearchTagAbility(entry)

    override fun refreshSearchBar() = service.refreshSearchBar()

    override fun updateAwemeExtra(aweme: Aweme, text: String, extra: Any) = service.updateAwemeExtra(aweme, text, extra)

    override fun getSearchBarHint(flag: Boolean, flag1: Boolean): String = service.getSearchBarHint(flag, flag1)

    override fun createAnchorView(context: Context, aweme: Aweme, text: String, text1: String?, flag: Boolean, longValue: Long, flag1: Boolean, flag2: Boolean, onClick: (() -> Unit)?, value: Int?): View? = service.createAnchorView(context, aweme, text, text1, flag, longValue, flag1, flag2, onClick, value)

    override fun logProductClick(aweme: Aweme, text: String, text1: String, text2: String, text3: String, text4: String, text5: String, text6: String, text7: String, promotionInfo: PromotionInfo?, text8: String, text9: String, text10: String, text11: String, text12: String, value: Int?, text13: String, text14: String, value1: Int?, flag: Boolean?, flag1: Boolean?, flag2: Boolean?, text15: String, text16: String, text17: String?, flag3: Boolean?, text18: String?, placeholder: FeedBarPlaceholder, text19: String) = service.logProductClick(aweme, text, text1, text2, text3, text4, text5, text6, text7, promotionInfo, text8, text9, text10, text11, text12, value, text13, text14, value1, flag, flag1, flag2, text15, text16, text17, flag3, text18, placeholder, text19)

    /**
     * The loader lambda is handed to the service and is never called here. Whether it runs, and
     * for which string, is decided by the service.
     */
    override fun replaceAweme(aweme: Aweme, loader: (String) -> Aweme): Aweme = service.replaceAweme(aweme, loader)

    override fun preloadAwemeList(awemes: List<Aweme>, flag: Boolean) = service.preloadAwemeList(awemes, flag)

    override fun openSearchMiddlePage(context: Context, bundle: Bundle) = service.openSearchMiddlePage(context, bundle)

    override fun getSearchEnterParam(): SearchEnterParam? = service.getSearchEnterParam()

    override fun getAwemeSearchParams(aweme: Aweme): Map<String, String> = service.getAwemeSearchParams(aweme)

    override fun getSearchHeaderAssemType(): AssemType<out AssemHost> = service.getSearchHeaderAssemType()

    override fun getResultContentAssemType(): AssemType<out UIContentAssem> = service.getResultContentAssemType()

    override fun isSearchExpired(longValue: Long, text: String): Boolean = service.isSearchExpired(longValue, text)

    override fun isSearchResultPage(context: Context): Boolean = service.isSearchResultPage(context)

    override fun isSearchResultShowing(): Boolean = service.isSearchResultShowing()

    override fun preloadSearchResult() = service.preloadSearchResult()

    override fun logSearchEnter(text: String, text1: String?, text2: String?) = service.logSearchEnter(text, text1, text2)

    override fun getRequestProvider(): RequestProvider = service.getRequestProvider()

    override fun isSearchPage(text: String): Boolean = service.isSearchPage(text)

    override fun getTabIndex(text: String?): Int? = service.getTabIndex(text)

    override fun findMusicSearchContextAbility(owner: LifecycleOwner): IMusicSearchContextAbility = service.findMusicSearchContextAbility(owner)

    override fun getBottomSheetBehavior(): BottomSheetBehavior<*>? = service.getBottomSheetBehavior()

    /**
     * Four functions travel with the view and render data: two item callbacks indexed by position,
     * and an onLoad that receives a function producing SheetPageContent. None of them runs inside
     * the delegate.
     */
    override fun createReferenceSheet(view: View, renderData: ReferenceRenderData, onItemShow: (Int, ReferenceItem) -> Unit, onItemClick: (Int, ReferenceItem) -> Unit, pageSource: BasePageSource<*>, onLoad: (() -> SheetPageContent) -> Unit): SheetBuilder2 = service.createReferenceSheet(view, renderData, onItemShow, onItemClick, pageSource, onLoad)

    override fun setSearchResultParam(param: SearchResultParam?) = service.setSearchResultParam(param)

    override fun logSearchTabSwitch(text: String, text1: String, text2: String, text3: String, flag: Boolean) = service.logSearchTabSwitch(text, text1, text2, text3, flag)

    override fun isAdAweme(aweme: Aweme): Boolean = service.isAdAweme(aweme)

    /**
     * Every argument is nullable, including the product list, and each is forwarded as given.
     */
    override fun showProductSearchPanel(fragment: Fragment?, context: Context?, aweme: Aweme?, text: String?, text1: String?, longValue: Long?, text2: String?, products: List<ECProductEntityModel>?) = service.showProductSearchPanel(fragment, context, aweme, text, text1, longValue, text2, products)

    override fun logProductSearch(text: String, text1: String) = service.logProductSearch(text, text1)

    override fun isProductSearchEnabled(): Boolean = service.isProductSearchEnabled()

    override fun enterVisualSearch(activity: HostActivity, model: VisualSearchEnterModel, text: String) = service.enterVisualSearch(activity, model, text)

    /**
     * Maps one Int to another through the service. No range check or default is applied here.
     */
    override fun mapSearchType(value: Int): Int = service.mapSearchType(value)

    override fun putSearchCache(text: String, text1: String) = service.putSearchCache(text, text1)

    override fun getTabName(value: Int): String = service.getTabName(value)

    override fun isTabEnabled(): Boolean = service.isTabEnabled()

    override fun getReusedListAssemType(): AssemType<out ReusedUIAssem<out PagingMarker>> = service.getReusedListAssemType()

    override fun isSearchAvailable(context: Context): Boolean = service.isSearchAvailable(context)

    override fun wrapSearchView(view: View): View = service.wrapSearchView(view)

    override fun onSearchResume() = service.onSearchResume()

    override fun isSearchResumed(): Boolean = service.isSearchResumed()

    override fun isSearchAnchorAweme(aweme: Aweme?): Boolean = service.isSearchAnchorAweme(aweme)

    /**
     * getSearchWords is keyed by an Int, while setSearchWords is keyed by a String and accepts a
     * null list. Nothing here links the two, so whether a later get returns a set value depends on
     * the service.
     */
    override fun getSearchWords(value: Int): List<String> = service.getSearchWords(value)

    override fun parseSearchParams(text: String): Map<String, String> = service.parseSearchParams(text)

    /**
     * The channel list is star-projected and nullable, so any list, or null, can be passed.
     */
    override fun addShareChannels(sharePackage: SharePackage, channels: List<*>?) = service.addShareChannels(sharePackage, channels)

    override fun sendSearchBoxEvent(event: SearchBoxEvent, flag: Boolean) = service.sendSearchBoxEvent(event, flag)

    override fun getSearchBoxText(): String = service.getSearchBoxText()

    override fun logSearchBoxClick(text: String, text1: String, text2: String) = service.logSearchBoxClick(text, text1, text2)

    override fun isSearchBoxEnabled(): Boolean = service.isSearchBoxEnabled()

    override fun isSearchBoxFocused(): Boolean = service.isSearchBoxFocused()

    override fun compressSearchImage(value: Int, text: String, format: CompressFormat, longValue: Long) = service.compressSearchImage(value, text, format, longValue)

    override fun getAwemeSearchId(aweme: Aweme?): String = service.getAwemeSearchId(aweme)

    /**
     * Returns a two-argument function that the caller then applies to a Uri.Builder. The delegate
     * neither wraps nor calls it.
     */
    override fun getUriParamAppender(entry: SearchTreeEntry): Function2<Uri.Builder, n, Unit> = service.getUriParamAppender(entry)

    override fun handleSearchUri(uri: Uri) = service.handleSearchUri(uri)

    /**
     * The action is passed on and not run here. runOnSearchReady and checkAndRun work the same
     * way, so when, whether and on which thread each lambda runs is decided by the service.
     */
    override fun runAfterSearchInit(action: () -> Unit) = service.runAfterSearchInit(action)

    override fun getSearchKeywordSource(): String = service.getSearchKeywordSource()

    override fun isSearchKeywordEditable(): Boolean = service.isSearchKeywordEditable()

    override fun isSearchKeywordEmpty(): Boolean = service.isSearchKeywordEmpty()

    override fun clearSearchKeyword() = service.clearSearchKeyword()

    override fun getKeywordParams(): Map<String, String> = service.getKeywordParams()

    override fun getEventDispatcher(): EventDispatcher4 = service.getEventDispatcher()

    override fun applyJsonConfig(json: e) = service.applyJsonConfig(json)

    override fun getNimbleImageCallbacks(entry: SearchTreeEntry?): NimbleImageCallbacks? = service.getNimbleImageCallbacks(entry)

    override fun getGlobalSearchParams(): Map<String, String> = service.getGlobalSearchParams()

    override fun getAwemeSearchText(aweme: Aweme, value: Int?): String = service.getAwemeSearchText(aweme, value)

    override fun normalizeKeyword(text: String): String = service.normalizeKeyword(text)

    override fun openSearchResultFragment(context: Context, fragment: Fragment, param: SearchResultParam?) = service.openSearchResultFragment(context, fragment, param)

    /**
     * Returns the service's Boolean. Nothing here falls back to another opener when it returns
     * false.
     */
    override fun tryOpenAwemeSearch(context: Context, aweme: Aweme, fragment: Fragment): Boolean = service.tryOpenAwemeSearch(context, aweme, fragment)

    override fun getSearchParam(text: String, text1: String): String = service.getSearchParam(text, text1)

    override fun getSearchSessionParams(): Map<String, String> = service.getSearchSessionParams()

    override fun openSearchWithKeyword(context: Context, text: String, bundle: Bundle) = service.openSearchWithKeyword(context, text, bundle)

    override fun onSearchDestroy() = service.onSearchDestroy()

    /**
     * Only a WeakReference to the context crosses this call. The delegate holds no strong
     * reference, so the context can still be collected while the returned callbacks exist.
     */
    override fun createJsBridgeMethods(bridgeManager: WebJsBridgeManager, contextRef: WeakReference<Context>): Map<String, JsonCallback> = service.createJsBridgeMethods(bridgeManager, contextRef)

    override fun logSearchResult(text: String?, text1: String?, text2: String?, text3: String?) = service.logSearchResult(text, text1, text2, text3)

    override fun isAwemeInSearch(aweme: Aweme, text: String): Boolean = service.isAwemeInSearch(aweme, text)

    override fun runOnSearchReady(action: () -> Unit) = service.runOnSearchReady(action)

    override fun getFeedContentAssemType(): AssemType<out UIContentAssem>? = service.getFeedContentAssemType()

    override fun openTextExtraSearchWithFrom(context: Context, text: String, textExtra: TextExtraStruct?, params: Map<String, String>, text1: String) = service.openTextExtraSearchWithFrom(context, text, textExtra, params, text1)

    override fun bindPanelComponent(component: BasePanelUIComponent) = service.bindPanelComponent(component)

    override fun getLastSearchHolder(): LastSearchHolder = service.getLastSearchHolder()

    override fun setSearchHint(text: String) = service.setSearchHint(text)

    override fun isSearchResultFragment(fragment: Fragment): Boolean = service.isSearchResultFragment(fragment)

    override fun getLatestSearchContextAbility(): ISearchContextAbility? = service.getLatestSearchContextAbility()

    override fun getLifecycleSearchContextAbility(owner: LifecycleOwner): ISearchContextAbility = service.getLifecycleSearchContextAbility(owner)

    /**
     * This is the only override carrying this annotation. The nullable argument is forwarded even
     * when it is null.
     */
    @StrategyMarker
    override fun unregisterSearchResultContext(resultContext: SearchResultContext?) = service.unregisterSearchResultContext(resultContext)

    override fun logAwemeSearch(aweme: Aweme, text: String) = service.logAwemeSearch(aweme, text)

    override fun getSearchHistoryStore(data: ECSearchEntranceData): SearchHistoryStore? = service.getSearchHistoryStore(data)

    override fun getReusedContentAssemType(): AssemType<out ReusedUIContentAssem<out PagingMarker>> = service.getReusedContentAssemType()

    override fun getAwemeSearchContextAbility(aweme: Aweme): ISearchContextAbility? = service.getAwemeSearchContextAbility(aweme)

    override fun getSearchTraceId(): String = service.getSearchTraceId()

    override fun isSearchTraceEnabled(): Boolean = service.isSearchTraceEnabled()

    override fun handleFeedPageChange(feedParam: FeedParam2, fragment: Fragment, pageInfo: PageInfo4, aweme: Aweme): Boolean = service.handleFeedPageChange(feedParam, fragment, pageInfo, aweme)

    override fun getSearchTabAssemType(): AssemType<out AssemHost> = service.getSearchTabAssemType()

    override fun setKeywordVisible(text: String, flag: Boolean) = service.setKeywordVisible(text, flag)

    override fun setSearchWords(text: String, words: List<String>?) = service.setSearchWords(text, words)

    /**
     * The result comes from the service and is not necessarily the config argument itself. Callers
     * should use the returned EnterRoomConfig.
     */
    override fun buildEnterRoomConfig(aweme: Aweme, cardState: SearchCardState, config: EnterRoomConfig, text: String, view: View, context: Context): EnterRoomConfig = service.buildEnterRoomConfig(aweme, cardState, config, text, view, context)

    override fun getAwemeLogParams(aweme: Aweme, text: String): Map<String, String> = service.getAwemeLogParams(aweme, text)

    override fun isLiveSearchEnabled(): Boolean = service.isLiveSearchEnabled()

    override fun createJsBridgeMethod(bridgeManager: WebJsBridgeManager, contextRef: WeakReference<Context>, text: String): JsonCallback = service.createJsBridgeMethod(bridgeManager, contextRef, text)

    override fun setFragmentSearchMode(fragment: Fragment, flag: Boolean) = service.setFragmentSearchMode(fragment, flag)

    override fun getSearchLanguage(): String = service.getSearchLanguage()

    override fun getSearchConfig(): Any = service.getSearchConfig()

    override fun getSearchCount(): Int = service.getSearchCount()

    override fun getSceneKeyword(text: String, scene: SearchScene2): String = service.getSceneKeyword(text, scene)

    override fun bindAwemeView(view: View, aweme: Aweme, params: Map<String, String>) = service.bindAwemeView(view, aweme, params)

    /**
     * Null is returned as null, with no zero substituted. Callers must treat the missing case
     * separately from a real time.
     */
    override fun getLastSearchTime(): Long? = service.getLastSearchTime()

    override fun isFirstSearch(): Boolean = service.isFirstSearch()

    override fun isAwemeSearchable(aweme: Aweme): Boolean = service.isAwemeSearchable(aweme)

    override fun getPlaybackController(): PlaybackController3? = service.getPlaybackController()

    override fun updateSearchParams(params: Map<String, String>) = service.updateSearchParams(params)

    override fun fetchSearchParams(text: String, text1: String): Map<String, String> = service.fetchSearchParams(text, text1)

    override fun getSearchSecurityControl(): SearchSecurityControlValue = service.getSearchSecurityControl()

    override fun getFeedbackChoices(text: String): List<FeedbackMultipleChoice> = service.getFeedbackChoices(text)

    override fun getExtraSearchContextAbility(extra: ExtraParamMarker): ISearchContextAbility = service.getExtraSearchContextAbility(extra)

    override fun getEcommerceSearchInfo(): JSONObject = service.getEcommerceSearchInfo()

    override fun getLatestSearchId(): String = service.getLatestSearchId()

    /**
     * The spread operator re-expands the received array into individual trailing arguments. For
     * example, a call with "a", "b", "x", "y" yields a two-element array that reaches the service
     * as the two arguments "x" and "y". Passing the array without the spread would not compile
     * against a String vararg.
     */
    override fun getLogParamsFromSearch(text: String, text1: String, vararg msiString: String): Map<String, String> = service.getLogParamsFromSearch(text, text1, *msiString)

    override fun bindViewLifecycle(view: View, owner: LifecycleOwner?) = service.bindViewLifecycle(view, owner)

    /**
     * The activity may be null. The page host and event are required.
     */
    override fun showScenePopup(activity: HostActivity?, pageHost: ScenePageHost, event: PopupEvent2): Boolean = service.showScenePopup(activity, pageHost, event)

    override fun getSearchScene(): String = service.getSearchScene()

    override fun showSmartSearchCard(aweme: Aweme, activity: HostActivity, fragment: Fragment, text: String, smartSearchInfo: SmartSearchInfoStruct?): Boolean = service.showSmartSearchCard(aweme, activity, fragment, text, smartSearchInfo)

    override fun isSmartSearchEnabled(): Boolean = service.isSmartSearchEnabled()

    override fun bindPlayer(aweme: Aweme, playerManager: PlayerManager, value: Int) = service.bindPlayer(aweme, playerManager, value)

    override fun encodeKeyword(text: String): String = service.encodeKeyword(text)

    override fun getSearchTabId(): String = service.getSearchTabId()

    override fun isSearchHomeEnabled(): Boolean = service.isSearchHomeEnabled()

    override fun setSearchHomeVisible(flag: Boolean) = service.setSearchHomeVisible(flag)

    override fun onSearchHomeShown() = service.onSearchHomeShown()

    override fun isSearchHomeShown(): Boolean = service.isSearchHomeShown()

    override fun getAwemeCallback(text: String): AwemeCallback3 = service.getAwemeCallback(text)

    override fun onSearchHomeHidden() = service.onSearchHomeHidden()

    override fun checkAndRun(action: () -> Unit, fallback: () -> Unit) = service.checkAndRun(action, fallback)

    override fun refreshSearchHome() = service.refreshSearchHome()

    override fun getReusedHeaderAssemType(): AssemType<out ReusedUIAssem<out PagingMarker>> = service.getReusedHeaderAssemType()

    override fun getDefaultSearchContextAbility(): ISearchContextAbility? = service.getDefaultSearchContextAbility()

    override fun isSearchHomeRefreshing(): Boolean = service.isSearchHomeRefreshing()

    override fun logSearchHomeEvent(text: String) = service.logSearchHomeEvent(text)

    override fun isSearchHomeReady(): Boolean = service.isSearchHomeReady()

    /**
     * The same JSONObject reference reaches the service, and no copy is made here.
     */
    override fun notifyFromRnAndH5(json: JSONObject) = service.notifyFromRnAndH5(json)

    /**
     * The aweme may be null. The three Int arguments, value, value1 and value2, are separated by a
     * string and forwarded by position.
     */
    override fun logAwemeProgress(aweme: Aweme?, value: Int, text: String, value1: Int, value2: Int) = service.logAwemeProgress(aweme, value, text, value1, value2)

    override fun isTrendingKeyword(text: String): Boolean = service.isTrendingKeyword(text)

    override fun getSearchBottomAssemType(): AssemType<out AssemHost> = service.getSearchBottomAssemType()

    override fun getUserSearchLabel(context: Context, user: User): String = service.getUserSearchLabel(context, user)

    /**
     * The list is mutable and may be null. Changes a caller makes act on the very list the service
     * returned, since nothing is copied here.
     */
    override fun getCardInsertStrategies(): MutableList<CardInsertStrategy>? = service.getCardInsertStrategies()

    override fun logCardInsert(text: String, value: Int, text1: String, text2: String, text3: String, text4: String) = service.logCardInsert(text, value, text1, text2, text3, text4)

    /**
     * A null handler passes straight back. Callers must check for it before use.
     */
    override fun createJsonBridgeHandler(bridgeContext: BridgeContext, text: String): JsonBridgeHandler2? = service.createJsonBridgeHandler(bridgeContext, text)

    override fun clearCardInsert() = service.clearCardInsert()

    override fun setFragmentKeyword(fragment: Fragment, text: String) = service.setFragmentKeyword(fragment, text)

    /**
     * The image list and params map are mutable types, and the same objects go to the service
     * without a copy.
     */
    override fun openImagePreview(fragment: Fragment, images: MutableList<ImageData>, value: Int, params: HashMap<String, String>) = service.openImagePreview(fragment, images, value, params)

    override fun getTrackParams(text: String): Map<String, String> = service.getTrackParams(text)

    override fun onImagePreviewClosed() = service.onImagePreviewClosed()

    override fun isImagePreviewShowing(): Boolean = service.isImagePreviewShowing()

    override fun getViewSearchContextAbility(view: View): ISearchContextAbility? = service.getViewSearchContextAbility(view)

    override fun getJsonValue(json: n, text: String?): String = service.getJsonValue(json, text)

    override fun isSearchDebug(): Boolean = service.isSearchDebug()

    override fun attachActivity(activity: HostActivity) = service.attachActivity(activity)

    override fun getSearchVersion(): String = service.getSearchVersion()

    override fun isSearchReady(): Boolean = service.isSearchReady()

    override fun onSearchReady() = service.onSearchReady()

    /**
     * No copy of the state is kept in this class. A later getAutoScrollState reads whatever the
     * service then holds.
     */
    override fun setAutoScrollState(state: AutoScrollState) = service.setAutoScrollState(state)

    override fun isAwemeMatch(aweme: Aweme, text: String, text1: String): Boolean = service.isAwemeMatch(aweme, text, text1)

    override fun isAutoScrollEnabled(): Boolean = service.isAutoScrollEnabled()

    /**
     * Returns the service's position for the cursor as a plain Int. No bounds check or fallback is
     * added here.
     */
    override fun getFeedItemPosition(cursor: FeedItemCursor): Int = service.getFeedItemPosition(cursor)
}
