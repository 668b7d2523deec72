/*
 * Builds and sends analytics events for the search incentive task's touch points (in-app push and
 * pendant), using the task detail that IncentiveTaskFacade returns. Each log method reads the
 * current detail info and fills an EventParams3 with task counts and voucher data. It then adds
 * retention fields through addRetentionParams and passes the map to EventLogger13.
 * getCompletionType and getTaskStatus produce the element_type value, and isPeriodicIncentive
 * gates both the completion logic and the retention fields. extraParams and isShopCardQuery are
 * shared mutable object state, and the push events copy whatever they hold when an event is
 * logged.
 */
package app.ui

import android.os.Bundle
import com.bytedance.router.util.Logger
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveDetailInfo
import java.util.LinkedHashMap

object SearchIncentiveStatics {

    /**
     * Extra key/value pairs copied into every in-app push show and click event. LinkedHashMap
     * keeps insertion order, and the map is shared by all callers.
     */
    val extraParams: MutableMap<String, String> = LinkedHashMap()

    /**
     * Sent as is_shop_card_query on in-app push click events only; it defaults to "0".
     */
    var isShopCardQuery: String = "0"

    fun addRetentionParams(params: EventParams3, detailInfo: IncentiveDetailInfo?) {
        // Non-periodic tasks and a null detail add no retention fields at all.
        if (detailInfo == null || !isPeriodicIncentive(detailInfo)) return

        // takeIf drops values that make no sense: days must be positive, and finishDay may also be
        // zero. Null or dropped values are simply left out of the event.
        val totalDay = detailInfo.totalDay?.takeIf { it > 0 }
        val finishDay = detailInfo.finishDay?.takeIf { it >= 0 }
        val durationDay = detailInfo.durationDay?.takeIf { it > 0 }
        // totalCount is a plain Int, but takeIf still turns zero or negative counts into null so
        // they are skipped.
        val totalCount = detailInfo.totalCount.takeIf { it > 0 }

        totalCount?.let { params.putInt(it, "retention_task_count") }
        totalDay?.let { params.putInt(it, "total_retention_day") }
        finishDay?.let { params.putInt(it, "current_retention_day") }
        durationDay?.let { params.putInt(it, "total_max_retention_day") }
        // The product is only sent when both factors are valid. It is computed in Long so large
        // Int values cannot overflow; for example, count 3 over 7 days gives 21.
        if (totalCount != null && totalDay != null) {
            val retentionTaskTotal = totalCount.toLong() * totalDay.toLong()
            if (retentionTaskTotal > 0L) {
                params.putLong(retentionTaskTotal, "retention_task_total")
            }
        }
    }

    /**
     * Builds the extras Bundle for a touch point from the task type, page event and trigger scene.
     */
    fun buildTouchPointBundle(
        type: IncentiveTaskType,
        eventType: BannerPageEvent?,
        triggerSource: CouponScene?,
    ): Bundle {
        val hasTaskProgress = IncentiveBannerUtils.hasTaskProgress(type)
        val bundle = Bundle()
        // The banner scene wins over the page event: banner gives sug_page, otherwise the middle
        // page gives search_blankpage, and anything else gives general_search.
        ViewUtils2.putBundleValue(
            "enter_from",
            if (triggerSource == CouponScene.SCENE_BANNER) "sug_page" else if (eventType == BannerPageEvent.MIDDLE_PAGE) "search_blankpage" else "general_search",
            bundle
        )
        // Only the pendant scene counts as a widget; every other scene, null included, is reported
        // as banner.
        ViewUtils2.putBundleValue(
            "enter_type",
            if (triggerSource == CouponScene.SCENE_PENDANT) "widget" else "banner",
            bundle
        )
        ViewUtils2.putBundleValue("task_version", "v_us_op", bundle)
        // Sent as "1" or "0" depending on whether the given type has task progress.
        ViewUtils2.putBundleValue("has_terms_accepted", if (hasTaskProgress) "1" else "0", bundle)
        return bundle
    }

    /**
     * A task is periodic only when SearchAutoPlayGate is on and its type string is exactly
     * "periodic_task". With the gate off, no task is periodic.
     */
    fun isPeriodicIncentive(info: IncentiveDetailInfo): Boolean {
        return SearchAutoPlayGate.isEnabled() && info.taskType == "periodic_task"
    }

