/*
 * Places a search icon in the home UI, optionally with a hint line, and opens the search page when
 * it is tapped. createView takes the icon either from the frame service or from TabIconCache2.
 * Only the cache path sets the hint text view, so bindAweme does nothing until such a view exists.
 * bindAweme starts a coroutine with this component and the text view to fill the hint. onClick
 * reads currentHint, the hint ids and the default hint to choose route parameters, then logs two
 * search events.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.homepage.api.ui.HomePageUIFrameService
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Job

class SearchIconComponent(
    private val iconId: Int,
    private val showHint: Boolean,
    noticeParams: NoticeViewModelParams
) : BaseHomeComponent() {

    /**
     * Runs before the property initializers below, so componentParams is already set when they are
     * created.
     */
    init {
        componentParams = noticeParams
    }

    private var iconView: View? = null
    private var hintTextView: TextView? = null

    private var defaultAlpha = 0f

    /**
     * Holds the aweme and hint text being shown; onClick sends the aweme's aid as group_id and the
     * text as search_hint_word, and bindAweme clears it when given no aweme.
     */
    var currentHint: Pair<Aweme, String>? = null

    /**
     * Volatile, so a write from one thread is seen by reads on other threads; bindAweme resets it
     * to false when given no aweme.
     */
    @Volatile
    var hasHint = false

    private var hintJob: Job? = null

    /**
     * Evaluated once, on first read; true makes createView use the frame service's icon and makes
     * onClick always send feed_search_bar_flag 1.
     */
    private val useFrameService: Lazy<Boolean> = LazyFactory2.create {
        useFrameService()
    }

    /**
     * Read from the notice params only once; onClick compares the shown hint with it to tell a
     * real hint from the default one.
     */
    private val defaultHint: Lazy<String> = LazyFactory2.create {
        noticeParams.getDefaultHint()
    }

    /**
     * Sent as hint_group_id, with hintImpId as hint_imp_id, only when onClick chooses flag 2.
     */
    var hintGroupId = ""

    var hintImpId = ""

    /**
     * Acts only when the icon is a TuxIconView; if the theme attribute does not resolve, the tint
     * is left as it was.
     */
    override fun onSelected() {
        (iconView as? TuxIconView)?.apply {
            setIconSelected(true)
            ThemeAttrResolver2.resolveAttr(R.attr.e5, context)?.let {
                setTintColor(it)
            }

        }
    }

    /**
     * Mirrors onSelected for the unselected state, with its own theme attribute.
     */
    override fun onUnselected() {
        (iconView as? TuxIconView)?.apply {
            setIconSelected(false)
            ThemeAttrResolver2.resolveAttr(R.attr.dr, context)?.let {
                setTintColor(it)
            }
        }
    }

    override fun onClick(v: View?) {
        // Returns early when there is no view, canOpenSearch rejects it, or the host has no
        // activity, since the route is built from that activity.
        if (v?.let { canOpenSearch(it) } != true || host.activity == null) {
            return
        }
        // Read once, so the route and the enter_search_blankpage event carry the same blank page
        // id.
        val blankPageId = SearchServiceDelegate.getBlankPageId()
        SmartRouter.buildRoute(host.activity, "//search").apply {
            val feedAid = host.activity?.let { HomeFeedViewModel.get(it).currentAweme }?.aid
            // The aweme the hint belongs to wins over the one shown in the feed
            withParam("group_id", currentHint?.first?.aid ?: feedAid.orEmpty())
            withParam("in_single_stack", true)
            withParam("search_from", host.getPageTag())
            withParam("enter_from", host.getPageTag())
            withParam("set_hint_by_sug_word", false)

            if (InspirationSearchSettings.isEnabled()){
                // Follows the current home tab down to the view pager ability's ad video params; a
                // null at any step sends "0".
                val isEnterGraphicDetail = host.activity?.takeIf { InspirationSearchSettings.isEnabled() }
                    ?.let { HomeTabFragmentProvider.get(it).currentFragment }
                    ?.let { it as? FeedFragmentHost }
                    ?.feedFragment
                    ?.let { FeedComponentHelper.getComponentContainer(it) }
                    ?.let { ComponentAbilityFinder.find(it, IViewPagerComponentAbility::class.java, null) }
                    ?.adInfo
                    ?.getVideoParams()?.isEnterGraphicDetail ?.toString() ?: "0"
                withParam("is_enter_graphic_detail", isEnterGraphicDetail)
            }

            withParam("blankpage_enter_from", host.getPageTag())
            withParam("blankpage_enter_method", "enter")
            if (blankPageId != null) {
                withParam("enter_blank_page_id", blankPageId)
            }
            // Flag 2 is sent only for a real hint. For example, with hint "cats" and default
            // "Search", the hint word and ids are sent. A blank, null or default hint, the frame
            // service, or showHint all give flag 1.
            if (useFrameService.value || showHint) {
                withParam("feed_search_bar_flag", 1)
            } else {
                if (!currentHint?.second.isNullOrBlank()) {
                    if (getDefaultHint() != currentHint?.second) {
                        withParam("search_hint_word", currentHint?.second)
                        withParam("feed_search_bar_flag", 2)
                        withParam("hint_group_id", hintGroupId)
                        withParam("hint_imp_id", hintImpId)
                    } else {
                        withParam("feed_search_bar_flag", 1)
                    }
                } else {
                    withParam("feed_search_bar_flag", 1)
                }
            }
        }.open()
        // Both events are logged after the route opens and share enter_from. The blank page event
        // also carries has_coin_task as "1" or "0", the optional session and blank page ids, and
        // incentive task info.
        val enterFrom = host.getPageTag()
        val blankPageParams = ParamsBuilder().apply {
            putSanitized("enter_from", enterFrom)
            putSanitized("enter_method", "enter")
            putSanitized("has_coin_task", if (SearchServiceDelegate.hasCoinTask()) "1" else "0")
            val searchSessionId = SearchServiceDelegate.getEndToEndSearchSessionId()
            if (searchSessionId != null) {
                putString("end_to_end_search_session_id", searchSessionId)
            }
            if (blankPageId != null) {
                putString("blankpage_id", blankPageId)
            }
            IncentiveEventReporter.addIncentiveTaskInfo(this)
        }
        EventLogger13.trackEventAll(
            "enter_search_blankpage",
            blankPageParams.params
        )
        val searchParams = ParamsBuilder().apply {
            putSanitized("enter_from", enterFrom)
            putSanitized("enter_method", "enter")
        }
        EventLogger13.trackEventAll(
            "enter_search",
            searchParams.params
        )
    }

    override fun onScrollChanged(position: Int) {
        // While the live entry is showing, scroll changes leave the icon untouched.
        if (ServiceManager.get().getService(ILiveOuterService::class.java).getLiveEntry(false).isShowing) {
            return
        }
        iconView?.run {
            TopViewHelper.applyViewsVisibility(host.activity?.let { HomeFeedViewModel.get(it).currentAweme }, position, this)
            // At position 4 the icon is made fully opaque after TopViewHelper has set its
            // visibility.
            if (position == 4) {
                setViewAlpha(1f)
            }
        }
    }

    fun getDefaultHint(): String = defaultHint.value

    override fun bindAweme(aweme: Aweme?) {
        // Cancelling first keeps an older update from overwriting the hint for a newer aweme.
        hintJob?.cancel()
        // The frame-service path never sets hintTextView, so binding stops here and currentHint
        // keeps its value.
        val textView = hintTextView ?: return
        if (aweme == null) {
            // With no aweme, the default hint is shown and the hint state is cleared at once,
            // without a coroutine.
            textView.text = getDefaultHint()
            currentHint = null
            hasHint = false
            return
        }
        hintJob = CoroutineLauncher6.launch(
            coroutineScope = createScope(),
            block = SearchBarIconUpdateCoroutine(textView, this, aweme, null)
        )
    }

    override fun onDestroy() {
        releaseHint()
        hintJob?.cancel()
    }

    override fun createView(context: Context): View? {
        // Without an activity, no icon is created and null is returned.
        val activity = host.activity ?: return null
        if (useFrameService.value) {
            iconView = ServiceManager.get().getService(HomePageUIFrameService::class.java).getInflatedSearchIcon(activity)
            // Clears the live entry's entrance view; only the cache path below registers its icon
            // there.
            ServiceManager.get().getService(ILiveOuterService::class.java).getLiveEntry(false).setEntranceView(null)

        } else {
            // A cached icon is used if present; a newly created one is not stored
            val pair = TabIconCache2.cache[iconId]
                ?: requireNotNull(TabIconCache2.lazyHolder.value).createIcon(iconId, activity)
            iconView = pair.first
            hintTextView = pair.second
            defaultAlpha = pair.third.toInt().toFloat()
            // With showHint the default hint is written directly; otherwise showHintLayout runs
            // instead.
            if (showHint) {
                hintTextView?.text = getDefaultHint()
            } else {
                showHintLayout()
            }
            ServiceManager.get().getService(ILiveOuterService::class.java).getLiveEntry(false).setEntranceView(iconView)
        }
        return iconView
    }
}
