/*
 * Decides whether a subscription pin card of one type may show in a live room, and routes pin,
 * unpin and close requests for it from three sources: room IM messages, JavaScript events and data
 * channel observers. onSceneAttached must run first, because it stores the context, data channel
 * and room and registers the listeners; onSceneReset removes the message and JS registrations and
 * clears the shared state. A bitmask of other pinned card types decides whether this card is free
 * to show or is reported as replaced. Subclasses supply the card type and do the actual consuming,
 * fetching and hiding.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.pincard.service.IPinCardService
import com.bytedance.android.livesdk.chatroom.api.SubPinCard
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeApi
import com.bytedance.android.livesdk.comp.api.subscription.status.ISubscriptionStatusService
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.pincard.PinCardCheckRequestEvent
import com.bytedance.android.livesdk.dataChannel.HighPrioritySlotVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.HighPriorityTooltipVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.PublicScreenGiftPollStateVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.PublicScreenNormalPollStateVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.SubOnlyLiveAudienceStatusChannel
import com.bytedance.android.livesdk.livesetting.level.FansClubCustomizeBenefitSetting
import com.bytedance.android.livesdk.livesetting.subscription.LivePcsTurnOffSubSetting
import com.bytedance.android.livesdk.model.message.SubPinEventMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
import org.json.JSONObject

/**
 * Every incoming message and JS event is compared against getPinCardType, so one instance reacts
 * only to cards of its own type.
 */
abstract class SubscriptionPinCardBehavior : PinCardBehavior, OnIMMessageListener, JsEventListener {
    var context: Context? = null
    var lifecycleOwner: LifecycleOwner? = null
    var dataChannel: DataChannel? = null
    var room: Room? = null
    /**
     * Bitmask of other card types currently pinned, one bit per type as assigned in
     * setCardTypePinned; zero means none is pinned.
     */
    var slotFlags = 0
    /**
     * Used as the operator id fallback in onModeChanged and when reporting REPLACED; every reset
     * and mode change puts it back to 0.
     */
    var lastOperatorUserId = 0L
    val pinCardService by lazy { ServiceLocator.get(IPinCardService::class.java) }
    /**
     * Kept equal to slotFlags == 0 by each flag update; when true, a JS pin request is confirmed
     * at once instead of fetching.
     */
    var noSlotActive = true
    /**
     * Key of the slot most recently set or cleared while the mask stays nonzero; NULL once no slot
     * is active.
     */
    var pinnedSlot: CardSlotKey = CardSlotKey.NULL
    /**
     * Elapsed-realtime timestamps, where -1 means not recorded since the last reset or mode
     * change.
     */
    var viewBoundTime = -1L
    var stateChangedTime = -1L
    /**
     * Log params copied from the latest JS pin request; replaced on each request and cleared on
     * reset or mode change.
     */
    val reportedParams: MutableMap<String, String> = mutableMapOf()
    val subscriptionStatusService by lazy {
        ServiceLocator.get(ISubscriptionStatusService::class.java)
    }

    abstract fun getPinCardType(): Int

    abstract fun handleUnpin(exit: CardHideReason?)

    abstract fun consumePinCard(subPinCard: SubscriptionExplainCardData): Boolean

    abstract fun onPinCardStateChanged(reason: CardHideReason, operatorUserId: Long?)

    abstract fun fetchPinCard(callback: ((PinResult) -> Unit)?)

