/*
 * Runs the in-app push banner for streak countdown reminders in area 1009. It decides whether the
 * banner may show, builds it through the light-interaction data source, and reports show, click
 * and skip events. The controller saved in createPushTask is used later by clicks to dismiss or
 * refresh the banner, so createPushTask must run before any click. The first area-3 click rewrites
 * the banner in place and sets rightBtnReplaced; the next area-3 click opens the chat. onPushShow
 * clears that flag for each new banner.
 */
package app.ui

import android.app.Activity
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.streak.api.IStreakService
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.main.IMainPageFragment
import com.ss.android.ugc.tiktok.lite.R

object StreakReminderPushHandler : EmptyAlveVexListener(), AlveVexHandler4 {

    /**
     * Deferred until interceptAlveVexClick warms it up, which happens before any chat is opened.
     */
    private val chatRoomServiceLazy = LazyFactory2.defer(ChatRoomServiceProvider2())

    /**
     * Replaced on every createPushTask call, even when the message is null. Every later use is a
     * safe call, so a missing controller only skips the dismiss or update.
     */
    private var windowController: AlveVexWindowController? = null

    /**
     * This field lives on a singleton object, so it spans every banner until onPushShow resets it.
     */
    private var rightBtnReplaced = false
    private val supportedAreas = intArrayOf(1009)

    override fun getAreas(): IntArray = supportedAreas

    /**
     * Always allows the banner; createPushTask does the real filtering through isShowable.
     */
    override fun canShow(message: AlveVexMessage): Boolean = true

    /**
     * Returns null when the message is null or the data source rejects it. Otherwise it returns
     * the data source's banner, built with tracking extras and two callbacks.
     */
    override fun createPushTask(controller: AlveVexController, message: AlveVexMessage?): CustomAlveVexBanner? {
        windowController = controller
        if (message == null) return null

        if (!getLightInteractionService().dataSource.isShowable(message)) {
            return null
        }

        // Prefers the right-button schema, then the global one, then an empty string, so
        // resolveEnterMethod never receives null.
        val rightSchemaUrl = message.uiTemplate?.rightSchemaUrl
            ?: message.uiTemplate?.globalSchemaUrl
            ?: ""
        val enterMethod = getLightInteractionService().dataSource
            .resolveEnterMethod(rightSchemaUrl)
            ?: ""

        return getLightInteractionService().dataSource.buildBanner(
            message,
            null,
            false,
            mapOf(
                "enter_from" to "inner_push",
                "enter_method" to enterMethod,
                "push_label" to (message.label ?: ""),
                "light_interaction_enter_from" to ServiceManager.get().getService(
                    IMainPageFragment::class.java
                ).pageTag,
                "light_interaction_enter_method" to ChatSourceType2.INNER_PUSH.value,
            ),
            { clickMessage, _, _ ->
                interceptAlveVexClick(3, clickMessage)
                // Every banner click is routed as area 3 and reported as consumed.
                true
            },
            { dismissMessage ->
                controller.dismissWithReason("DM expired", dismissMessage.id.toString(), false)
            }
        )
    }

    /**
     * If message is null, message?.id.toString() sends the text "null" as the message id.
     */
    override fun onPushShow(message: AlveVexMessage?) {
        rightBtnReplaced = false  // 重置状态

        getLightInteractionService().platform.reportShow(
            messageId = message?.id.toString(),
            enterFrom = ServiceManager.get().getService(
                IMainPageFragment::class.java
            ).pageTag,
            rightType = "inner_push",
            customData = null,
            enterMethod = "inner_streak_countdown_reminder",
            label = getStreakRemindText(message),
            feedType = "spark",
        )
    }

    override fun onPushFailed(message: AlveVexMessage, retry: Boolean, reason: String?) {
    }

    /**
     * True when the state flag is 1, or when the registry's page list is exactly one entry equal
     * to "im_page".
     */
    override fun isImPageOnly(message: AlveVexMessage): Boolean {
        val stateFlag = PushFlagRegistry.getStateFlag()
        return stateFlag == 1 || PushFlagRegistry.getImPages(null).let { it.size == 1 && ListProtector.get(it, 0) == "im_page" }
    }

    /**
     * Returns true only when the conversation's streak is active and its message type is null. An
     * active streak with a known type is logged and still returns false. A missing or empty
     * conversation id also returns false.
     */
    override fun reportSkipShow(message: AlveVexMessage): Boolean {
        val conversationId = message.extrasMap?.get("dm_streak_remind_conv_id") as? String
        if (!conversationId.isNullOrEmpty()) {
            val isStreakActive = IStreakService.get().isStreakActive(conversationId)
            val type = pluggableSpi(IStreakService::class.java)?.getMessageType(conversationId)
            if (isStreakActive) {
                if (type == null) {
                    return true
                }
                val streakData = pluggableSpiForReal(IStreakService::class.java)?.getStreakData(conversationId, false)
                // Missing streak data counts as 0. With createTime 90,500 this gives
                // active_time_difference 90 and end_time_difference -90.
                val activeBefore = streakData?.activeBefore ?: 0L
                val endAt = streakData?.endAt ?: 0L
                val conversationType = conversationId.getConversationType()
                // Integer division truncates, so 90,500 becomes 90. With activeBefore 60 and endAt
                // 150, the logged differences are 30 and 60.
                val monitorCreateTime =  (message.createTime / 1000)
                SharedMonitorsHolder.INSTANCE.get().monitorEvent(
                    "ttsocial_skip_show_inner_reminder", linkedMapOf<String, String>(
                        "conversation_type" to conversationType.toString(),
                        "message_type" to type.toString(),
                        "create_time" to monitorCreateTime.toString(),
                        "active_before" to activeBefore.toString(),
                        "end_at" to endAt.toString(),
                        "active_time_difference" to (monitorCreateTime - activeBefore).toString(),
                        "end_time_difference" to (endAt - monitorCreateTime).toString(),
                    )
                )
            }
        }
        return false
    }

