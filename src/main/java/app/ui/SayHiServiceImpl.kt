/*
 * Decides whether a say-hi prompt may be shown for a user, picks the greeting text that fits, and
 * builds or sends the say-hi sticker message. Availability rests on per-user entries in the
 * MessageAfterFollowBackKeva store, each keyed by a fixed prefix plus the uid: real and fake
 * double-follow timestamps, a follow-requested flag and follow records. The update and record
 * methods write those entries. isSayHiAvailable, isFollowRequested and isSayHiMessageValid read
 * them together with the last shown message of the user's conversation. Sending through
 * sendSayHiWithCheck hands a MessageAfterFollowBackAction to the remind-users helper, while
 * sendSayHiSticker builds and sends the sticker message directly.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import com.bytedance.keva.Keva
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerUrlStruct
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.reminduser.api.IRemindUsersViewHelper
import com.ss.android.ugc.aweme.im.sdk.chat.feature.sayhi.data.keva.MessageAfterFollowBackKeva
import com.ss.android.ugc.aweme.im.service.service.IIMLightInteractService
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.network.INetwork
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

/**
 * Declares no fields of its own, so all state lives in the Keva store, the conversation store and
 * the settings it reads.
 */
object SayHiServiceImpl : ImSayHiService {
    override fun recordSayHiSent(context: Context, toUser: User, content: String) {
        val context_ = context
        val toUser = toUser
        val content = content
        // Pair(...).first is only the resource id, with the wave emoji as the format argument, so
        // content is matched against the same formatted string getSayHiText returns or against the
        // bare emoji; any other text leaves the last-read time untouched.
        if (content == context_.getResources().getString(Pair(R.string.rio, "send_a_hi").first, "👋") || content == "👋") {
            val service = ServiceManager.get().getService(ILightInteractionPlatformService::class.java)
            // The conversation id is derived from the recipient uid the same way isSayHiAvailable
            // and isSayHiMessageValid look the conversation up.
            val conversationId = ConversationIdUtil.settingString(toUser.getUid())
            service.setLastReadTime(System.currentTimeMillis(), conversationId)
        }
    }

    /**
     * Returns true only when the time window passes (or is skipped) and, with no follow tag set
     * for uid, the last shown message has type 15 or is absent. A legacy-sticker flag or a null
     * uid returns false at once; a null kevaParam falls back to the shared follow-back store.
     */
    override fun isSayHiAvailable(uid: String?, isFollowing: Boolean, kevaParam: Keva?, isStickerLegacy: Boolean, skipCheckTime: Boolean): Boolean {
        val isFollowing = isFollowing
        val kevaParam = kevaParam
        val isStickerLegacy = isStickerLegacy
        val skipCheckTime = skipCheckTime
        val uid = uid
        if (isStickerLegacy) {
            return false
        }
        if (uid == null) {
            return false
        }
        val keva: Keva = kevaParam ?: MessageAfterFollowBackKeva.getKeva()
        // With skipCheckTime the timestamp checks are skipped entirely and only the follow-tag and
        // last-message checks below decide.
        if (!skipCheckTime) {
            val now: Long = System.currentTimeMillis()
            val hasFollowed: Boolean = keva.contains("follow_action_tag$uid")
            // The real double-follow stamp is used only when it exists and, for a following
            // caller, a follow action tag also exists for uid; e.g. isFollowing true with no tag
            // goes to the fake-stamp branch even if a real stamp is stored.
            if ((isFollowing && (!hasFollowed)) || (!keva.contains("key_double_follow_time_stamp$uid"))) {
                // Without a fake stamp as well, no window has started, so say-hi is unavailable.
                if (!keva.contains("key_fake_double_follow_time_stamp$uid")) {
                    return false
                }
                val fakeTime: Long = keva.getLong("key_fake_double_follow_time_stamp$uid", -1L)
                // An expired fake window is erased, so later calls fail on the contains check
                // above; e.g. with a duration of 1000 ms and a stamp 1500 ms old, 1500 >= 1000
                // erases the key and returns false.
                if (now - fakeTime >= (SayHiShowDuration.duration.getValue() as Number).toLong()) {
                    keva.erase("key_fake_double_follow_time_stamp$uid")
                    return false
                }
            } else {
                val doubleFollowTime: Long = keva.getLong("key_double_follow_time_stamp$uid", -1L)
                if (doubleFollowTime == -1L) {
                    return false
                }
                // An expired real window just yields false; unlike the fake one, its stamp is
                // kept.
                if (now - doubleFollowTime >= (SayHiShowDuration.duration.getValue() as Number).toLong()) {
                    return false
                }
            }
        }
        // When MessageAfterFollowBackKeva.isFollowTagSet reports true for uid, the result is false
        // whatever the window said; otherwise the last shown message decides.
        if (!MessageAfterFollowBackKeva.isFollowTagSet(keva, uid)) {
            // Message types of the last shown message that still allow saying hi
            val msgTypes = listOf(15, null)
            val conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(ConversationIdUtil.settingString(uid))
            // Stays null when the conversation or its last shown message is missing, and null is
            // in msgTypes, so an empty or unknown conversation counts as allowed.
            var lastMsgType: Int? = null
            if (conversation != null) {
                val lastShowMessage = conversation.getLastShowMessage()
                if (lastShowMessage != null) {
                    lastMsgType = lastShowMessage.getMsgType()
                }
            }
            if (msgTypes.contains(lastMsgType)) {
                return true
            }
        }
        return false
    }