    override fun onSceneAttached(context: SceneContext, params: Map<String, Any>?) {
        this.context = context.context
        this.lifecycleOwner = context.lifecycleOwner
        this.dataChannel = context.dataChannel
        // The double-bang requires the scene context to carry a data channel; a null one throws
        // here before any listener is registered.
        this.room = this.dataChannel!!.cd0(RoomChannel::class.java)
        this.dataChannel!!.let {
            it.XF2(
                this.lifecycleOwner,
                PublicScreenNormalPollStateVisibilityChannel::class.java,
                OtherPollStateCallback(this)
            )
            it.XF2(
                this.lifecycleOwner,
                PublicScreenGiftPollStateVisibilityChannel::class.java,
                OtherPollToggleCallback(this)
            )
            it.XF2(
                this.lifecycleOwner,
                SubOnlyLiveAudienceStatusChannel::class.java,
                SubOnlyLivePreviewCallback(this)
            )
            // The two high-priority observers are registered only when isNotInBlockList(8) returns
            // false.
            if (!BlockListChecker.isNotInBlockList(8)) {
                it.XF2(
                    this.lifecycleOwner,
                    HighPrioritySlotVisibilityChannel::class.java,
                    HighPrioritySlotCallback(this)
                )
                it.XF2(
                    this.lifecycleOwner,
                    HighPriorityTooltipVisibilityChannel::class.java,
                    HighPriorityTooltipCallback(this)
                )
            }
        }
        // Subscribes to SUB_PIN_EVENT_MESSAGE so onMessage receives pin and unpin pushes; if the
        // message manager is absent, no messages arrive.
        this.dataChannel!!.cd0(MessageManagerKey::class.java)
            ?.addMessageListener(MessageType.SUB_PIN_EVENT_MESSAGE.intType, this)
        // These three event names match the cases handled in onPinCardEvent, and onSceneReset
        // unregisters the same three.
        JsEventCenter.register("subscription_pin_card_request", this)
        JsEventCenter.register("subscription_unpin_card_request", this)
        JsEventCenter.register("subscription_pin_card_close", this)
        this.dataChannel?.XF2(
            this.lifecycleOwner,
            PinCardCheckRequestEvent::class.java,
            PinCardCheckCallback(this)
        )
    }

    /**
     * Puts all pin state back to its initial values and detaches the message and JS listeners; the
     * data channel observers added in onSceneAttached are not removed here. The double-bang means
     * this must follow onSceneAttached.
     */
    override fun onSceneReset(context: SceneContext, params: Map<String, Any>?) {
        noSlotActive = true
        slotFlags = 0
        pinnedSlot = CardSlotKey.NULL
        viewBoundTime = -1L
        stateChangedTime = -1L
        lastOperatorUserId = 0L
        reportedParams.clear()
        this.dataChannel!!.cd0(MessageManagerKey::class.java)
            ?.removeMessageListener(this)
        JsEventCenter.unregister("subscription_pin_card_request", this)
        JsEventCenter.unregister("subscription_unpin_card_request", this)
        JsEventCenter.unregister("subscription_pin_card_close", this)
    }

    override fun onModeChanged(state: PinCardPosition, params: Map<String, Any>?) {
        stateChangedTime = SystemClock.elapsedRealtime()
        // A Long under operatorUserId in params is used; any other type, or no entry, falls back
        // to lastOperatorUserId.
        val operatorUserId = params?.get("operatorUserId") as? Long
            ?: lastOperatorUserId
        // COVER maps to REPLACED and AUTO to AUTO; any other position takes a CardHideReason from
        // params, or OTHER when there is none.
        val reason =
            when (state) {
                PinCardPosition.COVER -> CardHideReason.REPLACED
                PinCardPosition.AUTO -> CardHideReason.AUTO
                else ->
                    (params?.get("reason") as? CardHideReason)
                        ?: CardHideReason.OTHER
            }
        // Only when the operator is the current user does handleUnpin run; either way, the timing
        // and log state are reset below.
        if (operatorUserId == UserService.getInstance().user().currentUserId) {
            handleUnpin(reason)
        }
        viewBoundTime = -1L
        stateChangedTime = -1L
        lastOperatorUserId = 0L
        reportedParams.clear()
    }

    final override fun onViewBound(view: View, params: Map<String, Any>?) {
        viewBoundTime = SystemClock.elapsedRealtime()
    }