    /**
     * Returns null for non-periodic tasks. Whole-period completion outranks daily completion. With
     * totalDay 7 and finishDay 7 the result is "complete", whatever today's count is. With
     * totalCount 3, finishedCount 3 and finishDay 2 of 7 the result is "day". Otherwise the result
     * is "single".
     */
    fun getCompletionType(info: IncentiveDetailInfo): String? {
        if (!isPeriodicIncentive(info)) {
            return null
        }
        val totalCount = info.totalCount
        val finishedCount = info.finishedCount
        // A totalCount of zero never counts as done, even though finishedCount 0 >= 0.
        val isDayCompleted = totalCount > 0 && finishedCount >= totalCount
        // Missing day values become 0, so the period can never count as complete.
        val totalDay = info.totalDay ?: 0
        val finishDay = info.finishDay ?: 0
        val isPeriodicCompleted = totalDay > 0 && finishDay >= totalDay
        return when {
            isPeriodicCompleted -> "complete"
            isDayCompleted -> "day"
            else -> "single"
        }
    }

    fun logInAppPushClick(inAppPopName: String?) {
        Logger.d("SearchIncentiveStatics", "mobSearchInAppPushClickEvent")

        // No event is sent when there is no detail info.
        val detailInfo = IncentiveTaskFacade.getDetailInfo() ?: return
        val isPeriodic = isPeriodicIncentive(detailInfo)
        val elementType = getCompletionType(detailInfo)
        // Periodic tasks ask TaskTypeUtils whether they are complete, and other tasks compare
        // counts: 2 of 3 gives click_to_task, while 3 of 3 gives click_to_use.
        val isClickToTask = if (isPeriodic) !TaskTypeUtils.isTaskCompleted(detailInfo) else detailInfo.finishedCount < detailInfo.totalCount
        val buttonType = if (isClickToTask) "click_to_task" else "click_to_use"

        val params = EventParams3()
            .putInt(detailInfo.totalCount, "task_total")
            .putInt(detailInfo.finishedCount, "task_count")
            .putSanitized("coupons_value", detailInfo.rewardVoucher?.discountText ?: "")
            .putObject(detailInfo.rewardVoucher?.reductionType, "reduce_type")
            .putSanitized("button_type", buttonType)
            .putSanitized("is_shop_card_query", isShopCardQuery)
            .putAllMap(extraParams)

        // pop_name is only added for the COUPON_V2 coupon type.
        if (IncentiveTaskFacade.getCouponType() == IncentiveTaskType.COUPON_V2) {
            params.putString("pop_name", inAppPopName)
        }
        // Non-periodic tasks get no element_type, because getCompletionType returns null for them.
        if (elementType != null) {
            params.putString("element_type", elementType)
        }
        addRetentionParams(params, detailInfo)

        EventLogger13.trackEventAll("musical_touch_point_click", params.map)
    }

    /**
     * Mirrors logInAppPushClick but without button_type and is_shop_card_query.
     */
    fun logInAppPushShow(inAppPopName: String?) {
        Logger.d("SearchIncentiveStatics", "mobSearchInAppPushShowEvent")

        val detailInfo = IncentiveTaskFacade.getDetailInfo() ?: return
        val elementType = getCompletionType(detailInfo)

        val params = EventParams3()
            .putInt(detailInfo.totalCount, "task_total")
            .putInt(detailInfo.finishedCount, "task_count")
            .putSanitized("coupons_value", detailInfo.rewardVoucher?.discountText ?: "")
            .putObject(detailInfo.rewardVoucher?.reductionType, "reduce_type")
            .putAllMap(extraParams)

        if (IncentiveTaskFacade.getCouponType() == IncentiveTaskType.COUPON_V2) {
            params.putString("pop_name", inAppPopName)
        }
        if (elementType != null) {
            params.putString("element_type", elementType)
        }
        addRetentionParams(params, detailInfo)

        EventLogger13.trackEventAll("musical_touch_point_show", params.map)
    }

