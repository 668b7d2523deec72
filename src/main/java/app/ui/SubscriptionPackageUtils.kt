/*
 * Helpers for lists of subscription packages: they detect active offers, order and filter products
 * before display, pick price strings, and derive period tags. Prices flow from `getPriceText`
 * through `getPhasePrice` and `formatPhasePrice` into `PriceUtil`, falling back to template
 * display fields when store price phases are missing. Offer checks go from `hasOffer` to
 * `isOfferActive`, and `containsValidOffer` and `getOffer` build on that. There is no stored
 * state; only `isOfferActive` reads the clock.
 */
package app.ui

import com.bytedance.android.livesdk.subscribe.model.PreCheckResult
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetail
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo
import webcast.api.sub.OfferInfo
import webcast.api.sub.TemplateInfo

object SubscriptionPackageUtils {
    /**
     * Fallback raw value used when the campaign type or offer type is absent.
     */
    const val DEFAULT_STATUS = 0

    /**
     * 是否有活动的优惠
     */
    fun List<SubscriptionProductDetailWithTemplateInfo>?.containsValidOffer(): Boolean {
        // A null list has no offer.
        this ?: return false
        return any { it.hasOffer() }
    }

    fun hasMatchingBasePlan(
        packageId: String?,
        packageInfos: List<SubscriptionProductDetailWithTemplateInfo>
    ): Boolean {
        // An entry matches only when all of these hold: its `packageId` equals the argument,
        // `shouldDisplay` is true, `tplType` is 1, store details are present and `basePlanId` is
        // non-null but empty. A null `packageId` matches entries whose `packageId` is null.
        return packageInfos.any {
            it.templateInfo?.packageId == packageId && it.templateInfo?.shouldDisplay == true && it.templateInfo?.tplType == 1 && it.subscriptionProductDetail != null && it.templateInfo?.basePlanId?.isEmpty() == true
        }
    }

    fun MutableList<SubscriptionProductDetailWithTemplateInfo>.filterProducts(
        checkSubscriptionResult: PreCheckResult?
    ) {
        val packageInfos = this
        // Two ordering passes run over the receiver list itself, first with
        // `ShouldDisplayFunction` and then with `DateComparator`.
        applyOrdering(packageInfos, ShouldDisplayFunction(), false)
        applyOrdering(packageInfos, DateComparator(), true)

        // Status 1 or 2 removes `tplType` 1 entries that have an empty `basePlanId`. Any other
        // status, or a null result, keeps them.
        when (checkSubscriptionResult?.status) {
            1, 2 -> {
                this.removeIf { it.templateInfo?.tplType == 1 && it.templateInfo?.basePlanId?.isEmpty() == true }
            }
        }
    }

    /**
     * 获取价格文案
     */
    fun getPriceText(
        packageInfo: SubscriptionProductDetailWithTemplateInfo,
        useFinalPrice: Boolean
    ): String {
        // Multi-month packages use the phase price scaled by `renewalPeriod`, falling back to
        // `moneyDisplay` when there are no phases or the price is empty. Other packages with
        // phases use the single-cycle phase price, where null becomes an empty string. Without
        // phases, the discounted display price is used only when `useFinalPrice` is set and an
        // offer is active.
        val pricePhaseList = packageInfo.subscriptionProductDetail?.pricePhaseList
        if (packageInfo.isMultiMonthCircle()) {
            return if (pricePhaseList.isNullOrEmpty()) {
                packageInfo.templateInfo?.moneyDisplay ?: ""
            } else {
                val phasePrice = getPhasePrice(packageInfo, true, useFinalPrice)
                if (!phasePrice.isNullOrEmpty()) {
                    phasePrice
                } else {
                    packageInfo.templateInfo?.moneyDisplay ?: ""
                }
            }
        } else if (!pricePhaseList.isNullOrEmpty()) {
            return getPhasePrice(packageInfo, false, useFinalPrice) ?: ""
        }

        return if (useFinalPrice && packageInfo.hasOffer()) {
            packageInfo.templateInfo?.offerInfo?.discountMoneyDisplay ?: ""
        } else {
            packageInfo.templateInfo?.moneyDisplay ?: ""
        }
    }

    fun getPhasePrice(
        packageInfo: SubscriptionProductDetailWithTemplateInfo,
        useRenewalPeriod: Boolean,
        useFinalPrice: Boolean
    ): String? {
        val pricePhaseList = packageInfo.subscriptionProductDetail?.pricePhaseList
        // A null phase list returns `moneyDisplay`, or an empty string when that is missing.
        if (pricePhaseList == null) {
            return packageInfo.templateInfo?.moneyDisplay ?: ""
        } else {
            // For example, `renewalPeriod` 3 with `useRenewalPeriod` set passes 3; a missing
            // period or `useRenewalPeriod` false passes 1. The final price comes from the first
            // phase, otherwise from the last phase.
            val recurringCycle = if (useRenewalPeriod) packageInfo.templateInfo?.renewalPeriod else 1
            return if (useFinalPrice) {
                pricePhaseList.firstItem?.formatPhasePrice(recurringCycle ?: 1)
            } else {
                pricePhaseList.lastItem?.formatPhasePrice(recurringCycle ?: 1)
            }
        }
    }

