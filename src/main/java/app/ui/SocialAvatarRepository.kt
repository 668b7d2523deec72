/*
 * Serves the social avatar and AiMoji sticker features for the signed-in user. It keeps one
 * AiMojiStickerViewModel and one SocialAvatarStatusManager per user id, created on first use.
 * Flags, counters and timestamps are read from and written to the view model's store key-value
 * object under string keys. Refresh calls launch coroutine tasks on a view model, and status
 * queries read the manager's unifiedStatusState. Panel queries take the view model's
 * stateLiveData, put duo stickers in front, dedupe it for some sources, and feed it into shared
 * mediators held by a lazily created StickerSetDataStore. Banner and entrance-card decisions
 * combine feature gates, contact and conversation checks, and stored counts and times.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.FlowLiveDataConversions
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.bytedance.router.SmartRouter
import com.google.gson.o
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.experiment.IMStickerPanelStructureRedesignConfig
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.StickerVariant
import com.ss.android.ugc.aweme.im.common.model.SubscriptionStatus
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent
import com.ss.android.ugc.aweme.im.sdk.chat.feature.input.emoji.analytics.IMEmojiAnalytics
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService
import com.ss.android.ugc.aweme.im.sticker.api.socialavatar.SocialAvatarSettingsConfig
import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.data.storage.FirstReceivedAiMojiNoticeAnchor
import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.sheet.AiMojiDetailSheetFragment
import com.ss.android.ugc.aweme.im.sticker.impl.messagelist.AiMojiEntranceCardProtocol
import com.ss.android.ugc.aweme.im.sticker.saas.aimoji.AimojiDetailSheetSource
import com.ss.android.ugc.aweme.model.IMAIMojiSticker
import com.ss.android.ugc.aweme.model.IMSocialAvatarStatus
import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarFastFlowService
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAISelfCompatibilityConfig
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess
import com.ss.android.ugc.ur.socialavatar.repost.SocialAvatarRepostSettings
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlin.text.u

/**
 * Social avatar / AiMoji sticker service backed by per-user stores, view models and status managers.
 */
class SocialAvatarRepository : IIMSocialAvatarService {

    // ── State fields ───────────────────────────────────────────────────────────

    @Volatile
    private var sessionViewModel: StickerSetDataStore? = null
    /**
     * Built lazily with this repository. It supplies the panel, reaction and repost rankers used
     * by filterStickersForPanel, and the scopeHandler that the send, click and repost-select calls
     * forward to.
     */
    val stickerSortingHelper: StickerSetViewState by LazyFactory2.createLazy<StickerSetViewState> { StickerSetViewState(this) }
    /**
     * Created on first getRepostHelper call and reused after that.
     */
    private val repostListenerLazy: Lazy<IMRepostHelper> = LazyFactory2.createLazy<IMRepostHelper> { IMRepostHelper(this) }
    /**
     * One view model per user id, filled on demand by getOrCreateViewModel. Nothing in this class
     * removes entries, so switching accounts leaves earlier users' view models in place.
     */
    private val delegates = LinkedHashMap<String, AiMojiStickerViewModel>()
    /**
     * One status manager per user id, built by getUserSocialState from that user's view model
     * cacheFlow.
     */
    private val statusManagers = LinkedHashMap<String, SocialAvatarStatusManager>()
    /**
     * Maps the plain panel LiveData to its deduplicated Transformations.map. Registered non-panel
     * sources then share one mapped instance across calls instead of getting a new one each time.
     */
    private val dedupedPanelLiveData = LinkedHashMap<LiveData<StickerSource3>, LiveData<StickerSource3>>()
    /**
     * Bound to the user who was current at construction. Only markUserSelectedTab and
     * getStory2TabType use it, so the "user_has_selected_tab" flag does not follow account
     * switches, while every other key goes through the current user's store.
     */
    private val userPrefs: SocialAvatarStore

    /**
     * Runs after the field initializers above because they are declared first, so delegates
     * already exists when getOrCreateViewModel is called. With nobody signed in, the key is the
     * empty string.
     */
    init {
        val uid = getUserId()
        userPrefs = getOrCreateViewModel(uid).store
    }

    /**
     * Falls back to DEFAULT_CONFIG both when the lazy settings yield null and when reading them
     * throws.
     */
    override fun getSocialAvatarSettingsConfig(): SocialAvatarSettingsConfig {
        return try {
            SocialAvatarSettingsHolder.settingsLazy.value ?: SocialAvatarSettingsHolder.DEFAULT_CONFIG
        } catch (e: Exception) {
            SocialAvatarSettingsHolder.DEFAULT_CONFIG
        }
    }

    // ── Access control ──────────────────────────────────────────────────────

    override fun getSocialAvatarSetId(): String {
        // Goes through the registered service rather than this instance. A set id is returned only
        // when the entrance is enabled, the status is a StickerBundle, and that bundle has
        // metadata with an id; every other case returns "".
        if (IMStickerApi.api.imSocialAvatarService.isSocialAvatarEntranceEnabled()) {
            // With no avatar id no duo flow is merged. Passing false wraps the status in the
            // CollectDispatcher step.
            val status = IMStickerApi.api.imSocialAvatarService.getSocialAvatarStatusFlow(null, false).value
            if (status is StickerBundle) {
                return status.stickerSetMetadata?.setId?.toString() ?: ""
            }
        }
        return ""
    }

    override fun hasSocialAvatarLoaded(): Boolean {
        // Checks for PendingStickerBundle, not StickerBundle. A status that is already fully a
        // StickerBundle does not count here.
        return getUserSocialState(this).unifiedStatusState.value is PendingStickerBundle
    }

    /**
     * The status test runs only when isEnabled is true, because && short-circuits.
     */
    override fun hasAiSelfStatus(): Boolean =
        isEnabled() && (getUserSocialState(this).unifiedStatusState.value is StickerBundle)

    /**
     * Main gate for most calls below. It is true if social avatar access is allowed or the AI self
     * sticker service reports it is enabled now.
     */
    override fun isEnabled(): Boolean =
        isSocialAvatarAllowed() || IMStickerApi.api.imAiSelfStickerService.isAiSelfEnabledNow()

    override fun isSocialAvatarFlowEnabled(): Boolean {
        // While the AiMoji feature gate is on, the flow counts as enabled only after the
        // popup-shown flag has been stored. Otherwise it follows isEnabled.
        if (AiMojiFeatureGate.isEnabled()) return hasShownSocialAvatarPopup()
        return isEnabled()
    }