    /**
     * Delegates to MessageAfterFollowBackKeva.removeRecord on the shared store, passing a null uid
     * through unchanged.
     */
    override fun removeSayHiRecord(uid: String?) {
        val uid = uid
        val kevaMessage: Keva = MessageAfterFollowBackKeva.getKeva()
        MessageAfterFollowBackKeva.removeRecord(kevaMessage, uid)
    }

    /**
     * Builds a 20dp hi-sticker icon and a 40dp background whose 20dp corner radius is half its
     * side, so the background is round, and combines them through DrawableUtils.layer.
     */
    override fun getSayHiIcon(context: Context): Drawable? {
        val context = context
        val iconBuilder = IconDrawableBuilder()
        iconBuilder.width = DimensionUtils.toPx(DpConverter.dp(20))
        iconBuilder.height = DimensionUtils.toPx(DpConverter.dp(20))
        iconBuilder.resId = R.raw.icon_bitmap_sticker_hi
        val iconDrawable: TuxIconDrawable = iconBuilder.build(context)
        val backgroundBuilder = GradientDrawableBuilder()
        backgroundBuilder.width = DimensionUtils.toPx(DpConverter.dp(40))
        backgroundBuilder.height = DimensionUtils.toPx(DpConverter.dp(40))
        backgroundBuilder.cornerRadius = DpConverter.dp(20)
        backgroundBuilder.defaultColorRes = R.attr.bq
        return DrawableUtils.layer(iconDrawable, backgroundBuilder.build(context))
    }

    /**
     * True only when both ids are non-null and equal the configured sticker id and sticker-set id;
     * e.g. a matching sticker id with a null set id gives false.
     */
    override fun isSayHiStickerMatch(stickerId: Long?, stickerSetId: Long?): Boolean {
        val stickerId = stickerId
        val stickerSetId = stickerSetId
        val builtInStickerId: Long = StickerSetConfigHolder.getConfig().stickerId
        if (stickerId != null && builtInStickerId == stickerId) {
            val builtInStickerSetId: Long = StickerSetConfigHolder.getConfig().stickerSetId
            if (stickerSetId != null && builtInStickerSetId == stickerSetId) {
                return true
            }
        }
        return false
    }

