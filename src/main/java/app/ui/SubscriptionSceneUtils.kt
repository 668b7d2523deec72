/*
 * Stateless helpers that classify subscription page sources and complaint reasons by comparing
 * them with fixed enum constants. getPageType turns a page name string into a SubscribePageSource.
 */
package app.ui

object SubscriptionSceneUtils {

    const val DEFAULT_VALUE = 0

    /**
     * 获取页面来源
     */
    @JvmStatic
    fun getPageType(pageSource: String?): SubscribePageSource {
        // A linear scan in declaration order; the first constant whose pageName equals the input
        // wins, and a name matching no constant gives UNKNOWN.
        for (pageType in SubscribePageSource.values()) {
            if (pageType.pageName == pageSource) {
                return pageType
            }
        }
        return SubscribePageSource.UNKNOWN
    }

    /**
     * 是否为异常状态
     */
    @JvmStatic
    fun isLateOrHoldScene(complaintReason: ComplaintReason): Boolean {
        // Late-callback, on-hold and auto-renewal-cancel reasons count as abnormal; every other
        // reason returns false.
        return complaintReason == ComplaintReason.LATE_CALLBACK_SCENE
                || complaintReason == ComplaintReason.ONHOLD_SCENE
                || complaintReason == ComplaintReason.AUTO_RENEWAL_CANCEL_SCENE
    }

    /**
     * 是否为账号不一致状态
     */
    @JvmStatic
    fun isAccountIncorrect(complaintReason: ComplaintReason): Boolean {
        // Four account-related reasons count as mismatches; action 2 of the IAP bridge checks only
        // the two Google Play ones directly.
        return complaintReason == ComplaintReason.INCORRECT_TIKTOK_OR_GP_ACCOUNT
                || complaintReason == ComplaintReason.INCORRECT_GP_ACCOUNT
                || complaintReason == ComplaintReason.INCORRECT_PAYMENT_CHANNEL
                || complaintReason == ComplaintReason.INCORRECT_PRECHECK_UNKNOWN
    }

    @JvmStatic
    fun isPackagePage(pageType: SubscribePageSource): Boolean {
        // Both package page versions count, so a check on the package page covers either version.
        return pageType == SubscribePageSource.PACKAGE_PAGE ||
                pageType == SubscribePageSource.PACKAGE_PAGE_V2
    }

    @JvmStatic
    fun isPlanChangePage(pageType: SubscribePageSource): Boolean {
        return pageType == SubscribePageSource.PLAN_CHANGE_PAGE
    }
}