    /**
     * Maps each pinned card type to a fixed bit and slot key, and types not listed change nothing.
     * Four types share bit 524288, so pinning or unpinning any one of them sets or clears that
     * single bit.
     */
    final override fun setCardTypePinned(cardType: PinCardType, isCardPin: Boolean) {
        when (cardType) {
            PinCardType.FRAME_SLOT ->
                updateSlotFlags(
                    isCardPin,
                    1,
                    CardSlotKey.EC,
                )
            PinCardType.LIVE_EVENT ->
                updateSlotFlags(
                    isCardPin,
                    2,
                    CardSlotKey.LIVE_EVENT,
                )
            PinCardType.LIVE_GOAL ->
                updateSlotFlags(
                    isCardPin,
                    4,
                    CardSlotKey.LIVE_GOAL,
                )
            PinCardType.QUESTION ->
                updateSlotFlags(
                    isCardPin,
                    8,
                    CardSlotKey.QA,
                )
            PinCardType.CUSTOM_POLL ->
                updateSlotFlags(
                    isCardPin,
                    16,
                    CardSlotKey.CUSTOM_POLL,
                )
            PinCardType.SUB_GOAL ->
                updateSlotFlags(
                    isCardPin,
                    512,
                    CardSlotKey.SUB_GOAL_PIN_CARD,
                )
            PinCardType.SUB_PERKS ->
                updateSlotFlags(
                    isCardPin,
                    256,
                    CardSlotKey.PIN_CARD,
                )
            PinCardType.LIVE_LEADS_GEN ->
                updateSlotFlags(
                    isCardPin,
                    2048,
                    CardSlotKey.LEADS_GEN,
                )
            PinCardType.GAME_PARTNERSHIP ->
                updateSlotFlags(
                    isCardPin,
                    1024,
                    CardSlotKey.GAME_PARTNERSHIP,
                )
            PinCardType.UPSELL_DM ->
                updateSlotFlags(
                    isCardPin,
                    65536,
                    CardSlotKey.UPSELL_DM,
                )
            PinCardType.UPSELL_LEADS_GEN ->
                updateSlotFlags(
                    isCardPin,
                    131072,
                    CardSlotKey.UPSELL_LEADS_GEN,
                )
            PinCardType.GAME_GUESSING ->
                updateSlotFlags(
                    isCardPin,
                    262144,
                    CardSlotKey.GAME_GUESSING,
                )
            PinCardType.SERVICE_PLUS_DM ->
                updateSlotFlags(
                    isCardPin,
                    524288,
                    CardSlotKey.SERVICE_PLUS_DM,
                )
            PinCardType.SERVICE_PLUS_FORM ->
                updateSlotFlags(
                    isCardPin,
                    524288,
                    CardSlotKey.SERVICE_PLUS_FORM,
                )
            PinCardType.SERVICE_PLUS_SUB ->
                updateSlotFlags(
                    isCardPin,
                    524288,
                    CardSlotKey.SERVICE_PLUS_SUB,
                )
            PinCardType.PCS_COURSE_VIDEO ->
                updateSlotFlags(
                    isCardPin,
                    524288,
                    CardSlotKey.PCS_COURSE_VIDEO,
                )
            else -> {
            }
        }
    }

    /**
     * Delegates to setSlotFlag or clearSlotFlag; both report REPLACED whenever some slot is still
     * active afterwards.
     */
    fun updateSlotFlags(isPin: Boolean, bit: Int, value: CardSlotKey) {
        if (isPin) {
            setSlotFlag(bit, value)
        } else {
            clearSlotFlag(bit, value)
        }
    }

