/*
 * Turns the mixer's list of stream regions into canvas positions, mute flags, z-order and corner
 * radii, and produces the SEI string sent with the mixed stream. On the main thread, mixStream
 * filters the regions, picks a layout, places each region through convertRegion, gathers the
 * extras, asks the Rust layout provider for the SEI, and caches every region's final values
 * together with that SEI in lastSeiMap. On any other thread, mixStream applies that cache to the
 * regions and returns the cached SEI, so a main-thread call has to happen first. The pending extra
 * maps are shared with the callers that fill them and are emptied here once their values have been
 * sent.
 */
package app.ui

import android.graphics.RectF
import android.os.Looper

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.comp.api.linkcore.model.Layout
import com.bytedance.android.livesdk.comp.api.linkcore.model.LayoutArray
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.LiveStreamMixer
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRtcRegionCallbackOptGroupSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicRtcRegionCallbackOptGroupV2Setting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveMicLayoutZOrderSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LivesdkLinkmicSeiEnabledBusinessIdSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LivesdkMultiguestOptimizeLinkmicSeiSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MixStreamServerControlParamSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting

import org.json.JSONObject

import alrelin.linkmic.common.PosIdentity

import kotlin.math.max

/**
 * Mixer that is handed every input it needs as suppliers, which are read again on each mixStream
 * call. The extra maps are shared and mutable, and mixStream locks on them while it reads them.
 */