    /**
     * Keeps the earliest stamp per uid: only the first call writes. A null uid is interpolated as
     * the text "null", so all null calls share one key.
     */
    override fun markFirstShowSayHiTime(uid: String?) {
        val uid = uid
        val kevaStore: Keva = MessageAfterFollowBackKeva.getKeva()
        val tag: String = "chat_cell_first_show_say_hi_time$uid"
        if (!kevaStore.contains(tag)) {
            kevaStore.storeLong(tag, System.currentTimeMillis())
        }
    }

    /**
     * Users who are not light-interaction users get false. When im_sayhi_relation_calculate_opt is
     * positive, the user must also pass isSayHiAvailable and the last shown message must be type
     * 15 and inside the expiration window; otherwise isSayHiAvailable alone decides.
     */
    @StrategyMarker
    override fun isSayHiMessageValid(uid: String?): Boolean {
        var isValid = false
        if (!IMServiceProvider.getIMService(false).lightInteractService.isLightInteractUser(uid)) {
            return false
        }
        if (SettingsManager.getInstance().getIntValue(31744, 0, "im_sayhi_relation_calculate_opt", true) > 0) {
            // Having passed the check above, the legacy flag here is the negation of
            // isLightInteractUser, which is false while the uid is still a light-interaction user,
            // so it does not cut the availability check short.
            if (!IMServiceProvider.getIMService(false).imSayHiService.isSayHiAvailable(uid, true, null, !IMServiceProvider.getIMService(false).lightInteractService.isLightInteractUser(uid), false)) {
                return false
            }
            val conversation = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(ConversationIdUtil.settingString(uid))
            if (conversation != null) {
                val lastShowMessage = conversation.getLastShowMessage()
                if (lastShowMessage != null && lastShowMessage.getMsgType() == 15) {
                    val millisPerSecond = 1000L
                    // Both sides are compared in seconds: the creation time and the local clock
                    // are divided by 1000, and the server time is used as it is.
                    val createdSeconds = lastShowMessage.getCreatedAt() / millisPerSecond
                    val nowSeconds = if (ServiceManager.get().getService(ILightInteractionPlatformService::class.java).useLocalTime()) System.currentTimeMillis() / millisPerSecond else ServiceManager.get().getService(INetwork::class.java).getServerTime()
                    // A positive im_light_interaction_sayhi_expiration gives the window in days,
                    // with 3 returned when the setting is absent; zero or negative falls back to
                    // 7. E.g. 3 days is 259200 seconds, so a message 259200 s old is valid and one
                    // 259201 s old is not.
                    val expirationDays = if (SettingsManager.getInstance().getIntValue(31744, 3, "im_light_interaction_sayhi_expiration", false) > 0) SettingsManager.getInstance().getIntValue(31744, 3, "im_light_interaction_sayhi_expiration", false) else 7
                    if (nowSeconds - createdSeconds <= expirationDays * 24 * 60 * 60) {
                        isValid = true
                    }
                }
            }
            return isValid
        }
        // With the setting off there is no message-type or age check, only the availability
        // window.
        return IMServiceProvider.getIMService(false).imSayHiService.isSayHiAvailable(uid, true, null, !IMServiceProvider.getIMService(false).lightInteractService.isLightInteractUser(uid), false)
    }

    /**
     * A null userId is ignored. Without a fake stamp, a non-delete starts a fake window at now and
     * saves a follow record with true and 1, while a delete does nothing; with a stamp, only a
     * delete erases it and a repeated add keeps the original start.
     */
    override fun updateFakeDoubleFollow(userId: String?, isDeleted: Boolean) {
        val userId = userId
        val isDeleted = isDeleted
        if (userId == null) {
            return
        }
        val kevaMessage: Keva = MessageAfterFollowBackKeva.getKeva()
        if (!kevaMessage.contains("key_fake_double_follow_time_stamp$userId")) {
            if (isDeleted) {
                return
            }
            val timeStamp: Long = System.currentTimeMillis()
            kevaMessage.storeLong("key_fake_double_follow_time_stamp$userId", timeStamp)
            MessageAfterFollowBackKeva.saveFollowRecord(userId, true, 1, kevaMessage)
            return
        }
        if (isDeleted) {
            kevaMessage.erase("key_fake_double_follow_time_stamp$userId")
        }
    }