    /**
     * Example: with slotFlags 6, clearing bit 2 leaves 4, so the card stays blocked and REPLACED
     * is reported again; clearing bit 4 from 4 leaves 0, so pinnedSlot becomes NULL and no
     * callback fires.
     */
    fun clearSlotFlag(bit: Int, value: CardSlotKey) {
        slotFlags = slotFlags and bit.inv()
        noSlotActive = slotFlags == 0
        pinnedSlot = if (noSlotActive) CardSlotKey.NULL else value
        // While another card still occupies a slot, this card is hidden as replaced
        if (!noSlotActive) {
            onPinCardStateChanged(CardHideReason.REPLACED, lastOperatorUserId)
        }
    }

    /**
     * With a nonzero bit the mask cannot be zero after the OR, so every pin of another card
     * reports this card as REPLACED. Example: slotFlags 0 with bit 4 gives 4 and pinnedSlot
     * LIVE_GOAL.
     */
    fun setSlotFlag(bit: Int, value: CardSlotKey) {
        slotFlags = slotFlags or bit
        noSlotActive = slotFlags == 0
        pinnedSlot = if (noSlotActive) CardSlotKey.NULL else value
        if (!noSlotActive) {
            onPinCardStateChanged(CardHideReason.REPLACED, lastOperatorUserId)
        }
    }

    /**
     * Hands a card stored on the room to the subclass when its type matches; PinCardInfo(-1L)
     * marks it as coming from the room rather than from a message.
     */
    fun clearRoomPinCard(room: Room?) {
        if (room == null) return
        if (room.subPinCard == null) return
        if (!(room.subPinCard.type == this.getPinCardType())) return
        if (!this.consumePinCard(
                SubscriptionExplainCardData(
                    room.subPinCard,
                    PinCardInfo(-1L),
                ),
            )
        ) {
            // The room keeps its card when consumePinCard returns false, so a later call can offer
            // it again.
            return
        }
        room.subPinCard = null
    }

    // Returns false when this pin of the card was already recorded for the room
    fun tryMarkShown(pinCard: SubPinCard): Boolean {
        // A missing room contributes 0 to the key.
        val roomId = room?.id ?: 0L
        val type = pinCard.id.toString()
        val cardId = pinCard.lastPinTimestamp.toString()
        // The key is roomId_id_lastPinTimestamp; for example, room 7, card id 3 and timestamp 1000
        // give "7_3_1000", so pinning the same card again with a new timestamp counts as a new
        // showing.
        val key =
            StringBuilder()
                .append(roomId)
                .append('_')
                .append(type)
                .append('_')
                .append(cardId)
                .toString()
        val map =
            LiveSettingKeys.shownPinCardRecords.get()
                as Map<String, String>?
        if (map != null && map.containsKey(key)) return false
        // Copies every prior entry plus this key into a new map and writes it back whole; only the
        // key's presence matters, and its value is empty.
        val orig =
            LiveSettingKeys.shownPinCardRecords.get()
                as Map<String, String>?
        val newMap =
            LinkedHashMap<String, String>().apply {
                orig?.let { putAll(it) }
                put(key, "")
            }
        LiveSettingKeys.shownPinCardRecords.set(newMap)
        return true
    }

    /**
     * Always broadcasts subscription_pin_card_response with the decision and this card type, then
     * passes the same decision to the callback when one is given.
     */
    fun sendPinCardResponse(callback: ((PinResult) -> Unit)?, isConfirm: Boolean) {
        val jsonObject =
            JSONObject().apply {
                put("isConfirm", isConfirm)
                put("pinCardType", this@SubscriptionPinCardBehavior.getPinCardType())
            }
        EventSender.dispatchEvent(
            "subscription_pin_card_response",
            jsonObject,
            System.currentTimeMillis(),
            false,
        )
        if (callback != null) {
            this.getPinCardType()
            callback(PinResult(isConfirm))
        }
    }

