/*
 * Builds and sends the "show_homepage_tab" analytics event. The event holds top tab counts and
 * names, localized names and context params. It also carries bottom tab names by slot, top tab
 * names keyed relative to the main tab, and the previous tab signature and log id kept in a
 * key-value store. Collection runs inside runCatching, so a failure part way still sends whatever
 * was gathered. The move reason and sub tab scenes are added outside that block. After tracking, a
 * TabShownServiceTask is handed to an executor.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.XTabFragmentGroup
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.spi.IMainTabStripReport
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.MainTabStrip
import com.ss.android.ugc.aweme.scope.MainActivityScope
import org.json.JSONObject

class TabShownReporter(
    val tabStrip: MainTabStrip,
    val fullTabs: ArrayList<String>,
    val tabs: ArrayList<String>,
    val tabLayout: TopTabLayout
) : Runnable {
    /**
     * Throwables that ExceptionFilter treats as ignorable are swallowed; others propagate out of
     * run.
     */
    override fun run() {
        TraceSection.begin("MainTabStrip@28b8.tabShownStatics\$reportRunnable\$1")
        try { reportTabShown() } catch (e: Throwable) { if (!ExceptionFilter.isIgnorable(e)) throw e }
        TraceSection.end("MainTabStrip@28b8.tabShownStatics\$reportRunnable\$1")
    }

    fun reportTabShown() {
        val jsonObject = JSONObject()
        // Failures while collecting the tab details are ignored; the event is still sent.
        runCatching {
            jsonObject.put("full_tab_cnt", fullTabs.size)
            jsonObject.put("full_tab_name", ListUtils17.join(fullTabs, ","))
            jsonObject.put("tab_cnt", tabs.size)
            jsonObject.put("tab_name", ListUtils17.join(tabs, ","))
            // Pushes the joined top tab names to the shared holder before the localized variants
            // are computed.
            TabNamesHolder.instance.updateTabNames(ListUtils17.join(tabs, ","))
            // Each list is localized with its own filter instance and joined with commas.
            val localFullTabName = ListUtils17.join(TabLocalizer.localize(tabLayout, fullTabs, TabNameFilter2()), ",")
            val localTabName = ListUtils17.join(TabLocalizer.localize(tabLayout, tabs, TabNameFilter3()), ",")
            jsonObject.put("local_full_tab_name", localFullTabName)
            jsonObject.put("local_tab_name", localTabName)

            val contextParams = LinkedHashMap<String, String>()
            // Every filled context param is copied into the event, replacing any key of the same
            // name set earlier.
            ContextParamsFiller.instance.fill("show_homepage_tab", contextParams)
            contextParams.forEach { (key, value) ->
                jsonObject.put(key, value)
            }

            // A flag picks the ability lookup path. The as? cast turns a missing ability into
            // null, which falls back to the default bottom tabs.
            val homeTabAbility = if (HomeTabAbilityScopeFlag.isEnabled()) {
                ScopeChecker.find(FragmentAbilityHost.of(tabStrip.getActivity(), null), MainActivityScope::class.java)?.getAbility(HomeTabAbility::class.java)
            } else {
                AbilityResolver.getAbility(FragmentAbilityHost.of(tabStrip.getActivity(), null), HomeTabAbility::class.java, null)
            } as? HomeTabAbility

            // Hidden tabs become "be_null", known tags map to report names, and unknown tags pass
            // through unchanged.
            val displayNames = (homeTabAbility?.getBottomTabs() ?: EnterFromResolver.defaultBottomTabs).map { protocol ->
                if (protocol.isHidden()) "be_null" else when (protocol.getTag()) {
                    "HOME" -> "homepage_hot"
                    "INCENTIVE_COIN" -> "coin"
                    "Live" -> "homepage_live"
                    "PUBLISH" -> "shoot"
                    "USER" -> "personal_homepage"
                    "Nearby" -> "homepage_nearby"
                    "NOTIFICATION" -> "notification_page"
                    "FRIENDS_TAB" -> "homepage_friends"
                    "SHOP_MALL" -> "homepage_shop_mall"
                    "DISCOVER" -> "discover"
                    "homepage_explore" -> "homepage_explore"
                    else -> protocol.getTag()
                }
            }

            val displayNameCount = displayNames.size

            // Slot keys are 1-based from index 1, so the first bottom tab is never reported. With
            // three names, bottom_2 gets names[1], while bottom_4 and bottom_5 get "be_null".
            jsonObject.put("bottom_2tab_name", if (displayNameCount >= 2) displayNames[1] else "be_null")
            // The third slot is written only when the plugin is present and asks for it.
            val tabStripReport = pluggableSpi(IMainTabStripReport::class.java) as IMainTabStripReport?
            if (tabStripReport != null && tabStripReport.shouldReportThirdTab()) {
                jsonObject.put("bottom_3tab_name", if (displayNameCount >= 3) displayNames[2] else "be_null")
            }

            jsonObject.put("bottom_4tab_name", if (displayNameCount >= 4) displayNames[3] else "be_null")
            jsonObject.put("bottom_5tab_name", if (displayNameCount >= 5) displayNames[4] else "be_null")
            // The sixth slot needs at least six names and the six-tab layout, and has no
            // placeholder.
            if (displayNames.size >= 6 && TabPageStateHolder.isSixTabLayout()) {
                jsonObject.put("bottom_6tab_name", displayNames[5])
            }

            if (displayNameCount >= 2 && TextUtils.equals(displayNames[1], "homepage_live")) {
                jsonObject.put("live_tab_style", "2")
            }

            val homeViewPagerAbility = if (FeatureFlagHolder12.isEnabled()) {
                ScopeChecker.find(FragmentAbilityHost.of(tabStrip.getActivity(), null), MainActivityScope::class.java)?.getAbility(HomeViewPagerAbility::class.java)
            } else {
                AbilityResolver.getAbility(FragmentAbilityHost.of(tabStrip.getActivity(), null), HomeViewPagerAbility::class.java, null)
            } as? HomeViewPagerAbility

            // Keys count down from the main tab. With main index 2 and four items, the keys are
            // top_3, top_2, top_1, then top_neg1tab_name. Every negative position shares that key,
            // so later items overwrite earlier ones.
            val maxTabIndex = homeViewPagerAbility?.getMainTabIndex() ?: (tabStrip.getTabItems().size - 1)
            for (index in 0 until tabStrip.getTabItems().size) {
                val position = maxTabIndex - index
                val key = if (position >= 0 && position + 1 >= 0) {
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("top_").append(position + 1).append("tab_name"))
                } else {
                    "top_neg1tab_name"
                }
                val tabItem = tabStrip.getTabItems()[index]
                jsonObject.put(key, EnterFromResolver.toReportName(((tabItem as? XTabFragmentGroup)?.getCurrentTab() ?: tabItem).tag()))
                // Per-item report params are merged after the name and can overwrite any earlier
                // key.
                tabStrip.getTabItems()[index].getReportParams().forEach { (k, v) -> jsonObject.put(k, v) }
            }

            // The signature is "top names;bottom names". The new value is stored before the
            // comparison, so the next run compares against this one.
            val currentTabs = "${ListUtils17.join(tabs, ",")};${ListUtils17.join(displayNames, ",")}"
            val keva = TabPreferences.store.value
            val lastCurrentTabs = keva.getString("KEY_TAB_PRE_TAB_NAME", "")
            keva.storeString("KEY_TAB_PRE_TAB_NAME", currentTabs)

            // The previous log id is read before the current one replaces it, so the event carries
            // both.
            val logId = CommonLogIdProvider.getLogId() ?: ""
            val lastLogId = keva.getString("KEY_LAST_COMMON_LOG_ID", "")
            keva.storeString("KEY_LAST_COMMON_LOG_ID", logId)

            if (currentTabs != lastCurrentTabs) {
                jsonObject.put("pre_tab_name", lastCurrentTabs)
            }

            jsonObject.put("extra_infos", ViewUtils5.stringify(JSONObject().put("pre_log_id", lastLogId).put("current_log_id", logId).put("use_default_fcp_config", TabPageStateHolder2.instance.useDefaultFcpConfig()).put("filter_rules", TabPreferences.getFilterRules())))

            // A separate event lists only the bottom tab names.
            AppLogDualReporterUtils.onEvent("ttk_all_show_bottom_tabs", JSONObject().also { obj -> obj.put("tabs", ListUtils17.join(displayNames, ",")) })
        }

        val moveReason = EnterFromResolver.moveReason
        if (moveReason != null) {
            jsonObject.put("move_reason", moveReason)
        }

        // Iterates over a copy, so changes to latestScenes during the loop do not affect it.
        val latestMallScenes = ArrayList(MallExpGate.latestScenes)
        if (AbilityFlag.subTabEnabled && latestMallScenes.isNotEmpty()) {
            val scenes = ArrayList<String?>()
            val iterator = latestMallScenes.iterator()
            while (iterator.hasNext()) {
                val name = EnterFromResolver.tagOf(iterator.next())
                scenes.add(TabNameFilter.filterName(name))
            }
            if (scenes.isNotEmpty()) {
                // Reversed before joining; a null filtered name stays in the list as an entry.
                scenes.reverse()
                jsonObject.put("sub_tab_name", ListUtils17.join(scenes, ","))
            }
        }

        AppLogEventTracker.trackEvent("show_homepage_tab", jsonObject)
        ViewUtils5.execute(ExecutorProvider.getExecutor(), TabShownServiceTask(tabStrip))
    }
}
