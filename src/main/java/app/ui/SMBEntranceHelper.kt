/*
 * Opens a service-plus page from one of three places, the go-live page, the host side of a live
 * room or the audience side, and relays that page's later actions into a DataChannel.
 * openServicePlusPage checks whether the entrance may be shown, stores the channel and params,
 * then picks an opener. Each opener sets mode, registers on both event buses and posts an update
 * action before launching its page. Afterwards, governance events and playbook events call
 * dispatchCloseAction or dispatchOptInAction, which put actions tagged with mode and params on
 * SMBPageActionChannel. Because mode, channel and params live in this singleton, only one page
 * session is tracked at a time, and a close clears it.
 */
package app.ui

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.liveinteract.InteractServiceDel
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams
import com.bytedance.android.livesdk.comp.api.pcs.util.SMBPageActionChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.SubInfoResponseChannel
import com.bytedance.android.livesdk.livesetting.OptAvatarLargeUseSetting
import com.bytedance.android.livesdk.livesetting.broadcast.subscription.SubscribeUpsellLynxUrlSetting
import com.bytedance.android.livesdk.subscribe.model.GetSubInfoResponse
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.k
import com.ss.android.ugc.tiktok.lite.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

object SMBEntranceHelper : GiftEventListener2 {

    /**
     * Non-null only between an opener and the next close. Every dispatch function returns early
     * without it, and the K and U handlers filter on it.
     */
    @JvmField
    var mode: ServicePlusMode? = null
    @JvmField
    var channel: DataChannel? = null
    @JvmField
    var params: Map<String, String>? = null

    @JvmStatic
    fun parseCachedSubInfo() {
        val str: k? =
            UserCacheHolder.userCache.get(UserService.getInstance().user().currentUserId.toString())
        // When nothing is cached for the current user id, nothing is parsed.
        if (str != null) {
            GsonProtectorUtils.fromJson(OutreachGsonHolder.gson, str.toString(), GetSubInfoResponse::class.java)
        }
    }

    @JvmStatic
    fun openServicePlusPage(
        dataChannel: DataChannel,
        map: Map<String, String>?
    ) {
        LinkCrossRoomWidget.log("SMBEntranceHelper", "openServicePlusPage")
        val subInfo = dataChannel.get(SubInfoResponseChannel::class.java) as GetSubInfoResponse?
        val room = dataChannel.get(RoomChannel::class.java) as Room?
        val isAnchor = InteractServiceDel.isAnchor()
        // On the go-live page, the gate is the channel's subInfo.smbDisplay; elsewhere it needs a
        // room in the channel and service-plus permission for that room.
        val showEntrance = if (LiveExtensions.isGoLivePage()) {
            subInfo != null && subInfo.smbDisplay
        } else {
            room != null && (if (isAnchor) {
                PinCardPermission.hasServicePlusPermission(room)
            } else {
                PinCardPermission.hasServicePlusPermission(room)
            })
        }

        // A denial returns before channel and params are written, so any earlier session state is
        // left as it was.
        if (!showEntrance) {
            ToastUtils.showText(
                DisplayUtils3.getStringResource(R.string.xai)
            )
            LinkCrossRoomWidget.log("SMBEntranceHelper", "openServicePlusPage !can")
            return
        }

        val liveRoom = dataChannel.get(RoomChannel::class.java) as Room?
        val isInLive = liveRoom != null
        val canCreator = InteractServiceDel.isAnchor()
        // Stored before choosing an opener, because the openers read channel and
        // dispatchUpdateAction needs both channel and mode.
        channel = dataChannel
        params = map

        // The go-live check comes first, so it wins even when a room is present. The host side
        // needs both a room and anchor status; the audience side needs only a room.
        when {
            LiveExtensions.isGoLivePage() -> {
                openServicePlusInGoLivePage()
            }
            isInLive && canCreator -> {
                openServicePlusHostSide()
            }
            isInLive -> {
                openServicePlusAudienceSide(liveRoom)
            }
        }
        LinkCrossRoomWidget.log("SMBEntranceHelper", "openServicePlusPage end")
    }