    override fun onPinCardEvent(wi: Js2NativeEvent) {
        // A payload without pinCardType counts as type 1 and a null payload as 0, so only a type-1
        // behavior reacts to events that carry no type.
        if ((wi.payload?.let { ReadableMapUtils.getInt(it, "pinCardType", 1) } ?: 0) != this.getPinCardType()) return
        when (wi.eventName) {
            "subscription_pin_card_request" -> {
                // Copies each key of logParams into a string map: strings as they are (or "" when
                // null), ints, numbers and booleans via toString, and any other type or missing
                // key as "".
                val logParams =
                    mutableMapOf<String, String>()
                        .apply {
                            val keyIterator =
                                wi.payload
                                    ?.let { ReadableMapUtils.getMap(it, "logParams") }
                                    ?.keySetIterator()
                            if (keyIterator != null) {
                                while (keyIterator.hasNextKey()) {
                                    val key = keyIterator.nextKey()
                                    val params =
                                        wi.payload?.let { ReadableMapUtils.getMap(it, "logParams") }
                                    put(
                                        key,
                                        if (params != null && params.hasKey(key)) {
                                            val value = params.get(key)
                                            when (value.type) {
                                                ValueType.String -> value.asString() ?: ""
                                                ValueType.Int -> value.asInt().toString()
                                                ValueType.Number -> value.asDouble().toString()
                                                ValueType.Boolean -> value.asBoolean().toString()
                                                else -> ""
                                            }
                                        } else {
                                            ""
                                        },
                                    )
                                }
                            }
                        }
                reportedParams.clear()
                reportedParams.putAll(logParams)
                // With no other card pinned, the request is confirmed at once; otherwise the
                // subclass fetches the card and decides.
                if (noSlotActive) {
                    this.sendPinCardResponse(null, true)
                } else {
                    this.fetchPinCard(null)
                }
            }
            "subscription_unpin_card_request" -> {
                // Sends the unpin request with the room id (0 when there is no room), 0, this card
                // type and the owner's secUid, composed with IoMainSchedulerTransformer and
                // handled by UnpinSuccessHandler or UnpinErrorHandler.instance.
                ApiMonitor.wrap(
                    NetworkApiProvider.get()
                        .create(SubscribeApi::class.java)
                        .unpinExplainCard(
                            room?.id ?: 0L,
                            0,
                            this.getPinCardType(),
                            room?.owner?.secUid,
                        ),
                    ApiMonitorScene.GENERAL,
                    javaClass.simpleName,
                    "sub/anchor/unpin",
                    emptyMap(),
                    { },
                )
                    .compose(IoMainSchedulerTransformer())
                    .subscribe(UnpinSuccessHandler(this), UnpinErrorHandler.instance)
            }
            "subscription_pin_card_close" -> {
                // A close from the JS side carries no operator id.
                this.onPinCardStateChanged(CardHideReason.CLOSE, null)
            }
        }
    }

    final override fun messageListenerBizTag(): String {
        return "WebcastSubPinEventMessage"
    }