    /**
     * Stamps the follow status with the current time through saveFollowStatus.
     */
    override fun updateFollowStatus(status: Int, followerStatus: Int, uid: String) {
        val status = status
        val followerStatus = followerStatus
        val uid = uid
        MessageAfterFollowBackKeva.saveFollowStatus(status, followerStatus, uid, MessageAfterFollowBackKeva.getKeva(), System.currentTimeMillis())
    }

    /**
     * A non-delete sets the follow-requested flag and saves a follow record with status. A delete
     * clears that flag when a real double-follow stamp exists; otherwise it records now through
     * saveDoubleFollowTime and leaves the flag in place.
     */
    override fun updateFollowRequestStatus(status: Int, uid: String, isDeleted: Boolean) {
        val uid = uid
        val isDeleted = isDeleted
        val kevaMessage: Keva = MessageAfterFollowBackKeva.getKeva()
        if (isDeleted) {
            if (kevaMessage.contains("key_double_follow_time_stamp$uid")) {
                kevaMessage.erase("key_follow_requested_status$uid")
                return
            }
            val timeStamp: Long = System.currentTimeMillis()
            MessageAfterFollowBackKeva.saveDoubleFollowTime(timeStamp, kevaMessage, uid)
            return
        }
        kevaMessage.storeBoolean("key_follow_requested_status$uid", true)
        MessageAfterFollowBackKeva.saveFollowRecord(uid, false, status, kevaMessage)
    }

    /**
     * Once a real double-follow stamp exists, the requested flag is erased and false returned, so
     * this read also cleans up; otherwise the stored flag is returned, false when absent.
     */
    override fun isFollowRequested(userId: String?): Boolean {
        val userId = userId
        val kevaMessage: Keva = MessageAfterFollowBackKeva.getKeva()
        if (kevaMessage.contains("key_double_follow_time_stamp$userId")) {
            kevaMessage.erase("key_follow_requested_status$userId")
            return false
        }
        return kevaMessage.getBoolean("key_follow_requested_status$userId", false)
    }

    /**
     * Skipped when the FollowStatus has no user id; a null follower status is stored as -1.
     */
    override fun recordFollowStatus(followStatus: FollowStatus) {
        val followStatus = followStatus
        val kevaFollowStatus: Keva = MessageAfterFollowBackKeva.getKeva()
        val timeStamp: Long = System.currentTimeMillis()
        val userId: String? = followStatus.getUserId()
        if (userId != null) {
            val status: Int = followStatus.getFollowStatus()
            val followerStatus: Int? = followStatus.getFollowerStatus()
            MessageAfterFollowBackKeva.saveFollowStatus(status, if (followerStatus != null) followerStatus else -1, userId, kevaFollowStatus, timeStamp)
        }
    }