    private fun openServicePlusInGoLivePage() {
        LinkCrossRoomWidget.log("SMBEntranceHelper", "openServicePlusInGoLivePage")
        val context = DisplayUtils3.getHostContext()
        val subInfo = channel?.get(SubInfoResponseChannel::class.java) as GetSubInfoResponse?
        val provider = channel?.get(SettingsPayloadState::class.java) as DialogSlotBase?
        val showEntranceProvider =
            provider?.getComponent(ShowEntranceProvider::class.java) as ShowEntranceProvider?
        val showEntrance = showEntranceProvider?.showEntrance
        // Falls back to "live_take_page" when there is no provider, no component or an empty
        // value.
        val entrance = if (showEntrance.isNullOrEmpty()) "live_take_page" else showEntrance
        // The go-live page counts as host side, so a GovernanceEventK closes it and a
        // GovernanceEventU does not.
        mode = ServicePlusMode.SERVICEPLUS_HOST_SIDE
        registerListeners()
        dispatchUpdateAction()
        // An opt-in status of exactly 1 opens the management page through the action handler. Any
        // other value, including a missing subInfo, opens the opt-in page through the PCS router.
        if (subInfo?.smbOptInStatus == 1) {
            val user = UserService.getInstance().user()?.getCurrentUser()
            // With no current user this yields the string "null", because toString on a null value
            // in Kotlin returns "null". The same uid fills two arguments below.
            val uid = user?.id.toString()
            val secUid = user?.secUid.orEmpty()
            val managementSchema = SubscribeUpsellLynxUrlSetting.getSmbManagementPage(
                entrance,
                uid,
                secUid,
                uid,
                false,
                ""
            )
            LinkCrossRoomWidget.log(
                "SMBEntranceHelper",
                "openServicePlusInGoLivePage SMB_STATUS_OPT_IN managementSchema=$managementSchema"
            )
            ServiceLocator26.getService(IActionHandlerService::class.java).handle(context, managementSchema)
        } else {
            LinkCrossRoomWidget.log(
                "SMBEntranceHelper",
                "openServicePlusInGoLivePage !SMB_STATUS_OPT_IN"
            )
            val myUserId = UserService.getInstance().user().currentUserId.toString()
            val user = UserService.getInstance().user().getCurrentUser()
            val secUid = user?.secUid.orEmpty()
            ServiceLocator26.getService(IPcsService::class.java)
                .getServicePlusRouter()
                .openOptInPage(
                    context, PcsServicePlusOptinPageParams(
                        myUserId,
                        secUid,
                        entrance,
                        0L,
                        "",
                        HashMap<String, String>()
                    )
                )
        }
    }

    private fun openServicePlusHostSide() {
        val context = DisplayUtils3.getHostContext()
        // The owner id strings become "null" when the channel has no room, and secUid becomes
        // empty.
        val secUid = LiveExtensions.getRoom(channel)?.owner?.secUid
        val smbManagementSchema =
            SubscribeUpsellLynxUrlSetting.getSmbAnchorServicePage(
                "live_detail_anchor_toolbar_service_plus",
                LiveExtensions.getRoom(channel)?.ownerUserId.toString(),
                LiveExtensions.getRoom(channel)?.ownerUserId.toString(),
                secUid.orEmpty(),
                ""
            )
        LinkCrossRoomWidget.log(
            "SMBEntranceHelper",
            "openServicePlusHostSide smbManagementSchema=$smbManagementSchema"
        )
        mode = ServicePlusMode.SERVICEPLUS_HOST_SIDE
        registerListeners()
        dispatchUpdateAction()
        // The page opens only when a host context exists, but page-monitor notification and
        // tracking run either way.
        if (context != null) {
            ServiceLocator26.getService(IActionHandlerService::class.java)
                .handle(context, smbManagementSchema)
        }
        ServiceLocator26.getService(IPcsService::class.java).getPageMonitor().onHostPageOpened()
        AnchorTracker2.trackServicePlusEntrance(
            LiveExtensions.getRoom(channel)?.ownerUserId.toString(),
            "live_detail_anchor_toolbar_service_plus",
            LiveExtensions.getRoom(channel)?.id.toString(),
            false,
            LiveExtensions.getRoom(channel)?.smbInfo?.smbOptInSource,
            LinkedHashMap(),
            channel
        )
    }

