/*
 * Drives the search magnifier icon in a home top bar: it creates and styles the view, turns taps
 * into a prepared search context, preloads the search page and logs the entrance, and queues
 * hot-guide and caption popups. createIconView must run first, because it sets iconView, registers
 * the account listener and runs or schedules setupSearchEntrance; onDestroyView undoes those
 * steps. The visible, resumed and pendingHotGuide fields work together so that a hot guide
 * requested while the icon is hidden or paused is replayed later by onShow or onResume.
 * searchContext is built and consumed within one showSearchPopup call. currentAid, updated on
 * every feed item change, is the fallback aid for logging and captions.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.tiktok.homepage.mainfragment.inflate.HomepageIconServiceApi
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isCollected
import com.ss.android.ugc.aweme.feed.model.isCommentClicked
import com.ss.android.ugc.aweme.feed.model.isForwardClicked
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.api.ui.HomePageUIFrameService
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.ISearchServiceLowEnd
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService
import java.util.concurrent.TimeUnit

/**
 * Acts as a top-bar icon component and as an account listener; onUserChanged is only called after
 * createIconView has added it to the user change manager.
 */
class SearchIconPresenter() : TopBarIconComponent(), AccountListener {

    @JvmField
    val homeIconLazy = LazyFactory.create(HomepageIconServiceLoader())
    @JvmField
    var visible = false
    @JvmField
    var resumed = false
    @JvmField
    var pendingHotGuide = false
    @JvmField
    var iconView: TuxIconView? = null
    @JvmField
    var currentAid = ""
    @JvmField
    var lastEventTime = 0L
    @JvmField
    var searchContext: SearchResultContext? = null
    @JvmField
    val iconStateLazy = LazyFactory.create { SearchIconTracker(this) }
    @JvmField
    val entranceGuideEvent = LazyFactory.create { SearchEntranceGuideObserver(this) }

    constructor(hostContext: IconHostContext) : this() {
        // Stores the host context in the inherited hostContext property, which hostFragment()
        // relies on throughout this class.
        this.hostContext = hostContext
    }

    override fun refreshIcon() {
        // The non-white refresh passes false, which selects the non-mirrored Tux icon under RTL
        // and the non-white tint attribute.
        updateIconStyle(false)
    }

