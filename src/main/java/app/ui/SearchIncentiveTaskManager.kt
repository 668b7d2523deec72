/*
 * Supplies the search incentive task, fixed to the COUPON_V2 type, to the search UI: it decides
 * when the cached task must be fetched again, whether the pendant, banner and doodle may show,
 * what text they carry and which route a tap opens. Most methods read the cached detail for
 * taskScene through SearchIncentiveTaskUtils and combine it with gates, lazy settings and
 * IncentivePendantPolicy. register, onPendantClick and initialize send a new request through
 * IncentiveTaskRepository. Tap URLs are built by appendQueryParams from the page's common params
 * and the multi-day params of buildTaskParams. notifyTask counts closes per day, and
 * onEventReceived records terms acceptance and posts a toast event.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig
import com.ss.android.ugc.aweme.search.incentivetask.config.SearchIncentiveTaskOptimizeSettings
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveBannerInfo
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveDetailInfo
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS389S0200000_30
import kotlin.jvm.internal.AwS571S0100000_9

class SearchIncentiveTaskManager : IncentiveTaskProvider, EventObserver {
    /**
     * Every cache lookup, request, banner read and URL param in this class is keyed on this one
     * task type.
     */
    val taskScene = IncentiveTaskType.COUPON_V2

    /**
     * Subscribing at construction means each instance gets the terms-accepted event from creation
     * on; onEventReceived checks the event name again before acting.
     */
    init {
        EventBus.register("search_incentive_task_terms_accepted", this)
    }

    /**
     * Sorts the last fetch into invalid, expired or valid, and requests the task again unless it
     * is valid.
     */
    override fun register(pageType: PageType) {
        val data = IncentiveTaskRepository.getLastFetchTime(IncentivePendantPolicy.cacheKey)
        // A false result means the cache is invalid whatever its age, so the age check below runs
        // only for a fetch this check accepts.
        val validResult = IncentivePendantPolicy.isSameDay(
            IncentivePendantPolicy.currentVersion(),
            data,
            IncentivePendantPolicy.shouldShowTask()
        )
        val state = if (!validResult) {
            CacheState.CACHE_INVALID
        } else {
            // The difference is in milliseconds, because it is compared against a minute setting
            // multiplied by 60 * 1000.
            val validPeriod = IncentivePendantPolicy.currentVersion() - data
            // The remote setting wins when present; otherwise the default data supplies the
            // period, so the check always has a value.
            val configValue = SearchIncentiveTaskOptimizeSettings.getSettings()?.validPeriodTime ?: SearchIncentiveTaskOptimizeSettings.DEFAULT_DATA.validPeriodTime
            // Example: a period of 30 allows 1,800,000 ms, so a fetch 31 minutes old (1,860,000
            // ms) is expired and one 29 minutes old is valid.
            if (validPeriod > configValue * 60 * 1000) {
                CacheState.CACHE_EXPIRED
            } else {
                CacheState.CACHE_VALID
            }
        }
        // Invalid and expired both fetch; only a valid cache skips the request.
        val shouldFetch = state != CacheState.CACHE_VALID
        // Any page type other than MIDDLE_PAGE gets the result-page scene, so the request reports
        // both the cache state and where it was seen.
        val currentTaskScene = when (state) {
            CacheState.CACHE_INVALID -> {
                if (pageType == PageType.MIDDLE_PAGE) {
                    IncentiveScene.MIDDLE_PAGE_CACHE_INVALID
                } else {
                    IncentiveScene.RESULT_PAGE_CACHE_INVALID
                }
            }
            CacheState.CACHE_EXPIRED -> {
                if (pageType == PageType.MIDDLE_PAGE) {
                    IncentiveScene.MIDDLE_PAGE_CACHE_EXPIRED
                } else {
                    IncentiveScene.RESULT_PAGE_CACHE_EXPIRED
                }
            }
            else -> IncentiveScene.CACHE_VALID
        }
        if (shouldFetch) {
            IncentiveTaskRepository.requestIncentiveTask(
                taskScene,
                currentTaskScene,
                AwS389S0200000_30(this, currentTaskScene, 108)
            )
        }
    }

    /**
     * Refreshes the task, picks the target URL from the banner or the task's finished schema, then
     * opens either that URL or the terms popup, depending on the page and progress.
     */
    override fun onPendantClick(fragment: Fragment, pageType: PageType) {
        val cachedResponse = IncentiveTaskRepository.getCachedResponse(taskScene)
        val detailInfo = cachedResponse?.taskDetail
        // Banner index 3 gives the default tap target; with no banner the URL starts empty and
        // only a finished schema can fill it.
        val validBanner = SearchIncentiveTaskUtils.getValidBanner(taskScene, 3)
        var fallbackUrl = validBanner?.schemaUrl ?: ""
        // These common params are appended to every URL built below, and the middle-page branch
        // reads task_version from them.
        val commonParams = SearchIncentiveStatics.buildCommonParams(
            taskScene,
            pageType,
            CouponScene.SCENE_PENDANT
        )
        val taskParams = buildTaskParams(detailInfo)
        val newScene = IncentiveScene.NATIVE_ENTER_DETAIL_PAGE
        // The refresh is sent on every tap, before any navigation and whatever the cache state,
        // tagged as entering the detail page.
        IncentiveTaskRepository.requestIncentiveTask(
            taskScene,
            newScene,
            AwS389S0200000_30(this, newScene, 108)
        )
        // A multi-day task that is complete sends the user to its finished schema on any page
        // type, but only when that schema is non-empty.
        if (IncentiveTaskUtils.isMultiDayTask(detailInfo) && IncentiveTaskUtils.isTaskCompleted(detailInfo)) {
            val finished = cachedResponse?.taskPageTitle?.taskFinishedSchema
            if (!finished.isNullOrEmpty()) {
                fallbackUrl = finished
            }
        } else if (pageType == PageType.MIDDLE_PAGE) {
            val version = commonParams.getString("task_version")
            val shouldUseFinishedVersion = IncentiveTaskUtils.isMultiDayTask(detailInfo) &&
                version == "v_us_op" &&
                IncentiveTaskUtils.isTaskCompleted(detailInfo)
            if (shouldUseFinishedVersion) {
                val inProcessSchema = cachedResponse?.taskPageTitle?.taskInProcessSchema
                val finishedSchema = cachedResponse?.taskPageTitle?.taskFinishedSchema
                if (fallbackUrl.isEmpty() || fallbackUrl == (inProcessSchema ?: "")) {
                    val finished = finishedSchema ?: ""
                    if (finished.isNotEmpty()) {
                        fallbackUrl = finished
                    }
                }
            }
        }
        // No native params are added here; voucher values are added only to the popup URL below.
        val finalUrl = appendQueryParams(fallbackUrl, commonParams, taskParams, emptyMap())
        // The middle page only ever opens the target URL and returns, so it never shows the terms
        // popup.
        if (pageType == PageType.MIDDLE_PAGE) {
            if (finalUrl.isNotEmpty()) {
                SmartRouter.buildRoute(fragment, finalUrl).open()
            }
            return
        }
        val voucherInfo = detailInfo?.rewardVoucher
        // False when the detail is null. Under the periodic gate a periodic_task counts as
        // incomplete until isTaskCompleted says so; otherwise counts decide, e.g. 2 of 5 finished
        // is incomplete and 5 of 5 is not.
        val hasIncomplete = detailInfo != null && if (PeriodicTaskGate.isEnabled() && detailInfo.taskType == "periodic_task") {
            !IncentiveTaskUtils.isTaskCompleted(detailInfo)
        } else {
            detailInfo.finishedCount < detailInfo.totalCount
        }
        // On the result page an unfinished task opens the terms popup instead of the target URL.
        if (detailInfo != null && hasIncomplete) {
            val faceValue = voucherInfo?.faceValue ?: ""
            val thresholdValue = voucherInfo?.thresholdValue?.toString() ?: ""
            val totalCount = detailInfo.totalCount.toString()
            val finishedCount = detailInfo.finishedCount.toString()
            val couponsValue = voucherInfo?.discountText ?: ""
            val extraParams = mapOf(
                Pair("face_value", faceValue),
                Pair("threshold_value", thresholdValue),
                Pair("total_search_task_count", totalCount),
                Pair("finished_count", finishedCount),
                Pair("coupons_value", couponsValue)
            )
            // Empty voucher fields are left out, so a missing voucher adds no face_value or
            // coupons_value keys to the popup URL.
            val filteredExtraParams = mutableMapOf<String, String>()
            for ((key, value) in extraParams) {
                if (value.isNotEmpty()) {
                    filteredExtraParams[key] = value
                }
            }
            // Keys already in the popup URL win, then the common params, then these voucher
            // values, then the task params.
            val dialogUrl = appendQueryParams("aweme://roma_redirect/?spark_page=shop-activity-terms-popup", commonParams, taskParams, filteredExtraParams)
            // Debug message; the built string is not used further
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("click pendant toast split screen, faceValue: ")
                    .append(voucherInfo?.faceValue)
                    .append(", thresholdValue: ")
                    .append(voucherInfo?.thresholdValue)
                    .append(", taskCount: ")
                    .append(detailInfo.totalCount)
                    .append(", finishedCount: ")
                    .append(detailInfo.finishedCount)
                    .append(", uri: ")
                    .append(dialogUrl)
            )
            SmartRouter.buildRoute(fragment, dialogUrl).open()
        } else if (finalUrl.isNotEmpty()) {
            SmartRouter.buildRoute(fragment, finalUrl).open()
            return
        }
    }

    /**
     * Reports progress for this task type by launching ReportIncentiveTaskJob in the shared scope,
     * with the given block wrapped as its callback.
     */
    override fun reportTask(source: String, block: AwS571S0100000_9) {
        val taskType = taskScene
        val callback = AwS389S0200000_30(block, this, 107)
        // The shared currentTaskType is set before the launch, so it already holds this task's
        // type when the job starts.
        IncentiveTaskManager.currentTaskType = taskType.type
        LambdaDispatcher.launch(
            IncentiveTaskManager.scope,
            null,
            null,
            ReportIncentiveTaskJob(source, null, callback),
            3
        )
    }

    /**
     * Picks the pendant icon text from banner data according to progress; with no detail it
     * returns an empty string rather than null.
     */
    override fun getIconText(): String? {
        val detailInfo = SearchIncentiveTaskUtils.getDetailInfo(taskScene) ?: return ""
        // Multi-day tasks under the auto-play gate read the page 3 banner and day state; any other
        // case uses the single-count rule in the else branch.
        if (SearchAutoPlayGate.isEnabled() && IncentiveTaskUtils.isMultiDayTask(detailInfo)) {
            val bannerInfo = SearchIncentiveTaskUtils.getPage3Banner(taskScene)
            val dayState = IncentiveTaskUtils.getDayState(detailInfo)
            val totalDay = detailInfo.totalDay ?: 0
            val isDayFinished = detailInfo.finishDay ?: 0
            // True when today is done and exactly one day is left, e.g. totalDay 7 with finishDay
            // 6; a missing totalDay counts as 0, which never matches.
            val isLastDayFinished = dayState.dayFinished && !dayState.allFinished &&
                totalDay > 0 && isDayFinished == totalDay - 1
            // When all days are done, the first non-empty of the all-finished, finished and
            // in-process texts is returned, else an empty string.
            if (dayState.allFinished) {
                if (bannerInfo != null) {
                    if (!bannerInfo.taskFinishedAllIconText.isNullOrEmpty()) {
                        return bannerInfo.taskFinishedAllIconText
                    }
                    if (!bannerInfo.taskFinishedIconText.isNullOrEmpty()) {
                        return bannerInfo.taskFinishedIconText
                    }
                    if (!bannerInfo.taskInProcessIconText.isNullOrEmpty()) {
                        return bannerInfo.taskInProcessIconText
                    }
                }
                return ""
            } else if (isLastDayFinished) {
                if (bannerInfo != null) {
                    if (!bannerInfo.taskFinishedOneDayAwayIconText.isNullOrEmpty()) {
                        return bannerInfo.taskFinishedOneDayAwayIconText
                    }
                    // This fallback is returned without an emptiness check, so it can be null or
                    // empty.
                    return bannerInfo.taskFinishedIconText
                }
                return ""
            } else if (dayState.dayFinished) {
                if (bannerInfo != null) {
                    if (!bannerInfo.taskFinishedIconText.isNullOrEmpty()) {
                        return bannerInfo.taskFinishedIconText
                    }
                    // The in-process text is returned unchecked and may be null.
                    return bannerInfo.taskInProcessIconText
                }
                return ""
            } else {
                if (bannerInfo != null) {
                    return bannerInfo.taskInProcessIconText ?: ""
                }
                return ""
            }
        } else {
            // Single-count path: finishedCount at or above totalCount, e.g. 5 of 5, selects the
            // finished text of banner 3.
            val bannerInfo = SearchIncentiveTaskUtils.getValidBanner(taskScene, 3)
            if ((detailInfo.finishedCount) >= (detailInfo.totalCount)) {
                return bannerInfo?.taskFinishedIconText ?: ""
            } else {
                return bannerInfo?.taskInProcessIconText ?: ""
            }
        }
    }

    override fun getBannerInfo(index: Int): IncentiveBannerInfo? {
        return SearchIncentiveTaskUtils.getValidBanner(taskScene, index)
    }

    /**
     * Returns true only when the lazy setting for the scene and the auto-play gate are both true;
     * a scene other than banner or pendant throws NoWhenBranchException.
     */
    override fun checkCondition(scene: CouponScene): Boolean {
        when (scene) {
            CouponScene.SCENE_BANNER -> {
                val bannerDisabled = BannerGuardHolder.lazyValue.value as Boolean
                val abTestPassed = SearchAutoPlayGate.isEnabled()
                return if (bannerDisabled && abTestPassed) {
                    true
                } else {
                    false
                }
            }
            CouponScene.SCENE_PENDANT -> {
                val pendantDisabled = LazySetting.lazyValue.value as Boolean
                val abTestPassed = SearchAutoPlayGate.isEnabled()
                return if (pendantDisabled && abTestPassed) {
                    true
                } else {
                    false
                }
            }
            else -> throw NoWhenBranchException()
        }
    }

    /**
     * Opens the middle-page banner target (banner index 2) with the common and multi-day params
     * appended.
     */
    override fun initialize(context: Context) {
        val validBanner = SearchIncentiveTaskUtils.getValidBanner(taskScene, 2)
        val schemaUrl = validBanner?.schemaUrl ?: ""
        val commonParams = SearchIncentiveStatics.buildCommonParams(
            taskScene,
            PageType.MIDDLE_PAGE,
            CouponScene.SCENE_BANNER
        )
        val taskParams = buildTaskParams(SearchIncentiveTaskUtils.getDetailInfo(taskScene))
        val finalUrl = appendQueryParams(schemaUrl, commonParams, taskParams, emptyMap())
        // The route and the refresh both happen only when a URL was built; the refresh is sent
        // after the route is opened.
        if (finalUrl.isNotEmpty()) {
            SmartRouter.buildRoute(context, finalUrl).open()
            val newScene = IncentiveScene.NATIVE_ENTER_DETAIL_PAGE
            IncentiveTaskRepository.requestIncentiveTask(
                taskScene,
                newScene,
                AwS389S0200000_30(this, newScene, 108)
            )
        }
    }

    /**
     * Without progress this shows a call to agree or the voucher discount text; once progress
     * exists it uses the same text as getTipText.
     */
    override fun getBannerText(context: Context): String {
        val detailInfo = SearchIncentiveTaskUtils.getDetailInfo(taskScene)
        if (detailInfo == null) {
            return ""
        } else {
            val hasProgress = SearchIncentiveTaskUtils.hasTaskProgress(taskScene)
            val autoPlayAbOpen = SearchAutoPlayGate.isEnabled() &&
                IncentiveTaskUtils.isMultiDayTask(detailInfo)
            if (!hasProgress) {
                // A multi-day task under the gate prefers the page 3 no-agree text and falls back
                // to the discount text when that is empty.
                if (autoPlayAbOpen) {
                    val bannerInfo = SearchIncentiveTaskUtils.getPage3Banner(taskScene)
                    val noAgreeText = bannerInfo?.taskNoAgreeIconUnderText
                    if (!noAgreeText.isNullOrEmpty()) {
                        return noAgreeText
                    }
                }
                return detailInfo.rewardVoucher?.discountText ?: ""
            } else {
                return getTipText(context)
            }
        }
    }

    /**
     * Decides whether the doodle may show, with stricter config checks on the result page and a
     * progress requirement elsewhere.
     */
    override fun showDoodle(
        config: GlobalDoodleConfig?,
        fragment: Fragment,
        scene: PageType?
    ): Boolean {
        val detailInfo = SearchIncentiveTaskUtils.getDetailInfo(taskScene) ?: return false
        val voucherStatus = detailInfo.rewardVoucher?.voucherStatus
        // Only voucher status 0 or 1 passes; a null voucher or status fails, and so does every
        // other check that follows.
        val shouldVerifyVoucher = voucherStatus == 1 || voucherStatus == 0
        val pendantInvalid = IncentivePendantPolicy.isClosed(CouponScene.SCENE_PENDANT)
        val onlineTime = IncentivePendantPolicy.isOnline()

        // The result page needs a non-null config whose disableSearchTask is exactly false, so a
        // null flag hides the doodle.
        if (scene == PageType.RESULT_PAGE) {
            return SearchIncentiveTaskUtils.isTaskAvailable(taskScene) &&
                config != null &&
                config.disableSearchTask == false &&
                onlineTime &&
                shouldVerifyVoucher &&
                !pendantInvalid
        } else {
            // A null scene takes this branch too. Here the doodle stays hidden while the
            // pendant-hide setting and the gate are both on, and it needs task progress.
            val canShowTask = isEnabled()
            val hasProgress = SearchIncentiveTaskUtils.hasTaskProgress(taskScene)
            val shouldHideByDefault = !((PendantHideSetting.lazyValue.value as Boolean) && SearchAutoPlayGate.isEnabled())
            return canShowTask && onlineTime && shouldVerifyVoucher &&
                shouldHideByDefault && !pendantInvalid && hasProgress
        }
    }

    /**
     * Counts how often the given scene was closed today and stores the close time and a session
     * id, so the policy can later treat the scene as closed.
     */
    override fun notifyTask(scene: CouponScene) {
        val kevaStore: Keva = SearchIncentiveTaskUtils.kevaStore.value
        val countKey = SearchIncentiveTaskUtils.buildStorageKey(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("search_incentive_task_pendant_closed_count_")
                    .append(scene.type)
            )
        )
        val lastClosedKey = SearchIncentiveTaskUtils.buildStorageKey(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("search_incentive_task_pendant_closed_time_")
                    .append(scene.type)
            )
        )
        // A scene never closed reads 0, which is then compared with today like any other stored
        // time.
        val lastClosedTime = kevaStore.getLong(lastClosedKey, 0L)
        val isDifferentDay = !IncentivePendantPolicy.isSameDay(
            IncentivePendantPolicy.currentVersion(),
            lastClosedTime,
            false
        )
        // A close on a new day resets the count to 1; e.g. two closes today followed by one
        // tomorrow leaves a count of 1, not 3.
        if (isDifferentDay) {
            kevaStore.storeInt(countKey, 1)
        } else {
            val currentCount = kevaStore.getInt(countKey, 0)
            kevaStore.storeInt(countKey, currentCount + 1)
        }
        // The time is written after the count, so the next call compares against this close.
        kevaStore.storeLong(lastClosedKey, IncentivePendantPolicy.currentVersion())
        when (scene) {
            CouponScene.SCENE_BANNER -> {
                // The session id joins the cached search id and the scene type, so each scene
                // keeps its own id.
                IncentivePendantPolicy.bannerSessionId = StringBuilderUtils.newBuilder()
                    .append(SearchIdProvider.getCachedSearchId())
                    .append(scene.type)
                    .toString()
                // Debug message; the built string is not used further
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("save banner closed info: templateBannerSessionId: ")
                        .append(IncentivePendantPolicy.bannerSessionId)
                        .append(", currentE2ESessionId: ")
                        .append(SearchIdProvider.getCachedSearchId())
                        .append(scene.type)
                )
            }
            CouponScene.SCENE_PENDANT -> {
                IncentivePendantPolicy.pendantSessionId = StringBuilderUtils.newBuilder()
                    .append(SearchIdProvider.getCachedSearchId())
                    .append(scene.type)
                    .toString()
                // Debug message; the built string is not used further
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("save pendant closed info: templatePendantSessionId: ")
                        .append(IncentivePendantPolicy.pendantSessionId)
                        .append(", currentE2ESessionId: ")
                        .append(SearchIdProvider.getCachedSearchId())
                        .append(scene.type)
                )
            }
            else -> throw NoWhenBranchException()
        }
    }

    /**
     * Builds the progress text, falling back to the current view context when none is given; with
     * neither context, the texts that need one are empty.
     */
    override fun getTipText(context: Context?): String {
        val detailInfo = SearchIncentiveTaskUtils.getDetailInfo(taskScene) ?: return ""
        val realContext = context ?: ViewHelper.getCurrentContext()
        val hasProgress = SearchIncentiveTaskUtils.hasTaskProgress(taskScene)
        val autoPlayAbOpen = SearchAutoPlayGate.isEnabled() &&
            IncentiveTaskUtils.isMultiDayTask(detailInfo)

        // With no progress it shows the voucher discount text, the same as getBannerText.
        return if (!hasProgress) {
            detailInfo.rewardVoucher?.discountText ?: ""
        } else if (autoPlayAbOpen) {
            val dayState = IncentiveTaskUtils.getDayState(detailInfo)
            if (dayState.allFinished) {
                if (realContext != null) {
                    realContext.getString(R.string.jbf)
                } else {
                    ""
                }
            } else if (dayState.dayFinished) {
                // Example: finishDay 3 and totalDay 7 give the fallback "Day 3/7"; a missing value
                // counts as 0, and totalDay 0 switches to the plain count text.
                val isDay = detailInfo.finishDay ?: 0
                val totalDay = detailInfo.totalDay ?: 0
                if (totalDay > 0) {
                    val fallback = "Day {s_current_day}/{s_total_days}"
                        .replace("{s_current_day}", isDay.toString())
                        .replace("{s_total_days}", totalDay.toString())
                    if (realContext == null) {
                        fallback
                    } else {
                        // Looks the template up by name at runtime; 0 means no such string exists,
                        // and the fallback is used.
                        val resIdValue = ResourceHelper.getIdentifier(
                            realContext.resources,
                            "goldCoinV4US_searchMidPg_dayCount_tag",
                            "string",
                            realContext.packageName
                        )
                        if (resIdValue == 0) {
                            fallback
                        } else {
                            // A failing lookup yields an empty template, which the check below
                            // rejects.
                            val rawTemplate = runCatching {
                                realContext.getString(resIdValue)
                            }.getOrDefault("")
                            // The template is used only if it is non-empty, differs from its own
                            // resource name and holds both placeholders; otherwise the built
                            // fallback is shown.
                            val hasPlaceholders = rawTemplate.isNotEmpty() &&
                                rawTemplate != "goldCoinV4US_searchMidPg_dayCount_tag" &&
                                rawTemplate.contains("{s_current_day}") &&
                                rawTemplate.contains("{s_total_days}")
                            if (hasPlaceholders) {
                                val formatted = rawTemplate
                                    .replace("{s_current_day}", isDay.toString())
                                    .replace("{s_total_days}", totalDay.toString())
                                if (formatted.contains("{s_current_day}") || formatted.contains("{s_total_days}")) {
                                    fallback
                                } else {
                                    formatted
                                }
                            } else {
                                fallback
                            }
                        }
                    }
                } else {
                    "${detailInfo.finishedCount} / ${detailInfo.totalCount}"
                }
            } else {
                "${detailInfo.finishedCount} / ${detailInfo.totalCount}"
            }
        } else if ((detailInfo.finishedCount) >= (detailInfo.totalCount)) {
            // Single-count path: a finished task shows the string resource, and an unfinished one
            // shows counts such as "2 / 5".
            if (realContext != null) {
                realContext.getString(R.string.jbf)
            } else {
                ""
            }
        } else {
            "${detailInfo.finishedCount} / ${detailInfo.totalCount}"
        }
    }

    override fun getDetailInfo(): IncentiveDetailInfo? {
        return SearchIncentiveTaskUtils.getDetailInfo(taskScene)
    }

    override fun isEnabled(): Boolean {
        return SearchIncentiveTaskUtils.isTaskAvailable(taskScene)
    }

    /**
     * The result-page pendant shows only when every check holds; e.g. a task at 5 of 5 stays
     * hidden even with progress and a valid voucher.
     */
    override fun shouldShow(fragment: Fragment?, config: GlobalDoodleConfig?, url: String?): Boolean {
        val detailInfo = SearchIncentiveTaskUtils.getDetailInfo(taskScene) ?: return false
        val voucherStatus = detailInfo.rewardVoucher?.voucherStatus
        val shouldVerifyVoucher = voucherStatus == 1 || voucherStatus == 0
        val pendantInvalid = IncentivePendantPolicy.isClosed(CouponScene.SCENE_PENDANT)
        val onlineTime = IncentivePendantPolicy.isOnline()
        // Either a tab-page URL or the result-page pendant setting with the gate on satisfies the
        // page condition.
        val isTabPage = UrlValidator.isTabPage(url)
        val bannerEnabled = ResultPagePendantSetting.lazyValue.value as Boolean && SearchAutoPlayGate.isEnabled()
        // Multi-day tasks ask isTaskCompleted; others compare counts, so 5 of 5 counts as
        // complete.
        val isCompleted = if (IncentiveTaskUtils.isMultiDayTask(detailInfo)) {
            IncentiveTaskUtils.isTaskCompleted(detailInfo)
        } else {
            (detailInfo.finishedCount) >= (detailInfo.totalCount)
        }
        val canShowResultPage = SearchIncentiveTaskUtils.canShowPendant(taskScene, config, fragment)
        val hasProgress = SearchIncentiveTaskUtils.hasTaskProgress(taskScene)

        return canShowResultPage && (isTabPage || bannerEnabled) && onlineTime &&
            shouldVerifyVoucher && !pendantInvalid && !isCompleted && hasProgress
    }

    /**
     * Uses the banner's closed state, not the pendant's, together with banner availability and
     * completion.
     */
    override fun canShowBanner(): Boolean {
        val detailInfo = SearchIncentiveTaskUtils.getDetailInfo(taskScene) ?: return false
        val canShowSearchPage = SearchIncentiveTaskUtils.isBannerAvailable(taskScene)
        val pendantInvalid = IncentivePendantPolicy.isClosed(CouponScene.SCENE_BANNER)
        val isCompleted = if (IncentiveTaskUtils.isMultiDayTask(detailInfo)) {
            IncentiveTaskUtils.isTaskCompleted(detailInfo)
        } else {
            detailInfo.finishedCount >= detailInfo.totalCount
        }
        return !pendantInvalid && canShowSearchPage && !isCompleted
    }

    /**
     * On terms acceptance, saves 1 under the current user's key and posts a toast event marked as
     * agreed.
     */
    override fun onEventReceived(event: Js2NativeEvent) {
        if (event.eventName == "search_incentive_task_terms_accepted") {
            val currentUserToken = SearchIncentiveTaskUtils.getTermsAcceptedKey()
            // An empty key skips the save, but the toast event is still posted.
            if (currentUserToken.isNotEmpty()) {
                SearchIncentiveTaskUtils.termsStore.value.save(1, currentUserToken)
            }
            val detailInfo = SearchIncentiveTaskUtils.getDetailInfo(taskScene)
            // The from and toast_text params are forwarded only for a multi-day task under the
            // gate; otherwise they are null.
            val isEnabled = SearchAutoPlayGate.isEnabled() &&
                IncentiveTaskUtils.isMultiDayTask(detailInfo)
            val from = if (isEnabled) event.params?.getString("from") else null
            val toastText = if (isEnabled) event.params?.getString("toast_text") else null
            EventPoster.post(
                IncentiveToastEvent(
                    isTaskAgree = true,
                    from = from,
                    text = toastText
                )
            )
        }
    }

    companion object {
        /**
         * Returns the multi-day task params for tap URLs; a null or non-multi-day task gives an
         * empty map, so URLs gain no task keys.
         */
        fun buildTaskParams(taskInfo: IncentiveDetailInfo?): Map<String, String> {
            if (!IncentiveTaskUtils.isMultiDayTask(taskInfo) ||
                taskInfo == null
            ) {
                return emptyMap()
            }
            val builder = ParamsBuilder<String, String>()
            builder.put("search_incentive_task_multiday", "1")
            builder.put("task_id", taskInfo.taskId)
            // task_type is always "periodic_task" here, whatever the detail says.
            builder.put("task_type", "periodic_task")

            // Each nullable field is added only when present, so a missing day or time adds no
            // key.
            taskInfo.currentDay?.let { builder.put("current_day", it.toString()) }
            taskInfo.durationDay?.let { builder.put("duration_day", it.toString()) }
            taskInfo.totalDay?.let { builder.put("total_day", it.toString()) }
            taskInfo.finishDay?.let { builder.put("finish_day", it.toString()) }
            taskInfo.taskStartTime?.let { builder.put("task_start_time", it.toString()) }
            taskInfo.taskEndTime?.let { builder.put("task_end_time", it.toString()) }
            taskInfo.hasAgree?.let { builder.put("has_agree", it.toString()) }

            val taskParams = builder.build()
            // Empty values are dropped after building, e.g. an empty task_id adds no key.
            val filteredParams = mutableMapOf<String, String>()
            for ((key, value) in taskParams) {
                if (value.isNotEmpty()) {
                    filteredParams[key] = value
                }
            }
            return filteredParams
        }

        /**
         * Appends the params to the URL without overwriting: a key already in the URL or added by
         * an earlier source keeps its first value.
         */
        fun appendQueryParams(
            targetUrl: String,
            extras: Bundle,
            defaultParams: Map<String, String>,
            nativeInjectParams: Map<String, String>
        ): String {
            val urlReference = UriProtector.parse(targetUrl)
            // Keys already in the URL seed the set; if reading them fails, the set starts empty.
            val existingKeys = (runCatching { UriProtector.getQueryParameterNames(urlReference) }
                .getOrDefault(emptySet())).toMutableSet()

            val builder: Uri.Builder = urlReference.buildUpon()

            val extraKeys = extras.keySet()
            if (extraKeys != null) {
                for (key in extraKeys) {
                    val value = extras.getString(key)
                    // add returns false for a key already seen, which gives the order URL, extras,
                    // native, defaults; e.g. URL task_id=9 beats a default task_id=12. Extras that
                    // are not strings read as null and are skipped.
                    if (value != null && key.isNotEmpty() && existingKeys.add(key)) {
                        builder.appendQueryParameter(key, value)
                    }
                }
            }
            for ((key, value) in nativeInjectParams) {
                if (key.isNotEmpty() && value.isNotEmpty() && existingKeys.add(key)) {
                    builder.appendQueryParameter(key, value)
                }
            }
            for ((key, value) in defaultParams) {
                if (key.isNotEmpty() && value.isNotEmpty() && existingKeys.add(key)) {
                    builder.appendQueryParameter(key, value)
                }
            }

            return builder.build().toString()
        }

        /**
         * Returns null when logged out or without a user id; otherwise, e.g. for user 42,
         * "tt_transfer_incentive_task_banner_data_periodic_task[42]".
         */
        fun getBannerCacheKey(): String? {
            val accountService = SearchIncentiveTaskUtils.getAccountService()
            val userId = accountService.curUserId
            val isLoggedIn = accountService.isLogin()
            if (!isLoggedIn || userId.isNullOrEmpty()) {
                return null
            }
            return if (userId.isNullOrEmpty()) {
                ""
            } else {
                val taskType = "periodic_task"
                if (taskType == "legacy") {
                    IncentiveTaskUtils.buildUserKey(userId)
                } else {
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("tt_transfer_incentive_task_banner_data_")
                            .append(taskType)
                            .append('[')
                            .append(userId)
                            .append(']')
                    )
                }
            }
        }

        /**
         * Returns null under the same login check, otherwise the user key from buildUserKey.
         */
        fun getUserTaskDataKey(): String? {
            val accountService = SearchIncentiveTaskUtils.getAccountService()
            val userId = accountService.curUserId
            val isLoggedIn = accountService.isLogin()
            if (!isLoggedIn || userId.isNullOrEmpty()) {
                return null
            }
            return IncentiveTaskUtils.buildUserKey(userId)
        }
    }
}