    fun SubscriptionProductDetail.PricePhase.formatPhasePrice(recurringCycle: Int): String {
        // A missing `priceAmountMicros` is passed as 0 and a missing `price` as an empty string.
        return PriceUtil.formatPrice(
            recurringCycle,
            priceAmountMicros ?: 0L,
            price ?: ""
        )
    }

    fun getFullPrice(packageInfo: SubscriptionProductDetailWithTemplateInfo?): String {
        val pricePhaseList = packageInfo?.subscriptionProductDetail?.pricePhaseList
        if (pricePhaseList != null) {
            // Prefers the last phase's `price` and otherwise joins the template's currency and
            // amount.
            val lastPrice = pricePhaseList.getAt(pricePhaseList.size - 1)
            if (lastPrice != null) {
                val price = lastPrice.price
                if (price != null) {
                    return price
                }
            }
        }
        return buildString {
            append(packageInfo?.templateInfo?.currency)
            append(packageInfo?.templateInfo?.amount)
        }
    }

    fun List<SubscriptionProductDetailWithTemplateInfo>?.getOffer(): OfferInfo? {
        this ?: return null
        // Returns the `offerInfo` of the first entry whose offer is active, or null when none is.
        firstOrNull { it.hasOffer() }?.templateInfo?.let { return it.offerInfo }
        return null
    }

    fun SubscriptionProductDetailWithTemplateInfo.hasOffer(): Boolean {
        return this.templateInfo?.offerInfo.isOfferActive()
    }

    fun OfferInfo?.isOfferActive(): Boolean {
        // `COMMON` and `CUSTOM_PROMOTION` are active at any time. `ANNIVERSARY` is active only
        // inside its window, with timestamps scaled by 1000 from seconds to milliseconds and both
        // ends inclusive. For example, start 1000 and end 2000 cover milliseconds 1,000,000 to
        // 2,000,000. Missing timestamps give the window 0..0.
        val type = CampaignType.fromValue(this?.campaignType ?: DEFAULT_STATUS.toLong())
        if (type in listOf(CampaignType.COMMON, CampaignType.CUSTOM_PROMOTION)) {
            return true
        }
        if (type === CampaignType.ANNIVERSARY) {
            val startTime = this?.offerStartTimestamp ?: 0L
            val endTime = this?.offerEndTimestamp ?: 0L
            val currentTime = System.currentTimeMillis()
            return startTime * 1000 <= currentTime && endTime * 1000 >= currentTime
        }
        return false
    }

    fun SubscriptionProductDetailWithTemplateInfo.isFreeTrial7Days(): Boolean {
        // A missing offer type is looked up as 0.
        val offerType =
            OfferType.fromValue(this.templateInfo?.offerInfo?.offerType ?: DEFAULT_STATUS.toLong())
        return offerType === OfferType.FREE_TRIAL_7DAYS
    }

    fun SubscriptionProductDetailWithTemplateInfo.isMultiMonthCircle(): Boolean {
        // A `subCircle` of 3, 4, 5 or 6 counts as multi-month; null or any other value does not.
        return this.templateInfo?.subCircle in listOf(3, 4, 5, 6)
    }

    fun isRecurringTemplate(templateInfo: TemplateInfo?): Boolean {
        return templateInfo != null && templateInfo.tplType == 2
    }

    fun getPeriodTag(templateInfo: TemplateInfo?): String {
        // For example, a recurring template (`tplType` 2) with `renewalPeriod` 1 gives "auto_sub"
        // and with 3 gives "3_month". A null or non-recurring template gives "one_month".
        return when {
            isRecurringTemplate(templateInfo) -> {
                if (templateInfo?.renewalPeriod == 1) {
                    "auto_sub"
                } else {
                    "${templateInfo?.renewalPeriod}_month"
                }
            }

            else -> "one_month"
        }
    }

    fun isPayInProgress(payState: PayState?): Boolean {
        return payState == PayState.PAY_INPROGRESS
    }

    /**
     * Logs the map size, then one line per key containing every item's string form followed by a
     * newline.
     */
    fun printPriceInfo(packageInfos: Map<String, Iterable<Any>>) {
        logInfo("SubscriptionProcessHandler", "printPriceInfoMap, size=${packageInfos.size}")
        for (entry in packageInfos.entries) {
            var priceInfo = ""
            for (info in entry.value) {
                priceInfo += "$info\n"
            }
            logInfo("SubscriptionProcessHandler", "package_id=${entry.key} priceInfo=$priceInfo")
        }
    }
}