    fun setupSearchEntrance() {
        // Runs directly from createIconView, or later on an idle task when lazy init is on. The
        // search service is chosen by the low-end downgrade switch and cast to
        // SearchIconGenerator; if getService returns null, a NullPointerException is thrown, and
        // the lookup is repeated for each call.
        ServiceManager.get().getService(ILiveOuterService::class.java).getLivePreloader(false).preload(null)
        ((if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn())
            ServiceManager.get().getService(ISearchServiceLowEnd::class.java)
                ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchIconGeneratorPartial")
        else ServiceManager.get().getService(ISearchService::class.java)
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchIconGeneratorPartial")) as SearchIconGenerator)
            .preloadCaption()
        ((if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn())
            ServiceManager.get().getService(ISearchServiceLowEnd::class.java)
                ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchIconGeneratorPartial")
        else ServiceManager.get().getService(ISearchService::class.java)
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchIconGeneratorPartial")) as SearchIconGenerator)
            .registerCaptionObserver()
        // Registration here pairs with the unregister call in onDestroyView, which uses the same
        // observer instance.
        EventCenter.register(
            "event_show_search_entrance_guide",
            entranceGuideEvent.value as SearchEntranceGuideObserver
        )
        // Both listeners are installed only when the hot guide setting is on; otherwise caption
        // state changes do not reach this class through the delegate.
        if (HotGuideSetting.isEnabled()) {
            val delegate = SearchServiceDelegate.instance
            // A deferred request only sets the flag, which onShow or onResume then consumes and
            // turns into a shown guide.
            delegate.setHotGuideListener {
                // Show the hot guide right away when possible, otherwise keep it for later.
                if (visible && resumed) showHotGuide() else pendingHotGuide = true
            }
            // The caption state listener does not check anything itself, because showCaptionGuide
            // runs its own full guard chain each time.
            delegate.setCaptionStateListener { showCaptionGuide() }
        }
    }

    /**
     * Builds the search context that showSearchPopup passes to the delegate. A null aweme gives an
     * empty group id and false for the liked, collected, comment-clicked and forward-clicked
     * flags.
     */
    fun buildPendingSearch(
        aweme: Aweme?,
        enterFrom: String?,
        blankPageId: String?
    ): SearchResultContext {
        val str = aweme?.aid ?: ""
        // The value is "0" whenever the activity, setting or feed item cannot supply a value; see
        // getEnterGraphicDetail.
        val enterGraphicDetail = getEnterGraphicDetail()
        val builder = SearchEnterParam.newBuilder()
        builder.groupId = str
        // Each setting value is cast with as Boolean, so a non-Boolean value throws
        // ClassCastException here rather than defaulting to false.
        builder.useSAFReuse = SearchEnterParamFlags.safReuse.value as Boolean
        builder.useSAFPreload = SafPreloadSetting.enabled.value as Boolean
        builder.useSAF = SafSetting.enabled.value as Boolean
        builder.enterSearchFrom = enterFrom
        builder.leftIcon = MainTabManager.getLeftIcon()
        builder.setHintBySugWord = true
        builder.blankPageId = blankPageId
        if (GraphicDetailSetting.instance.isEnabled()) {
            // The graphic detail flag is written into the log extras only when the same setting
            // that getEnterGraphicDetail checks is on.
            builder.logExtraMap["is_enter_graphic_detail"] = enterGraphicDetail
        }
        val enterParam = builder.build()
        val searchResultParam = SearchResultParam().apply {
            setSearchFrom(enterFrom)
        }
        // Using == true maps a null aweme or a null flag to false.
        val isLiked = aweme?.isLike == true
        val isCollected = aweme?.isCollected == true
        val isCommentClicked = aweme?.isCommentClicked == true
        val isForwardClicked = aweme?.isForwardClicked == true
        val videoModel = SearchVideoModel(null, str, isLiked, isCollected, isCommentClicked, isForwardClicked)
        val commonModel = SearchCommonModel(enterFrom, null, true, true, "", "", 0, 0, false, "", "", "")
        // Each call draws a new random session id, so every built context starts its own search
        // session.
        val sessionId = RandomLongs.next()
        val sessionModel = SearchSessionModel(sessionId)
        val inputModel = SearchInputModel(null, null, null)
        val eventModel = SearchEventModel(null, "", false, "")
        val ecParams = DeepLinkEcParams(null, null, null, null, null)
        val ecommerceModel = SearchEcommerceModel(
            ecParams, false, "", false, false, "", "", "", "", "", "", "", null, "", null, "", null, null,
            false, null, null, false, null, "", null
        )
        val trackData = SearchTrackData("", null, null, null, null, null)
        val immutableData = ImmutableSearchData(
            commonModel,
            inputModel,
            videoModel,
            eventModel,
            sessionModel,
            ecommerceModel,
            trackData
        )
        // Pairs the immutable models with mutable fragment data whose blank page entry records
        // enterFrom and the method "enter", which is the same method that logSearchEnter reports.
        val dataSource = SearchContextSource(
            immutableData,
            MutableFragmentData(
                FragmentDataOwner(),
                BlankPageEnterInfo(-1, 0, "", LinkedHashMap<String, String>(), enterFrom, "enter", "")
            )
        )
        // The activity may be null here and is passed through to the context as is.
        val activity = this.hostFragment().activity
        return SearchResultContext(activity, searchResultParam, enterParam, dataSource, enterFrom, null)
    }

    /**
     * Picks between three outcomes. Because && binds tighter than ||, the first test reads
     * (!isOnlineVersion && RTL) || isTuxStyle. Example: isOnlineVersion true and isTuxStyle false
     * fails both tests and sets the config's iconRes; isOnlineVersion false with an LTR layout and
     * a non-Tux config calls applyFallbackIcon(false).
     */
    fun updateIconStyle(isOnlineVersion: Boolean) {
        if (SearchIconStyleSetting.useTuxIcon()) {
            // A missing service or a null search icon config both end in applyFallbackIcon below.
            val homeIconService = homeIconLazy.value as HomepageIconServiceApi?
            if (homeIconService != null) {
                val homeSearchIconConfig = homeIconService.getSearchIconConfig()
                if (homeSearchIconConfig != null) {
                    if (!isOnlineVersion && RtlLayoutUtils.isRtl() || homeSearchIconConfig.isTuxStyle) {
                        val builder = IconDrawableBuilder()
                        // Width and height are 28dp, each converted to pixels and rounded.
                        builder.width = DimensionUtils.roundToPx(DpConverter.dpToPx(28))
                        builder.height = DimensionUtils.roundToPx(DpConverter.dpToPx(28))
                        builder.iconRes = R.raw.icon_magnifying_glass
                        // Only the white variant mirrors the glyph in this branch.
                        builder.shouldMirror = isOnlineVersion
                        val tintAttr = if (isOnlineVersion) R.attr.e5 else R.attr.dr
                        val context = iconView?.context
                        if (context != null) {
                            iconView?.setImageDrawable(builder.build(context))
                            // The tint attribute is resolved against the icon's own context; a
                            // null colour leaves the current tint unchanged.
                            val color = ThemeColorResolver.resolveColor(tintAttr, context)
                            if (color != null) {
                                iconView?.setTintColor(color)
                            }
                        }
                    } else if (!isOnlineVersion && !RtlLayoutUtils.isRtl()) {
                        applyFallbackIcon(isOnlineVersion)
                    } else {
                        val tuxIcon = iconView
                        if (tuxIcon != null && tuxIcon.context != null) {
                            iconView?.setImageResource(homeSearchIconConfig.iconRes)
                        }
                    }
                    // This return stops the configured branches from also running the fallback at
                    // the end.
                    return
                }
            }
            applyFallbackIcon(isOnlineVersion)
            return
        }
        applyFallbackIcon(isOnlineVersion)
    }

    /**
     * When Tux style is on, draws a 24dp offset magnifier that is always mirrored and tinted
     * through the builder's attribute. Otherwise it switches the existing view's white style and
     * tints it from the resolved theme colour.
     */
    fun applyFallbackIcon(isOnlineVersion: Boolean) {
        if (SearchIconStyleSetting.useTuxIcon()) {
            val builder = IconDrawableBuilder()
            builder.width = DimensionUtils.roundToPx(DpConverter.dpToPx(24))
            builder.height = DimensionUtils.roundToPx(DpConverter.dpToPx(24))
            builder.iconRes = R.raw.icon_magnifying_glass_offset
            builder.tintColorAttr = if (isOnlineVersion) R.attr.e5 else R.attr.dr
            builder.shouldMirror = true
            val context = iconView?.context
            if (context != null) {
                iconView?.setImageDrawable(builder.build(context))
            }
            return
        }
        // The method returns without doing anything when no view has been created yet.
        val tuxIcon = iconView ?: return
        tuxIcon.setUseWhiteStyle(isOnlineVersion)
        val color = ThemeColorResolver.resolveColor(if (isOnlineVersion) R.attr.e5 else R.attr.dr, tuxIcon.context)
        if (color != null) {
            tuxIcon.setTintColor(color)
        }
    }

    /**
     * Every guard returns quietly. The guide appears only when the host's enter-from is
     * "homepage_hot" and no other popup is showing. pendingHotGuide is left as is here; onShow and
     * onResume are the paths that clear it.
     */
    fun showHotGuide() {
        // The activity is required as the popup host, so a detached fragment stops the guide here.
        val activity = this.hostFragment().activity ?: return
        val iconView = this.iconView ?: return
        val context = iconView.context ?: return
        if (iconView.context == null) return
        // Skips the guide when the view's context resolves to an activity that is finishing.
        if ((ActivityResolver.findActivity(context)?.isFinishing == true)) return
        if (PopupManager.isPopupShowing()) return
        if (this.hostFragment().getEnterFrom() != "homepage_hot") return
        val iconView2 = this.iconView ?: return
        PopupManager.enqueue(SearchServiceDelegate.instance.createHotGuidePopup(iconView2, activity), true)
    }

    /**
     * The account change arguments are ignored; any user change resets the caption while captions
     * are enabled. A missing search service throws NullPointerException here.
     */
    override fun onUserChanged(i: Int, user: User?, user2: User?) {
        if (((if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn())
            ServiceManager.get().getService(ISearchServiceLowEnd::class.java)
                ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchIconGeneratorPartial")
        else ServiceManager.get().getService(ISearchService::class.java)
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchIconGeneratorPartial")) as SearchIconGenerator)
                .isCaptionEnabled()
        ) {
            SearchServiceDelegate.instance.resetCaption()
        }
    }

    override fun refreshIconWhite() {
        // The white variant passes true, which mirrors the Tux glyph and selects the other tint
        // attribute.
        updateIconStyle(true)
    }

    override fun onIconClick(param: View?) {
        // The steps run in this order: tab click bookkeeping, ad click tracking, tooltip handling,
        // optional throttling and then the search popup itself.
        TooltipManager.onTabClick(TopTabType.SEARCH)
        val activity = this.hostFragment().activity
        val awemeData = activity?.let { HomePageDataStore.forFragment(it).boardsAbility }
        // Ad click tracking happens only when the current board data is marked as an ad; a null
        // activity or null data skips it.
        if (awemeData?.isAd == true) {
            AdEventTracker.instance?.onSearchIconClick(awemeData)
        }
        if (VisualTooltipSetting.isEnabled()) {
            // With a pending guide, the previous timer is disposed, a hide task is posted to the
            // main handler and the guide is marked active. A new 5000 ms timer then runs on the io
            // scheduler and delivers on the main thread. isGuideActive is what logSearchEnter
            // reports as is_visual_tooltips_guide "1".
            if (VisualTooltipGuide.hasPendingGuide) {
                VisualTooltipGuide.timeoutDisposable?.dispose()
                VisualTooltipGuide.timeoutDisposable = null
                ViewExtensions.postTask(MainThreadHandler.handler, VisualTooltipHideTask.INSTANCE)
                VisualTooltipGuide.isGuideActive = true
                VisualTooltipGuide.timeoutDisposable = RxObservable.timer(5000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(RxAndroidSchedulers.mainThread())
                    .subscribe(TooltipGuideTimeoutConsumer.INSTANCE) as RxDisposable
            } else {
                VisualTooltipGuide.reset()
            }
        }
        // Both branches open the search popup; only with the setting on can ViewClickThrottle drop
        // a click by returning early.
        if (ClickThrottleSetting.enabled.value as Boolean) {
            if (ViewClickThrottle.shouldThrottle(param)) {
                return
            }
            showSearchPopup(param)
        } else {
            showSearchPopup(param)
        }
    }

    /**
     * The int is an Android visibility code. The code 4 is View.INVISIBLE, and for it the alpha is
     * restored to 1 after TopViewHelper applies the visibility.
     */
    override fun setIconVisibility(i: Int) {
        iconView ?: return
        val activity = this.hostFragment().activity
        TopViewHelper.applyVisibility(
            if (activity != null) HomePageDataStore.forFragment(activity).boardsAbility else null,
            i,
            iconView
        )
        if (i == 4) {
            iconView?.let { ViewExtensions.setViewAlpha(it, 1f) }
        }
    }

    override fun onAwemeChange(aweme: Aweme?) {
        // Each feed item change is logged with its aid and ad flag, recorded as currentAid and
        // followed by a caption guide attempt.
        SearchLogger.log(
            SearchLogger.newBuilder()
                .append("onAwemeChange aid(")
                .append(aweme?.aid)
                .append(") ads: ")
                .append(aweme?.isAd)
        )
        this.currentAid = aweme?.aid ?: ""
        showCaptionGuide()
    }

    override fun onDestroyView() {
        // Clearing the pending flag first stops a later onShow or onResume from enqueuing a hot
        // guide after teardown.
        this.pendingHotGuide = false
        releaseIcon()
        EventCenter.unregister(
            "event_show_search_entrance_guide",
            entranceGuideEvent.value as SearchEntranceGuideObserver
        )
        // Removal happens unconditionally, although createIconView adds the listener only under
        // lazy init or when captions are enabled.
        ServiceManager.get().getService(IAccountService::class.java).userChangeManager().removeListener(this)
        SearchServiceDelegate.instance.release()
        val tracker = this.iconStateLazy.value as SearchIconTracker
        // Detach is posted with a zero delay, matching how attach was posted from createIconView.
        MainThreadScheduler.postDelayed(0L, tracker::detach)
    }

    override fun onShow() {
        // Replays a deferred hot guide through showHotGuide, so all its guards apply; if a guard
        // fails, the flag is already cleared and the guide is dropped.
        this.visible = true
        if (this.pendingHotGuide) {
            this.pendingHotGuide = false
            showHotGuide()
        }
    }

    override fun setIconTint(i: Int?) {
        // The possibly null tint value is passed straight to the applier together with the flag
        // true.
        iconView?.let { TuxIconTintApplier.applyTint(it, i, true) }
    }

    override fun onHide() {
        // The delegate is told about the hidden icon before visible is cleared.
        SearchServiceDelegate.instance.onIconHidden()
        this.visible = false
    }

    override fun createIconView(context: Context?): View? {
        // The context parameter is ignored, because the view is created from the host activity,
        // and without an activity the method returns null.
        val activity = this.hostFragment().activity ?: return null
        // With option 2 a pre-inflated icon is reused and detached from its current parent, so the
        // caller can attach it; otherwise the homepage service creates the icon. The as? cast
        // yields null for any view that is not a TuxIconView.
        if (MainFragmentOptConfig.mainFragmentOpt == 2) {
            this.iconView = ServiceManager.get().getService(HomePageUIFrameService::class.java)
                .getInflatedSearchIcon(activity) as? TuxIconView
            (this.iconView?.parent as? ViewGroup)?.let { parent ->
                iconView?.let { ViewExtensions.detachFromParent(it, parent) }
            }
        } else {
            this.iconView = (this.homeIconLazy.value as HomepageIconServiceApi?)
                ?.createSearchIcon(activity) as? TuxIconView
        }
        this.iconView?.let { view -> ViewTouchUtils.setTouchListenerWithHandler(view, SearchIconTouchHandler(this)) }
        // The caption ready listener and account listener are installed only when lazy init is on
        // or captions are enabled; both service lookups throw NullPointerException if the service
        // is missing.
        if (SearchLazyInitSetting.isEnabled() ||
            ((if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn())
                ServiceManager.get().getService(ISearchServiceLowEnd::class.java)
                    ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchIconGeneratorPartial")
            else ServiceManager.get().getService(ISearchService::class.java)
                ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchIconGeneratorPartial")) as SearchIconGenerator)
                .isCaptionEnabled()
        ) {
            refreshIconInternal()
            ((if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn())
                ServiceManager.get().getService(ISearchServiceLowEnd::class.java) ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchIconGeneratorPartial")
            else ServiceManager.get().getService(ISearchService::class.java) ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchIconGeneratorPartial")) as SearchIconGenerator)
                .setOnCaptionReadyListener { showCaptionGuide() }
            ServiceManager.get().getService(IAccountService::class.java).userChangeManager().addListener(this)
        }
        // With lazy init, entrance setup is handed to an idle task instead of running during view
        // creation.
        if (SearchLazyInitSetting.isEnabled()) {
            IdleTaskRunner.post({ setupSearchEntrance() }, true)
        } else {
            setupSearchEntrance()
        }
        val tracker = this.iconStateLazy.value as SearchIconTracker
        // Attach is posted to the main thread, so it runs after this method has returned the view.
        MainThreadScheduler.postDelayed(0L, tracker::attach)
        return this.iconView
    }

    override fun onPause() {
        this.resumed = false
    }

    override fun onResume() {
        // Replays a pending hot guide directly, without the popup-showing and enter-from checks
        // that showHotGuide applies.
        if (this.pendingHotGuide) {
            val activity = this.hostFragment().activity
            if (activity != null) {
                val iconView = this.iconView
                if (iconView != null && iconView.context != null) {
                    val iconView2 = this.iconView
                    val context = iconView2?.context
                    val activity2 = context?.let { ActivityResolver.findActivity(it) }
                    // The condition holds when the resolved activity is not finishing, and also
                    // when no activity can be resolved from the context; only a finishing activity
                    // blocks the guide.
                    if ((iconView2 == null || context == null || activity2 == null) || !activity2.isFinishing) {
                        val iconView3 = this.iconView
                        if (iconView3 != null) {
                            PopupManager.enqueue(SearchServiceDelegate.instance.createHotGuidePopup(iconView3, activity), true)
                            // The flag is cleared only after the guide is enqueued; if any guard
                            // fails it stays set for the next onShow or onResume.
                            this.pendingHotGuide = false
                        }
                    }
                }
            }
        }
        this.resumed = true
    }

    /**
     * Sends two events, enter_search_blankpage with the full parameter set and enter_search with
     * only enter_from and enter_method. The searchWord argument is sent as blankpage_id, and
     * showSearchPopup passes the blank page id there. When aweme is null, aid falls back to
     * currentAid.
     */
    fun logSearchEnter(aweme: Aweme?, enterFrom: String?, searchWord: String?) {
        val delegate = SearchServiceDelegate.instance
        val captionType = delegate.getCaptionText()
        val aid = aweme?.aid ?: currentAid
        val isGuideActive = VisualTooltipGuide.isGuideActive
        val params = ParamsBuilder()
        params.putSanitized("enter_from", enterFrom)
        params.putSanitized("enter_method", "enter")
        params.putSanitized("enter_type", "click_feed_magnifier")
        params.putSanitized("search_entrance", enterFrom)
        params.putSanitized("is_from_comment", "0")
        params.putSanitized("has_coin_task", if (delegate.hasCoinTask()) "1" else "0")
        params.putSanitized("last_group_id", aid)
        params.putSanitized("is_visual_tooltips_guide", if (isGuideActive) "1" else "0")
        if (searchWord != null) {
            params.putString("blankpage_id", searchWord)
        }
        // Any non-empty caption text is reported as caption_type "bubble", whatever the text is.
        if (captionType.isNotEmpty()) {
            params.putString("caption_type", "bubble")
        }
        if (delegate.hasActivationTask()) {
            params.putString("has_activation_task", "1")
            params.putString("activation_task_id", delegate.getActivationTaskId())
        }
        // Extra delegate parameters are merged after the fixed keys and only when the delegate
        // both reports them and returns a non-null map.
        if (delegate.hasExtraLogParams()) {
            val map = delegate.getExtraLogParams()
            if (map != null) {
                params.putAllMap(map)
            }
        }
        // Incentive parameters are appended just before the first event is sent.
        IncentiveEventReporter.appendParams(params)
        EventLogger.trackEventAll("enter_search_blankpage", params.params)
        val params2 = ParamsBuilder()
        params2.putSanitized("enter_from", enterFrom)
        params2.putSanitized("enter_method", "enter")
        EventLogger.trackEventAll("enter_search", params2.params)
    }

    /**
     * Returns "0" on every failed step. Otherwise it follows the current tab fragment to its feed
     * fragment, then the ability scope, the view pager's current item and the resolved video
     * params, and returns the string form of isEnterGraphicDetail.
     */
    fun getEnterGraphicDetail(): String {
        val homeActivity = this.hostFragment().activity ?: return "0"
        if (!GraphicDetailSetting.instance.isEnabled()) return "0"
        val fragment = TabChangeManagerProvider.getTabChangeManager(homeActivity).getCurrentFragment()
        if (fragment is FeedFragmentHost) {
            val feedFragment = fragment.getFeedFragment()
            if (feedFragment != null) {
                // Each step in the chain may yield null, and any null ends in the "0" result at
                // the end of the method.
                val awemeParams = AbilityGuard.getAbilityScope(feedFragment)?.let { abilityScope ->
                    val viewPagerComponentAbility = AbilityRegistry.find(abilityScope, IViewPagerComponentAbility::class.java, null)
                    viewPagerComponentAbility?.getCurrentItem()
                }?.let { item -> VideoParamsResolver.resolve(item) }
                if (awemeParams != null) {
                    val isEnterGraphicDetail = awemeParams.isEnterGraphicDetail
                    if (isEnterGraphicDetail != null) {
                        return isEnterGraphicDetail.toString()
                    }
                }
            }
        }
        return "0"
    }

    /**
     * Does nothing for a null view or an invalid click. It may preload the search page, then
     * builds or reuses the search context, attaches a jump source token, hands the context to the
     * delegate and logs the entrance.
     */
    fun showSearchPopup(view: View?) {
        view ?: return
        if (!isClickValid(view)) {
            return
        }
        // The page is preloaded in low-end mode only when the low-end preload setting is on, and
        // otherwise when the regular service says the blank page should be preloaded.
        if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn()) {
            if (SearchLowEndPreloadSetting.isEnabled()) {
                openSearchPage()
            }
        } else if (ServiceManager.get().getService(ISearchService::class.java).shouldPreloadBlankPage()) {
            openSearchPage()
        }
        // The revert-discard flag flips to true once and is never set back to false here.
        if (ColdCacheRevertDiscardHolder.coldCacheRevertDiscardOn.value as Boolean && !CacheExecutor.revertDiscarded) {
            CacheExecutor.revertDiscarded = true
        }
        val activity = this.hostFragment().activity
        val awemeData = activity?.let { HomePageDataStore.forFragment(it).boardsAbility }
        val enterFrom = this.hostFragment().getEnterFrom()
        if (this.searchContext == null) {
            this.searchContext = buildPendingSearch(awemeData, enterFrom, SearchServiceDelegate.instance.getCurrentBlankPageId())
        }
        val activity2 = this.hostFragment().activity
        val feedFragment = activity2?.let { TabChangeManagerProvider.getTabChangeManager(it).getCurrentFragment() }
        val feedFragmentHost = feedFragment as? FeedFragmentHost
        val currentResumedPage = feedFragmentHost?.getFeedFragment()
        // The feed fragment is used as the token source when the current tab hosts one; otherwise
        // the SDK's current resumed page is used.
        val via: Any? = if (activity2 != null && feedFragment is FeedFragmentHost && feedFragmentHost != null && currentResumedPage != null) {
            currentResumedPage
        } else {
            BtmSDK.INSTANCE.getCurrentResumedPage()
        }
        this.searchContext?.searchResultParam?.setSourceBtmToken(
            BtmSDK.INSTANCE.createJumpSourceBtmToken("c96069.d84852", PageFinder.via(via), null)
        )
        // The blank page id is read before searchContext is cleared, falling back to the
        // delegate's current id.
        val blankPageId = this.searchContext?.enterParam?.blankPageId
            ?: SearchServiceDelegate.instance.getCurrentBlankPageId()
        this.searchContext?.let { SearchServiceDelegate.instance.preloadSearchPage(it) }
        // Clearing the context makes the next click build a fresh one with a new session id.
        this.searchContext = null
        // For slot settings 2 and 3, logging runs on the background executor; for any other value
        // it runs on the calling thread.
        if (SlotCountConfig.getSetting() == 2 || SlotCountConfig.getSetting() == 3) {
            ExecutorHolder.backgroundExecutor().execute(Runnable { logSearchEnter(awemeData, enterFrom, blankPageId) })
        } else {
            logSearchEnter(awemeData, enterFrom, blankPageId)
        }
    }

    fun showCaptionGuide() {
        // Each guard returns silently, except the popup-showing case, which first logs a
        // caption_intercept event. The caption must be enabled and present, the icon attached to a
        // live activity, and neither account suppression nor screen-time blocking may be active.
        if (!((if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn())
            ServiceManager.get().getService(ISearchServiceLowEnd::class.java)
                ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchIconGeneratorPartial")
        else ServiceManager.get().getService(ISearchService::class.java)
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchIconGeneratorPartial")) as SearchIconGenerator)
                .isCaptionEnabled()) return
        val activity2 = this.hostFragment().activity ?: return
        val iconView = this.iconView ?: return
        val context = iconView.context ?: return
        if (iconView.context == null) return
        if ((ActivityResolver.findActivity(context)?.isFinishing == true)) return
        if (ServiceManager.get().getService(IAccountService::class.java).userChangeManager().shouldSuppressGuide()) return
        if (!((if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn())
            ServiceManager.get().getService(ISearchServiceLowEnd::class.java)
                ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchIconGeneratorPartial")
        else ServiceManager.get().getService(ISearchService::class.java)
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.search.ISearchIconGeneratorPartial")) as SearchIconGenerator)
                .hasCaption()
        ) return
        // A missing wellbeing service does not block the caption; only a service that reports
        // screen time as blocking does.
        val wellbeingService = pluggableSpi(PnSDigitalWellbeingSDKService::class.java) as PnSDigitalWellbeingSDKService?
        if (wellbeingService != null && wellbeingService.isScreenTimeBlocking()) return
        if (PopupManager.isPopupShowing()) {
            val params = ParamsBuilder()
            params.putSanitized("caption_intercept_reason", "popup_showing")
            EventLogger.trackEventAll("caption_intercept", params.params)
            return
        }
        val iconView2 = this.iconView ?: return
        // The aid comes from the current board data and falls back to currentAid when that data or
        // its aid is null.
        val currentAid = HomePageDataStore.forFragment(activity2).boardsAbility?.aid ?: this.currentAid
        PopupManager.enqueue(
            SearchServiceDelegate.instance.createCaptionPopup(
                activity2,
                iconView2,
                currentAid,
                CaptionGuideCallback(this, 0)
            ),
            true
        )
    }

    companion object {
        // Preloads the search blank page with extra info and the memory cache enabled.
        @JvmStatic
        fun openSearchPage() {
            // Because this is static it needs no presenter instance; it returns silently when the
            // chosen service is missing and does nothing when the preload schema is null.
            val searchUrl: String?
            if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn()) {
                val searchService = ServiceManager.get().getService(ISearchServiceLowEnd::class.java) as SearchIconGenerator? ?: return
                searchUrl = searchService.getPreloadSchema()
            } else {
                val searchService = ServiceManager.get().getService(ISearchService::class.java) as SearchIconGenerator? ?: return
                searchUrl = searchService.getPreloadSchema()
            }
            if (searchUrl != null) {
                val hybridContext = HybridContext()
                val unwrappedUri = UriProtector.parse(searchUrl).buildUpon().apply {
                    appendQueryParameter("enable_extra_info", "1")
                    appendQueryParameter("enable_memory_cache", "1")
                }.toString()
                hybridContext.setUrl(unwrappedUri)
                // The hybrid params are parsed from the augmented URI, while originUrl keeps the
                // unmodified schema.
                hybridContext.hybridParams = HybridBundleParams(UriProtector.parse(unwrappedUri), hybridContext).apply {
                    originUrl = OriginUrlWrapper(searchUrl)
                }
                TemplatePreloader.preload(hybridContext, null, null, true, null, 48)
            }
        }
    }
}
