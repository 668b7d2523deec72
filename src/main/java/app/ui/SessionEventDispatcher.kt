/*
 * Receives session callbacks from the linker and RTC layer through the four interfaces this class
 * implements, and relays them to the registered LinkCoreListener3 set. Some handlers first
 * translate the payload, or update the presenter or its layout helper. The presenter is fetched
 * anew from presenterProvider on each use. Many handlers cast it to LinkMicLayoutController to
 * reach layoutHelper, so a presenter of another type fails with a ClassCastException in those
 * handlers. Per-session state kept here covers which linkMicIds have rendered, which first-frame
 * callbacks were already sent for each local id, and the last uplink quality reported. The three
 * linker callbacks that carry a state model run handleNewStateChange before telling listeners.
 */
package app.ui

import Y.PreGetConfigRunnable
import android.content.Context
import android.view.SurfaceView
import com.bytedance.android.live.liveinteract.InteractServiceDel
import com.bytedance.android.livesdk.chatroom.model.interact.CohostABInfo
import com.bytedance.android.livesdk.chatroom.model.interact.GamePlayContent
import com.bytedance.android.livesdk.chatroom.model.interact.VirtualWaitingUser
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.BizContentWrapper
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.GroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.InteractAudioVolumeInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRoomDirectMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutDSLConfig
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkMicState
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LiveStreamMixer
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.MixInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.RTCClientData
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcUserInfo
import com.bytedance.android.livesdk.livesetting.broadcast.M2LEnablePreGetConfig
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHSplitModuleRtcAppID
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestSdkRtcInitErrorLinkOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LinkMicRTCErrorOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LinkMicSdkCoHostUpdateLayoutTimeOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostLayoutIdConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestV3LayoutTechSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.Pair
import alrelin.linkmic.common.CohostUserInfo
import alrelin.linkmic.common.GuestUserInfo
import alrelin.linkmic.common.PosIdentity
import webcast.data.multi_guest_social_data.Avatar
import webcast.im.CohostContent
import webcast.im.ListChangeBizContent
import webcast.im.P2PGroupChangeContent

/**
 * 会话级事件分发器 — 将 RustLinker / RTC 层的事件转发给已注册的 LinkCoreListener 回调。
 */