    fun logTaskPendantClick(
        pageName: String?,
        topicQuery: String?,
        buttonType: String?,
        source: String?,
    ) {
        Logger.d("SearchIncentiveStatics", "mobTaskPendantClick")
        // Pendant events are only logged for the COUPON_V2 coupon type.
        if (IncentiveTaskFacade.getCouponType() != IncentiveTaskType.COUPON_V2) return

        // The activated-state value is cast to SearchIdState, and a missing activated search id is
        // sent as an empty string.
        val searchId = (FragmentViewModelProvider.getCurrent().searchIdActivatedState.getState() as SearchIdState).activatedSearchId ?: ""
        val detailInfo = IncentiveTaskFacade.getDetailInfo()
        val taskStatus = getTaskStatus()
        val params = EventParams3()
            .putSanitized("enter_from", "homepage_hot")
            .putSanitized("page_name", pageName)
            .putSanitized("pop_name", "search_coin_widget")
            .putSanitized("topic_query", topicQuery)
            .putSanitized("button_type", buttonType)

        if (IncentiveTaskFacade.getCouponType() == IncentiveTaskType.COUPON_V2) {
            params
                .putString("source", source)
                .putString("search_id", searchId)
                .putString("element_type", taskStatus.status)
                .putObject(detailInfo?.totalCount, "task_total")
                .putObject(detailInfo?.finishedCount, "task_count")
                .putString("coupons_value", detailInfo?.rewardVoucher?.discountText ?: "")
                .putObject(detailInfo?.rewardVoucher?.reductionType, "reduce_type")
        }
        // detailInfo may be null here, in which case addRetentionParams adds nothing.
        addRetentionParams(params, detailInfo)

        EventLogger13.trackEventAll("musical_popup_click", params.map)
    }

    fun logTaskPendantShow(
        pageName: String?,
        topicQuery: String?,
        source: String?,
    ) {
        Logger.d("SearchIncentiveStatics", "mobTaskPendantShow")
        if (IncentiveTaskFacade.getCouponType() != IncentiveTaskType.COUPON_V2) return

        // The same search id lookup as in logTaskPendantClick, with an empty string when no id is
        // activated.
        val searchId = (FragmentViewModelProvider.getCurrent().searchIdActivatedState.getState() as SearchIdState).activatedSearchId ?: ""
        val detailInfo = IncentiveTaskFacade.getDetailInfo()
        val taskStatus = getTaskStatus()
        val params = EventParams3()
            .putSanitized("enter_from", "homepage_hot")
            .putSanitized("page_name", pageName)
            .putSanitized("pop_name", "search_coin_widget")
            .putSanitized("topic_query", topicQuery)

        if (IncentiveTaskFacade.getCouponType() == IncentiveTaskType.COUPON_V2) {
            params
                .putString("source", source)
                .putString("search_id", searchId)
                .putString("element_type", taskStatus.status)
                .putObject(detailInfo?.totalCount, "task_total")
                .putObject(detailInfo?.finishedCount, "task_count")
                .putString("coupons_value", detailInfo?.rewardVoucher?.discountText ?: "")
                .putObject(detailInfo?.rewardVoucher?.reductionType, "reduce_type")
        }
        addRetentionParams(params, detailInfo)

        EventLogger13.trackEventAll("musical_popup_show", params.map)
    }

    /**
     * The checks are ordered. No detail gives INVALID and no task progress gives UNAUTHORIZED.
     * finishedCount 0 gives BEGINNING even if totalCount is also 0. An unfinished task gives
     * IN_PROGRESS, and anything else gives COMPLETE.
     */
    fun getTaskStatus(): IncentiveTaskStatus {
        val type = IncentiveTaskFacade.getCouponType()
        val hasTaskProgress = IncentiveBannerUtils.hasTaskProgress(type)
        val detailInfo = IncentiveTaskFacade.getDetailInfo()
            ?: return IncentiveTaskStatus.TASK_STATUS_INVALID

        return when {
            !hasTaskProgress -> IncentiveTaskStatus.TASK_STATUS_UNAUTHORIZED
            detailInfo.finishedCount == 0 -> IncentiveTaskStatus.TASK_STATUS_BEGINNING
            (if (isPeriodicIncentive(detailInfo)) !TaskTypeUtils.isTaskCompleted(detailInfo) else detailInfo.finishedCount < detailInfo.totalCount) -> IncentiveTaskStatus.TASK_STATUS_IN_PROGRESS
            else -> IncentiveTaskStatus.TASK_STATUS_COMPLETE
        }
    }
}
