/*
 * Keeps a snapshot of the home tab configuration in Keva, compares it with a fresh snapshot and
 * tracks a "homepage_tab_did_change" event listing why the tabs changed. setupColdLaunchDispatcher
 * posts reportTabChange to the main handler, or hands a cold launch to TabStabilityDiffAction.
 * reportTabChange loads the stored snapshot and builds the current one, then chooses between
 * storing silently, reporting now, or keeping a deferred report in pendingRunnable. reportDiffs
 * runs the two comparers and passes the reasons to report, which builds the event, tracks it and
 * stores the current snapshot as the next baseline. The flags diffPending, hasReportedChange and
 * hasStoredOnce carry state between these calls.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.JsonElement
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip
import com.ss.android.ugc.aweme.spi.HomePageCommonService
import com.ss.android.ugc.aweme.tab.stability.TabStabilityData
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONObject

object TabStabilityManager {

    @JvmField
    val kevaLazy: Lazy<Keva> = LazyFactory2.create(KevaProvider4())

    /**
     * Used as the user id of a snapshot when the user service yields no current user id.
     */
    @JvmField
    var fallbackUserId: String? = null

    /**
     * Selects which dispatch path setupColdLaunchDispatcher takes.
     */
    @JvmField
    val enabledLazy: Lazy<Boolean> = LazyNoneHelper.lazyNoneAlt(EnabledProvider())

    /**
     * Once setupColdLaunchDispatcher sets this, later launch types other than NUJ_END are let
     * through there too; the shown code never clears it.
     */
    @JvmField @Volatile var isTabRefreshing = false

    /**
     * Set by report; a later cold launch whose stored source is not COLD_LAUNCH is then deferred
     * instead of reported.
     */
    @JvmField var hasReportedChange = false
    /**
     * Restricts the silent baseline store in reportTabChange to once for the lifetime of this
     * object.
     */
    @JvmField var hasStoredOnce = false

    @JvmField var deferredLaunch = false

    // Deferred report for a cold launch that follows a logout
    @JvmField @Volatile var pendingRunnable: (() -> Unit)? = null

    /**
     * Together with pendingAccountAction, relabels the next non-NUJ_END report as an account
     * event: 2 is switch account, 1 is login, 3 is logout, and any other value keeps the type. It
     * is cleared only after reportDiffs reports non-empty diffs.
     */
    @JvmField @Volatile var diffPending = false
    @JvmField var pendingAccountAction: Int = 0

    /**
     * The account listener is registered only when the TabStabilityReportHolder flag is true.
     */
    init {
        if (TabStabilityReportHolder.value.value as Boolean) {
            ServiceLocator31.ensureInit()
            ServiceLocator31.accountService?.registerAccountListener(
                AccountSwitchListener()
            )
        }
    }

    @JvmStatic
    fun reportTabChange(activityRef: HostActivity, coldLaunch: TabEvent5) {
        System.currentTimeMillis()
        var launch = coldLaunch
        // NUJ_END keeps its own type even when an account action is pending.
        if (coldLaunch != TabEvent5.NUJ_END && diffPending) {
            launch = when (pendingAccountAction) {
                2 -> TabEvent5.SWITCH_ACCOUNT
                1 -> TabEvent5.LOGIN
                3 -> TabEvent5.LOGOUT
                else -> launch
            }
        }

        try {
            // Any exception while reading or parsing the stored snapshot becomes a null
            // previousData, which is handled as having no baseline.
            val previousData = kotlin.runCatching {
                GsonHelper2.fromJson(kevaStore().getString("tab_stability_data", ""), TabStabilityData::class.java)
            }.getOrNull()

            val currentData = TabStabilityDataFactory.createStabilityData(
                launch,
                TabConfigManager.getTabConfig(),
                ServiceLocator31.userService()?.getCurUserId() ?: fallbackUserId
            )

            // With no baseline and no new user, control skips to the end and stores the current
            // snapshot as the first baseline without reporting.
            if (currentData.isNewUser || previousData != null) {
                // Non-cold launches always go to reportDiffs, which decides on its own whether
                // anything gets tracked.
                if (launch != TabEvent5.COLD_LAUNCH) {
                    reportDiffs(activityRef, launch, previousData, currentData)
                    return
                }

                // && binds tighter than ||, so this defers when the stored source is LOGOUT, or
                // when it is not COLD_LAUNCH and a change has already been reported. A null
                // previousData gives a null source, which counts as not COLD_LAUNCH.
                if (previousData?.updateSource == TabEvent5.LOGOUT.type ||
                    previousData?.updateSource != TabEvent5.COLD_LAUNCH.type && hasReportedChange) {
                    val afterLogout = TabEvent5.COLD_LAUNCH_AFTER_LOGOUT
                    launch = afterLogout
                    currentData.updateSource = afterLogout.type
                    // The weak reference keeps the deferred report from holding the activity; if
                    // the activity has been collected, the report is skipped.
                    val reference = WeakReference(activityRef)
                    pendingRunnable = {
                        reference.get()?.let { reportDiffs(it, launch, previousData, currentData) }
                    }
                    return
                }

                // When shouldReport against the stored snapshot is true, the cold launch is
                // reported at once.
                if (currentData.shouldReport(previousData)) {
                    reportDiffs(activityRef, launch, previousData, currentData)
                    return
                }

                // Otherwise an unreported cold launch overwrites the baseline only on its first
                // occurrence.
                if (!hasStoredOnce) {
                    hasStoredOnce = true
                    kevaStore().storeString("tab_stability_data", GsonHelper2.toJson(currentData))
                }
                return
            }

            kevaStore().storeString("tab_stability_data", GsonHelper2.toJson(currentData))
        } catch (e: Exception) {
            // Reporting is best effort
        }
    }

    /**
     * Collects framework-level reasons. A missing baseline yields NewUserDiff alone for a new user
     * and nothing otherwise. A new user whose tabs changed also gets NewUserDiff alone. Otherwise
     * the reasons build up from the default-or-error config case, filter-rule diffs, a
     * backup-reason change and xTab changes.
     */
    private fun compareFcpConfigDiff(previousData: TabStabilityData?, currentData: TabStabilityData): List<DiffReason> {
        if (previousData == null) {
            return if (currentData.isNewUser) {
                listOf(NewUserDiff.DEFAULT)
            } else {
                emptyList()
            }
        }

        val diffs = ArrayList<DiffReason>()

        if (currentData.isNewUser) {
            if (currentData.hasTabChanged(previousData)) {
                diffs.add(NewUserDiff.DEFAULT)
                return diffs
            }
        } else {
            // FcpConfigDiff needs a changed tab list plus either the default tab config or a
            // non-empty client error domain.
            if ((currentData.tabFcpConfig == TabConfigProvider.instance.defaultTabConfig ||
                 StringParser.isNotEmpty(currentData.clientDecisionFcpConfigErrorDomain)) &&
                currentData.hasTabChanged(previousData)) {
                diffs.add(FcpConfigDiff())
            }
        }

        val serverFilterDiff = TabStabilityData.diffFilterRules(previousData.serverDecisionFilterRules, currentData.serverDecisionFilterRules)
        if (serverFilterDiff.isNotEmpty()) {
            diffs.add(ServerFilterDiff(serverFilterDiff))
        }

        val clientFilterDiff = TabStabilityData.diffFilterRules(previousData.clientDecisionFilterRules, currentData.clientDecisionFilterRules)
        if (clientFilterDiff.isNotEmpty()) {
            diffs.add(ClientFilterDiff(clientFilterDiff))
        }

        if (previousData.clientBackupMoveReason != currentData.clientBackupMoveReason) {
            StringBuilderPool.release(
                StringBuilderPool.obtain()
                    .append("compareClientDiff ClientTabFrameworkBackup: reason: ")
                    .append(EnterFromHelper.backupReason)
                    .append(", backupConfig ")
                    .append(currentData.tabFcpConfig?.backupConfig)
            )
            diffs.add(BackupConfigDiff())
        }

        // When xTab is on for both snapshots, a config or tag-list change is checked and the
        // method returns early, so the enable/disable check below runs only when at least one side
        // is off; with both off, neither adds a reason.
        if (previousData.clientXTabEnabled && currentData.clientXTabEnabled) {
            val prevXTab = previousData.tabFcpConfig?.xTabConfig
            val newXTab = currentData.tabFcpConfig?.xTabConfig
            if (prevXTab != newXTab || previousData.clientXTabTagList != currentData.clientXTabTagList) {
                StringBuilderPool.release(
                    StringBuilderPool.obtain()
                        .append("compareClientDiff ClientTabFrameworkXTab xTabConfig changed: ")
                        .append(currentData.tabFcpConfig?.xTabConfig)
                )
                diffs.add(XTabConfigDiff())
            }
            return diffs
        }

        if (previousData.clientXTabEnabled != currentData.clientXTabEnabled) {
            StringBuilderPool.release(
                StringBuilderPool.obtain()
                    .append("compareClientDiff ClientTabFrameworkXTab xTabConfig enable/disable [")
                    .append(previousData.clientXTabEnabled)
                    .append(',')
                    .append(currentData.clientXTabEnabled)
                    .append("]: ")
                    .append(currentData.tabFcpConfig?.xTabConfig)
            )
            diffs.add(XTabConfigDiff())
        }
        return diffs
    }

    /**
     * Collects server and experiment reasons: AB user id, tabReqInfo, AB vids and experiments, and
     * server personalisation. A missing baseline gives an empty list. A baseline that was a new
     * user with an error domain and changed tabs yields NewUserFcpDiff alone.
     */
    private fun compareServiceDiff(previousData: TabStabilityData?, currentData: TabStabilityData): List<DiffReason> {
        if (previousData == null) {
            return emptyList()
        }

        val diffs = ArrayList<DiffReason>()

        if (previousData.isNewUser && StringParser.isNotEmpty(previousData.clientDecisionFcpConfigErrorDomain) &&
            currentData.hasTabChanged(previousData)) {
            diffs.add(NewUserFcpDiff.DEFAULT)
            return diffs
        }

        if (previousData.abUserId != currentData.abUserId) {
            diffs.add(AbUserIdDiff())
        }

        val prevReqKeys: Set<String> = previousData.tabReqInfo?.keySet() ?: emptySet()
        val currReqKeys: Set<String> = currentData.tabReqInfo?.keySet() ?: emptySet()
        // The union of both key sets lets keys that appear on only one side still be compared; a
        // null object counts as having no keys.
        val reqKeyDiffs = prevReqKeys union currReqKeys
        val reqInfoDiffMap = HashMap<String, Pair<JsonElement?, JsonElement?>>()
        for (key in reqKeyDiffs) {
            val prev = previousData.tabReqInfo?.LJJIIJ(key)
            val curr = currentData.tabReqInfo?.LJJIIJ(key)
            if (prev != curr) {
                reqInfoDiffMap[key] = Pair(prev, curr)
            }
        }
        if (reqInfoDiffMap.isNotEmpty()) {
            diffs.add(TabReqInfoDiff(reqInfoDiffMap))
        }

        val prevVidKeys: Set<String> = previousData.abExpVidInfo?.keySet() ?: emptySet()
        val currVidKeys: Set<String> = currentData.abExpVidInfo?.keySet() ?: emptySet()
        val vidKeyDiffs = prevVidKeys union currVidKeys
        val preVidMap = HashMap<String, Pair<JsonElement?, JsonElement?>>()
        for (key in vidKeyDiffs) {
            val prevVal = previousData.abExpVidInfo?.LJJIIJ(key)
            val currVal = currentData.abExpVidInfo?.LJJIIJ(key)
            if (prevVal != currVal) {
                preVidMap[key] = Pair(prevVal, currVal)
            }
        }

        val prevExpKeys: Set<String> = previousData.abExpInfo?.keySet() ?: emptySet()
        val currExpKeys: Set<String> = currentData.abExpInfo?.keySet() ?: emptySet()
        val expKeyDiffs = prevExpKeys union currExpKeys
        val expDiffMap = HashMap<String, Pair<JsonElement?, JsonElement?>>()
        for (key in expKeyDiffs) {
            val prevVal = previousData.abExpInfo?.LJJIIJ(key)
            val currVal = currentData.abExpInfo?.LJJIIJ(key)
            if (prevVal != currVal) {
                expDiffMap[key] = Pair(prevVal, currVal)
            }
        }
        // Vid and experiment differences share a single AbExpDiff, added when either map is
        // non-empty.
        if (preVidMap.isNotEmpty() || expDiffMap.isNotEmpty()) {
            diffs.add(AbExpDiff(preVidMap, expDiffMap))
        }

        val prevPersKeys: Set<String> = previousData.serverPersonalize?.keySet() ?: emptySet()
        val currPersKeys: Set<String> = currentData.serverPersonalize?.keySet() ?: emptySet()
        val persKeyDiffs = prevPersKeys union currPersKeys
        val persMap = HashMap<String, Pair<JsonElement?, JsonElement?>>()
        for (key in persKeyDiffs) {
            val prevVal = previousData.serverPersonalize?.LJJIIJ(key)
            val currVal = currentData.serverPersonalize?.LJJIIJ(key)
            if (prevVal != currVal) {
                persMap[key] = Pair(prevVal, currVal)
            }
        }
        if (persMap.isNotEmpty()) {
            diffs.add(ServerPersonalizeDiff(persMap))
        }

        return diffs
    }

    /**
     * When both comparers find nothing, an event with NewUserMarker as its only item is tracked if
     * the tab list changed, and diffPending stays set in that case.
     */
    @JvmStatic
    fun reportDiffs(
        activityRef: HostActivity,
        launchType: TabEvent5,
        previousData: TabStabilityData?,
        currentData: TabStabilityData
    ) {
        val serviceInfoDiffs = compareFcpConfigDiff(previousData, currentData)
        val diffItems = compareServiceDiff(previousData, currentData)
        if (serviceInfoDiffs.isEmpty() && diffItems.isEmpty()) {
            if (currentData.hasTabChanged(previousData)) {
                report(activityRef, launchType, previousData, currentData, emptyList(), listOf(NewUserMarker()))
            }
            return
        }
        report(activityRef, launchType, previousData, currentData, serviceInfoDiffs, diffItems)
        diffPending = false
    }

    /**
     * Builds the event payload from the mob params of both snapshots, the time since the last
     * update, vid lists, reasons and common params. It then tracks the event, saves the current
     * snapshot and marks that a change was reported.
     */
    @JvmStatic
    fun report(
        activityRef: HostActivity,
        launchType: TabEvent5,
        previousData: TabStabilityData?,
        currentData: TabStabilityData,
        fcpConfigDiffs: List<DiffReason>,
        diffItems: List<DiffReason>
    ) {
        launchType.toString()
        fcpConfigDiffs.map { it.reason }.toString()
        diffItems.map { it.reason }

        val details = JSONObject()

        JsonMerger3.merge(details, previousData?.toMobParams(true))
        JsonMerger3.merge(details, currentData.toMobParams(false))

        if (previousData != null) {
            val updateTimestamp = previousData.updateTimestamp
            // A zero timestamp means no interval is added; for example, 90500 ms elapsed gives
            // "90.50" seconds.
            if (updateTimestamp != 0L) {
                details.put(
                    "update_time_interval",
                    ViewUtils5.format(
                        "%.2f",
                        ((System.currentTimeMillis() - updateTimestamp) / 1000.0)
                    )
                )
            }
        }

        // Server-side items come first, so they lead the diff_reasons string.
        val allDiffs: List<DiffReason> = diffItems + fcpConfigDiffs

        // Only the first AbExpDiff supplies the vid lists, and empty values are left out of the
        // comma-joined pre_vids and vids.
        val abExpDiff = allDiffs.firstOrNull { it is AbExpDiff }
        if (abExpDiff is AbExpDiff) {
            val preVids = ArrayList<String?>()
            val currVids = ArrayList<String?>()
            for (diff in abExpDiff.vidDiffs.entries) {
                val prevVal = diff.value.first?.LJIJ()
                val currVal = diff.value.second?.LJIJ()
                if (StringParser.isNotEmpty(prevVal)) preVids.add(prevVal)
                if (StringParser.isNotEmpty(currVal)) currVids.add(currVal)
            }
            details.put("pre_vids", preVids.joinToString(","))
            details.put("vids", currVids.joinToString(","))
        }

        val reasons = allDiffs.joinToString(",") { it.reason }
        // Sub-reasons of all diffs are flattened; diff_sub_reasons and diff_extra_infos are added
        // only when at least one exists.
        val subReasonInfos: List<SubReasonInfo> = allDiffs.map { it.subReasons() }.flatten()
        details.put("diff_reasons", reasons)
        if (subReasonInfos.isNotEmpty()) {
            details.put(
                "diff_sub_reasons",
                subReasonInfos.joinToString(",") { it.subReason }
            )
            val diffReasons = JSONArray()
            for (item in subReasonInfos) {
                val obj = JSONObject().apply {
                    put("sub_reason", item.subReason)
                    put("from", item.from)
                    put("to", item.to)
                }
                diffReasons.put(obj)
            }
            details.put("diff_extra_infos", diffReasons)
        }

        // Params saved by the previous report are copied with a "pre_" prefix and the current ones
        // unprefixed. The current ones are then saved for the next report; when they are absent an
        // empty string is saved, which fails to parse next time, so no "pre_" keys appear.
        try {
            val previousParams = kotlin.runCatching {
                JSONObject(kevaStore().getString("tab_stability_common_mob_params", ""))
            }.getOrNull()
            val topTabModel = topTabService(activityRef)
            val service = pluggableSpi(HomePageCommonService::class.java)
            val bizData = service?.getTabMobParams(activityRef, topTabModel)
            if (previousParams != null) {
                previousParams.keys()?.forEach { key ->
                    details.put(
                        StringBuilderPool.release(StringBuilderPool.obtain().append("pre_").append(key)),
                        previousParams.opt(key)
                    )
                }
            }
            if (bizData != null) {
                bizData.keys()?.forEach { key ->
                    details.put(key, bizData.opt(key))
                }
            }
            var storedParams = ""
            if (bizData != null) {
                val serialized = ViewUtils5.toJsonString(bizData)
                if (serialized != null) {
                    storedParams = serialized
                }
            }
            kevaStore().storeString("tab_stability_common_mob_params", storedParams)
        } catch (e: Exception) {
            // Common mob params are optional for the report
        }

        // The event is tracked even if the common-params step threw, and only then does the
        // current snapshot become the new baseline.
        EventTracker43.trackEvent("homepage_tab_did_change", details)
        kevaStore().storeString("tab_stability_data", GsonHelper2.toJson(currentData))
        hasReportedChange = true
    }

    /**
     * Looks up the top tab strip as an ability of the activity and falls back to searching the
     * HOME tab fragment; the result may still be null.
     */
    private fun topTabService(activityRef: HostActivity): ITabStrip? {
        var topTab = AbilityRegistry.getAbility(
            AbilityScope.of(activityRef, null),
            ITabStrip::class.java,
            null
        )
        if (topTab == null) {
            topTab = HomePageTabCompatDelegate.instance.findTabStrip(
                TabChangeManagerProvider.getTabChangeManager(activityRef).getTabFragment("HOME")
            )
        }
        return topTab
    }

    @JvmStatic
    fun setupColdLaunchDispatcher(activityRef: HostActivity, launchType: TabEvent5) {
        if (enabledLazy.value) {
            // On the enabled path only NUJ_END passes until isTabRefreshing has been set; after
            // that every launch type is posted.
            if (launchType != TabEvent5.NUJ_END && !isTabRefreshing) return
            isTabRefreshing = true
            ViewUtils5.postRunnable(
                MainHandlerProvider3.getMainHandler(),
                Runnable { reportTabChange(activityRef, launchType) }
            )
        } else {
            // On the disabled path a cold launch goes through BoolStore2 with
            // TabStabilityDiffAction, and other types are posted only while deferredLaunch is
            // true.
            if (launchType == TabEvent5.COLD_LAUNCH) {
                BoolStore2.execute(true, TabStabilityDiffAction(activityRef, launchType))
            } else if (deferredLaunch) {
                ViewUtils5.postRunnable(
                    MainHandlerProvider3.getMainHandler(),
                    Runnable { reportTabChange(activityRef, launchType) }
                )
            }
        }
    }

    @JvmStatic
    fun kevaStore(): Keva {
        return kevaLazy.value
    }
}