    private fun openServicePlusAudienceSide(room: Room?) {
        LinkCrossRoomWidget.log("SMBEntranceHelper", "openServicePlusAudienceSide")
        // Uses the owner's secUid or an empty string, and the room id as text ("null" without a
        // room).
        val showModeratorPanelParams =
            PcsServiceBioDialogParam(
                "live_detail_service_plus",
                room?.owner?.secUid.orEmpty(),
                room?.id.toString(),
                false,
            )
        mode = ServicePlusMode.SERVICEPLUS_AUDIENCE_SIDE
        registerListeners()
        dispatchUpdateAction()
        val router = ServiceLocator26.getService(IPcsService::class.java).getServicePlusRouter()
        // The setting decides whether the first thumbnail URL or the first large avatar URL is
        // sent as "avatar"; the value is null when the room, owner or URL list is missing.
        val avatar = if (OptAvatarLargeUseSetting.enable()) {
            room?.owner?.avatarThumb?.urls?.let { ListProtector.get(it, 0) }
        } else {
            room?.owner?.avatarLarge?.urls?.let { ListProtector.get(it, 0) }
        }
        router.showModeratorPanel(
            showModeratorPanelParams,
            mapOf("avatar" to avatar),
            false,
            false,
            null,
        )
    }

    /**
     * Closes only a host-side session; the audience-side close is handled by the GovernanceEventU
     * handler.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GovernanceEventK) {
        if (mode != ServicePlusMode.SERVICEPLUS_HOST_SIDE) {
            return
        }
        dispatchCloseAction()
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GovernanceEventU) {
        if (mode != ServicePlusMode.SERVICEPLUS_AUDIENCE_SIDE) {
            return
        }
        dispatchCloseAction()
    }

    /**
     * Opt-in events do not check mode here, but dispatchOptInAction still returns when mode or
     * channel is missing.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GovernanceEventJ) {
        dispatchOptInAction()
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GovernanceEventL) {
        dispatchOptInAction()
    }

    /**
     * Openers can run several times. The default EventBus is guarded by isRegistered because
     * greenrobot EventBus throws when the same subscriber registers twice.
     */
    fun registerListeners() {
        EventBus17.register("playbook_request_data", this)
        EventBus17.register("playbook_leads_opt_in_button_clicked", this)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Clearing mode and channel makes later update, close and opt-in dispatches return early until
     * an opener runs again.
     */
    fun unregisterListeners() {
        EventBus17.unregister("playbook_request_data", this)
        EventBus17.unregister("playbook_leads_opt_in_button_clicked", this)
        EventBus.getDefault().unregister(this)
        channel = null
        mode = null
        params = null
    }

    @JvmStatic
    fun dispatchUpdateAction() {
        // Both mode and channel are required; params may be null and is passed as it is.
        val smbMode = mode ?: return
        val dataChannel = channel ?: return
        dataChannel.put(
            SMBPageActionChannel::class.java,
            PageUpdateAction(
                smbMode,
                params
            )
        )
    }

    // Sends the close action (when a channel is set) and then drops all listeners and state.
    @JvmStatic
    fun dispatchCloseAction() {
        // Because unregisterListeners clears mode, a second close in a row does nothing.
        val smbMode = mode ?: return
        channel?.put(
            SMBPageActionChannel::class.java,
            PageCloseAction(smbMode, params)
        )
        unregisterListeners()
    }

    @JvmStatic
    fun dispatchOptInAction() {
        // Unlike close, opt-in leaves listeners and state in place, so it can fire repeatedly.
        val smbMode = mode ?: return
        val dataChannel = channel ?: return
        dataChannel.put(
            SMBPageActionChannel::class.java,
            OptInPageAction(smbMode, params)
        )
    }

    /**
     * Handles the two names registered on EventBus17 in registerListeners; other names are
     * ignored.
     */
    override fun onPlaybookEvent(event: Js2NativeEvent) {
        when (event.eventName) {
            "playbook_request_data" -> {
                val map = event.data?.asMap()
                map?.get("page_data")
                // The safe cast yields null for a missing key or a non-Boolean value such as the
                // string "false", and the page then stays open.
                val pageStatus = map?.get("page_status") as? Boolean
                // Only an explicit "false" page status closes the page.
                if (pageStatus == false) {
                    dispatchCloseAction()
                }
            }

            "playbook_leads_opt_in_button_clicked" -> {
                dispatchOptInAction()
            }

            else -> {
            }
        }
    }
}