internal class SeiMixStreamer(
    private val linkSession: LinkContext,
    private val selfMicInfo: OnLineMicInfo,
    private val currentUserSupplier: () -> LinkUser?,
    private val roomIdSupplier: () -> Long,
    private val userIdsSupplier: () -> List<String>?,
    private val spacingSupplier: () -> Float,
    private val logger: (String) -> Unit,
    private val useOnlineInfos: () -> Boolean,
    private val useAltLayout: () -> Boolean,
    private val altLayoutSupplier: () -> Layout?,
    private val defaultLayoutSupplier: () -> Layout?,
    private val pendingExtras: HashMap<String, Map<String, String>>,
    private val pendingStreamExtras: HashMap<String, Map<String, String>>,
    private val audioExtras: Map<String, Any>,
    private val liveShowInfos: HashMap<String, Map<String, JSONObject>>,
    private val posIdentitiesSupplier: () -> List<PosIdentity>,
) : LiveStreamMixer() {
    /**
     * Snapshot from the last main-thread mixStream call. Each region is keyed by streamId for aux
     * streams or by linkMicId otherwise and maps to a RegionCache, and "key_sei" holds the SEI
     * string. The whole map is replaced rather than edited, so a reader on another thread always
     * sees one complete snapshot.
     */
    @Volatile
    private var lastSeiMap: Map<String, Any> = emptyMap()

    /**
     * Returns the SEI string and changes the given regions in place. The result depends on the
     * calling thread, as the overview describes.
     */
    override fun mixStream(
        outputWidth: Int,
        outputHeight: Int,
        regions: MutableList<MixRegion>,
    ): String {
        // 过滤掉 position<0 的成员
        if (LinkMicRtcRegionCallbackOptGroupSetting.enableRtcRegionFilter()) {
            // A region is dropped when it has no linkMicId, when no mic info is found for it, or
            // when its position is negative. For example, a position of -1 is removed and a
            // position of 0 is kept. Aux streams are looked up by streamId.
            val iterator = regions.iterator()
            while (iterator.hasNext()) {
                val region = iterator.next()
                val linkId = region.linkMicId
                val micPosition = if (linkId == null) {
                    null
                } else {
                    // useOnlineInfos chooses between the online lookup and the pending lookup. The
                    // same choice is made again further down for onLineMicInfos.
                    if (useOnlineInfos()) {
                        val micInfoByUser = linkSession.strategy.getMicInfoByUser(if (region.auxStream) region.streamId else linkId)
                        micInfoByUser?.micPositionData?.position
                    } else {
                        val micInfo = linkSession.strategy.getMicInfo(if (region.auxStream) region.streamId else linkId)
                        micInfo?.micPositionData?.position
                    }
                }
                if (micPosition == null || micPosition < 0) {
                    logger(buildString { append("remove the region of interactId=").append(region.linkMicId) })
                    iterator.remove()
                }
            }
        }
        // 其他线程环境
        if (TrionesThreadHandler.mainThread.looper != Looper.myLooper()) {
            // The snapshot is read once into a local so that a main-thread write happening at the
            // same time cannot mix two snapshots.
            val map = lastSeiMap
            // An empty snapshot means no main-thread pass has run yet, so the method returns ""
            // and leaves the regions as the RTC side supplied them.
            val str = if (map.isEmpty()) {
                ""
            } else {
                val str = (map["key_sei"] as? String).orEmpty()
                for (region in regions) {
                    val obj = map[if (region.auxStream) region.streamId else region.linkMicId]
                    val cache = obj as? RegionCache
                    // A region with no cached entry is hidden: it gets zero size and both audio
                    // and video are muted.
                    if (cache == null) {
                        region.muteAudio = true
                        region.muteVideo = true
                        region.width = 0.0
                        region.height = 0.0
                        region.positionX = 0.0
                        region.positionY = 0.0
                    } else {
                        // This applies the same video-mute rule that was used when the cache was
                        // built. Role 2 forces video off unless the avatar setting is on and the
                        // member has an avatar.
                        val isOneOfMultiLinkMic = getInfoProvider()?.getRole(region.linkMicId) == 2
                        region.muteVideo = if (
                            MultiGuestAvatarConfigSetting.getValue().enable &&
                            getInfoProvider()?.hasAvatar(region.linkMicId) == true
                        ) {
                            false
                        } else {
                            isOneOfMultiLinkMic || cache.videoMute
                        }
                        region.muteAudio = cache.audioMute
                        region.width = cache.width
                        region.height = cache.height
                        region.positionX = cache.x
                        region.positionY = cache.y
                        region.zOrder = cache.zOrder
                        region.cornerRadius = cache.cornerRadius
                    }
                }
                str
            }
            // The clearing is posted to the main thread and does not block, so it may run after
            // this method has returned.
            MainThreadRunner10.runOnMainThread {
                pendingExtras.clear()
                pendingStreamExtras.clear()
            }
            logger(
                buildString {
                    append("generate sei <")
                    append(ViewUtils5.currentStage().name)
                    append(">, will invalidate, current sei: ")
                    append(str)
                },
            )
            return str
        }

        // 使用的布局的版本和场景始终取默认布局的值
        val carrierLinkLayout: Layout? = if (useAltLayout()) {
            (altLayoutSupplier() ?: defaultLayoutSupplier())?.apply {
                // The alternate layout object is edited in place. It takes the default layout's
                // version and scene, or 0 when there is no default layout.
                version = defaultLayoutSupplier()?.version ?: 0
                scene = defaultLayoutSupplier()?.scene ?: 0
            }
        } else {
            defaultLayoutSupplier()
        }

        // Stream extras are copied and kept, while pending extras are copied and then cleared, so
        // pending values go out only once. Because pending extras are added after stream extras, a
        // pending value wins when both maps share a key. The map is null when every business ID is
        // disabled.
        val currentExtraMap = if (LivesdkLinkmicSeiEnabledBusinessIdSetting.isDisableAll()) {
            null
        } else {
            LinkedHashMap<String, Any>().apply {
                synchronized(pendingStreamExtras) {
                    putAll(pendingStreamExtras.copy())
                }
                synchronized(pendingExtras) {
                    putAll(pendingExtras.copy())
                    pendingExtras.clear()
                }
                synchronized(audioExtras) {
                    // 上行音频信息,以ae为key，信息为value
                    putAll(mapOf("ae" to audioExtras))
                }
            }
        }
        // 兜底修复
        if (carrierLinkLayout == null && LinkmicRtcRegionCallbackOptGroupV2Setting.isOpt()) {
            // Fallback used when there is no layout and the setting is on. Only the regions that
            // share the first region's linkMicId are kept.
            logger("in normalType layout, but regions size == ${regions.size}")
            if (regions.isNotEmpty()) {
                val anchorRegion = regions.first()
                regions.retainAll { it.linkMicId == anchorRegion.linkMicId }
            }
            logger("in normalType layout, remove other regions, keep only the room anchor. regions size: ${regions.size}")
        }

        if (carrierLinkLayout != null) {
            // The number of entries here chooses the layout mask config. The map is also indexed
            // by member key below.
            val onLineMicInfos = if (useOnlineInfos()) linkSession.strategy.getOnlineMicInfos() else linkSession.strategy.getPendingMicInfos()
            val onLineMemberCount = onLineMicInfos.size
            // The first region is treated as the room anchor. With no regions, the ID is "" and
            // matches no member.
            val anchorId = if (regions.isEmpty()) {
                ""
            } else {
                regions[0].linkMicId ?: ""
            }
            val stateDataSource = getInfoProvider()
            val indexLayoutArrayMap = carrierLinkLayout.getLayoutMaskConfigListByOnlineMicCount(onLineMemberCount)?.indexLayoutArrayMap
            // When no mask config exists for this member count, the regions keep whatever geometry
            // they already have.
            if (indexLayoutArrayMap == null) {
                logger("convertRegion return can't find arraymap which size is $onLineMemberCount")
            } else if (
                onLineMemberCount == 1 &&
                onLineMicInfos[anchorId] != null &&
                !useOnlineInfos() &&
                !AnchorPanelSettingsUtils.isLayoutLocked(LinkInRoomDataHolder.getInstance().anchorPanelSettings)
            ) {
                // 只有1个麦上成员且为首个区域的成员时，该成员全屏显示
                regions.firstOrNull { it.linkMicId == anchorId }?.let {
                    // A single member who is the anchor fills the whole canvas at width and height
                    // 1.0, origin 0.0 and zOrder 10. This applies only when pending infos are used
                    // and the anchor has not locked the layout.
                    val width = 1.0
                    val height = 1.0
                    it.width = width
                    it.height = height
                }
                regions.firstOrNull { it.linkMicId == anchorId }?.let {
                    val positionX = 0.0
                    it.positionX = positionX
                    val positionY = 0.0
                    it.positionY = positionY
                }
                regions.firstOrNull { it.linkMicId == anchorId }?.zOrder = 10
            } else {
                val baseLayoutRegion = carrierLinkLayout.viewForCanvas
                // The target rectangle is computed from the output aspect ratio. For example, a
                // 720x1280 output passes 0.5625.
                val targetLayoutRect = CanvasRectCalculator.calculate(outputWidth.toFloat() / outputHeight, baseLayoutRegion)
                regions.forEach { region ->
                    if (!region.auxStream || linkSession?.linkScene == 2) {
                        // For plain streams, and for any stream in scene 2, muteAudio is set from
                        // the isUserLinked result. convertRegion may override this later.
                        region.muteAudio = linkSession.strategy.isUserLinked(region.linkMicId)
                    }
                    val memberKey = if (region.auxStream) region.streamId else region.linkMicId
                    // When the member is not in the info map and the key equals the current user's
                    // actualLinkMicId, the user's own mic info is used instead.
                    val memberInfo: OnLineMicInfo? = onLineMicInfos[memberKey] ?: (if (memberKey == currentUserSupplier()?.actualLinkMicId) {
                        selfMicInfo
                    } else {
                        null
                    })
                    val micPositionData = memberInfo?.micPositionData
                    // The slot index comes from one of three places. In zoomed scene 4 it is the
                    // position in the identity list, which gives -1 when there is no match. With
                    // the alternate layout it is uiPos. Otherwise it is position.
                    val layoutIndex: Int? = if (ZoomFeatureGate2.isZoomEnabled(linkSession.zoomEnabled) && linkSession?.linkScene == 4) {
                        // 开启缩屏时按位置标识列表中的顺序确定位置，找不到为 -1
                        posIdentitiesSupplier().indexOfFirst {
                            if (region.auxStream) it.matchesStreamId(region.streamId) else it.matchesLinkMicId(region.linkMicId)
                        }
                    } else if (useAltLayout()) {
                        micPositionData?.uiPos
                    } else {
                        micPositionData?.position
                    }

                    // 只有一个区域且找不到位置时，使用自己的麦位信息
                    if (layoutIndex == null && regions.size == 1) {
                        // A lone region with no slot falls back to the user's own mic position,
                        // with no stream offset.
                        region.userId = currentUserSupplier()?.userId ?: region.userId
                        selfMicInfo.micPositionData?.position?.let {
                            convertRegion(anchorId, indexLayoutArrayMap, it, region, targetLayoutRect, stateDataSource, 0f)
                        }
                    } else if (layoutIndex == null || layoutIndex == -1) {
                        // A region with no slot is hidden by giving it zero size. Its position is
                        // left unchanged.
                        region.width = 0.0
                        region.height = 0.0
                    } else {
                        // 流偏移参与坐标的运算
                        val streamOffset: Float = if (baseLayoutRegion.lessThanRatioAlign() == 256) baseLayoutRegion.streamOffset else 0f
                        // The stream offset is applied only when lessThanRatioAlign returns 256.
                        // In every other case the offset is 0.
                        convertRegion(anchorId, indexLayoutArrayMap, layoutIndex, region, targetLayoutRect, stateDataSource, streamOffset)
                    }
                }
            }
            // This pass runs after placement and overrides any corner radius that convertRegion
            // set. In scene 4 with round corners off, the provider's radius is turned into a ratio
            // of the output size. In scene 2, the provider's value is used as it is.
            getInfoProvider()?.let { stateProvider ->
                if (linkSession?.linkScene == 4 && !getEnableRoundCorner()) {
                    regions.forEach { region ->
                        // 开关关闭的情况下设置圆角值
                        val cornerRadiusRatio = CornerRadiusUtils.cornerRadiusRatio(
                            stateProvider.getCornerRadius(carrierLinkLayout, if (region.auxStream) region.streamId else region.linkMicId),
                            outputWidth,
                            outputHeight,
                        )
                        region.cornerRadius = cornerRadiusRatio
                    }
                } else if (linkSession?.linkScene == 2) {
                    regions.forEach {
                        it.cornerRadius = stateProvider.getCornerRadius(carrierLinkLayout, it.linkMicId)
                    }
                }
            }
        }
        // Only a RustLinkLayoutProvider strategy can produce an SEI. With any other strategy the
        // SEI is "", but the region cache is still rebuilt below.
        val strategy = linkSession.strategy
        var sei: String
        if (strategy is RustLinkLayoutProvider) {
            // 转换成RTC实体对象
            val interactSessions = mutableListOf<LinkMicInteractSession>()
            // 普通流按 linkMicId 保存的区域信息
            val gridInfoById = mutableMapOf<String, LinkMicRtcSeiGridInfo>()
            // 辅流按 streamId 保存的区域信息
            val videoLivesData = mutableMapOf<String, LinkMicRtcSeiGridInfo>()
            // Every region adds one interact session, flagged when mediaType is 2. Aux streams are
            // stored in videoLivesData by streamId and other streams in gridInfoById by linkMicId.
            // A duplicate key keeps the last region.
            regions.forEach { region ->
                interactSessions.add(LinkMicInteractSession(region.linkMicId, region.streamId, region.mediaType == 2))
                if (region.auxStream) {
                    val strId = region.streamId
                    val rect = LinkMicRect(
                        point = LinkMicPoint(region.positionX, region.positionY),
                        size = LinkMicSize(region.width, region.height),
                    )
                    val liveshowConfig = if (MultiGuestLiveShowConfigSetting.isOpenLiveShow()) extractKeyValues(strId, liveShowInfos) else null
                    val liveshowConfigJson = liveshowConfig?.let { ViewUtils5.toJsonString(it) }
                    // 渲染层级取最后一个区域的zOrder
                    val zOrder = (regions.lastOrNull()?.zOrder ?: 0).toLong()
                    // 渲染圆角取最后一个区域的cornerRadius
                    val cornerRadius = (regions.lastOrNull()?.cornerRadius) ?: 0.0
                    // Aux-stream entries never enable audio. Like the regular entries, each one
                    // takes its z-order and radius from the last region in the list, so all
                    // entries share the same values.
                    val liveData = LinkMicRtcSeiGridInfo(
                        style = rect,
                        enableAudio = false,
                        zOrder = zOrder,
                        radius = cornerRadius,
                        ext = liveshowConfigJson,
                        winId = region.winId,
                    )
                    videoLivesData[strId] = liveData
                } else {
                    val linkId = region.linkMicId
                    val rect = LinkMicRect(
                        point = LinkMicPoint(region.positionX, region.positionY),
                        size = LinkMicSize(region.width, region.height),
                    )
                    val liveshowConfig = if (MultiGuestLiveShowConfigSetting.isOpenLiveShow()) extractKeyValues(linkId, liveShowInfos) else null
                    val liveshowConfigJson = liveshowConfig?.let { ViewUtils5.toJsonString(it) }
                    // Audio in a regular grid entry follows the provider's isActive result. It is
                    // false when there is no provider.
                    gridInfoById[linkId] = LinkMicRtcSeiGridInfo(
                        style = rect,
                        enableAudio = getInfoProvider()?.isActive(region.linkMicId) ?: false,
                        zOrder = (regions.lastOrNull()?.zOrder ?: 0).toLong(),
                        radius = regions.lastOrNull()?.cornerRadius ?: 0.0,
                        ext = liveshowConfigJson,
                        winId = region.winId,
                    )
                }
            }
            val panelSettings = LinkInRoomDataHolder.getInstance().anchorPanelSettings
            // Maps the panel settings to a permission. Missing settings give AllViewers.
            // allowViewerReq 3 with onlyAllowFollowerReq 4 gives AllViewers. 3 with 3 gives
            // OnlyFollowers. Any other combination gives None.
            val requestPermission: LinkMicPermission = when {
                panelSettings == null -> LinkMicPermission.AllViewers
                panelSettings.allowViewerReq == 3 && panelSettings.onlyAllowFollowerReq == 4 -> LinkMicPermission.AllViewers
                panelSettings.allowViewerReq == 3 && panelSettings.onlyAllowFollowerReq == 3 -> LinkMicPermission.OnlyFollowers
                else -> LinkMicPermission.None
            }
            val stateProvider = getInfoProvider()
            // The second permission is mapped only when a provider exists and reports that
            // permissions are enabled.
            val requestPermission2 = if (stateProvider != null && stateProvider.isPermissionEnabled()) {
                AnchorPermissionMapper.mapPermission(LinkInRoomDataHolder.getInstance().anchorPanelSettings)
            } else {
                RequestPermission.None
            }
            // If serializing the extras throws, the message is logged and an empty extra is sent
            // instead of failing the whole SEI.
            val extraValue = try {
                OutreachGsonHolder.gson.toJson(currentExtraMap)
            } catch (e: Throwable) {
                logger("generate sei extra error: ${e.message}")
                ""
            }
            Logger26.log(
                "layout_jump",
                "dslLayoutId:" + carrierLinkLayout?.layoutId + " zoomedLinkmicId:" +
                    LinkedHashMap<String, String>().also { linkSession.strategy.fillExtras(it) }["zoomed_linkmic_id"].orEmpty(),
            )
            // A linked session picks the version from its video count. A count of 1 gives
            // AudioChat when muted and BigParty otherwise, 2 or 3 gives Pk, and anything else
            // gives BigParty. An unlinked session uses the scene type instead; for example, 16
            // gives AudioChat.
            val userCount2 = if (linkSession.strategy.isLinkReady()) {
                when (linkSession.strategy.getVideoCount()) {
                    1 -> if (linkSession.strategy.isMuted()) StreamVendorVersion.AudioChat else StreamVendorVersion.BigParty
                    2, 3 -> StreamVendorVersion.Pk
                    else -> StreamVendorVersion.BigParty
                }
            } else {
                when (getInteractConfig()?.sceneType) {
                    16 -> StreamVendorVersion.AudioChat // 语聊房
                    0 -> StreamVendorVersion.Unknown
                    5 -> StreamVendorVersion.BigParty
                    2 -> StreamVendorVersion.Pk
                    null -> StreamVendorVersion.Unknown
                    else -> StreamVendorVersion.Unknown
                }
            }
            // The margin is clamped at zero, so a spacing of -2 becomes 0.0. fillExtras fills a
            // fresh map for each zoom field it reads.
            val config = LinkMicBizRtcSeiConfig(
                permission = requestPermission,
                streamVendorVersion = userCount2,
                roomId = roomIdSupplier.invoke(),
                canvasHeight = outputHeight.toDouble(),
                canvasWidth = outputWidth.toDouble(),
                layoutId = carrierLinkLayout?.layoutId ?: "",
                layoutVersion = carrierLinkLayout?.version?.toLong() ?: 0L,
                roomLinkUsers = userIdsSupplier.invoke() ?: emptyList(),
                margin = max(spacingSupplier.invoke().toDouble(), 0.0),
                gridInfo = gridInfoById,
                videoLivesData = videoLivesData,
                extra = extraValue,
                zoomLinkmicId = LinkedHashMap<String, String>().also { linkSession.strategy.fillExtras(it) }["zoomed_linkmic_id"].orEmpty(),
                zoomPosition = LinkedHashMap<String, String>().also { linkSession.strategy.fillExtras(it) }["zoomed_position"].orEmpty(),
                anchorPanelLayoutId = defaultLayoutSupplier()?.layoutId.orEmpty(),
                eventSeq = getInfoProvider()?.getEventSeq() ?: 0L,
                forcePush = getInfoProvider()?.isForcePush() ?: false,
                requestPermission = requestPermission2,
                posIdentities = getInfoProvider()?.getPosIdentities()?.map { LinkMicMapper.toIdentity(it) } ?: emptyList(),
            )
            // A null result from the delegate becomes "" and is logged as an error.
            val linkSEI = (strategy as RustLinkLayoutProvider).roomContext.linkerDelegate().generateSei(
                interactSessions = interactSessions,
                rtcSeiConfig = config,
            )
            val seiJson = linkSEI?.appDataJsonString
            sei = if (seiJson != null) {
                seiJson.also {
                    logger("generate sei <${ViewUtils5.currentStage().name}> $it")
                }
            } else {
                ("").also { logger("generate sei error: LinkerDelegate is null") }
            }
        } else {
            sei = ""
            logger("generate sei <${ViewUtils5.currentStage().name}>, error")
        }
        // The cache is rebuilt from each region's final values after placement, so off-thread
        // calls repeat exactly what this pass produced.
        val hashMap = LinkedHashMap<String, Any>()
        regions.forEach {
            val isOneOfMultiLinkMic = getInfoProvider()?.getRole(it.linkMicId) == 2
            val retrieved = getInfoProvider()
            val hasAvatar = MultiGuestAvatarConfigSetting.getValue().enable && retrieved?.hasAvatar(it.linkMicId) == true
            val _muteVideo = if (hasAvatar) {
                false
            } else {
                isOneOfMultiLinkMic || it.muteVideo
            }
            hashMap[if (it.auxStream) it.streamId else it.linkMicId] = RegionCache(it.muteAudio, _muteVideo, it.width, it.height, it.positionX, it.positionY, it.zOrder, it.cornerRadius)
        }
        hashMap["key_sei"] = sei
        // Published last, once the SEI string is already in the map.
        lastSeiMap = hashMap
        return sei
    }

    /**
     * Places one region in the layout slot at layoutIndex. Map keys are 1-based strings, so index
     * 0 reads key "1". If the key is missing, the region is logged and left unchanged. Layout
     * fractions are scaled by the target rectangle. For example, with left 0 and width 720, a slot
     * with left 0.5 and width 0.5 gives x 360 and width 360. The corner radius is scaled by width
     * only.
     */
    fun convertRegion(
        anchorId: String,
        indexLayoutArrayMap: Map<String, LayoutArray>,
        layoutIndex: Int,
        region: MixRegion,
        targetLayoutRect: RectF,
        stateProvider: LinkMicStateProvider2?,
        streamOffset: Float,
    ) {
        val layoutArray2 = indexLayoutArrayMap["${layoutIndex + 1}"]
        if (layoutArray2 == null) {
            logger("linkMicId = " + region.linkMicId + " isNotInMic")
            return
        }
        val mixRegionRect = MixRegionRect(
            x = targetLayoutRect.left + layoutArray2.left * targetLayoutRect.width(),
            y = targetLayoutRect.top + layoutArray2.top * targetLayoutRect.height(),
            width = layoutArray2.width * targetLayoutRect.width(),
            height = layoutArray2.height * targetLayoutRect.height(),
            cornerRadius = layoutArray2.radius * targetLayoutRect.width(),
        )
        region.width = mixRegionRect.width
        region.height = mixRegionRect.height
        // The computed radius is used only when round corners are enabled. Otherwise the earlier
        // value stays.
        if (getEnableRoundCorner()) {
            region.cornerRadius = mixRegionRect.cornerRadius
        }
        region.positionX = mixRegionRect.x
        // The stream offset moves only the vertical position.
        region.positionY = mixRegionRect.y + streamOffset
        // In scene 4, nothing changes here without a state provider. With one, plain streams are
        // unmuted and z-order comes from the layout when the setting allows it. Otherwise slot 0
        // gets 10 and any other slot gets 20.
        if (linkSession?.linkScene == 4) {
            if (stateProvider != null) {
                if (!region.auxStream) {
                    region.muteAudio = false
                }
                val zOrder_2 = layoutArray2.zOrder_2
                if (LiveMicLayoutZOrderSetting.enable() && zOrder_2 != null) {
                    region.zOrder = zOrder_2
                } else if (layoutIndex == 0) {
                    region.zOrder = 10
                } else {
                    region.zOrder = 20
                }
                val hasAvatar = MultiGuestAvatarConfigSetting.getValue().enable && getInfoProvider()?.hasAvatar(region.linkMicId) == true
                if (!region.auxStream) {
                    val videoStateFlag = if (hasAvatar) {
                        0
                    } else {
                        stateProvider.getVideoState(region.linkMicId ?: "").videoMuted
                    }
                    // Video is muted when the state flag is 2 or 4. Having an avatar forces the
                    // flag to 0, which keeps video on.
                    region.muteVideo = videoStateFlag == 2 || videoStateFlag == 4
                }
            }
        } else if (linkSession?.linkScene == 2) {
            // 首个区域的成员开启声音
            if (region.linkMicId == anchorId) {
                // Only the anchor is unmuted here. The other members keep the value set in
                // mixStream.
                region.muteAudio = false
            }
            layoutArray2.zOrder_2?.let {
                // In scene 2, z-order changes only when the layout gives one.
                region.zOrder = it
            }
        }
        // 由互动服务决定是否静音
        if (
            ServiceLocator.getService(IInteractService::class.java).shouldMuteRoomAudio(linkSession.roomId.toString())
        ) {
            // The interact service is checked last, so it overrides every earlier unmute for this
            // room.
            region.muteAudio = true
        }
    }

    /**
     * Copies the server volume parameters into the config only when the setting is on for this
     * scene. If the server value is null, the config is left unchanged but the method still
     * returns true.
     */
    override fun updateMixAudioVolumeIndication(config: VolumeIndicationConfig): Boolean {
        if (LivesdkMultiguestOptimizeLinkmicSeiSetting.enable(linkSession.linkScene)) {
            MixStreamServerControlParamSetting.getValue()?.let {
                // 上行音量更新频率
                config.intervalSeconds = it.volumeIndicationInterval
                // 音量阈值
                config.talkVolumeThreshold = it.talkVolumeThreshold
                config.addVolume = it.addVolume
                // 音量回调内容，1是只有音量
                config.contentMode = when (it.seiContentMode) {
                    1 -> VolumeIndicationContentMode.VOLUME_INDICATION_CONTENT_MODE_VOLUME_ONLY
                    else -> VolumeIndicationContentMode.VOLUME_INDICATION_CONTENT_MODE_FULL
                }
            }
        }
        return LivesdkMultiguestOptimizeLinkmicSeiSetting.enable(linkSession.linkScene)
    }

    /**
     * Spatial audio is never set here. The parameters are ignored and the method always returns
     * false.
     */
    override fun updateMixSpatialAudio(param: Vector3Buffer, thresholds: UnitAxes): Boolean {
        return false
    }
}
