/*
 * Routes share-panel requests to dispatchers, recent-contact stores, forward-limit counters and
 * dialog launchers; the class itself holds no state. Forward limits live in ForwardLimitManager
 * prefs under "count"+id and "expired_time"+id, and the same manager lock guards the card-count
 * update in removeMessage and the remaining-count read in getRemainingForwardCount. Recent targets
 * come from a Keva repo named "share_video_recent_records"+recordsKey(), which holds the string
 * array "recent_video_share_targets". That array is parsed into RecentShareRecords.cachedTargets
 * and reduced to cachedRecords by getRecentTargets. onRecentRecordsChanged rewrites it, and
 * dismissWithReason clears the derived cache. The companion's buildCommonParam derives the story
 * flag, the MUF flag and the reference scene that most reply-send methods and buildAttachmentType
 * share.
 */
package app.ui

import Y.ARunnableS17S1200000_14

import android.app.Activity
import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.BaseHeader
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.message.content.TextReactAttachment
import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.FallbackStatusComponent
import com.ss.android.ugc.aweme.im.message.template.component.UrlStructComponent
import com.ss.android.ugc.aweme.im.service.analytics.IIMAnalyticsUtil
import com.ss.android.ugc.aweme.im.service.service.IShareStatusKeva
import com.ss.android.ugc.aweme.im.sharepanel.api.experiment.ForwardLimitSetting
import com.ss.android.ugc.aweme.im.sharepanel.api.model.ScreenShotShareContent
import com.ss.android.ugc.aweme.im.sharepanel.impl.relations.ui.activity.RelationSelectActivity
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.controller.helper.ShareStateHelper
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.liveevent.LiveEventGuestShareDialog
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.screenshot.ScreenshotShareFragment
import com.ss.android.ugc.aweme.internalshare.impl.more.ShareMoreContactsContentFragment
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.share.GroupSharePackage
import com.ss.android.ugc.aweme.share.improve.pkg.LiveEventSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS541S0100000_14
import kotlin.text.a0

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Has no fields, so every instance behaves the same; all state sits in singletons such as
 * ForwardLimitManager.INSTANCE, RecentShareRecords and RecentShareManager.
 */
class ShareServiceImpl3 : ImSharePanelListener {
    /**
     * Returns true only when the stored share status for aid is exactly 1; any other status value
     * gives false.
     */
    override fun isShareable(aid: String): Boolean {
        val iShareStatusKeva =
            ServiceManager.get().getService(IShareStatusKeva::class.java)
        return iShareStatusKeva.getShareStatus(aid) == 1
    }

    /**
     * Clears the dispatcher's pending share by setting it to null; nothing else is reset here.
     */
    override fun resetPanelState() {
        ShareDispatcher2.setPendingShare(null)
    }

    override fun openRelationSelect(activity: Context, bundle: Bundle) {
        RelationSelectActivity._pnsPageId
        // Opens the relation-select screen through the navigator, passing the caller's bundle as
        // given.
        RelationSelectNavigator.openRelationSelect(activity, bundle)
    }

    /**
     * Keeps a message when it is self-sent and selfSentEnabled is on, or when it is not self-sent
     * and othersSentEnabled is on; with both flags off the recorded list is empty. Each kept
     * message becomes an IMUser holding only the peer uid taken from its conversation id, and a
     * copy of that list is recorded under "recent link share". Example: flags (true, false) with
     * three messages, one of them self-sent, records one IMUser. Two messages from the same
     * conversation produce two IMUsers with the same uid.
     */
    override fun updateRecentFromMessages(messages: List<ChatMessage4>) {
        RecentShareStore.recentKeys
        RecentShareManager.getInstance().addRecords(
            "recent link share",
            ListUtils17.toListCopy(
                messages.filter {
                    if (MessageConfigs.selfSentEnabled.value && MessageUtils.isSelfSent(it)) {
                        return@filter true
                    }
                    if (MessageConfigs.othersSentEnabled.value && !MessageUtils.isSelfSent(it)) {
                        return@filter true
                    }
                    return@filter false
                }
                    .map {
                        // The uid is the string form of the peer uid; no other IMUser field is
                        // filled.
                        IMUser().apply {
                            uid =
                                ConversationIdUtils.getPeerUid(it.conversationId).toString()
                        }
                    }
            )
        )
    }

    override fun updateTextContent(
        original: TextContent,
        newText: TextContent,
        sharePackage: SharePackage
    ) {
        // Passes the old text, the new text and the package on to the dispatcher without changing
        // them.
        ShareDispatcher2.updateTextContent(original, newText, sharePackage)
    }

    /**
     * Builds a new config on every call; the only argument read at call time is the new-outer
     * setting, so a change to that setting shows on the next call.
     */
    override fun getPanelStyle(): ShareMoreViewModelBase {
        return SharePanelConfigFactory.create(
            ShareMoreViewModelBase.DEFAULT,
            EmptyList2.INSTANCE,
            true,
            true,
            ServiceRegistry5.newOuterSetting().isEnabled(),
            null,
            false,
            false,
            true,
            true,
            false,
            true,
            1088
        )
    }

    override fun shouldInterceptShare(activity: HostActivity, exposeSource: String, shareItem: SharePackageItem): Boolean {
        ScreenshotShareFragment._pnsPageId
        // The result is whatever ScreenshotLauncher.show returns; the fixed string "live" is
        // passed as its third argument.
        return ScreenshotLauncher.show(activity, exposeSource, "live", shareItem)
    }

    override fun isTargetRecorded(channel: Int, itemId: String?): Boolean {
        // Negates canForward, so true means the forward limit for this channel and item is already
        // reached.
        return !ForwardLimitManager.INSTANCE.canForward(channel, itemId)
    }

    /**
     * Under the manager's lock, reads the per-category maximum and subtracts the stored count for
     * "count"+resourceId, clamping at 0. Example: max 5 with count 3 gives 2, and count 7 gives 0.
     * A negative maximum skips the subtraction and returns -1. A null resourceId builds the key
     * "countnull", because StringBuilder appends null as that text. A maximum of 0 returns 0 here,
     * while removeMessage only counts categories whose maximum is above 0.
     */
    override fun getRemainingForwardCount(category: Int, resourceId: String?): Int {
        val manager = ForwardLimitManager.INSTANCE
        synchronized(manager) {
            if (ForwardLimitSetting.getMaxChatPerSessionCat(category) >= 0) {
                return Math.max(
                    0,
                    ForwardLimitSetting.getMaxChatPerSessionCat(category) -
                        manager.prefs().getInt(
                            StringBuilderPool.release(StringBuilderPool.obtain().append("count").append(resourceId)),
                            0
                        )
                )
            }
        }
        // Reached only when the configured maximum is negative.
        return -1
    }

