/*
 * Decides whether a streak reminder in-app push may be shown for a conversation, and sends it
 * through PushFeature. insertRemindInAppPush runs a chain of guards: the ext opt-out flag, the
 * queried inner push setting, the stored streak data and its status, the resolved user, the
 * conversation and its push permission, and a per-chat-type show limit. Each rejection logs its
 * reason through StreakTriggerLogger and returns false. After all guards pass, it builds a
 * StreakRemindLocalPushConfig (user-based for one-to-one chats, group short id and avatar
 * otherwise) and passes a UI template to sendLocalPush. The two show counters persist across
 * calls; they are read without a lock and incremented under this object's monitor.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feature.push.PushFeature
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexConfig
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexUITemplate
import com.ss.android.ugc.tiktok.lite.R

/**
 * Handles in-app push notifications for streak remind triggers.
 */
object StreakRemindPushHelper {

    /**
     * Counts single-chat reminder pushes let through in this process. It is compared with
     * maxRemindInAppPushTimes only while PushSwitchChecker.isOn() is false, but it is incremented
     * either way.
     */
    @Volatile
    @JvmField
    var singleRemindShowCount: Int = 0
    /**
     * Group-chat counterpart of singleRemindShowCount, limited by groupMaxRemindInAppPushTimes
     * under the same PushSwitchChecker condition.
     */
    @Volatile
    @JvmField
    var groupRemindShowCount: Int = 0

