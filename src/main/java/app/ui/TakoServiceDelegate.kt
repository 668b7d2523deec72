/*
 * Gives callers one fixed object that exposes the ITakoService surface by passing each call to the
 * implementation registered with ServiceManager. That implementation is looked up once, when the
 * object is first initialized, and held in delegate. Every override then makes a single call on it
 * with its own arguments in the same order. No result is cached, checked or changed here, so
 * return values, nulls, exceptions and suspension all come straight from the delegate, and any
 * rule about call order lives there too.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.method.BaseMovementMethod
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceItemBridge
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.tako.ITakoService
import com.ss.android.ugc.aweme.tako.detail.model.TakoKeyFramePoint
import com.ss.android.ugc.aweme.tako.mob.ITakoMob
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.model.FeedIconBubbleInfo
import com.ss.android.ugc.aweme.tako.model.FeedbarDrawCreateInfo
import com.ss.android.ugc.aweme.tako.model.NimbleParams
import com.ss.android.ugc.aweme.tako.model.SearchBingItem
import com.ss.android.ugc.aweme.tako.model.SmartSearchItem
import com.ss.android.ugc.aweme.tako.model.SuggestionWordInfo
import com.ss.android.ugc.aweme.tako.model.TakoActionItem
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.model.TakoEntranceRequestInfo
import com.ss.android.ugc.aweme.tako.model.TakoEventTracker
import com.ss.android.ugc.aweme.tako.model.TakoImageItem
import kotlin.jvm.internal.AwS265S0300000_19
import org.json.JSONObject
import tiktok.compose.assem.UiComposableAssem

// Forwards every call to the ITakoService implementation registered with ServiceManager.
object TakoServiceDelegate : ITakoService {
    @JvmField
    val delegate: ITakoService =
        ServiceManager.get().getService(ITakoService::class.java)

    override fun isInitialized(context: Context): Boolean {
        return delegate.isInitialized(context)
    }

    /**
     * No ordering between warmUp, initialize and prepare is enforced here; each is forwarded the
     * moment it is called, so any required sequence must be kept by callers or the delegate.
     */
    override fun warmUp(context: Context) {
        delegate.warmUp(context)
    }

    override fun isSupported(): Boolean {
        return delegate.isSupported()
    }

    override fun initialize() {
        delegate.initialize()
    }

    /**
     * The channel string is forwarded unchecked, including an empty one.
     */
    override fun setChannel(channel: String) {
        delegate.setChannel(channel)
    }

    override fun setPreloadEnabled(enabled: Boolean) {
        delegate.setPreloadEnabled(enabled)
    }

    override fun getPreloadConfig(): TakoInfo2 {
        return delegate.getPreloadConfig()
    }

    override fun isReady(): Boolean {
        return delegate.isReady()
    }

    override fun getConfig(): VisibilityCallbacks {
        return delegate.getConfig()
    }

    override fun getVersion(): Int {
        return delegate.getVersion()
    }

    override fun getTag(): String {
        return delegate.getTag()
    }

    /**
     * All six arguments go through in declaration order. The nullable flag stays null rather than
     * being defaulted, and prefix, suffix and scope share one type, so swapping them would still
     * compile.
     */
    override fun buildKey(id: Long, flag: Boolean?, prefix: String, suffix: String, scope: String, strict: Boolean): String {
        return delegate.buildKey(id, flag, prefix , suffix, scope, strict)
    }

    override fun isAvailable(): Boolean {
        return delegate.isAvailable()
    }

    override fun getBizId(): String {
        return delegate.getBizId()
    }

    override fun resolveUrl(url: String): String {
        return delegate.resolveUrl(url)
    }

    /**
     * Passes on the same map reference the caller gave; no copy is made here.
     */
    override fun setExtra(key: String, extras: Map<String, String>) {
        delegate.setExtra(key, extras)
    }

    override fun getTitle(): String {
        return delegate.getTitle()
    }

    /**
     * The RecyclerView is handed over as is, and the returned ItemAligner comes back from the
     * delegate unchanged.
     */
    override fun bindRecyclerView(view: RecyclerView): ItemAligner {
        return delegate.bindRecyclerView(view)
    }

    /**
     * Each parameter is forwarded positionally in declaration order. Many share the String type,
     * so a reordering in the call below would compile yet silently swap values; keep the call list
     * in step with this signature. Nullable duration, position and index pass through as null when
     * absent.
     */
    @StrategyMarker
    override fun buildEnterParams(
        takoId: String,
        timestamp: Long,
        sessionId: String,
        pageId: String,
        groupId: String,
        tags: List<*>,
        source: String,
        keyword: String,
        title: String,
        subtitle: String,
        duration: Long?,
        category: String,
        hintList: List<String>,
        bingItems: List<SearchBingItem>,
        imageItems: List<TakoImageItem>,
        referenceItems: List<ReferenceItemBridge>,
        awemeList: List<Aweme>,
        extras: Map<String, String>,
        tracker: TakoEventTracker,
        actionItem: TakoActionItem,
        autoPlay: Boolean,
        aweme: Aweme,
        drawInfo: FeedbarDrawCreateInfo,
        enterMethod: String,
        searchId: String,
        botInfo: AIBotInfo,
        botName: String,
        botId: String,
        position: Int?,
        fromPush: Boolean,
        pushId: String,
        logId: String,
        lang: String,
        isHot: Boolean,
        bubbleInfo: FeedIconBubbleInfo,
        suggestion: SuggestionWordInfo,
        requestInfo: TakoEntranceRequestInfo,
        region: String,
        rank: String,
        queryType: String,
        wordType: String,
        wordGroup: String,
        smartItem: SmartSearchItem,
        needsLogin: Boolean,
        isAd: Boolean,
        isLive: Boolean,
        roomId: String,
        liveType: String,
        index: Int?,
        nimble: NimbleParams,
        searchRequest: SearchLandingPageRequest,
        flag: String
    ): TakoEnterParams {
        // Argument order matches the signature above one to one. Here duration precedes category,
        // whereas openTako declares and forwards category before duration, so the two call lists
        // cannot simply be copied into each other.
        return delegate.buildEnterParams(
            takoId, timestamp, sessionId, pageId, groupId, tags, source, keyword, title, subtitle, duration, category, hintList, bingItems, imageItems, referenceItems, awemeList, extras, tracker, actionItem, autoPlay, aweme, drawInfo, enterMethod, searchId, botInfo, botName, botId, position, fromPush, pushId, logId, lang, isHot, bubbleInfo, suggestion, requestInfo, region, rank, queryType, wordType, wordGroup, smartItem, needsLogin, isAd, isLive, roomId, liveType, index, nimble, searchRequest, flag
        )
    }

    /**
     * Takes the same OnDimensionsChangedListener and OnPointMovedListener pair that
     * SheetStateController.updateState stores. Both are non-null here, unlike the nullable pair
     * there, and both reach the delegate unchanged.
     */
    @StrategyMarker
    override fun enterTako(
        context: Context,
        params: TakoEnterParams,
        view: View,
        awemeList: List<Aweme>,
        fromCache: Boolean,
        listener: OnDimensionsChangedListener,
        pointListener: OnPointMovedListener
    ) {
        delegate.enterTako(context, params, view, awemeList, fromCache, listener, pointListener)
    }

    override fun updateParams(params: Map<String, String>) {
        delegate.updateParams(params)
    }

    /**
     * Differs from buildEnterParams: it needs a Context and returns nothing. It also takes
     * impressionId and relatedAwemes, which the other lacks, while dropping fields such as
     * drawInfo, isHot and roomId.
     */
    @StrategyMarker
    override fun openTako(
        context: Context,
        takoId: String,
        sessionId: String,
        timestamp: Long,
        pageId: String,
        groupId: String,
        source: String,
        keyword: String,
        title: String,
        subtitle: String,
        category: String,
        duration: Long?,
        enterMethod: String,
        awemeList: List<Aweme>,
        hintList: List<String>,
        bingItems: List<SearchBingItem>,
        imageItems: List<TakoImageItem>,
        referenceItems: List<ReferenceItemBridge>,
        extras: Map<String, String>,
        relatedAwemes: List<Aweme>,
        tracker: TakoEventTracker,
        actionItem: TakoActionItem,
        autoPlay: Boolean,
        aweme: Aweme,
        searchId: String,
        impressionId: String,
        botInfo: AIBotInfo,
        botName: String,
        botId: String,
        suggestion: SuggestionWordInfo,
        region: String,
        requestInfo: TakoEntranceRequestInfo,
        rank: String,
        wordType: String,
        queryType: String,
        pushId: String,
        logId: String,
        wordGroup: String,
        lang: String,
        position: Int?,
        nimble: NimbleParams,
        searchRequest: SearchLandingPageRequest,
        flag: String
    ) {
        // Forwards in the exact parameter order above: relatedAwemes follows extras, and category
        // precedes duration, as declared.
        delegate.openTako(
            context, takoId, sessionId, timestamp, pageId, groupId, source, keyword, title, subtitle, category, duration, enterMethod, awemeList, hintList, bingItems, imageItems, referenceItems, extras, relatedAwemes, tracker, actionItem, autoPlay, aweme, searchId, impressionId, botInfo, botName, botId, suggestion, region, requestInfo, rank, wordType, queryType, pushId, logId, wordGroup, lang, position, nimble, searchRequest, flag
        )
    }

    override fun checkPermission(context: Context): Boolean {
        return delegate.checkPermission(context)
    }

    /**
     * Width and height are forwarded as raw ints, with no scaling or range check here.
     */
    override fun buildIcon(drawable: Drawable, width: Int, height: Int, tinted: Boolean, animated: Boolean): IndexedItem2 {
        return delegate.buildIcon(drawable, width, height, tinted, animated)
    }

    override fun bindAwemeDetail(aweme: Aweme, source: String, position: String) {
        delegate.bindAwemeDetail(aweme, source, position)
    }

    override fun getMob(): ITakoMob {
        return delegate.getMob()
    }

    override fun collectTrackParams(aweme: Aweme, feedParam: FeedParam2): Map<String, String> {
        return delegate.collectTrackParams(aweme, feedParam)
    }

    override fun canShow(aweme: Aweme): Boolean {
        return delegate.canShow(aweme)
    }

    override fun isFeedEnabled(): Boolean {
        return delegate.isFeedEnabled()
    }

    override fun isPlaying(): Boolean {
        return delegate.isPlaying()
    }

    override fun getLayoutInfo(): LandscapeFeedGate {
        return delegate.getLayoutInfo()
    }

    override fun isDownloadable(aweme: Aweme): Boolean {
        return delegate.isDownloadable(aweme)
    }

    override fun canShare(pkg: SharePackage, channel: String): Boolean {
        return delegate.canShare(pkg, channel)
    }

    override fun getSettings(): MarkdownParser {
        return delegate.getSettings()
    }

    override fun release() {
        delegate.release()
    }

    override fun clearCache() {
        delegate.clearCache()
    }

    override fun prepare(context: Context) {
        delegate.prepare(context)
    }

    /**
     * Suspends for as long as the delegate's fetchConfig does and runs in the caller's coroutine,
     * so that coroutine's context and cancellation reach the delegate's call directly.
     * loadResources below works the same way.
     */
    override suspend fun fetchConfig(): String {
        return delegate.fetchConfig()
    }

    override suspend fun loadResources(): String {
        return delegate.loadResources()
    }

    override fun createRequest(node: SearchTreeEntry): Marker2 {
        return delegate.createRequest(node)
    }

    override fun getComposableAssem(): AssemType<out UiComposableAssem<TakoBottomEntranceState>> {
        return delegate.getComposableAssem()
    }

    override fun getAssemPool(): AssemType<out ReusedUIAssem<out PagingMarker>> {
        return delegate.getAssemPool()
    }

    /**
     * onModeChanged and setMode below both take an Int but forward to separate delegate methods.
     * Neither reads nor stores the mode here, and getModeName reads only from the delegate.
     */
    override fun onModeChanged(mode: Int) {
        delegate.onModeChanged(mode)
    }

    override fun getStatus(): Int {
        return delegate.getStatus()
    }

    override fun getPageState(): ActionInfoProvider {
        return delegate.getPageState()
    }

    override fun setMode(mode: Int) {
        delegate.setMode(mode)
    }

    override fun hasCache(key: String): Boolean {
        return delegate.hasCache(key)
    }

    override fun registerListener(data: ShareMessageData) {
        delegate.registerListener(data)
    }

    /**
     * Shares its (Long, String) shape with recordPlayTime, and each forwards only to its namesake.
     * Mixing the two up would still compile.
     */
    override fun saveTimestamp(time: Long, key: String) {
        delegate.saveTimestamp(time, key)
    }

    /**
     * The callback is star-projected, so it is passed on without this layer knowing or checking
     * its argument and result types.
     */
    override fun showDialog(type: Int, activity: Activity, callback: Function1<*, *>) {
        delegate.showDialog(type, activity, callback)
    }

    override fun handleError(code: Int, message: String) {
        delegate.handleError(code, message)
    }

    override fun getItems(): List<MarkdownRendererFactory> {
        return delegate.getItems()
    }

    override fun openScheme(context: Context, scheme: String, source: String) {
        delegate.openScheme(context, scheme, source)
    }

    override fun logEvent(name: String, params: JSONObject) {
        delegate.logEvent(name, params)
    }

    /**
     * All six arguments, including textParams, go through in declared order.
     */
    override fun createView(context: Context, aweme: Aweme, tag: String, source: String, content: String, textParams: AwS265S0300000_19): View {
        return delegate.createView(context, aweme, tag, source, content, textParams)
    }

    override fun getKeyFramePoints(activity: HostActivity): Map<String, List<TakoKeyFramePoint>> {
        return delegate.getKeyFramePoints(activity)
    }

    /**
     * Registers nothing itself; the owner, activity and feedParam reach the delegate unchanged.
     */
    override fun observeState(owner: LifecycleOwner, activity: HostActivity, feedParam: FeedParam2) {
        delegate.observeState(owner, activity, feedParam)
    }

    /**
     * The result is typed Any? and may be null; it is returned without a cast. Count and timeout
     * go through unchecked, even when zero or negative.
     */
    override suspend fun requestData(count: Int, timeout: Long): Any? {
        return delegate.requestData(count, timeout)
    }

    override fun recordPlayTime(time: Long, key: String) {
        delegate.recordPlayTime(time, key)
    }

    override fun getStateHolder(): TakoUIInfo {
        return delegate.getStateHolder()
    }

    /**
     * The Aweme parameter is named state and the Function0 is named info. The predicate and both
     * callbacks are passed along uninvoked, so any call to them happens inside the delegate.
     */
    override fun bindFeedbar(feedParam: FeedParam2, context: LifecycleOwner, view: View, state: Aweme, info: Function0<Boolean>, callback: Function1<in Boolean, Unit>, feedCallback: Function1<in String, Unit>) {
        delegate.bindFeedbar(feedParam, context, view, state, info, callback, feedCallback)
    }

    /**
     * Returns the TakoEventCallback type declared in this package, taken from the delegate on
     * every call rather than cached here.
     */
    override fun getAnimator(): TakoEventCallback {
        return delegate.getAnimator()
    }

    override fun startLoad(context: Context, url: String, info: PanelSource) {
        delegate.startLoad(context, url, info)
    }

    override fun getModeName(): String {
        return delegate.getModeName()
    }

    override fun getAssem(feedParam: FeedParam2): ReusedUIAssem<out PagingMarker> {
        return delegate.getAssem(feedParam)
    }

    override fun attachFragment(tag: String, fragment: Fragment, callback: PageSelectCallback) {
        delegate.attachFragment(tag, fragment, callback)
    }

    override fun getDisplayInfo(): ActionRecord {
        return delegate.getDisplayInfo()
    }

    override fun getIconConfig(): TakoChatSender {
        return delegate.getIconConfig()
    }

    /**
     * A null maximum from the delegate is returned as null, not replaced by a default.
     */
    override fun getMaxCount(): Int? {
        return delegate.getMaxCount()
    }

    override fun getRouter(): TakoEventSink {
        return delegate.getRouter()
    }

    /**
     * The bitmap is handed over as is; this layer neither copies nor recycles it.
     */
    override fun saveBitmap(context: Context, bitmap: Bitmap): String {
        return delegate.saveBitmap(context, bitmap)
    }

    override fun getMovementMethod(): BaseMovementMethod {
        return delegate.getMovementMethod()
    }

    override fun getDataSource(): ActionSource5 {
        return delegate.getDataSource()
    }

    override fun getCount(): Int {
        return delegate.getCount()
    }

    override fun getPlayerState(): ImageLayoutSpec {
        return delegate.getPlayerState()
    }

    /**
     * Like every other forwarder it adds no state, so the object holds nothing but delegate.
     */
    override fun getBubbleState(): FeedIconActionListener {
        return delegate.getBubbleState()
    }
}
