/*
 * Builds and shows story tooltips with TooltipBuilder, each lasting 3000 ms and anchored either to
 * a view or to a packed screen offset. The visibility tooltip and the visibility notice pick a
 * message by whether the user's account is private and record that they were shown. The notice
 * also logs an event, and the subscriber-only tooltip is capped by a stored view count.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import app.compliance.ComplianceConfig
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.tiktok.lite.R

/**
 * Returns the built popup without calling show, so the caller must show it; dismissal runs action.
 */
fun showTooltipWithAction(messageRes: Int, activity: Activity, anchorView: View, action: () -> Unit): TooltipPopup {
    val builder = TooltipBuilder(activity)
    val tooltipBuilder = builder.apply {
        config.anchorView = anchorView
        config.position = PopupPosition.START
        config.durationMillis = 3000
        config.dismissOnOutsideTouch = true
    }
    tooltipBuilder.setTextRes(messageRes)
    tooltipBuilder.setDismissCallback { action() }
    return tooltipBuilder.build()
}

fun showTooltipOnView(context: Context, anchorParent: View, direction: PopupPosition, message: String) {
    val anchorView = anchorParent.findViewById<View>(R.id.xgx)
    val builder = TooltipBuilder(context).apply {
        config.anchorView = anchorView
        config.position = direction
        config.durationMillis = 3000
        config.dismissOnOutsideTouch = true
        text = message
    }
    builder.setDismissCallback {}
    val popupTip = builder.build()

    // The popup is posted to anchorParent with a 100 ms delay rather than shown at once.
    HandlerHook.viewPostDelay(anchorParent, DelayedRunnable(popupTip, 33), 100L)
}

fun showVisibilityTooltip(activity: Activity, offset: Long, action: () -> Unit) {
    val privacySettings = ComplianceServiceProvider.getPrivacyService().getPrivacyUserSettings()

    // Null privacy settings fall back to the non-private message.
    val messageRes = if (privacySettings != null && PrivacyAccountChecker.isPrivateAccount(privacySettings)) {
        R.string.r4a
    } else {
        R.string.r49
    }
    showTooltipWithText(messageRes, activity, offset, action)
    // Recording happens after the show call returns.
    ComplianceConfig.recordVisibilityTooltipShown()
}

fun showVisibilityNotice(activity: Activity, offset: Long, action: () -> Unit) {
    val privacySettings = ComplianceServiceProvider.getPrivacyService().getPrivacyUserSettings()

    val messageRes = if (privacySettings != null && PrivacyAccountChecker.isPrivateAccount(privacySettings)) {
        R.string.r4b
    } else {
        R.string.r4c
    }
    showTooltipWithText(messageRes, activity, offset, action)
    ComplianceConfig.recordVisibilityNoticeShown()

    val params = EventParams().apply {
        putString("enter_from", "tooltip")
        val defaultRegion = ComplianceConfig.getDefaultVisibility()
        // 1 maps to "Only you" and 2 to "Friend"; anything else re-reads privacy settings and
        // reports "Follower" for a private account, otherwise "Everyone".
        putString("default_status", when (defaultRegion) {
            1 -> "Only you"
            2 -> "Friend"
            else -> {
                val accountSettings = ComplianceServiceProvider.getPrivacyService().getPrivacyUserSettings()
                if (accountSettings != null && PrivacyAccountChecker.isPrivateAccount(accountSettings)) "Follower" else "Everyone"
            }
        })
    }
    EventTracker.trackEventAll("show_visibility_notice", params.params)
}

fun showSubOnlyStoryTooltip(activity: Activity, offset: Long) {
    val subscriptionsKeva = SubscriptionsKeva.repo
    val showCount = subscriptionsKeva.getInt("SUB_ONLY_STORY_TOOLTIP_VIEW_COUNT", 0)
    // Shown only while the stored count is below the limit: with limit 3, count 2 shows and stores
    // 3, and the next call shows nothing.
    if (showCount < (SubOnlyTooltipLimit.limit.value as Number).toInt()) {
        val builder = TooltipBuilder(activity)
        // The upper 32 bits of offset are the x anchor; y comes from PackedIntOffset.unpackY.
        val anchorX = (offset shr 32).toInt()
        val anchorY = PackedIntOffset.unpackY(offset)
        builder.setAnchorPosition(anchorX, anchorY)
        builder.config.position = PopupPosition.START
        builder.config.durationMillis = 3000
        builder.setTextRes(R.string.mk2)
        builder.build().show()

        val newShowCount = showCount + 1
        // The event depends on the flag, but the incremented count is stored either way.
        if (CaptionKeyHolder.flag.value as Boolean) {
            val isCreator = ShareVisibility.isSubscriptionCreator()
            val params = EventParams().apply {
                putInt(newShowCount, "tooltip_show_cnt")
                putInt(if (isCreator) 1 else 0, "is_subscription_creator")
            }
            EventTracker.trackEventAll("subscription_story_tooltip_show", params.params)
        }
        subscriptionsKeva.storeInt("SUB_ONLY_STORY_TOOLTIP_VIEW_COUNT", newShowCount)
    }
}

/**
 * Shows immediately at the packed offset, can be dismissed by an outside touch, and runs action on
 * dismissal.
 */
fun showTooltipWithText(messageRes: Int, activity: Activity, offset: Long, action: () -> Unit) {
    val builder = TooltipBuilder(activity)
    val anchorX = (offset shr 32).toInt()
    val anchorY = PackedIntOffset.unpackY(offset)
    builder.setAnchorPosition(anchorX, anchorY)
    builder.config.position = PopupPosition.START
    builder.config.durationMillis = 3000
    builder.config.dismissOnOutsideTouch = true
    builder.setTextRes(messageRes)
    builder.setDismissCallback { action() }
    builder.build().show()
}