    /**
     * Inserts an in-app push for the given conversation.
     * Returns true if the push was sent successfully.
     */
    fun insertRemindInAppPush(
        convId: String,
        triggerName: String,
        ext: Map<String, String>?,
    ): Boolean {
        // The opt-out below applies only when PushSwitchChecker.isOn() is false and ext maps the
        // key to exactly "1". A null ext or any other value skips it.
        StreakLogger.logDebugError("StreakRemindPushHelper start to insertRemindInAppPush, convId=$convId ext=$ext")

        // Check if inner push is disabled via ext param
        if (!PushSwitchChecker.isOn() && ext?.get("a:disable_inner_push") == "1") {
            StreakLogger.logDebugError("StreakTriggers: insertRemindInAppPush, convId=$convId KEY_DISABLE_INNER_PUSH=1")
            StreakTriggerLogger.logResult(
                triggerName = triggerName,
                convId = convId,
                result = "KEY_DISABLE_INNER_PUSH=1"
            )
            return false
        }

        // Check inner push setting switch
        val alveVexRes = AlveVexSettingHolder.settingApi.value?.queryAlveVexSetting()
        StreakLogger.logDebugError("StreakRemindPushHelper, inner push setting query res is $alveVexRes")

        // Only a query result of exactly 1 continues. A null settingApi value makes alveVexRes
        // null, so that case is also rejected here.
        if (alveVexRes != 1) {
            StreakLogger.logDebugError("StreakTriggers: insertRemindInAppPush, inner push switch is off")
            StreakTriggerLogger.logResult(
                triggerName = triggerName,
                convId = convId,
                result = "inner push switch is off"
            )
            return false
        }

        // The streak data found here is reused later for the status check, the user id, the
        // chat-type branch and the push's mob event values.
        val streakData = StreakDataStore.getStreakDataByConvId(convId)
        if (streakData == null) {
            StreakLogger.logError("StreakTriggers: insertRemindInAppPush, convId=$convId streak data is null")
            StreakTriggerLogger.logResult(
                triggerName = triggerName,
                convId = convId,
                result = "streak data is null"
            )
            return false
        }

        // Status is computed with isOpposite = false, and only SECONDARY_ACTIVE passes. Every
        // other status, including ACTIVE, is rejected.
        val streakStatus = ConversationTypeUtil.getStreakStatus(streakData, isOpposite = false)
        if (streakStatus != StreakStatus.SECONDARY_ACTIVE) {
            StreakLogger.logError("StreakTriggers: insertRemindInAppPush, convId=$convId streak status is not expected, status=$streakStatus")
            StreakTriggerLogger.logResult(
                triggerName = triggerName,
                convId = convId,
                result = "streak status is not expected, status=$streakStatus"
            )
            return false
        }

        // The user id comes from the streak data rather than the conversation, so group
        // conversations also need a resolvable, non-empty user here.
        val userId = StreakIdResolver.resolveUserId(streakData)
        if (userId.isEmpty()) {
            StreakLogger.logError("StreakTriggers: insertRemindInAppPush, userId is empty")
            StreakTriggerLogger.logResult(
                triggerName = triggerName,
                convId = convId,
                result = "userId is empty"
            )
            return false
        }

        // ensureInit runs before the user store is queried. The builder below calls it again
        // before it reads the app context.
        val pushDeps = ProjectBootstrap.appProject
        pushDeps.ensureInit()
        AppContextProvider.getContext()

        // This existence check runs for every conversation type. The one-to-one branch below looks
        // the same user up again to read its display name and avatar.
        if (ContactServiceHolder.requestService().getUserStore().getUser(userId, null, "im_push") == null) {
            StreakLogger.logError("StreakTriggers: insertRemindInAppPush, user is null")
            StreakTriggerLogger.logResult(
                triggerName = triggerName,
                convId = convId,
                result = "user is null"
            )
            return false
        }

        val pushFeature = PushFeature.get()
        // A null PushFeature is not rejected here. It makes canShowPush null at the next check,
        // which then fails.
        pushFeature?.ensurePushReady()

        val conv = ConversationRepository.of(ImBizType.TIKTOK_SOCIAL_IM).getConversation(convId)
        if (conv == null) {
            StreakLogger.logError("StreakTriggers: insertRemindInAppPush, conv is null")
            StreakTriggerLogger.logResult(
                triggerName = triggerName,
                convId = convId,
                result = "conv is null"
            )
            return false
        }

        val canShowPush = PushFeature.get()?.canShowPushForConv(conv)
        // Comparing with true rejects both a false answer and a null feature.
        if (canShowPush != true) {
            StreakTriggerLogger.logResult(
                triggerName = triggerName,
                convId = convId,
                result = "conv.canShowPushForConv=false"
            )
            return false
        }

        // Double-checked limit. The unlocked read is a cheap early exit. The re-check inside
        // synchronized(this) stops two callers that both read count 2 against a max of 3 from both
        // getting through: the first raises it to 3, and the second then sees 3 and returns "reach
        // max show times - 2". The slot is taken here, before the push is built or sent.
        if (conv.isSingleChat()) {
            if (!PushSwitchChecker.isOn() && singleRemindShowCount >= StreakConfig.getConfig().maxRemindInAppPushTimes) {
                StreakLogger.logDebugError("StreakTriggers: insertRemindInAppPush, reach max show times")
                StreakTriggerLogger.logResult(
                    triggerName = triggerName,
                    convId = convId,
                    result = "reach max show times - 1"
                )
                return false
            }
            synchronized(this) {
                if (!PushSwitchChecker.isOn() && singleRemindShowCount >= StreakConfig.getConfig().maxRemindInAppPushTimes) {
                    StreakTriggerLogger.logResult(
                        triggerName = triggerName,
                        convId = convId,
                        result = "reach max show times - 2"
                    )
                    return false
                }
                singleRemindShowCount++
            }
        } else {
            // Same double-checked limit for non-single chats, using groupMaxRemindInAppPushTimes
            // and groupRemindShowCount.
            if (!PushSwitchChecker.isOn() && groupRemindShowCount >= StreakConfig.getConfig().groupMaxRemindInAppPushTimes) {
                StreakLogger.logDebugError("StreakTriggers: insertRemindInAppPush, reach max show times")
                StreakTriggerLogger.logResult(
                    triggerName = triggerName,
                    convId = convId,
                    result = "reach max show times - 1"
                )
                return false
            }
            synchronized(this) {
                if (!PushSwitchChecker.isOn() && groupRemindShowCount >= StreakConfig.getConfig().groupMaxRemindInAppPushTimes) {
                    StreakTriggerLogger.logResult(
                        triggerName = triggerName,
                        convId = convId,
                        result = "reach max show times - 2"
                    )
                    return false
                }
                groupRemindShowCount++
            }
        }

        // Every failure while building the push falls through to the "localPush is null" result below
        val localPushConfig: StreakRemindLocalPushConfig? = run {
            // return@run null leaves only this block. Each such exit first logs its own reason and
            // then reaches the "localPush is null" result below, so a failure here records two
            // results.
            val currentConv = ConversationRepository.of(ImBizType.TIKTOK_SOCIAL_IM).getConversation(convId)
            if (currentConv == null) {
                StreakLogger.logError("StreakTriggers: insertRemindInAppPush, conv is null")
                StreakTriggerLogger.logResult(
                    triggerName = triggerName,
                    convId = convId,
                    result = "conv is null"
                )
                return@run null
            }

            pushDeps.ensureInit()
            val appContext = AppContextProvider.getContext()
            // The layout is chosen from streakData.convType, while the counter above was chosen
            // from conv.isSingleChat().
            if (streakData.convType == ChatTypeConstants.oneToOneChatType) {
                val remindPushUserId = StreakIdResolver.resolveUserId(streakData)
                if (remindPushUserId.isEmpty()) {
                    StreakLogger.logError("StreakTriggers: insertRemindInAppPush, userId is empty")
                    StreakTriggerLogger.logResult(
                        triggerName = triggerName,
                        convId = convId,
                        result = "userId is empty"
                    )
                    return@run null
                }
                val imUser = ContactServiceHolder.requestService().getUserStore().getUser(remindPushUserId, null, "im_push")
                if (imUser == null) {
                    StreakLogger.logError("StreakTriggers: insertRemindInAppPush, user is null")
                    StreakTriggerLogger.logResult(
                        triggerName = triggerName,
                        convId = convId,
                        result = "user is null"
                    )
                    return@run null
                }
                // A null displayName becomes empty primary text. Only this branch adds the
                // sender's id to the mob event.
                StreakRemindLocalPushConfig(
                    conversation = currentConv,
                    streakData = streakData,
                    primaryText = imUser.displayName ?: "",
                    secondaryText = appContext.getString(R.string.h8z),
                    fromUsers = listOf(imUser.convertUser()),
                    singleAvatarModel = imUser.avatarThumb,
                    mobEvent = mapOf(
                        "streak_cnt" to streakData.streak.toString(),
                        "push_channel" to "Android",
                        "business_tag" to "DM",
                        StreakEventParam.FROM_USER_ID.value to remindPushUserId,
                    )
                )
            } else {
                // A missing group service, short id or avatar each ends the block with null and no
                // reason logged of its own.
                val service = ServiceRegistry.getGroupService() ?: return@run null
                val publicShortId = service.getShortId(currentConv) ?: return@run null
                val avatarUrl = service.getAvatar(currentConv) ?: return@run null
                StreakRemindLocalPushConfig(
                    conversation = currentConv,
                    streakData = streakData,
                    primaryText = publicShortId,
                    secondaryText = appContext.getString(R.string.gtu),
                    fromUsers = null,
                    singleAvatarModel = avatarUrl,
                    mobEvent = mapOf(
                        "streak_cnt" to streakData.streak.toString(),
                        "push_channel" to "Android",
                        "business_tag" to "DM",
                    )
                )
            }
        }

        if (localPushConfig == null) {
            StreakLogger.logError("StreakTriggers: insertRemindInAppPush, localPush is null")
            StreakTriggerLogger.logResult(
                triggerName = triggerName,
                convId = convId,
                result = "localPush is null"
            )
            return false
        }

        val feature = PushFeature.get()
        // The extra map carries the conversation id under two keys, and localPushConfig.mobEvent
        // is passed through as given.
        val sendResult = feature?.sendLocalPush(
            AlveVexConfig(0L, null, 10000, listOf(5, 7), 5),
            AlveVexUITemplate(
                primaryText = localPushConfig.primaryText,
                secondaryText = localPushConfig.secondaryText,
                fromUsers = localPushConfig.fromUsers,
            ).apply {
                // The avatar is not loaded here. The template calls this lambda with its view, and
                // the lambda delegates to the config.
                singleAvatarLoadFunction = { avatarView -> localPushConfig.loadSingleAvatar(avatarView) }

                val enableInAppPushBtn = StreakServiceProvider.get().isSceneEnabled(
                    StreakScene.NOTICE_IN_APP_PUSH)
                // When the scene is enabled, the right side is an image whose radius is half its
                // width (40 / 2 = 20), which gives a circle. Otherwise it is a text button.
                if (enableInAppPushBtn) {
                    rightType = 1
                    rightImageWidth = 40
                    rightImageHeight = 40
                    rightImageRadius = rightImageWidth / 2

                    rightImageDrawable = ServiceLocator.getIMService(false).imNudgeAndStreakService.getStreakIconDrawable()
                } else {
                    rightType = 3
                    rightBtnText = getStringRes(R.string.gfi)
                }
            }, mapOf(
                "dm_streak_remind_conv_id" to convId,
                "conversation_id" to convId
            ), localPushConfig.mobEvent
        )
        // A null result comes only from a null PushFeature. It is logged with the same "localPush
        // is null" text as a failed config.
        if (sendResult != null) {
            val sent = sendResult.isSent()
            StreakLogger.logDebugError("StreakRemindPushHelper insertRemindInAppPush, convId=$convId result=$sent")
            StreakTriggerLogger.logResult(
                triggerName = triggerName,
                convId = convId,
                result = "sendLocalPush result=$sent"
            )
            return sent
        }
        StreakLogger.logError("StreakTriggers: insertRemindInAppPush, localPush is null")
        StreakTriggerLogger.logResult(
            triggerName = triggerName,
            convId = convId,
            result = "localPush is null"
        )
        return false
    }

}