    /**
     * Messages whose template is not an AwemeCardTemplate are always let through; card messages go
     * through bindCardView, which can refuse the click and show a toast.
     */
    override fun handleCardClick(context: View, message: ChatMessage4): Boolean {
        val template = TemplateParser.parse(message)
        return if (template is AwemeCardTemplate) {
            bindCardView(context, template)
        } else true
    }

    /**
     * Returns null unless both the item and the user are given. A null user uid gives a fromUserId
     * of -1. An author uid that LongParser cannot parse gives a toUserId of -1. A missing video
     * cover gives an empty URL list, and a missing story gives an expiry of 0. The fallback status
     * is always UNKNOWN.
     */
    override fun buildAttachment(
        aweme: Aweme?,
        type: AttachmentTypeComponent,
        user: User?
    ): AttachmentComponent? {
        if (aweme == null) return null
        if (user == null) return null
        val aid = aweme.aid
        val uid = user.uid
        val fromUserId = if (uid != null) CastLongProtector.parseLong(uid) else -1L
        val toUserId = LongParser.parseLongOrNull(AwemeExtKt.getAuthorUid(aweme)) ?: -1L
        val urlList = aweme.video?.cover?.urlList ?: EmptyList2.INSTANCE
        val story = aweme.story
        return AttachmentComponent(
            type,
            aid,
            fromUserId,
            toUserId,
            UrlStructComponent(urlList),
            aweme.awemeType,
            aweme.isTikTokStory,
            FallbackStatusComponent.UNKNOWN,
            if (story != null) story.expiredAt else 0L
        )
    }

    /**
     * Runs in a fixed order: first the share state is updated with the analytics extra and the
     * targets, then the callback gets success and finish, then the targets are stored as "recent
     * share", and last a background runnable is submitted with the targets, the callback and the
     * link URL.
     */
    override fun sendLinkShare(
        shareCallback: ShareCallback7?,
        sharePackage: SharePackage,
        linkUrl: String?,
        targets: List<IMContact>
    ) {
        ShareStateHelper.updateShareState(
            sharePackage,
            ServiceManager.get()
                .getService(IIMAnalyticsUtil::class.java)
                .getImAnalyticsExtra(),
            targets
        )
        // Success and finish are reported right away on the calling thread, before the submitted
        // runnable runs; the same callback is also handed to that runnable.
        shareCallback?.let { callback ->
            (targets as ArrayList<*>).size
            callback.onShareSuccess(sharePackage)
            callback.onShareFinish(sharePackage)
        }

        RecentShareStore.recentKeys
        RecentShareManager.getInstance().addRecords("recent share", targets)

        // When no executor is available, nothing is submitted, but the callback has already been
        // told the share succeeded.
        val executorService: ExecutorService? = ExecutorHolder11.getExecutor()
        executorService?.submit(
            ARunnableS17S1200000_14(
                targets,
                shareCallback,
                linkUrl, 2
            )
        )
    }

    /**
     * Does nothing unless the context, the root view and the event are all non-null. A popup
     * builder is built around the root view, and only if one comes back is ShowPopupJob launched
     * in a scope on the main dispatcher, so the popup is shown on the main thread.
     */
    override fun attachToolbar(activity: Context?, rootView: View?, shareCompleteEvent: ShareCompleteEvent?) {
        if (activity != null && rootView != null && shareCompleteEvent != null) {
            val popupBuilder = SharePanelLauncher.attachToolbar(
                ViewPopupBuilder(rootView),
                rootView,
                activity,
                shareCompleteEvent,
                null
            )
            if (popupBuilder != null) {
                CoroutineLauncher4.launch(
                    CoroutineScopeFactory.create(Dispatchers2.mainDispatcher),
                    null,
                    null,
                    ShowPopupJob(popupBuilder, null),
                    3
                )
            }
        }
    }

    /**
     * Resolves the product state for this popup and sets shareCompleted to false before building
     * the sheet, so the sheet always receives false for that flag. The referral parameters use the
     * locale key lowercased with the device default locale. Only a SharePackage produces a sheet.
     * Any existing DeeplinkSharePopup is removed before the new one is added, so a new popup does
     * not stack on an older one.
     */
    override fun onPopupShown(context: HostActivity, info: PopupCallback7) {
        val productState = SchemeRouter.INSTANCE.resolveHolder(context, info)
        productState.shareCompleted = false
        val referralParams = SurveyReferralParams(
            LocaleKeyProvider.getLocale().lowercase(
                Locale.getDefault()
            )
        )
        val sharePackage = productState.sharePackage
        if (sharePackage is SharePackage) {
            val sharePanel = SharePanelConfig2.get().getShareService().createShareSheet(
                context,
                sharePackage,
                null,
                null, true,
                SurveyShareEventCallback(referralParams),
                false,
                null,
                false,
                true,
                false,
                false, productState.shareCompleted, false, false, false, null
            )
            if (sharePanel != null) {
                PopupManager.removeByType(DeeplinkSharePopup::class.java)
                PopupManager.addPopup(
                    DeeplinkSharePopup(
                        context,
                        sharePanel,
                        AwS541S0100000_14(referralParams, 2196)
                    ),
                    true
                )
            }
        }
    }