    /**
     * Drops messages at three filters before acting: a setting-and-host check that mutes types 1,
     * 2 and 5, a check that stops type 1 for non-anchors without the fans club benefit setting,
     * and a mismatch with this behavior's type.
     */
    final override fun onMessage(message: IMessage) {
        val subPinEventMessage = message as? SubPinEventMessage ?: return
        if (LivePcsTurnOffSubSetting.turnOffSub() &&
            ServiceLocator.get(IHostAppContext::class.java).isM2() &&
            (
                this.getPinCardType() == 2 || this.getPinCardType() == 1 ||
                    this.getPinCardType() == 5
            )
        ) {
            return
        }
        if (RoomRoleUtils.isNotAnchor(this.dataChannel) &&
            !FansClubCustomizeBenefitSetting.getValue() &&
            this.getPinCardType() == 1
        ) {
            return
        }
        if (subPinEventMessage.card?.type != this.getPinCardType()) return
        // The operator id is passed to consumePinCard and onPinCardStateChanged, so subclasses can
        // tell who pinned or unpinned.
        val swiId = subPinEventMessage.operatorUserId
        // Action 1 pins and action 2 unpins; any other action type is ignored.
        when (subPinEventMessage.actionType) {
            1 -> {
                subPinEventMessage.card?.let { card ->
                    if (this.getPinCardType() == 5) {
                        val room = DataChannelGlobal.LLILLJJLI.cd0(RoomSetting::class.java)
                        val context = this.context
                        val isSubscribe = room?.owner?.subscribeInfo?.isSubscribed ?: false
                        val isInGracePeriod =
                            room?.owner?.subscribeInfo?.isInGracePeriod ?: false
                        LiveLogger.log("SubscriptionPinCardBehavior", "isSubscribe: $isSubscribe")
                        LiveLogger.log(
                            "SubscriptionPinCardBehavior",
                            "isInGracePeriod: $isInGracePeriod",
                        )
                        val clickedItemPackageID =
                            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                UriProtector.parse(card.actionSchema),
                                "package_id",
                            )
                        // The rewrite happens only when the schema carries a package_id and the
                        // viewer is subscribed or in the grace period; otherwise the schema stays
                        // as received.
                        if (clickedItemPackageID != null && (isSubscribe || isInGracePeriod)) {
                            val currentSubscribedPackageID =
                                room?.owner?.subscribeInfo?.packageId
                            LiveLogger.log(
                                "SubscriptionPinCardBehavior",
                                "currentSubscribedPackageID: $currentSubscribedPackageID",
                            )
                            LiveLogger.log(
                                "SubscriptionPinCardBehavior",
                                "clickedItemPackageID: $clickedItemPackageID",
                            )
                            if (room != null && context != null) {
                                // A different package outside the grace period gets a package
                                // switch URL built from the current subscribed id and the status
                                // service's current package id.
                                if (clickedItemPackageID != currentSubscribedPackageID && !isInGracePeriod) {
                                    card.actionSchema =
                                        SubscribeUrlBuilder.buildPackageSwitchUrl(
                                            room,
                                            currentSubscribedPackageID,
                                            this.subscriptionStatusService
                                                .e40(room)
                                                .currentPackageId,
                                            null,
                                        )
                                } else {
                                    // Otherwise the service-plus URL carries the state
                                    // EXPIRED_IN_GRACE_PERIOD when in the grace period,
                                    // NOT_SUBSCRIBE when the ids differ, and
                                    // SUBSCRIBED_NOT_EXPIRED otherwise.
                                    card.actionSchema =
                                        SubscribeUrlBuilder.buildServicePlusUrl(
                                            mutableMapOf(
                                                "subscribe_state" to
                                                    if (isInGracePeriod) {
                                                        SubscribeState.EXPIRED_IN_GRACE_PERIOD
                                                            .state
                                                    } else if (clickedItemPackageID !=
                                                        currentSubscribedPackageID
                                                    ) {
                                                        SubscribeState.NOT_SUBSCRIBE
                                                            .state
                                                    } else {
                                                        SubscribeState.SUBSCRIBED_NOT_EXPIRED
                                                            .state
                                                    }
                                            ),
                                            room,
                                            "live_detail_service_plus",
                                        )
                                }
                            }
                        }
                    }
                    // The message create time becomes the card info, with -2 when there is no base
                    // message time, which keeps it apart from the -1 used for room cards; the
                    // returned Boolean is ignored.
                    this.consumePinCard(
                        SubscriptionExplainCardData(
                            card,
                            PinCardInfo(
                                subPinEventMessage.baseMessage?.createTime ?: -2L,
                            ),
                            swiId,
                        ),
                    )
                }
            }
            2 -> {
                // An unpin message without a card is ignored.
                if (subPinEventMessage.card == null) return
                this.onPinCardStateChanged(CardHideReason.UNPIN, swiId)
            }
        }
    }

    final override fun messageListenerType(): IMListenerType {
        return IMListenerType.SYNC
    }
}