    // ── Refresh ─────────────────────────────────────────────────────────────

    override fun refreshAiSelfStatus() {
        if (!isEnabled()) return
        val viewModel = getOrCreateViewModel(getUserId())
        // The false argument marks a non-forced refresh, compared with the true passed by
        // refreshSocialAvatarData and refreshStickers. A fresh IO scope is created per call and
        // not kept, so these launches cannot be cancelled from this class.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher),
            block = AiMojiRefreshCoroutine(false, viewModel, null, null))
    }

    override fun refreshSocialAvatarStatus() {
        val manager = getUserSocialState(this)
        // Retries only when the current status is RetryableAvatarStatus. The task runs in the
        // manager's own scope.
        if (manager.unifiedStatusState.value is RetryableAvatarStatus) {
            CoroutineLauncher6.launch(manager.scope, block = SaRefreshTask(manager, null))
        }
    }

    /**
     * Unlike refreshStickers, this does not check isEnabled. It always launches a forced refresh
     * for the current user.
     */
    override fun refreshSocialAvatarData() {
        val uid = getUserId()
        val viewModel = getOrCreateViewModel(uid)
        CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher),
            block = AiMojiRefreshCoroutine(true, viewModel, null, null))

        val store = viewModel.store
        // Launches the inbox notification upgrade on every call while the AiMoji gate is on and
        // the stored flag is still false or absent.
        if (AiMojiFeatureGate.isEnabled() &&
            !store.getKeva().getBoolean("aimoji_to_social_avatar_inbox_notification", false)) {
            CoroutineLauncher6.launch(viewModel.scope, block = UpgradeInboxNotificationTask(viewModel, null))
        }
        // Only called when a SocialAvatarFastFlowService implementation is registered. The
        // returned flow is not kept.
        pluggableSpi(SocialAvatarFastFlowService::class.java)
            ?.getAvatarFlow(CurrentUserProvider.getCurrentUserId())
    }

    override fun refreshStickers(func: (() -> Unit)?) {
        if (!isEnabled()) return
        val viewModel = getOrCreateViewModel(getUserId())
        // Same as refreshSocialAvatarData's refresh, but hands func to the coroutine and skips the
        // inbox and fast-flow steps.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher),
            block = AiMojiRefreshCoroutine(true, viewModel, func, null))
    }

    /**
     * A null userId means the current user, so a status can be written into another user's store.
     */
    override fun setByteSyncStatus(newStatus: Int, userId: String?) {
        if (!isEnabled()) return
        val uid = userId ?: getUserId()
        val viewModel = getOrCreateViewModel(uid)
        // The status is stored before branching, so any int is persisted even when no task
        // follows. For example, 5 is saved and then the method returns at the next check.
        viewModel.store.setSyncStatus(newStatus)
        if (newStatus != 0) {
            // Only 1, 2 and 3 trigger SyncStatusChangedTask. Status 0 takes the clearing path
            // below instead.
            if (newStatus != 1 && newStatus != 2 && newStatus != 3) return
            CoroutineLauncher6.launch(viewModel.scope, block = SyncStatusChangedTask(viewModel, null))
            return
        }
        // postValue lets this be called off the main thread. The panel shows EmptyStickerData
        // before the clear task finishes.
        viewModel.stateLiveData.postValue(EmptyStickerData)
        CoroutineLauncher6.launch(viewModel.scope, block = SyncStatusClearedTask(viewModel, null))
    }

    override fun markAiMojiTabShown() {
        // The flag is set only while the panel currently holds a created sticker set. Calls made
        // while the panel is empty or pending are ignored.
        if (getStickerSource(null, null) !is StickerSetCreated) return
        getOrCreateViewModel(getUserId()).store.getKeva().storeBoolean("ai_moji_sticker_tab_show", true)
    }

    override fun isAiMojiTabHidden(): Boolean =
        !getOrCreateViewModel(getUserId()).store.getKeva().getBoolean("ai_moji_sticker_tab_show", false)

    override fun isAutoLandToSaPanel(): Boolean =
        getOrCreateViewModel(getUserId()).store.getKeva().getBoolean("auto_land_to_sa_panel", false)

    override fun setAutoLandToSaPanel(enabled: Boolean) {
        getOrCreateViewModel(getUserId()).store.getKeva().storeBoolean("auto_land_to_sa_panel", enabled)
    }

    /**
     * Also used by isAvatarStickerType as one of its two accepted type strings.
     */
    override val stickerTabKey: String get() = "avatar_sticker"

    override fun setLastGenerationScene(scene: Int) {
        getOrCreateViewModel(getUserId()).store.getKeva().storeInt("last_generation_scene", scene)
    }

    override fun getAvatarSource(): AvatarSource =
        getOrCreateViewModel(getUserId()).store.getLastShownBannerType()

    override fun publishStickerSetInfo(text: String?) {
        // Every field except the numeric one, the subscription status and the last-but-one two
        // text slots is null. The same text fills both text slots.
        val info = StickerSetInfo(null, null, null, null, 10, null, null, null, null,
            null, null, null, null, null, SubscriptionStatus.UNKNOWN, null, null, null, null, null, null, text, text,
            null)
        // Posts the event for listeners, then records a "chat" entry with the text and the current
        // uid from ServiceLocator15.
        EventBus2.post(UseStickerSetEvent(info))
        IMStickerApi.api.imStickerAnalytics.trackStickerSetEntry("chat", text, ServiceLocator15.instance.uid)
    }

    override fun reset() {}

    override fun getRepostHelper(): IMRepostHelper = repostListenerLazy.value

    // ── Story 2.0 ───────────────────────────────────────────────────────

    override fun hasNotSeenAiMojiOnStory(): Boolean =
        !getOrCreateViewModel(getUserId()).store.getKeva().getBoolean("has_user_seen_ai_moji_on_story_2_0", false)

    override fun markStory2ReactionSeen() {
        getOrCreateViewModel(getUserId()).store.getKeva().storeBoolean("has_user_seen_ai_moji_on_story_2_0", true)
    }

    override fun markUserSelectedTab() {
        // Writes to userPrefs, the construction-time user's store, which getStory2TabType reads
        // back.
        userPrefs.getKeva().storeBoolean("user_has_selected_tab", true)
    }

    override fun getStory2TabType(): Int {
        // Once the user has picked a tab, the stored story_2_tab wins, with a default of 1.
        if (userPrefs.getKeva().getBoolean("user_has_selected_tab", false)) {
            return getOrCreateViewModel(getUserId()).store.getKeva().getInt("story_2_tab", 1)
        }
        val timesSeen = getOrCreateViewModel(getUserId()).store.getKeva().getInt("story_2_reaction_times_seen", 0)
        // Before any manual pick, tab 1 is shown while the seen count is at most the configured
        // maximum, and 0 afterwards. With a maximum of 3, a count of 3 gives 1 and a count of 4
        // gives 0.
        return if (timesSeen <= Story2ReactionSettings.maxReactionTimesSeen.value) 1 else 0
    }

    override fun setStory2Tab(tab: Int) {
        getOrCreateViewModel(getUserId()).store.getKeva().storeInt("story_2_tab", tab)
    }

    override fun getLongPressPopupTab(): Int {
        val store = getOrCreateViewModel(getUserId()).store
        // A stored tab is used only while the sync status is 2. Any other status returns 0
        // whatever was stored.
        return if (store.getSyncStatus() == 2) {
            store.getKeva().getInt("long_press_popup_tab", 1)
        } else 0
    }

    override fun setLongPressPopupTab(tab: Int) {
        getOrCreateViewModel(getUserId()).store.getKeva().storeInt("long_press_popup_tab", tab)
    }

    // ── Entrance Card ───────────────────────────────────────────────────

    override fun saveEntranceCardDisplay(conversationId: String?, messageId: String?) {
        val store = getOrCreateViewModel(getUserId()).store
        val keva = store.getKeva()
        // The conversation id and anchor message id are overwritten on each call. The show
        // timestamp is written only once, until dismissEntranceCard erases it.
        keva.storeString("entrance_card_displayed_in_conversation_key", conversationId)
        if (!keva.contains("entrance_card_show_timestamp_key")) {
            keva.storeLong("entrance_card_show_timestamp_key", System.currentTimeMillis())
        }
        getOrCreateViewModel(getUserId()).store.getKeva().storeString("entrance_card_anchor_msg_id", messageId)
    }

    override fun shouldShowEntranceCard(conversationId: String?): Boolean {
        // Each check returns false as soon as it fails. The card needs a pending notice, the flow
        // enabled, a one-to-one non-chatbot conversation with no unread messages, and a
        // non-type-15 last message. The peer must be a known local contact with account type other
        // than 3 and follow status 2. The social avatar status must be IMSocialAvatarNone, and the
        // card must not be bound elsewhere or still in its dismissal back-off.
        if (!ProfileFloatingNoticeState.current.hasPendingNotice()) return false

        val viewModel = getOrCreateViewModel(getUserId())
        val store = viewModel.store
        val dismissPolicy = EntranceCardDismissPolicy(store)
        if (!ProfileFloatingNoticeState.current.hasPendingNotice()) return false
        val saService = IMStickerApi.api.imSocialAvatarService
        if (!saService.isSocialAvatarFlowEnabled()) return false
        val chatInfo = ConversationHierarchySketch.conversationFor(conversationId).conversation ?: return false
        // The peer uid is looked up in the local contact database only. A peer missing from it
        // means no card.
        val targetUid = ConversationHierarchySketch.getPeerUid(conversationId).toString()
        val localUser = IMContactApi.instance.contactService.getLocalUser(targetUid, null, "im_local_db") ?: return false
        if (localUser.accountType == 3) return false
        if (localUser.followStatus != 2) return false
        if (chatInfo.unreadCount != 0L) return false
        if (chatInfo.lastShowMessage == null) return false
        if (chatInfo.lastShowMessage?.msgType == 15) return false
        if (!chatInfo.isSingleChat) return false
        if (ConversationCapabilities.isChatbotConversation(chatInfo)) return false
        if (ChatInfoUtils.isTtcmChat(chatInfo)) return false
        if (ChatInfoUtils.isTtcmGroup(chatInfo)) return false
        val statusValue = saService.getSocialAvatarStatusFlow(null, false).value
        if (statusValue !is IMSocialAvatarNone) return false
        // An empty value means the card is not bound yet. After it is saved for conversation A,
        // only A qualifies until dismissEntranceCard erases the key.
        val lastCardConvId = store.getKeva().getString("entrance_card_displayed_in_conversation_key", "")
        if (lastCardConvId.length > 0 && lastCardConvId != conversationId) return false
        val dismissCount = store.getKeva().getInt("entrance_card_dismissed_counter_key", 0)
        // Back-off by dismissal count: 0 shows at once, 1 waits on isDismissWindowElapsed(7), 2 on
        // isDismissWindowElapsed(30), and 3 or more never shows again.
        if (dismissCount > 0) {
            val windowOpen = when (dismissCount) {
                1 -> dismissPolicy.isDismissWindowElapsed(7)
                2 -> dismissPolicy.isDismissWindowElapsed(30)
                else -> return false
            }
            if (!windowOpen) return false
        }
        return true
    }

    override fun shouldShowFavoriteBanner(): Boolean {
        // Beyond the notice and flow gates, the stored banner type decides the rest. NONE hides
        // the banner permanently, and null falls through to the click cooldown at the end.
        if (!ProfileFloatingNoticeState.current.canShowFavoriteBanner()) return false

        if (!isSocialAvatarFlowEnabled()) return false
        val viewModel = getOrCreateViewModel(getUserId())
        val store = viewModel.store
        if (store.getLastShownBannerType() == AvatarSource.NONE) return false
        // May clear or reject the stored type before the sticker source is examined.
        if (!canUseSocialAvatarState(store)) return false
        when (getStickerSource(null, null)) {
            is StickerSetCreated, is StickerSetCreated2 -> {
                if (!IMStickerApi.api.imAiSelfStickerService.isAiSelfEnabled()) {
                    store.setLastShownBannerType(AvatarSource.NONE)
                    return false
                }
                if (store.getLastShownBannerType() == AvatarSource.SOCIAL_AVATAR)
                    store.setLastShownBannerType(AvatarSource.AI_SELF)
            }
            EmptyStickerData -> {}
        }
        val displayCount = store.getKeva().getInt("showBannerEntranceInFavoriteStickerPanel", 0)
        val redesign = IMStickerPanelStructureRedesignConfig.configLazy
        // Reaching the configured show count stores null, not NONE, resets the counter and stamps
        // the click time. For example, with bannerShowCount 3, the fourth check returns false and
        // starts the click-based cooldown below.
        if (displayCount >= redesign.value.bannerShowCount) {
            store.setLastShownBannerType(null)
            store.getKeva().storeInt("showBannerEntranceInFavoriteStickerPanel", 0)
            store.getKeva().storeLong("lastBannerClickedTimestampInFavoriteStickerPanel", System.currentTimeMillis())
            return false
        }
        // For AI_SELF, the cooldown runs from the last display. With minDaysBetweenBanners 2 and a
        // display at T, the banner is allowed again from T plus 2 days.
        if (store.getLastShownBannerType() == AvatarSource.AI_SELF) {
            val lastDisplayed = store.getKeva().getLong("lastBannerDisplayTimestampInFavoriteStickerPanel", 0L)
            return System.currentTimeMillis() >= lastDisplayed +
                DurationValue.inWholeMilliseconds(
                    DurationFactory.toDuration(redesign.value.minDaysBetweenBanners, TimeUnit2.DAYS))
        }
        val lastClicked = store.getKeva().getLong("lastBannerClickedTimestampInFavoriteStickerPanel", 0L)
        // Other types wait minDaysBetweenBanners after the last click. A zero timestamp means
        // never clicked, so the banner shows at once.
        return if (lastClicked > 0L) {
            System.currentTimeMillis() >= lastClicked +
                DurationValue.inWholeMilliseconds(
                    DurationFactory.toDuration(redesign.value.minDaysBetweenBanners, TimeUnit2.DAYS))
        } else true
    }

    /**
     * Supplies the counter and display time that shouldShowFavoriteBanner compares against
     * bannerShowCount and the day gap.
     */
    override fun recordFavoriteBannerShown() {
        if (!isEnabled()) return
        val store = getOrCreateViewModel(getUserId()).store
        // Can reset the stored banner type as a side effect, and stops counting when the stored
        // type is no longer usable.
        if (!canUseSocialAvatarState(store)) return
        AiMojiTracker.trackBannerShown("favourite_tab", null, null, 14)
        val newCount = store.getKeva().getInt("showBannerEntranceInFavoriteStickerPanel", 0) + 1
        store.getKeva().storeInt("showBannerEntranceInFavoriteStickerPanel", newCount)
        store.getKeva().storeLong("lastBannerDisplayTimestampInFavoriteStickerPanel", System.currentTimeMillis())
    }

    override fun dismissEntranceCard() {
        val store = getOrCreateViewModel(getUserId()).store
        val currentCount = store.getKeva().getInt("entrance_card_dismissed_counter_key", 0)
        // The incremented counter drives the 7 and 30 back-off in shouldShowEntranceCard.
        store.getKeva().storeInt("entrance_card_dismissed_counter_key", currentCount + 1)
        store.getKeva().storeLong("entrance_card_last_dismissed_timestamp_key", System.currentTimeMillis())
        // Erasing the bound conversation and first-show time lets the card attach to a new
        // conversation once the back-off allows it.
        store.getKeva().erase("entrance_card_show_timestamp_key")
        store.getKeva().erase("entrance_card_displayed_in_conversation_key")
        store.getKeva().erase("entrance_card_anchor_msg_id")
    }

    override fun getEntranceCardProtocol(): KClass<out AssemContextHolder> =
        AiMojiEntranceCardProtocol::class

    // ── Notice Anchor ────────────────────────────────────────────────

    override fun setNoticeAnchor(messageUuid: String?) {
        val store = getOrCreateViewModel(getUserId()).store
        val anchor = FirstReceivedAiMojiNoticeAnchor(messageUuid, System.currentTimeMillis())
        // Stores the message uuid with the current time as JSON. The record time is what
        // getNoticeAnchorMessageUuid uses to expire it.
        store.getKeva().storeString("notice_anchor", GsonHelper2.toJson(anchor))
    }

    override fun getNoticeAnchorMessageUuid(): String? {
        val store = getOrCreateViewModel(getUserId()).store
        val raw = store.getKeva().getString("notice_anchor", "")
        if (raw.isNullOrEmpty()) return null
        return try {
            val anchor = GsonHelper2.fromJsonElement(raw, FirstReceivedAiMojiNoticeAnchor::class.java)
            // The anchor is valid for 14 days from its record time. A missing recordTime counts as
            // 0, so it is expired at once. Recorded at T, it returns the uuid until T plus 14 days
            // and null after that.
            val expired = System.currentTimeMillis() > TimeUnit.DAYS.toMillis(14) + (anchor.recordTime ?: 0L)
            // Expired entries are erased on read, so later calls return null at the empty check
            // without parsing.
            if (expired) store.getKeva().erase("notice_anchor")
            if (expired) null else anchor.messageUuid
        } catch (e: o) {
            // When parsing throws the caught type, the stored entry is erased and null is
            // returned.
            store.getKeva().erase("notice_anchor")
            null
        }
    }

    /**
     * Returns 0 when no card has been shown since the last dismissal.
     */
    override fun getEntranceCardShowTimestamp(): Long =
        getOrCreateViewModel(getUserId()).store.getKeva().getLong("entrance_card_show_timestamp_key", 0L)

    override fun getEntranceCardAnchorMsgId(): String =
        getOrCreateViewModel(getUserId()).store.getKeva().getString("entrance_card_anchor_msg_id", "")

    override fun hasShownSocialAvatarPopup(): Boolean =
        getOrCreateViewModel(getUserId()).store.getKeva().getBoolean("aimoji_to_social_avatar_popup_showed", false)

    override fun isSocialAvatarEntranceEnabled(): Boolean =
        isSocialAvatarAllowed() &&
        AvatarDuoEntranceSetting.lazyValue.value == 1

    // ── Status and sticker panel data ──────────────────────────────────

    override fun getSocialAvatarStatusFlow(socialAvatarId: String?, onlyCurrentContext: Boolean): ValueFlow<IMSocialAvatarStatus> {
        // When disabled, returns a flow fixed at IMSocialAvatarNone without touching any per-user
        // state.
        if (!isEnabled()) return StateFlowSymbols.of(IMSocialAvatarNone)
        val baseFlow = getUserSocialState(this).unifiedStatusState
        val duoService = IMStickerApi.api.imAvatarDuoService
        // A duo flow is merged only when an avatar id is given and the duo service returns a flow
        // for it.
        val duoFlow = if (socialAvatarId != null) duoService.getStickerFlow(socialAvatarId) else null
        var mergedFlow: FlowSource3<IMSocialAvatarStatus> = baseFlow
        if (duoFlow != null) {
            mergedFlow = CombinedFlow(baseFlow, duoFlow, AvatarDuoCombineJob(null))
        }
        // Passing true skips the CollectDispatcher step and keeps the plain or combined flow.
        if (!onlyCurrentContext) {
            mergedFlow = CollectDispatcher(mergedFlow, 33)
        }
        // Each call builds a new state flow on a new main-thread scope. Its initial value is the
        // base status at call time, and it stops 5000 ms after the last subscriber leaves.
        return FlowUtils.stateInWithInit(
            mergedFlow,
            CoroutineScopeFactory2.createScope(CoroutineDispatchers.mainDispatcher),
            SharingStartedCompanion.whileSubscribed(SharingStartPolicy.DEFAULT, 5000L, 2),
            baseFlow.value)
    }

    override fun getStickerPanelLiveData(source: StickerPanelSource?, socialAvatarId: String?): LiveData<StickerSource3> {
        // When disabled, returns a new LiveData holding EmptyStickerData, not shared with any
        // later call.
        if (!isEnabled()) return MutableLiveData<StickerSource3>(EmptyStickerData)
        val panelLiveData: LiveData<StickerSource3> = getOrCreateViewModel(getUserId()).stateLiveData
        var liveData: LiveData<StickerSource3> = panelLiveData

        val duoService = IMStickerApi.api.imAvatarDuoService
        if (socialAvatarId != null) {
            val duoFlow = duoService.getStickerFlow(socialAvatarId)
            if (duoFlow != null) {
                val mediator = MediatorLiveData<StickerSource3>()
                val duoLiveData = FlowLiveDataConversions.asLiveData(duoFlow, EmptyCoroutineContext3, 5000L)
                val duoHolder = ValueBox<List<StickerItem>>()
                // The mediator is seeded at once, because its sources are observed only while it
                // has active observers. Without the seed, getStickerSource would read null here
                // and return EmptyStickerData.
                duoHolder.element = duoLiveData.value ?: emptyList()
                val current = liveData.value
                val sourceHolder = ValueBox<List<StickerItem>>()
                val currentStickers = current?.asStickerSetEntry()?.stickers ?: emptyList()
                sourceHolder.element = currentStickers
                // Duo stickers go before the panel stickers. With duo [d1] and panel [p1, p2], the
                // value becomes a created set with [d1, p1, p2]. Non-created values pass through
                // unchanged.
                mediator.value = if (current is StickerSetCreated) {
                    StickerSetCreated.withStickers(current, ListUtils17.concat(duoHolder.element, currentStickers))
                } else current

                // Duo stickers are merged in front of the panel stickers whenever either side changes
                mediator.addSource(liveData) { value ->
                    sourceHolder.element = value?.asStickerSetEntry()?.stickers ?: emptyList()
                    mediator.value = if (value is StickerSetCreated) {
                        StickerSetCreated.withStickers(value, ListUtils17.concat(duoHolder.element, sourceHolder.element))
                    } else value
                }
                mediator.addSource(duoLiveData) { value ->
                    duoHolder.element = value ?: emptyList()
                    val merged = mediator.value
                    // A duo update is applied only while the merged value is a created set.
                    // Otherwise it is just remembered until the next panel emission.
                    if (merged is StickerSetCreated) {
                        mediator.value = StickerSetCreated.withStickers(merged,
                            ListUtils17.concat(duoHolder.element, sourceHolder.element))
                    }
                }
                liveData = mediator
            }
        }

        // Every source except the main panel gets DedupAiMojiStickers applied, including the null
        // source used by getStickerSource.
        if (source != StickerPanelSource.STICKER_PANEL) {
            val registered = source == StickerPanelSource.PRE_SHOWN_BANNER || source == StickerPanelSource.STORY_REACTION ||
                source == StickerPanelSource.STICKER_REACTION || source == StickerPanelSource.REPOST_BANNER
            // The cached mapping is reused only when no duo mediator was built. Duo-merged
            // LiveData gets a new map on every call.
            liveData = if (registered && liveData === panelLiveData) {
                dedupedPanelLiveData.getOrPut(panelLiveData) { Transformations.map(panelLiveData, DedupAiMojiStickers()) }
            } else Transformations.map(liveData, DedupAiMojiStickers())
        }

        // Add scoped observers for main panel, pre-shown banner, and story reactions
        if (source == StickerPanelSource.STICKER_PANEL ||
            source == StickerPanelSource.PRE_SHOWN_BANNER ||
            source == StickerPanelSource.STORY_REACTION) {
            // The mediator inside the listener is shared across calls. Removing the source first
            // lets it be added again with this observer, because MediatorLiveData rejects an
            // already added source paired with a different observer.
            val listObserver = getSessionViewModel().stickerPanelListener.value
            val mediator = listObserver.mediator
            mediator.removeSource(liveData)
            mediator.addSource(liveData, listObserver)
            liveData = mediator
        }

        // Add scoped observer for sticker reaction picker
        if (source == StickerPanelSource.STICKER_REACTION) {
            val reactionObserver = getSessionViewModel().stickerReactionListener.value
            val mediator = reactionObserver.mediator
            mediator.removeSource(liveData)
            mediator.addSource(liveData, reactionObserver)
            liveData = mediator
        }

        // The repost mediator is returned only when repost settings are enabled. Otherwise a
        // REPOST_BANNER request ends with the deduplicated LiveData.
        if (SocialAvatarRepostSettings.isEnabled() && source == StickerPanelSource.REPOST_BANNER) {
            val repostObserver = getSessionViewModel().repostListener.value
            val mediator = repostObserver.mediator
            mediator.removeSource(liveData)
            mediator.addSource(liveData, repostObserver)
            return mediator
        }

        return liveData
    }

    override fun getStickerSource(source: StickerPanelSource?, socialAvatarId: String?): StickerSource3 {
        // Reads the current value without observing, so any value not yet computed comes back as
        // EmptyStickerData.
        val value = getStickerPanelLiveData(source, socialAvatarId).value
        return value ?: EmptyStickerData
    }

    override fun buildAvatarStickerContent(key: String?, expression: String?, item: StickerItem, extra: StickerSendExtra?, ext: Map<String, String>?): StickerMessageContent? {
        // The thumbnail is preferred over the full image. Without an image, a URL list or a first
        // URL, nothing is built.
        if (expression.isNullOrEmpty()) return null
        val image = item.stickerBase?.thumbnail ?: item.stickerBase?.image ?: return null
        val url = image.urlList?.let { ListUtils17.firstOrNull(it) } ?: return null
        // Duo stickers send their own duo expression, or "" if it is missing. Others get an "sa_"
        // prefix, so "smile" becomes "sa_smile".
        val messageExpression = if (item.createSource == StickerCreateSource.AVATAR_DUO.source) {
            item.duoAvatarStickerInfo?.expression ?: ""
        } else {
            "sa_$expression"
        }
        return AvatarStickerMessageContent(key, url, messageExpression, extra, ext)
    }

    override fun getExpressionsInPanel(conversationId: String?): List<String> {
        // The conversation id is passed in the avatar id position, so any duo flow for that id is
        // merged into the list read here.
        val source = getStickerSource(null, conversationId).asStickerSetEntry() ?: return emptyList()
        val stickers = source.stickers
        val expressions = mutableListOf<String>()
        // Stickers with no expression are skipped, so the result can be shorter than the panel.
        for (item in stickers) {
            val expr = StickerTypeChecker3.getExpression(item)
            if (expr != null) {
                expressions.add(expr)
            }
        }
        return expressions
    }

    override fun buildSetStickerExtras(sticker: SetSticker, attachmentComponent: AttachmentComponent?): Map<String, String> {
        // Only static AiMoji stickers get extras. Any other type returns an empty map.
        if (sticker.stickerType == StickerType5.AIMOJI_STICKER_STATIC.type) {
            val expression = sticker.expressions?.let { ListUtils17.firstOrNull(it) } ?: ""
            val map = mutableMapOf<String, String>("a:avatar_expression" to expression)
            val isStory2Reply = attachmentComponent?.type == AttachmentTypeComponent.ATTACHMENT_TYPE_STORY
            val useSaLabels = isSocialAvatarAllowed()
            val senderKey: String
            val recipientKey: String
            // Label keys are chosen in priority order: a story attachment wins, then allowed
            // social avatar access, then the AiMoji defaults.
            when {
                isStory2Reply -> {
                    senderKey = "story_reaction_chatpage_youReacted"
                    recipientKey = "story_reaction_chatlist_reactedYour"
                }
                useSaLabels -> {
                    senderKey = "avatars_in_dm_notif_sender_side"
                    recipientKey = "avatars_in_dm_notif_recipient_side"
                }
                else -> {
                    senderKey = "aimoji_inbox_youSent"
                    recipientKey = "aimoji_outapp_private"
                }
            }
            map.putAll(AnalyticsParamsBuilder.create {
                it.senderSideKey = senderKey
                it.recipientSideKey = recipientKey
            }.build())
            // The original id is added only when present, so the key may be absent from the map.
            if (sticker.originalStickerId != null) {
                map["a:original_sticker_id"] = sticker.originalStickerId.toString()
            }
            return map
        }
        return emptyMap()
    }

    /**
     * Builds the same keys as buildSetStickerExtras, but checks the type on stickerBase, takes the
     * expression from StickerTypeChecker3, and takes the original id from socialAvatarInfo.
     */
    override fun buildAimojiExpressionExtras(item: StickerItem, attachmentComponent: AttachmentComponent?): Map<String, String> {
        if (item.stickerBase?.stickerType == StickerType5.AIMOJI_STICKER_STATIC.type) {
            val expr = StickerTypeChecker3.getExpression(item) ?: ""
            val map = mutableMapOf<String, String>("a:avatar_expression" to expr)
            val isStory2Reply = attachmentComponent?.type == AttachmentTypeComponent.ATTACHMENT_TYPE_STORY
            val useSaLabels = isSocialAvatarAllowed()
            val senderKey: String
            val recipientKey: String
            when {
                isStory2Reply -> {
                    senderKey = "story_reaction_chatpage_youReacted"
                    recipientKey = "story_reaction_chatlist_reactedYour"
                }
                useSaLabels -> {
                    senderKey = "avatars_in_dm_notif_sender_side"
                    recipientKey = "avatars_in_dm_notif_recipient_side"
                }
                else -> {
                    senderKey = "aimoji_inbox_youSent"
                    recipientKey = "aimoji_outapp_private"
                }
            }
            map.putAll(AnalyticsParamsBuilder.create {
                it.senderSideKey = senderKey
                it.recipientSideKey = recipientKey
            }.build())
            val socialAvatarInfo = item.socialAvatarInfo
            if (socialAvatarInfo?.originalSAStickerId != null) {
                map["a:original_sticker_id"] = socialAvatarInfo.originalSAStickerId.toString()
            }
            return map
        }
        return emptyMap()
    }

    override fun isAvatarStickerType(stickerType: String?): Boolean =
        stickerType == "avatar_sticker" || stickerType == "aimoji_sticker"

    override fun sendStickerExpression(stickerId: Long, conversationId: String?) {
        val source = getStickerSource(null, conversationId).asStickerSetEntry() ?: return
        val stickers = source.stickers ?: return
        // Matched by stickerBase id. An unknown id, an empty panel or a failed conversion does
        // nothing, as does having no active scope handler.
        val sticker = stickers.find { it.stickerBase?.id == stickerId } ?: return
        val emoji = StickerConverter.toExpression(sticker) ?: return
        stickerSortingHelper.scopeHandler.invoke()?.scopeHandlerSend(emoji)
    }

    /**
     * Forwarded only when the sorting helper currently has a scope handler. Otherwise the click is
     * dropped.
     */
    override fun onExpressionClicked(stickerId: String?) {
        stickerSortingHelper.scopeHandler.invoke()?.scopeHandlerClick(stickerId)
    }

    override fun onRepostStickerSelected(itemId: Long) {
        if (!SocialAvatarRepostSettings.isEnabled()) return
        val source = getStickerSource(null, null).asStickerSetEntry() ?: return
        val stickers = source.stickers ?: return
        val item = stickers.find { it.stickerBase?.id == itemId } ?: return
        // Only stickers that carry a social avatar expression can be selected for repost.
        val expression = item.socialAvatarInfo?.expression ?: return
        stickerSortingHelper.scopeHandler.invoke()?.scopeHandlerSelect(expression)
    }

    override fun updateSocialAvatarSticker(item: StickerItem, added: Boolean) {
        val viewModel = getOrCreateViewModel(getUserId())
        val setItem = viewModel.store.getStickerSet()
        // A sticker counts as contained when any stored sticker has the same stickerBase id.
        val contained = setItem?.stickers?.map { it.stickerBase?.id }?.contains(item.stickerBase?.id) ?: false
        // Adds the sticker when it is missing and removes it when it is present. In the other two
        // cases the code falls through to the replace step below. When the store has no set,
        // newSet is null and null is saved.
        if (added) {
            if (!contained) {
                val newSet = setItem?.let { set ->
                    set.copy(stickers = set.stickers?.let { ListUtils17.plusItem(item, it) })
                }
                viewModel.store.saveSocialAvatarSet(newSet)
                viewModel.refreshState()
                return
            }
        } else if (contained) {
            val newSet = setItem?.let { set ->
                set.copy(stickers = set.stickers?.let { ListUtils17.minusItem(it, item) })
            }
            viewModel.store.saveSocialAvatarSet(newSet)
            viewModel.refreshState()
            return
        }
        // Otherwise the stored sticker with the same id is replaced by the given one
        val newSet = setItem?.let { set ->
            set.copy(stickers = set.stickers?.map { sticker ->
                if (sticker.stickerBase?.id == item.stickerBase?.id) item else sticker
            })
        }
        viewModel.store.saveSocialAvatarSet(newSet)
        viewModel.refreshState()
    }

    override fun updateStickerVariant(@StickerVariant variant: Int, itemId: Long) {
        val viewModel = getOrCreateViewModel(getUserId())
        val setItem = viewModel.store.getStickerSet()
        val newSet = setItem?.let { set ->
            set.copy(stickers = set.stickers?.map { sticker ->
                if (sticker.stickerBase?.id != itemId) return@map sticker
                val base = sticker.stickerBase
                sticker.copy(
                    stickerBase = base?.copy(
                        image = sticker.stickerVariantItems?.find { it.stickerVariant == variant }?.image
                            ?: sticker.stickerBase?.image,
                        thumbnail = sticker.stickerVariantItems?.find { it.stickerVariant == variant }?.thumbnail
                            ?: sticker.stickerBase?.thumbnail),
                    stickerVariant = variant)
            })
        }
        viewModel.store.saveSocialAvatarSet(newSet)
        viewModel.refreshState()
    }

    override fun filterStickersForPanel(stickers: List<StickerItem>, source: StickerPanelSource?): List<StickerItem> {
        // Main panel, pre-shown banner and story reaction share the panel ranker. Reactions and
        // enabled repost each have their own ranker, and any other source is returned unranked.
        if (source == StickerPanelSource.STICKER_PANEL ||
            source == StickerPanelSource.PRE_SHOWN_BANNER ||
            source == StickerPanelSource.STORY_REACTION
        ) {
            return stickerSortingHelper.panelRanker.value.rankStickers(stickers)
        }
        return when (source) {
            StickerPanelSource.STICKER_REACTION ->
                stickerSortingHelper.reactionRanker.value.rankStickers(stickers)
            else ->
                if (SocialAvatarRepostSettings.isEnabled() && source == StickerPanelSource.REPOST_BANNER)
                    stickerSortingHelper.repostRanker.value.rankStickers(stickers)
                else stickers
        }
    }

    override fun getStickersByExpression(expression: String, socialAvatarId: String?): List<StickerItem> {
        if (!isEnabled()) return emptyList()
        // Reads the status through getSocialAvatarStatusFlow, so a duo flow for the given id is
        // merged in first.
        val sticker = getSocialAvatarStatusFlow(socialAvatarId, false).value
        if (sticker is AvatarStatusWithStickers) {
            val allStickers = sticker.stickers ?: return emptyList()
            // When the compatibility config is on, stickers from an AI self side task stay hidden
            // until the DM stickers popup has been shown.
            if (SocialAvatarAISelfCompatibilityConfig.isEnabled()) {
                val taskDetails = sticker.taskDetails
                if (taskDetails != null && taskDetails.isAISelfSideTask() &&
                    !ProfileAvatarPopupHelper.hasShownDmStickersPopup()) return emptyList()
            }
            var result: List<StickerItem> = emptyList()
            // With duo enabled and a non-empty avatar id, the first duo sticker whose expression
            // matches under the case-insensitive flag passed to the comparison call wins on its
            // own.
            if (IMStickerApi.api.imAvatarDuoService.isEnabled() && StringUtils3.isNotEmpty(socialAvatarId)) {
                val duoSticker = allStickers.firstOrNull { item ->
                    val duoExpression = item.duoAvatarStickerInfo?.expression
                    duoExpression != null && u.LJIILLIIL(duoExpression, expression, true)
                }
                if (duoSticker != null) {
                    result = listOf(duoSticker)
                }
            }
            if (result.isEmpty()) {
                // The fallback compares each sticker's expression with the lowercased query, using
                // Locale.ROOT so the result does not depend on the device language.
                result = allStickers.filter {
                    StickerTypeChecker3.getExpression(it) == expression.lowercase(Locale.ROOT)
                }
            }
            return result
        }
        return emptyList()
    }

    override fun findStickerByExpression(sessionInfo: SessionInfo, expression: String?): StickerItem? {
        if (expression.isNullOrEmpty()) return null
        // Looks in the main panel list for the conversation, with any duo stickers at the front.
        val source = getStickerSource(StickerPanelSource.STICKER_PANEL, sessionInfo.conversationId).asStickerSetEntry() ?: return null
        val stickers = source.stickers ?: return null
        // When the check with "sa_duo_" passes, a value derived from the expression is parsed as
        // an int and used as a position in the panel list. A parse failure or an out-of-range
        // position gives null.
        if (u.LJJIII(expression, "sa_duo_", false)) {
            val index = LongParser.parseIntOrNull(u.LJJI(expression, "sa_duo_", "", false))
            return if (index != null) ListUtils17.getOrNull(index, stickers) else null
        }
        return stickers.find { StickerTypeChecker3.getExpression(it) == expression }
    }

    override fun buildPreviewHint(attachmentComponent: AttachmentComponent?): PreviewHintComponent {
        // Story replies and other messages use different pairs of strings. The third text is the
        // same for both.
        val isStory2Reply = attachmentComponent?.type == AttachmentTypeComponent.ATTACHMENT_TYPE_STORY
        val mainText: String
        val subText: String
        if (isStory2Reply) {
            mainText = ViewHelper3.getStringOrEmpty(R.string.t5q)
            subText = ViewHelper3.getStringOrEmpty(R.string.t5p)
        } else {
            mainText = ViewHelper3.getStringOrEmpty(R.string.dqb)
            subText = ViewHelper3.getStringOrEmpty(R.string.dqa)
        }
        return PreviewHintComponent(
            TextComponent(mainText, null, null),
            TextComponent(subText, null, null),
            TextComponent(ViewHelper3.getStringOrEmpty(R.string.jsf), null, null))
    }

    override fun showAiMojiDetailSheet(sessionInfo: SessionInfo, anchorView: View, source: AimojiDetailSheetSource, fragmentManager: FragmentManager, enterFrom: String?) {
        // The box is filled with the sheet before show. The dismiss listener built before the
        // sheet exists can still reach it through the box.
        val dismissOnly = ValueBox<DialogFragment>()
        val saService = IMStickerApi.api.imSocialAvatarService
        val context = anchorView.context
        val accountService = ServiceLocator15.instance.accountService
        val sheetBuilder = SheetBuilder(false, 0)
        sheetBuilder.sheet.listener = AimojiSheetDismissListener(anchorView, source, sessionInfo, saService, context,
            accountService, dismissOnly)
        val fragment: Fragment = AiMojiDetailSheetFragment()
        val bundle = Bundle()
        BundleHelper.putSerializable(bundle, "extra_aimoji_source", source)
        BundleHelper.putParcelable(bundle, "extra_session_info", sessionInfo)
        fragment.arguments = bundle
        val sheet = sheetBuilder.sheet
        sheet.contentFragment = fragment
        sheet.draggable = false
        sheet.showScrim = false
        dismissOnly.element = sheet
        // Reports "private" for one-to-one sessions and "group" otherwise, with the AiMoji id and
        // source tag.
        IMEmojiAnalytics.trackSheetShown(enterFrom, source.aimojiId.toString(),
            when {
                sessionInfo.isSingleChat -> "private"
                else -> "group"
            }, source.sourceTag)

        // Shown under the "ai-moji-sheet" tag, with draggable and scrim turned off.
        dismissOnly.element?.show(fragmentManager, "ai-moji-sheet")
    }

    override fun openSunsettingPage(context: Context, storyId: Long?, enterFrom: String?) {
        // The page opens only when the AiMoji gate is on, notices allow it, the popup has not been
        // shown, and the panel source equals EmptyStickerData.
        if (!AiMojiFeatureGate.isEnabled()) return
        if (!ProfileFloatingNoticeState.current.canShowSunsetting()) return
        if (hasShownSocialAvatarPopup()) return
        if (getStickerSource(null, null) != EmptyStickerData) return
        val builder = SmartRouter.buildRoute(context, "//im/aimoji-sunsetting")
        builder.withParam("page_type", "popup")
        builder.withParam("enter_from", enterFrom)
        builder.withParam("param_story_id", storyId)
        builder.open()
    }

    override fun buildNicknameSpannable(hint: ChatMessage4): Spannable? {
        if (!ProfileFloatingNoticeState.current.canShowPopup()) return null
        // Needs the local cache entry 508 to be exactly true. A null or non-Boolean value returns
        // null.
        val shouldShowMention = hint.getLocalCache(508)
        if (shouldShowMention != true) return null
        val service = IMStickerApi.api.imSocialAvatarService
        if (service.getStickerSource(null, null) !is EmptyStickerData) return null
        val clickSpan = UnderlineClickSpan(hint, 2)
        val targetUid = hint.sender.toString()
        val contactService = IMContactApi.instance.contactService
        // Looks up the sender's contact. A missing contact gives an empty nickname, not null.
        val userCache = contactService.getContact(targetUid, hint.secSender, "im_chat_aimoji")
        val nickName = userCache?.nickName ?: ""
        return StickerTextFactory.buildMentionText(nickName, clickSpan)
    }

    // ── Per-user state ──────────────────────────────────────────────────────

    fun getUserSocialState(repo: SocialAvatarRepository): SocialAvatarStatusManager {
        val uid = getUserId()
        // Keyed by this instance's current uid, not by anything taken from repo. A manager is
        // created once per uid and wraps the view model's cacheFlow as a state flow.
        val state = repo.statusManagers.getOrPut(uid) {
            SocialAvatarStatusManager(uid, FlowUtils.asStateFlow(repo.getOrCreateViewModel(uid).cacheFlow))
        }
        return state
    }

    fun getOrCreateViewModel(userId: String): AiMojiStickerViewModel =
        delegates.getOrPut(userId) {
            AiMojiStickerViewModel(userId, getSocialAvatarSettingsConfig())
        }

    /**
     * Signed-out calls all share the entries stored under "".
     */
    private fun getUserId(): String = CurrentUserProvider.getCurrentUser()?.uid ?: ""

    // Double-checked lazy initialization of the shared sticker set data store
    fun getSessionViewModel(): StickerSetDataStore {
        // The fast path reads the volatile field without locking. The second check inside
        // synchronized stops two threads from both storing a store.
        val cached = sessionViewModel
        if (cached != null) return cached
        synchronized(this) {
            val current = sessionViewModel
            if (current != null) return current
            val created: StickerSetDataStore = ServiceLocator36.provideCacheSingleton()
            sessionViewModel = created
            return created
        }
    }

    fun canUseSocialAvatarState(store: SocialAvatarStore): Boolean {
        // A stored SOCIAL_AVATAR type without social avatar access is rejected, unless AI self is
        // enabled now. In that case the type is cleared to null and accepted.
        if (store.getLastShownBannerType() == AvatarSource.SOCIAL_AVATAR && !isSocialAvatarAllowed()) {
            if (!IMStickerApi.api.imAiSelfStickerService.isAiSelfEnabledNow()) return false
            store.setLastShownBannerType(null)
        }
        // A stored AI_SELF type needs AI self enabled now. Any other type passes, so for example
        // NONE gives true here.
        return store.getLastShownBannerType() != AvatarSource.AI_SELF ||
            IMStickerApi.api.imAiSelfStickerService.isAiSelfEnabledNow()
    }

    suspend fun fetchAiMojiStickers(): Result<List<IMAIMojiSticker>> {
        // A missing AiMoji payload or list becomes an empty list. A failed result stays a failure
        // through map.
        return AiMojiNetwork.fetchStickers(true).map { response ->
            response.aiMoji?.aiMojiStickers ?: emptyList()
        }
    }

    companion object {
        /** Whether social avatar access is granted by the feature gate or by the pluggable access service. */
        @JvmStatic
        fun isSocialAvatarAllowed(): Boolean {
            val gate = AiMojiFeatureGate.isEnabled()
            val access = pluggableSpi(SocialAvatarAccess::class.java)
            // Both operands are evaluated, because `or` does not short-circuit. The service is
            // looked up even when the gate is already on, and its access check runs only when a
            // service is registered.
            val enabled = gate or (access != null && access.isSocialAvatarAccessEnabled())
            return enabled
        }
    }
}
