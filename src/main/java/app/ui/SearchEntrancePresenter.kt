/*
 * Drives a home-feed search entrance: it builds the entrance views, routes every click into
 * opening the "//search" route, and shows caption and guide popups over the anchor icon.
 * createView builds the views and registers search listeners, and onAwemeChanged cancels the
 * previous load, records lastAid, tries a caption popup, resets the input and launches
 * SearchEntranceLoader. guideShowPending is set by a Js2Native event and consumed by onResume and
 * onVisible. isPrefill and cachedText are set by the caption popup and read by openSearchPage and
 * resetSearchInput. onDetach cancels loadJob and removes the event and account listeners.
 */
package app.ui

import Y.ACListenerS148S0100000_30

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.bytedance.poplayer.core.PopupManager
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.ISearchServiceLowEnd
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService

import kotlin.Pair

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchEntrancePresenter : BaseHomeComponent(), AccountListener, CommonEventListener {
    /**
     * getGroupId prefers the first element's aid. The search result callback replaces the second
     * element with "extra_finish_aid" only when a pair already exists.
     */
    var awemePair: Pair<Aweme, String>? = null
    /**
     * Volatile so that a write from the caption popup callback or onAwemeChanged is seen by
     * threads that read it later.
     */
    @Volatile
    var isPrefill = false
    var isVisibleToUser = false
    /**
     * Only showGuidePopup (when it gets past its guards) and onDetach clear this flag.
     * showHotGuidePopup leaves it set.
     */
    var guideShowPending = false
    var loadJob: Job? = null
    var panelView: View? = null
    var searchEditText: SearchEditText? = null
    var searchHintView: TuxTextView? = null
    var anchorIcon: TuxIconView? = null
    val defaultText = ""
    var cachedText: String = ""
    /**
     * Fallback aid for the caption popup and events when the activity has no current aweme. It is
     * set to "" when the aweme changes to null.
     */
    var lastAid: String = ""

    companion object {
        /**
         * Returns "0" when the flag is off or when any link of the fragment, ability or page-info
         * chain is null. Otherwise it returns the string form of isEnterGraphicDetail.
         */
        fun getEnterGraphicDetail(activity: HostActivity): String {
            return if (!FeatureFlagHolder.isEnterGraphicEnabled()) {
                "0"
            } else {
                val currentFragment = TabVisibility.getTabVisibility(activity).currentFragment
                (currentFragment as? FeedFragmentHost)?.feedFragment
                    ?.getComponentContext()
                    ?.getAbility(IViewPagerComponentAbility::class.java, null)
                    ?.pageInfo?.getMixVideoItemParams()?.isEnterGraphicDetail?.toString() ?: "0"
            }
        }
    }

    override fun onEvent(event: Js2NativeEvent) {
        if (event.eventName == "event_show_search_entrance_guide") {
            guideShowPending = true
        }
    }

    /**
     * Returns null without building anything when there is no activity or it is finishing.
     */
    override fun createView(context: Context): View? {
        val activity = hostHolder().activity ?: return null
        if (activity.isFinishing) return null

        // The entrance config returns the panel view first and the anchor icon second.
        val result = AppConfigHolder.getConfig().getSearch().getEntrance().buildEntrance(activity)
        panelView = result.first
        anchorIcon = result.second

        searchEditText = panelView?.findViewById(R.id.wck)
        searchHintView = panelView?.findViewById(R.id.wcm)

        // The clear icon, the anchor icon and the editor action all call clearSearchText, which
        // opens the search page. The editor action returns true to consume the event.
        panelView?.findViewById<TuxIconView>(R.id.wcl)
            ?.setClickListener { clearSearchText() }

        anchorIcon?.setClickListener {
            clearSearchText()
        }

        searchEditText?.setOnEditorActionListener { _, _, _ -> clearSearchText(); true }

        AppConfigHolder.getConfig().getSearch().getEntrance().clearCache()
        bindHostViews()

        // The search service is chosen by the low-end downgrade flag each time and cast to
        // ISearchIconGeneratorPartial. When the glass-icon downgrade is on or that service reports
        // the guide enabled, listeners are added for icon changes and account changes.
        if (SearchGlassIconDowngradeHolder.isEnabled() || (if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn()) {
                ServiceManager.get().getService(ISearchServiceLowEnd::class.java)
            } else {
                ServiceManager.get().getService(ISearchService::class.java)
            } as ISearchIconGeneratorPartial).isGuideEnabled()
        ) {
            (if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn()) {
                ServiceManager.get().getService(ISearchServiceLowEnd::class.java)
            } else {
                ServiceManager.get().getService(ISearchService::class.java)
            } as ISearchIconGeneratorPartial).addListener {
                registerSearchListeners()
            }
            ServiceManager.get().getService(IAccountService::class.java).userService.addAccountListener(this)
        }

        // With the glass-icon downgrade on, registration is posted as a main task. Otherwise it
        // runs now and again on each spec-act callback, so registerSearchListeners can run several
        // times.
        if (SearchGlassIconDowngradeHolder.isEnabled()) {
            LegoScheduler.postMainTaskByLego({
                registerSearchListeners()
            }, true)
        } else {
            ServiceManager.get().getService(ISpecActService::class.java).addSpecActCallback {
                registerSearchListeners()
            }
            registerSearchListeners()
        }

        return panelView
    }

    /**
     * Clears the live auth listener, prepares the icon generator and, behind SearchFeatureGate,
     * adds a delegate callback that records the last group id and tries the caption popup. The
     * fallback supplies a caption for the current aweme's aid, or for "" when there is none.
     */
    fun registerSearchListeners() {
        ServiceManager.get().getService(ILiveOuterService::class.java).fetchSettings(false).setAuthListener(null)
        (if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn()) {
            ServiceManager.get().getService(ISearchServiceLowEnd::class.java)
        } else {
            ServiceManager.get().getService(ISearchService::class.java)
        } as ISearchIconGeneratorPartial).prepare()

        if (SearchFeatureGate.isEnabled()) {
            SearchServiceDelegate.addCallback {
                lastAid = SearchServiceDelegate.getLastGroupId()
                showCaptionPopup()
            }

            SearchServiceDelegate.addFallback {
                SearchServiceDelegate.getLastWordCaption(
                    hostHolder().activity?.let { HomePageDataStore.forActivity(it).currentAweme?.aid } ?: ""
                )
            }
        }
    }

    /**
     * showGuidePopup clears the pending flag only if it gets past its guards, so a blocked guide
     * is retried on the next resume.
     */
    override fun onResume() {
        if (guideShowPending) {
            showGuidePopup()
        }
    }

    override fun onVisible() {
        isVisibleToUser = true
        if (guideShowPending) {
            showHotGuidePopup()
        }
    }

    /**
     * The delayed pause is requested before visibility is dropped.
     */
    override fun onInvisible() {
        SearchServiceDelegate.onPauseDelayed()
        isVisibleToUser = false
    }

    /**
     * Cancelling loadJob stops any SearchEntranceLoader still writing into the views after detach.
     */
    override fun onDetach() {
        guideShowPending = false
        release()
        loadJob?.cancel(null)
        EventCenter.unregister("event_show_search_entrance_guide", this)
        ServiceManager
            .get()
            .getService(IAccountService::class.java)
            .userService.removeAccountListener(this)
    }

    /**
     * On any account change, the search delegate is paused only while the guide is enabled.
     */
    override fun onAccountChanged(i: Int, user: User?, user1: User?) {
        if ((if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn()) {
                ServiceManager.get().getService(ISearchServiceLowEnd::class.java)
            } else {
                ServiceManager.get().getService(ISearchService::class.java)
            } as ISearchIconGeneratorPartial).isGuideEnabled()
        ) {
            SearchServiceDelegate.onPause()
        }
    }

    /**
     * Guards run in order: activity present, panel and context present with an activity that is
     * not finishing, user not logged in, caption enabled, wellbeing service not intercepting, and
     * PopupManager.LJI() false. Only after all of them does it build the popup.
     */
    fun showCaptionPopup() {
        val activity = hostHolder().activity ?: return
        if (panelView != null && panelView?.context != null) {
            if (panelView != null && panelView?.context != null) {
                // If findActivity returns null, the finishing check is skipped and the popup may
                // still show.
                val contextActivity = ActivityResolver.findActivity(panelView?.context!!)
                if (contextActivity != null && contextActivity.isFinishing) {
                    return
                }
            }
        } else {
            return
        }
        if (ServiceManager.get().getService(IAccountService::class.java).userService.isLogin) {
            return
        }
        if (!(if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn()) {
                ServiceManager.get().getService(ISearchServiceLowEnd::class.java)
            } else {
                ServiceManager.get().getService(ISearchService::class.java)
            } as ISearchIconGeneratorPartial).isCaptionEnabled()
        ) {
            return
        }

        val wellbeingService = pluggableSpi(PnSDigitalWellbeingSDKService::class.java)
        if (wellbeingService != null && wellbeingService.shouldInterceptPopup()) {
            return
        }

        // This is the only guard that reports why it stopped, tracking "caption_intercept" with
        // reason "popup_showing".
        if (PopupManager.LJI()) {
            EventTracker.trackEventAll("caption_intercept", ParamsBuilder().also { it.appendParam("caption_intercept_reason", "popup_showing") }.params)
            return
        }

        AppConfigHolder.getConfig().getSearch().getEntrance().updateCache(null)

        val icon = anchorIcon
        // The current aweme's aid is used when present, otherwise lastAid.
        val aid = HomePageDataStore.forActivity(activity).currentAweme?.aid ?: lastAid

        if (icon != null) {
            // Choosing a word marks the input as prefilled and caches the word before opening
            // search. openSearchPage then reports is_prefill 1.
            PopupManager.LJIJ(SearchServiceDelegate.buildSearchPopup(activity, icon, aid) { word, _ ->
                isPrefill = true
                cachedText = word
                openSearchPage(activity)
            }, true)
        }
    }

    /**
     * Shows only on the "homepage_hot" page, needs the anchor icon, and returns early whenever
     * PopupManager.LJI() is true.
     */
    fun showHotGuidePopup() {
        val activity = hostHolder().activity ?: return
        if (panelView != null && panelView?.context != null) {
            if (panelView != null && panelView?.context != null) {
                val contextActivity = ActivityResolver.findActivity(panelView?.context!!)
                if (contextActivity != null && contextActivity.isFinishing) {
                    return
                }
            }
        } else {
            return
        }

        if (PopupManager.LJI()) {
            return
        }

        if (hostHolder().currentPage() != "homepage_hot") {
            return
        }

        AppConfigHolder.getConfig().getSearch().getEntrance().updateCache(null)

        val icon = anchorIcon ?: return
        PopupManager.LJIJ(SearchServiceDelegate.buildAnchorPopup(icon, activity), true)
    }

    /**
     * Any early return leaves guideShowPending set. A missing anchor icon still clears it without
     * showing anything.
     */
    fun showGuidePopup() {
        val activity = hostHolder().activity ?: return
        if (panelView == null || panelView?.context == null) {
            return
        } else {
            if (panelView != null && panelView?.context != null) {
                val contextActivity = ActivityResolver.findActivity(panelView?.context!!)
                if (contextActivity != null && contextActivity.isFinishing) {
                    return
                }
            }
        }

        AppConfigHolder.getConfig().getSearch().getEntrance().updateCache(null)

        val icon = anchorIcon
        if (icon != null) {
            PopupManager.LJIJ(SearchServiceDelegate.buildAnchorPopup(icon, activity), true)
        }
        guideShowPending = false
    }

    /**
     * Resolves the aid from awemePair, then the current aweme, then null. openSearchPage sends
     * null as "".
     */
    fun getGroupId(): String? {
        val activity = hostHolder().activity
        val aid = if (activity != null) HomePageDataStore.forActivity(activity).currentAweme?.aid else null
        return awemePair?.first?.aid ?: aid
    }

    fun openSearchPage(activity: HostActivity) {
        val homePage = hostHolder().activity?.let { HomePageDataStore.forActivity(it).currentAweme }
        val currentPage = hostHolder().currentPage()

        // Read before clearCache, so it reflects the feed page as it stood when search was opened.
        val enterGraphicDetail = getEnterGraphicDetail(activity)
        AppConfigHolder.getConfig().getSearch().getEntrance().clearCache()

        val enterBlankPageId = SearchServiceDelegate.getEnterBlankPageId()
        val route = SmartRouter.buildRoute(activity, "//search")
        route.withParam("group_id", getGroupId() ?: "")
        route.withParam("in_single_stack", true)
        route.withParam("search_from", currentPage)
        route.withParam("enter_from", currentPage)
        route.withParam("set_hint_by_sug_word", false)
        route.withParam("blankpage_enter_from", currentPage)
        route.withParam("blankpage_enter_method", "search_bar_enter")
        if (FeatureFlagHolder.isEnterGraphicEnabled()) {
            route.withParam("is_enter_graphic_detail", enterGraphicDetail)
        }
        route.withParam("feed_search_bar_flag", 1)
        if (enterBlankPageId != null) {
            route.withParam("enter_blank_page_id", enterBlankPageId)
        }
        // The callback uses request code 10089. It changes awemePair only on RESULT_OK with both
        // an existing pair and a non-null "extra_finish_aid".
        route.open(10089, object : ActivityResultCallback<ActivityResult?> {
            override fun onActivityResult(result: ActivityResult?) {
                if (result?.resultCode == Activity.RESULT_OK) {
                    val aweme = awemePair?.first
                    val finishAid = result.data?.getStringExtra("extra_finish_aid")
                    if (aweme != null && finishAid != null) {
                        awemePair = Pair(aweme, finishAid)
                    }
                }
            }
        })

        val pageId = hostHolder().currentPage()
        // The local shadows the field, turning the flag into 1 or 0 for the event.
        val isPrefill = if (isPrefill) 1 else 0
        val aid = homePage?.aid ?: lastAid
        val captionWord = SearchServiceDelegate.getCaptionText()

        // "enter_search_blankpage" carries the page, coin task, last aid and prefill data.
        // caption_type, the activation task fields and blankpage_id are added only when present.
        EventTracker.trackEventAll("enter_search_blankpage", ParamsBuilder()
            .also { it.appendParam("enter_from", pageId) }
            .also { it.appendParam("enter_method", "search_bar_enter") }
            .also { it.appendParam("has_coin_task", if (SearchServiceDelegate.hasCoinTask()) "1" else "0") }
            .also { it.appendParam("last_group_id", aid) }
            .also { it.putInt(isPrefill, "is_prefill") }
            .also { if (captionWord.isNotEmpty()) it.putString("caption_type", "bubble") }
            .also {
                if (SearchServiceDelegate.hasActivationTask()) {
                    it.putString("has_activation_task", "1")
                    it.putString("activation_task_id", SearchServiceDelegate.getActivationTaskId())
                }
            }
            .also { if (enterBlankPageId != null) it.putString("blankpage_id", enterBlankPageId) }
            .also { IncentiveEventReporter.addIncentiveTaskInfo(it) }
            .params)

        EventTracker.trackEventAll("enter_search", ParamsBuilder()
            .also { it.appendParam("enter_from", pageId) }
            .also { it.appendParam("enter_method", "enter") }
            .params)
    }

    /**
     * The hint always shows cachedText. The edit field gets it only when prefilled and is emptied
     * otherwise.
     */
    fun resetSearchInput() {
        AppConfigHolder.getConfig().getSearch().getEntrance().apply {
            resetState()
            searchEditText?.clearFocus()
            searchHintView?.setText(cachedText)
            if (isPrefill) {
                searchEditText?.setText(cachedText)
            } else {
                searchEditText?.setText("")
            }
        }
    }

    /**
     * Opens the search page after clearing the entrance cache. A non-empty field also triggers
     * updateCache(null).
     */
    fun clearSearchText() {
        val activity = hostHolder().activity ?: return
        if (activity.isFinishing) return
        AppConfigHolder.getConfig().getSearch().getEntrance().clearCache()
        if (searchEditText?.text?.isNotEmpty() == true) AppConfigHolder.getConfig().getSearch().getEntrance().updateCache(null)
        openSearchPage(activity)
    }

    override fun onTabClick(view: View?) {
        AppConfigHolder.getConfig().getSearch().getEntrance().clearCache()
    }

    /**
     * State 4 forces the panel fully opaque after visibility is applied.
     */
    override fun onPanelStateChanged(state: Int) {
        panelView?.let {
            val activity = hostHolder().activity
            TopViewHelper.applyViewsVisibility(activity?.let { act -> HomePageDataStore.forActivity(act).currentAweme }, state, it)
            if (state == 4) {
                it.setAlphaWithoutVisibility(1f)
            }
        }
    }

    /**
     * The previous load is cancelled first so that a stale aweme cannot fill the views.
     */
    override fun onAwemeChanged(aweme: Aweme?) {
        loadJob?.cancel(null)

        lastAid = aweme?.aid ?: ""

        // Tried before the activity and view checks, so a caption can show even when the input
        // reset below is skipped.
        showCaptionPopup()

        val act = hostHolder().activity ?: return
        if (act.isFinishing) return

        val searchView = searchEditText
        // A missing hint view returns before clearCache, leaving the cache and the text untouched.
        val hintView = searchHintView ?: return
        AppConfigHolder.getConfig().getSearch().getEntrance().clearCache()

        if (searchView == null) return
        searchEditText?.clearFocus()
        searchEditText?.setText("")

        val hintText = act.getString(R.string.rr9)

        // A null aweme resets the text and hint to defaults, drops awemePair and prefill, and
        // hides the entrance without loading.
        if (aweme == null) {
            searchView.setText(defaultText)
            searchView.hint = hintText
            hintView.text = hintText
            awemePair = null
            isPrefill = false
            AppConfigHolder.getConfig().getSearch().getEntrance().setVisible(false)
            return
        }

        // The job is stored so that the next aweme change or onDetach can cancel it.
        loadJob = CoroutineScopeFactory.getScope().launch {
            SearchEntranceLoader(this@SearchEntrancePresenter, aweme, searchView, hintText, hintView).loadEntranceData()
        }
    }
}