    /**
     * Builds but does not send a message task carrying the say-hi set sticker: URI and URL come
     * from the platform's say_hi_sticker_v1 common resource, ids from the sticker-set config, and
     * extras are tagged as a send_a_hi light interaction. Callers send the returned builder, as
     * sendSayHiSticker does.
     */
    @JvmStatic
    fun buildSayHiStickerMessage(helloText: String?, serializableExtra: MutableMap<String, String>?, attributes: Map<String, String>?): MessageTaskBuilder {
        val attributes = attributes
        val serializableExtra = serializableExtra
        val helloText = helloText
        StickerSetConfigHolder.getConfig()
        val urlModel = UrlModel()
        var imUri: String? = null
        val service = pluggableSpi(ILightInteractionPlatformService::class.java)
        // Without the pluggable service, the URI and URL list are never set on urlModel.
        if (service != null) {
            val stickerResourceData = service.getCommonResource("say_hi_sticker_v1")
            imUri = stickerResourceData?.stickerSetMsg?.stickerUri
            val imUrl: String? = stickerResourceData?.stickerSetMsg?.stickerUrl
            urlModel.setUri(imUri)
            // A missing URL gives a null list rather than a list holding null.
            urlModel.setUrlList(if (imUrl != null) Collections.singletonList(imUrl) else null)
        }
        // The tags go into the caller's own map, so the caller sees them too; a null map skips
        // tagging and local extras stay null.
        if (serializableExtra != null) {
            serializableExtra.put("message_from", "send_a_hi")
            serializableExtra.put("a:light_interaction_name", "say_hi_sticker_v1")
        }
        // Only the sticker id, the URL struct, the set id, the creator id and the animated type
        // are filled; every other position is null.
        val setSticker = SetSticker(StickerSetConfigHolder.getConfig().stickerId, null, null, StickerUrlStruct(null, urlModel, null, null), null, StickerSetConfigHolder.getConfig().stickerSetId, StickerSetConfigHolder.getConfig().creatorUserId, StickerType.ANIMATED.getType(), null, null, null, null, null)
        // Touches the shared send listeners before the message is built
        MessageSendListeners.listeners
        val messageTaskBuilder = ImSettingsProvider.buildImSettings()
        messageTaskBuilder.setContentText(helloText)
        val stickerMessageService = IMStickerApi.getApi().getImStickerMessageService()
        ImClientHolder.instance.ensureReady()
        messageTaskBuilder.setTemplate(stickerMessageService.getSetStickerMessageBuilder(setSticker, StickerSourceProvider.getSource(), null, null, null))
        val messageInfo = messageTaskBuilder.messageInfo
        // bizTag marks it as a sticker message; attributes are converted to the sparse-array form
        // messageInfo holds.
        messageInfo.bizTag = "sticker"
        messageInfo.localExtras = serializableExtra
        messageTaskBuilder.messageInfo.attributes = AttributeUtils.toSparseArray(attributes)
        return messageTaskBuilder
    }

    /**
     * Sends with no attributes, isFromFollowerList true and both list flags false.
     */
    override fun sendSayHiMessage(context: Context, uid: String, helloText: String, extras: Map<String, String>, listener: OnMessageSentListener?, onSend: () -> Unit) {
        val context = context
        val extras = extras
        val helloText = helloText
        val uid = uid
        sendSayHiWithCheck(context, uid, helloText, extras, null, listener, onSend, true, false, false)
    }

    /**
     * Returns R.string.kxn unless say-hi is available for uid. For an available light-interaction
     * user, it returns the formatted say-hi string when maxWidth is not positive or the string
     * fits, else the wave emoji alone.
     */
    override fun getSayHiText(maxWidth: Int, context: Context, uid: String?, isFollowing: Boolean, skipCheckTime: Boolean): String {
        val context = context
        val uid = uid
        val isFollowing = isFollowing
        val skipCheckTime = skipCheckTime
        val defaultKeva: IIMLightInteractService.IMessageAfterFollowBackKeva? = SayHiKevaHolder.followBackKeva.getValue()
        // A missing follow-back service gives a null keva, which this class's isSayHiAvailable
        // replaces with the shared follow-back store.
        val keva: Keva? = if (defaultKeva != null) defaultKeva.getKeva() else null
        var interceptExp: Boolean = false
        // interceptExp becomes true exactly when uid is not a light-interaction user and is passed
        // as the legacy flag, so this class's isSayHiAvailable then returns false and kxn is
        // returned.
        if (!IMServiceProvider.getIMService(false).lightInteractService.isLightInteractUser(uid)) {
            interceptExp = !interceptExp
        }
        var helloText: String = context.getResources().getString(R.string.kxn)
        if ((uid == null) || (!IMServiceProvider.getIMService(false).imSayHiService.isSayHiAvailable(uid, isFollowing, keva, interceptExp, skipCheckTime))) {
            return helloText
        }
        if (IMServiceProvider.getIMService(false).lightInteractService.isLightInteractUser(uid)) {
            // The emoji alone is shown when the full greeting does not fit
            helloText = "👋"
            val sayHiText: String = context.getResources().getString(Pair(R.string.rio, "send_a_hi").first, "👋")
            // A non-positive width skips measuring and returns the full string.
            if (maxWidth <= 0) {
                return sayHiText
            }
            // Fit results are cached per text-and-width pair, so a repeated pair is not measured
            // again.
            var textFit: Boolean? = PairBooleanCache.cache.get(Pair(sayHiText, maxWidth))
            if (textFit == null) {
                val textView = TuxTextView(context, null, 6, 0)
                textView.setTextSizeDp(10f)
                textView.setText(sayHiText)
                // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the text's
                // natural width at 10dp.
                textView.measure(0, 0)
                // E.g. a measured width of 140 with maxWidth 120 gives false, and the wave emoji
                // is returned.
                textFit = textView.getMeasuredWidth() <= maxWidth
                PairBooleanCache.cache.put(Pair(sayHiText, maxWidth), textFit)
            }
            if (textFit == true) {
                return sayHiText
            }
        }
        return helloText
    }

