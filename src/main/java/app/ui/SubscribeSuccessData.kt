/*
 * Result of a successful subscription; strings default to empty, flags to false and giftSubSource
 * to -1.
 */
package app.ui

import com.bytedance.android.live.base.model.user.SubscribeBadge

data class SubscribeSuccessData(
    val subscribeBadge: SubscribeBadge? = null,
    val needOpenOnBoarding: Boolean = false,
    val isGiftSub: Boolean = false,
    val needGiftSubDialog: Boolean = false,
    val fromUsername: String = "",
    val isAutoRenewSub: Boolean = false,
    val giftSubSource: Int = -1,
    val subscribePackageId: String = "",
    val secUid: String = ""
) {
}
