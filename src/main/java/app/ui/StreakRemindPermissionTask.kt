/*
 * Decides whether to show a streak reminder that asks for notification permission, and shows it in
 * one of three config variants. shouldRemind requires both DM push popup and inline timestamps to
 * be at least a day old, then applies a per-variant interval check. createView shows either a
 * unified auth popup or a notice activity, depending on ChannelsAuthRefactorExp, or runs
 * fallbackAction instead. When something was shown, it records the display time and count in
 * DmPushPrefs. popupClass, set in createView, is what dismissPopup later passes to PopupManager.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthRefactorExp
import com.ss.android.ugc.aweme.unifiedauthapi.push.IUniAuthGuidePopupApi
import java.util.concurrent.TimeUnit

class StreakRemindPermissionTask(
    val context: Context,
    val sessionInfo: ChatInfo,
    val fallbackAction: () -> Unit,
) : AbstractSingleNoticeHandler<NoticeTask>(ChatNoticeType.STREAK_REMIND_PERMISSION) {

    /**
     * Holds the class returned by the popup call; createView returns null while it is null.
     */
    var popupClass: Class<*>? = null
    /**
     * Created anew on each createView and returned as the view result when a popup exists.
     */
    var messageBuilder: MessageBuilder? = null

    override fun dismissPopup() {
        popupClass?.let { PopupManager.dismiss(it) }
    }

    override fun createView(task: NoticeTask): Any? {
        val imUser =
            ContactServiceHolder.get().contacts().findContact(
                sessionInfo.singleChatFromUserId,
                null
            )
        // Null when the contact or its thumbnail is missing; it is passed to both popup paths.
        val avatarUrl = imUser?.avatarThumb?.urlList?.firstOf()
        val initialSettingsParams = GuideOutPushParam(
            enterFrom = "notification_page",
            source = "dm_streak",
            avatarUrl = avatarUrl,
        )

        messageBuilder = MessageBuilder()
        // Variant 1 always attempts a popup: the unified auth popup when the experiment is on,
        // otherwise the settings notice activity.
        if (StreakPushRemindHelper.getConfig().variant == 1) {
            if (ChannelsAuthRefactorExp.enabled()) {
                val request = ServiceManager.get()
                    .getService(IUniAuthGuidePopupApi::class.java)
                    .getPopupConfig("dm_streak")
                    .apply {
                        sceneId = "dm_streak_popup_variant"
                        enterFrom = "notification_page"
                        this.avatar = avatarUrl
                        // Only the first popup instance, if there is one, gets combination type 1;
                        // a null or empty list is left as is.
                        popupInstances?.takeIf { it.isNotEmpty() }?.let { ListProtector.get(it, 0)?.popupCombinationType = 1 }
                    }
                popupClass = ServiceManager.get().getService(IUniAuthGuidePopupApi::class.java)
                    .showAuthPopup(context, OutPushGuideDismissListener(this), request)
            } else {
                popupClass = InboxSettings.DEFAULT.getNoticeActivityClass(
                    context,
                    initialSettingsParams,
                    OutPushGuideCloseListener(this),
                )
            }
        }

        // Variant 2 never assigns popupClass here; it only runs fallbackAction.
        if (StreakPushRemindHelper.getConfig().variant == 2) {
            fallbackAction()
        }

        if (StreakPushRemindHelper.getConfig().variant == 3) {
            // Variant 3 shows the popup only while the displayed count is 0 or 1. With a count of
            // 2, shouldRemind still applies the popup interval (2 < 3), but this branch runs
            // fallbackAction instead.
            if (DmPushPrefs.displayedCount() < 2) {
                if (ChannelsAuthRefactorExp.enabled()) {
                    val request = ServiceManager.get()
                        .getService(IUniAuthGuidePopupApi::class.java)
                        .getPopupConfig("dm_streak")
                        .apply {
                            sceneId = "dm_streak_popup_variant"
                            enterFrom = "notification_page"
                            this.avatar = avatarUrl
                            popupInstances?.takeIf { it.isNotEmpty() }?.let { ListProtector.get(it, 0)?.popupCombinationType = 1 }
                        }
                    popupClass = ServiceManager.get().getService(IUniAuthGuidePopupApi::class.java)
                        .showAuthPopup(context, OutPushGuideDismissListenerV2(this), request)
                } else {
                    popupClass = InboxSettings.DEFAULT.getNoticeActivityClass(
                        context,
                        initialSettingsParams,
                        OutPushGuideCloseListenerV2(this),
                    )
                }
            } else {
                fallbackAction()
            }
        }

        // The timestamp and count below are written only when a popup class exists.
        if (popupClass == null) return null

        // 更新上次出弹窗的时间戳以及展示次数
        DmPushPrefs.store.storeLong(
            DmPushPrefs.prefKey("key_last_popup_display_timestamp"),
            System.currentTimeMillis(),
        )
        // Read-then-write increment: a count of 1 becomes 2, and the variant 3 limits compare
        // against this value.
        val count = DmPushPrefs.displayedCount()
        DmPushPrefs.store.storeInt(DmPushPrefs.prefKey("key_reminder_displayed_count"), count + 1)

        return messageBuilder
    }

    /**
     * Both one-day gates read with a default of 1, so keys that were never written count as very
     * old and pass.
     */
    override suspend fun shouldRemind(task: NoticeTask): Boolean {
        val inlineDmPushLastTime =
            DmPushPrefs.store.getLong(
                DmPushPrefs.prefKey("key_last_dm_push_popup_display_timestamp"),
                1,
            )
        val inlineDmPushInlineLastTime =
            DmPushPrefs.store.getLong(
                DmPushPrefs.prefKey("key_last_dm_push_inline_display_timestamp"),
                1,
            )
        // 只要有时间间隔在24小时以上才可以弹窗
        if (System.currentTimeMillis() - inlineDmPushLastTime < TimeUnit.DAYS.toMillis(1)) return false
        if (System.currentTimeMillis() - inlineDmPushInlineLastTime < TimeUnit.DAYS.toMillis(1)) return false

        // A disabled variant, or any variant number other than 1 to 3, gives no reminder.
        val remind = if (StreakPushRemindHelper.isVariantEnabled()) {
            when (StreakPushRemindHelper.getConfig().variant) {
                1 -> {
                    // Example: with popupIntervalDays 3, the last popup must be more than
                    // 259200000 ms ago. Exactly that gap fails because the comparison is strict.
                    System.currentTimeMillis() - DmPushPrefs.lastPopupTime() > DmPushPrefs.popupIntervalDays.value.toInt() * TimeUnit.DAYS.toMillis(
                        1
                    )
                }

                2 -> {
                    System.currentTimeMillis() - DmPushPrefs.lastInlineTime() > DmPushPrefs.inlineIntervalDays.value.toInt() * TimeUnit.DAYS.toMillis(
                        1
                    )
                }

                3 -> {
                    // Below 3 recorded displays, the popup interval is used; from 3 on, the inline
                    // interval is used.
                    if (DmPushPrefs.displayedCount() < 3) {
                        System.currentTimeMillis() - DmPushPrefs.lastPopupTime() > DmPushPrefs.popupIntervalDays.value.toInt() * TimeUnit.DAYS.toMillis(
                            1
                        )
                    } else {
                        System.currentTimeMillis() - DmPushPrefs.lastInlineTime() > DmPushPrefs.inlineIntervalDays.value.toInt() * TimeUnit.DAYS.toMillis(
                            1
                        )
                    }
                }

                else -> {
                    false
                }
            }
        } else {
            false
        }

        return remind
    }
}