    /**
     * Records one forward of a limited video card and does not remove or change the message. It
     * acts only on messages with status 2 and type 1809 whose card carries a
     * "forward_limit_label_category" extra that parses to an int above 0. Example with expiredDays
     * 7: a stored count of 2 and a future expiry give a count of 3 and leave the expiry alone. A
     * stored count of 0 with a future expiry sets the expiry to now plus 7 days and the count to
     * 1. A past or missing expiry does the same.
     */
    override fun removeMessage(message: ChatMessage4) {
        // Starts at 0, so an expired or missing window always writes a count of 1.
        var i2 = 0
        if (message.msgStatus != 2) {
            return
        }
        if (message.msgType != 1809) {
            return
        }
        // A missing template, request component or query data ends the method without any
        // counting.
        val param = TemplateDecoder.parseTemplate(message) as AwemeCardTemplate?
        if (param != null) {
            val component = param.baseRequestComponent
            if (component != null) {
                val data = component.queryData
                if (data != null) {
                    val category =
                        data.extras.get("forward_limit_label_category")
                    // Cards without a category extra are not limited, so nothing is counted.
                    if (category == null) return
                    val intValueOrNull = LongParser.parseIntOrNull(category)
                    if (intValueOrNull != null) {
                        // Zero or negative categories are treated as unlimited.
                        if (intValueOrNull <= 0) return
                        val limitCategory = intValueOrNull
                        val manager = ForwardLimitManager.INSTANCE
                        val id = data.resourceID
                        // Counts forwards of a limited card; an expired counter starts again from zero.
                        synchronized(manager) {
                            // Counting happens only for a positive maximum; a maximum of 0 or
                            // below leaves both keys untouched.
                            if (ForwardLimitSetting.getMaxChatPerSessionCat(limitCategory) > 0) {
                                val forwardCount = manager.prefs().getInt(
                                    StringBuilderPool.release(StringBuilderPool.obtain().append("count").append(id)),
                                    0
                                )
                                // A missing expiry reads as 0L, which is always in the past, so
                                // the first forward opens a new window.
                                if (manager.prefs()
                                        .getLong(
                                            StringBuilderPool.release(
                                                StringBuilderPool.obtain().append("expired_time").append(id)
                                            ), 0L
                                        ) >= System.currentTimeMillis()
                                ) {
                                    i2 = forwardCount
                                    // A zero count inside a live window still restarts the window
                                    // from now.
                                    if (forwardCount == 0) {
                                        manager.prefs()
                                            .storeLong(
                                                StringBuilderPool.release(
                                                    StringBuilderPool.obtain().append("expired_time").append(id)
                                                ),
                                                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(
                                                    ForwardLimitSetting.DEFAULT_CONFIG.value.expiredDays
                                                        .toLong()
                                                )
                                            )
                                    }
                                } else {
                                    manager.prefs()
                                        .storeLong(
                                            StringBuilderPool.release(
                                                StringBuilderPool.obtain().append("expired_time").append(id)
                                            ),
                                            System.currentTimeMillis() + TimeUnit.DAYS.toMillis(
                                                ForwardLimitSetting.DEFAULT_CONFIG.value.expiredDays
                                                    .toLong()
                                            )
                                        )
                                }
                                // Writes the new count under the same lock as the expiry, so the
                                // two keys stay in step with concurrent callers that use this
                                // manager.
                                manager.prefs().storeInt(
                                    StringBuilderPool.release(StringBuilderPool.obtain().append("count").append(id)),
                                    i2 + 1
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a card reply into a conversation. Here the MUF check lists five entrance types.
     * buildCommonParam lists seven, also counting TYPE_FRIENDS_PROFILE_REPOST_TAB and
     * TYPE_SHARED_FEED, so those two get shouldSendAtProfile false on this path.
     */
    override fun sendCardShare(
        exposeSource: String?,
        author: User?,
        content: Conversation3,
        preferredScene: Aweme,
        sessionKey: String?,
        entranceType: ReplyEntranceType,
        enterFrom: String?,
        screenItemType: MufType,
        effectRequestInformation: String?,
        resultCallback: Function1<CharSequence, Unit>
    ) {
        val isFromStory = entranceType == ReplyEntranceType.TYPE_STORY_QUICK_ENTRANCE
        val isMufEntrance = when (entranceType) {
            ReplyEntranceType.TYPE_MAIN_FEED_MUF_ENTRANCE, ReplyEntranceType.TYPE_FRIENDS_HOMEPAGE_MUF_ENTRANCE, ReplyEntranceType.TYPE_MUF_QUICK_ENTRANCE, ReplyEntranceType.TYPE_DETAIL_FEED_MUF_ENTRANCE, ReplyEntranceType.TYPE_FEED_QUICK_ENTRANCE -> true
            else -> false
        }
        // The reference scene is set only for REPOST items; every other item type sends null.
        val referenceSceneType = if (screenItemType == MufType.REPOST) BaseContent.ReferenceSceneType.REPLY_TO_REPOST else null
        val channel = getChannelTitle(entranceType)
        // Story entrances and MUF entrances both make the dispatcher send with the profile.
        val shouldSendAtProfile: Boolean = isFromStory || isMufEntrance
        ShareDispatcher2.INSTANCE.dispatchCardShare(
            content,
            preferredScene,
            referenceSceneType,
            TextActionOther(exposeSource, resultCallback),
            author,
            shouldSendAtProfile,
            exposeSource,
            sessionKey,
            channel,
            enterFrom,
            effectRequestInformation,
            isFromStory
        )
    }

    /**
     * Maps an entrance type to the channel label used by the send methods. Types not listed fall
     * back to "quick_reply_pannel". For example, TYPE_FEED_QUICK_ENTRANCE counts as a MUF entrance
     * elsewhere but gets that fallback label here.
     */
    override fun getChannelTitle(entranceType: ReplyEntranceType): String {
        return when (entranceType) {
            ReplyEntranceType.TYPE_MAIN_FEED_MUF_ENTRANCE, ReplyEntranceType.TYPE_FRIENDS_PROFILE_REPOST_TAB -> "quick_reply"
            ReplyEntranceType.TYPE_FRIENDS_HOMEPAGE_MUF_ENTRANCE, ReplyEntranceType.TYPE_SHARED_FEED -> "quick_reply_auto"
            ReplyEntranceType.TYPE_MUF_QUICK_ENTRANCE, ReplyEntranceType.TYPE_DETAIL_FEED_MUF_ENTRANCE -> "quick_reply_cell"
            ReplyEntranceType.TYPE_REPOST_PANEL -> "recommend_panel"
            ReplyEntranceType.TYPE_STORY_QUICK_ENTRANCE -> "story_exposed_emoji"
            else -> "quick_reply_pannel"
        }
    }

    override fun createShareHelper(): ShareHelper {
        // Returns a new helper on every call; none is cached.
        return ShareHelper()
    }

    override fun onTargetSelected(targets: List<String>) {
        // Hands the selected target ids to RecentShareRecords for storage.
        RecentShareRecords.saveRecentRecords(targets)
    }

    override fun buildReferenceParams(
        aweme: Aweme,
        creationId: String?,
        enterFrom: String?,
        requestId: String?,
        previewCardJson: String?,
        defaultHeader: BaseContent.ReferenceSceneType?,
        mediaUrl: ParamsProvider4?,
        channel: Map<String, String>?
    ): Map<String, String> {
        // Forwards all arguments in the same order and returns the dispatcher's map unchanged.
        return ShareDispatcher2.buildReferenceParams(
            aweme,
            creationId,
            enterFrom,
            requestId,
            previewCardJson,
            defaultHeader,
            mediaUrl,
            channel
        )
    }

    override fun isPanelVisible(): Boolean {
        // Visible means the panel state is 3 or 4 and LegalChecker reports no restriction; any
        // other state gives false.
        return (PanelStateListener5.getState() == 3 ||
                PanelStateListener5.getState() == 4) && !LegalChecker.isRestricted()
    }

    /**
     * Branches on shareMsgType: 1 sends the fallback message with every argument, 2 runs the
     * template or package send, and any other value does nothing. For type 2, contacts are saved,
     * the package extras get source=share, and the targets are recorded before sending. Without a
     * template task, onShareStart is called and ShareSendTask carries the result back. With a
     * template task, the template service sends the message with ShareSendCallback, and
     * onShareStart is not called here.
     */
    override fun sendContactsMessage(
        sharePackage: SharePackage,
        comment: String?,
        contacts: List<IMContact>,
        callback: ShareCallback7?,
        shareMsgType: Int,
        textContent: BaseContent?,
        imExtra: Map<String, String>?,
        animationImext: Map<String, String>?,
        isSponsored: Boolean,
        forwardDetailMessageType: Int?
    ) {
        if (shareMsgType != 1) {
            if (shareMsgType == 2) {
                InternalShareApiHolder2.getApi().getContactService()
                    .saveContacts(contacts)
                val imAnalyticsExtra = ServiceManager.get()
                    .getService(IIMAnalyticsUtil::class.java)
                    .getImAnalyticsExtra()
                val sendMessageTemplateTask =
                    sharePackage.sendMessageTemplateTask
                BundleUtils.putString("source", "share", sharePackage.extras)
                ShareMessageHelper2.recordShareTargets(sharePackage, contacts)
                if (sendMessageTemplateTask == null) {
                    callback?.onShareStart(sharePackage)
                    val shareSendTask = ShareSendTask(
                        imAnalyticsExtra,
                        sharePackage,
                        contacts,
                        callback,
                        comment
                    )
                    // Collects conversation contacts only to choose the dispatch call; both
                    // branches pass the full contacts list.
                    val cons = ArrayList<Any>()
                    for (obj in contacts) {
                        if (obj is IMConversation) {
                            cons.add(obj)
                        }
                    }
                    if (!cons.isEmpty()) {
                        // Taken when at least one contact is an IMConversation; both branches tag
                        // the send with panel_source "long_press".
                        ShareDispatcher2.dispatchSharePackage(
                            ShareDispatcher2.INSTANCE,
                            contacts,
                            comment,
                            sharePackage,
                            null,
                            null,
                            mapOf("panel_source" to "long_press"),
                            ShareMessageHelper2.buildMetaData(sharePackage),
                            null,
                            imAnalyticsExtra,
                            null,
                            shareSendTask,
                            false,
                            2712
                        )
                        return
                    }
                    ShareDispatcher2.INSTANCE.sendSharePackage(
                        contacts,
                        comment,
                        sharePackage,
                        null,
                        mapOf("panel_source" to "long_press"),
                        ShareMessageHelper2.buildMetaData(sharePackage),
                        null,
                        imAnalyticsExtra,
                        false,
                        shareSendTask,
                        null
                    )
                    return
                }
                // The same metadata object fills the template task and is passed to sendMessage.
                val metaData = ShareMessageHelper2.buildMetaData(sharePackage)
                ShareMessageHelper2.fillTemplateTask(
                    sendMessageTemplateTask,
                    sharePackage,
                    metaData
                )
                ServiceLocator.get(
                    false
                ).getSendMessageTemplateService()
                    .sendMessage(
                        contacts,
                        sendMessageTemplateTask,
                        comment,
                        metaData,
                        null,
                        null,
                        ShareSendCallback(
                            callback,
                            sharePackage,
                            comment,
                            contacts
                        ),
                        false
                    )
                // The send event is logged right after sendMessage is called, so it does not wait
                // for ShareSendCallback.
                ShareMessageHelper2.logSendEvent(
                    sharePackage,
                    sendMessageTemplateTask.sendMessageEventParcel,
                    contacts,
                    null
                )
                // The "now_post" scene also sends a template message through the IM service,
                // stamped with the current time and the current user id.
                if (sendMessageTemplateTask.scene == "now_post") {
                    InternalShareApiHolder2.getApi().getImService()
                        .sendTemplateMessage(
                            sharePackage,
                            comment,
                            ArrayList(contacts),
                            System.currentTimeMillis(),
                            ServiceLocator15.current.currentUserId(),
                            -1
                        )
                }
            }
            return
        }
        ShareMessageHelper2.sendFallbackMessage(
            sharePackage,
            comment,
            contacts,
            callback,
            textContent,
            imExtra,
            animationImext,
            isSponsored,
            forwardDetailMessageType
        )
    }

    /**
     * Same fallback path as shareMsgType 1, but with no text content, no IM extra and no forward
     * detail type.
     */
    override fun sendFallbackShare(
        sharePackage: SharePackage,
        comment: String?,
        contacts: List<IMContact>,
        animationImExtra: Map<String, String>?,
        isSponsored: Boolean,
        callback: ShareCallback7?
    ) {
        ShareMessageHelper2.sendFallbackMessage(
            sharePackage,
            comment,
            contacts,
            callback,
            null,
            null,
            animationImExtra,
            isSponsored,
            null
        )
    }

    /**
     * Passes the package's own extras bundle and imExtra to fillExtras before building the panel,
     * so any change fillExtras makes lands on the shared SharePackage. The panel is tagged
     * "share_more_panel", and the caller's imExtra is also passed to the factory.
     */
    override fun createMoreContactsPanel(
        context: Context,
        data: MutableLiveData<*>,
        fragment: ShareMoreContactsContentFragment,
        listener: MoreContactsListener,
        sharePackage: SharePackage,
        content: BaseContent?,
        extra: Map<*, *>?,
        imExtra: Map<*, *>?,
        excludeIds: Set<*>?,
        showSearchBar: Boolean,
        showCreateGroup: Boolean,
        hostFragment: Fragment?,
        anchorView: View?,
        isFullScreen: Boolean,
        dismissOnSend: Boolean
    ): MoreContactsPanel {
        val extras = sharePackage.extras
        ShareMessageHelper2.fillExtras(extras, imExtra)
        return MoreContactsPanelFactory.create(
            context,
            data,
            fragment,
            listener,
            sharePackage,
            content,
            extra,
            imExtra,
            null,
            excludeIds,
            showSearchBar,
            showCreateGroup,
            hostFragment,
            anchorView,
            isFullScreen,
            dismissOnSend,
            null,
            "share_more_panel",
            65792
        )
    }

    /**
     * Opens the same Keva repo that getRecentTargets reads and drops cachedRecords, so the next
     * getRecentTargets call re-derives its selection from cachedTargets. It then launches
     * RecentShareSyncJob on the IO dispatcher with the result and the repo.
     */
    override fun dismissWithReason(result: String?) {
        val repo = Keva.getRepo(
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("share_video_recent_records").append(RecentShareRecords.recordsKey())
            )
        )
        val scope =
            CoroutineScopeFactory.create(Dispatchers2.ioDispatcher)
        RecentShareRecords.cachedRecords = null
        CoroutineLauncher4.launch(scope, null, null, RecentShareSyncJob(result, repo, null), 3)
    }

    /**
     * Records a dismiss with the screenshot prompt counter and logs "auto_dismiss" when loading is
     * true, otherwise "dismiss", for the current page.
     */
    override fun setLoading(loading: Boolean) {
        ScreenshotPromptCounter.INSTANCE.onDismiss()
        val eventTracker = ScreenshotEventTracker.INSTANCE
        ScreenshotEventTracker.logEvent(
            eventTracker,
            ScreenshotEventTracker.currentPage(),
            if (loading) "auto_dismiss" else "dismiss"
        )
    }

    /**
     * Builds reply text only when comment is non-null; a null comment sends the sticker with no
     * text. When isStickerSelf is true, the text is built without the video, so it is not tied to
     * the post. If the user cannot be converted to an IMUser, nothing is sent.
     */
    override fun sendStickerShare(
        comment: String?,
        imSticker: StickerTemplate?,
        touser: User,
        preferredScene: Aweme?,
        creationId: String?,
        enterFrom: String?,
        replyId: String?,
        shouldSendAtProfile: Boolean?,
        isSponsored: Boolean,
        defaultHeader: BaseContent.ReferenceSceneType?,
        i18nKey: String?,
        mediaUrl: ParamsProvider4?,
        channel: Map<String?, String?>?,
        resultCallback: MentionCallback2?
    ) {
        val isStickerSelf = ImSettingsHelper.isStickerSelf(preferredScene)
        var content: TextContent? = null
        if (isStickerSelf) {
            if (comment != null) {
                content = TextContent.Companion.obtainShareReplyContent(comment, touser, null, defaultHeader)
            }
        } else if (comment != null) {
            content = TextContent.Companion.obtainShareReplyContent(
                comment,
                touser,
                preferredScene,
                defaultHeader
            )
        }
        val imUser = IMUserConverter2.convert(touser) ?: return
        ShareDispatcher2.dispatchShare(
            ShareDispatcher2.INSTANCE,
            content,
            imSticker,
            imUser,
            preferredScene,
            creationId,
            enterFrom,
            replyId,
            shouldSendAtProfile,
            isSponsored,
            i18nKey,
            defaultHeader,
            mediaUrl,
            channel,
            resultCallback,
            8192
        )
    }

    /**
     * Keeps a two-level cache under the RecentShareRecords lock. cachedTargets holds the parsed
     * Keva array, read once and with unparseable entries dropped. cachedRecords holds the
     * selection returned to callers. Example: 5 internal and 2 external targets give the last 3
     * internal ones; 1 internal and 2 external give only the newest external one. An empty store
     * returns null. The repo is opened on every call, even when the cache answers.
     */
    override fun getRecentTargets(): List<RecentShareTarget>? {
        val records = RecentShareRecords.INSTANCE
        val repo = Keva.getRepo(
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("share_video_recent_records").append(RecentShareRecords.recordsKey())
            )
        )
        synchronized(records) {
            val cachedRecentTargets = RecentShareRecords.cachedRecords
            if (cachedRecentTargets == null) {
                if (RecentShareRecords.cachedTargets == null) {
                    val array = ArrayUtils.toList(
                        repo.getStringArray(
                            "recent_video_share_targets",
                            arrayOfNulls<String>(0)
                        )
                    )
                    val temp = ArrayList<RecentShareTarget>()
                    for (str in array) {
                        val target = RecentShareRecords.parseTarget(str)
                        if (target != null) {
                            temp.add(target)
                        }
                    }
                    RecentShareRecords.cachedTargets = temp
                }
                // If cachedTargets only holds types other than INTERNAL and EXTERNAL, both groups
                // are empty, cachedRecords stays null and the selection is rebuilt on every call.
                if (RecentShareRecords.cachedTargets.isEmpty()) {
                    return null
                }
                val grouped = RecentShareRecords.cachedTargets.groupBy { it.type }
                val internalTargets = grouped[ShareRecordType.INTERNAL] ?: EmptyList2.INSTANCE
                val externalTargets = grouped[ShareRecordType.EXTERNAL] ?: EmptyList2.INSTANCE
                // Prefers up to the last three internal targets, else the latest external one.
                if (internalTargets.size >= externalTargets.size) {
                    if (!internalTargets.isEmpty()) {
                        RecentShareRecords.cachedRecords =
                            if (internalTargets.size >= 3) ListUtils17.toReadOnlyList(
                                internalTargets.subList(
                                    internalTargets.size - 3,
                                    internalTargets.size
                                )
                            ) else ListUtils17.toReadOnlyList(internalTargets)
                    }
                } else if (!externalTargets.isEmpty()) {
                    RecentShareRecords.cachedRecords =
                        Collections.singletonList(ListProtector.get(externalTargets, externalTargets.size - 1))
                }
                return RecentShareRecords.cachedRecords
            }
            return cachedRecentTargets
        }
    }

    /**
     * Uses buildCommonParam, so its MUF set includes the two repost-tab and shared-feed types. The
     * two flags passed are story-or-MUF and story-or-sponsored, so a story entrance sets both. If
     * the caller cannot be converted to an IMUser, nothing is sent.
     */
    override fun sendUserShare(
        postAction: String?,
        caller: User,
        preferredScene: Aweme?,
        creationId: String?,
        entranceType: ReplyEntranceType,
        enterFrom: String?,
        screenItemType: MufType,
        replyId: String?,
        isSponsored: Boolean,
        channel: Map<String, String>?,
        mediaUrl: Function1<CharSequence, Unit>
    ) {
        val commonParam = buildCommonParam(entranceType, screenItemType)
        val isFromStoryDm = commonParam.isFromStoryDm
        val isMufEntrance = commonParam.isMufEntrance
        val referenceSceneType = commonParam.referenceSceneType
        val content =
            TextContent.Companion.obtainShareReplyContent(postAction, caller, preferredScene, referenceSceneType)
        val imUser = IMUserConverter2.convert(caller) ?: return
        ShareDispatcher2.dispatchShare(
            ShareDispatcher2.INSTANCE,
            content,
            null,
            imUser,
            preferredScene,
            creationId,
            getChannelTitle(entranceType),
            enterFrom,
            isFromStoryDm || isMufEntrance,
            isFromStoryDm || isSponsored,
            replyId,
            referenceSceneType,
            null,
            channel,
            TextActionAlt(postAction, mediaUrl),
            10242
        )
    }

    /**
     * Sends text to the video's author as a single contact. The package has item type "text" and
     * carries enter_from and aid, each empty when null, plus enter_method. The comment argument is
     * empty, and the text goes in a TextContent built from the video. When the analytics SPI is
     * absent, the analytics extra is null.
     */
    override fun sendTextToAuthor(
        text: String?,
        aweme: Aweme,
        enterFrom: String?,
        enterMethod: String?,
        extra: Map<*, *>?,
        listener: ShareResultListener?
    ) {
        val dispatcher = ShareDispatcher2.INSTANCE
        val util = PluggableExtentionKt.`pluggableSpi$default`(
            IIMAnalyticsUtil::class.java,
            false,
            false,
            false,
            14,
            null
        ) as IIMAnalyticsUtil?
        val imAnalyticsExtra = util?.getImAnalyticsExtra()
        val author = aweme.author
        val contacts = Collections.singletonList(IMUserConverter2.convert(author))
        val builder = SharePackageBuilder()
        builder.itemType = "text"
        BundleUtils.putString("enter_from", enterFrom ?: "", builder.extras)
        BundleUtils.putString("enter_method", enterMethod, builder.extras)
        val aid = aweme.aid
        BundleUtils.putString("aid", aid ?: "", builder.extras)
        ShareDispatcher2.dispatchSharePackage(
            dispatcher,
            contacts,
            "",
            SharePackage(builder),
            TextContent.Companion.obtain(text, aweme, null, null, null, null),
            null,
            null,
            extra,
            null,
            imAnalyticsExtra,
            null,
            listener,
            false,
            2736
        )
    }

    /**
     * Same flag logic as sendUserShare, but it takes the uid and secUid straight from the given
     * IMUser. No conversion is needed, so there is no early return.
     */
    override fun sendShareMessage(
        postAction: String?,
        user: IMUser,
        preferredScene: Aweme?,
        creationId: String?,
        entranceType: ReplyEntranceType,
        enterFrom: String?,
        screenItemType: MufType,
        effectRequestInformation: String?,
        isSponsored: Boolean,
        mediaUrl: ParamsProvider4?,
        resultCallback: Function1<CharSequence, Unit>,
        extrasParams: Map<String, String>?,
        shareStoryParam: TextReactAttachment?,
        input: BaseHeader?
    ) {
        val commonParam = buildCommonParam(entranceType, screenItemType)
        val isFromStoryDm = commonParam.isFromStoryDm
        val isMufEntrance = commonParam.isMufEntrance
        val referenceSceneType = commonParam.referenceSceneType
        val content =
            TextContent.Companion.obtainShareReplyContent(
                postAction,
                user.uid,
                user.secUid,
                preferredScene,
                referenceSceneType, shareStoryParam, input
            )
        ShareDispatcher2.dispatchShare(
            ShareDispatcher2.INSTANCE,
            content,
            null,
            user,
            preferredScene,
            creationId,
            getChannelTitle(entranceType),
            enterFrom,
            isFromStoryDm || isMufEntrance,
            isFromStoryDm || isSponsored,
            effectRequestInformation,
            referenceSceneType,
            mediaUrl,
            extrasParams,
            TextActionMessage(postAction, resultCallback),
            8194
        )
    }

    override fun showFragment(activity: Fragment, shareCompleteEvent: ShareCompleteEvent) {
        // Opens the panel with a null id, unlike showSharePanel, which forwards one.
        SharePanelLauncher.show(activity, shareCompleteEvent, null)
    }

    /**
     * A direct pass-through to dispatchCardShare with no reference scene and no author, unlike
     * sendCardShare, which derives both.
     */
    override fun sendConversationShare(
        conversation: Conversation3,
        aweme: Aweme?,
        replyCallback: ReplyTextCallback?,
        shouldSendAtProfile: Boolean?,
        exposeSource: String?,
        sessionKey: String?,
        channel: String?,
        enterFrom: String?,
        effectRequestInformation: String?,
        isFromStory: Boolean
    ) {
        ShareDispatcher2.INSTANCE.dispatchCardShare(
            conversation,
            aweme,
            null,
            replyCallback,
            null,
            shouldSendAtProfile,
            exposeSource,
            sessionKey,
            channel,
            enterFrom,
            effectRequestInformation,
            isFromStory
        )
    }

    /**
     * Returns false and shows a toast anchored on the view when the card's category parses to an
     * int above 0 and canForward denies the resource. A missing, unparseable or non-positive
     * category always allows the click.
     */
    override fun bindCardView(view: View, template: AwemeCardTemplate): Boolean {
        val queryData = template.baseRequestComponent.queryData
        val category = queryData.extras.get("forward_limit_label_category")
        if (category != null) {
            val intValueOrNull = LongParser.parseIntOrNull(category)
            if (intValueOrNull != null && intValueOrNull > 0) {
                if (!ForwardLimitManager.INSTANCE.canForward(intValueOrNull, queryData.resourceID)) {
                    val toast = ToastBuilder3(view)
                    toast.setMessageRes(R.string.s_4)
                    toast.show()
                    return false
                }
            }
        }
        return true
    }

    /**
     * Acts only on messages with status 2. MessageStatusJob runs in the app-wide scope on the IO
     * dispatcher, with an exception handler added to the context, so uncaught failures in the job
     * go to that handler.
     */
    override fun onMessageRetry(message: ChatMessage4) {
        RecentShareStore.recentKeys
        val store = RecentShareManager.getInstance()
        if (message.msgStatus == 2) {
            CoroutineLauncher4.launch(
                AppGlobalScope.INSTANCE,
                Dispatchers2.ioDispatcher.plus(LoggingExceptionHandler(CoroutineExceptionHandler.Key, 39)),
                null,
                MessageStatusJob(message, store, null),
                2
            )
        }
    }

    /**
     * A logged-out user gets a SocialSearchDialog that is shown, registered and tracked here, and
     * the method returns null. A logged-in user gets a new LiveEventGuestShareDialog that is not
     * shown here, so the caller must show it.
     */
    override fun openLiveEventDialog(
        activity: Activity, lesp: LiveEventSharePackage,
        eventTitle: String?, callback: Long, buzzData: Pair<*, *>?
    ): LiveEventGuestShareDialog? {
        if (!(ServiceLocator15.current.getUserSession() as UserSession3).isLogin()) {
            val socialSearchDialog = SocialSearchDialog(activity)
            socialSearchDialog.show()
            DialogHelper2.register(socialSearchDialog)
            PopupMonitorServiceImpl.markMonitored(socialSearchDialog)
            DialogTracker.track(socialSearchDialog)
            return null
        }
        return LiveEventGuestShareDialog(activity, lesp, eventTitle, callback, buzzData)
    }

    /**
     * A null touser sends null uid and secUid into the reply text. The message goes to contact,
     * not to touser, so the two may differ.
     */
    override fun sendVideoShare(
        postAction: String?,
        touser: IMUser?,
        contact: IMContact?,
        preferredScene: Aweme?,
        creationId: String?,
        entranceType: ReplyEntranceType,
        enterFrom: String?,
        screenItemType: MufType,
        replyId: String?,
        isSponsored: Boolean,
        mediaUrl: ParamsProvider4?,
        resultCallback: Function1<CharSequence, Unit>,
        extrasParams: Map<String, String>?,
        extra: TextReactAttachment?,
        header: BaseHeader?
    ) {
        val commonParam = buildCommonParam(entranceType, screenItemType)
        val isFromStoryDm = commonParam.isFromStoryDm
        val isMufEntrance = commonParam.isMufEntrance
        val referenceSceneType = commonParam.referenceSceneType
        val companion = TextContent.Companion
        val uid = touser?.uid
        val secUid = touser?.secUid
        val content =
            companion.obtainShareReplyContent(
                postAction,
                uid,
                secUid,
                preferredScene,
                referenceSceneType,
                extra,
                header
            )
        ShareDispatcher2.dispatchShare(
            ShareDispatcher2.INSTANCE,
            content,
            null,
            contact,
            preferredScene,
            creationId,
            getChannelTitle(entranceType),
            enterFrom,
            isFromStoryDm || isMufEntrance,
            isFromStoryDm || isSponsored,
            replyId,
            referenceSceneType,
            mediaUrl,
            extrasParams,
            TextActionContact(postAction, resultCallback),
            8194
        )
    }

    override fun shareToContact(
        contact: Context,
        obj: IMContact,
        board: SharePackage,
        logger: ShareResultCallback5<Boolean>
    ) {
        // Wraps the single contact in a one-element list; the context argument is not used.
        ShareDispatcher2.INSTANCE.dispatchToContacts(
            Collections.singletonList(obj),
            board,
            logger
        )
    }

    override fun shareToContacts(
        context: Context,
        contacts: List<*>,
        sharePackage: SharePackage,
        callback: ContactsShareCallback
    ) {
        // Passes the list, the package and the callback straight to the dispatcher; context is not
        // used.
        ShareDispatcher2.INSTANCE.dispatchToContacts(contacts, sharePackage, callback)
    }

    override fun shareToChannels(
        contacts: List<*>,
        comment: String?,
        sharePackage: SharePackage,
        extra: Map<*, *>?,
        animationExtra: Map<*, *>?,
        enterFrom: String?,
        shareCallback: IMShareCallback?,
        shareResultCallback: ShareCallback7?
    ) {
        // Sends with no text content and no template task; both callbacks are forwarded.
        ShareDispatcher2.INSTANCE.sendSharePackage(
            contacts,
            comment,
            sharePackage,
            null,
            extra,
            animationExtra,
            null,
            enterFrom,
            false,
            shareCallback,
            shareResultCallback
        )
    }

    override fun shareToGroup(
        result: List<*>,
        shorthandResult: GroupSharePackage,
        content: String?
    ) {
        // Sends the group package with an empty comment and no per-message extras.
        ShareDispatcher2.dispatchSharePackage(
            ShareDispatcher2.INSTANCE,
            result,
            "",
            shorthandResult,
            null,
            null,
            null,
            null,
            null,
            content,
            null,
            null,
            false,
            2192
        )
    }

    /**
     * Launches SyncConversationJob on the IO dispatcher and then calls syncConversation directly
     * on the calling thread. The direct call does not wait for the job, so the two may run in
     * either order.
     */
    override fun updateTimestamp(
        nowForwardReplyTimestamp_S_value: Long,
        text: String?
    ) {
        CoroutineLauncher4.launch(
            CoroutineScopeFactory.create(Dispatchers2.ioDispatcher),
            null,
            null,
            SyncConversationJob(nowForwardReplyTimestamp_S_value, text, null),
            3
        )

        InternalShareApiHolder2.getApi().getImService()
            .syncConversation(nowForwardReplyTimestamp_S_value)
    }

    /**
     * An empty list leaves both the store and the caches untouched. Otherwise cachedRecords is
     * cleared, the stored array is filtered and written back, and cachedTargets is rebuilt from
     * the kept strings, so the next getRecentTargets call re-derives its selection. When nothing
     * matches, the array is rewritten unchanged and the cache is still rebuilt.
     */
    override fun onRecentRecordsChanged(dts: List<String>) {
        val repo = Keva.getRepo(
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("share_video_recent_records").append(RecentShareRecords.recordsKey())
            )
        )
        val dtsList = dts as ArrayList<String>
        if (!dtsList.isEmpty()) {
            RecentShareRecords.cachedRecords = null
            val array = repo.getStringArray("recent_video_share_targets", arrayOfNulls<String>(0))
            val temp = ArrayList<String>()
            // Keeps only records that match none of the given entries.
            outer@ for (record in array) {
                for (dts1 in dtsList) {
                    // Any single match drops the record; the third argument is false.
                    if (a0.LJJIIJZLJL(record, dts1, false)) {
                        continue@outer
                    }
                }
                temp.add(record)
            }
            repo.storeStringArray(
                "recent_video_share_targets",
                temp.toTypedArray()
            )
            val validatedRecords = ArrayList<RecentShareTarget>()
            for (str in temp) {
                val target = RecentShareRecords.parseTarget(str)
                if (target != null) {
                    validatedRecords.add(target)
                }
            }
            RecentShareRecords.cachedTargets = validatedRecords
        }
    }

    /**
     * Counts a share with the prompt counter and logs "share" for the current page before opening
     * the screenshot share screen with the prefill text and an empty share state.
     */
    override fun showToast(activity: HostActivity, screenshotPrefill: String?) {
        val eventTracker = ScreenshotEventTracker.INSTANCE
        val currentPage = ScreenshotEventTracker.currentPage()
        ScreenshotPromptCounter.INSTANCE.onShare()
        ScreenshotEventTracker.logEvent(eventTracker, currentPage, "share")
        ScreenshotShareFragment._pnsPageId
        ScreenshotLauncher.show(activity, screenshotPrefill, currentPage, EmptyShareState())
    }

    /**
     * Has no body, so dismissing the panel triggers no work through this method.
     */
    override fun onPanelDismissed() {
    }

    /**
     * When the package extras carry "panel_source", it is copied into the caller's imExtra and
     * animationExtra maps, changing those maps in place. The dialog is then built with an empty
     * exclude set.
     */
    override fun buildPanelOptions(
        activity: Activity, eventCallback: ShareEventCallback2?, sp: SharePackage,
        content: BaseContent?, extra: Map<String, String>?,
        animationExtra: MutableMap<String, String>?, imExtra: MutableMap<String, String>?,
        showWhenAppStop: Boolean, isBdxGame: Boolean, sendDirectly: Boolean,
        isMufEntrance: Boolean, function: Function0<Unit>?
    ): MoreContactsShareDialog {
        val extras: BaseBundle? = sp.extras
        if (extras != null) {
            val panelSource = extras.getString("panel_source")
            if (panelSource != null) {
                imExtra?.put("panel_source", panelSource)
                animationExtra?.put("panel_source", panelSource)
            }
        }
        return MoreContactsShareDialog(
            activity,
            EmptySet2.INSTANCE,
            eventCallback,
            sp,
            content,
            extra,
            animationExtra,
            imExtra,
            showWhenAppStop,
            isBdxGame,
            sendDirectly,
            isMufEntrance,
            function
        )
    }

    /**
     * A logged-out user gets a SocialSearchDialog instead of the share panel. aweme_type is read
     * with Bundle.getInt, which gives 0 when the key is missing, so such packages take the normal
     * path. For types 501, 502 and 504, newOuter comes from the new-outer setting and the caller's
     * value is ignored. For other types, a null isShowPrivacyHint falls back to the privacy-hint
     * setting.
     */
    override fun createShareSheet(
        activity: Activity,
        sharePackage: SharePackage,
        promptInfo: BatchContact?,
        callback: Set<*>?,
        isVideo: Boolean,
        shareEventCallback: ShareEventCallback2?,
        onlySystemPackage: Boolean,
        shareLimitTipModel: ShareLimitTipModel?,
        needCenterTitle: Boolean,
        isNewOuter: Boolean,
        needSystemToast: Boolean,
        mayShowNativePage: Boolean,
        isShowPrivacyHint: Boolean?,
        needAnimateEnterExit: Boolean,
        isManifestPrivacyPublic: Boolean,
        schemeLoginNotToast: Boolean,
        beforeDismissCallback: String?
    ): SharePanelController5? {
        if (!(ServiceLocator15.current.getUserSession() as UserSession3).isLogin()) {
            return SocialSearchDialog(activity)
        }

        val type = sharePackage.extras.getInt("aweme_type")
        // Item types 501, 502 and 504 hide the privacy hint and force the toast and native page options.
        val isSpecialItem = type == 502 || type == 501 || type == 504
        var newOuter = isNewOuter
        val showPrivacyHint: Boolean
        if (isSpecialItem) {
            showPrivacyHint = false
            newOuter = ServiceRegistry5.newOuterSetting().isEnabled()
        } else {
            showPrivacyHint = isShowPrivacyHint ?: ServiceRegistry5.privacyHintSetting().isHintEnabled()
        }
        val systemToast = isSpecialItem || needSystemToast
        val nativePage = isSpecialItem || mayShowNativePage
        return SharePanelDialog(
            activity, callback, isVideo,
            shareEventCallback, onlySystemPackage,
            sharePackage, null,
            null, null, null,
            shareLimitTipModel, promptInfo,
            showPrivacyHint, false,
            needCenterTitle, newOuter, false,
            isManifestPrivacyPublic, needAnimateEnterExit,
            schemeLoginNotToast, null, nativePage,
            systemToast, beforeDismissCallback,
            1123264
        )
    }

    override fun createShareDialog(activity: Activity): SocialSearchDialog {
        // Returns a new dialog without showing it.
        return SocialSearchDialog(activity)
    }

    override fun onContactSelected(sharePackage: SharePackage, contact: IMContact) {
        // Dispatches the package to one contact with empty text.
        ShareDispatcher2.dispatchContact(
            sharePackage,
            contact,
            ""
        )
    }

    override fun resolveReferenceScene(
        entranceType: ReplyEntranceType,
        screenItemType: MufType
    ): BaseContent.ReferenceSceneType? {
        // Only screenItemType affects the result: REPOST gives REPLY_TO_REPOST and anything else
        // gives null, whatever the entrance type.
        return buildCommonParam(entranceType, screenItemType).referenceSceneType
    }

    override fun onContactsLoaded(contacts: List<IMContact>) {
        RecentShareStore.recentKeys
        // Records the loaded contacts under the same "recent share" key that sendLinkShare uses.
        RecentShareManager.getInstance().addRecords("recent share", contacts)
    }

    override fun showSharePanel(activity: Fragment, exposeSource: ShareCompleteEvent, aid: Int) {
        // Forwards the aid to the launcher, unlike showFragment, which passes null.
        SharePanelLauncher.show(activity, exposeSource, aid)
    }

    /**
     * Because buildCommonParam yields only REPLY_TO_REPOST or null, this method either returns
     * null or looks up that one ordinal in ReferenceSceneTypeMap.MAP. Values -1, 6 and 12 fall
     * through to null. A value with no listed branch throws NoWhenBranchMatchedException.
     */
    override fun buildAttachmentType(
        entranceType: ReplyEntranceType,
        screenItemType: MufType
    ): AttachmentTypeComponent? {
        val referenceSceneType = buildCommonParam(entranceType, screenItemType).referenceSceneType
        if (referenceSceneType != null) {
            when (ReferenceSceneTypeMap.MAP[referenceSceneType.ordinal]) {
                -1, 6, 12 -> {
                }
                1 -> return AttachmentTypeComponent.ATTACHMENT_TYPE_DEFAULT
                2 -> return AttachmentTypeComponent.ATTACHMENT_TYPE_NUDGE_LIKE
                3 -> return AttachmentTypeComponent.ATTACHMENT_TYPE_NUDGE_FAVOURITE
                4 -> return AttachmentTypeComponent.ATTACHMENT_TYPE_NUDGE_REPOST
                5, 9 -> return AttachmentTypeComponent.ATTACHMENT_TYPE_REPLY_REPOST
                7 -> return AttachmentTypeComponent.ATTACHMENT_TYPE_RECENT_ACTIVITY_REPLY_POST
                8 -> return AttachmentTypeComponent.ATTACHMENT_TYPE_RECENT_ACTIVITY_REPLY_REPOST
                10 -> return AttachmentTypeComponent.ATTACHMENT_TYPE_SHARED_REPOST
                11 -> return AttachmentTypeComponent.ATTACHMENT_TYPE_STORY_REPLY
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return null
    }

    override fun canShareScreenshot(content: ScreenShotShareContent): Boolean {
        // The result is whatever tryShowScreenshotShare returns for this content.
        return ScreenshotShareManager.tryShowScreenshotShare(content)
    }

    companion object {
        /**
         * Derives three values shared by the reply-send methods. isFromStoryDm is true only for
         * TYPE_STORY_QUICK_ENTRANCE. isMufEntrance covers seven entrance types. The reference
         * scene is REPLY_TO_REPOST only for REPOST items. Example: TYPE_SHARED_FEED with a REPOST
         * item gives (false, true, REPLY_TO_REPOST). JvmStatic lets Java callers reach it as a
         * static method.
         */
        @JvmStatic
        fun buildCommonParam(
            entranceType: ReplyEntranceType,
            screenItemType: MufType
        ): ReplyCommonParam {
            val isFromStoryDm = entranceType == ReplyEntranceType.TYPE_STORY_QUICK_ENTRANCE
            val isMufEntrance = when (entranceType) {
                ReplyEntranceType.TYPE_MAIN_FEED_MUF_ENTRANCE, ReplyEntranceType.TYPE_FRIENDS_HOMEPAGE_MUF_ENTRANCE, ReplyEntranceType.TYPE_MUF_QUICK_ENTRANCE, ReplyEntranceType.TYPE_DETAIL_FEED_MUF_ENTRANCE, ReplyEntranceType.TYPE_FEED_QUICK_ENTRANCE, ReplyEntranceType.TYPE_FRIENDS_PROFILE_REPOST_TAB, ReplyEntranceType.TYPE_SHARED_FEED -> true
                else -> false
            }
            val referenceSceneType =
                if (screenItemType == MufType.REPOST) BaseContent.ReferenceSceneType.REPLY_TO_REPOST else null
            return ReplyCommonParam(isFromStoryDm, isMufEntrance, referenceSceneType)
        }
    }
}