    override fun sendSayHiWithCallback(context: Context, uid: String, helloText: String, shouldShowAutoFollow: Boolean, extras: Map<String, String>, isDoubleList: Boolean, isTargetingOtherPosition: Boolean, attributes: Map<String, String>?, onSend: () -> Unit) {
        val context = context
        val extras = extras
        val shouldShowAutoFollow = shouldShowAutoFollow
        val helloText = helloText
        val uid = uid
        sendSayHiWithCheck(context, uid, helloText, extras, attributes, null, onSend, shouldShowAutoFollow, isDoubleList, isTargetingOtherPosition)
    }

    /**
     * Reports a send_a_hi event, then, when a remind-users helper exists, hands it a
     * MessageAfterFollowBackAction holding all arguments through showRemindUsers. Without a
     * helper, only the event is reported. The action receives the three flags in reverse order to
     * this method's parameters.
     */
    @JvmStatic
    fun sendSayHiWithCheck(context: Context, uid: String, helloText: String, extras: Map<String, String>, attributes: Map<String, String>?, listener: OnMessageSentListener?, onSend: (() -> Unit)?, isFromFollowerList: Boolean, isDoubleList: Boolean, isTargetingOtherPosition: Boolean) {
        var from: String = ""
        ServiceManager.get().getService(ILightInteractionPlatformService::class.java).eventReporter().reportEvent("send_a_hi")
        val helper: IRemindUsersViewHelper? = RemindUsersViewHelperHolder.getHelper()
        if (helper != null) {
            // enter_from comes from extras first, then from attributes; with neither, from stays
            // empty.
            if (extras.get("enter_from") != null) {
                from = extras.get("enter_from").toString()
            } else if (attributes != null) {
                if (attributes.get("enter_from") != null) {
                    from = attributes.get("enter_from").toString()
                }
            }
            val action = MessageAfterFollowBackAction(context, uid, helloText, extras, attributes, listener, onSend, isTargetingOtherPosition, isDoubleList, isFromFollowerList)
            helper.showRemindUsers(context, from, isFromFollowerList, action)
        }
    }

    /**
     * Skips the remind-users helper that sendSayHiWithCheck goes through: it reports the event,
     * then builds and sends the sticker message at once.
     */
    override fun sendSayHiSticker(helloText: String?, serializableExtra: MutableMap<String, String>) {
        val helloText = helloText
        val serializableExtra = serializableExtra
        ServiceManager.get().getService(ILightInteractionPlatformService::class.java).eventReporter().reportEvent("send_a_hi")
        buildSayHiStickerMessage(helloText, serializableExtra, null).send()
    }
}
