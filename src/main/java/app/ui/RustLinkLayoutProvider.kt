/*
 * Answers layout, mic-position and link-user queries for a link-mic room, and pushes layout,
 * effect and stream changes back to the room's streamer and its RTC client. Two settings, read
 * once at construction, choose the data sources: positionEnabled picks micStateManager or the
 * room's micPositionHolder as activeState, and userEnabled exposes the local LinkUserState or
 * falls back to linkUserManager. Most map and count queries ask the active source first and, when
 * it is absent or returns null, build OnLineMicInfo entries from the holder's user and group
 * loaders. positionMap, set through setPositionMap, both switches audio-only mode on and
 * translates mic positions to slot indices. Event-style calls go to eventDispatcher, and link mode
 * or type changes go to serviceCall.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRtcChannelResult
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.LiveStreamMixer
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRustMixerSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MtLinkMicRustManagerSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import org.json.JSONObject

class RustLinkLayoutProvider(
    val roomContext: RustLinkerBiz,
    serviceCall: RustLinkMicServiceCall,
    eventDispatcher: RustSessionEventDispatcher,
) : LinkMicSession {

    /**
     * Re-declares the constructor arguments as properties typed by their interfaces, so the
     * members below reach them only through LinkMicServiceCall and SessionEventDispatcher.
     */
    val serviceCall: LinkMicServiceCall = serviceCall
    val eventDispatcher: SessionEventDispatcher = eventDispatcher

    /**
     * Always created, but it is read through activeState and released by disconnect only when
     * positionEnabled is true.
     */
    val micStateManager = MicStateManager()

    // Only link types 0 and 4 keep their own user state.
    val userState: LinkUserState? =
        roomContext.linkType.let { linkType ->
            if (linkType != 4 && linkType != 0) null else LinkUserState()
        }
    /**
     * Both flags are fixed for the lifetime of this instance, so a later change to the settings
     * does not switch sources for an existing session.
     */
    val positionEnabled = MtLinkMicRustManagerSetting.positionEnable()
    val userEnabled = MtLinkMicRustManagerSetting.userEnable()

    /**
     * Maps a mic position to a slot index. A non-empty map is what makes isAudioOnly true; null
     * and empty behave the same everywhere below.
     */
    @JvmField
    var positionMap: Map<Int, Int>? = null

    /**
     * Re-evaluated on every access, so callers take one local copy before a null check and a call.
     */
    val activeState: ActiveLayoutState?
        get() = if (positionEnabled) micStateManager else roomContext.micPositionHolder
    /**
     * Null either when the user setting is off or when the link type is neither 0 nor 4, because
     * userState itself is null then.
     */
    val activeUserState: LinkUserState?
        get() = if (userEnabled) userState else null

    /**
     * Walks streamer, live client and live core; a missing link or a core that is not
     * LiveStreamBase yields null. The capture settings are then used as a LayerManager and asked
     * for the layer of their own session id.
     */
    override fun getEngine(): Layer? {
        val core = roomContext.messageHandler.streamer?.liveClient?.liveCore as? LiveStreamBase
        val settings = core?.captureSettings ?: return null
        val mgr = settings as LayerManager
        return mgr.getLayer(mgr.sessionId)
    }

    override fun isWithLinkMic(): Boolean = roomContext.room.isWithLinkMic()

    override fun hasLinkStreamer(): Boolean = roomContext.isFrameLinking()

    override fun getOnlineMicCount(): Int = roomContext.linkUserManager.getOnlineMicCount()

    /**
     * Entries are keyed by linkMicId, and associate keeps the last user when two share an id.
     * Stream entries added afterwards by fillStreamMicMap overwrite users with the same key. With
     * no holder, only the stream part can contribute, and that is empty too.
     */
    override fun getOnlineMicInfos(): Map<String, OnLineMicInfo> {
        val list = roomContext.micPositionHolder?.userLoader?.load(false) ?: emptyList()
        val dest = list.associate { user ->
            val info = buildMicPositionInfo(user.position.toInt(), LinkMicContentType.Undefined)
            Pair(user.linkMicId, buildOnLineMicInfo(info))
        }
        val result = dest.toMutableMap()
        fillStreamMicMap(result)
        return result
    }

    /**
     * Adds the two loader sizes without deduplicating keys, so the count can exceed the size of
     * the map getOnlineMicInfos builds when ids collide.
     */
    override fun getOnlineMicInfoCount(): Int {
        val holder = roomContext.micPositionHolder
        if (holder != null) {
            return holder.userLoader.load(false).size + holder.groupLoader.load(false).size
        }
        return 0
    }

    override fun getLinkUsers(): List<LinkUser> = roomContext.linkUserManager.getLinkUsers()

    /**
     * Falls back to the holder-built map both when no active state exists and when it returns
     * null.
     */
    override fun getMicInfoMap(): Map<String, OnLineMicInfo> {
        val sm = activeState
        return sm?.getMicInfoMap() ?: getOnlineMicInfos()
    }

    override fun getLinkUsersSnapshot(): List<LinkUser> {
        val au = activeUserState
        return au?.getLinkUsersSnapshot() ?: roomContext.linkUserManager.cachedLinkUsers
    }

    override fun getRoomId(): Long = roomContext.room.id

    /**
     * True exactly when positionMap holds at least one entry.
     */
    override fun isAudioOnly(): Boolean = !positionMap.isNullOrEmpty()

    /**
     * Unlike getOnlineMicInfos, group entries here are always tagged Stream rather than with each
     * stream's own type. Streams are written after users, so a stream id equal to a user id wins.
     */
    override fun getPendingMicInfos(): Map<String, OnLineMicInfo> {
        val userLoaded = roomContext.micPositionHolder?.userLoader?.load(false) ?: emptyList()
        val groupLoaded = roomContext.micPositionHolder?.groupLoader?.load(false) ?: emptyList()
        val map = mutableMapOf<String, OnLineMicInfo>()
        for (user in userLoaded) {
            val info = buildMicPositionInfo(user.position.toInt(), LinkMicContentType.Undefined)
            map[user.linkMicId] = buildOnLineMicInfo(info)
        }
        for (stream in groupLoaded) {
            val info = buildMicPositionInfo(stream.slot.toInt(), LinkMicContentType.Stream)
            map[stream.streamId] = buildOnLineMicInfo(info)
        }
        return map
    }

    override fun getMicInfoCount(): Int {
        val sm = activeState
        return sm?.getMicInfoCount() ?: getOnlineMicInfoCount()
    }

    override fun getLinkPhase(): Int = roomContext.linkPhase

    override fun getSessionId(): String = roomContext.sessionId

    override fun clearLayoutStreams() {
        // An empty channel name with an empty list tells the message handler to drop the current
        // layout streams.
        roomContext.messageHandler.updateStreams("", emptyList())
    }

    override fun isLiveVoice(): Boolean = LiveModeUtils.isLiveVoice(roomContext.room)

    override fun stop() {
        // Neither the user state nor the link user manager needs stopping here.
    }

    /**
     * Empty string when no user state is active.
     */
    override fun getCurrentLinkId(): String = activeUserState?.currentLinkId ?: ""

    override fun getAllMicInfoMap(): Map<String, OnLineMicInfo> {
        val sm = activeState
        return sm?.getAllMicInfoMap() ?: getPendingMicInfos()
    }

    /**
     * Releases the same source that activeState would return, so the two must stay in step.
     */
    override fun disconnect() {
        if (positionEnabled) {
            micStateManager.release()
        } else {
            roomContext.micPositionHolder?.release()
        }
    }

    override fun getLayoutType(): LayoutMode = LayoutMode.NONE

    override fun isDouInterceptPlayEnable(): Boolean = roomContext.linkType == 0

    override fun restartLinkSession() {
        roomContext.messageHandler.streamer?.rtcClient?.restartSession()
    }

    /**
     * Same shape as getOnlineMicInfos, but users come from the RTC controller's speaking positions
     * while streams still come from the holder.
     */
    override fun getSpeakingMicInfos(): Map<String, OnLineMicInfo> {
        val list = roomContext.rtcController.getSpeakingPositions()
        val dest = list.associate { user ->
            val info = buildMicPositionInfo(user.position.toInt(), LinkMicContentType.Undefined)
            Pair(user.linkMicId, buildOnLineMicInfo(info))
        }
        val result = dest.toMutableMap()
        fillStreamMicMap(result)
        return result
    }

    override fun getChannelId(): String = roomContext.channelId.toString()

    override fun getDataChannel(): DataChannel? =
        roomContext.bizConfigProvider?.invoke()?.businessConfig?.dataChannel

    override fun getGroupChannelId(): String = roomContext.groupChannelId?.toString() ?: ""

    override fun getStreamList(): List<MixStreamRegion>? {
        // No RTC client gives an empty list; otherwise the client's mix user list is returned as
        // it is.
        val client = roomContext.messageHandler.streamer?.rtcClient ?: return ArrayList()
        return client.mixUserList
    }

    override fun isSwitching(): Boolean {
        // Without a streamer the mode counts as DEFAULT, so the result is false.
        val mode = roomContext.messageHandler.streamer?.viewMode ?: ViewMode.DEFAULT
        return mode == ViewMode.SINGLE_VIEWMODE || mode == ViewMode.SINGLE_VIEWMODE_V2
    }

    override fun isStreamerActive(): Boolean = roomContext.messageHandler.streamer?.isActive == true

    /**
     * Returns (0, 0) rather than null when no layout info is available.
     */
    override fun getResolution(): Pair<Int, Int>? {
        val client = roomContext.messageHandler.streamer?.rtcClient
        val layout = client?.clientConfig?.layoutInfo
        return if (layout != null) {
            Pair(layout.width(), layout.height())
        } else {
            Pair(0, 0)
        }
    }

    override fun updateRtcVideoParamInfo() {
        LinkLogger.log(6, "[rust call updateRtcVideoParamInfo]", "RustLinkLayoutProvider")
        roomContext.rtcController.updateRtcVideoParamInfo()
    }

    override fun setMixerConfig(config: MixerConfig) {
        val streamer = roomContext.messageHandler.streamer
        if (streamer != null) {
            streamer.mixerConfig = config
        }
    }

    /**
     * Dispatches the message before serialising it; when Gson yields null, listeners have still
     * been told but the RTC client's layout JSON is left unchanged.
     */
    override fun onLayoutChange(message: LinkLayerRTCMessage) {
        eventDispatcher.onLinkLayerMessage(message)
        val json = GsonProtectorUtils.toJson(OutreachGsonHolder.gson, message)
        if (json != null) {
            roomContext.messageHandler.streamer?.rtcClient?.setLayoutJson(json)
        }
    }

    /**
     * Anything that is not a LinkMessage is ignored; link messages are handled later on the main
     * thread of the link thread pool.
     */
    override fun handleMessage(message: Any?) {
        val context = roomContext
        if (message is LinkMessage) {
            LinkThreadPool.main.post(Runnable { context.handleMessage(message) })
        }
    }

    /**
     * Null when the mixer setting is off, so callers must handle the absence of a mixer.
     */
    override fun createStreamMixer(params: MixerParams): LiveStreamMixer? {
        if (LinkMicRustMixerSetting.enable()) {
            return RustLiveStreamMixer(
                params.context, params.sessionId, params.roomId, params.userId, params.streamUrl,
                params.interactId, params.channelName, params.videoWidth, params.videoHeight, params.videoFps,
                params.videoBitrate, params.audioBitrate, params.mixStreamInfos, params.layoutJson,
                params.mixListener, params.extra,
            )
        }
        return null
    }

    override fun setCompositeLayout(items: List<LayoutItem>) {
        roomContext.messageHandler.streamer?.applyLayoutAction("setCompositeLayout", items)
    }

    /**
     * Same path as the no-argument getEngine, but the layer is looked up by the given channel
     * instead of the manager's own session id.
     */
    override fun getEngine(channel: String?): Layer? {
        val core = roomContext.messageHandler.streamer?.liveClient?.liveCore as? LiveStreamBase
        val settings = core?.captureSettings ?: return null
        return (settings as LayerManager).getLayer(channel)
    }

    override fun onServerInfo(format: String) {
        roomContext.messageHandler.onServerInfo(format)
    }

    override fun containsUser(interactId: String): Boolean = serviceCall.containsUser(interactId)

    /**
     * Looks first in the pending map of users and streams, then in findMicInfo, which covers users
     * only and rejects negative positions.
     */
    override fun getMicInfo(interactId: String?): OnLineMicInfo? {
        val pendingInfos = getPendingMicInfos()
        return pendingInfos[interactId] ?: findMicInfo(interactId)
    }

    /**
     * Example: with positionMap {1 → 3}, position 1 gives 3 and position 2 gives -1; with no map,
     * the position is returned unchanged.
     */
    override fun getSlotIndex(position: Int): Int =
        if (isAudioOnly()) positionMap?.get(position) ?: -1 else position

    override fun getLinkUser(interactId: String?): LinkUser? {
        val au = activeUserState
        return if (au != null) au.getLinkUser(interactId) else null
    }

    override fun setLayoutListener(listener: LinkMicSeiData?) {
        val au = activeUserState
        if (au != null) {
            au.setLayoutListener(listener)
        } else {
            roomContext.linkUserManager.setLayoutListener(listener)
        }
    }

    /**
     * Reverse of getSlotIndex: with {1 → 3}, slot 3 gives 1. When several positions share a slot,
     * the first in the map's iteration order wins, and an unmapped slot gives -1.
     */
    override fun getPositionFor(slotIndex: Int): Int {
        return if (isAudioOnly()) (positionMap?.entries?.firstOrNull { it.value == slotIndex }?.key ?: -1) else slotIndex
    }

    override fun setPositionMap(positionMap: Map<Int, Int>?) {
        // Stored locally first so isAudioOnly and buildMicPositionInfo see the new map, then
        // passed to the active state if there is one.
        this.positionMap = positionMap
        val sm = activeState
        if (sm != null) {
            sm.setPositionMap(positionMap)
        }
    }

    override fun clearLayoutListener(listener: LinkMicSeiData?) {
        // Only the active state is told; nothing is sent to the user state or linkUserManager
        // here.
        val sm = activeState
        if (sm != null) {
            sm.clearLayoutListener(listener)
        }
    }

    override fun getMicInfoByUser(userId: String?): OnLineMicInfo? {
        // Looks the id up among the linkMicId and stream-id keys of getOnlineMicInfos, then in the
        // holder's users.
        val online = getOnlineMicInfos()
        return online[userId] ?: findMicInfo(userId)
    }

    override fun getLinkUserById(userId: String?): LinkUser? = roomContext.linkUserManager.getLinkUserById(userId)

    /**
     * Uses each stream's own streamType as the content type and overwrites any existing entry with
     * the same stream id.
     */
    fun fillStreamMicMap(target: MutableMap<String, OnLineMicInfo>) {
        val streamsLoaded = roomContext.micPositionHolder?.groupLoader?.load(false) ?: emptyList()
        for (stream in streamsLoaded) {
            val info = buildMicPositionInfo(stream.slot.toInt(), stream.streamType)
            target[stream.streamId] = buildOnLineMicInfo(info)
        }
    }

    override fun getMicInfoOrNull(interactId: String?): OnLineMicInfo? {
        val sm = activeState
        // Falls back to getMicInfoByUser when there is no active state or it finds nothing.
        return sm?.getMicInfoOrNull(interactId) ?: getMicInfoByUser(interactId)
    }

    override fun updateExtraInfo(extra: Map<String, String>) {
        eventDispatcher.updateExtraInfo(extra)
    }

    override fun getLinkUserByUid(uid: Long): LinkUser? = roomContext.linkUserManager.getLinkUserByUid(uid)

    override fun getMicInfoByChannel(channel: String?): OnLineMicInfo? {
        val sm = activeState
        // In the fallback, the channel string is used as an interact id key in getMicInfo.
        return sm?.getMicInfoByChannel(channel) ?: getMicInfo(channel)
    }

    override fun findLinkUser(interactId: String?): LinkUser? {
        val au = activeUserState
        return if (au != null) au.findLinkUser(interactId) else roomContext.linkUserManager.findLinkUser(interactId)
    }

    /**
     * Returns null when there is no holder, no user with that linkMicId, or the user's position is
     * negative.
     */
    fun findMicInfo(interactId: String?): OnLineMicInfo? {
        val holder = roomContext.micPositionHolder ?: return null
        val user = holder.userLoader.load(false).firstOrNull { it.linkMicId == interactId }
        if (user != null) {
            val position = user.position.toInt()
            if (position >= 0) {
                return buildOnLineMicInfo(buildMicPositionInfo(position, LinkMicContentType.Undefined))
            }
        }
        return null
    }

    override fun updateMicPositionContent(contents: Map<String, MicPositionContentInfo>) {
        eventDispatcher.updateMicPositionContent(contents)
    }

    override fun stopLayoutAnimation(items: List<LayoutItem>) {
        val streamer = roomContext.messageHandler.streamer
        if (streamer != null) {
            // The streamer always receives the stop action; the RTC client is also told only in
            // the two single view modes.
            streamer.applyLayoutAction("stopLayoutAnimation", items)
            val mode = streamer.viewMode
            if (mode == ViewMode.SINGLE_VIEWMODE_V2 || mode == ViewMode.SINGLE_VIEWMODE) {
                streamer.rtcClient?.stopLayoutAnimation(items)
            }
        }
    }

    /**
     * The interact service is checked first for this room id, and the RTC controller is asked only
     * when that returns false.
     */
    override fun isChannelActive(channel: String): Boolean =
        ServiceManager.getService(IInteractService::class.java).isInteracting(roomContext.room.id.toString()) ||
            roomContext.rtcController.isChannelActive(channel)

    override fun applyStreamSettings(cb: JoinCallback) {
        // Marks the controller as joined and reports a result with a null argument at once, on the
        // calling thread.
        roomContext.rtcController.isJoined = true
        cb.onResult(JoinRtcChannelResult(null))
    }

    override fun onLinkUsersChanged(current: List<LinkUser>, previous: List<LinkUser>) {
        eventDispatcher.onLinkUsersChanged(current, previous)
    }

    override fun onWaitingUsersChanged(current: List<LinkUser>, previous: List<LinkUser>) {
        eventDispatcher.onWaitingUsersChanged(current, previous)
    }

    override fun onUserStateChanged(interactId: String, enabled: Boolean) {
        eventDispatcher.onUserStateChanged(interactId, enabled)
    }

    override fun setUserStreamEnabled(interactId: String, enabled: Boolean) {
        roomContext.messageHandler.streamer?.setUserStreamEnabled(interactId, enabled)
    }

    /**
     * Example: with positionMap {2 → 5}, position 2 gives MicPositionInfo(0, 2, 5, 0, type, null),
     * while position 4 keeps 4 as its mapped value. Unmapped positions fall back to themselves
     * here, unlike getSlotIndex, which returns -1.
     */
    fun buildMicPositionInfo(position: Int, contentType: LinkMicContentType): MicPositionInfo {
        val mapped = positionMap?.takeIf { it.isNotEmpty() }?.get(position) ?: position
        return MicPositionInfo(0, position, mapped, 0L, contentType.intoInt(), null)
    }

    override fun setSubscribeConfig(seiJson: String?, config: ImageOverlayParams?) {
        roomContext.messageHandler.streamer?.rtcClient?.setAlternateImageWithId(seiJson, config)
    }

    override fun setLayoutStreams(channel: String, streams: List<MixStreamRegion>) {
        roomContext.messageHandler.updateStreams(channel, streams)
    }

    override fun updateLinkUsers(users: List<LinkUser>, callback: LinkUserUpdateCallback) {
        roomContext.linkUserManager.updateLinkUsers(users, callback)
    }

    override fun setCornerRadius(interactId: String?, maskRadius: Float, content: Boolean) {
        roomContext.messageHandler.streamer?.setCornerRadius(interactId, maskRadius, content)
    }

    override fun switchLinkMode(mode: Int, reason: String, listener: LinkModeListener, extra: String) {
        serviceCall.switchLinkMode(mode, reason, listener, extra)
    }

    override fun changeLinkType(linkType: Int, seiFrameRate: Int, listener: RTCLinkTypeListener?, reason: String?) {
        serviceCall.changeLinkType(linkType, seiFrameRate, listener, reason)
    }

    /**
     * Runs up to three steps in order: a remote effect when both region lists are given, an effect
     * mix in single view modes when both item lists are given, and finally the layout animation
     * action with afterItems.
     */
    override fun startLayoutAnimation(
        effectId: String,
        effectPath: String,
        beforeRegions: List<MixStreamRegion>?,
        beforeItems: List<LayoutItem>?,
        afterRegions: List<MixStreamRegion>?,
        afterItems: List<LayoutItem>?,
        scene: String,
        extraParams: JSONObject?,
        effectExtra: JSONObject?,
    ) {
        // Without a streamer nothing happens, not even the layout action.
        val streamer = roomContext.messageHandler.streamer ?: return
        if (beforeRegions != null && afterRegions != null) {
            val remoteEffect = RemoteEffectParams()
            remoteEffect.effectId = effectId
            remoteEffect.afterRegions = afterRegions
            remoteEffect.beforeRegions = beforeRegions
            remoteEffect.extra = extraParams ?: JSONObject()
            remoteEffect.scene = scene
            // Clears any earlier remote effect state before the new effect is started.
            streamer.remoteEffectState?.reset()
            val logger = streamer.linkContext.logger
            val logTag = streamer.logTag
            var message = "startRemoteEffect, client: ${streamer.rtcClient?.hashCode()}" +
                ", effectId: ${remoteEffect.effectId}, extra: ${remoteEffect.extra}"
            // Region details are only logged in offline builds.
            if (ServiceManager.getService(IHostAppContext::class.java).isOffline()) {
                val afterJson = remoteEffect.afterRegions.map { region ->
                    val json = JSONObject()
                    json.put("interactId", region.interactId)
                    json.put("winId", region.windowId)
                    json.put("x", region.x)
                    json.put("y", region.y)
                    json.put("w", region.width)
                    json.put("h", region.height)
                    json.put("z", region.zOrder)
                    json
                }
                val beforeJson = remoteEffect.beforeRegions.map { region ->
                    val json = JSONObject()
                    json.put("interactId", region.interactId)
                    json.put("winId", region.windowId)
                    json.put("x", region.x)
                    json.put("y", region.y)
                    json.put("w", region.width)
                    json.put("h", region.height)
                    json.put("z", region.zOrder)
                    json
                }
                message = "$message, after: $afterJson, before: $beforeJson "
            }
            LinkLogUtil.info(logger, logTag, message, null, null)
            // The remote effect is started even if the method later returns early because
            // afterItems is null.
            streamer.rtcClient?.startRemoteEffect(remoteEffect)
        }
        val viewMode = streamer.viewMode
        // Whatever the branch, a null afterItems ends the method here, so the layout action below
        // only ever runs with a non-null list.
        if ((viewMode == ViewMode.SINGLE_VIEWMODE_V2 || viewMode == ViewMode.SINGLE_VIEWMODE) && beforeItems != null) {
            if (afterItems == null) {
                return
            }
            val effectMix = EffectMixParams(beforeItems, afterItems, effectId, effectPath, extraParams)
            val effectExtraJson: String
            if (effectExtra != null) {
                // Writes effect_id into the caller's JSONObject; when serialisation yields null,
                // "{}" is used instead.
                effectExtra.put("effect_id", effectId)
                effectExtraJson = JsonHelper.toJsonString(effectExtra) ?: "{}"
            } else {
                effectExtraJson = "{}"
            }
            effectMix.extraJson = effectExtraJson
            val logger = streamer.linkContext.logger
            val logTag = streamer.logTag
            var message = "startEffectMix: id=$effectId, path=$effectPath, extraParams=$extraParams"
            // Layout details are only logged in offline builds.
            if (ServiceManager.getService(IHostAppContext::class.java).isOffline()) {
                val beforeJson = beforeItems.map { item ->
                    val json = JSONObject()
                    json.put("interactId", item.interactId)
                    json.put("winId", item.windowId)
                    json.put("x", item.x)
                    json.put("y", item.y)
                    json.put("width", item.width)
                    json.put("height", item.height)
                    json.put("z", item.zOrder)
                    json
                }
                val afterJson = afterItems.map { item ->
                    val json = JSONObject()
                    json.put("interactId", item.interactId)
                    json.put("winId", item.windowId)
                    json.put("x", item.x)
                    json.put("y", item.y)
                    json.put("width", item.width)
                    json.put("height", item.height)
                    json.put("z", item.zOrder)
                    json
                }
                message = "$message, before=$beforeJson, after=$afterJson"
            }
            LinkLogUtil.info(logger, logTag, message, null, null)
            // The effect mix carries both item lists; the streamer still receives the after items
            // separately below.
            streamer.rtcClient?.startEffectMix(effectMix)
        } else if (afterItems == null) {
            return
        }
        // Reached only with a non-null afterItems, after any remote effect or effect mix has
        // already been started.
        streamer.applyLayoutAction("startLayoutAnimation", afterItems)
    }

    @EmptyMethod
    override fun release() {}

    /**
     * Always null; lookups by uid go through getLinkUserByUid instead.
     */
    override fun getLinkUserByUidOrNull(uid: Long): LinkUser? = null

    companion object {
        @JvmStatic
        fun buildOnLineMicInfo(info: MicPositionInfo): OnLineMicInfo {
            val builder = OnLineMicInfo.Builder()
            builder.setMicPositionData(info)
            return builder.build()
        }
    }
}