    override fun interceptAlveVexClick(area: Int, message: AlveVexMessage?): Boolean {
        IMLog.d("StreakReminderPushHandler", "interceptAlveVexClick, area = $area")

        val conversationId = message?.extrasMap?.get("dm_streak_remind_conv_id") as? String
        // Without a conversation id there is no chat to open, so the banner is only dismissed.
        if (conversationId.isNullOrEmpty()) {
            windowController?.dismissWithReason("DM push click", null, true)
            return true
        }

        chatRoomServiceLazy.value.warmUp()

        // Clicks outside area 3 open the chat full screen with no keyboard, report the click with
        // its real area, and dismiss.
        if (area != 3) {
            val activity = ActivityStack.getTopHolder()?.activity?.findActivity()
            val params = createChatParams(activity, conversationId, false)
            IMServiceProvider.getIMService(false).imChatService.openChat(params, null)

            AlveVexServiceProxy.reportAction(AlveVexAction.CLICK, message, "click", area)
            windowController?.dismissWithReason("DM push click", null, true)
            return true
        }

        // This is the second area-3 click after the in-place rewrite. It opens the chat with the
        // keyboard shown and without full screen.
        if (rightBtnReplaced) {
            val activity = ActivityStack.getTopHolder()?.activity?.findActivity()
            val params = createChatParams(activity, conversationId, true)
            IMServiceProvider.getIMService(false).imChatService.openChat(params, null)

            windowController?.dismissWithReason("DM push click", null, true)
            return true
        }

        // The first area-3 click turns the right side into a text button and points the global
        // schema at the right schema. It then refreshes areas 3 and 2. If uiTemplate is null, the
        // flag stays false and the next click repeats this path.
        message?.uiTemplate?.also {
            it.rightType = 3
            it.rightBtnText = ApmContext.context.getString(R.string.gfi)
            it.rightImageUrl = null
            it.rightImageResId = 0
            it.rightImageDrawable = null
            it.rightImageHeight = 0
            it.rightImageWidth = 0
            it.rightImageRadius = 0
            it.globalSchemaUrl = it.rightSchemaUrl
            it.content = ApmContext.context.getString(R.string.h8y)
            rightBtnReplaced = true

            windowController?.updatePopupState(message, intArrayOf(3, 2), true, false)
        }

        // These calls run even when the template could not be rewritten.
        getLightInteractionService().markConversationShown(conversationId, false)

        getLightInteractionService().platform.enterPage(
            enterFrom = ServiceManager.get().getService(
                IMainPageFragment::class.java
            ).pageTag,
            rightType = "inner_push",
            customData = null,
            enterMethod = "inner_streak_countdown_reminder",
            label = getStreakRemindText(message),
            feedType = "spark",
        )

        // Every path returns true. The click is reported as area 3 only when a message exists.
        message?.also {
            AlveVexServiceProxy.reportAction(AlveVexAction.CLICK, it, "click", 3)
            return true
        }

        return true
    }


    private fun createChatParams(
        activity: Activity?,
        conversationId: String,
        fullScreenByDefault: Boolean
    ): EnterChatParams {
        // The long value is used only as the contact lookup key for single chats.
        val longId = ImSettingsHelper.getSettingLong(conversationId)
        val conversation = ConversationStore2.getStore(ImBizType.TIKTOK_SOCIAL_IM)
            .getConversation(conversationId)

        // An unknown conversation takes the group branch with the given conversation id.
        val params = if (conversation?.isSingleChat == true) {
            val fromUser = IMContactApi.get().getUserRepo().findContact(
                longId.toString(),
                IIMContactUtilService.get()?.resolveUserId(conversationId),
                "im_nudge_streak"
            )
            EnterChatParams(activity, fromUser)
        } else {
            EnterChatParams(activity, 3, conversation?.conversationId ?: conversationId)
        }

        return params.apply {
            enterFromForMob = "inner_push"
            enterMethodForMob = "inner_streak_countdown_reminder"
            // The argument is inverted. Passing true gives keyboard-first and not full screen;
            // passing false gives full screen with no keyboard.
            this.fullScreenByDefault = !fullScreenByDefault
            this.showKeyBoardByDefault = fullScreenByDefault
            // An unknown conversation is treated as non-TCM.
            this.tcm = conversation?.isTcmConversation ?: false
            this.quickChat = true
        }
    }

    /**
     * The service is looked up again on each call, not cached.
     */
    private fun getLightInteractionService(): ILightInteractionPlatformService {
        return ServiceManager.get().getService(ILightInteractionPlatformService::class.java)
    }

    private fun getStreakRemindText(message: AlveVexMessage?): String? {
        val conversationId = (message?.extrasMap?.get("dm_streak_remind_conv_id") as? String)
            ?.takeIf { it.isNotEmpty() }
        // An empty id becomes null before the lookup. A result of -1 means no follow state is
        // queried and the label is null.
        val convShortId = ImSettingsHelper.getSettingLong(conversationId)
        if (convShortId != -1L) {
            val userContactEvent = IMAlveVexApi.get().getFollowState(ConversationKey(convShortId.toString()))
            // Stays null when no follow state is found, and getRemindTextFor receives that null as
            // is.
            val isFollowed = userContactEvent?.let { AffinityMapper.isFollowed(it) }
            return getLightInteractionService().getRemindTextFor(isFollowed)
        }
        return null
    }
}