class SessionEventDispatcher(
    val sceneType: Int,
    val room: Room,
    val isAnchor: Boolean,
    val session: LinkRoomController,
    streamMixer: LayoutHolder,
    presenterProvider: LinkMicSessionSupplier
) : LinkerStateAdapter, AvatarEditor, LinkEventSink, CohostListener4 {

    /**
     * The constructor's LayoutHolder exposed as a LiveStreamMixer. onRtcEngineTurnOn puts it into
     * the mixer info unless the current presenter is an AdjustHost, in which case the presenter's
     * own mixer is used instead.
     */
    val streamMixer: LiveStreamMixer = streamMixer

    /**
     * Stored as a function and invoked at every use rather than read once, so each handler works
     * with whatever presenter the supplier returns at that moment.
     */
    val presenterProvider: () -> LinkMicPresenter = presenterProvider

    /**
     * Log tag built from the scene name for sceneType. It is shared by the log calls in this class
     * and is embedded in the message text of the network-quality log.
     */
    val tag: String =
        "${FrameUtils.sceneName(sceneType)}_SessionEvent[Biz]"

    /**
     * 所有订阅这个 SessionEventDispatcher 的 LinkCoreListener。
     */
    val listeners = CopyOnWriteArraySet<LinkCoreListener3>()

    /**
     * 已经完成渲染首帧的 linkMicId 列表。
     */
    val renderedLinkMicIds = CopyOnWriteArrayList<String>().apply {
        // Seeded with the local linkMicId when RTC user info already exists, so the local stream
        // counts as rendered from construction on. onRtcEngineTurnOff resets the list to exactly
        // this one id.
        session.getRtcUserInfo()?.let { add(it.linkMicId) }
    }

    /**
     * 最近一次 txQuality 值，只有变化时才回调。
     */
    var lastNetworkQuality: Int = -1

    /**
     * 本端 linkMicId → 已分发过首帧事件的远端 linkMicId 集合。
     */
    val firstFrameEventsByLinkMicId = HashMap<String, HashSet<String>>()

    /**
     * Cleanup goes only to the layout helper; a null helper is skipped and listeners are not told.
     */
    override fun onRtcStopped() {
        val layoutHelper = (presenterProvider() as LinkMicLayoutController).layoutHelper
        layoutHelper?.onCleanup()
    }

    override fun onRtcJoinStart() {
        listeners.forEach { it.onReset() }
    }

    override fun onRtcJoinEnd() {
        listeners.forEach {
            it.onSessionEnded()
        }
    }

    override fun onRtcJoinCanceled() {
        listeners.forEach { it.onRtcJoinCanceled() }
    }

    /**
     * Listeners are asked to refresh when the channel join begins, after the log line.
     */
    override fun onStartJoinRtcChannel() {
        LinkMicALogger.d(tag, "onStartJoinRtcChannel start")
        listeners.forEach { it.onRefresh() }
    }

    override fun onRtcInitError() {
        // Only anchors in scene types 4 or 0 with the init-error option on react at all; every
        // other combination drops the error here. When they do react, LinkMicRTCErrorOptSetting
        // picks the outcome. Either listeners handle the error, or the session is stopped with
        // code 10011 from ErrorSource.INNER and an RtcInitErrorCallback bound to this dispatcher.
        if ((sceneType == 4 || sceneType == 0) && isAnchor && MultiGuestSdkRtcInitErrorLinkOptSetting.isOpt) {
            if (LinkMicRTCErrorOptSetting.isEnable) {
                listeners.forEach { it.onRtcInitError() }
            } else {
                session.stopWithError(LinkErrorInfo(10011L, ErrorSource.INNER), RtcInitErrorCallback(this))
            }
        }
    }

    override fun onRtcEngineTurnOn(): RTCClientData? {
        LinkMicALogger.d(
            tag,
            "onRtcEngineTurnOn start session=$session liveConfig= ${session.getLinkInfo()}"
        )
        // Listeners hear of the engine start before the client data is built, and they receive the
        // link info even when it is null.
        listeners.forEach { it.onEngineTurnOn(session, session.getLinkInfo()) }
        val linkParam = session.getLinkInfo()
        // Returns null when the session has no link info, so the RTC layer gets no client data.
        // Otherwise the link-info fields are copied one to one into an RTCClientData builder.
        return linkParam?.let {
            // For the mixer, an AdjustHost presenter's streamMixer is used even if that value is
            // null; only non-AdjustHost presenters fall back to this dispatcher's streamMixer.
            val builder = RTCClientData.Builder()
                .setClient(it.clientFactory?.create())
                .setShouldMixStream(it.shouldMixStream)
                .setMixerInfo(
                    MixInfo.Builder()
                        .setStreamUrl(it.mixInfo?.streamUrl)
                        .setStreamMixer(
                            if (presenterProvider() is AdjustHost) {
                                ((presenterProvider() as? AdjustHost)?.streamMixer)
                            } else {
                                streamMixer
                            }
                        ).build()
                ).setPushAdvance(it.pushAdvance)
                .setInitInBackground(it.initInBackground)
                .setBackground(it.background)
                .setGenerateRTCParamByRole(it.generateRtcParamByRole)
                .setBusinessSideEnableIndependentMixStreamParams(it.enableIndependentMixStreamParams)
                .setSharedBgUrl(it.sharedBgUrl)
                .setPushUrls(it.pushUrls)
                .setRenderResProvider(it.renderResProvider)
            builder.build()
        }?.also {
            // Runs only on a non-null result, so nothing is logged when link info was missing.
            LinkMicALogger.iWithDefaults(12, tag, "onRtcEngineTurnOn, data=$it", null, null)
        }
    }

    /**
     * Asks each listener for its link state and returns the values in set iteration order, which
     * for a CopyOnWriteArraySet is insertion order. No listeners gives an empty list.
     */
    override fun buildRtcStreamParams(): List<Any?> = listeners.map {
        it.getLinkState(session)
    }.toList()

    override fun disposeOnRustLinkerError() {
        // The listeners are copied into a list before the guest message goes out, and each one in
        // that copy then gets onDispose. The message is sent before any listener is disposed.
        val linkCoreListenerList = ArrayList(listeners)
        session.sendGuestMessage("dispose_on_rust_linker_Error", ErrorSource.UNKNOWN)
        linkCoreListenerList.forEach {
            it.onDispose()
        }
        linkCoreListenerList.clear()
    }

    override fun onRtcPauseStop() {
        // Refreshes the layout through the helper when RTC pauses or stops; listeners are not
        // notified.
        val layoutHelper = (presenterProvider() as LinkMicLayoutController).layoutHelper
        layoutHelper?.onRefreshLayout()
    }

    override fun onStartPushStream() {
        LinkMicALogger.d(tag, "onStartPushStream start")
        listeners.forEach { it.onEventBase(session) }
    }

    /**
     * preJoinChannel 回调返回 true 且当前不在连麦房间内时可预先建链。
     */
    override fun canPreJoin() =
        isTrue(session.getLinkInfo()?.preJoinChannel?.invoke()) && !session.isInLinkRoom()

    override fun onLayoutContextReset() {
        val presenter = presenterProvider()
        // Only presenters implementing LayoutContextReceiver get the reset. Others are ignored
        // without error, unlike the LinkMicLayoutController casts in other handlers.
        if (presenter is LayoutContextReceiver) {
            presenter.onLayoutContextReset()
        }
    }

    override fun onLinkStateEvent(event: LinkStateChangeEvent) {
        for (l in listeners) l.onLinkStateEvent(event)
    }

    override fun onExtraInfoUpdated(extra: Map<String, String>) {
        for (l in listeners) l.onExtraInfoUpdated(extra)
    }

    override fun onRtcLayerMessage(value: LinkLayerRTCMessage) {
        for (l in listeners) l.onLayerMessage(value)
    }

    override fun onMicPositionContentChanged(contentInfos: Map<String, MicPositionContentInfo>) {
        for (l in listeners) l.onOnLineMicInfoUpdated(contentInfos)
    }

    /**
     * 非语音直播间优先使用主播本地的布局，没有本地布局时沿用消息里的配置。
     */
    fun getLayoutDSLConfig(config: LayoutDSLConfig?): LayoutDSLConfig? {
        var result = config
        // Voice rooms skip the local lookup entirely and return the message config as given.
        if (LiveTypeMapper.typeName(room.streamType) != "live_voice") {
            val sceneVersion = (presenterProvider() as LinkMicLayoutController).sceneVersionInfo.sceneVersion
            val controller = presenterProvider() as LinkMicLayoutController
            // When the session has no layout source or key provider, the lookup is done with an
            // empty key and findLayout decides the outcome.
            val layoutKey = session.getLayoutSource()?.layoutKeyProvider?.invoke() ?: ""
            val layout: Layout? = controller.findLayout(layoutKey)
            var layoutId: String? = layout?.layoutId
            // With the real-draw setting enabled, a non-null realDrawLayoutId from the layout
            // state replaces whatever id the key lookup produced, including a null one.
            if (RealDrawLayoutSetting.isEnabled(true)) {
                val realDrawLayoutId = (presenterProvider() as LinkMicLayoutController).layoutState.realDrawLayoutId
                if (realDrawLayoutId != null) {
                    layoutId = realDrawLayoutId
                }
            }
            // When neither source produced a layout id, the message's config is returned
            // unchanged, which may itself be null.
            if (layoutId == null) {
                LinkMicALogger.iWithDefaults(
                    12,
                    tag,
                    "getLayoutDSLConfigWhenHandleModeratorMessage use message, version=${config?.sceneVersion}" +
                        ", layoutId=${config?.layoutId}",
                    null,
                    null
                )
                return config
            }
            LinkMicALogger.iWithDefaults(
                12,
                tag,
                "getLayoutDSLConfigWhenHandleModeratorMessage use anchorLocal, version=$sceneVersion, layoutId=$layoutId",
                null,
                null
            )
            // The message's own version and id are dropped in favour of local values. For example,
            // a message with version 2 and id A, where the controller has version 3 and local id
            // B, yields a config of version 3 and id B.
            result = LayoutDSLConfig(sceneVersion, layoutId)
        }
        return result
    }

    override fun onJoinGroupDirect(model: JoinGroupDirectIMModel) {
        for (l in listeners) l.onJoinGroupDirect(model)
    }

    override fun onOnlineUsersUpdated(users: List<LinkUser>) {
        for (l in listeners) l.onOnlineUsersUpdated(users)
    }

    override fun onUsersRemoved(users: List<LinkUser>) {
        LinkMicALogger.d(tag, "onLiveUsersChanged start currentLiveUsers=$users")
        // Scene types 0 and 2 both send flag 8 with the session statistics: 0 through onCustomLink
        // and 2 through onCustomLinkLegacy. Other scenes send nothing. The removed users are only
        // logged and are not passed to listeners.
        when (sceneType) {
            0 -> for (listener in listeners) {
                listener.onCustomLink(
                    session,
                    8,
                    session.getLinkStatistics(),
                    null,
                    null
                )
            }
            2 -> for (listener in listeners) {
                listener.onCustomLinkLegacy(
                    session,
                    8,
                    session.getLinkStatistics(),
                    null,
                    null
                )
            }
            else -> Unit
        }
    }

    override fun onSessionAttached(user: LinkUser) {
        LinkMicALogger.d(tag, "onReadyUserJoined start linkUser=$user")
        // The layout helper is told before the presenter marks the user as joined; no listener is
        // called here.
        val layoutHelper = (presenterProvider() as LinkMicLayoutController).layoutHelper
        layoutHelper?.onUserReady()
        presenterProvider().updateUserState(LinkState2.StateJoined, user)
    }

    override fun onRtcEngineTurnOff(source: String) {
        LinkMicALogger.d(tag, "onTurnOffEngine start source=$source")
        // Without RTC user info the method returns before anything else, so listeners miss
        // onTurnOff and renderedLinkMicIds is left as it was.
        val rtcUserInfo = session.getRtcUserInfo() ?: return
        presenterProvider().bindView(null, false, source)
        // The local user is reported as left with -1 as the reason, after the view binding is
        // cleared for this source.
        presenterProvider().sceneState.onUserLeft(
            -1L,
            rtcUserInfo.linkMicId,
            rtcUserInfo.userId
        )
        listeners.forEach { it.onTurnOff(source) }
        // Resets the rendered ids to only the local linkMicId, matching the state set up at
        // construction.
        renderedLinkMicIds.clear()
        renderedLinkMicIds.add(rtcUserInfo.linkMicId)
    }

    override fun onMicPositionUpdate(micInfos: Map<String, OnLineMicInfo>) {
        // Converts each OnLineMicInfo into a MicPositionContentInfo. A missing micPositionData
        // gives position 0, content type 0 and a null content id. mapValues keeps the input key
        // order, and so does the LinkedHashMap copy.
        val mapped = LinkedHashMap(micInfos.mapValues { (_, value) ->
            MicPositionContentInfo(
                value.micPositionData?.position ?: 0,
                value.micPositionData?.contentType ?: 0,
                value.micPositionData?.contentLinkMicId
            )
        })
        for (l in listeners) l.onOnLineMicInfoUpdated(mapped)
    }

    override fun onFirstRemoteAudioFrame(linkMicId: String) {
        LinkMicALogger.d(
            tag,
            "onFirstRemoteAudio start linkMicId=$linkMicId"
        )
        // Audio first frames use the same dispatchRenderEvent path as video. Whichever first frame
        // of either kind arrives first for a linkMicId is the one that produces the listener
        // callback.
        dispatchRenderEvent(RenderEventType.FIRST_REMOTE_AUDIO_FRAME, linkMicId, null, null)
    }

    override fun onLeaveTimeout(uid: Long) {
        listeners.forEach {
            it.onLeaveTimeout(uid, session)
        }
    }

    override fun onApplyGroupReceived(message: ApplyGroupMessage) {
        for (l in listeners) l.onApplyGroupIm(session, message)
    }

    override fun onReplyInviteGroupReceived(message: ReplyInviteGroupMessage) {
        LinkMicALogger.d(
            tag,
            "onReplyInviteGroupMessageReceived"
        )
        // With agree status 1 and the layout-time option off, the layout controller switches to
        // the normal-expand co-host layout id before listeners hear of the reply. With the option
        // on, only listeners are notified.
        if (message.agreeStatus == 1 && !LinkMicSdkCoHostUpdateLayoutTimeOptSetting.isOpt) {
            (presenterProvider() as LinkMicLayoutController)
                .runWithCallback(
                    LiveCoHostLayoutIdConfigSetting.getNormalExpand(true),
                    LayoutChangeCallback(),
                    false,
                    false,
                    true,
                    false
                )
        }
        for (l in listeners) l.onReplyInviteGroup(session, message)
    }

    override fun onCancelInviteGroupReceived(message: CancelInviteGroupMessage) {
        for (l in listeners) l.onCancelInviteGroup(session, message)
    }

    override fun onChannelMessage(message: String) {
        for (l in listeners) l.onStringOnly(message)
    }

    override fun onRtcStartResult(message: RtcStartResultMessage) {
        LinkMicALogger.iWithDefaults(
            12,
            tag,
            "onRtcStartResult start rtcStartResultMessage=$message baseRtcCallback = ${presenterProvider().sceneState.hashCode()}",
            null,
            null
        )
        // Only a successful start reaches the scene state; listeners receive every result, success
        // or failure.
        if (message.startSuccess) {
            presenterProvider().sceneState.onStartSucceeded()
        }
        listeners.forEach {
            it.onRtcStartResult(session, message)
        }
    }

    override fun onLinkDurationUpdated(duration: Long) {
        // The presenter is updated synchronously, and then a DurationSyncTask for this dispatcher
        // is handed to MainThreadRunner.
        presenterProvider().updateLinkDuration(duration)
        MainThreadRunner.run(DurationSyncTask(this))
    }

    override fun onInviteGroupReceived(message: InviteGroupMessage) {
        for (l in listeners) l.onInviteGroupIm(session, message)
    }

    override fun onGroupChanged(message: GroupChangeMessage) {
        for (l in listeners) l.onMainGroupChange(session, message)
    }

    override fun onLeaveGroupReceived(message: LeaveGroupMessage) {
        for (l in listeners) l.onLeaveGroupIm(session, message)
    }

    override fun onP2PGroupChanged(message: P2PGroupChangeMessage) {
        if ("p2pGroupIM" == "p2pGroupIM") {
            LinkMicALogger.d(tag, "P2P group change message callback for business. msg: $message")
            for (l in listeners) l.onP2PGroupChange(session, message)
        }
        // Unpacks the cohost list-change payload from the business content. Missing AB info
        // becomes an empty map. Without a list-change payload or its user infos, no list change is
        // dispatched.
        val businessContent = message.businessContent
        val listChangeBizContent: ListChangeBizContent? = businessContent?.cohostContent?.listChangeBizContent
        val waitingUsers: List<VirtualWaitingUser>? = listChangeBizContent?.waitingUsers
        val abInfos: Map<Long, CohostABInfo> = listChangeBizContent?.abInfos ?: LinkedHashMap()
        if (listChangeBizContent != null) {
            val gameplayContent = listChangeBizContent.gameplayContent
            val guestUserInfos = listChangeBizContent.guestUserInfos
            val userInfos = listChangeBizContent.userInfos
            if (userInfos != null) {
                // Passes the message's p2p group content and the source tag p2pGroupIM on, so that
                // dispatchListChange can rebuild it for listeners as a flag 31 custom link event.
                dispatchListChange(
                    userInfos,
                    message.linkLayerMessage.p2pGroupChangeContent,
                    "p2pGroupIM",
                    waitingUsers,
                    abInfos,
                    gameplayContent,
                    guestUserInfos
                )
            }
        }
    }

    override fun onIntegratedGroupStateMachine(stateEnum: Int) {
        for (l in listeners) l.onIndexedEvent(session, stateEnum)
    }

    override fun onMicPositionChanged(positions: List<Pair<String, Int>>) {
        TrackerLogger.logAt(6, "call on mic position changed...", tag)
        val presenter = presenterProvider()
        // As with the layout-context callbacks, positions reach only a presenter that implements
        // LayoutContextReceiver.
        if (presenter is LayoutContextReceiver) {
            presenter.onMicPositionsChanged(positions)
        }
    }

    override fun onRtcError(error: LinkCoreError) {
        LinkMicALogger.iWithDefaults(12, tag, "onRtcError start error=$error", null, null)
        listeners.forEach {
            it.onError(session, error)
        }
    }

    override fun onPermitApplyGroupReceived(message: PermitApplyGroupMessage) {
        // Applies the same status-1 layout expansion as onReplyInviteGroupReceived, under the same
        // option, before listeners hear of the group permit.
        if (message.agreeStatus == 1 && !LinkMicSdkCoHostUpdateLayoutTimeOptSetting.isOpt) {
            (presenterProvider() as LinkMicLayoutController)
                .runWithCallback(
                    LiveCoHostLayoutIdConfigSetting.getNormalExpand(true),
                    LayoutChangeCallback(),
                    false,
                    false,
                    true,
                    false
                )
        }
        for (l in listeners) l.onSelfApplyGroup(session, message)
    }

    override fun onCancelApplyGroupReceived(message: CancelApplyGroupMessage) {
        for (l in listeners) l.onCancelApplyGroup(session, message)
    }

    override fun onUserJoined(linkMicId: String) {
        LinkMicALogger.d(tag, "onUserJoined start linkMicId=$linkMicId")
        // The scene state and listeners hear of every join. The render event additionally needs
        // the mic-permission check on the interact session to pass, and the scene type to be 4 or
        // 0.
        presenterProvider().sceneState.onUserJoined(linkMicId)
        for (listener in listeners) {
            // The LinkUser is built from the linkMicId alone, so its other fields keep the builder
            // defaults.
            listener.onUserCustomMessage(session, LinkUser.Builder()
                .setLinkMicId(linkMicId).build(), null)
        }
        if (!InteractServiceDel.linkSession.isMicPermitted()) return
        when (sceneType) {
            4,
            0 -> dispatchRenderEvent(RenderEventType.USER_JOINED, linkMicId, null, null)
            else -> Unit
        }
    }

    override fun onRemoteViewCreated(linkMicId: String, surfaceView: SurfaceView?) {
        presenterProvider().sceneState.bindRemoteView(linkMicId, surfaceView)
    }

    override fun onRemoteStreamStateChanged(linkMicId: String, enabled: Boolean) {
        for (l in listeners) l.onStreamStateChanged(linkMicId, enabled)
    }

    override fun onRecoveryActor(current: Long, target: LinkArchType) {
        for (l in listeners) l.onInviteSent(current, target)
    }

    override fun onRecoveryTarget(current: Long, target: LinkArchType) {
        for (l in listeners) l.onInviteCanceled(current, target)
    }

    override fun callOnUserListChanged(flags: Int, statistics: LinkStatistics) {
        LinkMicALogger.d(tag, "callOnUserListChanged Flags=$flags")
        // Only the 4 bit of flags triggers the presenter's user-list refresh. For example, flags
        // 12 has that bit and refreshes; flags 8 does not.
        if ((flags and 4) == 4) {
            presenterProvider().onUserListChanged()
        }
        for (listener in listeners) {
            // In new link mode each listener gets both onCustomLink and onCustomLinkV2, and
            // continue skips the legacy call. Otherwise only onCustomLinkLegacy runs.
            if (session.isNewLinkMode()) {
                listener.onCustomLink(session, flags, statistics, null, null)
                listener.onCustomLinkV2(session, flags, statistics, null, null)
                continue
            }
            listener.onCustomLinkLegacy(session, flags, statistics, null, null)
        }
    }

    override fun onLinkedListChanged(usersBefore: List<LinkUser>, usersAfter: List<LinkUser>) {
        for (l in listeners) l.onLinkedListWillChange(usersBefore, usersAfter)
    }

    override fun onFirstRemoteVideoFrameRender(linkMicId: String, surfaceView: SurfaceView?) {
        LinkMicALogger.d(
            tag,
            "onFirstRemoteVideoFrameRender start linkMicId=$linkMicId surfaceView=${surfaceView?.let { identityString(it) }}"
        )
        // The render event goes through dispatchRenderEvent, which sends the first-frame callback
        // once per id. Listeners then also receive this raw render callback every time it fires.
        dispatchRenderEvent(RenderEventType.FIRST_REMOTE_VIDEO_FRAME, linkMicId, surfaceView, null)
        for (l in listeners) l.onFirstRemoteVideoFrameRender(linkMicId, surfaceView)
    }

    override fun onLinkedListDidChange(usersBefore: List<LinkUser>, usersAfter: List<LinkUser>) {
        for (l in listeners) l.onLinkedListDidChange(usersBefore, usersAfter)
    }

    override fun onLinkedUsersLeft(currentUsers: List<LinkUser>, previousUsers: List<LinkUser>) {
        // Only scene types 2 and 0 report departures. Each previous user missing from the current
        // list gets its own UserRemovedTask through postOnMainThread. Each previous user is
        // checked against the whole current list.
        if (sceneType == 2 || sceneType == 0) {
            for (user in previousUsers) {
                // 新列表里找不到同一 userId 时视为已离开
                if (currentUsers.firstOrNull { it.userId == user.userId } == null) {
                    postOnMainThread(UserRemovedTask(this, user))
                }
            }
        }
    }

    /**
     * 把 linker 的链路状态同步给 presenter，并标记当前是否处于连麦中。
     */
    fun handleNewStateChange(linker: RustLinkerBiz, linkStateModel: LinkStateModel) {
        TrackerLogger.logAt(
            6,
            "handleNewStateChange start linker[${linker.hashCode()}] linkStateModel=$linkStateModel",
            tag
        )
        val rtcUserInfo = linker.rtcUserInfo
        val presenter = presenterProvider()
        // Linking means either the link state or the RTC state is active. Idle is judged from the
        // link stage alone.
        val isLinking = LinkStates.isLinkActive(linkStateModel.linkState) ||
            LinkStates.isRtcActive(linkStateModel.rtcState)
        val isIdle = linkStateModel.linkState == LinkStage.Idle
        // The sync task is posted only when the lazily created holder has a BPEA handler;
        // otherwise the task is dropped.
        val holder = BpeaHandlerHolder.handlerLazy.value as BpeaHandlerContainer
        val task = LinkStateSyncTask(presenter, rtcUserInfo, isLinking, isIdle)
        val handler: BPEAHandler? = holder.handler
        if (handler != null) {
            BpeaDispatch.post(handler, BpeaRunnable(task))
        }
        // Sets the same linking value directly, so the presenter's flag is set even when no
        // handler exists to run the posted task.
        presenterProvider().setLinking(
            LinkStates.isLinkActive(linkStateModel.linkState) || LinkStates.isRtcActive(linkStateModel.rtcState)
        )
    }

    override fun onRemoteStreamEnabled(linkMicId: String, enabled: Boolean) {
        // Uses the same listener callback as onRemoteStreamStateChanged, so listeners receive both
        // sources through a single method.
        for (l in listeners) l.onStreamStateChanged(linkMicId, enabled)
    }

    override fun onFirstRemoteVideoRealRender(linkMicId: String, surfaceView: SurfaceView?) {
        LinkMicALogger.d(
            tag,
            "onFirstRemoteVideoFrameRealRender start linkMicId=$linkMicId surfaceView=$surfaceView"
        )
        for (listener in listeners) {
            listener.onFirstRemoteVideoFrameRealRender(linkMicId, surfaceView)
        }

        // Listeners are notified before the id is recorded, so during a first real render the id
        // is not yet in renderedLinkMicIds.
        if (!renderedLinkMicIds.contains(linkMicId)) {
            renderedLinkMicIds.add(linkMicId)
        }
    }

    override fun onUsersReplaced(usersBefore: List<LinkUser>, usersAfter: List<LinkUser>) {
        LinkMicALogger.d(tag, "onLocalLinkedListWillChange")
        // Users whose linkMicId is null are left out of the id list. The presenter gets the ids
        // before the will-change callback, and onUsersRefreshed later clears them with null.
        val ids = arrayListOf<String>()
        usersAfter.forEach { user ->
            user.linkMicId?.let { ids.add(it) }
        }
        presenterProvider().updateLayoutIds(ids)
        onLinkedListChanged(usersBefore, usersAfter)
    }

    override fun onStreamUrlChanged(linkMicId: String, streamUrl: String) {
        for (listener in listeners) {
            // Each listener call has its own try, so a listener that throws is logged and the rest
            // still receive the URL. No other handler in this class catches listener failures.
            try {
                listener.onStreamUrlChanged(linkMicId, streamUrl)
            } catch (e: Throwable) {
                TrackerLogger.logDebug(
                    "$listener -->failed，${e.message}",
                    tag
                )
            }
        }
    }

    override fun onFirstRemoteVideoLayerRender(linkMicId: String, layer: LayoutInfo?) {
        LinkMicALogger.d(tag, "onFirstRemoteVideoFrameRender start linkMicId=$linkMicId layer=$layer")
        // Layer renders share the FIRST_REMOTE_VIDEO_FRAME type with surface renders, so whichever
        // arrives first for an id produces the single first-frame callback.
        dispatchRenderEvent(RenderEventType.FIRST_REMOTE_VIDEO_FRAME, linkMicId, null, layer)
    }

    override fun onUserMsgReceived(linkMicId: String, message: String) {
        LinkMicALogger.d(tag, "onUserMsgReceived start linkMicId=$linkMicId message=$message")
        for (l in listeners) l.onUserMsg(session, linkMicId, message)
    }

    override fun onRoomMsgReceived(linkMicId: String, message: String) {
        LinkMicALogger.d(tag, "onRoomMsgReceived start linkMicId=$linkMicId message=$message")
        // A message that does not parse as LinkLayerRTCMessage becomes null after the conversion
        // error is logged. A failure inside that logging goes to SdkErrorReporter. In every case
        // the raw message still reaches listeners below.
        val layerMessage: LinkLayerRTCMessage? = try {
            JsonConverter.instance.fromJson(message, LinkLayerRTCMessage::class.java)
        } catch (e: Exception) {
            val logTask = ConvertErrorLogTask("DataConverterUtil", e)
            try {
                logTask.run()
            } catch (e1: Throwable) {
                SdkErrorReporter.report("LinkMicSdkLogger Error", e1)
            }
            null
        }
        // The scene state sees the message only when it parsed, its method is
        // linkMicSDKLayoutChange, and the multi-guest v3 layout setting is off.
        if (layerMessage != null && layerMessage.method == "linkMicSDKLayoutChange" &&
            !MultiGuestV3LayoutTechSetting.isEnable
        ) {
            presenterProvider().sceneState.onLayoutChangeMessage(linkMicId, layerMessage)
        }
        for (l in listeners) l.onRoomMsg(session, linkMicId, message)
    }

    override fun onAudioMuted(linkMicId: String, muted: Boolean) {
        for (l in listeners) l.setMicMuted(linkMicId, muted)
    }

    override fun onVideoPlaybackToggle(linkMicId: String, enabled: Boolean) {
        for (l in listeners) l.setCameraEnabled(linkMicId, enabled)
    }

    override fun onUserLeft(linkMicId: String, reason: Long) {
        LinkMicALogger.d(tag, "onUserLeft start linkMicId=$linkMicId leaveReason=$reason")
        // The scene state gets a null userId here, while onRtcEngineTurnOff passes the local
        // userId. Listeners receive the leave reason through onTimestampUpdated.
        presenterProvider().sceneState.onUserLeft(reason, linkMicId, null)
        for (listener in listeners) {
            listener.onTimestampUpdated(linkMicId, reason)
        }
    }

    override fun onLinkEvent(type: Int, info: LinkEventInfo) {
        for (l in listeners) l.onLinkEvent(type, info)
    }

    override fun onRenderModeSwitch(linkMicId: String, surfaceView: SurfaceView?) {
        presenterProvider().sceneState.onRenderEvent(RenderEventType.RENDER_MODE_SWITCH, linkMicId, surfaceView, null)
    }

    override fun onUsersRefreshed(usersBefore: List<LinkUser>, usersAfter: List<LinkUser>) {
        LinkMicALogger.d(tag, "onLocalLinkedListDidChange")
        // Clears the layout ids that onUsersReplaced set, then forwards the did-change event.
        presenterProvider().updateLayoutIds(null)
        onLinkedListDidChange(usersBefore, usersAfter)
    }

    override fun onCodeMessage(code: Int, message: String) {
        for (listener in listeners) {
            listener.onCodeMessage(code, message)
        }
    }

    override fun onAvatarUpdated(request: Avatar, linkMicId: String) {
        for (listener in listeners) {
            listener.onAvatarUpdated(request, linkMicId)
        }
    }

    override fun onListChanged(linker: RustLinkerBiz, message: ListChangeMessage) {
        // Listeners get the linker here, unlike most message handlers in this class, which pass
        // the session.
        for (l in listeners) l.onListMessage(linker, message)
    }

    override fun onCountChanged(micCount: Int, livingTime: Int) {
        for (listener in listeners) {
            listener.onCountChanged(micCount, livingTime)
        }
    }

    override fun onInviteMessageReceived(linker: RustLinkerBiz, message: InviteMessage) {
        LinkMicALogger.d(tag, "onInviteMessageReceived start linker=$linker inviteMessage=$message")
        // Listeners, then the presenter with the inviter, then the layout helper hear of the
        // invite, in that order.
        for (l in listeners) l.onInviteMessage(session, message)
        presenterProvider().onLinkUserUpdated(message.inviter, null, null, true)
        val layoutHelper = (presenterProvider() as LinkMicLayoutController).layoutHelper
        layoutHelper?.onInviteReceived(message)
        // When pre-get config is enabled, an RTC config prefetch is started through
        // RtcConfigPreloader, using the host context, device id, RTC app id and environment id.
        val enabled = M2LEnablePreGetConfig.enabled()
        if (enabled) {
            val serverDeviceId = ServiceManager.getService(IHostAppContext::class.java).serverDeviceId
            val rtcAppID = TTLHSplitModuleRtcAppID.getRtcAppID()
            val environmentId = RtcEnvironment.getEnvironmentId()
            val hostAppContext: IHostAppContext? = ServiceManager.getService(IHostAppContext::class.java)
            val context: Context? = hostAppContext?.context()
            val preGetParams = RtcPreGetConfigParams(context, rtcAppID, serverDeviceId, environmentId, "")
            RtcConfigPreloader.execute(PreGetConfigRunnable(preGetParams, enabled, 6))
        }
    }

    override fun onAnchorReceivePermitApplyMessage(linker: RustLinkerBiz, message: PermitApplyMessage) {
        LinkMicALogger.d(
            tag,
            "onAnchorReceivePermitApplyMessage start linker=$linker permitApplyMessage=$message"
        )
        // The layout config is resolved even when permit status is not 1. It reaches the layout
        // helper only when it is non-null and the status is 1.
        val config = getLayoutDSLConfig(message.layoutDSLConfig)
        if (config != null && message.permitStatus == 1) {
            val layoutHelper = (presenterProvider() as LinkMicLayoutController).layoutHelper
            layoutHelper?.applyLayoutConfig(config)
        }
        // Status 1 adds the applier to the linker's user list before listeners are told. Its
        // userId and linkMicId are both null when there is no applier.
        if (message.permitStatus == 1) {
            linker.linkUserList.addUser(
                LinkUser.Builder()
                    .setUserId(message.applier?.userId)
                    .setLinkMicId(message.applier?.linkMicId)
                    .build()
            )
        }
        for (l in listeners) l.onAnchorPermitApply(session, message)
    }

    override fun onCancelApplyMessageReceived(linker: RustLinkerBiz, message: CancelApplyMessage) {
        LinkMicALogger.d(
            tag,
            "onCancelApplyMessageReceived start linker=$linker cancelApplyMessage=$message"
        )
        for (l in listeners) l.onCancelApply(session, message)
    }

    override fun onRtcEndResult(success: Boolean, error: LinkCoreError?) {
        LinkMicALogger.iWithDefaults(12, tag, "onRtcEndResult start success=$success error=$error", null, null)
        listeners.forEach {
            it.onRtcEndResult(session, success, error)
        }
    }

    override fun onLinkStateChanged(linker: RustLinkerBiz, event: LinkStateChangeEvent) {
        // Presenter state is synchronised before listeners hear of the change.
        handleNewStateChange(linker, event.stateModel)
        for (l in listeners) l.onLinkStateChanged(event)
    }

    override fun onJoinRoomDirectMessageReceived(linker: RustLinkerBiz, message: JoinRoomDirectMessage) {
        LinkMicALogger.d(
            tag,
            "onJoinRoomDirectMessageReceived start linker=$linker joinRoomDirectMsg=$message"
        )
        for (l in listeners) l.onJoinRoomDirect(session, message)
    }

    override fun onRemoteVideoMute(linkMicId: String, mute: Boolean) {
        LinkMicALogger.d(
            tag,
            "onRemoteVideoMute start linkMicId=$linkMicId" +
                " mute=$mute"
        )
        // The middle argument true marks a video mute; onRemoteAudioMute sends false through the
        // same callback.
        for (l in listeners) l.setLayoutFlags(linkMicId, true, mute)
    }

    override fun onLeaveMessageReceived(linker: RustLinkerBiz, message: LeaveMessage) {
        LinkMicALogger.d(tag, "onLeaveMessageReceived start linker=$linker leaveMessage=$message")
        for (l in listeners) l.onLeave(session, message)
    }

    @StrategyMarker
    override fun onLinkMicStateChanged(linker: RustLinkerBiz, state: Int) {
        TrackerLogger.logAt(
            6,
            "onLinkMicStateChanged start linker[${linker.hashCode()}] state=$state",
            tag
        )
        val rtcUserInfo: RtcUserInfo = linker.rtcUserInfo
        // In scene type 4, once the state counts as initialized and the local RTC user owns the
        // room, the owner is pushed to the presenter as a link user built from its RTC info.
        if (sceneType == 4 && LinkMicState.Companion.isInitialized(state) && room.ownerUserId == rtcUserInfo.userId) {
            presenterProvider().onLinkUserUpdated(
                LinkUser.Builder()
                    .setRoomId(rtcUserInfo.roomId)
                    .setUserId(rtcUserInfo.userId)
                    .setLinkMicId(rtcUserInfo.linkMicId)
                    .setChannelId(rtcUserInfo.channelId)
                    .build(),
                null,
                null,
                true
            )
        }
        // Scene type 2 owners instead get onOwnerLinkStateChanged, with whether the state is
        // joining, joined or linked.
        if (sceneType == 2 && room.ownerUserId == rtcUserInfo.userId) {
            val joiningOrJoinedOrLinked = LinkMicState.Companion.isJoiningOrJoinedOrLinked(state)
            presenterProvider().onOwnerLinkStateChanged(
                LinkUser.Builder()
                    .setRoomId(rtcUserInfo.roomId)
                    .setUserId(rtcUserInfo.userId)
                    .setLinkMicId(rtcUserInfo.linkMicId)
                    .setChannelId(rtcUserInfo.channelId)
                    .build(),
                joiningOrJoinedOrLinked
            )
        }
        val presenter = presenterProvider()
        val companion = LinkMicState.Companion
        // Same pattern as handleNewStateChange, for integer mic states. The posted task gets
        // joining-or-joined-or-linked and idle-or-finished.
        val joiningOrJoinedOrLinked = companion.isJoiningOrJoinedOrLinked(state)
        val idleOrFinished = companion.isIdleOrFinished(state)
        val holder = BpeaHandlerHolder.handlerLazy.value as BpeaHandlerContainer
        val task = LinkStateSyncTask(presenter, rtcUserInfo, joiningOrJoinedOrLinked, idleOrFinished)
        val handler: BPEAHandler? = holder.handler
        if (handler != null) {
            BpeaDispatch.post(handler, BpeaRunnable(task))
        }
        // Unlike the task values, the linking flag uses the wider check that also includes the
        // finished state. A finished state therefore sets linking true while the task sees it as
        // idle-or-finished.
        presenterProvider().setLinking(companion.isJoiningOrJoinedOrLinkedOrFinish(state))
        for (l in listeners) l.onLinkMicStateChanged(state, session)
    }

    override fun onRemoteAudioMute(linkMicId: String, mute: Boolean) {
        LinkMicALogger.d(
            tag,
            "onRemoteAudioMute start linkMicId=$linkMicId mute=$mute"
        )
        for (l in listeners) l.setLayoutFlags(linkMicId, false, mute)
    }

    override fun notifyLinkMicLayoutContextUpdated(layoutId: String, positions: List<PosIdentity>) {
        TrackerLogger.logAt(6, "notifyLinkMicLayoutContextUpdated $layoutId $positions", tag)
        val presenter = presenterProvider()
        // Layout context updates reach only a presenter that implements LayoutContextReceiver,
        // matching onLayoutContextReset.
        if (presenter is LayoutContextReceiver) {
            presenter.onLayoutContextUpdated(layoutId, positions)
        }
    }

    override fun onCrossArchLinkStateChanged(linker: RustLinkerBiz, event: LinkStateChangeEvent) {
        LinkLogger.info(
            tag,
            "SessionEventDispatcher, onCrossArchLinkStateChanged, state:${event.fromState}=>${event.toState}" +
                " , rtc state:${event.stateModel.rtcState}, triggerEvent:${event.triggerEvent}"
        )
        // Cross-architecture changes take the same presenter sync path as ordinary link state
        // changes.
        handleNewStateChange(linker, event.stateModel)
        for (l in listeners) l.onCrossArchLinkStateChanged(event)
    }

    override fun onAnchorReceiveModeratorInviteMessage(linker: RustLinkerBiz, message: InviteMessage) {
        LinkMicALogger.d(
            tag,
            "onAnchorReceiveModeratorInviteMessage start linker=$linker inviteMessage=$message"
        )
        // Rebuilds the invite with every field unchanged except the layout config, which comes
        // from getLayoutDSLConfig. Listeners and the layout helper then see the anchor-local
        // layout in non-voice rooms.
        val inviteMessage = InviteMessage(
            message.inviter,
            message.inviteeFixedMicInfo,
            getLayoutDSLConfig(message.layoutDSLConfig),
            message.customMessage,
            message.inviteSource,
            message.inviteeUserInfo,
            message.shareRevenueSetting
        )
        for (l in listeners) l.onModeratorInvite(session, inviteMessage)
        val layoutHelper = (presenterProvider() as LinkMicLayoutController).layoutHelper
        layoutHelper?.onModeratorInvite(inviteMessage)
    }

    override fun onCreateChannelMessageReceived(linker: RustLinkerBiz, message: CreateChannelMessage) {
        LinkMicALogger.d(tag, "onCreateChannelMessageReceived start linker=$linker createMessage=$message")
        for (l in listeners) l.onCreateChannel(session, message)
    }

    override fun onKickOutMessageReceived(linker: RustLinkerBiz, message: KickOutMessage) {
        LinkMicALogger.d(tag, "onKickOutMessageReceived linker=$linker kickOutMessage=$message")
        for (l in listeners) l.onKickOut(session, message)
    }

    override fun onJoinDirectMessageReceived(linker: RustLinkerBiz, message: DirectJoinMessage) {
        LinkMicALogger.d(tag, "onJoinDirectMessageReceived start linker=$linker message=$message")
        for (l in listeners) l.onJoinDirect(session, message)
        // Only the anchor side updates the layout helper and marks the joiner as joined; other
        // roles only notify listeners.
        if (isAnchor) {
            val layoutHelper = (presenterProvider() as LinkMicLayoutController).layoutHelper
            layoutHelper?.onJoined()
            presenterProvider().updateUserState(LinkState2.StateJoined, message.joiner)
        }
    }

    override fun onApplyMessageReceived(linker: RustLinkerBiz, message: ApplyMessage) {
        LinkMicALogger.d(tag, "onApplyMessageReceived start linker=$linker applyMessage=$message")
        for (l in listeners) l.onApply(session, message)
    }

    override fun onCancelInviteMessageReceived(linker: RustLinkerBiz, message: CancelInviteMessage) {
        LinkMicALogger.d(
            tag,
            "onCancelInviteMessageReceived start linker=$linker cancelInviteMessage=$message"
        )
        for (l in listeners) l.onCancelInvite(session, message)
    }

    override fun onReplyInviteMessageReceived(linker: RustLinkerBiz, message: ReplyInviteMessage) {
        LinkMicALogger.d(
            tag,
            "onReplyInviteMessageReceived start linker=$linker replyInviteMessage=$message"
        )
        for (l in listeners) l.onReplyInvite(session, message)
        // Reply status 1 marks the invitee as joined, after listeners have been told.
        if (message.replyStatus == 1) {
            val layoutHelper = (presenterProvider() as LinkMicLayoutController).layoutHelper
            layoutHelper?.onJoined()
            presenterProvider().updateUserState(LinkState2.StateJoined, message.invitee)
        }
    }

    override fun onReplyApplyMessageReceived(linker: RustLinkerBiz, message: PermitApplyMessage) {
        LinkMicALogger.d(
            tag,
            "onReplyApplyMessageReceived start linker=$linker permitApplyMessage=$message"
        )
        for (l in listeners) l.onReplyApply(session, message)
        // The approver goes to the presenter with false as the last argument, whereas
        // onInviteMessageReceived sends the inviter with true.
        presenterProvider().onLinkUserUpdated(message.approver, null, null, false)
        if (message.permitStatus == 1) {
            val layoutHelper = (presenterProvider() as LinkMicLayoutController).layoutHelper
            layoutHelper?.onApplyPermitted(message)
        }
    }

    override fun onModeratorReceiveReplyInviteMessage(linker: RustLinkerBiz, message: ReplyInviteMessage) {
        LinkMicALogger.d(
            tag,
            "onModeratorReceiveReplyInviteMessage start linker=$linker replyInviteMessage=$message"
        )
        for (l in listeners) l.onModeratorReplyInvite(session, message)
    }

    override fun onLinkStateUpdated(linker: RustLinkerBiz, snapshot: LinkStateSnapshot) {
        // Snapshot updates take the same presenter sync path before listeners get the snapshot.
        handleNewStateChange(linker, snapshot.stateModel)
        for (l in listeners) l.onLinkStateUpdated(snapshot)
    }

    override fun onRecoveryResult(linkMicId: String, target: LinkArchType, result: RecoveryResult) {
        for (l in listeners) l.onRecoveryResult(linkMicId, target, result)
    }

    override fun onRecoveryFinished(current: Long, target: LinkArchType, info: RecoveryInfo) {
        for (l in listeners) l.onRecoveryFinished(current, target, info)
    }

    override fun onLayoutSizeChanged(w: Int, h: Int, f: Int) {
        for (l in listeners) l.onLayoutSizeChanged(w, h, f)
    }

    override fun onAudioVolumeIndication(linkMicIds: Array<String>, speaking: BooleanArray, volumes: IntArray) {
        val volumeInfos = ArrayList<InteractAudioVolumeInfo>(linkMicIds.size)
        // One entry per linkMicId. A shorter speaking or volumes array is padded with false and 0,
        // and extra entries beyond the id count are ignored. For example, ids [a, b], speaking
        // [true] and volumes [30, 40, 50] give (a, true, 30) and (b, false, 40).
        linkMicIds.forEachIndexed { index, linkMicId ->
            volumeInfos.add(
                InteractAudioVolumeInfo(
                    linkMicId,
                    speaking.getOrElse(index) { false },
                    volumes.getOrElse(index) { 0 }
                )
            )
        }
        for (l in listeners) l.onAudioVolumeIndication(volumeInfos)
    }

    override fun onPlaybackStats(linkMicId: String, width: Float, fps: Float) {
        LinkMicALogger.d(tag, "onRemoteVideoStats")
        for (listener in listeners) {
            listener.setVolume(linkMicId, width, fps)
        }
    }

    override fun onNetworkQualityUpdate(txQuality: Int, rxQuality: Int, linkMicId: String) {
        // Only a non-anchor's own stream counts, and only a change in txQuality is forwarded;
        // rxQuality changes alone are ignored. Because the field starts at -1, the first reported
        // value is sent unless it is -1. For example, 2, 2, 3 from the local id notifies for the
        // first 2 and for 3.
        if (isAnchor) return
        val currentLinkMicId: String? = session.getRtcUserInfo()?.linkMicId
        if (linkMicId != currentLinkMicId) return
        if (txQuality == lastNetworkQuality) return
        LinkMicALogger.d(
            "NetworkStateTips",
            "${tag}_onNetworkQualityUpdate linkMicId = " + linkMicId + " txQuality = " + txQuality
        )
        for (l in listeners) l.onIntPairEvent(session, txQuality, rxQuality)
        lastNetworkQuality = txQuality
    }

    override fun onUserWillJoin(timeoutMs: Long, channelId: String, user: LinkUser?) {
        TrackerLogger.logAt(6, "call on User Will joinChannel", tag)
        val layoutHelper = (presenterProvider() as LinkMicLayoutController).layoutHelper
        // The layout helper gets the timeout first. The presenter is updated only when a user is
        // supplied.
        layoutHelper?.onTimeout(timeoutMs)
        if (user != null) {
            presenterProvider().onUserJoin(LinkState2.StateJoined, user)
        }
    }

    fun dispatchRenderEvent(
        type: RenderEventType,
        linkMicId: String,
        surfaceView: SurfaceView?,
        layoutInfo: LayoutInfo?
    ) {
        // The scene state receives every render event, repeats included. Only the listener
        // callback below is deduplicated. Without local RTC user info the method returns right
        // after this call.
        presenterProvider().sceneState.onRenderEvent(type, linkMicId, surfaceView, layoutInfo)
        // firstFrame 事件防重：一个 linkMicId 在本端 linkMicId 下只对观察者回调 1 次。
        // 使用共享 Set 同时兼容 AUDIO / VIDEO 首帧回调。
        val userId = session.getRtcUserInfo()?.linkMicId ?: return
        // Sets are keyed by the local linkMicId, so a new local id starts with an empty set and
        // first frames fire again. For example, under local L1 remote R arrives twice: add returns
        // true, then false, giving one callback. Under L2, R fires again.
        val events = firstFrameEventsByLinkMicId.getOrPut(userId) { hashSetOf() }
        if (!events.add(linkMicId)) return
        listeners.forEach {
            it.onFirstFrameRendered(session, linkMicId)
        }
    }

    override fun onFirstRemoteVideoFrame(width: Int, height: Int, view: SurfaceView?, linkMicId: String) {
        // Four gates are checked in order: the AB label, scene type 4 or 0, a known stream type,
        // and video mode. Failing any of them returns silently. Width, height and the view are
        // only logged; listeners receive the linkMicId.
        if (!LiveAbLabelSetting.getBooleanValue("link_mic_force_push_video_frame")) return
        if (sceneType != 4 && sceneType != 0) return
        val streamType: LiveMode? = room.streamType
        if (streamType == null || !LiveTypeMapper.isVideoMode(streamType)) return
        LinkMicALogger.d(
            tag,
            "onFirstRemoteVideoFrame start linkMicId=" + linkMicId +
                ", surfaceView:" + view + ", width:" + width + ", height:" + height
        )
        for (l in listeners) l.onStringEvent(session, linkMicId)
    }

    override fun onDestroyChannelMessageReceived(
        linker: RustLinkerBiz,
        message: DestroyChannelMessage,
        reason: Int?,
        subReason: Int?
    ) {
        LinkMicALogger.d(
            tag,
            "onDestroyChannelMessageReceived start linker=$linker destroyMessage=$message"
        )
        // When session.scene() is not 0, the layout controller finishes the link before listeners
        // see the destroy message. For scene 0, only listeners are told.
        if (session.scene() != 0) {
            (presenterProvider() as LinkMicLayoutController).finishLink("onDestroyChannelMessageReceived")
        }
        for (l in listeners) l.onDestroyChannel(session, message, reason, subReason)
    }

    override fun dispatchListChange(
        userInfos: Map<Long, CohostUserInfo>,
        content: P2PGroupChangeContent?,
        source: String,
        waitingUsers: List<VirtualWaitingUser>?,
        abInfos: Map<Long, CohostABInfo>,
        gameplayContent: GamePlayContent?,
        guestUserInfos: Map<Long, GuestUserInfo>?
    ) {
        // A new message tree is built for each listener, so no two listeners share a
        // CustomLinkMessage object, although the maps and lists inside it are shared. Null waiting
        // users and guest infos become empty collections.
        for (listener in listeners) {
            val scene = sceneType
            val businessContent = BusinessContent(0L, null, null)
            val cohostContent = CohostContent()
            val listChangeBizContent = ListChangeBizContent()
            listChangeBizContent.userInfos = userInfos
            listChangeBizContent.waitingUsers = waitingUsers ?: ArrayList()
            listChangeBizContent.abInfos = abInfos
            listChangeBizContent.gameplayContent = gameplayContent
            listChangeBizContent.guestUserInfos = guestUserInfos ?: LinkedHashMap()
            cohostContent.listChangeBizContent = listChangeBizContent
            businessContent.cohostContent = cohostContent
            val wrapper = BizContentWrapper(businessContent, content)
            val message = CustomLinkMessage(scene, wrapper, null)
            // In new link mode flag 31 goes only through onCustomLink, without the V2 call that
            // callOnUserListChanged also makes. Otherwise the legacy callback is used.
            if (session.isNewLinkMode()) {
                listener.onCustomLink(session, 31, session.getLinkStatistics(), source, message)
                continue
            }
            listener.onCustomLinkLegacy(session, 31, session.getLinkStatistics(), source, message)
        }
    }

    override fun onRtcClean() {
    }

    override fun onRtcResume() {
    }

    override fun onEngineReleased() {
    }

    override fun onLinkReset() {
    }

    override fun onPushStreamStopped() {
    }

    override fun onChannelLeft() {
    }
}
